/*
 * Holds one file entry of a model files listing as Gson reads it, with each property bound to the
 * capitalized JSON key in its SerializedName annotation.
 */
package com.ralderel.webservice.model.ingage

import com.google.gson.annotations.SerializedName

/**
 * Only categoryType, fileFromModelSource and modelFileType are nullable, so only these allow a
 * null value; fileTypes and platforms come from JSON arrays, and size is a Long.
 */
data class GetModelFilesIMItemResDto(
    @SerializedName("FileUrl") val fileUrl: String,
    @SerializedName("FileName") val fileName: String,
    @SerializedName("FileGuid") val fileGuid: String,
    @SerializedName("LocalFilePath") val localFilePath: String,
    @SerializedName("ModificationDateUTC") val modificationDateUtc: String,
    @SerializedName("IntellimanagerField") val intellimanagerField: String,
    @SerializedName("CategoryID") val categoryId: String,
    @SerializedName("CategoryType") val categoryType: Int?,
    @SerializedName("FileFromModelSource") val fileFromModelSource: Int?,
    @SerializedName("ModelFileType") val modelFileType: Int?,
    @SerializedName("FileTypes") val fileTypes: List<Int>,
    @SerializedName("Platforms") val platforms: List<GetModelFilesIMItemPlatformResDto>,
    @SerializedName("IsFolder") val isFolder: Boolean,
    @SerializedName("Size") val size: Long
)
