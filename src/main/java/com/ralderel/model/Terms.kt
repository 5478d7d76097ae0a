/*
 * Maps one row of the Terms table for ORMLite and one JSON object for Gson, holding an id and a
 * nullable content string.
 */
package com.ralderel.model

import com.google.gson.annotations.SerializedName
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

@DatabaseTable(tableName = "Terms")
data class Terms(
    @DatabaseField(id = true)
    var id: Int? = null,

    @DatabaseField
    @SerializedName("Content")
    var content: String? = null,

    ) {
    companion object {
        const val TERMS_AND_CONDITIONS = 1
        const val LOCATION_SERVICES_TERMS_AND_CONDITIONS = 2
        const val PRIVACY_POLICY = 3
    }
}
