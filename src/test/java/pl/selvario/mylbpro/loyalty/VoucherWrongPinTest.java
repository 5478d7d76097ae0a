/*
 * Turns the stub's programme setting off, opens the "cakes" voucher through its details into the
 * PIN dialog and enters a PIN that is not the location's. It checks the latest dialog shows the
 * incorrect-PIN message and voucher 3002's server status is still 0. The finally block restores
 * the setting even when an assertion fails.
 */
package pl.selvario.mylbpro.loyalty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import com.ralderel.dialogs.VoucherDialog;
import com.ralderel.dialogs.VoucherPinDialog;
import com.skydoves.powerspinner.PowerSpinnerView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import pl.selvario.mylbpro.AppRunner;
import pl.selvario.mylbpro.R;

/** A PIN that is not the location's is refused: the guest is told so and the voucher stays unused on the server. */
@RunWith(RobolectricTestRunner.class)
public class VoucherWrongPinTest {
    @Test
    public void wrongPinIsRefused() throws Exception {
        AppRunner.get("__stub/enspectMe?enabled=false");
        try {
            AppRunner.onlyComponents("25");
            AppRunner r = AppRunner.signIn("+48600100200", 60000);
            r.follow(2000, null);
            Loyalty.row(r.section("My vouchers"), "cakes").performClick();
            r.follow(1000, null);
            Loyalty.dialog(r, VoucherDialog.class).getView().findViewById(R.id.continueButton).performClick();
            r.follow(1000, null);
            VoucherPinDialog pin = Loyalty.dialog(r, VoucherPinDialog.class);
            // Same location as in the successful redemption test, so only the PIN differs.
            Loyalty.selectLocation(AppRunner.find(pin.getView(), PowerSpinnerView.class), "Selvario Coffee Centrum");
            ((EditText) pin.getView().findViewById(R.id.otpPin)).setText("9999");
            pin.getView().findViewById(R.id.btRedeem).performClick();
            r.follow(3000, null);

            Dialog refused = ShadowDialog.getLatestDialog();
            assertTrue(AppRunner.texts(refused.getWindow().getDecorView()).contains(r.current.getString(R.string.api_status_incorrect_location_pin)));
            // Voucher 3002 is the one the "cakes" row opens, as the QR test shows; 0 is the status
            // it had before any redemption.
            assertEquals(0, Loyalty.voucher(3002).get("status").getAsInt());
        } finally {
            AppRunner.get("__stub/enspectMe?enabled=true");
        }
    }
}
