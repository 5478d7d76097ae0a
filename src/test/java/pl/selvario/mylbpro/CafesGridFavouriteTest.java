/*
 * Signs in with menus limited to component types 21 and 40, finds the items grid in the Our cafes
 * section and checks that it holds six items. A long press on the first cell opens the favourite
 * sheet, found by tag on MainActivity, and its add/remove button is pressed. After the looper
 * runs, the same grid must still report six items.
 */
package pl.selvario.mylbpro;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import com.ralderel.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** "Our cafes" holds seven cafes and shows six; adding one to the favourites redraws its stars and still shows six. */
@RunWith(RobolectricTestRunner.class)
public class CafesGridFavouriteTest {
    @Test
    public void cafesGridKeepsSixAfterAFavourite() throws Exception {
        AppRunner.onlyComponents("21,40");
        AppRunner r = AppRunner.signIn("+48600100200", 60000);
        r.follow(2000, null);
        RecyclerView grid = r.section("Our cafes").findViewById(R.id.rvItems);
        assertEquals(6, grid.getAdapter().getItemCount());
        grid.getChildAt(0).performLongClick();
        r.follow(1000, null);
        ((DialogFragment) ((MainActivity) r.current).getSupportFragmentManager()
                .findFragmentByTag("FavouriteBottomSheetDialogFragment")).requireView().findViewById(R.id.tvAddRemove).performClick();
        r.follow(1000, null);
        assertEquals(6, grid.getAdapter().getItemCount());
    }
}
