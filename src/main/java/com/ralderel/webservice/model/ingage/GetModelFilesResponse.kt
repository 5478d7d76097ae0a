/*
 * Reply envelope with a Success flag, an Error, and nullable Data holding file items.
 */
package com.ralderel.webservice.model.ingage

import com.google.gson.annotations.SerializedName

data class GetModelFilesResponse(
    @SerializedName("Data") val data: GetModelFilesIMResponseDto?,
    @SerializedName("Success") val success: Boolean,
    @SerializedName("Error") val error: Error
)
