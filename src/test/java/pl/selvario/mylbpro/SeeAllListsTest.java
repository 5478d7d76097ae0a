package pl.selvario.mylbpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import androidx.fragment.app.Fragment;
import app.brands.BrandLocationsFragment;
import app.projectdetails.ui.ProjectsFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** "See all" of the home sections holding more than they show: "Our cafes" and the Work tab's projects list them all. */
@RunWith(RobolectricTestRunner.class)
public class SeeAllListsTest {
    @Test
    public void cafesAndProjectsSeeAllListEveryItem() throws Exception {
        AppRunner.onlyComponents("21,58");
        AppRunner r = AppRunner.signIn("+48600100200", 60000);
        r.follow(2000, null);
        assertEquals(7, Places.list(seeAll(r, "Our cafes", BrandLocationsFragment.class).requireView()).getAdapter().getItemCount());

        ((BottomNavigationView) r.current.findViewById(R.id.bottomNav)).setSelectedItemId(2);
        r.follow(3000, null);
        assertEquals(7, Places.list(seeAll(r, "Projects", ProjectsFragment.class).requireView()).getAdapter().getItemCount());
    }

    /** Taps the section's "see all" and returns the list screen it opens. */
    static <T extends Fragment> T seeAll(AppRunner r, String section, Class<T> type) throws Exception {
        View seeAll = r.section(section).findViewById(R.id.tvSeeAll);
        assertEquals(View.VISIBLE, seeAll.getVisibility());
        AppRunner.tap(seeAll);
        r.follow(3000, null);
        T shown = AppRunner.shown(r.current, type);
        assertNotNull(r.fragments().toString(), shown);
        return shown;
    }
}
