/*
 * ORMLite maps these public fields to the table RedeemConfigPrize with id as the primary key, and
 * Gson reads and writes JSON under the same four names.
 */
package com.ralderel.model;

import com.google.gson.annotations.SerializedName;

import com.j256.ormlite.field.DatabaseField;

import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "RedeemConfigPrize")
public final class RedeemConfigPrize {

    @DatabaseField(id = true)
    @SerializedName("id")
    public long id;

    @DatabaseField
    @SerializedName("name")
    public String name;

    @DatabaseField
    @SerializedName("value")
    public int value;

    @DatabaseField
    @SerializedName("isDeleted")
    public boolean isDeleted;
}
