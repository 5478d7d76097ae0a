/*
 * Token reply envelope with nullable Data and Error, where Success is read as a Boolean rather
 * than an Int.
 */
package com.ralderel.webservice.model.ingage

import com.google.gson.annotations.SerializedName

data class IngageTokenResponse(
    @SerializedName("Data")
    val data: IngageTokenData? = null,
    @SerializedName("Success")
    val success: Boolean? = null,
    @SerializedName("Error")
    val error: Int? = null
)
