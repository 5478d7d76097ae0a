/*
 * Carries guest, account, location and language values for a location details lookup, flattening
 * them into a fresh query map on every read.
 */
package com.ralderel.webservice.model.request

data class GetLocationDetailsRequest(
    var guestId: Long? = null,
    var accountId: Long? = null,
    var locationId: Long? = null,
    var iSOLang: String? = null
) {
    val queryMap: Map<String, String>
        get() {
            val queryMap = mutableMapOf<String, String>()
            queryMap["guestId"] = this.guestId.toString()
            queryMap["accountId"] = this.accountId.toString()
            queryMap["locationId"] = this.locationId.toString()
            // The key is "iSOLang"; a null value becomes "null".
            queryMap["iSOLang"] = this.iSOLang.toString()
            return queryMap
        }
}
