package com.ralderel.webservice.model.ingage

import com.google.gson.annotations.SerializedName

import download.DownloadedFile

/**
 * Only Data is nullable. Success and Error have no defaults.
 */
data class HttpResponseMessage(

    @SerializedName("Data")
    val data: DownloadedFile?,
    @SerializedName("Success")
    val success: Boolean,
    @SerializedName("Error")
    val error: Error
)
