/*
 * Response envelope pairing nullable ModelData with the "Success" flag and an "Error" object from
 * JSON.
 */
package com.ralderel.webservice.model.ingage

import com.google.gson.annotations.SerializedName

data class ModelListResponse (
    @SerializedName("Data") val data: ModelData?,
    @SerializedName("Success") val success: Boolean,
    @SerializedName("Error") val error: Error
)
