/*
 * Builds invoice query parameters. Status, year, quarter and business unit filters are added only
 * when set, and three fixed entries are always appended.
 */
package com.ralderel.webservice.model.request

data class GetInvoicesRequest(
    var status: Int? = null,
    var year: Int? = null,
    var quarter: Int? = null,
    var businessUnit: Long? = null
) {
    fun getQueryMap(): Map<String, String> {

        val params = mutableMapOf<String, String>()
        status?.let { params["status"] = status.toString() }
        year?.let { params["modified__year"] = year.toString() }
        quarter?.let { params["modified__quarter"] = quarter.toString() }
        businessUnit?.let { params["business_unit"] = businessUnit.toString() }
        // Page size stays the same for every request, whatever filters are set.
        params["page_size"] = "10000"
        // The payment statuses go out as one joined value, "0,2,3,4,7".
        params["payment_status__in"] = listOf(0, 2, 3, 4, 7).joinToString(",")
        params["commission_prediction"] = "2"

        return params
    }
}
