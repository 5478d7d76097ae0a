/*
 * Carries the same seven JSON fields as GetModelsFileItemRes, with identical keys and types, and
 * serves as the element type of GetModelsFileListResponseDto.files.
 */
package com.ralderel.webservice.model.ingage

import com.google.gson.annotations.SerializedName

/**
 * FileSize is a Long, so sizes past the Int range parse without overflow.
 */
data class GetModelsFileItemResDto(
	@SerializedName("IRModelID")
	val irModelId: Long,

	@SerializedName("RepModelID")
	val repModelId: String,

	@SerializedName("IRFileID")
	val irFileId: Long,

	@SerializedName("RepFileID")
	val repFileId: String,

	@SerializedName("FileName")
	val fileName: String,

	@SerializedName("IsImage")
	val isImage: Boolean,

	@SerializedName("FileSize")
	val fileSize: Long,
)
