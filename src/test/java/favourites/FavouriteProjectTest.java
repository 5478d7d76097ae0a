/*
 * Takes a project favourite through adding, listing and removing with the sheet's tvAddRemove
 * action, counting matching rows in the Favourites table after each step. It then opens the sheet
 * again and recreates the activity, checking that the sheet is gone and nothing was stored. sheet
 * finds the bottom sheet by its fragment tag, and projectFavourites counts the stored rows for
 * element 402 named Barista Academy.
 */
package favourites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ralderel.App;
import com.ralderel.MainActivity;
import com.ralderel.model.Favourites;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import pl.selvario.mylbpro.AppRunner;
import pl.selvario.mylbpro.R;
import pl.selvario.mylbpro.WorkTab;

/** Favourites: a long press on a project adds it to the Favourites table; the Favourites section lists it, and its own long press removes it. */
@RunWith(RobolectricTestRunner.class)
public class FavouriteProjectTest {
    @Test
    public void projectAddedListedAndRemoved() throws Exception {
        AppRunner r = WorkTab.open();
        RecyclerView projects = r.section("Projects").findViewById(R.id.rvProjects);
        // The second row (index 1) is long-pressed; the counts below expect it to be Barista
        // Academy with element id 402.
        projects.getChildAt(1).performLongClick();
        r.follow(1000, null);
        sheet(r).requireView().findViewById(R.id.tvAddRemove).performClick();
        r.follow(1000, null);
        assertEquals(1, projectFavourites());

        ((BottomNavigationView) r.current.findViewById(R.id.bottomNav)).setSelectedItemId(1);
        r.follow(2000, null);
        r.section("Favourites").performClick();
        r.follow(2000, null);
        assertTrue(r.top() instanceof FavouritesFragment);
        // listWith and row find the list and the row by their text; the null check below fails
        // with the screen's texts.
        RecyclerView listed = WorkTab.listWith(r.top().requireView(), "Barista Academy");
        assertTrue(AppRunner.texts(r.top().requireView()).toString(), listed != null);

        View row = WorkTab.row(listed, "Barista Academy");
        row.performLongClick();
        r.follow(1000, null);
        sheet(r).requireView().findViewById(R.id.tvAddRemove).performClick();
        r.follow(1000, null);
        assertEquals(0, projectFavourites());
        // The list no longer holds the removed (last) favourite.
        assertEquals(0, listed.getAdapter().getItemCount());

        // Turned with a project's sheet open: its action can't come back with it, so the sheet
        // closes and nothing is stored.
        ((BottomNavigationView) r.current.findViewById(R.id.bottomNav)).setSelectedItemId(2);
        r.follow(2000, null);
        ((RecyclerView) r.section("Projects").findViewById(R.id.rvProjects)).getChildAt(1).performLongClick();
        r.follow(1000, null);
        // The sheet must be showing before recreate, so its absence afterwards comes from the
        // recreation.
        assertTrue(sheet(r) != null);
        r.recreate();
        r.follow(1000, null);
        assertEquals(null, sheet(r));
        assertEquals(0, projectFavourites());
    }

    /**
     * Returns null when no fragment carries the tag, which the check after recreate relies on.
     */
    private static DialogFragment sheet(AppRunner r) {
        return (DialogFragment) ((MainActivity) r.current).getSupportFragmentManager()
                .findFragmentByTag("FavouriteBottomSheetDialogFragment");
    }

    private static int projectFavourites() {
        int n = 0;
        List<Favourites> all = App.getDatabaseHelper().readFavourites();
        // Only rows with element id 402 and exactly that name are counted; other favourites in the
        // table are ignored.
        for (Favourites f : all) if (f.getElementId() == 402 && "Barista Academy".equals(f.getItemName())) n++;
        return n;
    }
}
