/*
 * Holds one scan record read by Gson, mapping each capitalized JSON key to a nullable property, so
 * any key missing from the JSON leaves its property null; the VoucherData object is read into a
 * nested Voucher.
 */
package com.ralderel.webservice.model.response

import com.google.gson.annotations.SerializedName
import com.ralderel.model.Voucher

data class GetScanResult(
    @SerializedName("LocationId")
    val locationId: Long? = null,
    @SerializedName("AccountId")
    val accountId: Long? = null,
    @SerializedName("Type")
    val type: Int? = null,
    @SerializedName("TransactionDate")
    val transactionDate: String? = null,
    @SerializedName("Value")
    val value: Float? = null,
    @SerializedName("CheckNo")
    val checkNo: String? = null,
    @SerializedName("RegisterDate")
    val registerDate: String? = null,
    @SerializedName("VoucherData")
    val voucherData: Voucher? = null
) {

    /**
     * The companion holds compile-time Int codes 1, 2 and 3, reachable without an instance.
     */
    companion object {

        const val TRANSACTION_TYPE_LOYALTY_BILL = 1
        const val TYPE_VOUCHER_TO_ACTIVATE = 2
        const val TYPE_VOUCHER_TO_REDEEM = 3

    }

}
