/*
 * Holds a sticker logo reference as a row of the ORMLite GuestStickers table, with a
 * database-generated dbId and a logoGuid that Gson fills.
 */
package com.ralderel.model

import com.google.gson.annotations.SerializedName
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

@DatabaseTable(tableName = "GuestStickers")
data class GuestStickers(
    @DatabaseField(generatedId = true)
    val dbId: Long? = null,
    @SerializedName("logoGuid") @DatabaseField
    val logoGuid: String? = null
) {
}
