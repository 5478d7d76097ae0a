package pl.selvario.mylbpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.webkit.WebView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import app.base.HtmlFragment;
import app.news.NewsListPagerFragment;
import com.ralderel.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** News on the home screen: the roller lists the store's news, a tap opens one; the News tab lists them all and opens one. */
@RunWith(RobolectricTestRunner.class)
public class NewsSectionTest {
    @Test
    public void homeNewsOpenAndTheNewsTabListsThemAll() throws Exception {
        AppRunner.onlyComponents("69");
        AppRunner r = AppRunner.signIn("+48600100200", 60000);
        r.follow(2000, null);
        MainActivity main = (MainActivity) r.current;

        // The roller's news: the six news the store has for Anna's location (latest id first); the
        // last, "Autumn menu is here", links to a web page.
        RecyclerView news = (RecyclerView) ContentScreens.visible(ContentScreens.decor(main), R.id.newsRecycler);
        assertNotNull(news);
        assertEquals(6, news.getAdapter().getItemCount());
        news.scrollToPosition(5);
        ContentScreens.idle(300);
        news.findViewHolderForAdapterPosition(5).itemView.performClick();
        ContentScreens.idle(1500);
        assertNotNull(AppRunner.shown(main, HtmlFragment.class));
        assertEquals("https://selvario.example/autumn-menu", shownUrl(main));
        main.onBackPressed();
        ContentScreens.idle(800);

        // See all: the News tab opens the pager of every news; a tap on a page opens that news.
        AppRunner.tab(main, "News");
        ContentScreens.idle(3000);
        NewsListPagerFragment list = AppRunner.shown(main, NewsListPagerFragment.class);
        assertNotNull(list);
        ViewPager2 pager = list.requireView().findViewById(R.id.NEWS_PAGER);
        assertEquals(5, pager.getAdapter().getItemCount()); // with the tab's video and picture news
        pager.setCurrentItem(4, false);
        ContentScreens.idle(500);
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        pages.findViewHolderForAdapterPosition(4).itemView.performClick();
        ContentScreens.idle(1500);
        assertNotNull(AppRunner.shown(main, HtmlFragment.class));
        assertEquals("https://selvario.example/autumn-menu", shownUrl(main));
    }

    private static String shownUrl(MainActivity main) {
        WebView web = webView(AppRunner.shown(main, HtmlFragment.class).requireView());
        return web == null ? null : org.robolectric.Shadows.shadowOf(web).getLastLoadedUrl();
    }

    private static WebView webView(android.view.View v) {
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                WebView w = webView(((android.view.ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }
}
