/*
 * Signs in with menus limited to component type 15, waits for the documents screen and checks the
 * listed titles. It then taps one document and checks three things: a PDF fragment is on top, the
 * file was saved in the app's files directory, and the viewer reports one page.
 */
package manuals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import app.base.PdfFragment;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import pl.selvario.mylbpro.AppRunner;
import pl.selvario.mylbpro.DocumentsUi;

/** The forms list (section 15, list layout) shows the menu's documents; a tap downloads one and opens it. */
@RunWith(RobolectricTestRunner.class)
public class DocumentsSectionTest {
    @Test
    public void tappedDocumentIsDownloadedAndShown() throws Exception {
        AppRunner.onlyComponents("15");
        AppRunner r = AppRunner.signIn("+48600100200", 60000);
        r.follow(2000, null);
        View home = DocumentsUi.screen(r.current);
        assertTrue(AppRunner.texts(home).containsAll(
                Arrays.asList("Forms", "Staff handbook", "Company website", "House rules", "Customer survey")));

        DocumentsUi.tap(r, home, "Staff handbook");

        assertEquals(PdfFragment.class, r.top().getClass());
        File stored = new File(r.current.getFilesDir(), "ralderel_button-2001.pdf");
        assertTrue(stored.isFile());
        // ISO-8859-1 maps each byte to one char, so the binary PDF body decodes without error and
        // only the %PDF header is compared.
        assertTrue(new String(Files.readAllBytes(stored.toPath()), StandardCharsets.ISO_8859_1).startsWith("%PDF"));
        assertTrue(AppRunner.texts(r.top().getView()).contains("ralderel_button-2001.pdf: 1 page"));
    }
}
