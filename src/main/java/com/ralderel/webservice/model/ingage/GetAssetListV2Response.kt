/*
 * Gson envelope for an asset list reply, holding a nullable data payload, a success flag and an
 * Error value.
 */
package com.ralderel.webservice.model.ingage

import com.google.gson.annotations.SerializedName

data class GetAssetListV2Response(
    @SerializedName("Data")
    val data: GetAssetListV2ResponseDto?,
    @SerializedName("Success")
    val success: Boolean,
    @SerializedName("Error")
    val error: Error
)
