/*
 * Reservation record stored by ORMLite in the table Reservation with id as the key. Gson writes
 * the capitalised names such as Id and also accepts the lowercase alternates on input. getType
 * returns the constant 2, where TierChange returns 0.
 */
package com.ralderel.model;

import com.google.gson.annotations.SerializedName;

import com.j256.ormlite.field.DatabaseField;

import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "Reservation")
public final class Reservation extends DateObject {

    @DatabaseField(id = true)
    @SerializedName(value = "Id", alternate = "id")
    public long id;

    @DatabaseField
    @SerializedName(value = "LocationName", alternate = "locationName")
    public String locationName;

    @DatabaseField
    @SerializedName(value = "Message", alternate = "message")
    public String message;

    @DatabaseField
    @SerializedName(value = "Status", alternate = "status")
    public int status;

    @Override
    public int getType() {
        return 2;
    }
}
