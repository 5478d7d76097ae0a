/*
 * Wraps a HolidayType so it can travel in an Android Parcel using Parceler's IdentityCollection,
 * which maps each instance to an int key for one write or read pass. writeToParcel and
 * createFromParcel each start a fresh IdentityCollection and hand it to the static write and read,
 * which other wrappers can call with a shared map instead. Only the identity key is written, and
 * none of HolidayType's fields enter the parcel. read therefore yields a new instance built with
 * the no-argument constructor.
 */
package com.ralderel.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class HolidayType$$Parcelable
    implements Parcelable, ParcelWrapper<HolidayType>
{

    /**
     * The wrapped instance, returned unchanged by getParcel and written by writeToParcel.
     */
    private HolidayType holidayType$$0;
    public final static Parcelable.Creator<HolidayType$$Parcelable> CREATOR = new Parcelable.Creator<HolidayType$$Parcelable>() {


        public HolidayType$$Parcelable createFromParcel(Parcel parcel) {
            return new HolidayType$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public HolidayType$$Parcelable[] newArray(int size) {
            return new HolidayType$$Parcelable[size] ;
        }

    }
    ;


    public HolidayType$$Parcelable(HolidayType holidayType$$2) {
        holidayType$$0 = holidayType$$2;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(holidayType$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(HolidayType holidayType$$1, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(holidayType$$1);
        // getKey gives -1 for an instance not yet seen in this pass. In that case put registers it
        // and returns the new key, which is written instead.
        if (identity != (-1)) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(holidayType$$1));
        }
    }

    public static HolidayType read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // When the leading int is already known to identityMap, no new instance is built: either
        // ParcelerRuntimeException is thrown or the instance held by identityMap is returned.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((HolidayType) identityMap.get(identity));
        }
        // A reserved token marks the instance as under construction, so the isReserved check above
        // throws rather than loops if it is reached again. The key read from the parcel then maps
        // to the finished object.
        int token = identityMap.reserve();
        HolidayType holidayType$$1 = new HolidayType();
        identityMap.put(token, holidayType$$1);
        identityMap.put(identity, holidayType$$1);
        return holidayType$$1;
    }

    public HolidayType getParcel() {
        return holidayType$$0;
    }

}
