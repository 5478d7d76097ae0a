/*
 * Carries a MenuSetItem across an Android Parcel as an int handle followed by seven of its values.
 * write registers each new instance in an IdentityCollection and emits its handle and fields,
 * while an instance already registered gets only its handle. read mirrors this: it takes the
 * handle, then either reuses the known instance or builds a new one and fills it in the same
 * order. The other MenuSetItem fields are not written, so an instance read back holds them at
 * their field initialisers, such as an empty itemName and parametersFlags 0.
 */
package com.ralderel.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;
import org.parceler.ParcelWrapper;
import org.parceler.IdentityCollection;

public class MenuSetItem$$Parcelable implements Parcelable, ParcelWrapper<MenuSetItem> {
    private MenuSetItem menuSetItem;

    @SuppressWarnings("UnusedDeclaration")
    public static final Parcelable.Creator<MenuSetItem$$Parcelable> CREATOR = new Parcelable.Creator<MenuSetItem$$Parcelable>() {
        @Override
        public MenuSetItem$$Parcelable createFromParcel(Parcel parcel) {
            // Each parcel gets a fresh IdentityCollection, so handles only mean something within one
            // parcel.
            return new MenuSetItem$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public MenuSetItem$$Parcelable[] newArray(int size) {
            return new MenuSetItem$$Parcelable[size];
        }
    };

    @Override
    public MenuSetItem getParcel() {
        return this.menuSetItem;
    }

    public MenuSetItem$$Parcelable(MenuSetItem menuSetItem) {
        this.menuSetItem = menuSetItem;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The same per-parcel scope holds on the writing side: every top-level write starts a new
        // IdentityCollection, so handle numbering begins afresh each time.
        write(this.menuSetItem, parcel, flags, new IdentityCollection());
    }

    public static void write(MenuSetItem menuSetItem, Parcel parcel, int flags, IdentityCollection identityMap) {
        // A result of -1 means this instance has no handle yet in this parcel, so the full record
        // follows the new handle.
        int handle = identityMap.getKey(menuSetItem);
        if (handle != -1) {
            parcel.writeInt(handle);
        } else {
            int newHandle = identityMap.put(menuSetItem);
            parcel.writeInt(newHandle);
            // Values go out in a fixed order that read must consume exactly: one int, five longs,
            // then the deleted flag as an int. Any change on one side shifts every later value on
            // the other.
            parcel.writeInt(menuSetItem.getInfWalletCategoryTypeId());
            parcel.writeLong(menuSetItem.getInfGameAccountId());
            parcel.writeLong(menuSetItem.getInfSurveyId());
            parcel.writeLong(menuSetItem.getInfSurveyLocationId());
            parcel.writeLong(menuSetItem.getInfLocationId());
            parcel.writeLong(menuSetItem.getInfBrandId());
            // The boolean travels as an int, 1 for true and 0 for false.
            parcel.writeInt(menuSetItem.isMenuSetItemIsDeleted() ? 1 : 0);
        }
    }

    public static MenuSetItem read(Parcel parcel, IdentityCollection identityMap) {
        int id = parcel.readInt();
        if (identityMap.containsKey(id)) {
            // A known handle still marked reserved belongs to an instance whose fields are not all
            // read yet, so the code stops with an exception rather than return it.
            if (identityMap.isReserved(id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (MenuSetItem) identityMap.get(id);
        } else {
            int reservedId = identityMap.reserve();
            MenuSetItem menuSetItem = new MenuSetItem();
            // The new instance is registered under a reserved id before any field is read, and
            // under the parcel's own handle only after all seven are set.
            identityMap.put(reservedId, menuSetItem);
            menuSetItem.setInfWalletCategoryTypeId(parcel.readInt());
            menuSetItem.setInfGameAccountId(parcel.readLong());
            menuSetItem.setInfSurveyId(parcel.readLong());
            menuSetItem.setInfSurveyLocationId(parcel.readLong());
            menuSetItem.setInfLocationId(parcel.readLong());
            menuSetItem.setInfBrandId(parcel.readLong());
            // Only exactly 1 reads as true, so 0 or any other int gives false.
            menuSetItem.setMenuSetItemIsDeleted(parcel.readInt() == 1);
            identityMap.put(id, menuSetItem);
            return menuSetItem;
        }
    }
}
