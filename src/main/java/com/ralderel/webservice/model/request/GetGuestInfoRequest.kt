/*
 * Builds guest-info query parameters from the required guest id, language and application guid.
 * Timestamp is added only when it is given.
 */
package com.ralderel.webservice.model.request

data class GetGuestInfoRequest(
    val loyaltyGuestId: Long,
    val iSOLang: String,
    val applicationGuid: String,
    val timestamp: Long? = null
) {

    fun getQueryMap(): Map<String, String> {
        val map: MutableMap<String, String> = mutableMapOf()
        map.apply {
            put("loyaltyGuestId", loyaltyGuestId.toString())
            put("applicationGuid", applicationGuid)
            put("iSOLang", iSOLang)
            // A null timestamp leaves the key out entirely rather than sending an empty value.
            timestamp?.let {
                put("timestamp", timestamp.toString())
            }
        }
        return map
    }
}
