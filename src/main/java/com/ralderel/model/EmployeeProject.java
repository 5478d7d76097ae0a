/*
 * Holds one project an employee belongs to, mapped from JSON by Gson and also parcelable by hand.
 * writeToParcel writes id, name, employeeRole and logoGuid in that order. The Parcel constructor
 * reads them back in the same order, and CREATOR routes through that constructor. A field added to
 * one side must be added at the same position on the other.
 */
package com.ralderel.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class EmployeeProject implements Parcelable {
    public static final Creator<EmployeeProject> CREATOR = new Creator<EmployeeProject>() {
        @Override
        public EmployeeProject createFromParcel(Parcel in) {
            return new EmployeeProject(in);
        }

        @Override
        public EmployeeProject[] newArray(int size) {
            return new EmployeeProject[size];
        }
    };
    @SerializedName("Id")
    long id;
    @SerializedName("EmployeeRole")
    String employeeRole;
    @SerializedName("Name")
    String name;
    @SerializedName("LogoGuid")
    String logoGuid;

    //Constructor
    public EmployeeProject(long id, String employeeRole, String logoGuid) {
        // name is not a parameter here, so it stays null.
        this.id = id;
        this.employeeRole = employeeRole;
        this.logoGuid = logoGuid;
    }

    /**
     * Reads must match writeToParcel exactly: a long, then three strings in the order name,
     * employeeRole, logoGuid.
     */
    protected EmployeeProject(Parcel in) {
        id = in.readLong();
        name = in.readString();
        employeeRole = in.readString();
        logoGuid = in.readString();
    }

    /**
     * The Parceler wrapper's read uses this constructor and then fills the fields through the
     * setters.
     */
    public EmployeeProject() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getEmployeeRole() {
        return employeeRole;
    }

    public long getId() {
        return id;
    }

    public String getLogoGuid() {
        return logoGuid;
    }

    public String getName() {
        return name;
    }

    public void setEmployeeRole(String employeeRole) {
        this.employeeRole = employeeRole;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLogoGuid(String logoGuid) {
        this.logoGuid = logoGuid;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeString(employeeRole);
        dest.writeString(logoGuid);
    }
}
