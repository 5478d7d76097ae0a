package udf;

import static org.junit.Assert.assertEquals;

import app.base.HtmlFragment;
import app.section.SectionFragment;
import app.viewmodel.WebViewFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import pl.selvario.mylbpro.AppRunner;
import pl.selvario.mylbpro.DocumentsUi;
import pl.selvario.mylbpro.R;

/**
 * The links grid (section 72, buttons layout) shows six of its seven buttons; an HTML button opens
 * the HTML viewer, "see all" lists all seven, and a link there opens the web view.
 */
@RunWith(RobolectricTestRunner.class)
public class LinksButtonsTest {
    @Test
    public void buttonsOpenTheirViewers() throws Exception {
        AppRunner.onlyComponents("72");
        AppRunner r = AppRunner.signIn("+48600100200", 60000);
        r.follow(2000, null);
        assertEquals(6, DocumentsUi.list(DocumentsUi.screen(r.current), Udf3Adapter.class).getAdapter().getItemCount());

        DocumentsUi.tapRow(r, DocumentsUi.screen(r.current), Udf3Adapter.class, 2); // House rules
        assertEquals(HtmlFragment.class, r.top().getClass());
        assertEquals("https://selvario.example/rules.html", DocumentsUi.loadedUrl(r));
        r.current.onBackPressed();
        r.follow(1000, null);

        DocumentsUi.tapId(r, R.id.tvSeeAll);
        assertEquals(SectionFragment.class, r.top().getClass());
        // Recreated by the system (rotation, process restore), the list shows again with all seven.
        r.recreate();
        r.follow(2000, null);
        assertEquals(SectionFragment.class, r.top().getClass());
        assertEquals(7, DocumentsUi.list(r.top().getView(), Udf3Adapter.class).getAdapter().getItemCount());
        DocumentsUi.tapRow(r, r.top().getView(), Udf3Adapter.class, 5); // Menu card
        assertEquals(WebViewFragment.class, r.top().getClass());
        assertEquals("https://selvario.example/menu", DocumentsUi.loadedUrl(r));
    }
}
