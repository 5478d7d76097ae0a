package com.ralderel.fragments.rollerFragment.weatherSection;

import static org.junit.Assert.assertTrue;

import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import pl.selvario.mylbpro.AppRunner;

/** Without the device's position the weather section shows the forecast at the program's own location (Warszawa). */
@RunWith(RobolectricTestRunner.class)
public class WeatherWithoutPositionTest {
    @Test
    public void showsTheProgramLocationsForecast() throws Exception {
        AppRunner.onlyComponents("56");
        AppRunner r = AppRunner.signIn("+48600300400", 60000);
        r.follow(3000, null);
        List<String> shown = AppRunner.texts(r.section("Weather"));
        assertTrue(shown.toString(), shown.contains("14°C") && shown.contains("Partly cloudy"));
    }
}
