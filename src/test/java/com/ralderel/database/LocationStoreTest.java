/*
 * Saves four locations, then saves location 4 again with status 0, and reads back the active ones.
 * Only id 1 may remain. Id 2 has no name and id 3 has loyalty disabled. Id 4 is removed by the
 * second save.
 */
package com.ralderel.database;

import static org.junit.Assert.assertEquals;

import com.ralderel.App;
import com.ralderel.model.Location;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's ORMLite store, through the DatabaseHelper the App hands out: which locations count as active. */
@RunWith(RobolectricTestRunner.class)
public class LocationStoreTest {
    /**
     * Sets only id, name, loyalty flag and status; every other field keeps the default of a new
     * Location.
     */
    private static Location location(long id, String name, boolean loyalty, int status) {
        Location location = new Location();
        location.id = id;
        location.name = name;
        location.isLoyaltyEnabled = loyalty;
        location.locationStatus = status;
        return location;
    }

    @Test
    public void activeLocationsAreStoredLoyaltyLocationsWithAName() {
        DatabaseHelper db = App.getDatabaseHelper();
        db.saveLocations(Arrays.asList(location(1, "Centre", true, 1), location(2, null, true, 1),
                location(3, "Harbour", false, 1), location(4, "Old town", true, 1)));
        // any status but 1 removes the stored row
        db.saveLocations(Arrays.asList(location(4, "Old town", true, 0)));

        List<Long> ids = new ArrayList<>();
        // Only the ids are compared, in the order readActiveLocations returns them.
        for (Location active : db.readActiveLocations()) ids.add(active.id);
        assertEquals(Arrays.asList(1L), ids);
    }
}
