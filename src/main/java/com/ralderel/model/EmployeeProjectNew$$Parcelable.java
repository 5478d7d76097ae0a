/*
 * Carries an EmployeeProjectNew through an Android Parcel. The constructor wraps an instance;
 * writeToParcel and CREATOR call the static write and read with a new IdentityCollection, which
 * numbers each instance so one already written is sent again only as its number. The two static
 * methods have to agree on the field order, since the parcel holds bare values.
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
 * Parcelable wrapper of EmployeeProjectNew (used by Employee$$Parcelable).
 * Parceler layout: the instance id (an earlier id or a null reference carries nothing more), then
 * the fields in the order write emits them.
 */
public class EmployeeProjectNew$$Parcelable implements Parcelable, ParcelWrapper<EmployeeProjectNew> {

    private final EmployeeProjectNew employeeProjectNew$$0;

    /**
     * A new IdentityCollection per parcel means numbering restarts for every createFromParcel
     * call.
     */
    public static final Creator<EmployeeProjectNew$$Parcelable> CREATOR = new Creator<EmployeeProjectNew$$Parcelable>() {
        @Override
        public EmployeeProjectNew$$Parcelable createFromParcel(Parcel parcel) {
            return new EmployeeProjectNew$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public EmployeeProjectNew$$Parcelable[] newArray(int size) {
            return new EmployeeProjectNew$$Parcelable[size];
        }
    };

    public EmployeeProjectNew$$Parcelable(EmployeeProjectNew employeeProjectNew) {
        employeeProjectNew$$0 = employeeProjectNew;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(employeeProjectNew$$0, parcel, flags, new IdentityCollection());
    }

    @Override
    public EmployeeProjectNew getParcel() {
        return employeeProjectNew$$0;
    }

    public static void write(EmployeeProjectNew employeeProjectNew, Parcel parcel, int flags, IdentityCollection identityMap) {
        // -1 means this instance has not been written yet. Any other value is the number it got
        // earlier, and that number alone stands in for it.
        int identity = identityMap.getKey(employeeProjectNew);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        // The newly assigned number leads the record. After it come id and employeeId as flag plus
        // value (-1 for null, 1 then the int), projectId as a bare int and role as a string; id 7,
        // employeeId 2, projectId 9 gives number, 1, 7, 1, 2, 9, role.
        parcel.writeInt(identityMap.put(employeeProjectNew));
        { Integer v = employeeProjectNew.getId(); if (v == null) { parcel.writeInt(-1); } else { parcel.writeInt(1); parcel.writeInt(v); } }
        { Integer v = employeeProjectNew.getEmployeeId(); if (v == null) { parcel.writeInt(-1); } else { parcel.writeInt(1); parcel.writeInt(v); } }
        { int v = employeeProjectNew.getProjectId(); parcel.writeInt(v); }
        { String v = employeeProjectNew.getRole(); parcel.writeString(v); }
    }

    public static EmployeeProjectNew read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (EmployeeProjectNew) identityMap.get(identity);
        }
        int reserved = identityMap.reserve();
        EmployeeProjectNew employeeProjectNew = new EmployeeProjectNew();
        identityMap.put(reserved, employeeProjectNew);
        // The flag is read first and the value only when the flag is not negative, matching the
        // layout write produced.
        employeeProjectNew.setId(parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt()));
        employeeProjectNew.setEmployeeId(parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt()));
        // No flag here, because projectId is a primitive that write sends directly.
        employeeProjectNew.setProjectId(parcel.readInt());
        employeeProjectNew.setRole(parcel.readString());
        // Registers the object under the number from the parcel as well, so later occurrences of
        // that number resolve to it.
        identityMap.put(identity, employeeProjectNew);
        return employeeProjectNew;
    }
}
