package com.ralderel.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Wraps a Brand for Parcel transport. write emits only an identity int and no fields. read
 * therefore returns a Brand with id 0, orderNo 0, locationsSize 0, and a null name and logo guid.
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

    public static void write(Brand brand$$1, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(brand$$1);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(brand$$1));
        }
    }

    public Brand getParcel() {
        return brand$$0;
    }

    /**
     * Reads exactly the one int that write produces. Anything appended to write must be read here
     * in the same order.
     */
    public static Brand read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((Brand) identityMap.get(identity));
        } else {
            Brand brand$$2 = new Brand();
            int identity0 = identityMap.reserve();
            identityMap.put(identity0, brand$$2);
            identityMap.put(identity, brand$$2);
            return brand$$2;
        }
    }

}
