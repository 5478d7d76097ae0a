/*
 * Holds the GuestDetails from the JSON key guestDetails, which stay null when that key is absent.
 */
package com.ralderel.webservice.model.response

import com.google.gson.annotations.SerializedName

data class GetLoyaltyGuestDataResponse(
        @SerializedName("guestDetails")
        val guestDetails: GuestDetails? = null
)
