package pl.selvario.mylbpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.webkit.WebView;
import app.base.HtmlFragment;
import com.ralderel.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import timeline.TimelineFragment;

/** The Work tab's timeline shows the store's timeline news for the company; a tap lists them all (also after a recreation), a tap on one shows it. */
@RunWith(RobolectricTestRunner.class)
public class TimelineSectionTest {
    @Test
    public void timelineShowsTheStoresNews() throws Exception {
        AppRunner.onlyComponents("57");
        AppRunner r = AppRunner.signIn("+48600100200", 60000);
        r.follow(1000, null);
        MainActivity main = (MainActivity) r.current;
        String stored = AppRunner.get("__stub/timeline");
        assertTrue(stored.contains("Autumn menu is here"));

        AppRunner.tab(main, "Work");
        // The section fills once the server's timeline page has arrived.
        for (int i = 0; i < 60 && !AppRunner.texts(ContentScreens.decor(main)).contains("Autumn menu is here"); i++) {
            r.follow(500, null);
        }
        assertTrue(AppRunner.texts(ContentScreens.decor(main)).contains("Autumn menu is here"));
        // News assigned to a location or a project stay out of the company's timeline.
        assertTrue(!AppRunner.texts(ContentScreens.decor(main)).contains("Team meeting on Friday"));

        ContentScreens.tapText(main, "Timeline");
        TimelineFragment all = null;
        for (int i = 0; i < 60 && (all == null || !AppRunner.texts(all.requireView()).contains("Autumn menu is here")); i++) {
            r.follow(500, null);
            all = AppRunner.shown(main, TimelineFragment.class);
        }
        assertNotNull(all);
        assertTrue(AppRunner.texts(all.requireView()).contains("Autumn menu is here"));
        assertTrue(!AppRunner.texts(all.requireView()).contains("Team meeting on Friday"));
        // A news from another day than the row before it shows its own date.
        assertEquals(View.VISIBLE, WorkTab.row(WorkTab.listWith(all.requireView(), "Winter opening hours"), "Winter opening hours").findViewById(R.id.tvDate).getVisibility());

        // Recreated by the system (rotation, process restore), the list keeps to the company's news.
        r.recreate();
        r.follow(1000, null);
        main = (MainActivity) r.current;
        for (int i = 0; i < 60 && !AppRunner.texts((all = AppRunner.shown(main, TimelineFragment.class)).requireView()).contains("Autumn menu is here"); i++) {
            r.follow(500, null);
        }
        String news = AppRunner.texts(all.requireView()).toString();
        assertTrue(news, news.contains("Autumn menu is here") && !news.contains("Team meeting on Friday"));

        // A tap on the news shows its text.
        AppRunner.tap(AppRunner.textView(all.requireView(), "Autumn menu is here"));
        HtmlFragment shown = null;
        for (int i = 0; i < 20 && shown == null; i++) {
            r.follow(500, null);
            shown = AppRunner.shown(main, HtmlFragment.class);
        }
        assertNotNull(shown);
        WebView web = DocumentsUi.webView(r);
        assertTrue(Shadows.shadowOf(web).getLastLoadDataWithBaseURL().data.contains("Pumpkin latte and apple pie."));
    }
}
