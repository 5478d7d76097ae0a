/*
 * Wraps the GuestDetails JSON object, which stays null when absent.
 */
package com.ralderel.webservice.model.response

import com.google.gson.annotations.SerializedName

data class GetAnonymousGuestDetailsResponse (
    @SerializedName("GuestDetails")
    val anonymousGuestDetails: AnonymousGuestDetails? = null
)
