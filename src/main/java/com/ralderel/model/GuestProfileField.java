package com.ralderel.model;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * One profile field the loyalty program shows (Configuration "loyaltyGuestColumns"): its type number (matched against the form views' tags), name, whether it is required and its input type (guiType).
 */
@DatabaseTable(tableName = "GuestProfileField")
public class GuestProfileField {

    @DatabaseField(generatedId = true)
    private Integer dbId;

    @DatabaseField
    @SerializedName("type")
    private Integer type;

    @DatabaseField
    @SerializedName("name")
    private String name;

    @DatabaseField
    @SerializedName("isRequired")
    private boolean isRequired;

    @DatabaseField
    @SerializedName("guiType")
    private int guiType;

    @DatabaseField
    @SerializedName("isVisibleInRegistration")
    private Boolean isVisibleInRegistration;

    /** Whether the registration form shows this field; null when the server did not say. */
    public Boolean getIsVisibleInRegistration() {
        return isVisibleInRegistration;
    }

    public void setIsVisibleInRegistration(Boolean isVisibleInRegistration) {
        this.isVisibleInRegistration = isVisibleInRegistration;
    }

    public Integer getDbId() {
        return dbId;
    }

    public void setDbId(Integer dbId) {
        this.dbId = dbId;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isRequired() {
        return isRequired;
    }

    public void setRequired(boolean isRequired) {
        this.isRequired = isRequired;
    }

    public int getGuiType() {
        return guiType;
    }

    public void setGuiType(int guiType) {
        this.guiType = guiType;
    }


}
