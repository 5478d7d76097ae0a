/*
 * Saves a guest with two tiers, then saves a second guest with no tier list assigned, and reads
 * the guest back. The read must have the second guest's first name and still carry two tiers. The
 * test thereby requires that a save without a tier list leaves the stored tiers as they were.
 */
package com.ralderel.database;

import static org.junit.Assert.assertEquals;

import com.ralderel.App;
import com.ralderel.model.Guest;
import com.ralderel.model.Tier;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's ORMLite store, through the DatabaseHelper the App hands out: one guest row and its tiers. */
@RunWith(RobolectricTestRunner.class)
public class GuestStoreTest {
    @Test
    public void guestKeepsItsTiersUntilANewListComes() {
        DatabaseHelper db = App.getDatabaseHelper();
        Guest first = new Guest();
        first.setFirstName("Anna");
        Tier silver = new Tier();
        silver.setTierName("Silver");
        Tier gold = new Tier();
        gold.setTierName("Gold");
        silver.setId(1);
        gold.setId(2);
        first.tierList = Arrays.asList(silver, gold);
        db.saveGuest(first);

        Guest second = new Guest();
        second.setFirstName("Jan");
        db.saveGuest(second);

        Guest read = db.readGuest();
        assertEquals("Jan", read.getFirstName());
        assertEquals(2, read.tierList.size());
    }
}
