/*
 * Taps a text document on the documents screen, then polls for the activity intent the app starts.
 * The intent must be a VIEW of text/plain content under the app's provider authority, and the
 * downloaded file must exist in the files directory.
 */
package manuals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import pl.selvario.mylbpro.AppRunner;
import pl.selvario.mylbpro.DocumentsUi;

/** A document that is neither a PDF nor a picture is downloaded and handed to another app through the FileProvider. */
@RunWith(RobolectricTestRunner.class)
public class OtherAppDocumentTest {
    @Test
    public void textDocumentOpensInAnotherApp() throws Exception {
        AppRunner.onlyComponents("15");
        AppRunner r = AppRunner.signIn("+48600100200", 60000);
        r.follow(2000, null);
        AppRunner.tap(AppRunner.textView(DocumentsUi.screen(r.current), "Opening checklist"));
        Intent view = null;
        // The download runs in the background, so each of at most 60 rounds advances the main
        // looper by 100 ms and sleeps 50 ms of real time before asking for a started activity.
        for (int i = 0; i < 60 && view == null; i++) {
            Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(50);
            view = Shadows.shadowOf(r.current.getApplication()).getNextStartedActivity();
        }
        assertNotNull(view);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("text/plain", view.getType());
        // The first 38 characters are exactly the length of the expected authority prefix, so the
        // file path after it is not compared.
        assertEquals("content://pl.selvario.mylbpro.provider", view.getData().toString().substring(0, 38));
        assertTrue(new File(r.current.getFilesDir(), "ralderel_button-2009.txt").isFile());
    }
}
