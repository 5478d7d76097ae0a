/*
 * Holds one prize record, stored in the ORMLite table Prize keyed by id, filled by Gson under the
 * @SerializedName keys, and Java-serializable as a whole. Prize$$Parcelable copies only
 * isFavourites and isRewardPurchased into a Parcel. After that round trip, every other field comes
 * back at the default shown here.
 */
package com.ralderel.model

import com.google.gson.annotations.SerializedName
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable
import java.io.Serializable

@DatabaseTable(tableName = "Prize")
class Prize : Serializable {

    companion object {
        /**
         * prizeType is a plain Int?, so nothing limits it to these three values.
         */
        const val PRIZE_TYPE_VOUCHER = 1
        const val PRIZE_TYPE_PRIZE = 2
        const val PRIZE_TYPE_VOUCHER_VALUE = 3
    }


    @DatabaseField(id = true)
    @SerializedName("id")
    @JvmField
    var id: Int = 0

    @DatabaseField
    @SerializedName("pictureFileGuid")
    @JvmField
    var pictureFileGuid: String? = null

    @DatabaseField
    @SerializedName("name")
    @JvmField
    var name: String? = null

    @DatabaseField
    @SerializedName("description")
    @JvmField
    var description: String? = null

    @DatabaseField
    @SerializedName("rewardType")
    @JvmField
    var prizeType: Int? = null// 1 - for vouchers and 2- for prizes

    @DatabaseField
    @SerializedName("value")
    @JvmField
    var value: Int = 0

    @DatabaseField
    @SerializedName("productId")
    @JvmField
    var productId: Long? = null

    @DatabaseField
    @SerializedName("voucherConfigId")
    @JvmField
    var voucherConfigId: Long? = null

    @DatabaseField
    @SerializedName("pointsToBeExchangeForCash")
    @JvmField
    var pointsToBeExchangeForCash: Int? =
        null

    @DatabaseField
    @SerializedName("voucherInitialValuePerPoint")
    @JvmField
    var voucherInitialValuePerPoint: Float? =
        null

    @DatabaseField
    @SerializedName("isUserCanAddComments")
    @JvmField
    var isUserCanAddComments: Boolean = false

    @DatabaseField
    @SerializedName("isActive")
    @JvmField
    var isActive: Boolean = true

    @DatabaseField
    @SerializedName("amountAvailableForPoints")
    @JvmField
    var amountAvailableForPoints : Float = 0f

    @DatabaseField
    var isFavourites: Boolean = false

    /**
     * Neither a column nor renamed for JSON; it is nullable, and the Parcel wrapper keeps null
     * distinct from false.
     */
    var isRewardPurchased: Boolean? = false
}
