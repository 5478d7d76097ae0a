/*
 * Gson-mapped response that holds only a nullable guest id.
 */
package com.ralderel.webservice.model.response

import com.google.gson.annotations.SerializedName

data class AnonymousGuestDetails(

        @field:SerializedName("GuestId")
        val guestId: Long? = null

)
