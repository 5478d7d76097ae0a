/*
 * Walks a signed-in guest from the home screen into the profile tabs. The home must show the
 * guest's name once MainActivity reports it is prepared. The Profile menu must then open
 * ProfileTabsFragment with the tier names, and tab 1 must list the account entries. After going
 * back to tab 0, a recreation must still show the tiers. Texts are read from the whole decor view,
 * so each check holds wherever on screen the text sits.
 */
package profile;

import static org.junit.Assert.assertTrue;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import pl.selvario.mylbpro.AppRunner;
import pl.selvario.mylbpro.R;

/** The home's profile card shows the guest; the Profile menu opens the tabs: overview (tiers) and account menu. */
@RunWith(RobolectricTestRunner.class)
public class ProfileSectionToTabsTest {
    @Test
    public void profileCardThenOverviewAndAccountTabs() throws Exception {
        AppRunner.onlyComponents("12");
        AppRunner r = AppRunner.signIn("+48600300400", 60000);
        ProfileTestSupport.untilHomeReady(r);
        assertTrue(AppRunner.texts(r.current.getWindow().getDecorView()).contains("Jan Kowalski"));

        ProfileTestSupport.openProfileMenu(r);
        assertTrue(r.fragments().toString(), r.fragments().contains(ProfileTabsFragment.class.getName()));
        List<String> overview = AppRunner.texts(r.current.getWindow().getDecorView());
        assertTrue(overview.toString(), overview.contains("Bronze") && overview.contains("Silver"));

        ((TabLayout) r.current.findViewById(R.id.tabLayout)).getTabAt(1).select();
        r.follow(2000, null);
        List<String> account = AppRunner.texts(r.current.getWindow().getDecorView());
        // contains on the text list needs an exact match, so an entry's whole text must equal the
        // resource string.
        assertTrue(account.toString(), account.contains(r.current.getString(R.string.profile_personal_information))
                && account.contains(r.current.getString(R.string.profile_settings)));

        // Back on the overview, a rotation rebuilds it and it still shows the tiers.
        ((TabLayout) r.current.findViewById(R.id.tabLayout)).getTabAt(0).select();
        r.follow(2000, null);
        // Tab 0 is selected again before recreating, so this checks that the overview, not the
        // account tab, is rebuilt with its tiers.
        r.recreate();
        r.follow(2000, null);
        overview = AppRunner.texts(r.current.getWindow().getDecorView());
        assertTrue(overview.toString(), overview.contains("Bronze") && overview.contains("Silver"));
    }
}
