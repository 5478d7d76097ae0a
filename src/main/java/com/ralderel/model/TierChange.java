package com.ralderel.model;

import com.google.gson.annotations.SerializedName;

import fields.EventTypes;

import tables.Table;

@Table(tableName = "TierChange")
public final class TierChange extends DateObject {

    @EventTypes(id = true)
    @SerializedName("id")
    public long id;

    @EventTypes
    @SerializedName("message")
    public String message;

    @EventTypes
    @SerializedName("isMoveDown")
    public boolean isMoveDown;

    public String currencyCode;

    public String statusChangeDateUTC;

    public int points;
    public float value;

    /**
     * Returns 0; Reservation returns 2.
     */
    @Override
    public int getType() {
        return 0;
    }
}
