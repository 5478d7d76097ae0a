package com.ralderel.webservice.model.request

data class CheckPointsToRedeemRequest(var guestId: Long? = null,
                                      var voucherValue: Float? = null,
                                      var rewardId: Int? = null) {
    /**
     * LinkedHashMap keeps the parameters in the order guestId, voucherValue, rewardId.
     */
    fun getQueryMap(): Map<String, String> {
        val queryMap = LinkedHashMap<String, String>()
        queryMap.put("guestId", guestId.toString())
        queryMap.put("voucherValue", voucherValue.toString())
        queryMap.put("rewardId", rewardId.toString())
        return queryMap
    }
}
