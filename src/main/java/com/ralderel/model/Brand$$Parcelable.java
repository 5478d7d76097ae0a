package com.ralderel.model;

import android.os.Parcel;
import android.os.Parcelable;

import sk.a_2;
import sk.c_2;
import sk.d_2;

/**
 * Wraps a Brand for Parcel transport. write emits only an identity int and no fields. read
 * therefore returns a Brand with id 0, orderNo 0, locationsSize 0, and a null name and logo guid.
 */
public class Brand$$Parcelable
    implements Parcelable, c_2<Brand>
{

    private Brand brand$$0;
    public final static Creator<Brand$$Parcelable> CREATOR = new Creator<Brand$$Parcelable>() {


        public Brand$$Parcelable createFromParcel(Parcel parcel) {
            return new Brand$$Parcelable(Brand$$Parcelable.read(parcel, new a_2()));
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
        write(brand$$0, parcel, flags, new a_2());
    }

    public static void write(Brand brand$$1, Parcel parcel, int flags, a_2 identityMap) {
        int identity = identityMap.c(brand$$1);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.e(brand$$1));
        }
    }

    public Brand getParcel() {
        return brand$$0;
    }

    /**
     * Reads exactly the one int that write produces. Anything appended to write must be read here
     * in the same order.
     */
    public static Brand read(Parcel parcel, a_2 identityMap) {
        int identity = parcel.readInt();
        if (identityMap.a(identity)) {
            if (identityMap.d(identity)) {
                throw new d_2("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((Brand) identityMap.b(identity));
        } else {
            Brand brand$$2 = new Brand();
            int identity0 = identityMap.g();
            identityMap.f(identity0, brand$$2);
            identityMap.f(identity, brand$$2);
            return brand$$2;
        }
    }

}
