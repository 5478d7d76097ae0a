/*
 * Sends the guest id, in decimal form, as the only query parameter, loyaltyGuestId.
 */
package com.ralderel.webservice.model.request

data class GetGuestWorkHistoryRequest(
    var loyaltyGuestId: Long
){
    fun getQueryMap(): Map<String, String>{
        val map = mutableMapOf<String,String>()
        map.put("loyaltyGuestId", loyaltyGuestId.toString())
        return map
    }
}
