/*
 * Holds the Files array from a reply's Data object, left null when that key is absent.
 */
package com.ralderel.webservice.model.ingage

import com.google.gson.annotations.SerializedName

data class GetModelsFileListResponseData(
	@SerializedName("Files")
	val files: List<GetModelsFileItemRes>? = null
)
