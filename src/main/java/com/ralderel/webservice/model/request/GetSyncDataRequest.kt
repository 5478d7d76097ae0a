/*
 * Packs the five sync inputs into a query map whose keys match the property names, with the
 * account, guest and timestamp longs turned into decimal strings, so that a timestamp of 42
 * becomes "42".
 */
package com.ralderel.webservice.model.request

data class GetSyncDataRequest(
    var accountId: Long,
    var applicationGuid: String,
    var loyaltyGuestId: Long,
    var timestamp: Long,
    var isoLang: String
) {
    fun getQueryMap(): Map<String, String> {
        val queryMap = mutableMapOf<String, String>()
        queryMap["accountId"] = accountId.toString()
        queryMap["applicationGuid"] = applicationGuid
        queryMap["loyaltyGuestId"] = loyaltyGuestId.toString()
        queryMap["timestamp"] = timestamp.toString()
        queryMap["isoLang"] = isoLang
        return queryMap
    }
}
