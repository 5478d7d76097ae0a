/*
 * Gson request body that sets data on either a voucher or a transaction, chosen by objectType,
 * with objectId naming that object.
 */
package com.ralderel.webservice.model.request

import com.google.gson.annotations.SerializedName

data class SetVoucherOrTransactionDataRequest (
    @SerializedName("ObjectType")
    var objectType: Int? = null,
    @SerializedName("ObjectId")
    var objectId: Long? = null,
    @SerializedName("LocationId")
    var locationId: Long? = null,
    @SerializedName("UserPin")
    var userPin: String? = null,
    @SerializedName("Value")
    var value: Float? = null,
    @SerializedName("GuestId")
    var guestId: Long? = null,
    @SerializedName("LoyaltyGuestId")
    var loyaltyGuestId: Long? = null
) {
    /**
     * Codes for objectType; the constructor does not check that objectType holds one of them.
     */
    companion object {
        const val OBJECT_TYPE_VOUCHER = 1
        const val OBJECT_TYPE_TRANSACTION = 2
    }
}
