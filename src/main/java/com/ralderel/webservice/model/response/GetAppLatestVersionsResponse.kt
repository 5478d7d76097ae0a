/*
 * Carries a list of latest-version entries alongside the numeric status and message read from the
 * response.
 */
package com.ralderel.webservice.model.response

import com.google.gson.annotations.SerializedName

data class GetAppLatestVersionsResponse (
    @SerializedName("data")
    val data: List<AppLatestVersions>,
    @SerializedName("status")
    val status: Int,
    @SerializedName("statusMessage")
    val statusMessage: String
)
