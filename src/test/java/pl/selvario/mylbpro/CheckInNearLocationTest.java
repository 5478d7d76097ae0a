package pl.selvario.mylbpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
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
@Config(instrumentedPackages = "com.google.android.gms.location", shadows = DeviceLocationClient.ShadowLocationServices.class)
public class CheckInNearLocationTest {
    /** The device stands at this position (as the phone's location service reports it). */
    static void standAt(double latitude, double longitude) {
        android.app.Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Shadows.shadowOf(lm).setLocationEnabled(true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        here.setTime(System.currentTimeMillis());
        Shadows.shadowOf(lm).simulateLocation(here);
    }

    @Test
    public void scanningTheCafeCodeNearbyChecksIn() throws Exception {
        AppRunner.onlyComponents("77");
        standAt(52.22975, 21.01225); // a few metres from location 11
        AppRunner r = AppRunner.signIn("+48600100200", 60000);
        r.follow(2000, null);
        GamesUi.tab(r, "Work");
        GamesUi.tap(r, r.current.getString(R.string.check_in_out_check_in));
        assertTrue(r.fragments().toString(), r.fragments().contains(ScanFragment.class.getName()));

        CodeScanner.scan("#06#11");
        r.follow(3000, null);
        GamesUi.tapInDialog(r, r.current.getString(R.string.yes_text));
        r.follow(3000, null);
        JsonObject guest = JsonParser.parseString(AppRunner.get("__stub/guestRaw?id=1001")).getAsJsonObject();
        assertTrue(guest.toString(), guest.get("_checkedIn").getAsBoolean());
        assertEquals(11, guest.get("_checkInLocationId").getAsInt());
        assertTrue(AppRunner.texts(r.current.getWindow().getDecorView()).contains(r.current.getString(R.string.check_in_out_check_out)));
    }
}
