/*
 * Gson body carrying a nullable GameAccountId and a nullable GuestId, both Long.
 */
package com.ralderel.webservice.model.request

import com.google.gson.annotations.SerializedName

data class FinishGameRequest(
    @SerializedName("GameAccountId")
    val gameAccountId: Long? = null,

    @SerializedName("GuestId")
    val guestId: Long? = null
)
