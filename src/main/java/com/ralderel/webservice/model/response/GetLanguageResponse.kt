/*
 * Holds a single string under the JSON key data and extends BaseResponse.
 */
package com.ralderel.webservice.model.response

import com.google.gson.annotations.SerializedName

data class GetLanguageResponse(
        @SerializedName("data")
        val data: String? = null
) : BaseResponse()
