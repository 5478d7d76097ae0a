/*
 * Serializes a MenuSet, including its list of MenuSetItem objects, into an Android Parcel and back
 * using Parceler's IdentityCollection. The same identity map is passed to MenuSetItem$$Parcelable
 * for every element. An item instance that appears more than once in one pass is therefore written
 * in full once and then as its key, and read returns the one shared object. The write order is:
 * key, menuSetId, list size or -1, each item, then the deleted flag. read consumes exactly that
 * order.
 */
package com.ralderel.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class MenuSet$$Parcelable
    implements Parcelable, ParcelWrapper<MenuSet>
{

    public final static Parcelable.Creator<MenuSet$$Parcelable> CREATOR = new Parcelable.Creator<MenuSet$$Parcelable>() {


        public MenuSet$$Parcelable createFromParcel(Parcel parcel) {
            return new MenuSet$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public MenuSet$$Parcelable[] newArray(int size) {
            return new MenuSet$$Parcelable[size] ;
        }

    }
    ;
    private MenuSet menuSet$$0;


    public MenuSet$$Parcelable(MenuSet menuSet$$2) {
        menuSet$$0 = menuSet$$2;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(menuSet$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(MenuSet menuSet$$1, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(menuSet$$1);
        if (identity != (-1)) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(menuSet$$1));
            parcel.writeInt(menuSet$$1.getMenuSetId());
            // The items come from getMenuSetItems, so only non-deleted entries sorted by listOrder
            // are written. A -1 size stands for a null list.
            if (menuSet$$1.getMenuSetItems() == null) {
                parcel.writeInt((-1));
            } else {
                parcel.writeInt(menuSet$$1.getMenuSetItems().size());
                for (MenuSetItem menuSetItem$$1: menuSet$$1.getMenuSetItems()) {
                    MenuSetItem$$Parcelable.write(menuSetItem$$1, parcel, flags, identityMap);
                }
            }
            parcel.writeInt(menuSet$$1.isMenuSetIsDeleted() ? 1 : 0);
        }
    }

    public static MenuSet read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((MenuSet) identityMap.get(identity));
        }
        // A token is reserved and bound to the new set before its items are read. The parcel key
        // is mapped only after the deleted flag, once the set is complete.
        int token = identityMap.reserve();
        MenuSet menuSet$$1 = new MenuSet();
        identityMap.put(token, menuSet$$1);
        menuSet$$1.setMenuSetId(parcel.readInt());
        int menuSetItemsSize = parcel.readInt();
        ArrayList<MenuSetItem> menuSetItems_;
        // A negative size restores a null list. Otherwise exactly that many items are read; for
        // example, size 2 reads two MenuSetItem records in order.
        if (menuSetItemsSize < 0) {
            menuSetItems_ = null;
        } else {
            menuSetItems_ = new ArrayList<MenuSetItem>(menuSetItemsSize);
            for (int menuSetItemsIndex = 0 ; menuSetItemsIndex < menuSetItemsSize; menuSetItemsIndex ++) {
                menuSetItems_ .add(MenuSetItem$$Parcelable.read(parcel, identityMap));
            }
        }
        menuSet$$1.setMenuSetItems(menuSetItems_);
        menuSet$$1.setMenuSetIsDeleted((parcel.readInt()== 1));
        identityMap.put(identity, menuSet$$1);
        return menuSet$$1;
    }

    public MenuSet getParcel() {
        return menuSet$$0;
    }

}
