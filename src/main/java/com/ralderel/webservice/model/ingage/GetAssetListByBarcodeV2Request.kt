/*
 * Gson-mapped request body carrying asset and shelf numbers, a last download timestamp and a
 * per-asset limit on location items, each field nullable.
 */
package com.ralderel.webservice.model.ingage

import com.google.gson.annotations.SerializedName

data class GetAssetListByBarcodeV2Request(
    @SerializedName("AssetNumbers")
    val assetNumbers: List<AssetAndShelfNumber>?,
    @SerializedName("LastDownloadTimestamp")
    val lastDownloadTimestamp:String?,
    @SerializedName("MaxLocationItemsPerAsset")
    val maxLocationItemsPerAsset: Int?
)
