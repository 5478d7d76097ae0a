/*
 * Writes an Employee, including its location, project and user-field lists, into an Android Parcel
 * and reads it back. write emits an identity key, then the scalar fields through the getters, then
 * each list as a size followed by its elements. The elements go through their own types' static
 * write, sharing identityMap so an element referenced twice is written once. read walks the same
 * sequence through the setters. The two methods form one format, so any field added, removed or
 * reordered in one must change in the other.
 */
package com.ralderel.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Employee$$Parcelable
    implements Parcelable, ParcelWrapper<Employee>
{

    /**
     * The wrapped Employee, returned by getParcel.
     */
    private Employee employee$$0;
    public final static Creator<Employee$$Parcelable> CREATOR = new Creator<Employee$$Parcelable>() {


        public Employee$$Parcelable createFromParcel(Parcel parcel) {
            return new Employee$$Parcelable(Employee$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public Employee$$Parcelable[] newArray(int size) {
            return new Employee$$Parcelable[size] ;
        }

    }
    ;

    public Employee$$Parcelable(Employee employee$$2) {
        employee$$0 = employee$$2;
    }

    public int describeContents() {
        return  0;
    }

    /**
     * A fresh IdentityCollection per call limits shared-reference detection to this one parcel.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        write(employee$$0, parcel, flags, new IdentityCollection());
    }

    /**
     * An Employee already seen is written as its key alone. Otherwise put assigns the key that is
     * written ahead of the fields.
     */
    public static void write(Employee employee$$1, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(employee$$1);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(employee$$1));
            parcel.writeString(employee$$1.getLastName());
            parcel.writeString(employee$$1.getRole());
            parcel.writeString(employee$$1.getTeams());
            parcel.writeString(employee$$1.getAvatarUrl());
            parcel.writeString(employee$$1.getFileGuid());
            parcel.writeString(employee$$1.getFullName());
            parcel.writeString(employee$$1.getMailAddress());
            parcel.writeInt(employee$$1.getEmployeeId());
            // A nullable Boolean is -1 for null, or 1 followed by 1 for true and 0 for false.
            // isFavourite below uses the same scheme.
            if (employee$$1.getSection() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(((employee$$1.getSection()).booleanValue()==true?1:0));
            }
            if (employee$$1.isFavourite() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(((employee$$1.isFavourite()).booleanValue()==true?1:0));
            }
            // isFromTeamInfo is a primitive boolean, so one int is enough with no null marker.
            parcel.writeInt(employee$$1.isFromTeamInfo()==true?1:0);
            parcel.writeString(employee$$1.getFirstName());
            parcel.writeString(employee$$1.getSkype());
            parcel.writeString(employee$$1.getPhoneNumber());
            // Each list is written as a size and then its elements. -1 stands for a null list, so
            // an empty list (size 0) and null stay distinct after the round trip.
            if (employee$$1.getEmployeeLocationList() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(employee$$1.getEmployeeLocationList().size());
                for (EmployeeLocation employeeLocationList$$2: employee$$1.getEmployeeLocationList()) {
                    EmployeeLocation$$Parcelable.write(employeeLocationList$$2, parcel, flags, identityMap);
                }
            }
            if (employee$$1.getEmployeeProjectList() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(employee$$1.getEmployeeProjectList().size());
                for (EmployeeProjectNew employeeProjectList$$0 : employee$$1.getEmployeeProjectList()) {
                    EmployeeProjectNew$$Parcelable.write(employeeProjectList$$0, parcel, flags, identityMap);
                }
            }
            if (employee$$1.getUserFieldList() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(employee$$1.getUserFieldList().size());
                for (UserFieldList userFieldList$$0 : employee$$1.getUserFieldList()) {
                    UserFieldList$$Parcelable.write(userFieldList$$0, parcel, flags, identityMap);
                }
            }
            // A nullable Long is written as -1 for null, or as 1 followed by the long.
            if (employee$$1.getGuestId() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeLong((employee$$1.getGuestId()).longValue());
            }
        }
    }

    public Employee getParcel() {
        return employee$$0;
    }

    /**
     * A key already in identityMap returns the earlier instance. A reserved key means that object
     * is still being filled, which is an instance loop, so it throws.
     */
    public static Employee read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((Employee) identityMap.get(identity));
        } else {
            Employee employee$$2 = new Employee();
            int identity0 = identityMap.reserve();
            // The empty Employee is registered under a reserved key before any field or nested
            // list is read, then under the parcel key at the end.
            identityMap.put(identity0, employee$$2);
            employee$$2.setLastName(parcel.readString());
            employee$$2.setRole(parcel.readString());
            employee$$2.setTeams(parcel.readString());
            employee$$2.setAvatarUrl(parcel.readString());
            employee$$2.setFileGuid(parcel.readString());
            employee$$2.setFullName(parcel.readString());
            employee$$2.setMailAddress(parcel.readString());
            employee$$2.setEmployeeId(parcel.readInt());
            // The second readInt runs only when the first is not negative, mirroring write: null
            // consumed one int and a value two. For example 1, 0 yields false.
            employee$$2.setSection(((((parcel.readInt())<0)?null:((((parcel.readInt())==1)?true:false)))));
            employee$$2.setFavourite(((((parcel.readInt())<0)?null:((((parcel.readInt())==1)?true:false)))));
            employee$$2.setFromTeamInfo((parcel.readInt()==1));
            employee$$2.setFirstName(parcel.readString());
            employee$$2.setSkype(parcel.readString());
            employee$$2.setPhoneNumber(parcel.readString());
            // A negative size gives a null list. Otherwise an ArrayList sized to the count is
            // filled by reading that many elements, and sharing identityMap makes repeated
            // elements resolve to one instance. The project and user-field lists below follow the
            // same steps.
            int employeeLocationSize = parcel.readInt();
            List<EmployeeLocation> employeeLocationList$$1;
            if (employeeLocationSize<0) {
                employeeLocationList$$1 = null;
            } else {
                employeeLocationList$$1 = new ArrayList<EmployeeLocation>(employeeLocationSize);
                for (int i = 0; (i)<(employeeLocationSize); i++) {
                    employeeLocationList$$1 .add(EmployeeLocation$$Parcelable.read(parcel, identityMap));
                }
            }
            employee$$2 .setEmployeeLocationList(employeeLocationList$$1);
            int employeeProjectSize = parcel.readInt();
            List<EmployeeProjectNew> employeeProjectList$$0;
            if (employeeProjectSize<0) {
                employeeProjectList$$0 = null;
            } else {
                employeeProjectList$$0 = new ArrayList<EmployeeProjectNew>(employeeProjectSize);
                for (int i = 0; (i)<(employeeProjectSize); i++) {
                    employeeProjectList$$0.add(EmployeeProjectNew$$Parcelable.read(parcel, identityMap));
                }
            }
            employee$$2.setEmployeeProjectList(employeeProjectList$$0);
            int userFieldSize = parcel.readInt();
            List<UserFieldList> userFieldList$$0;
            if (userFieldSize<0) {
                userFieldList$$0 = null;
            } else {
                userFieldList$$0 = new ArrayList<UserFieldList>(userFieldSize);
                for (int i$0 = 0; (i$0)<(userFieldSize); i$0++) {
                    userFieldList$$0.add(UserFieldList$$Parcelable.read(parcel, identityMap));
                }
            }
            employee$$2.setUserFieldList(userFieldList$$0);
            // The same pattern with a long: a negative marker yields null, and anything else is
            // followed by the long value.
            employee$$2.setGuestId(((((parcel.readInt())<0)?null:(parcel.readLong()))));
            identityMap.put(identity, employee$$2);
            return employee$$2;
        }
    }

}
