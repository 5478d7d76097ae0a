/*
 * Payload inside GetAssetHistoryListResponse, holding a download timestamp string and the history
 * entries, each one a GetAssetHistoryListRes.
 */
package com.ralderel.webservice.model.ingage

import com.google.gson.annotations.SerializedName

/**
 * Both fields are declared non-null.
 */
data class GetAssetHistoryListResponseData(
    @SerializedName("CurrentDownloadTimestamp")
    val currentDownloadTimestamp: String,
    @SerializedName("AssetHistory")
    val assetHistory: List<GetAssetHistoryListRes>
)
