/*
 * Holds one vacation record decoded by Gson and makes it Parcelable by hand. writeToParcel and the
 * Parcel constructor must walk the same nine fields in the same order. Each nullable number is
 * preceded by a flag byte, 1 for present and 0 for null, and the Boolean is stored in a single
 * byte with three states. The six-argument constructor fills only the start and end dates, type,
 * type name, day count and id, leaving userId, insertDate and isReportedToCancel null.
 */
package com.ralderel.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MyVacationModel implements Parcelable, Serializable {

    /**
     * Fields are package-private and boxed, so any of them can be null, and the wrapper class in
     * this package reads and writes them directly.
     */
    @SerializedName("Id")
    Long id;

    @SerializedName("UserId")
    Long userId;

    @SerializedName("InsertDate")
    String insertDate;

    @SerializedName("StartDate")
    String startDate;

    @SerializedName("EndDate")
    String endDate;

    /**
     * A Byte holds -128 to 127, so type and daysCount cannot carry larger values.
     */
    @SerializedName("Type")
    Byte type;

    @SerializedName("TypeName")
    String typeName;

    @SerializedName("DaysCount")
    Byte daysCount;

    @SerializedName("IsReportedToCancel")
    Boolean isReportedToCancel;

    public MyVacationModel(String startDate, String endDate, Byte type, String typeName, Byte daysCount, Long id) {
        this.startDate = startDate;
        this.endDate = endDate;
        this.type = type;
        this.typeName = typeName;
        this.daysCount = daysCount;
        this.id = id;
    }

    protected MyVacationModel(Parcel in) {
        // Reads mirror writeToParcel: a zero flag byte means null and no value follows, and any
        // other flag means the value comes next.
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        if (in.readByte() == 0) {
            userId = null;
        } else {
            userId = in.readLong();
        }
        insertDate = in.readString();
        startDate = in.readString();
        endDate = in.readString();
        if (in.readByte() == 0) {
            type = null;
        } else {
            type = in.readByte();
        }
        typeName = in.readString();
        if (in.readByte() == 0) {
            daysCount = null;
        } else {
            daysCount = in.readByte();
        }
        // For example, 0 reads as null, 1 as true and 2 as false; any other nonzero byte also
        // gives false.
        byte tmpIsReportedToCancel = in.readByte();
        isReportedToCancel = tmpIsReportedToCancel == 0 ? null : tmpIsReportedToCancel == 1;
    }

    public static final Creator<MyVacationModel> CREATOR = new Creator<MyVacationModel>() {
        @Override
        public MyVacationModel createFromParcel(Parcel in) {
            return new MyVacationModel(in);
        }

        @Override
        public MyVacationModel[] newArray(int size) {
            return new MyVacationModel[size];
        }
    };

    public Long getId() {
        return id;
    }

    public Long getUserId() {
        return userId;
    }

    public String getInsertDate() {
        return insertDate;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public Byte getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }

    public Byte getDaysCount() {
        return daysCount;
    }

    public Boolean getReportedToCancel() {
        return isReportedToCancel;
    }

    /**
     * The wrapper's read uses this constructor to create an empty instance, with every field null,
     * before filling it.
     */
    public MyVacationModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "MyVacationModel{" +
            "id=" + id +
            ", userId=" + userId +
            ", insertDate='" + insertDate + '\'' +
            ", startDate='" + startDate + '\'' +
            ", endDate='" + endDate + '\'' +
            ", type=" + type +
            ", typeName='" + typeName + '\'' +
            ", daysCount=" + daysCount +
            ", isReportedToCancel=" + isReportedToCancel +
            '}';
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        if (id == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            // Reached only when id is non-null, so unboxing it here cannot throw.
            parcel.writeLong(id);
        }
        if (userId == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeLong(userId);
        }
        parcel.writeString(insertDate);
        parcel.writeString(startDate);
        parcel.writeString(endDate);
        if (type == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeByte(type);
        }
        parcel.writeString(typeName);
        if (daysCount == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeByte(daysCount);
        }
        // Three states fit in one byte: null writes 0, true writes 1 and false writes 2, which is
        // what the Parcel constructor expects.
        parcel.writeByte((byte) (isReportedToCancel == null ? 0 : isReportedToCancel ? 1 : 2));
    }
}
