/*
 * Moves a Maintenance through an Android Parcel with Parceler's IdentityCollection, which gives
 * each instance an int key for one pass so that a repeat is written as its key alone. write emits
 * the key and then four fields, and read must consume them in the same order: notification text,
 * start date, id, end date. The two Date fields go through Java serialization and come back cast
 * to Date.
 */
package com.ralderel.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Maintenance$$Parcelable
    implements Parcelable, ParcelWrapper<Maintenance>
{

    private Maintenance maintenance$$0;
    public final static Parcelable.Creator<Maintenance$$Parcelable> CREATOR = new Parcelable.Creator<Maintenance$$Parcelable>() {


        public Maintenance$$Parcelable createFromParcel(Parcel parcel) {
            return new Maintenance$$Parcelable(read(parcel, new IdentityCollection()));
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
        write(maintenance$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(Maintenance maintenance$$1, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(maintenance$$1);
        // A known instance is written as its earlier key only. A new one gets a fresh key from
        // put, followed by its fields.
        if (identity != (-1)) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(maintenance$$1));
            parcel.writeString(maintenance$$1.getNotificationText());
            parcel.writeSerializable(maintenance$$1.getStartDateUTC());
            parcel.writeLong(maintenance$$1.getId());
            parcel.writeSerializable(maintenance$$1.getEndDateUTC());
        }
    }

    public static Maintenance read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // A key already in the map returns the instance built earlier in this pass, unless it is
        // still reserved, meaning its own construction is in progress.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((Maintenance) identityMap.get(identity));
        }
        // Reserving a token before filling fields marks the object as under construction. The
        // object is mapped under the parcel's key only after every field is read.
        int token = identityMap.reserve();
        Maintenance maintenance$$1 = new Maintenance();
        identityMap.put(token, maintenance$$1);
        maintenance$$1.setNotificationText(parcel.readString());
        maintenance$$1.setStartDateUTC(((Date) parcel.readSerializable()));
        maintenance$$1.setId(parcel.readLong());
        maintenance$$1.setEndDateUTC(((Date) parcel.readSerializable()));
        identityMap.put(identity, maintenance$$1);
        return maintenance$$1;
    }

    public Maintenance getParcel() {
        return maintenance$$0;
    }

}
