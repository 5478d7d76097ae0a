/*
 * Turns the optional sales-lead filters into query parameters, adding an entry only for each field
 * that is set.
 */
package com.ralderel.webservice.model.request

data class GetFreshSalesLeadsRequest(
    var dealerName: String? = null,
    var leadId: Long? = null,
    var leadStageIds: List<Long>? = null
) {
    fun getQueryMap(): Map<String, String> {
        val params = mutableMapOf<String, String>()

        dealerName?.let { params.put("dealerName", dealerName.toString()) }
        leadId?.let { params.put("leadId", leadId.toString()) }
        // An empty stage list is dropped just like null, while ids [3, 5] become leadStageIds=3,5.
        leadStageIds?.takeIf { it.isNotEmpty() }?.let { params.put("leadStageIds", it.joinToString(",")) }

        return params
    }
}
