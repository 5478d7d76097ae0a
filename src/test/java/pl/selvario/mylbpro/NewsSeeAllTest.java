package pl.selvario.mylbpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import app.news.NewsListFragment;
import com.ralderel.dialogs.PrizeDetailsDialog;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The home's news roller shows six of Jan's seven news; "see all" opens the list of them all, where the reward news opens its reward. */
@RunWith(RobolectricTestRunner.class)
public class NewsSeeAllTest {
    @Test
    public void seeAllListsEveryNews() throws Exception {
        AppRunner.onlyComponents("69");
        AppRunner r = AppRunner.signIn("+48600300400", 60000);
        r.follow(2000, null);
        NewsListFragment all = SeeAllListsTest.seeAll(r, "News", NewsListFragment.class);
        assertEquals(7, Places.list(all.requireView()).getAdapter().getItemCount());

        // The first, "Mug for points", is a reward news: it opens its reward.
        DocumentsUi.tapRow(r, all.requireView(), app.news.NewsListAdapter.class, 0);
        PrizeDetailsDialog prize = AppRunner.shown(r.current, PrizeDetailsDialog.class);
        assertNotNull(prize);
        assertTrue(AppRunner.texts(prize.requireView()).toString(), AppRunner.texts(prize.requireView()).contains("Selvario mug"));
    }
}
