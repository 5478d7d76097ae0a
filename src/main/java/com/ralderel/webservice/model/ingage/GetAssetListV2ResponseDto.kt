/*
 * Payload of the asset list reply, mapped from JSON by Gson: the current download timestamp, the
 * detailed assets and the per-asset scan results, each declared nullable.
 */
package com.ralderel.webservice.model.ingage

import com.google.gson.annotations.SerializedName
import com.ralderel.model.AssetDetailed

data class GetAssetListV2ResponseDto(
    @SerializedName("CurrentDownloadTimestamp")
    val currentDownloadTimestamp: String?,
    @SerializedName("Assets")
    val assets: List<AssetDetailed>?,
    @SerializedName("ScanAssetsResult")
    val scanAssetsResult: List<AssetScanResItem>?
)
