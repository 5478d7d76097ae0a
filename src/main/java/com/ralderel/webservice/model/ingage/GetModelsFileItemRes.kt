/*
 * Describes one file of a model as read from JSON, giving both model and file a numeric IR
 * identifier and a string Rep identifier.
 */
package com.ralderel.webservice.model.ingage

import com.google.gson.annotations.SerializedName

/**
 * Key for key and type for type it matches GetModelsFileItemResDto; this one is the element type
 * of GetModelsFileListResponseData.files.
 */
data class GetModelsFileItemRes(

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
