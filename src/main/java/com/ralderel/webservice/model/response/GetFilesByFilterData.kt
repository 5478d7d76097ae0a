/*
 * Holds a FileGallery list and a timestamp, read by Gson from capitalised keys.
 */
package com.ralderel.webservice.model.response

import com.google.gson.annotations.SerializedName

data class GetFilesByFilterData(

    @SerializedName("FileList")
    val fileList: List<FileGallery>? = null,

    @SerializedName("Timestamp")
    val timestamp: Long? = null

)
