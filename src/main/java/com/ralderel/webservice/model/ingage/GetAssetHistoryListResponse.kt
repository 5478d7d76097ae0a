/*
 * Top-level asset history list reply, holding nullable data, a success flag and an error value.
 */
package com.ralderel.webservice.model.ingage

import com.google.gson.annotations.SerializedName

data class GetAssetHistoryListResponse(
    @SerializedName("Data")
    val data: GetAssetHistoryListResponseData?,
    @SerializedName("Success")
    val success: Boolean,
    @SerializedName("Error")
    val error: Error
)
