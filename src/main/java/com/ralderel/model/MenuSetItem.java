/*
 * Holds one menu entry decoded by Gson, whose @SerializedName keys map the JSON names onto the
 * fields. Most fields are public and read directly. The six INF ids and the deleted flag are
 * private and reached through getters and setters, which the Parcel wrapper in this package uses.
 * getFilename derives a document name from documentTemplateId only when the content type is one of
 * two values, and toString prints most of the fields.
 */
package com.ralderel.model;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Java serialization of an instance also needs every non-transient field value, including the
 * elements of appComponentSections and favourites, to be serializable.
 */
public final class MenuSetItem implements Serializable {

    @SerializedName("ListOrder")
    public int listOrder;

    /**
     * Starts as an empty string rather than null, so code reading it before any value is set sees
     * "".
     */
    @SerializedName("ItemName")
    public String itemName = "";

    @SerializedName("Item")
    public String item;

    @SerializedName("DocumentTemplateContent")
    public String documentTemplateContent;

    @SerializedName("ButtonFileGuid")
    public String buttonFileGuid;

    /**
     * getIsFile compares this against 6 and 0 to decide whether getFilename returns a name or
     * null.
     */
    @SerializedName("DocumentTemplateContentType")
    public int documentTemplateContentType;

    /**
     * Appended as is by getFilename. An unset id of 0 still yields a name when the content type
     * matches.
     */
    @SerializedName("DocumentTemplateId")
    public int documentTemplateId;

    @SerializedName("DocumentTemplateExtension")
    public String documentTemplateExtension;

    @SerializedName("ChildMenuSetId")
    public int childMenuSetId;

    /**
     * An int, unlike the other five INF ids, which are long; the Parcel wrapper writes it with
     * writeInt to match.
     */
    @SerializedName("INFWalletCategoryTypeId")
    private int infWalletCategoryTypeId;

    @SerializedName("INFBrandId")
    private long infBrandId;

    @SerializedName("PrizeCategoryId")
    public long prizeCategoryId;

    @SerializedName("INFSurveyId")
    private long infSurveyId;

    @SerializedName("INFSurveyLocationId")
    private long infSurveyLocationId;

    @SerializedName("INFLocationId")
    private long infLocationId;

    /**
     * A boxed Long, so an absent NewsGroupId stays null rather than becoming 0.
     */
    @SerializedName("NewsGroupId")
    public Long newsGroupId;

    @SerializedName("INFGameAccountId")
    private long infGameAccountId;

    @SerializedName("ListVisualizationType")
    public int listVisualizationType;

    @SerializedName("GameType")
    public int gameType;

    @SerializedName("FileGuid")
    public String fileGuid;

    @SerializedName("RollItemsNumber")
    public int rollItemsNumber;

    @SerializedName("IsActive")
    public boolean isActive;

    @SerializedName("backgroundAnimationGuid")
    public String backgroundAnimationGuid;

    @SerializedName("backgroundImageGuid")
    public String backgroundImageGuid;

    @SerializedName("headerImageGuid")
    public String headerImageGuid;

    /**
     * When the groupIds key is absent, the list from Collections.emptyList() is kept instead of
     * null.
     */
    @SerializedName("groupIds")
    public List<Integer> groupIds = Collections.emptyList();

    /**
     * Boxed like visibilityType, so null here means no value was given.
     */
    @SerializedName("detailedViewVisualizationType")
    public Integer detailedViewVisualizationType;

    /**
     * Private, with the is-style getter isMenuSetItemIsDeleted. The Parcel wrapper carries it as
     * an int.
     */
    @SerializedName("MenuSetItemIsDeleted")
    private boolean isMenuSetItemIsDeleted;

    @SerializedName("visibilityType")
    public Integer visibilityType;

    /**
     * Boxed but starting at 0, so it is null only if null is assigned.
     */
    @SerializedName("parametersFlags")
    public Integer parametersFlags = 0;

    public List<AppComponentSection> appComponentSections;

    /**
     * Starts as an empty map, so it is non-null until another value is assigned.
     */
    @SerializedName("Favourites")
    public HashMap<String, ArrayList<Boolean>> favourites = new HashMap<>();

