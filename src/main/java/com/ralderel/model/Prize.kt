package com.ralderel.model

import com.google.gson.annotations.SerializedName
import hf.e_2
import pf.a_2
import java.io.Serializable

@a_2(tableName = "Prize")
class Prize : Serializable {

    /**
     * These are the codes held in prizeType, which is read from the "rewardType" key. The inline
     * note on that field lists only 1 and 2, but 3 is also defined here.
     */
    companion object {
        const val PRIZE_TYPE_VOUCHER = 1
        const val PRIZE_TYPE_PRIZE = 2
        const val PRIZE_TYPE_VOUCHER_VALUE = 3
    }


    @e_2(id = true)
    @SerializedName("id")
    @JvmField
    var id: Int = 0

    @e_2
    @SerializedName("pictureFileGuid")
    @JvmField
    var pictureFileGuid: String? = null

    @e_2
    @SerializedName("name")
    @JvmField
    var name: String? = null

    @e_2
    @SerializedName("description")
    @JvmField
    var description: String? = null

    @e_2
    @SerializedName("rewardType")
    @JvmField
    var prizeType: Int? = null// 1 - for vouchers and 2- for prizes

    @e_2
    @SerializedName("value")
    @JvmField
    var value: Int = 0

    @e_2
    @SerializedName("productId")
    @JvmField
    var productId: Long? = null

    @e_2
    @SerializedName("voucherConfigId")
    @JvmField
    var voucherConfigId: Long? = null

    @e_2
    @SerializedName("pointsToBeExchangeForCash")
    @JvmField
    var pointsToBeExchangeForCash: Int? =
        null

    @e_2
    @SerializedName("voucherInitialValuePerPoint")
    @JvmField
    var voucherInitialValuePerPoint: Float? =
        null

    @e_2
    @SerializedName("isUserCanAddComments")
    @JvmField
    var isUserCanAddComments: Boolean = false

    /**
     * Gson builds this class through the no-arg constructor, so a response without "isActive"
     * leaves this field true.
     */
    @e_2
    @SerializedName("isActive")
    @JvmField
    var isActive: Boolean = true

    @e_2
    @SerializedName("amountAvailableForPoints")
    @JvmField
    var amountAvailableForPoints : Float = 0f

    @e_2
    var isFavourites: Boolean = false

    var isRewardPurchased: Boolean? = false
}
