/*
 * A department row that ORMLite keeps in "Departments" keyed by id and that Gson parses from the
 * listed JSON keys. There are no setters, so values arrive only through those libraries.
 */
package com.ralderel.model;

import com.google.gson.annotations.SerializedName;

import com.j256.ormlite.field.DatabaseField;

import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "Departments")
public final class DepartmentDto {

    @DatabaseField(id = true, unique = true)
    @SerializedName("ID")
    private Integer id;

    @DatabaseField
    @SerializedName("Name")
    private String name;

    @DatabaseField
    @SerializedName("Barcode")
    private String barcode;

    @DatabaseField
    @SerializedName("IsDeleted")
    private Boolean isDeleted;

    public final String getBarcode() {
        return barcode;
    }

    public final Integer getId() {
        return id;
    }

    public final String getName() {
        return name;
    }

    /**
     * Boxed, so it can be null.
     */
    public final Boolean isDeleted() {
        return isDeleted;
    }
}