    /**
     * Gives a file name only for file content types. For example, documentTemplateId 42 gives
     * "ralderel_document_42". The name has no extension, since documentTemplateExtension is kept
     * separately. Otherwise returns null, so callers must check.
     */
    public String getFilename() {
        // For example, content type 3 with id 42 returns null, while type 0 or 6 with id 42
        // returns the name.
        if (getIsFile()) {
            return "ralderel_document_" + documentTemplateId;
        }

        return null;
    }

    private boolean getIsFile() {
        // Only two content type values, 6 and 0, count as files; every other value, negatives
        // included, does not.
        return documentTemplateContentType == 6 || documentTemplateContentType == 0;
    }

    public int getInfWalletCategoryTypeId() {
        return infWalletCategoryTypeId;
    }

    public void setInfWalletCategoryTypeId(int infWalletCategoryTypeId) {
        this.infWalletCategoryTypeId = infWalletCategoryTypeId;
    }

    public long getInfBrandId() {
        return infBrandId;
    }

    public void setInfBrandId(long infBrandId) {
        this.infBrandId = infBrandId;
    }

    public long getInfGameAccountId() {
        return infGameAccountId;
    }

    public void setInfGameAccountId(long infGameAccountId) {
        this.infGameAccountId = infGameAccountId;
    }

    public long getInfSurveyId() {
        return infSurveyId;
    }

    public void setInfSurveyId(long infSurveyId) {
        this.infSurveyId = infSurveyId;
    }

    public long getInfSurveyLocationId() {
        return infSurveyLocationId;
    }

    public void setInfSurveyLocationId(long infSurveyLocationId) {
        this.infSurveyLocationId = infSurveyLocationId;
    }

    public long getInfLocationId() {
        return infLocationId;
    }

    public void setInfLocationId(long infLocationId) {
        this.infLocationId = infLocationId;
    }

    public boolean isMenuSetItemIsDeleted() {
        return isMenuSetItemIsDeleted;
    }

    public void setMenuSetItemIsDeleted(boolean menuSetItemIsDeleted) {
        isMenuSetItemIsDeleted = menuSetItemIsDeleted;
    }

    @Override
    public String toString() {
        // Leaves out groupIds, appComponentSections, detailedViewVisualizationType, visibilityType
        // and parametersFlags, so those never appear in the printed text.
        return "MenuSetItem{" + "menuSetItemIsDeleted=" + isMenuSetItemIsDeleted + ", listOrder=" + listOrder +
            ", item='" + item + '\'' + ", itemName='" + itemName + '\'' + ", documentTemplateContent='" +
            documentTemplateContent + '\'' + ", buttonFileGuid='" + buttonFileGuid + '\'' +
            ", documentTemplateContentType=" + documentTemplateContentType + ", documentTemplateId=" +
            documentTemplateId + ", documentTemplateExtension='" + documentTemplateExtension + '\'' +
            ", childMenuSetId=" + childMenuSetId + ", iNFWalletCategoryTypeId=" + infWalletCategoryTypeId +
            ", iNFBrandId=" + infBrandId + ", prizeCategoryId=" + prizeCategoryId + ", INFSurveyId=" + infSurveyId +
            ", INFSurveyLocationId=" + infSurveyLocationId + ", INFLocationId=" + infLocationId + ", newsGroupId=" +
            newsGroupId + ", INFGameAccountId=" + infGameAccountId + ", listVisualizationType=" + listVisualizationType +
            ", gameType=" + gameType + ", fileGuid='" + fileGuid + '\'' + ", rollItemsNumber=" + rollItemsNumber +
            ", isActive=" + isActive + ", backgroundAnimationGuid='" + backgroundAnimationGuid + '\'' +
            ", backgroundImageGuid='" + backgroundImageGuid + '\'' + ", headerImageGuid='" + headerImageGuid + '\'' +
            ", favourites=" + favourites + '}';
    }

    /**
     * The Parcel wrapper's read creates instances through this constructor, so the field
     * initialisers above run before any value is set.
     */
    public MenuSetItem() {
    }
}
