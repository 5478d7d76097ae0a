/*
 * Decodes an upload reply, where the file Guid sits one level down in Data beside Status and
 * StatusMessage, so callers read data?.fileGuid.
 */
package com.ralderel.webservice.model.response

import com.google.gson.annotations.SerializedName

data class UploadFileResponse(
    @SerializedName("Data")
    val data: UploadFileData?=null,
    @SerializedName("Status")
    val  status:Int?=null,
    @SerializedName("StatusMessage")
    val  statusMessage:String?=null
)
