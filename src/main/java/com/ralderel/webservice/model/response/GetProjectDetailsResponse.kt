/*
 * Project details reply read from capitalised keys (Details, Status, StatusMessage); each field is
 * nullable and defaults to null.
 */
package com.ralderel.webservice.model.response

import com.google.gson.annotations.SerializedName

data class GetProjectDetailsResponse(
    @SerializedName("Details")
    val details: ProjectDetails? = null,
    @SerializedName("Status")
    val status: Int? = null,
    @SerializedName("StatusMessage")
    val statusMessage: String? = null
)
