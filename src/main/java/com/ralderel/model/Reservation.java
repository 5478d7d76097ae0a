package com.ralderel.model;

import com.google.gson.annotations.SerializedName;

import fields.EventTypes;

import tables.Table;

@Table(tableName = "Reservation")
public final class Reservation extends DateObject {

    @EventTypes(id = true)
    @SerializedName(value = "Id", alternate = "id")
    public long id;

    @EventTypes
    @SerializedName(value = "LocationName", alternate = "locationName")
    public String locationName;

    @EventTypes
    @SerializedName(value = "Message", alternate = "message")
    public String message;

    @EventTypes
    @SerializedName(value = "Status", alternate = "status")
    public int status;

    /**
     * Returns 2, where TierChange returns 0.
     */
    @Override
    public int getType() {
        return 2;
    }
}
