/*
 * Holds the Guid of an uploaded file, found under the Data key of UploadFileResponse.
 */
package com.ralderel.webservice.model.response

import com.google.gson.annotations.SerializedName

data class UploadFileData(
    @SerializedName("Guid")
    val fileGuid:String?=null
)
