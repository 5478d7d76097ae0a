/*
 * Taps the home screen's voucher row matching "cakes" and checks the QR dialog encodes "#04#", the
 * guest id and voucher 3002's server code joined by "#".
 */
package pl.selvario.mylbpro.loyalty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.ralderel.dialogs.VoucherQRDialog;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import pl.selvario.mylbpro.AppRunner;

/** With EnspectMe (the seeded programme) a voucher opens as a QR code the cashier scans. */
@RunWith(RobolectricTestRunner.class)
public class VoucherQrTest {
    @Test
    public void voucherOpensAsAQrCode() throws Exception {
        AppRunner.onlyComponents("25");
        AppRunner r = AppRunner.signIn("+48600100200", 60000);
        r.follow(2000, null);
        Loyalty.row(r.section("My vouchers"), "cakes").performClick();
        // One 3000 ms follow with no polling: the dialog must be up by then or qr stays null.
        r.follow(3000, null);

        VoucherQRDialog qr = Loyalty.dialog(r, VoucherQRDialog.class);
        assertNotNull(qr);
        assertEquals("#04#" + Loyalty.GUEST + "#" + Loyalty.voucher(3002).get("code").getAsString(), Loyalty.qrTextIn(qr.getView()));
    }
}
