/*
 * Gson-mapped pair of asset number and shelf name, either of which may be null.
 */
package com.ralderel.webservice.model.ingage

import com.google.gson.annotations.SerializedName

data class AssetAndShelfNumber(
    @SerializedName("AssetNumber")
    val assetNumber: String?,

    @SerializedName("ShelfName")
    val shelfName: String?
)
