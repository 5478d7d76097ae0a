/*
 * Collects the parameters of a news request and turns them into a map of query parameters, with
 * every numeric field written as its decimal text.
 */
package com.ralderel.webservice.model.request

data class GetNewsRequest(var accountId: Int,
                          var applicationGuid: String,
                          var loyaltyGuestId: Long,
                          var timestamp: Long,
                          var iSOLang: String) {
    fun getQueryMap(): Map<String, String> {
        return mutableMapOf<String, String>().apply {
            this["accountId"] = accountId.toString()
            this["applicationGuid"] = applicationGuid
            this["loyaltyGuestId"] = loyaltyGuestId.toString()
            this["timestamp"] = timestamp.toString()
            // The map key is IsoLang, spelled differently from the property, so callers receive
            // that key.
            this["IsoLang"] = iSOLang

        }

    }
}
