/*
 * Asset scan response envelope whose "Data" field is declared non-null, unlike the other response
 * envelopes here.
 */
package com.ralderel.webservice.model.ingage

import com.google.gson.annotations.SerializedName

data class PerformAssetScanResponse(
    @SerializedName("Data") val data: PerformScanRes,
    @SerializedName("Success") val success: Boolean,
    @SerializedName("Error") val error: Error
)
