/*
 * Gson request body for redeeming a guest's points, with each property mapped to a capitalized
 * JSON key such as GuestId or ISOLang.
 */
package com.ralderel.webservice.model.request

import com.google.gson.annotations.SerializedName

/**
 * No parameter has a default, so callers must pass all ten arguments and give null explicitly for
 * the optional ones.
 */
data class RedeemPointsRequest(
    @SerializedName("GuestId")
    val guestId: Long,
    @SerializedName("Points")
    val points: Int,
    @SerializedName("LocationPin")
    val locationPin: String?,
    @SerializedName("TableNo")
    val tableNo: String?,
    @SerializedName("ISOLang")
    val iSOLang: String,
    @SerializedName("RewardId")
    val rewardId: Long?,
    @SerializedName("Comment")
    val comment: String,
    @SerializedName("Date")
    val date: String?,
    @SerializedName("VoucherValue")
    val voucherValue: Float?,
    @SerializedName("LoyaltyGuestId")
    val loyaltyGuestId: Long?
)
