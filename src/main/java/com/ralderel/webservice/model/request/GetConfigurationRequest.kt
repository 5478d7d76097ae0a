/*
 * Carries the account, application, timestamp and optional loyalty guest id for a configuration
 * query; each read of queryMap builds a fresh map.
 */
package com.ralderel.webservice.model.request

data class GetConfigurationRequest(val accountId: Int,
                                   val applicationGuid: String,
                                   val timestamp: Long,
                                   val loyaltyGuestId: Long?) {

    val queryMap: Map<String, String>
        get() {
            val map = mutableMapOf<String, String>()
            map["accountId"] = accountId.toString()
            map["applicationGuid"] = applicationGuid
            map["timestamp"] = timestamp.toString()
            // When loyaltyGuestId is null its key is left out, so only the other three keys are
            // sent.
            loyaltyGuestId?.let {
                map["loyaltyGuestId"] = loyaltyGuestId.toString()
            }
            return map
        }

}
