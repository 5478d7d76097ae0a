/*
 * Grants the camera permission and signs in but never sets a checked-in location, then scans a
 * guest QR through CodeScanner.scan. The dialogs must show the check-in-required message, and the
 * guest's currentLevelValue read from the backend's test path must equal 50.
 */
package pl.selvario.mylbpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import com.budiyev.android.codescanner.CodeScanner;
import com.google.gson.JsonParser;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** A guest's card QR scanned by a cashier who is not checked in anywhere: refused, no points move. */
@RunWith(RobolectricTestRunner.class)
public class CashierNeedsCheckInTest {
    @Test
    public void guestQrWithoutCheckInIsRefused() throws Exception {
        AppRunner.onlyComponents("63");
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        AppRunner r = AppRunner.signIn("+48600100200", 60000);
        r.follow(2000, null);
        GamesUi.tap(r, "Scan");

        CodeScanner.scan("#01#1002");
        r.follow(3000, null);
        assertTrue(GamesUi.dialogs().toString(), GamesUi.dialogs().contains(r.current.getString(R.string.check_in_out_check_in_required)));
        // Read after the follow, so any points request the scan had sent would already show in the
        // value.
        assertEquals(50, JsonParser.parseString(AppRunner.get("__stub/guest?id=1002")).getAsJsonObject().get("currentLevelValue").getAsInt());
    }
}
