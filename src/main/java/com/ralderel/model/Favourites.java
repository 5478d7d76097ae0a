/*
 * Represents a favourite entry, stored in the ORMLite table "Favourites" and mapped to JSON by
 * Gson. Two constructors build a real entry or a section header. A header sets only sectionName
 * and isSection, leaving the int fields at 0 and the other strings null. isSection is kept only in
 * memory. toString prints every field, including isSection.
 */
package com.ralderel.model;

import com.google.gson.annotations.SerializedName;

import com.j256.ormlite.field.DatabaseField;

import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "Favourites")

public class Favourites {

    //fields
    @SerializedName("Id")
    @DatabaseField(generatedId = true)
    private int id;
    /**
     * generatedId lets ORMLite assign id on insert. The six-argument constructor leaves it at 0
     * until then.
     */
    @SerializedName("ElementId")
    @DatabaseField
    private int elementId;
    @SerializedName("SectionType")
    @DatabaseField
    private int sectionType;
    @SerializedName("SectionName")
    @DatabaseField
    private String sectionName;
    @SerializedName("ItemName")
    @DatabaseField
    private String itemName;
    @SerializedName("Description")
    @DatabaseField
    private String description;
    @SerializedName("ButtonFileGuid")
    @DatabaseField
    private String buttonFileGuid;

    private boolean isSection = false;

    public Favourites() {
    }

    /**
     * Covers every stored field except id, which comes from the database.
     */
    public Favourites(int elementId, int sectionType, String sectionName, String itemName, String description, String buttonFileGuid) {
        this.elementId = elementId;
        this.sectionType = sectionType;
        this.sectionName = sectionName;
        this.itemName = itemName;
        this.description = description;
        this.buttonFileGuid = buttonFileGuid;
    }

    /**
     * Builds a header marker. elementId, sectionType and id stay 0, and itemName, description and
     * buttonFileGuid stay null.
     */
    public Favourites(String sectionName, boolean isSection) {
        this.sectionName = sectionName;
        this.isSection = isSection;
    }

    public String getButtonFileGuid() {
        return buttonFileGuid;
    }

    public String getDescription() {
        return description;
    }

    public int getElementId() {
        return elementId;
    }

    public int getId() {
        return id;
    }

    public String getItemName() {
        return itemName;
    }

    public String getSectionName() {
        return sectionName;
    }

    public int getSectionType() {
        return sectionType;
    }

    public boolean isSection() {
        return isSection;
    }

    public void setButtonFileGuid(String buttonFileGuid) {
        this.buttonFileGuid = buttonFileGuid;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setElementId(int elementId) {
        this.elementId = elementId;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * The setter name differs from the getter isSection; code looking for a setSection method will
     * not find one.
     */
    public void setIsSection(boolean section) {
        isSection = section;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public void setSectionType(int sectionType) {
        this.sectionType = sectionType;
    }

    /**
     * Includes isSection, which is not stored, so a header and a loaded row can be told apart in
     * logs.
     */
    @Override
    public String toString() {
        return "Favourites{" +
                "id=" + id +
                ", elementId=" + elementId +
                ", sectionType=" + sectionType +
                ", sectionName='" + sectionName + '\'' +
                ", itemName='" + itemName + '\'' +
                ", description='" + description + '\'' +
                ", buttonFileGuid='" + buttonFileGuid + '\'' +
                ", isSection=" + isSection +
                '}';
    }
}
