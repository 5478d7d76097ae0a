/*
 * Same envelope as the list form, but data is a single nullable entry, so callers must handle its
 * absence.
 */
package com.ralderel.webservice.model.response

import com.google.gson.annotations.SerializedName

data class GetAppLatestVersionsToUpdateResponse (
    @SerializedName("data")
    val data: AppLatestVersions?,
    @SerializedName("status")
    val status: Int,
    @SerializedName("statusMessage")
    val statusMessage: String
)
