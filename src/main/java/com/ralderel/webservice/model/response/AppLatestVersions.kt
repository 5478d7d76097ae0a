/*
 * Holds one app release entry mapped by Gson from JSON keys of the same names, with every field
 * nullable and defaulting to null when absent.
 */
package com.ralderel.webservice.model.response

import com.google.gson.annotations.SerializedName

data class AppLatestVersions(
    @SerializedName("releaseNo")
    val releaseNo: Int? = null,
    @SerializedName("releaseNotes")
    val releaseNotes: String? = null,
    @SerializedName("releaseDate")
    val releaseDate: String? = null,
    @SerializedName("urlToAppFile")
    val urlToAppFile: String? = null,
    @SerializedName("sizeInBytesOfAppFile")
    val sizeInBytesOfAppFile: Int? = null
)
