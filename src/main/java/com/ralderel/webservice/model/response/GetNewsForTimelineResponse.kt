/*
 * Outer timeline news response holding the Items container under Data, plus Status and
 * StatusMessage, all from capitalised keys, without extending BaseResponse.
 */
package com.ralderel.webservice.model.response

import com.google.gson.annotations.SerializedName

data class GetNewsForTimelineResponse(
        @SerializedName("Data")
        val data: GetNewsForTimelineItems? = null,
        @SerializedName("Status")
        val status: Int? = null,
        @SerializedName("StatusMessage")
        val statusMessage: String? = null
)
