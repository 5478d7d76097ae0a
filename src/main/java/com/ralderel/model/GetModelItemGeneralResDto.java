/*
 * Describes a model in two forms: as Gson-mapped JSON and as a row of the ORMLite table
 * "ModelsGeneral" keyed by the string modelId. Every field except modelGroupes is a database
 * column, so the group list exists only on objects built from JSON or from the constructor.
 * description is not a constructor parameter and is set only through setDescription.
 */
package com.ralderel.model;

import com.google.gson.annotations.SerializedName;
import com.ralderel.webservice.model.ingage.GetModelGroupResDto;

import com.j256.ormlite.field.DatabaseField;

import java.util.List;

import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "ModelsGeneral")
public final class GetModelItemGeneralResDto {
    @SerializedName("ModelID")
    @DatabaseField(id = true, unique = true)
    private String modelId;
    @SerializedName("ManufacturerID")
    @DatabaseField
    private String manufacturerId;
    @SerializedName("Manufacturer")
    @DatabaseField
    private String manufacturer;
    @SerializedName("Model")
    @DatabaseField
    private String model;
    @SerializedName("Description")
    @DatabaseField
    private String description;
    @SerializedName("ShortDescription")
    @DatabaseField
    private String shortDescription;
    @SerializedName("ModelGroupes")
    private List<GetModelGroupResDto> modelGroupes;
    @SerializedName("MainImageID")
    @DatabaseField
    private String mainImageId;
    @SerializedName("ModelType")
    @DatabaseField
    private int modelType;
    @SerializedName("ClientID")
    @DatabaseField
    private String clientId;
    @SerializedName("ClientName")
    @DatabaseField
    private String clientName;
    @SerializedName("ExternalModelID")
    @DatabaseField
    private Integer externalModelId;
    /**
     * Stored as an Integer, not a Boolean, and may be null.
     */
    @SerializedName("IsDeleted")
    @DatabaseField
    private Integer isDeleted;

    /**
     * modelGroupes is accepted as a raw List and assigned to the typed field without a check.
     * description is left null here.
     */
    public GetModelItemGeneralResDto(String modelId, String manufacturerId, String manufacturer, String model, String shortDescription, List modelGroupes, String mainImageId, int modelType, String clientId, String clientName, Integer externalModelId, Integer isDeleted) {
        this.modelId = modelId;
        this.manufacturerId = manufacturerId;
        this.manufacturer = manufacturer;
        this.model = model;
        this.shortDescription = shortDescription;
        this.modelGroupes = modelGroupes;
        this.mainImageId = mainImageId;
        this.modelType = modelType;
        this.clientId = clientId;
        this.clientName = clientName;
        this.externalModelId = externalModelId;
        this.isDeleted = isDeleted;
    }
    /**
     * The no-arg constructor lets ORMLite and Gson create instances before filling fields by
     * reflection.
     */
    public GetModelItemGeneralResDto() {

    }

    public String getClientId() {
        return this.clientId;
    }

    public String getClientName() {
        return this.clientName;
    }

    public String getDescription() {
        return this.description;
    }


    public Integer getExternalModelId() {
        return this.externalModelId;
    }

    public String getMainImageId() {
        return this.mainImageId;
    }

    public String getManufacturer() {
        return this.manufacturer;
    }

    public String getManufacturerId() {
        return this.manufacturerId;
    }

    public String getModel() {
        return this.model;
    }

    /**
     * Returns the held list itself as a raw List, so callers share it with this object.
     */
    public List getModelGroupes() {
        return this.modelGroupes;
    }

    public String getModelId() {
        return this.modelId;
    }

    public int getModelType() {
        return this.modelType;
    }

    public String getShortDescription() {
        return this.shortDescription;
    }

    public void setDescription(String description) {

        this.description = description;
    }

    /**
     * Returns the boxed Integer column, null when unset, not a boolean flag.
     */
    public Integer isDeleted() {
        return this.isDeleted;
    }
}
