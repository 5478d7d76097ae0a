/*
 * Holds optional lookup values for a points check and converts them into an ordered string map.
 */
package com.ralderel.webservice.model.request

data class CheckPointsToRedeemRequest(var guestId: Long? = null,
                                      var voucherValue: Float? = null,
                                      var rewardId: Int? = null) {
    /**
     * Each field is added only when not null, so an all-null request yields an empty map.
     */
    fun getQueryMap(): Map<String, String> {
        val queryMap = LinkedHashMap<String, String>()
        guestId?.let { queryMap.put("guestId", it.toString()) }
        voucherValue?.let { queryMap.put("voucherValue", it.toString()) }
        rewardId?.let { queryMap.put("rewardId", it.toString()) }
        return queryMap
    }
}
