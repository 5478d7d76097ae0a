/*
 * Builds query parameters from optional filters, adding a key only when its property is non-null,
 * so an all-null request yields an empty map.
 */
package com.ralderel.webservice.model.request

data class GetBusinessUnitsRequest(var withCommission: Int? = null, var userId: Long? = null, var email: String? = null) {

    val queryMap: Map<String, String>
        get() {
            val map = mutableMapOf<String, String>()
            withCommission?.let { map["with_commission"] = it.toString() }
            // userId is sent under the key "id".
            userId?.let { map["id"] = it.toString() }
            email?.let { map["user_email"] = it }
            return map
        }

}
