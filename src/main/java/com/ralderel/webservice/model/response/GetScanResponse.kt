/*
 * Scan reply: Gson reads Data into GetScanResult beside Status and StatusMessage, all nullable
 * with null defaults.
 */
package com.ralderel.webservice.model.response

import com.google.gson.annotations.SerializedName

data class GetScanResponse(
	@SerializedName("Data")
	val data: GetScanResult? = null,
	@SerializedName("Status")
	val status: Int? = null,
	@SerializedName("StatusMessage")
	val statusMessage: String? = null
)
