package com.ralderel.model;

import com.google.gson.annotations.SerializedName;

import fields.EventTypes;

import tables.Table;

@Table(tableName = "TextContentItem")
public final class TextContentItem {

    @EventTypes(id = true)
    @SerializedName("id")
    private long id;

    /**
     * Two fields carry id = true here: the private id and type.
     */
    @EventTypes(id = true)
    @SerializedName("type")
    public int type;

    @EventTypes
    @SerializedName("text")
    public String text;

}
