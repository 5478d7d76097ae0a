/*
 * Wraps the guest info result found under the JSON key data and extends BaseResponse.
 */
package com.ralderel.webservice.model.response

import com.google.gson.annotations.SerializedName

data class GetGuestInfoResponse(
        @SerializedName("data")
        val data: GetGuestInfoResult? = null
) : BaseResponse()
