/*
 * Maps a facility both to the ORMLite table "Facilities", keyed by an Integer id, and to JSON
 * through Gson. The class declares getters only, so its fields are filled by those libraries
 * rather than by its own methods.
 */
package com.ralderel.model;

import com.google.gson.annotations.SerializedName;

import com.j256.ormlite.field.DatabaseField;

import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "Facilities")
public final class Facilities {
    @SerializedName("ID")
    @DatabaseField(id = true, unique = true)
    private Integer id;
    @SerializedName("IsDeleted")
    @DatabaseField
    private Boolean isDeleted;
    @SerializedName("Name")
    @DatabaseField
    private String name;
    @SerializedName("OrderNo")
    @DatabaseField
    private Integer orderNo;

    public final Integer getId() {
        return id;
    }

    public final String getName() {
        return name;
    }

    public final Integer getOrderNo() {
        return orderNo;
    }

    /**
     * Returns a boxed Boolean, which is null when the flag was never set.
     */
    public final Boolean isDeleted() {
        return isDeleted;
    }
}
