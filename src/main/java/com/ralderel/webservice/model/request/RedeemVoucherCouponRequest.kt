/*
 * Gson request body for redeeming a voucher code, with camelCase JSON keys; only voucherCode,
 * accountId and locationId are required, and every other field defaults to null.
 */
package com.ralderel.webservice.model.request

import com.google.gson.annotations.SerializedName

/**
 * couponListToRedeem holds further instances of this same class, so one request can nest other
 * redemptions, each needing its own voucherCode, accountId and locationId.
 */
data class RedeemVoucherCouponRequest(
    @SerializedName("guestId")
    val guestId: Long? = null,
    @SerializedName("voucherCode")
    val voucherCode: String,
    @SerializedName("accountId")
    val accountId: Long,
    @SerializedName("locationId")
    val locationId: Long,
    @SerializedName("valueToRedeem")
    val valueToRedeem: Float? = null,
    @SerializedName("userId")
    val userId: Long? = null,
    @SerializedName("redeemDateUTC")
    val redeemDateUTC: String? = null,
    @SerializedName("couponListToRedeem")
    val couponListToRedeem: List<RedeemVoucherCouponRequest>? = null,
    @SerializedName("tableNumber")
    val tableNumber: String? = null,
    @SerializedName("orderId")
    val orderId: Int? = null,
    @SerializedName("loyaltyGuestId")
    val loyaltyGuestId: Long? = null,
    @SerializedName("voucherItemId")
    val voucherItemId: String? = null
)
