/*
 * Holds a voucher item claim and exposes it as a two-entry string map.
 */
package com.ralderel.webservice.model.request

data class ClaimVoucherItemRequest(var voucherItemId: Long?,
                                   var loyaltyGuestId: Long?) {
    /**
     * Both ids are nullable but always added, so a null id becomes the text "null".
     */
    fun getQueryMap(): Map<String, String> {
        val queryMap = LinkedHashMap<String, String>()
        queryMap.put("voucherItemId", voucherItemId.toString())
        queryMap.put("loyaltyGuestId", loyaltyGuestId.toString())
        return queryMap
    }
}
