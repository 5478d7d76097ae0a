/*
 * Gson envelope pairing optional accessory Data with the Success flag and Error details.
 */
package com.ralderel.webservice.model.ingage

import com.google.gson.annotations.SerializedName

data class AccessoryListResponse(
    @SerializedName("Data")
    val data: AccessoryList?,

    @SerializedName("Success")
    val success: Boolean,

    @SerializedName("Error")
    val error: Error
)
