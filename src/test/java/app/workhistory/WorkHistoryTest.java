/*
 * Signs in with the work-tab components plus two more, switches the bottom navigation to item 3,
 * selects the second tab, and clicks the visible "working hours" label found by its text. The
 * fragment in the main container must then be the guest work-history screen. The test compares its
 * texts across weeks. The current week must not mention Krakow, and the previous week must list
 * the Krakow bistro with 6h 0min. The coffee check-in with 8h 0min must appear in one of the two
 * weeks, and next must bring back exactly the first week's texts.
 */
package app.workhistory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.ralderel.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import pl.selvario.mylbpro.AppRunner;
import pl.selvario.mylbpro.R;
import pl.selvario.mylbpro.WorkTab;

/** Working hours: Profile, Account, "working hours" shows the week's check-ins from the server; previous and next move a week. */
@RunWith(RobolectricTestRunner.class)
public class WorkHistoryTest {
    @Test
    public void profileOpensThisWeeksWorkHistory() throws Exception {
        AppRunner.onlyComponents(WorkTab.TYPES + ",12,77");
        AppRunner r = AppRunner.signIn("+48600100200", 60000);
        r.follow(2000, null);
        ((BottomNavigationView) r.current.findViewById(R.id.bottomNav)).setSelectedItemId(3);
        r.follow(2000, null);
        TabLayout tabs = r.top().requireView().findViewById(R.id.tabLayout);
        tabs.getTabAt(1).select();
        r.follow(2000, null);
        View label = withText(r.current.getWindow().getDecorView(), r.current.getString(R.string.profile_working_hours));
        // On failure the message lists every text on screen, showing what was there instead of the
        // label.
        assertTrue(AppRunner.texts(r.current.getWindow().getDecorView()).toString(), label != null);
        label.performClick();
        r.follow(3000, null);
        Fragment shown = ((MainActivity) r.current).getSupportFragmentManager().findFragmentById(R.id.flContainer);
        assertTrue(String.valueOf(shown), shown instanceof GuestWorkHistoryFragment);
        // The seeded check-ins are one and two days old (this week's, or last week's early in a week)
        // and a week old (Krakow, 6 hours): last week's, reached with "previous" and left with "next".
        String texts = AppRunner.texts(shown.requireView()).toString();
        assertFalse(texts, texts.contains("Krakow"));
        shown.requireView().findViewById(R.id.btPrevWeek).performClick();
        r.follow(1000, null);
        String lastWeek = AppRunner.texts(shown.requireView()).toString();
        assertTrue(lastWeek, lastWeek.contains("Selvario Bistro Krakow") && lastWeek.contains("6h 0min"));
        // Joining both weeks' texts accepts the coffee check-in in either week, because a check-in
        // one or two days old falls in last week early in a week.
        assertTrue(texts + lastWeek, (texts + lastWeek).contains("Selvario Coffee") && (texts + lastWeek).contains("8h 0min"));
        shown.requireView().findViewById(R.id.btNextWeek).performClick();
        r.follow(1000, null);
        // Next must restore the first page's texts exactly, so going back and forth leaves no
        // extra or missing rows.
        assertEquals(texts, AppRunner.texts(shown.requireView()).toString());
    }

    /**
     * Depth-first search for the first visible TextView whose text equals the given string; a view
     * that is not visible cuts off its whole subtree, and null means no match.
     */
    private static View withText(View v, String text) {
        if (v == null || v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = withText(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }
}
