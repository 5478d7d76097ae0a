/*
 * Holds one invoice parsed by Gson; some JSON keys differ from the property names, as total fills
 * value and payment_term fills paymentDate.
 */
package com.ralderel.model

import com.google.gson.annotations.SerializedName

data class DotykackaInvoice(
    @SerializedName("id")
    val id: Long? = null,
    @SerializedName("number")
    val number: String? = null,
    @SerializedName("total")
    val value: Double? = null,
    @SerializedName("customer")
    val customerId: Long? = null,
    @SerializedName("status")
    val status: Int? = null,
    @SerializedName("payment_term")
    val paymentDate: String? = null,
    @SerializedName("payment")
    val payment: String? = null,
    @SerializedName("api_data")
    val apiData: DotykackaInvoiceApiData? = null,

    var customerName: String? = null
) {
    /**
     * Named values for comparing against the status field; other status values are not named here.
     */
    companion object {
        const val INVOICE_COMPLETED = 2
        const val INVOICE_SENT = 4
    }
}
