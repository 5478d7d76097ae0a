/*
 * Maps an enrollment record both to the ORMLite table "Enrollment", with id as primary key, and to
 * JSON keys through Gson.
 */
package com.ralderel.model;

import com.google.gson.annotations.SerializedName;

import com.j256.ormlite.field.DatabaseField;

import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "Enrollment")
public final class Enrollment {
    @SerializedName("date")
    @DatabaseField
    public String date;
    /**
     * Private with no accessor; the Parcelable wrapper reaches it by reflection.
     */
    @SerializedName("id")
    @DatabaseField(id = true)
    private long id;
    @SerializedName("startingPoints")
    @DatabaseField
    public Integer startingPoints;
}
