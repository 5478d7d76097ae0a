/*
 * Carries a DepartmentDto through an Android Parcel using identity keys alone. write emits only
 * the key, and read builds a new DepartmentDto whose id, name, barcode and isDeleted all stay
 * null, since no field is written. A repeated reference within one parcel still returns the same
 * rebuilt instance.
 */
package com.ralderel.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class DepartmentDto$$Parcelable
    implements Parcelable, ParcelWrapper<DepartmentDto>
{

    private DepartmentDto departmentDto$$0;
    public final static Creator<DepartmentDto$$Parcelable> CREATOR = new Creator<DepartmentDto$$Parcelable>() {


        public DepartmentDto$$Parcelable createFromParcel(Parcel parcel) {
            return new DepartmentDto$$Parcelable(DepartmentDto$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public DepartmentDto$$Parcelable[] newArray(int size) {
            return new DepartmentDto$$Parcelable[size] ;
        }

    }
    ;

    public DepartmentDto$$Parcelable(DepartmentDto departmentDto$$2) {
        departmentDto$$0 = departmentDto$$2;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(departmentDto$$0, parcel, flags, new IdentityCollection());
    }

    /**
     * A first occurrence writes the key assigned by put, and a repeat writes the existing key, so
     * each reference costs exactly one int.
     */
    public static void write(DepartmentDto departmentDto$$1, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(departmentDto$$1);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(departmentDto$$1));
        }
    }

    public DepartmentDto getParcel() {
        return departmentDto$$0;
    }

    public static DepartmentDto read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // An earlier key maps to the instance already created. A key still reserved signals a
        // construction loop and throws.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((DepartmentDto) identityMap.get(identity));
        } else {
            DepartmentDto departmentDto$$2 = new DepartmentDto();
            int identity0 = identityMap.reserve();
            // The instance is stored under the reserved key and then under the parcel's key with
            // nothing read in between, because no field data follows the key.
            identityMap.put(identity0, departmentDto$$2);
            identityMap.put(identity, departmentDto$$2);
            return departmentDto$$2;
        }
    }

}
