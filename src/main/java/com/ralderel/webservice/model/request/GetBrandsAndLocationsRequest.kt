/*
 * Turns four required, non-null fields into query parameters for a brands-and-locations request,
 * so every key is always present.
 */
package com.ralderel.webservice.model.request

data class GetBrandsAndLocationsRequest(
    var accountId: Int,
    var applicationGuid: String,
    var timestamp: Long,
    var iSOLang: String

) {

    fun getQueryMap(): Map<String, String> {
        val queryMap = mutableMapOf<String, String>()
        queryMap["accountId"] = accountId.toString()
        queryMap["applicationGuid"] = applicationGuid
        queryMap["timestamp"] = timestamp.toString()
        queryMap["IsoLang"] = iSOLang
        return queryMap
    }
}
