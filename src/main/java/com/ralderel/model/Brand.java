/*
 * A brand record that ORMLite keeps in the "Brand" table keyed by id and that Gson fills from
 * matching JSON keys. locationsSize has no @DatabaseField, so it is never saved.
 */
package com.ralderel.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import com.j256.ormlite.field.DatabaseField;

import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "Brand")
public final class Brand {

    @DatabaseField(id = true)
    @SerializedName("id")
    public long id;

    @DatabaseField
    @SerializedName("name")
    public String name;

    @DatabaseField
    @SerializedName("orderNo")
    public int orderNo;

    @DatabaseField
    @SerializedName("brandLogoFileGuid")
    public String brandLogoFileGuid;

    @DatabaseField
    @SerializedName("fontColor")
    public String fontColor;

    public int locationsSize;

    /**
     * True unless brandLogoFileGuid is null or "".
     */
    public final boolean hasWalletBrandLogo() {
        return !TextUtils.isEmpty(brandLogoFileGuid);
    }
}
