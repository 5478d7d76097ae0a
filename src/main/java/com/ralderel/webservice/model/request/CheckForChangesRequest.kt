/*
 * Holds the parameters of a change check and flattens them into an ordered map of string names to
 * string values, with numeric fields written through toString.
 */
package com.ralderel.webservice.model.request

data class CheckForChangesRequest(var accountId: Long,
                                  var applicationGuid: String,
                                  var loyaltyGuestId: Long,
                                  var timestamp: Long,
                                  var pushNotificationToken: String?,
                                  var deviceType: Int,
                                  var iaAppGuid: String,
                                  var uniqueDeviceIdentifier: String?,
                                  var appVersionNumber: String) {
    /**
     * Builds a new LinkedHashMap on each call, so entries come out in insertion order; the two
     * nullable fields are left out entirely when null rather than sent as empty values.
     */
    fun getQueryMap(): Map<String, String> {
        val queryMap = LinkedHashMap<String, String>()
        queryMap.put("accountId", accountId.toString())
        queryMap.put("applicationGuid", applicationGuid)
        queryMap.put("loyaltyGuestId", loyaltyGuestId.toString())
        queryMap.put("timestamp", timestamp.toString())
        queryMap.put("iaAppGuid", iaAppGuid)
        uniqueDeviceIdentifier?.let {
            queryMap.put("uniqueDeviceIdentifier", it)
        }
        queryMap.put("appVersionNumber", appVersionNumber)
        // The token is optional, as the device identifier is, so a request without one still
        // carries every other key.
        pushNotificationToken?.let {
            queryMap.put("pushNotificationToken", it)
        }
        // deviceType is added last, after the optional token.
        queryMap.put("deviceType", deviceType.toString())
        return queryMap
    }
}
