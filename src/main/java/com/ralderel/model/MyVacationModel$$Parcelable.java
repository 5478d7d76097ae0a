/*
 * Carries a MyVacationModel across an Android Parcel in a layout separate from the one
 * MyVacationModel writes for itself. Each nullable number and the Boolean are preceded by an int
 * marker, -1 for null and 1 for present, while strings go straight through writeString. The
 * markers differ from the byte flags MyVacationModel uses, so a parcel written by one cannot be
 * read by the other. The fields are package-private, so this class must stay in the same package
 * to reach them.
 */
package com.ralderel.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;
import org.parceler.ParcelWrapper;
import org.parceler.IdentityCollection;

/**
 * Wraps a MyVacationModel for Parcel transfer using an int handle followed by its fields. The
 * handle alone is written again when the same object appears again within one parcel.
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
        // Every top-level write gets its own IdentityCollection, so handles start afresh for each
        // parcel.
        write(this.myVacationModel, parcel, flags, new IdentityCollection());
    }

    public static void write(MyVacationModel myVacationModel, Parcel parcel, int flags, IdentityCollection identityMap) {
        int handle = identityMap.getKey(myVacationModel);
        if (handle != -1) {
            parcel.writeInt(handle);
        } else {
            int newHandle = identityMap.put(myVacationModel);
            parcel.writeInt(newHandle);
            // For example, a null id writes just -1, while an id of 42 writes 1 and then 42 as a
            // long.
            if (myVacationModel.id == null) { parcel.writeInt(-1); } else { parcel.writeInt(1); parcel.writeLong(myVacationModel.id); }
            if (myVacationModel.userId == null) { parcel.writeInt(-1); } else { parcel.writeInt(1); parcel.writeLong(myVacationModel.userId); }
            parcel.writeString(myVacationModel.insertDate);
            parcel.writeString(myVacationModel.startDate);
            parcel.writeString(myVacationModel.endDate);
            // type and daysCount are Byte, so each present value goes out through a single
            // writeByte.
            if (myVacationModel.type == null) { parcel.writeInt(-1); } else { parcel.writeInt(1); parcel.writeByte(myVacationModel.type); }
            parcel.writeString(myVacationModel.typeName);
            if (myVacationModel.daysCount == null) { parcel.writeInt(-1); } else { parcel.writeInt(1); parcel.writeByte(myVacationModel.daysCount); }
            // The Boolean uses two ints when present: the marker 1, then 1 for true or 0 for
            // false. A null writes only -1.
            if (myVacationModel.isReportedToCancel == null) { parcel.writeInt(-1); } else { parcel.writeInt(1); parcel.writeInt(myVacationModel.isReportedToCancel ? 1 : 0); }
        }
    }

    public static MyVacationModel read(Parcel parcel, IdentityCollection identityMap) {
        // A known handle returns the existing instance, or throws if that instance is still being
        // built. An unknown handle creates a MyVacationModel registered under both a reserved id
        // and the parcel handle, and reads its fields in write order.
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
            // readInt runs first, so a present value's marker is consumed before readLong takes
            // the value; a negative marker reads nothing more for this field.
            myVacationModel.id = parcel.readInt() < 0 ? null : Long.valueOf(parcel.readLong());
            myVacationModel.userId = parcel.readInt() < 0 ? null : Long.valueOf(parcel.readLong());
            myVacationModel.insertDate = parcel.readString();
            myVacationModel.startDate = parcel.readString();
            myVacationModel.endDate = parcel.readString();
            myVacationModel.type = parcel.readInt() < 0 ? null : Byte.valueOf(parcel.readByte());
            myVacationModel.typeName = parcel.readString();
            myVacationModel.daysCount = parcel.readInt() < 0 ? null : Byte.valueOf(parcel.readByte());
            // A present flag reads true only when the second int is exactly 1, so 0 gives false.
            myVacationModel.isReportedToCancel = parcel.readInt() < 0 ? null : Boolean.valueOf(parcel.readInt() == 1);
            // The parcel's own handle is mapped only after every field has been read.
            identityMap.put(id, myVacationModel);
            return myVacationModel;
        }
    }
}
