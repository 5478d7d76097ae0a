/*
 * Follows the redemption path for a reward priced above the balance and checks the latest dialog
 * shows the no-points message while the server balance stays unchanged.
 */
package pl.selvario.mylbpro.loyalty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import androidx.databinding.DataBindingUtil;
import app.ui.binding.FormScreenBinding;
import com.ralderel.dialogs.PrizeDetailsDialog;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import pl.selvario.mylbpro.AppRunner;
import pl.selvario.mylbpro.R;

/** A reward that costs more points than the guest has is refused and no points move. */
@RunWith(RobolectricTestRunner.class)
public class RewardTooFewPointsTest {
    @Test
    public void tooFewPointsIsRefused() throws Exception {
        AppRunner.onlyComponents("70");
        AppRunner r = AppRunner.signIn("+48600100200", 60000);
        r.follow(2000, null);
        int before = Loyalty.points();
        // Guards the premise: a balance of 5000 or more would make the redemption affordable, so
        // the test fails here instead of later.
        assertTrue(before < 5000);

        Loyalty.rowScrolling(r.section("Rewards"), "Espresso machine").performClick();
        r.follow(1000, null);
        PrizeDetailsDialog details = Loyalty.dialog(r, PrizeDetailsDialog.class);
        ((FormScreenBinding) DataBindingUtil.getBinding(details.getView())).submitButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvPositiveButton).performClick(); // yes, redeem 5000 points
        r.follow(3000, null);

        // Read as the latest dialog after follow, so the refusal must appear after the
        // confirmation dialog.
        Dialog refused = ShadowDialog.getLatestDialog();
        assertTrue(AppRunner.texts(refused.getWindow().getDecorView()).toString(),
                AppRunner.texts(refused.getWindow().getDecorView()).contains(r.current.getString(R.string.no_points_available)));
        // Equal to the value read before the tap, showing no points moved either way.
        assertEquals(before, Loyalty.points());
    }
}
