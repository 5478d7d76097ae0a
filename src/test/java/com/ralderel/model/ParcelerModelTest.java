/*
 * Round-trips model objects through Android Parcels by way of their Parceler wrappers and checks
 * what comes back. roundTrip wraps a value with Parcels.wrap, and copy writes any wrapper into a
 * fresh Parcel, rewinds it and reads it back before unwrapping. The first test builds a MenuSet
 * whose list holds a deleted item and one item twice, then checks the order, the filtering and the
 * shared identity after the trip. The second test builds each wrapper directly and checks one
 * field per model, including null values, nested lists and an absent nested object.
 */
package com.ralderel.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import com.google.gson.Gson;
import com.ralderel.webservice.model.response.GetVouchersResponse;
import com.ralderel.webservice.model.response.GetVouchersResponse$$Parcelable;
import com.ralderel.webservice.model.response.UserHolidaySummary;
import com.ralderel.webservice.model.response.UserHolidaySummary$$Parcelable;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The models cross screens as Parcelables through their generated-style Parceler classes. */
@RunWith(RobolectricTestRunner.class)
public class ParcelerModelTest {

    /**
     * Lets Parceler choose the wrapper for the value's runtime class, whereas the second test
     * constructs each $$Parcelable wrapper by hand.
     */
    private static <T> T roundTrip(T value) {
        return copy(Parcels.wrap(value));
    }

    /** Writes a wrapper into a parcel and reads it back through its CREATOR. */
    private static <T> T copy(Parcelable wrapper) {
        // Parcel.obtain takes a parcel from the platform's pool; the finally block hands it back
        // with recycle even when writing or reading throws.
        Parcel parcel = Parcel.obtain();
        try {
            // writeParcelable records the wrapper's class name ahead of its contents, which is
            // what readParcelable needs to find the CREATOR.
            parcel.writeParcelable(wrapper, 0);
            // Without rewinding to position 0, the read would start after the data just written.
            parcel.setDataPosition(0);
            // The test's class loader resolves the class name written above; Parcels.unwrap then
            // returns the model inside, cast to T by the caller's type argument.
            return Parcels.unwrap(parcel.readParcelable(ParcelerModelTest.class.getClassLoader()));
        } finally {
            parcel.recycle();
        }
    }

    /**
     * Builds an item from just the three fields the MenuSet test looks at: list order, location id
     * and the deleted flag.
     */
    private static MenuSetItem item(int listOrder, long locationId, boolean deleted) {
        MenuSetItem item = new MenuSetItem();
        item.listOrder = listOrder;
        item.setInfLocationId(locationId);
        item.setMenuSetItemIsDeleted(deleted);
        return item;
    }

    @Test
    public void menuSetKeepsItsLiveItemsInOrderAndSharedInstancesShared() {
        // This one instance goes into the list at two positions, so identity can be checked after
        // the trip.
        MenuSetItem shared = item(2, 7L, false);
        MenuSet set = new MenuSet();
        set.setMenuSetId(42);
        // Input as (listOrder, location): (3, 9), (2, 7), (1, 5, deleted), (2, 7). Dropping the
        // deleted item and sorting by listOrder gives 7, 7, 9, so the copy has three items, with
        // location 7 first and 9 last.
        set.setMenuSetItems(new ArrayList<>(Arrays.asList(item(3, 9L, false), shared, item(1, 5L, true), shared)));

        MenuSet copy = roundTrip(set);

        assertEquals(42, copy.getMenuSetId());
        List<MenuSetItem> items = copy.getMenuSetItems();
        // the deleted item is not parcelled; the rest are written, and come back, in listOrder
        assertEquals(3, items.size());
        assertEquals(7L, items.get(0).getInfLocationId());
        assertEquals(9L, items.get(2).getInfLocationId());
        // one instance written twice is read back as one instance (the identity map's keys)
        assertSame(items.get(0), items.get(1));
    }

