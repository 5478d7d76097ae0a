/*
 * Wraps GetFilesByFilterData under the Data key, beside Status and StatusMessage; each field may
 * be null.
 */
package com.ralderel.webservice.model.response

import com.google.gson.annotations.SerializedName

data class GetFilesByFilterResponse(

    @SerializedName("Data")
    val data: GetFilesByFilterData? = null,

    @SerializedName("Status")
    val status: Int? = null,

    @SerializedName("StatusMessage")
    val statusMessage: String? = null

)
