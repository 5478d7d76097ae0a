/*
 * Gson body carrying one guest's GuestId, which is null when omitted.
 */
package com.ralderel.webservice.model.request

import com.google.gson.annotations.SerializedName

data class DeleteAccountRequest(
    @SerializedName("GuestId")
    val guestId: Long? = null
)
