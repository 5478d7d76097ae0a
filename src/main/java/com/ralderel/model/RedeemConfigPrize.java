package com.ralderel.model;

import com.google.gson.annotations.SerializedName;

import fields.EventTypes;

import tables.Table;

/**
 * Gson's no-arg path leaves isDeleted false and value 0 when the JSON omits them.
 */
@Table(tableName = "RedeemConfigPrize")
public final class RedeemConfigPrize {

    @EventTypes(id = true)
    @SerializedName("id")
    public long id;

    @EventTypes
    @SerializedName("name")
    public String name;

    @EventTypes
    @SerializedName("value")
    public int value;

    @EventTypes
    @SerializedName("isDeleted")
    public boolean isDeleted;
}
