/*
 * Gson reads a status code, a status message and a list of instance entries from the response.
 */
package com.ralderel.webservice.model.response

import com.google.gson.annotations.SerializedName

data class GetApiWebInstancesResponse (
    @SerializedName("data")
    val data: List<ApiWebInstanceData>,
    @SerializedName("status")
    val status: Int,
    @SerializedName("statusMessage")
    val statusMessage: String
)
