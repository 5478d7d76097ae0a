/*
 * Gson body with a GuestId and a GuidList of string GUIDs, both nullable.
 */
package com.ralderel.webservice.model.request

import com.google.gson.annotations.SerializedName

data class DeleteFilesRequest(
    @SerializedName("GuidList")
    val guidList: List<String>? = null,
    @SerializedName("GuestId")
    val guestId: Long? = null
)
