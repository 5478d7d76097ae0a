/*
 * Converts a required end date and business unit into a two-entry query map, with the unit written
 * as decimal text.
 */
package com.ralderel.webservice.model.request

data class GetCommissionsRequest(var endDate: String, var businessUnit: Long) {

    val queryMap: Map<String, String>
        get() {
            val map = mutableMapOf<String, String>()
            map["end_date"] = endDate
            map["business_unit"] = businessUnit.toString()
            return map
        }

}
