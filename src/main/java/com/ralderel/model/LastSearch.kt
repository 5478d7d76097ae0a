/*
 * Saved search text stored in the ORMLite LastSearch table under a generated id. The type field is
 * read from JSON, but it has no @DatabaseField, so it is not stored as a column.
 */
package com.ralderel.model

import com.google.gson.annotations.SerializedName
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

@DatabaseTable(tableName = "LastSearch")
data class LastSearch(
    @JvmField @SerializedName("Id") @DatabaseField(generatedId = true)
    var id: Int = 0,
    @JvmField @SerializedName("Type")
    var type: Int? = null,
    @JvmField @SerializedName("LastSearch") @DatabaseField
    var lastSearch: String? = null,
) {

    companion object {
        val LAST_SEARCH_LEAD_TYPE = 1
    }
}
