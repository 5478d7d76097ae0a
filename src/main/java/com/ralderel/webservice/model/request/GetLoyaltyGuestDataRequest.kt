/*
 * Builds a query map from four required identifiers for a loyalty guest data lookup.
 */
package com.ralderel.webservice.model.request

data class GetLoyaltyGuestDataRequest(
    var loyaltyGuestId: Long,
    var accountId: Long,
    var locationId: Long,
    var guestId: Long
) {
    val queryMap: Map<String, String>
        get() {
            val queryMap = mutableMapOf<String, String>()
            // Keys use capitalized names; the fields are non-null, so each entry holds a real
            // number.
            queryMap["LoyaltyGuestID"] = this.loyaltyGuestId.toString()
            queryMap["AccountID"] = this.accountId.toString()
            queryMap["LocationID"] = this.locationId.toString()
            queryMap["GuestID"] = this.guestId.toString()
            return queryMap
        }
}
