/*
 * Drives a signed-in employee through the Work tab's check-in, with the fused location shadow fed
 * a position a few metres from location 11. The check-in button must first open the scan screen,
 * the scanned code is confirmed with yes in a dialog, and the stub's raw record for guest 1001
 * must then show a check-in at location 11 while the screen offers check-out.
 */
package pl.selvario.mylbpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import com.budiyev.android.codescanner.CodeScanner;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralderel.fragments.scanFragment.ScanFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/** An employee standing at the Centrum cafe scans its check-in code and is checked in there on the server. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowFusedLocation.class)
public class CheckInNearLocationTest {
    @Test
    public void scanningTheCafeCodeNearbyChecksIn() throws Exception {
        AppRunner.onlyComponents("77");
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Fed before the scan so the app's distance check sees this point; CheckInTooFarTest scans
        // the same code from a farther point.
        ShadowFusedLocation.feed(52.22975, 21.01225); // a few metres from location 11
        AppRunner r = AppRunner.signIn("+48600100200", 60000);
        r.follow(2000, null);
        GamesUi.tab(r, "Work");
        GamesUi.tap(r, r.current.getString(R.string.check_in_out_check_in));
        assertTrue(r.fragments().toString(), r.fragments().contains(ScanFragment.class.getName()));

        CodeScanner.scan("#06#11");
        r.follow(3000, null);
        GamesUi.tapInDialog(r, r.current.getString(R.string.yes_text));
        r.follow(3000, null);
        // The raw record is read because it carries the underscore-prefixed check-in flag and
        // location fields asserted below.
        JsonObject guest = JsonParser.parseString(AppRunner.get("__stub/guestRaw?id=1001")).getAsJsonObject();
        assertTrue(guest.toString(), guest.get("_checkedIn").getAsBoolean());
        assertEquals(11, guest.get("_checkInLocationId").getAsInt());
        assertTrue(AppRunner.texts(r.current.getWindow().getDecorView()).contains(r.current.getString(R.string.check_in_out_check_out)));
    }
}
