/*
 * Maps an accessory, with an asset id and an optional name, to Gson JSON keys and to a row of the
 * ORMLite "Accessories" table.
 */
package com.ralderel.model

import com.google.gson.annotations.SerializedName

import com.j256.ormlite.field.DatabaseField

import com.j256.ormlite.table.DatabaseTable

@DatabaseTable(tableName = "Accessories")
data class Accessories(
    @SerializedName("IngageAssetID")
    @DatabaseField
    var ingageAssetId : Long = 0,

    @SerializedName("Name")
    @DatabaseField
    var name : String? = null
) {
    /**
     * Quotes the name, so a null name prints as 'null'.
     */
    override fun toString(): String {
        return "Accessories{ingageAssetId=$ingageAssetId, name='$name'}"
    }
}
