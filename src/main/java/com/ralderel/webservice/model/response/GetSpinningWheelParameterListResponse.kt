/*
 * Wraps the spinning wheel parameters with the service's numeric status and message; every field
 * may be null.
 */
package com.ralderel.webservice.model.response

import com.google.gson.annotations.SerializedName

data class GetSpinningWheelParameterListResponse(
    @SerializedName("Data")
    val data: GetSpinningWheelParameterResult? = null,

    @SerializedName("Status")
    val status: Int? = null,

    @SerializedName("StatusMessage")
    val statusMessage: String? = null
)
