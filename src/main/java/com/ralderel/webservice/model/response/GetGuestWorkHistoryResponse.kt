/*
 * Carries one check-in and check-out record with its location id, keeping the dates as raw strings
 * from the JSON.
 */
package com.ralderel.webservice.model.response

import com.google.gson.annotations.SerializedName

/**
 * The last three var fields have no SerializedName, so Gson's field naming policy decides their
 * keys, and they remain settable after parsing.
 */
data class GetGuestWorkHistoryResponse(
        @SerializedName("checkInDate")
        val checkInDate: String? = null,
        @SerializedName("checkOutDate")
        val checkOutDate: String? = null,
        @SerializedName("locationId")
        val locationId: Long? = null,
        var dayHoursSummary: Long? = null,
        var locationName: String? = null,
        var locationHoursSummary: Long? = null
)
