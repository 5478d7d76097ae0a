package com.ralderel.model;

import android.os.Parcel;
import android.os.Parcelable;

import sk.a_2;
import sk.c_2;
import sk.d_2;

public class HolidayType$$Parcelable
    implements Parcelable, c_2<HolidayType>
{

    private HolidayType holidayType$$0;
    public final static Parcelable.Creator<HolidayType$$Parcelable> CREATOR = new Parcelable.Creator<HolidayType$$Parcelable>() {


        public HolidayType$$Parcelable createFromParcel(Parcel parcel) {
            return new HolidayType$$Parcelable(read(parcel, new a_2()));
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
        write(holidayType$$0, parcel, flags, new a_2());
    }

    /**
     * Only one int goes into the parcel here, whichever branch runs. No HolidayType field is
     * written, so read() returns an instance from the no-arg constructor with value, name and
     * displayName all null.
     */
    public static void write(HolidayType holidayType$$1, Parcel parcel, int flags, a_2 identityMap) {
        int identity = identityMap.c(holidayType$$1);
        if (identity != (-1)) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.e(holidayType$$1));
        }
    }

    public static HolidayType read(Parcel parcel, a_2 identityMap) {
        int identity = parcel.readInt();
        // When the leading int is already known to identityMap, no new instance is built: either
        // d_2 is thrown or the instance held by identityMap is returned.
        if (identityMap.a(identity)) {
            if (identityMap.d(identity)) {
                throw new d_2("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((HolidayType) identityMap.b(identity));
        }
        int token = identityMap.g();
        HolidayType holidayType$$1 = new HolidayType();
        identityMap.f(token, holidayType$$1);
        identityMap.f(identity, holidayType$$1);
        return holidayType$$1;
    }

    public HolidayType getParcel() {
        return holidayType$$0;
    }

}
