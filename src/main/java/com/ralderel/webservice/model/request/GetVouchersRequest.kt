/*
 * Builds the voucher query map, in which three values always go in and the two optional ones go in
 * only when they are non-null.
 */
package com.ralderel.webservice.model.request

data class GetVouchersRequest
    (

        val guestId: Long,
        val iSOLang: String,
        val voucherItemId: Long? = null,
        val timestamp: Long? = null,
        val applicationGuid:String
    ) {
        fun getQueryMap(): Map<String, String> {
            val queryMap = mutableMapOf<String, String>()
            // The guestId property is sent under the key loyaltyGuestId, not under its own name.
            queryMap["loyaltyGuestId"] = guestId.toString()
            queryMap["iSOLang"] = iSOLang
            queryMap["applicationGuid"] = applicationGuid
            if (voucherItemId != null) {
                queryMap["voucherItemId"] = voucherItemId.toString()
            }
            if (timestamp != null) {
                queryMap["timestamp"] = timestamp.toString()
            }
            // includeDeals is added on every call as the text true, and no property controls it.
            queryMap["includeDeals"] = true.toString()
            return queryMap
        }

    }
