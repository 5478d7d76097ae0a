/*
 * Inner payload of GetGuestInfoResponse, pairing a Guest with a timestamp; each stays null when
 * the JSON omits it.
 */
package com.ralderel.webservice.model.response

import com.google.gson.annotations.SerializedName
import com.ralderel.model.Guest

data class GetGuestInfoResult(
        @SerializedName("guest")
        val guest: Guest? = null,
        @SerializedName("timestamp")
        val timestamp: Long? = null
)
