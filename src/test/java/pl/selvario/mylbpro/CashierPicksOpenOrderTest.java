/*
 * Seeds two open orders, A12 and B07, at location 11 through the backend's test path, checks in
 * there and scans a voucher code. The voucher dialog's button is reached through its private
 * binding field, and pressing it must produce the multiple-orders message. After a recreate,
 * tapping B07 in the dialog must show the redeemed text. The guest's voucher with id 3005 must
 * then have status 1 and order id 2.
 */
package pl.selvario.mylbpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.view.View;
import app.util.AppPreferences;
import com.budiyev.android.codescanner.CodeScanner;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralderel.MainActivity;
import com.ralderel.dialogs.RedeemVoucherDialog;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** With two orders open on the till, the server asks which one the voucher pays: the cashier picks it from the list. */
@RunWith(RobolectricTestRunner.class)
public class CashierPicksOpenOrderTest {
    @Test
    public void voucherIsRedeemedOnThePickedOrder() throws Exception {
        AppRunner.onlyComponents("63");
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        AppRunner r = AppRunner.signIn("+48600100200", 60000);
        r.follow(2000, null);
        // Seeded before check-in and the scan, so the server already holds two orders when the
        // redeem request arrives.
        AppRunner.get("__stub/openOrders?locationId=11&numbers=A12,B07");
        AppPreferences.INSTANCE.setCheckedInLocationId(11L);
        GamesUi.tap(r, "Scan");

        CodeScanner.scan("#04#V300505");
        r.follow(3000, null);
        RedeemVoucherDialog dialog = (RedeemVoucherDialog) ((MainActivity) r.current).getSupportFragmentManager()
                .findFragmentByTag(RedeemVoucherDialog.Companion.getTag());
        // The dialog keeps its view binding in a private field named binding; reflection reads it,
        // then reads the binding's public button field.
        Field binding = RedeemVoucherDialog.class.getDeclaredField("binding");
        binding.setAccessible(true);
        ((View) binding.get(dialog).getClass().getField("button").get(binding.get(dialog))).performClick();
        r.follow(3000, null);
        assertTrue(GamesUi.dialogs().toString(), GamesUi.dialogs().contains(r.current.getString(R.string.voucher_multiple_orders)));
        // Turning the device brings the order list back, and picking an order still redeems on it.
        r.recreate();
        r.follow(1000, null);

        GamesUi.tapInDialog(r, "B07");
        r.follow(3000, null);
        assertTrue(GamesUi.dialogs().toString(), GamesUi.dialogs().contains(r.current.getString(R.string.voucher_redeemed_subtitle)));
        // Only the entry with id 3005 is checked; the guest's other vouchers are skipped.
        for (JsonElement e : JsonParser.parseString(AppRunner.get("__stub/vouchers?guestId=1002")).getAsJsonArray()) {
            JsonObject v = e.getAsJsonObject();
            if (v.get("id").getAsLong() == 3005) {
                assertEquals(1, v.get("status").getAsInt());
                assertEquals(2, v.get("orderId").getAsInt());
            }
        }
    }
}
