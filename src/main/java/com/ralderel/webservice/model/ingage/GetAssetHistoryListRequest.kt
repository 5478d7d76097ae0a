/*
 * JSON body for an asset history list request; each key comes from SerializedName.
 */
package com.ralderel.webservice.model.ingage

import com.google.gson.annotations.SerializedName

/**
 * All three fields are nullable.
 */
data class GetAssetHistoryListRequest(
    @SerializedName("AssetIDs")
    val assetIDs: List<Int>?,
    @SerializedName("LastDownloadTimestamp")
    val lastDownloadTimestamp: String?,
    @SerializedName("MaxRowsPerAsset")
    val maxRowsPerAsset: Int?
)
