package pl.selvario.mylbpro;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.view.View;
import app.util.AppPreferences;
import com.budiyev.android.codescanner.CodeScanner;
import com.ralderel.MainActivity;
import com.ralderel.dialogs.RedeemVoucherDialog;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** A checked-in cashier scans a guest's voucher code: the voucher and its guest show, redeeming uses it up on the server. */
@RunWith(RobolectricTestRunner.class)
public class CashierRedeemsVoucherTest {
    @Test
    public void scannedVoucherCodeIsRedeemed() throws Exception {
        AppRunner.onlyComponents("63");
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        AppRunner r = AppRunner.signIn("+48600100200", 60000);
        r.follow(2000, null);
        AppPreferences.INSTANCE.setCheckedInLocationId(11L); // the cashier works at location 11 today
        GamesUi.tap(r, "Scan");

        CodeScanner.scan("#04#V300505");
        r.follow(3000, null);
        assertTrue(GamesUi.dialogs().toString(), GamesUi.dialogs().contains("Jan Kowalski"));
        // Turning the device brings the dialog back with the voucher and guest, and it still redeems.
        r.recreate();
        r.follow(1000, null);
        assertTrue(GamesUi.dialogs().toString(), GamesUi.dialogs().contains("Jan Kowalski"));
        RedeemVoucherDialog dialog = (RedeemVoucherDialog) ((MainActivity) r.current).getSupportFragmentManager()
                .findFragmentByTag(RedeemVoucherDialog.Companion.getTag());
        Field binding = RedeemVoucherDialog.class.getDeclaredField("binding");
        binding.setAccessible(true);
        ((View) binding.get(dialog).getClass().getField("button").get(binding.get(dialog))).performClick();
        r.follow(3000, null);
        assertTrue(GamesUi.dialogs().toString(), GamesUi.dialogs().contains(r.current.getString(R.string.voucher_redeemed_subtitle)));
        String guest = AppRunner.get("EnspectMe/LoyaltyGuest/GetLoyaltyGuestData?LoyaltyGuestID=1002");
        assertFalse(guest, guest.contains("V300505"));
    }
}
