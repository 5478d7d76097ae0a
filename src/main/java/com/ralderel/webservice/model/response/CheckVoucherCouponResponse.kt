package com.ralderel.webservice.model.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Data of EnspectMe/VoucherItem/CheckVoucherCoupon. Keys are camelCase like the other
 * voucher-item responses; every field is nullable because the server may omit any of them.
 */
data class CheckVoucherCouponResponse(
    @SerializedName("voucherItemId")
    val voucherItemId: Long? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("pictureGuid")
    val pictureGuid: String? = null,
    @SerializedName("value")
    val value: Double? = null,
    @SerializedName("remainingValue")
    val remainingValue: Double? = null,
    /** 0 active, 1 used, 2 partially redeemed, 3 inactive. */
    @SerializedName("voucherItemStatus")
    val voucherItemStatus: Int? = null,
    @SerializedName("voucherItemExpirationDateFrom")
    val voucherItemExpirationDateFrom: String? = null,
    @SerializedName("voucherItemExpirationDateTo")
    val voucherItemExpirationDateTo: String? = null,
    @SerializedName("canBePartiallyRedeemed")
    val canBePartiallyRedeemed: Boolean? = null,
    /** 1 other, 2 percentage, 3 amount. */
    @SerializedName("promotionType")
    val promotionType: Int? = null,
    @SerializedName("redemptionLimitValue")
    val redemptionLimitValue: Double? = null,
    @SerializedName("voucherUsageCount")
    val voucherUsageCount: Int? = null,
    @SerializedName("configTranslationList")
    val configTranslationList: List<ConfigTranslationList>? = null,
    @SerializedName("loyaltyGuestId")
    val loyaltyGuestId: Long? = null
) : Serializable
