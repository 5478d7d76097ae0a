/*
 * Project list reply using capitalised JSON keys; every field, including the Long timestamp, is
 * nullable with a null default.
 */
package com.ralderel.webservice.model.response

import com.google.gson.annotations.SerializedName

data class GetProjectsResponse(
	@SerializedName("Projects")
	val projects: List<GetProjectsResult>? = null,
	@SerializedName("Timestamp")
	val timestamp: Long? = null,
	@SerializedName("Status")
	val status: Int? = null,
	@SerializedName("StatusMessage")
	val statusMessage: String? = null
)
