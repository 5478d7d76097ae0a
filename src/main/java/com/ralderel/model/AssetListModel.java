/*
 * Holds one asset entry that Gson parses from the JSON keys named in @SerializedName. It copies
 * itself through an Android Parcel with its own layout: the Parcel constructor reads fields back
 * in exactly the order writeToParcel writes them. Nullable wrappers get a marker byte ahead of
 * them. sectionType has no JSON key and is set through the int constructor or setSectionType.
 */
package com.ralderel.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AssetListModel implements Cloneable, Parcelable {
    @SerializedName("Manufacturer")
    String manufacturer;
    @SerializedName("Model")
    String model;
    @SerializedName("ImgageUrl")
    String imgageUrl;
    @SerializedName("Barcode")
    String barcode;
    @SerializedName("SerialNumber")
    String serialNumber;
    @SerializedName("BelongToLocationName")
    String belongToLocationName;
    @SerializedName("BelongToTechnicianName")
    String belongToTechnicianName;
    @SerializedName("IsBelongToMe")
    Boolean isBelongToMe;
    @SerializedName("AssignedToLocationName")
    String assignedToLocationName;
    @SerializedName("AssisgnedToTechnicianName")
    String assisgnedToTechnicianName;
    @SerializedName("AssignedToJobName")
    String assignedToJobName;
    @SerializedName("EquipmentStatus")
    Integer equipmentStatus;
    /**
     * A plain int, so it is 0 after the no-argument constructor.
     */
    int sectionType;

    public AssetListModel(int sectionType) {
        this.sectionType = sectionType;
    }

    public AssetListModel() {
    }

    /**
     * Any change of field order here must also be made in writeToParcel, or every later value is
     * read from the wrong slot.
     */
    protected AssetListModel(Parcel in) {
        manufacturer = in.readString();
        model = in.readString();
        imgageUrl = in.readString();
        barcode = in.readString();
        serialNumber = in.readString();
        belongToLocationName = in.readString();
        belongToTechnicianName = in.readString();
        byte tmpIsBelongToMe = in.readByte();
        // Byte 0 gives null, 1 gives true and anything else false, so the written 2 becomes false.
        isBelongToMe = tmpIsBelongToMe == 0 ? null : tmpIsBelongToMe == 1;
        assignedToLocationName = in.readString();
        assisgnedToTechnicianName = in.readString();
        assignedToJobName = in.readString();
        // A zero presence byte means no int follows; otherwise the next int is the status.
        if (in.readByte() == 0) {
            equipmentStatus = null;
        } else {
            equipmentStatus = in.readInt();
        }
        sectionType = in.readInt();
    }

    /**
     * Object.clone makes a shallow copy. That is enough here because every field is a String,
     * Boolean, Integer or int, and none of these can be changed in place.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(manufacturer);
        dest.writeString(model);
        dest.writeString(imgageUrl);
        dest.writeString(barcode);
        dest.writeString(serialNumber);
        dest.writeString(belongToLocationName);
        dest.writeString(belongToTechnicianName);
        // Puts the nullable flag in one byte: null to 0, true to 1, false to 2, matching the
        // decode in the Parcel constructor.
        dest.writeByte((byte) (isBelongToMe == null ? 0 : isBelongToMe ? 1 : 2));
        dest.writeString(assignedToLocationName);
        dest.writeString(assisgnedToTechnicianName);
        dest.writeString(assignedToJobName);
        // A presence byte comes first so a null status can be told apart from any real int value.
        if (equipmentStatus == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(equipmentStatus);
        }
        dest.writeInt(sectionType);
    }

    public String getAssignedToJobName() {
        return assignedToJobName;
    }

    public String getAssignedToLocationName() {
        return assignedToLocationName;
    }

    public String getAssisgnedToTechnicianName() {
        return assisgnedToTechnicianName;
    }

    public String getBarcode() {
        return barcode;
    }

    public String getBelongToLocationName() {
        return belongToLocationName;
    }

    public Boolean getBelongToMe() {
        return isBelongToMe;
    }

    public String getBelongToTechnicianName() {
        return belongToTechnicianName;
    }

    public Integer getEquipmentStatus() {
        return equipmentStatus;
    }

    public String getImgageUrl() {
        return imgageUrl;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getModel() {
        return model;
    }

    public int getSectionType() {
        return sectionType;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setBelongToMe(Boolean belongToMe) {
        isBelongToMe = belongToMe;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setSectionType(int sectionType) {
        this.sectionType = sectionType;
    }

    /**
     * The platform uses this to rebuild instances from this class's own layout. That layout
     * differs from the key-prefixed format of AssetListModel$$Parcelable, so a parcel must be read
     * back by the same path that wrote it.
     */
    public static final Creator<AssetListModel> CREATOR = new Creator<AssetListModel>() {
        @Override
        public AssetListModel createFromParcel(Parcel in) {
            return new AssetListModel(in);
        }

        @Override
        public AssetListModel[] newArray(int size) {
            return new AssetListModel[size];
        }
    };
}
