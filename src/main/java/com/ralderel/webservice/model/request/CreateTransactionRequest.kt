/*
 * Describes a transaction for Gson, whose capitalized JSON names such as GuestId differ from the
 * camelCase properties.
 */
package com.ralderel.webservice.model.request

import com.google.gson.annotations.SerializedName

/**
 * date and checkNo are the only nullable fields; value is a Float, so amounts keep single
 * precision.
 */
data class CreateTransactionRequest(
        @SerializedName("GuestId")
        val guestId: Long,
        @SerializedName("LoyaltyGuestId")
        val loyaltyGuestId: Long,
        @SerializedName("Date")
        val date: String?,
        @SerializedName("CheckNo")
        val checkNo: String?,
        @SerializedName("LocationId")
        val locationId: Long,
        @SerializedName("Value")
        val value: Float
)
