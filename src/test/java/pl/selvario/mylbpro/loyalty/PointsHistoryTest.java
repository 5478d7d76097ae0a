/*
 * Limits the home screen to two component types and redeems the Selvario mug reward. It then moves
 * through the Profile tab and its account page to the points history and checks the listed
 * transactions, then opens the filter from the toolbar. Each step waits with follow before reading
 * views. Fragments are located with find, which also looks one level into child fragment managers.
 */
package pl.selvario.mylbpro.loyalty;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MenuItem;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import app.ui.binding.FormScreenBinding;
import app.ui.binding.FragmentProfileAccountBinding;
import com.ralderel.dialogs.PrizeDetailsDialog;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import history.TransactionHistoryFragment;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import pl.selvario.mylbpro.AppRunner;
import pl.selvario.mylbpro.R;

/** Profile, account, points history: after a reward, the list shows the guest's accepted transactions and the points spent; its filter opens from the toolbar. */
@RunWith(RobolectricTestRunner.class)
public class PointsHistoryTest {
    @Test
    public void historyListsTheServersTransactions() throws Exception {
        AppRunner.onlyComponents("12,70");
        AppRunner r = AppRunner.signIn("+48600100200", 60000);
        r.follow(2000, null);
        // rowScrolling is used because the reward row may lie beyond the part of the Rewards list
        // that is bound.
        Loyalty.rowScrolling(r.section("Rewards"), "Selvario mug").performClick(); // spends 300 points
        r.follow(1000, null);
        ((FormScreenBinding) DataBindingUtil.getBinding(Loyalty.dialog(r, PrizeDetailsDialog.class).getView())).submitButton.performClick();
        // The latest dialog is the confirmation, and its positive button completes the reward. The
        // dialog shown afterwards is dismissed so it does not cover the profile screens.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvPositiveButton).performClick();
        r.follow(3000, null);
        ShadowDialog.getLatestDialog().dismiss();
        BottomNavigationView nav = r.current.findViewById(R.id.bottomNav);
        // The Profile item is found by its title, not by a fixed id. If several items had that
        // title, the last one would be selected.
        for (int i = 0; i < nav.getMenu().size(); i++) {
            MenuItem item = nav.getMenu().getItem(i);
            if ("Profile".contentEquals(item.getTitle())) nav.setSelectedItemId(item.getItemId());
        }
        r.follow(2000, null);
        ((TabLayout) r.current.findViewById(R.id.tabLayout)).getTabAt(1).select(); // account
        r.follow(2000, null);
        FragmentProfileAccountBinding account = DataBindingUtil.getBinding(find(r, profile.ProfileFragment.class).getView());
        account.tvLabel6.performClick(); // points history
        r.follow(3000, null);

        List<String> shown = AppRunner.texts(find(r, TransactionHistoryFragment.class).getView());
        assertTrue(shown.toString(), shown.contains("Selvario Coffee Mokotow"));
        assertTrue(shown.toString(), shown.contains("+ 530"));
        // The mug's 300 points must appear as a minus entry.
        assertTrue(shown.toString(), shown.contains("- 300") && shown.contains("950 pts"));
        // No entry may still be shown as awaiting points.
        assertFalse(shown.toString(), shown.contains(r.current.getString(R.string.activity_history_awaiting_points)));

        // The toolbar offers the history's filter, which opens the filter screen.
        android.view.View filter = r.current.findViewById(R.id.menu_filter);
        assertTrue(filter != null && filter.isShown());
        filter.performClick();
        r.follow(1000, null);
        assertTrue(r.fragments().toString(), r.top() instanceof history.FilterDialogFragment);
        assertTrue(AppRunner.texts(r.top().getView()).contains(r.current.getString(R.string.activity_added_points)));
    }

    /**
     * Searches top-level fragments, and the direct children of each, in order, and returns the
     * first instance of the type. Deeper nesting is not searched, and a miss fails the test.
     */
    private static Fragment find(AppRunner r, Class<?> type) {
        for (Fragment f : ((FragmentActivity) r.current).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f;
            for (Fragment c : f.getChildFragmentManager().getFragments()) if (type.isInstance(c)) return c;
        }
        throw new AssertionError("no " + type.getSimpleName());
    }
}
