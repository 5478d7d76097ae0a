/*
 * Signs in with a single component, taps the card titled Price list through DocumentsUi, and
 * checks that a PdfFragment is on top and that the PDF file now exists in the app's files
 * directory.
 */
package dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.base.PdfFragment;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import pl.selvario.mylbpro.AppRunner;
import pl.selvario.mylbpro.DocumentsUi;

/** A forms section in the single item layout (9) shows one card; a tap opens its document. */
@RunWith(RobolectricTestRunner.class)
public class SingleItemSectionTest {
    @Test
    public void cardOpensItsDocument() throws Exception {
        AppRunner.onlyComponents("15");
        AppRunner r = AppRunner.signIn("+48600100200", 60000);
        r.follow(2000, null);

        DocumentsUi.tap(r, DocumentsUi.screen(r.current), "Price list");

        // Compares exact classes, so a subclass of PdfFragment would fail.
        assertEquals(PdfFragment.class, r.top().getClass());
        assertTrue(new File(r.current.getFilesDir(), "ralderel_button-2505.pdf").isFile());
    }
}
