/*
 * Response envelope carrying an optional GetModelsFileListResponseDto under "Data", plus "Success"
 * and "Error" fields read from JSON.
 */
package com.ralderel.webservice.model.ingage

import com.google.gson.annotations.SerializedName

data class ModelsFileListResponse(
    @SerializedName("Data") val data: GetModelsFileListResponseDto?,
    @SerializedName("Success") val success: Boolean,
    @SerializedName("Error") val error: Error
)
