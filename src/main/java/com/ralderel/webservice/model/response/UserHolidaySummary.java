/*
 * Carries a user's five holiday counts, all, used, toUse, planned and toPlan, each a nullable
 * Integer that Gson fills from the JSON key in its annotation. The class also parcels itself:
 * writeToParcel writes each count in that fixed order as a byte 0 for null, or a byte 1 followed
 * by the int. The Parcel constructor, reached through CREATOR, reads the same sequence back.
 */
package com.ralderel.webservice.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class UserHolidaySummary implements Parcelable {

    @SerializedName("All")
    Integer all;

    @SerializedName("Used")
    Integer used;

    @SerializedName("ToUse")
    Integer toUse;

    @SerializedName("Planned")
    Integer planned;

    @SerializedName("ToPlan")
    Integer toPlan;

    public Integer getAll() {
        return all;
    }

    public Integer getPlanned() {
        return planned;
    }

    public Integer getToPlan() {
        return toPlan;
    }

    public Integer getToUse() {
        return toUse;
    }

    public Integer getUsed() {
        return used;
    }

    /**
     * Android's readParcelable locates this field by the class name that writeParcelable stored,
     * which is how LbpulseHolidaysResponse$$Parcelable reads the summary back.
     */
    public static final Creator<UserHolidaySummary> CREATOR = new Creator<UserHolidaySummary>() {
        @Override
        public UserHolidaySummary createFromParcel(Parcel in) {
            return new UserHolidaySummary(in);
        }

        @Override
        public UserHolidaySummary[] newArray(int size) {
            return new UserHolidaySummary[size];
        }
    };

    protected UserHolidaySummary(Parcel in) {
        // The marker byte decides whether an int follows. The reads must mirror writeToParcel, or
        // every later count shifts; for example, a null all followed by used = 3 is written as
        // byte 0, byte 1, then 3.
        if (in.readByte() == 0) {
            all = null;
        } else {
            all = in.readInt();
        }
        if (in.readByte() == 0) {
            used = null;
        } else {
            used = in.readInt();
        }
        if (in.readByte() == 0) {
            toUse = null;
        } else {
            toUse = in.readInt();
        }
        if (in.readByte() == 0) {
            planned = null;
        } else {
            planned = in.readInt();
        }
        if (in.readByte() == 0) {
            toPlan = null;
        } else {
            toPlan = in.readInt();
        }
    }

    /**
     * UserHolidaySummary$$Parcelable.read uses this constructor to create an empty instance and
     * then assigns the count fields directly.
     */
    public UserHolidaySummary(){

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (all == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(all);
        }
        if (used == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(used);
        }
        if (toUse == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(toUse);
        }
        if (planned == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(planned);
        }
        if (toPlan == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(toPlan);
        }
    }
}
