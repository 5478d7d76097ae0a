/*
 * Hands a voucher push of type "3" with id "3002" to the push service, waits for a voucher QR
 * dialog, and checks its text is "#04#", the guest id and the voucher's server code joined by "#".
 */
package pl.selvario.mylbpro.loyalty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.google.firebase.messaging.RemoteMessage;
import com.ralderel.dialogs.VoucherQRDialog;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import pl.selvario.mylbpro.AppRunner;

/** A voucher push while the app runs opens that voucher's QR code (EnspectMe programme). */
@RunWith(RobolectricTestRunner.class)
public class VoucherPushTest {
    @Test
    public void voucherPushOpensItsQrCode() throws Exception {
        AppRunner.onlyComponents("25");
        AppRunner r = AppRunner.signIn("+48600100200", 60000);
        r.follow(2000, null);

        Map<String, String> data = new HashMap<>();
        data.put("title", "A voucher for you");
        data.put("body", "20% off cakes");
        data.put("type", "3");
        data.put("id", "3002");
        AppRunner.pushService().onMessageReceived(new RemoteMessage("sender", data));
        VoucherQRDialog qr = null;
        // At most 20 rounds of follow(500) and a lookup; the loop stops as soon as the dialog
        // appears.
        for (int i = 0; i < 20 && qr == null; i++) {
            r.follow(500, null);
            qr = Loyalty.dialog(r, VoucherQRDialog.class);
        }
        assertNotNull(qr);
        // The code comes from the server's voucher 3002, the id carried by the push.
        assertEquals("#04#" + Loyalty.GUEST + "#" + Loyalty.voucher(3002).get("code").getAsString(), Loyalty.qrTextIn(qr.getView()));
    }
}
