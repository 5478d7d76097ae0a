/*
 * Builds the query map for a spinning wheel lookup, in which iSOLang is always sent.
 */
package com.ralderel.webservice.model.request

data class GetSpinningWheelRequest(
    var objectId: Long?,
    var objectType: Int?,
    var iSOLang: String,
) {
    fun getQueryMap(): Map<String, String> {
        val queryMap = mutableMapOf<String, String>()
        // A null objectId or objectType is left out of the map instead of being sent empty.
        if (objectId != null) {
            queryMap["objectId"] = objectId.toString()
        }
        if (objectType != null) {
            queryMap["objectType"] = objectType.toString()
        }
        queryMap["iSOLang"] = iSOLang
        return queryMap
    }
}