    /** Plain Application: the wrappers need no app, and a second app start would meet Picasso's singleton. */
    @Test
    @Config(application = Application.class)
    public void wrappersCarryTheModelsFields() {
        // Each check below wraps one model in its own $$Parcelable class and reads back a single
        // field.
        Brand brand = new Brand();
        brand.name = "Cafe";
        assertEquals("Cafe", ParcelerModelTest.<Brand>copy(new Brand$$Parcelable(brand)).name);
        // A wrapper holding null reads back as null, not as an empty object.
        assertNull(copy(new GuestStickers$$Parcelable(null)));
        assertEquals("g1", ParcelerModelTest.<GuestStickers>copy(new GuestStickers$$Parcelable(new GuestStickers(3L, "g1"))).getLogoGuid());
        // getEndDate must read back the second constructor argument.
        MyVacationModel vacation = new MyVacationModel("2024-07-01", "2024-07-05", (byte) 1, "Leave", (byte) 5, 9L);
        assertEquals("2024-07-05", ParcelerModelTest.<MyVacationModel>copy(new MyVacationModel$$Parcelable(vacation)).getEndDate());
        Reservation reservation = new Reservation();
        reservation.message = "Table for 2";
        assertEquals("Table for 2", ParcelerModelTest.<Reservation>copy(new Reservation$$Parcelable(reservation)).message);
        TextContentItem text = new TextContentItem();
        text.text = "Welcome";
        assertEquals("Welcome", ParcelerModelTest.<TextContentItem>copy(new TextContentItem$$Parcelable(text)).text);
        TierChange tierChange = new TierChange();
        tierChange.points = 120;
        assertEquals(120, ParcelerModelTest.<TierChange>copy(new TierChange$$Parcelable(tierChange)).points);
        // ServiceRequest is compared with equals against a freshly built instance, so all three
        // constructor values must survive; the line after does the same with all three null.
        ServiceRequest request = ParcelerModelTest.<ServiceRequest>copy(new ServiceRequest$$Parcelable(
                new ServiceRequest(4, ServiceRequest.TYPE_NOTIFICATION_TOKEN_REFRESH, ServiceRequest.STATUS_DONE)));
        assertEquals(new ServiceRequest(4, ServiceRequest.TYPE_NOTIFICATION_TOKEN_REFRESH, ServiceRequest.STATUS_DONE), request);
        assertEquals(new ServiceRequest(null, null, null), copy(new ServiceRequest$$Parcelable(new ServiceRequest(null, null, null))));
        GetVouchersResponse vouchers = new GetVouchersResponse(new ArrayList<>(), 5L);
        assertEquals(Long.valueOf(5L), ParcelerModelTest.<GetVouchersResponse>copy(new GetVouchersResponse$$Parcelable(vouchers)).timestamp);
        // Built by Gson from JSON, so the field behind getAll is filled from the JSON name All.
        UserHolidaySummary summary = new Gson().fromJson("{\"All\":26}", UserHolidaySummary.class);
        assertEquals(Integer.valueOf(26), ParcelerModelTest.<UserHolidaySummary>copy(new UserHolidaySummary$$Parcelable(summary)).getAll());
        // nested ones: a history's balance changes and enrollment, a configuration's groups and its
        // (here absent) approaching-location push
        History history = new History();
        // The balance change's value is compared as an int, while startingPoints is compared
        // against an Integer; both sit inside lists or objects nested in History.
        history.balanceChanges = new ArrayList<>(Arrays.asList(new BalanceChange()));
        history.balanceChanges.get(0).value = 40;
        history.enrollment = new Enrollment();
        history.enrollment.startingPoints = 100;
        History historyCopy = copy(new History$$Parcelable(history));
        assertEquals(40, historyCopy.balanceChanges.get(0).value);
        assertEquals(Integer.valueOf(100), historyCopy.enrollment.startingPoints);
        // The push-approaching-location is left unset, so the copy's getter must give null.
        Configuration configuration = new Configuration();
        configuration.setLocationGroups(Arrays.asList(new LocationGroups(null, 7, "North")));
        // Gson fills the field from the JSON names type and isVisibleInRegistration.
        configuration.setGuestProfileFields(Arrays.asList(new Gson().fromJson("{\"type\":7,\"isVisibleInRegistration\":true}", GuestProfileField.class)));
        Configuration configurationCopy = copy(new Configuration$$Parcelable(configuration));
        assertEquals("North", configurationCopy.getLocationGroups().get(0).getLocationGroupName());
        assertEquals(Boolean.TRUE, configurationCopy.getGuestProfileFields().get(0).getIsVisibleInRegistration());
        assertNull(configurationCopy.getPushApproachingLocation());
        // getSubjectText must read back the fifth constructor argument.
        PushApproachingLocation push = new PushApproachingLocation(1L, true, 500, 60L, "Near", null, null);
        assertEquals("Near", ParcelerModelTest.<PushApproachingLocation>copy(new PushApproachingLocation$$Parcelable(push)).getSubjectText());
    }
}
