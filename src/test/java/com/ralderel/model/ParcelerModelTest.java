package com.ralderel.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.RobolectricTestRunner;

/** The models cross screens as Parcelables through their generated-style Parceler classes. */
@RunWith(RobolectricTestRunner.class)
public class ParcelerModelTest {

    private static <T> T roundTrip(T value) {
        Parcelable wrapped = Parcels.wrap(value);
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeParcelable(wrapped, 0);
            parcel.setDataPosition(0);
            Parcelable read = parcel.readParcelable(ParcelerModelTest.class.getClassLoader());
            return Parcels.unwrap(read);
        } finally {
            parcel.recycle();
        }
    }

    private static MenuSetItem item(int listOrder, long locationId, boolean deleted) {
        MenuSetItem item = new MenuSetItem();
        item.listOrder = listOrder;
        item.setInfLocationId(locationId);
        item.setMenuSetItemIsDeleted(deleted);
        return item;
    }

    @Test
    public void menuSetKeepsItsLiveItemsInOrderAndSharedInstancesShared() {
        MenuSetItem shared = item(2, 7L, false);
        MenuSet set = new MenuSet();
        set.setMenuSetId(42);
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
}
