/*
 * Drives the app from WorkTab.open(): a long press on the second project row opens the favourite
 * sheet, and its add/remove button stores the project. The bottom bar's item 1 and then the
 * Favourites section open the favourites list. After the activity is recreated, the test finds
 * that list again on the top screen, long-presses the "Barista Academy" row and removes it through
 * the same sheet. It then checks both the database and the list's adapter.
 */
package favourites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ralderel.App;
import com.ralderel.MainActivity;
import com.ralderel.model.Favourites;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import pl.selvario.mylbpro.AppRunner;
import pl.selvario.mylbpro.R;
import pl.selvario.mylbpro.WorkTab;

/**
 * Favourites turned: the list the system recreates on a rotation shows the stored project and its
 * long press still removes it. (FavouriteProjectTest can't take this step: after a rotation the home
 * shows no sections, and its last steps need them.)
 */
@RunWith(RobolectricTestRunner.class)
public class FavouritesTurnedTest {
    @Test
    public void turnedListRemovesFavourite() throws Exception {
        AppRunner r = WorkTab.open();
        ((RecyclerView) r.section("Projects").findViewById(R.id.rvProjects)).getChildAt(1).performLongClick();
        // Each follow gives the looper time to attach the sheet or apply the change before the
        // next lookup by tag.
        r.follow(1000, null);
        sheet(r).requireView().findViewById(R.id.tvAddRemove).performClick();
        r.follow(1000, null);
        ((BottomNavigationView) r.current.findViewById(R.id.bottomNav)).setSelectedItemId(1);
        r.follow(2000, null);
        r.section("Favourites").performClick();
        r.follow(2000, null);

        // recreate replaces r.current, so every view and fragment used after this point is looked
        // up again on the new activity.
        r.recreate();
        r.follow(1000, null);
        assertTrue(String.valueOf(r.top()), r.top() instanceof FavouritesFragment);
        RecyclerView listed = WorkTab.listWith(r.top().requireView(), "Barista Academy");
        assertTrue(AppRunner.texts(r.top().requireView()).toString(), listed != null);
        WorkTab.row(listed, "Barista Academy").performLongClick();
        r.follow(1000, null);
        sheet(r).requireView().findViewById(R.id.tvAddRemove).performClick();
        r.follow(1000, null);
        int stored = 0;
        // Counts stored favourites with element id 402 rather than trusting the list alone, so a
        // leftover or duplicate entry would give a count above zero.
        for (Favourites f : App.getDatabaseHelper().readFavourites()) if (f.getElementId() == 402) stored++;
        assertEquals(0, stored);
        // listed was found after the recreate, so its empty adapter shows that the rebuilt screen
        // dropped the row without being reopened.
        assertEquals(0, listed.getAdapter().getItemCount());
    }

    /**
     * Looks the sheet up by tag on the current MainActivity; if none is attached, the caller's
     * requireView fails on null.
     */
    private static DialogFragment sheet(AppRunner r) {
        return (DialogFragment) ((MainActivity) r.current).getSupportFragmentManager()
                .findFragmentByTag("FavouriteBottomSheetDialogFragment");
    }
}
