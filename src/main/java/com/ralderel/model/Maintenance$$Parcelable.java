package com.ralderel.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import sk.a_2;
import sk.c_2;
import sk.d_2;

public class Maintenance$$Parcelable
    implements Parcelable, c_2<Maintenance>
{

    private Maintenance maintenance$$0;
    public final static Parcelable.Creator<Maintenance$$Parcelable> CREATOR = new Parcelable.Creator<Maintenance$$Parcelable>() {


        public Maintenance$$Parcelable createFromParcel(Parcel parcel) {
            return new Maintenance$$Parcelable(read(parcel, new a_2()));
        }

        public Maintenance$$Parcelable[] newArray(int size) {
            return new Maintenance$$Parcelable[size] ;
        }

    }
    ;


    public Maintenance$$Parcelable(Maintenance maintenance$$2) {
        maintenance$$0 = maintenance$$2;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(maintenance$$0, parcel, flags, new a_2());
    }

    /**
     * The parcel carries no field names, so this order (notificationText, startDateUTC, id,
     * endDateUTC) must match read() exactly.
     */
    public static void write(Maintenance maintenance$$1, Parcel parcel, int flags, a_2 identityMap) {
        int identity = identityMap.c(maintenance$$1);
        if (identity != (-1)) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.e(maintenance$$1));
            parcel.writeString(maintenance$$1.getNotificationText());
            // Dates go through writeSerializable, which also accepts null, so read() may pass null
            // to the date setters.
            parcel.writeSerializable(maintenance$$1.getStartDateUTC());
            parcel.writeLong(maintenance$$1.getId());
            parcel.writeSerializable(maintenance$$1.getEndDateUTC());
        }
    }

    public static Maintenance read(Parcel parcel, a_2 identityMap) {
        int identity = parcel.readInt();
        // If the leading int is already known to identityMap, no fields follow in the parcel and
        // none are read.
        if (identityMap.a(identity)) {
            if (identityMap.d(identity)) {
                throw new d_2("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((Maintenance) identityMap.b(identity));
        }
        int token = identityMap.g();
        Maintenance maintenance$$1 = new Maintenance();
        identityMap.f(token, maintenance$$1);
        maintenance$$1.setNotificationText(parcel.readString());
        maintenance$$1.setStartDateUTC(((Date) parcel.readSerializable()));
        // This readLong keeps the parcel position in step with write(), whatever setId does with
        // the value.
        maintenance$$1.setId(parcel.readLong());
        maintenance$$1.setEndDateUTC(((Date) parcel.readSerializable()));
        identityMap.f(identity, maintenance$$1);
        return maintenance$$1;
    }

    public Maintenance getParcel() {
        return maintenance$$0;
    }

}
