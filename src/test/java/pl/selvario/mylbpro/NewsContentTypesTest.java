/*
 * Signs in, opens the News tab and clicks three pager pages in turn. It expects the zoom view,
 * then the YouTube fragment, then the voucher dialog showing Free coffee. After each of the first
 * two, a back press returns to the pager before the next page is chosen.
 */
package pl.selvario.mylbpro;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import app.base.ImageZoomFragment;
import app.base.YouTubeFragment;
import app.news.NewsListPagerFragment;
import com.ralderel.MainActivity;
import com.ralderel.dialogs.VoucherQRDialog;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A picture-only news opens the picture, a YouTube news opens the in-app player, a voucher news shows the guest's voucher. */
@RunWith(RobolectricTestRunner.class)
public class NewsContentTypesTest {
    @Test
    public void pictureAndVideoNewsOpenTheirViewers() throws Exception {
        AppRunner.onlyComponents("69");
        AppRunner r = AppRunner.signIn("+48600100200", 60000);
        r.follow(1000, null);
        MainActivity main = (MainActivity) r.current;
        AppRunner.tab(main, "News");
        ContentScreens.idle(3000);
        ViewPager2 pager = AppRunner.shown(main, NewsListPagerFragment.class).requireView().findViewById(R.id.NEWS_PAGER);
        // ViewPager2 keeps its pages in an inner RecyclerView as child 0, so view holders are
        // taken from it by adapter position.
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);

        pages.findViewHolderForAdapterPosition(0).itemView.performClick(); // "Latte art gallery", a picture
        ContentScreens.idle(1500);
        assertNotNull(AppRunner.shown(main, ImageZoomFragment.class));
        main.onBackPressed();
        ContentScreens.idle(800);

        // Jumping to the page without smooth scrolling lays that position out first, because
        // findViewHolderForAdapterPosition returns null for a position with no bound view.
        pager.setCurrentItem(1, false);
        ContentScreens.idle(500);
        pages.findViewHolderForAdapterPosition(1).itemView.performClick(); // "Our coffee story", a YouTube video
        ContentScreens.idle(1500);
        assertNotNull(AppRunner.shown(main, YouTubeFragment.class));
        main.onBackPressed();
        ContentScreens.idle(800);

        pager.setCurrentItem(2, false);
        ContentScreens.idle(500);
        pages.findViewHolderForAdapterPosition(2).itemView.performClick(); // "Free coffee deal", the guest's voucher
        ContentScreens.idle(1500);
        VoucherQRDialog voucher = AppRunner.shown(main, VoucherQRDialog.class);
        assertNotNull(voucher);
        assertTrue(AppRunner.texts(voucher.requireView()).contains("Free coffee"));
    }
}
