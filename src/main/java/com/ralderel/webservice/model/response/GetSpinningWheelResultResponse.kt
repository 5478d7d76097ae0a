/*
 * Pairs one spinning wheel result with a Status code and a StatusMessage; every field defaults to
 * null.
 */
package com.ralderel.webservice.model.response

import com.google.gson.annotations.SerializedName

data class GetSpinningWheelResultResponse(
    @SerializedName("Data")
    val data: GetSpinningWheelResult? = null,
    @SerializedName("Status")
    val status: Int? = null,
    @SerializedName("StatusMessage")
    val statusMessage: String? = null,
)
