package com.ralderel.webservice.model.ingage

import com.google.gson.annotations.SerializedName

/**
 * The "Error" object of the Ingage responses (same shape as MyInventoryAssetsResponse.ErrorModel).
 */
data class Error(
    @SerializedName("ErrorCode") val errorCode: Int? = null,
    @SerializedName("Messages") val messages: String? = null
)
