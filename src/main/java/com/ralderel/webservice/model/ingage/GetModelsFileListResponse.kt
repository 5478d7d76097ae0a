/*
 * Wraps a file-list reply as Data plus Success and Error codes, all nullable so absent keys stay
 * null.
 */
package com.ralderel.webservice.model.ingage

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor.
 */
data class GetModelsFileListResponse(
	@SerializedName("Data")
	val data: GetModelsFileListResponseData? = null,

	@SerializedName("Success")
	val success: Int? = null,

	@SerializedName("Error")
	val error: Int? = null,
)
