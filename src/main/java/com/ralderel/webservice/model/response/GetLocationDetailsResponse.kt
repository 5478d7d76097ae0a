/*
 * Location details with their own Status and StatusMessage fields, read from capitalised JSON
 * keys, without extending BaseResponse.
 */
package com.ralderel.webservice.model.response

import com.google.gson.annotations.SerializedName

data class GetLocationDetailsResponse(
        @SerializedName("Details")
        val details: LocationDetails? = null,
        @SerializedName("Status")
        val status: Int? = null,
        @SerializedName("StatusMessage")
        val statusMessage: String? = null
)
