/*
 * Response envelope wrapping nullable ShelfData with the "Success" flag and the "Error" details
 * from JSON.
 */
package com.ralderel.webservice.model.ingage

import com.google.gson.annotations.SerializedName

data class ShelfListResponse (
    @SerializedName("Data") val data: ShelfData?,
    @SerializedName("Success") val success: Boolean,
    @SerializedName("Error") val error: Error
)
