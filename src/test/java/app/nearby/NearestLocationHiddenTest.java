/*
 * Feeds a fixed device position, turns location collection off in the shared preferences and signs
 * in. It then checks that no section titled "Closest cafe" is found. The position is the same one
 * the nearest-cafe test uses, so only the preference differs between the two tests.
 */
package app.nearby;

import static org.junit.Assert.assertNull;

import app.util.AppPreferences;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import pl.selvario.mylbpro.AppRunner;
import pl.selvario.mylbpro.Places;
import pl.selvario.mylbpro.ShadowFusedLocation;

/** A guest who declined location collection gets no nearest-cafe section, even with a device position. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowFusedLocation.class)
public class NearestLocationHiddenTest {
    @Test
    public void declinedLocationHidesTheSection() throws Exception {
        ShadowFusedLocation.feed(50.0647, 19.9450);
        // The preference is set before sign-in, so it is already in place when the signed-in
        // screens are built.
        AppPreferences.INSTANCE.setCollectLocation(false);
        AppRunner.onlyComponents("65");
        AppRunner r = AppRunner.signIn("+48600100200", 60000);
        r.follow(2000, null);
        assertNull(r.section("Closest cafe"));
    }
}
