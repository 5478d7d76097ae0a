/*
 * Turns the stub's programme setting off, redeems voucher 3001 through its details and PIN
 * dialogs, and checks its server status goes from 0 to 1 while the cakes voucher is still listed.
 * The finally block turns the setting back on even when an assertion fails, as the QR tests need
 * it on.
 */
package pl.selvario.mylbpro.loyalty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import com.ralderel.dialogs.VoucherDialog;
import com.ralderel.dialogs.VoucherPinDialog;
import com.skydoves.powerspinner.PowerSpinnerView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import pl.selvario.mylbpro.AppRunner;
import pl.selvario.mylbpro.R;

/** My vouchers on the home screen: a voucher, redeem, the location PIN; the server marks the voucher used, and My vouchers still lists the others. */
@RunWith(RobolectricTestRunner.class)
public class VoucherRedeemWithPinTest {
    @Test
    public void voucherRedeemedWithTheLocationPin() throws Exception {
        AppRunner.get("__stub/enspectMe?enabled=false"); // a programme without cashier QR codes
        try {
            AppRunner.onlyComponents("25");
            AppRunner r = AppRunner.signIn("+48600100200", 60000);
            r.follow(2000, null);
            // Makes sure the voucher starts at 0, so the 1 checked later comes from this
            // redemption.
            assertEquals(0, Loyalty.voucher(3001).get("status").getAsInt());

            View row = Loyalty.row(r.section("My vouchers"), "10 PLN");
            assertNotNull(row);
            row.performClick();
            r.follow(1000, null);
            VoucherDialog details = Loyalty.dialog(r, VoucherDialog.class);
            assertTrue(AppRunner.texts(details.getView()).contains("10 PLN off"));
            details.getView().findViewById(R.id.continueButton).performClick();
            r.follow(1000, null);

            VoucherPinDialog pin = Loyalty.dialog(r, VoucherPinDialog.class);
            View form = pin.getView();
            Loyalty.selectLocation(AppRunner.find(form, PowerSpinnerView.class), "Selvario Coffee Centrum"); // PIN 1234
            ((EditText) form.findViewById(R.id.otpPin)).setText("1234");
            form.findViewById(R.id.btRedeem).performClick();
            r.follow(3000, null);

            // Checked on the same form view, so success is shown inside the PIN dialog rather than
            // in a new one.
            assertEquals(View.VISIBLE, form.findViewById(R.id.clRedeemed).getVisibility());
            assertEquals(1, Loyalty.voucher(3001).get("status").getAsInt());

            // After success the same btRedeem button takes the guest back to the home screen.
            form.findViewById(R.id.btRedeem).performClick(); // OK: back on the home screen
            r.follow(2000, null);
            // The failure message lists the section's texts, showing what the list held instead.
            assertNotNull(AppRunner.texts(r.section("My vouchers")).toString(), Loyalty.row(r.section("My vouchers"), "20% off cakes"));
        } finally {
            AppRunner.get("__stub/enspectMe?enabled=true");
        }
    }
}
