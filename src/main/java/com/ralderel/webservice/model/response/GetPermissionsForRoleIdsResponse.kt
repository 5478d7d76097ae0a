/*
 * Gson fills this reply from the lowercase keys data, status and statusMessage; only data is
 * declared nullable.
 */
package com.ralderel.webservice.model.response

import com.google.gson.annotations.SerializedName

data class GetPermissionsForRoleIdsResponse(
    @SerializedName("data")
    val data: GetPermissionsForRoleIdsResult?,
    @SerializedName("status")
    val status: Int,
    @SerializedName("statusMessage")
    val statusMessage: String
)
