/*
 * Maps one consent between the server's JSON, through Gson, and a row of the ORMLite Consent
 * table, with plain accessors over four fields.
 */
package com.ralderel.model;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A consent the guest can agree to (HTML text, required or optional). Inactive consents are deleted from the table by DatabaseHelper.saveConsent.
 */
@DatabaseTable(tableName = "Consent")
public class Consent {

    /**
     * The server's id is the primary key as given, not generated, so the table holds at most one
     * row per consent id.
     */
    @DatabaseField(id = true)
    @SerializedName("id")
    private int id;

    @DatabaseField
    @SerializedName("text")
    private String text;

    @DatabaseField
    @SerializedName("isRequired")
    private boolean isRequired;

    /**
     * Public as well as wrapped by isActive/setActive, so code can change it without going through
     * the setter.
     */
    @DatabaseField
    @SerializedName("isActive")
    public boolean isActive;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public boolean isRequired() {
        return isRequired;
    }

    public void setRequired(boolean isRequired) {
        this.isRequired = isRequired;
    }

    public boolean isActive() {
        return isActive;
    }

    public void setActive(boolean isActive) {
        this.isActive = isActive;
    }


}
