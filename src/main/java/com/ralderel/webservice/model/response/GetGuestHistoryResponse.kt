/*
 * Gson fills the History and the timestamp from matching JSON keys, and each stays null when its
 * key is absent.
 */
package com.ralderel.webservice.model.response

import com.google.gson.annotations.SerializedName
import com.ralderel.model.History

data class GetGuestHistoryResponse(
        @SerializedName("history")
        val history: History? = null,
        @SerializedName("timestamp")
        val timestamp: Long? = null
)
