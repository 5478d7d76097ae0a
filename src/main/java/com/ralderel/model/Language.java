package com.ralderel.model;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A language the program offers (Configuration "languages"); the profile form lists them by name and stores the chosen id.
 */
@DatabaseTable(tableName = "Language")
public class Language {

    @DatabaseField(id = true)
    @SerializedName("id")
    private long id;

    @DatabaseField
    @SerializedName("name")
    private String name;

    @DatabaseField
    @SerializedName(value = "isoCode", alternate = {"ISOLang"})
    private String isoCode;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIsoCode() {
        return isoCode;
    }

    public void setIsoCode(String isoCode) {
        this.isoCode = isoCode;
    }


}
