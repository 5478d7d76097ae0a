/*
 * Wraps a GetScoreAndCollectItemResult payload under Data with an Int Status and StatusMessage
 * text, each null when its key is missing.
 */
package com.ralderel.webservice.model.response

import com.google.gson.annotations.SerializedName

data class GetScoreAndCollectItemResponse(
    @SerializedName("Data")
    val data: GetScoreAndCollectItemResult? = null,
    @SerializedName("Status")
    val status: Int? = null,
    @SerializedName("StatusMessage")
    val statusMessage: String? = null
)
