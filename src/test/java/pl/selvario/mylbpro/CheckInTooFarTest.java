/*
 * Mirrors the near check-in test with the fused location shadow fed a point about 4 km from
 * location 11. The same code is scanned, the app must show the wrong-coordinates dialog, and the
 * stub's raw record for guest 1001 must not be marked checked in.
 */
package pl.selvario.mylbpro;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import com.budiyev.android.codescanner.CodeScanner;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/** Scanning a cafe's check-in code from across town is refused and nothing is stored. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowFusedLocation.class)
public class CheckInTooFarTest {
    @Test
    public void checkInFarFromTheLocationIsRefused() throws Exception {
        AppRunner.onlyComponents("77");
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ShadowFusedLocation.feed(52.1935, 21.0355); // at the Mokotow cafe, ~4 km from location 11
        AppRunner r = AppRunner.signIn("+48600100200", 60000);
        r.follow(2000, null);
        GamesUi.tab(r, "Work");
        GamesUi.tap(r, r.current.getString(R.string.check_in_out_check_in));

        CodeScanner.scan("#06#11");
        r.follow(3000, null);
        assertTrue(GamesUi.dialogs().toString(), GamesUi.dialogs().contains(r.current.getString(R.string.scan_location_wrong_coordinates)));
        JsonObject guest = JsonParser.parseString(AppRunner.get("__stub/guestRaw?id=1001")).getAsJsonObject();
        // A record with no check-in may lack the flag entirely, so has is tested first; get on a
        // missing member returns null and getAsBoolean on it would throw.
        assertFalse(guest.has("_checkedIn") && guest.get("_checkedIn").getAsBoolean());
    }
}
