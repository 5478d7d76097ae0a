/*
 * Drives a reward's details and its section's full lists through repeated opens, closes and
 * favourite toggles, then reads the local favourites table to confirm a removal. The toggle helper
 * long-presses a row and taps the add/remove control on the bottom sheet found by its fragment
 * tag. Each action is followed by r.follow before the next view is looked up.
 */
package pl.selvario.mylbpro.loyalty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import app.ui.binding.ItemPairBinding;
import app.ui.binding.ProfileCardBinding;
import com.ralderel.App;
import com.ralderel.MainActivity;
import com.ralderel.dialogs.PrizeDetailsDialog;
import com.ralderel.model.Favourites;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import pl.selvario.mylbpro.AppRunner;
import pl.selvario.mylbpro.R;

/**
 * A reward's details open, are closed, and open again on the next tap; a reward marked favourite on a section's
 * full list ("See all") still shows its mark when that list opens again, and a recreated full list takes it off.
 */
@RunWith(RobolectricTestRunner.class)
public class RewardDetailsAgainTest {
    @Test
    public void detailsOpenOnASecondTap() throws Exception {
        AppRunner.onlyComponents("70,40");
        AppRunner r = AppRunner.signIn("+48600100200", 60000);
        r.follow(2000, null);
        // Runs twice so the second tap shows a cancelled details dialog does not stop it opening
        // again.
        for (int tap = 1; tap <= 2; tap++) {
            Loyalty.rowScrolling(r.section("Rewards"), "Espresso machine").performClick();
            r.follow(1000, null);
            PrizeDetailsDialog details = Loyalty.dialog(r, PrizeDetailsDialog.class);
            assertNotNull("tap " + tap, details);
            details.requireDialog().cancel(); // closed as with back
            r.follow(1000, null);
        }

        // Each pair names a home section and a reward on its full list; the rows may use different
        // bindings, which is why the mark is looked up two ways below.
        for (String[] pick : new String[][] {{"Rewards", "Selvario mug"}, {"All rewards", "Selvario tote bag"}}) {
            r.section(pick[0]).findViewById(R.id.tvSeeAll).performClick();
            r.follow(2000, null);
            toggle(r, pick[1]);
            r.current.onBackPressed();
            r.follow(1000, null);
            r.section(pick[0]).findViewById(R.id.tvSeeAll).performClick();
            r.follow(2000, null);
            ViewDataBinding row = DataBindingUtil.getBinding(Loyalty.rowScrolling(r.top().requireView(), pick[1]));
            // Any binding other than ItemPairBinding is cast to ProfileCardBinding, so a third row
            // type fails here with ClassCastException.
            View mark = row instanceof ItemPairBinding ? ((ItemPairBinding) row).iconRight : ((ProfileCardBinding) row).imageView;
            assertEquals(pick[1], View.VISIBLE, mark.getVisibility());
            r.current.onBackPressed();
            r.follow(1000, null);
        }

        // A full list the system recreates on a rotation still takes the mark off the mug.
        r.section("Rewards").findViewById(R.id.tvSeeAll).performClick();
        r.follow(2000, null);
        // The list is opened before recreate so the toggle below acts on the recreated fragment.
        r.recreate();
        r.follow(1000, null);
        toggle(r, "Selvario mug");
        // Passes when no stored favourite carries the mug's name, including an empty table.
        for (Favourites f : App.getDatabaseHelper().readFavourites()) assertNotEquals("Selvario mug", f.getItemName());
    }

    private static void toggle(AppRunner r, String name) throws Exception {
        // Only the first long-clickable view is pressed; if none exists, no sheet opens and
        // requireView on the null fragment throws.
        for (View v : AppRunner.all(Loyalty.rowScrolling(r.top().requireView(), name))) {
            if (v.isLongClickable()) {
                v.performLongClick();
                break;
            }
        }
        r.follow(1000, null);
        ((DialogFragment) ((MainActivity) r.current).getSupportFragmentManager()
                .findFragmentByTag("FavouriteBottomSheetDialogFragment")).requireView().findViewById(R.id.tvAddRemove).performClick();
        r.follow(1000, null);
    }
}
