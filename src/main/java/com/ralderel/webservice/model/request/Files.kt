/*
 * Gson entry naming one attached file and its integer FileType; both nullable.
 */
package com.ralderel.webservice.model.request

import com.google.gson.annotations.SerializedName

data class Files(
    @SerializedName("FileName")
    var fileName: String? = null,

    @SerializedName("FileType")
    var fileType: Int? = null
)
