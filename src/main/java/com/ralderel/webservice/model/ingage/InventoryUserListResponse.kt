/*
 * Wraps an InventoryUserList payload with a success flag and an error, all read from JSON by Gson.
 */
package com.ralderel.webservice.model.ingage

import com.google.gson.annotations.SerializedName

data class InventoryUserListResponse (
    @SerializedName("Data") val data: InventoryUserList?,
    @SerializedName("Success") val success: Boolean,
    @SerializedName("Error") val error: Error
)
