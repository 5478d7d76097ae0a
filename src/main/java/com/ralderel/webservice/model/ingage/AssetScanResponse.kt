/*
 * Wraps a scan reply in a success flag, an error value and a Data payload that may be null.
 */
package com.ralderel.webservice.model.ingage

import com.google.gson.annotations.SerializedName

data class AssetScanResponse(
    @SerializedName("Data")
    val data: AssetScanRes?,
    @SerializedName("Success")
    val success: Boolean,
    @SerializedName("Error")
    val error: Error
)
