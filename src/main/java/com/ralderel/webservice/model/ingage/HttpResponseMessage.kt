/*
 * Gson envelope pairing a nullable DownloadFile in Data with a required Boolean Success and an
 * Error value.
 */
package com.ralderel.webservice.model.ingage

import com.google.gson.annotations.SerializedName

import com.ralderel.model.DownloadFile

data class HttpResponseMessage(

    @SerializedName("Data")
    val data: DownloadFile?,
    @SerializedName("Success")
    val success: Boolean,
    @SerializedName("Error")
    val error: Error
)
