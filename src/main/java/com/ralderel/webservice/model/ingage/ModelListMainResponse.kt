/*
 * Response envelope whose nullable "Data" carries ModelMainData, alongside the "Success" and
 * "Error" fields.
 */
package com.ralderel.webservice.model.ingage

import com.google.gson.annotations.SerializedName

data class ModelListMainResponse(
    @SerializedName("Data") val data: ModelMainData?,
    @SerializedName("Success") val success: Boolean,
    @SerializedName("Error") val error: Error
)
