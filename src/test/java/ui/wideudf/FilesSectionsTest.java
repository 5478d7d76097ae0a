package ui.wideudf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.base.HtmlFragment;
import app.viewmodel.WebViewFragment;
import forms.tiles.TilesAdapter;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import pl.selvario.mylbpro.AppRunner;
import pl.selvario.mylbpro.DocumentsUi;
import pl.selvario.mylbpro.R;
import ui.udf.UdfListWideFragment;

/**
 * The files sections (16): a tile of the tiles layout opens its viewer; the wide layout lists five
 * entries and its "see all" opens the full list (also after a recreation), whose link opens the web view.
 */
@RunWith(RobolectricTestRunner.class)
public class FilesSectionsTest {
    @Test
    public void tilesAndWideListOpenTheirEntries() throws Exception {
        AppRunner.onlyComponents("16");
        AppRunner r = AppRunner.signIn("+48600100200", 60000);
        r.follow(2000, null);
        assertEquals(4, DocumentsUi.list(DocumentsUi.screen(r.current), TilesAdapter.class).getAdapter().getItemCount());

        DocumentsUi.tapRow(r, DocumentsUi.screen(r.current), TilesAdapter.class, 2); // House rules
        assertEquals(HtmlFragment.class, r.top().getClass());
        assertEquals("https://selvario.example/rules.html", DocumentsUi.loadedUrl(r));
        r.current.onBackPressed();
        r.follow(1000, null);

        assertTrue(AppRunner.texts(DocumentsUi.screen(r.current)).containsAll(Arrays.asList("Wide files", "Opening hours")));
        DocumentsUi.tapId(r, R.id.tvSeeAll);
        assertEquals(UdfListWideFragment.class, r.top().getClass());
        assertEquals(5, DocumentsUi.list(r.top().getView(), UdfListAdapter.class).getAdapter().getItemCount());
        // Recreated by the system (rotation, process restore), the full list shows the same entries.
        r.recreate();
        r.follow(2000, null);
        assertEquals(UdfListWideFragment.class, r.top().getClass());
        assertEquals(5, DocumentsUi.list(r.top().getView(), UdfListAdapter.class).getAdapter().getItemCount());
        DocumentsUi.tapRow(r, r.top().getView(), UdfListAdapter.class, 4); // Opening hours
        assertEquals(WebViewFragment.class, r.top().getClass());
        assertEquals("https://selvario.example/hours", DocumentsUi.loadedUrl(r));
    }
}
