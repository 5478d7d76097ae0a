/*
 * Turns the five constructor values into a query parameter map with each key named after its
 * property, writing the numbers as decimal text and always including every key.
 */
package com.ralderel.webservice.model.request

data class GetServiceRequest(
    var deviceType: Int,
    var appVersionNumber: String,
    var loyaltyGuestId: Long,
    var uniqueDeviceIdentifier: String,
    var iaAppGuid: String
) {
    fun getQueryMap(): Map<String, String> {
        val queryMap = mutableMapOf<String, String>()
        queryMap["deviceType"] = deviceType.toString()
        queryMap["appVersionNumber"] = appVersionNumber
        queryMap["loyaltyGuestId"] = loyaltyGuestId.toString()
        queryMap["uniqueDeviceIdentifier"] = uniqueDeviceIdentifier
        queryMap["iaAppGuid"] = iaAppGuid
        return queryMap
    }
}
