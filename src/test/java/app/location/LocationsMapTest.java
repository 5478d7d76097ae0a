/*
 * Feeds a fixed device position to the location shadow, enables only component 66, signs in and
 * checks the map section's address before opening it. Once the map fragment shows, it reads back
 * the marker titles and camera updates recorded by the map shadow and the nearest-locations list,
 * then taps the first row's image to reach the details screen. The fixed position and the shadows
 * together make the marker order and the first listed cafe predictable.
 */
package app.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import app.location.details.LocationDetailsFragment;
import app.ui.binding.MapLocationItemBinding;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import pl.selvario.mylbpro.AppRunner;
import pl.selvario.mylbpro.Places;
import pl.selvario.mylbpro.R;
import pl.selvario.mylbpro.ShadowFusedLocation;
import pl.selvario.mylbpro.ShadowGoogleMap;

/**
 * The map section opens the locations map: a marker per cafe, the camera around the device and the nearest
 * cafe, the nearest cafes listed below; a listed cafe opens its details.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowFusedLocation.class, ShadowGoogleMap.class})
public class LocationsMapTest {
    @Test
    public void mapShowsTheCafesAndOpensOne() throws Exception {
        ShadowFusedLocation.feed(52.2300, 21.0125); // next to Selvario Coffee Centrum
        AppRunner.onlyComponents("66");
        AppRunner r = AppRunner.signIn("+48600100200", 60000);
        r.follow(2000, null);
        View section = r.section("Map");
        assertTrue(AppRunner.texts(section).toString(), AppRunner.texts(section).contains("Marszalkowska 10, Warszawa"));
        section.performClick();
        r.follow(4000, null);

        LocationsMapFragment map = AppRunner.shown(r.current, LocationsMapFragment.class);
        assertNotNull(map);
        // List equality checks both the number of markers and the order in which they were added.
        assertEquals(java.util.List.of("Selvario Coffee Centrum", "Selvario Coffee Mokotow", "Selvario Bistro Krakow"),
                ShadowGoogleMap.titles());
        // Each recorded camera update is an array whose first element names its kind; any bounds
        // update passes, whatever its other values.
        assertTrue(ShadowGoogleMap.camera.stream().anyMatch(u -> u[0].equals("newLatLngBounds")));
        RecyclerView nearest = map.requireView().findViewById(R.id.rvLocations);
        assertEquals(3, nearest.getAdapter().getItemCount());
        // The first laid-out child must be bound through data binding, or getBinding returns null
        // and the next line fails.
        MapLocationItemBinding first = DataBindingUtil.getBinding(nearest.getChildAt(0));
        assertTrue(first.titleText.getText().toString().startsWith("Selvario Coffee Centrum"));

        first.imageFirst.performClick(); // show this cafe
        r.follow(3000, null);
        assertNotNull(AppRunner.shown(r.current, LocationDetailsFragment.class));
    }
}
