/*
 * Wraps one account id and returns it as a single-entry query map under gameAccountId.
 */
package com.ralderel.webservice.model.request

data class GetSpinningWheelParameterListRequest(
    var gameAccountId: Long
) {
    fun getQueryMap(): Map<String, String> {
        val queryMap = mutableMapOf<String, String>()
        queryMap["gameAccountId"] = gameAccountId.toString()
        return queryMap
    }
}
