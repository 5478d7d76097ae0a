/*
 * Builds menu-list query parameters from a timestamp, application id, language and an optional
 * guest id.
 */
package com.ralderel.webservice.model.request

data class GetAppMenuListRequest (
    var timestamp: Long? = null,
    var applicationGuid: String? = null,
    var isoLang: String? = null,
    var loyaltyGuestId: Long? = null,

    ){
    fun getQueryMap(): Map<String, String> {
        val queryMap = mutableMapOf<String, String>()
        queryMap["timestamp"] = timestamp.toString()
        queryMap["applicationGuid"] = applicationGuid.toString()
        queryMap["iSOLang"] = isoLang.toString()
        // Guest id is sent only when set and above zero: null or 0 leaves guestId out, while 42
        // adds guestId=42.
        loyaltyGuestId?.let {
            if (it > 0)
                queryMap["guestId"] = it.toString()
        }
        return queryMap
    }
}
