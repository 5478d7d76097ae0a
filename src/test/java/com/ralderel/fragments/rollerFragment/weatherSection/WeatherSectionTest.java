/*
 * Checks that the weather section, with a fed device position, lists a current temperature, a
 * description and a second temperature, and that a click on the section brings up a
 * WeatherFragment whose view names the programme's location.
 */
package com.ralderel.fragments.rollerFragment.weatherSection;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import com.ralderel.fragments.weatherFragment.WeatherFragment;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import pl.selvario.mylbpro.AppRunner;
import pl.selvario.mylbpro.Places;
import pl.selvario.mylbpro.ShadowFusedLocation;

/** The weather section shows the server's forecast for the device position; a tap opens the forecast screen. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowFusedLocation.class)
public class WeatherSectionTest {
    @Test
    public void showsTheForecastForTheDevicePosition() throws Exception {
        ShadowFusedLocation.feed(52.2297, 21.0122); // Warsaw
        // Called before signIn, as in every other test here that uses it.
        AppRunner.onlyComponents("56");
        AppRunner r = AppRunner.signIn("+48600100200", 60000);
        r.follow(3000, null);
        View weather = r.section("Weather");
        List<String> shown = AppRunner.texts(weather);
        // Each assertion uses the whole text list as its message, so a failure shows everything
        // the section displayed.
        assertTrue(shown.toString(), shown.contains("14°C"));
        assertTrue(shown.toString(), shown.contains("Partly cloudy"));
        assertTrue(shown.toString(), shown.contains("16°C"));

        weather.performClick();
        r.follow(3000, null);
        // AppRunner.shown is asserted non-null on the next line, so a missing forecast screen
        // fails there rather than as a NullPointerException in requireView.
        WeatherFragment forecast = AppRunner.shown(r.current, WeatherFragment.class);
        assertNotNull(forecast);
        // requireView throws IllegalStateException if the fragment has no view.
        List<String> screen = AppRunner.texts(forecast.requireView());
        // The program's own location (Selvario Roastery Warszawa) names the forecast.
        assertTrue(screen.toString(), screen.contains("Selvario Roastery Warszawa"));
    }
}
