/*
 * Feeds a device position and signs in, then collects every text in the "Closest cafe" section.
 * That section must show the Krakow cafe's address and not the Warsaw one. It must also show a
 * distance in metres whose value starts with 7. Each assertion passes the full list as its
 * message, so a failure prints everything the section showed.
 */
package app.nearby;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import pl.selvario.mylbpro.AppRunner;
import pl.selvario.mylbpro.Places;
import pl.selvario.mylbpro.ShadowFusedLocation;

/** The nearest-cafe section shows the seeded cafe closest to the device position, with its address. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowFusedLocation.class)
public class NearestLocationTest {
    @Test
    public void showsTheCafeClosestToTheDevice() throws Exception {
        ShadowFusedLocation.feed(50.0647, 19.9450); // Krakow main square, about 700 m from the Krakow bistro
        AppRunner.onlyComponents("65");
        AppRunner r = AppRunner.signIn("+48600100200", 60000);
        r.follow(3000, null);
        View nearest = r.section("Closest cafe");
        List<String> shown = AppRunner.texts(nearest);
        assertTrue(shown.toString(), shown.contains("Florianska 5, Krakow"));
        assertFalse(shown.toString(), shown.contains("Marszalkowska 10, Warszawa"));
        // The pattern 7\d\d m accepts 700 to 799 m, which fits the roughly 700 m in the comment on
        // the fed position without pinning the exact rounding.
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.matches("7\\d\\d m")));
    }
}
