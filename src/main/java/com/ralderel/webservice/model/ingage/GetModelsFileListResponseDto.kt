/*
 * Non-null counterpart of GetModelsFileListResponseData, listing files as GetModelsFileItemResDto
 * entries.
 */
package com.ralderel.webservice.model.ingage

import com.google.gson.annotations.SerializedName

data class GetModelsFileListResponseDto(
	@SerializedName("Files")
	val files: List<GetModelsFileItemResDto>
)
