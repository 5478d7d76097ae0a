/*
 * Lets an EmployeeLocation travel in an Android Parcel. writeToParcel and CREATOR pass the
 * instance to the static write and read, each with a fresh IdentityCollection that gives every
 * instance an integer key, so a repeated reference is written as its key alone. The parcel carries
 * values without names, so write and read must list the fields in the same order.
 */
package com.ralderel.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper of EmployeeLocation (used by Employee$$Parcelable).
 * Parceler layout: the instance id (an earlier id or a null reference carries nothing more), then
 * the fields in the order write emits them.
 */
public class EmployeeLocation$$Parcelable implements Parcelable, ParcelWrapper<EmployeeLocation> {

    private final EmployeeLocation employeeLocation$$0;

    /**
     * Each call starts a new IdentityCollection, so shared references are restored only within one
     * parcel.
     */
    public static final Creator<EmployeeLocation$$Parcelable> CREATOR = new Creator<EmployeeLocation$$Parcelable>() {
        @Override
        public EmployeeLocation$$Parcelable createFromParcel(Parcel parcel) {
            return new EmployeeLocation$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public EmployeeLocation$$Parcelable[] newArray(int size) {
            return new EmployeeLocation$$Parcelable[size];
        }
    };

    public EmployeeLocation$$Parcelable(EmployeeLocation employeeLocation) {
        employeeLocation$$0 = employeeLocation;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(employeeLocation$$0, parcel, flags, new IdentityCollection());
    }

    @Override
    public EmployeeLocation getParcel() {
        return employeeLocation$$0;
    }

    public static void write(EmployeeLocation employeeLocation, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey gives -1 for an instance not yet written; any other value means it is already in
        // this parcel, so only its key goes out.
        int identity = identityMap.getKey(employeeLocation);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        // put assigns the key and it is written first so read can register the object under it.
        // Each nullable Integer then goes out as a flag (-1 null, 1 present) plus the value: id 5,
        // employeeId null, locationId 3 gives key, 1, 5, -1, 3, then the role string.
        parcel.writeInt(identityMap.put(employeeLocation));
        { Integer v = employeeLocation.getId(); if (v == null) { parcel.writeInt(-1); } else { parcel.writeInt(1); parcel.writeInt(v); } }
        { Integer v = employeeLocation.getEmployeeId(); if (v == null) { parcel.writeInt(-1); } else { parcel.writeInt(1); parcel.writeInt(v); } }
        { int v = employeeLocation.getLocationId(); parcel.writeInt(v); }
        { String v = employeeLocation.getRoleName(); parcel.writeString(v); }
    }

    public static EmployeeLocation read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (EmployeeLocation) identityMap.get(identity);
        }
        int reserved = identityMap.reserve();
        EmployeeLocation employeeLocation = new EmployeeLocation();
        identityMap.put(reserved, employeeLocation);
        // Reads the flag and, only when it is not negative, the value; Java evaluates the two
        // readInt calls left to right.
        employeeLocation.setId(parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt()));
        employeeLocation.setEmployeeId(parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt()));
        employeeLocation.setLocationId(parcel.readInt());
        employeeLocation.setRoleName(parcel.readString());
        // Also stores the object under the key read from the parcel, so a later reference to that
        // key returns this same instance.
        identityMap.put(identity, employeeLocation);
        return employeeLocation;
    }
}
