/*
 * Maps all four required guest-history fields to query strings, so every key is always present
 * because none of the fields is nullable.
 */
package com.ralderel.webservice.model.request

data class GetGuestHistoryRequest(
    var applicationGuid: String,
    var timestamp: Long,
    val loyaltyGuestId: Long,
    var iSOLang: String
) {

    fun getQueryMap(): Map<String, String> {
        val map: MutableMap<String, String> = mutableMapOf()
        map["applicationGuid"] = applicationGuid
        map["timestamp"] = timestamp.toString()
        map["loyaltyGuestId"] = loyaltyGuestId.toString()
        map["IsoLang"] = iSOLang
        return map
    }
}
