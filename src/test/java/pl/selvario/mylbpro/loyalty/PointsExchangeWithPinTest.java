/*
 * Switches the server's cashier-QR mode off through the stub, exchanges 150 points in the Claim
 * cash dialog, and redeems them with a location PIN. It then checks the redeemed state, the
 * guest's new balance, and the points-specific title and subtitle.
 */
package pl.selvario.mylbpro.loyalty;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import androidx.databinding.DataBindingUtil;
import app.ui.binding.ConvertPointsDialogBinding;
import com.ralderel.databinding.VoucherPinDialogBinding;
import com.ralderel.dialogs.PointsExchangeDialog;
import com.ralderel.dialogs.VoucherPinDialog;
import com.skydoves.powerspinner.PowerSpinnerView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import pl.selvario.mylbpro.AppRunner;
import pl.selvario.mylbpro.R;

/** Claim cash without cashier QR codes: points to exchange, the location PIN; the points are spent, and the success
 * screen speaks of exchanged points, not of a voucher. */
@RunWith(RobolectricTestRunner.class)
public class PointsExchangeWithPinTest {
    @Test
    public void exchangeWithTheLocationPinSpendsThePoints() throws Exception {
        // The finally block at the end turns the mode back on, so the switch does not outlast this
        // test even when an assertion fails.
        AppRunner.get("__stub/enspectMe?enabled=false");
        try {
            AppRunner.onlyComponents("35");
            AppRunner r = AppRunner.signIn("+48600100200", 60000);
            r.follow(2000, null);
            r.section("Claim cash").findViewById(R.id.ivTransaction).performClick();
            r.follow(1000, null);
            ConvertPointsDialogBinding form = DataBindingUtil.getBinding(Loyalty.dialog(r, PointsExchangeDialog.class).getView());
            form.pointsInput.setText("150");
            form.convertButton.performClick();
            r.follow(2000, null);

            View pin = Loyalty.dialog(r, VoucherPinDialog.class).getView();
            // The spinner is stepped through until its text equals the name. The PIN typed next
            // must belong to that location.
            Loyalty.selectLocation(AppRunner.find(pin, PowerSpinnerView.class), "Selvario Coffee Centrum"); // PIN 1234
            ((EditText) pin.findViewById(R.id.otpPin)).setText("1234");
            pin.findViewById(R.id.btRedeem).performClick();
            r.follow(3000, null);
            // pin was captured before redeeming, so the redeemed group is checked on the same
            // dialog view.
            assertEquals(View.VISIBLE, pin.findViewById(R.id.clRedeemed).getVisibility());
            // The stored balance must drop by exactly the exchanged amount: 1250 - 150 = 1100.
            assertEquals(1250 - 150, Loyalty.points());
            VoucherPinDialogBinding done = DataBindingUtil.getBinding(pin);
            assertEquals(r.current.getString(R.string.redeem_points_success_title), done.tvTitle.getText().toString());
            assertEquals(r.current.getString(R.string.redeem_points_success_subtitle), done.tvDescription.getText().toString());
        } finally {
            AppRunner.get("__stub/enspectMe?enabled=true");
        }
    }
}
