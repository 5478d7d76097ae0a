/*
 * Copies a Brand into and out of an Android Parcel by reading and writing its public fields
 * directly, without accessors. Each top-level writeToParcel or createFromParcel call starts its
 * own IdentityCollection, so repeated references are shared only within one parcel. All six fields
 * are carried, including locationsSize, which the database does not store.
 */
package com.ralderel.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Wraps a Brand for Parcel transport: the identity int (an earlier id or a null reference carries
 * nothing more), then the fields in the order write emits them.
 */
public class Brand$$Parcelable
    implements Parcelable, ParcelWrapper<Brand>
{

    private Brand brand$$0;
    public final static Creator<Brand$$Parcelable> CREATOR = new Creator<Brand$$Parcelable>() {


        public Brand$$Parcelable createFromParcel(Parcel parcel) {
            return new Brand$$Parcelable(Brand$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public Brand$$Parcelable[] newArray(int size) {
            return new Brand$$Parcelable[size] ;
        }

    }
    ;

    public Brand$$Parcelable(Brand brand$$2) {
        brand$$0 = brand$$2;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(brand$$0, parcel, flags, new IdentityCollection());
    }

    /**
     * getKey gives -1 for an instance not yet written. put then assigns the key that goes ahead of
     * the fields, and a repeat write emits that key alone.
     */
    public static void write(Brand brand$$1, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(brand$$1);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(brand$$1));
            // id goes as a long, and orderNo and locationsSize as ints. read must use the matching
            // readLong and readInt calls in this same order.
            parcel.writeLong(brand$$1.id);
            parcel.writeString(brand$$1.name);
            parcel.writeInt(brand$$1.orderNo);
            parcel.writeString(brand$$1.brandLogoFileGuid);
            parcel.writeString(brand$$1.fontColor);
            parcel.writeInt(brand$$1.locationsSize);
        }
    }

    public Brand getParcel() {
        return brand$$0;
    }

    /**
     * Reads what write produces, in the same order.
     */
    public static Brand read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A key that is still reserved belongs to a Brand whose fields are still being read.
            // Returning it would hand out a half-built object, so the loop is raised as an
            // exception.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((Brand) identityMap.get(identity));
        } else {
            Brand brand$$2 = new Brand();
            int identity0 = identityMap.reserve();
            // Stored under a freshly reserved key before any field is read, then under the
            // parcel's key once complete.
            identityMap.put(identity0, brand$$2);
            brand$$2.id = parcel.readLong();
            brand$$2.name = parcel.readString();
            brand$$2.orderNo = parcel.readInt();
            brand$$2.brandLogoFileGuid = parcel.readString();
            brand$$2.fontColor = parcel.readString();
            brand$$2.locationsSize = parcel.readInt();
            identityMap.put(identity, brand$$2);
            return brand$$2;
        }
    }

}
