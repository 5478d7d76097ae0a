/*
 * Text item persisted by ORMLite in the table TextContentItem, keyed by id, and mapped by Gson. id
 * has no accessor, so outside this class only reflection reaches it.
 */
package com.ralderel.model;

import com.google.gson.annotations.SerializedName;

import com.j256.ormlite.field.DatabaseField;

import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "TextContentItem")
public final class TextContentItem {

    @DatabaseField(id = true)
    @SerializedName("id")
    private long id;

    @DatabaseField
    @SerializedName("type")
    public int type;

    @DatabaseField
    @SerializedName("text")
    public String text;

}
