/*
 * Signs in with only component "70", opens a reward from the Rewards section, submits its details
 * form and confirms, then checks the server balance fell by 300 and a success dialog is the latest
 * shown.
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

/** The rewards catalogue: a reward, its details, confirm; the server takes the reward's points. */
@RunWith(RobolectricTestRunner.class)
public class RewardRedeemTest {
    @Test
    public void redeemingARewardSpendsItsPoints() throws Exception {
        AppRunner.onlyComponents("70");
        AppRunner r = AppRunner.signIn("+48600100200", 60000);
        r.follow(2000, null);
        // Read from the server before redeeming, so the check below compares two server values
        // rather than screen text.
        int before = Loyalty.points();

        Loyalty.rowScrolling(r.section("Rewards"), "Selvario mug").performClick();
        r.follow(1000, null);
        PrizeDetailsDialog details = Loyalty.dialog(r, PrizeDetailsDialog.class);
        assertTrue(AppRunner.texts(details.getView()).toString(), AppRunner.texts(details.getView()).contains("Selvario mug"));
        ((FormScreenBinding) DataBindingUtil.getBinding(details.getView())).submitButton.performClick();
        // getLatestDialog is taken right after submit with no follow between, relying on the
        // confirmation being the newest dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvPositiveButton).performClick(); // yes, redeem 300 points
        r.follow(3000, null);

        // With 1000 points before, 700 must remain.
        assertEquals(before - 300, Loyalty.points());
        Dialog done = ShadowDialog.getLatestDialog();
        assertTrue(AppRunner.texts(done.getWindow().getDecorView()).contains(r.current.getString(R.string.redeem_points_successful)));
    }
}
