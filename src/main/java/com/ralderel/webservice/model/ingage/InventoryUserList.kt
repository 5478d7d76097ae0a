/*
 * Gson maps the "CurrentDownloadTimestamp" key and an optional "UserList" array onto an inventory
 * user payload.
 */
package com.ralderel.webservice.model.ingage

import com.google.gson.annotations.SerializedName

data class InventoryUserList (
    @SerializedName("CurrentDownloadTimestamp") val currentDownloadTimestamp: String,
    @SerializedName("UserList") val userList: List<InventoryUser>?
)
