package com.ralderel.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;
import org.parceler.ParcelWrapper;
import org.parceler.IdentityCollection;

/**
 * Wraps a MyVacationModel for Parcel transfer using an int handle. The handle is reused when the
 * same object appears again within one parcel.
 */
public class MyVacationModel$$Parcelable implements Parcelable, ParcelWrapper<MyVacationModel> {
    private MyVacationModel myVacationModel;

    @SuppressWarnings("UnusedDeclaration")
    public static final Parcelable.Creator<MyVacationModel$$Parcelable> CREATOR = new Parcelable.Creator<MyVacationModel$$Parcelable>() {
        @Override
        public MyVacationModel$$Parcelable createFromParcel(Parcel parcel) {
            return new MyVacationModel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public MyVacationModel$$Parcelable[] newArray(int size) {
            return new MyVacationModel$$Parcelable[size];
        }
    };

    @Override
    public MyVacationModel getParcel() {
        return this.myVacationModel;
    }

    public MyVacationModel$$Parcelable(MyVacationModel myVacationModel) {
        this.myVacationModel = myVacationModel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(this.myVacationModel, parcel, flags, new IdentityCollection());
    }

    /**
     * getId returns -1 for an object not yet seen. A new handle is assigned in that case, so later
     * repeats write only that handle.
     */
    public static void write(MyVacationModel myVacationModel, Parcel parcel, int flags, IdentityCollection identityMap) {
        int handle = identityMap.getKey(myVacationModel);
        if (handle != -1) {
            parcel.writeInt(handle);
        } else {
            int newHandle = identityMap.put(myVacationModel);
            parcel.writeInt(newHandle);
        }
    }

    public static MyVacationModel read(Parcel parcel, IdentityCollection identityMap) {
        // A known handle returns the existing instance, or throws if that instance is still being
        // built. An unknown handle creates a MyVacationModel registered under both a reserved id
        // and the parcel handle.
        int id = parcel.readInt();
        if (identityMap.containsKey(id)) {
            if (identityMap.isReserved(id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (MyVacationModel) identityMap.get(id);
        } else {
            int reservedId = identityMap.reserve();
            MyVacationModel myVacationModel = new MyVacationModel();
            identityMap.put(reservedId, myVacationModel);

            identityMap.put(id, myVacationModel);
            return myVacationModel;
        }
    }
}
