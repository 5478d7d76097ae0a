/*
 * Adds the menu result under data to the fields inherited from BaseResponse.
 */
package com.ralderel.webservice.model.response

import com.google.gson.annotations.SerializedName

data class GetAppMenuListResponse (
    @SerializedName("data")
    val data: GetAppMenuResponseResult? = null
): BaseResponse()
