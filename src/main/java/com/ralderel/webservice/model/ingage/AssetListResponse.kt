/*
 * Gson maps an asset-list JSON envelope onto these classes by their SerializedName keys; data
 * holds the download timestamp and assets, beside the success flag and error.
 */
package com.ralderel.webservice.model.ingage

import com.google.gson.annotations.SerializedName
import com.ralderel.model.Asset

data class AssetListResponse(
    @SerializedName("Data")
    val data: AssetData?,
    @SerializedName("Success")
    val success: Boolean,
    @SerializedName("Error")
    val error: Error
) {
    /**
     * Both data and assets are nullable, so callers must check each before reading the list.
     */
    data class AssetData(
        @SerializedName("CurrentDownloadTimestamp")
        val currentDownloadTimestamp: String,
        @SerializedName("Assets")
        val assets: List<Asset>?
    ) {
        override fun toString(): String {
            return "AssetData(currentDownloadTimestamp=$currentDownloadTimestamp, assets=$assets)"
        }
    }

    override fun toString(): String {
        return "AssetListResponse(data=$data, success=$success, error=$error)"
    }
}
