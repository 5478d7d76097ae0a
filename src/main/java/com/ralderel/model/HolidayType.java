/*
 * Holiday type record filled from JSON by Gson under the keys Value, Name and DisplayName, and
 * copied through a Parcel by hand.
 */
package com.ralderel.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class HolidayType implements Parcelable {
    @SerializedName("Value")
    Byte value;
    @SerializedName("Name")
    String name;
    @SerializedName("DisplayName")
    String displayName;

    protected HolidayType(Parcel in) {
        // value is nullable, so a presence byte precedes it: 0 means null and nothing follows,
        // otherwise the next byte is the value. This order must match writeToParcel.
        if (in.readByte() == 0) {
            value = null;
        } else {
            value = in.readByte();
        }
        name = in.readString();
        displayName = in.readString();
    }

    public HolidayType() {
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getName() {
        return name;
    }

    public Byte getValue() {
        return value;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // For example, value 5 writes bytes 1 then 5, while null writes a single 0. The
        // constructor reads them back in this same order, followed by name and displayName.
        if (value == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeByte(value);
        }
        dest.writeString(name);
        dest.writeString(displayName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<HolidayType> CREATOR = new Creator<HolidayType>() {
        @Override
        public HolidayType createFromParcel(Parcel in) {
            return new HolidayType(in);
        }

        @Override
        public HolidayType[] newArray(int size) {
            return new HolidayType[size];
        }
    };

}
