/*
 * id, message and isMoveDown are ORMLite columns in the table TierChange. currencyCode,
 * statusChangeDateUTC, points and value carry no DatabaseField, so they are not stored, though
 * Gson still maps them by their field names.
 */
package com.ralderel.model;

import com.google.gson.annotations.SerializedName;

import com.j256.ormlite.field.DatabaseField;

import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "TierChange")
public final class TierChange extends DateObject {

    @DatabaseField(id = true)
    @SerializedName("id")
    public long id;

    @DatabaseField
    @SerializedName("message")
    public String message;

    @DatabaseField
    @SerializedName("isMoveDown")
    public boolean isMoveDown;

    public String currencyCode;

    public String statusChangeDateUTC;

    public int points;
    public float value;

    @Override
    public int getType() {
        return 0;
    }
}
