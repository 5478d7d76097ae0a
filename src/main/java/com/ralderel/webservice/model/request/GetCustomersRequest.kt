/*
 * Builds the query map for a customer lookup, pairing the unit with a fixed page_size of 10000.
 */
package com.ralderel.webservice.model.request

data class GetCustomersRequest(var unit: Long? = null) {

    val queryMap: Map<String, String>
        get() {
            val map = mutableMapOf<String, String>()
            map["unit"] = unit.toString()
            map["page_size"] = "10000"
            return map
        }

}
