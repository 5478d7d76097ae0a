/*
 * Groups the asset, shelf and scan-offset values that Gson writes or reads under PascalCase keys.
 */
package com.ralderel.webservice.model.ingage

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, and Gson leaves null fields out of its output unless serializeNulls is
 * set.
 */
data class AssetParam(
    @SerializedName("AssetID")
    val assetId: Long?,
    @SerializedName("ShelfID")
    val shelfId: Long?,
    @SerializedName("ScanDatetimeOffsetInMilliseconds")
    val scanDatetimeOffsetInMilliseconds: Long?,
    @SerializedName("ShelfName")
    val shelfName: String?,
    @SerializedName("SubType")
    val subType: Int?
){
    override fun toString(): String {
        return "AssetParam(assetId=$assetId, shelfId=$shelfId, scanDatetimeOffsetInMilliseconds=$scanDatetimeOffsetInMilliseconds, shelfName=$shelfName, subType=$subType)"
    }
}
