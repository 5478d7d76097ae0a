package ui.knowledge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.base.PdfFragment;
import forms.tiles.TilesAdapter;
import java.io.File;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import pl.selvario.mylbpro.AppRunner;
import pl.selvario.mylbpro.DocumentsUi;
import ui.knowledgebase.KnowledgeBaseFragment;

/**
 * The knowledge base card (section 78) opens the knowledge base with its sections' entries, whose
 * file tile opens the document; the Knowledge tab (menu 78) opens its own knowledge base, which a recreation keeps.
 */
@RunWith(RobolectricTestRunner.class)
public class KnowledgeBaseTest {
    @Test
    public void cardAndTabOpenTheKnowledgeBase() throws Exception {
        AppRunner.onlyComponents("78");
        AppRunner r = AppRunner.signIn("+48600100200", 60000);
        r.follow(2000, null);

        DocumentsUi.tap(r, DocumentsUi.screen(r.current), "Knowledge base");
        assertEquals(KnowledgeBaseFragment.class, r.top().getClass());
        List<String> shown = AppRunner.texts(r.top().getView());
        assertTrue(shown.containsAll(Arrays.asList("Coffee", "Service", "Customer survey")));
        DocumentsUi.tapRow(r, r.top().getView(), TilesAdapter.class, 0); // Staff handbook
        assertEquals(PdfFragment.class, r.top().getClass());
        assertTrue(new File(r.current.getFilesDir(), "ralderel_button-2017.pdf").isFile());

        DocumentsUi.tab(r, "Knowledge");
        assertEquals(KnowledgeBaseFragment.class, r.top().getClass());
        assertTrue(AppRunner.texts(r.top().getView()).containsAll(Arrays.asList("Basics", "Advanced")));

        // Recreated by the system (rotation, process restore), it shows its sections again and a tile still opens.
        r.recreate();
        r.follow(2000, null);
        assertEquals(KnowledgeBaseFragment.class, r.top().getClass());
        assertTrue(AppRunner.texts(r.top().getView()).toString(), AppRunner.texts(r.top().getView()).containsAll(Arrays.asList("Basics", "Advanced")));
        DocumentsUi.tapRow(r, r.top().getView(), TilesAdapter.class, 0); // Staff handbook
        assertEquals(PdfFragment.class, r.top().getClass());
    }
}
