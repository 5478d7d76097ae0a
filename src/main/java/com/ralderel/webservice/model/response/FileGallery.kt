/*
 * Holds one gallery or document file entry that Gson decodes from JSON keys such as OriginalName
 * and Guid. Every field is nullable and defaults to null, so absent keys leave null values. The
 * companion maps numeric fileType codes to MIME type strings and defines the displayType codes.
 */
package com.ralderel.webservice.model.response

import com.google.gson.annotations.SerializedName

data class FileGallery(
  @SerializedName("DisplayType") val displayType: Int? = null,
  @SerializedName("OriginalName") val fileName: String? = null,
  @SerializedName("Guid") val fileGuid: String? = null,
  @SerializedName("UploadDate") val uploadDate: String? = null,
  @SerializedName("IsDeleted") val isDeleted: Boolean? = null,
  @SerializedName("FileCategoryName") val fileCategoryName: String? = null,
  @SerializedName("FileCategoryId") val fileCategoryId: Int? = null,
  @SerializedName("FileType") val fileType: Int? = null
  ) : java.io.Serializable {
  companion object {
    /**
     * Maps a fileType code to a MIME string. For example, 4 gives application/pdf, while null,
     * JSON (6) and any unlisted code fall to else and return null.
     */
    fun getMimeType(fileType: Int?): String? {
      return when (fileType) {
        JPEG -> "image/*"
        PDF -> "application/pdf"
        WORD -> "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
        XLSX -> "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
        POWERPOINT -> "application/vnd.openxmlformats-officedocument.presentationml.presentation"
        OTHER -> "text/plain"
        MOVIE -> "video/mp4"
        else -> null
      }
    }

    const val JPEG = 1
    const val MOVIE = 2
    const val WORD = 3
    const val PDF = 4
    const val XLSX = 5
    const val JSON = 6
    const val POWERPOINT = 7
    const val OTHER = 8

    const val DISPLAY_TYPE_GALLERY = 1
    const val DISPLAY_TYPE_DOCUMENTS = 2
  }
}
