/*
 * Row of the ORMLite IsFieldVisible table with a generated id, pairing a Field number with an
 * IsVisible flag that Gson reads from JSON.
 */
package com.ralderel.model

import com.google.gson.annotations.SerializedName
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

@DatabaseTable(tableName = "IsFieldVisible")
data class IsFieldVisible(
    @DatabaseField(generatedId = true)
    val id: Long? = null,
    @SerializedName("Field") @DatabaseField
    val field: Int? = null,
    @SerializedName("IsVisible") @DatabaseField
    val isVisible: Boolean? = null
) {
}
