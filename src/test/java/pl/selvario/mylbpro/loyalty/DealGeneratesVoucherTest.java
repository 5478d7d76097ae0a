/*
 * Signs the guest in with a single home component and taps the Two lunches deal. It then finds,
 * among the guest's stored vouchers, the one made from voucher config 203. The QR code in the open
 * VoucherQRDialog must encode the guest id and that voucher's code.
 */
package pl.selvario.mylbpro.loyalty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ralderel.dialogs.VoucherQRDialog;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import pl.selvario.mylbpro.AppRunner;

/** Deals on the home screen: a tap on a deal generates the guest's voucher, shown as its QR code. */
@RunWith(RobolectricTestRunner.class)
public class DealGeneratesVoucherTest {
    @Test
    public void dealTapMakesTheGuestsVoucher() throws Exception {
        AppRunner.onlyComponents("79");
        AppRunner r = AppRunner.signIn("+48600100200", 60000);
        r.follow(2000, null);
        Loyalty.row(r.section("Deals"), "Two lunches").performClick();
        r.follow(3000, null);

        JsonObject made = null;
        // The loop overwrites made on every match, so if several vouchers have config 203, the
        // last one listed is used.
        for (JsonElement e : Loyalty.vouchers()) if (e.getAsJsonObject().get("voucherConfigId").getAsLong() == 203) made = e.getAsJsonObject();
        assertNotNull(made);
        assertEquals("#04#" + Loyalty.GUEST + "#" + made.get("code").getAsString(), Loyalty.qrTextIn(Loyalty.dialog(r, VoucherQRDialog.class).getView()));
    }
}
