/*
 * Turns an end date and a list of status codes into query parameters; both keys are always
 * present.
 */
package com.ralderel.webservice.model.request

data class GetCommissionTasksRequest(var endDate: String, var statusIn: List<Int>) {

    val queryMap: Map<String, String>
        get() {
            val map = mutableMapOf<String, String>()
            // Statuses are comma-joined, e.g. [1, 3] becomes "1,3"; an empty list gives an empty
            // string.
            map["status_in"] = statusIn.joinToString(",")
            map["end_date"] = endDate
            return map
        }

}
