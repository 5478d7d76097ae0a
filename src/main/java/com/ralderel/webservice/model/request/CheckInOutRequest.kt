/*
 * Carries a check-in or check-out call for Gson, whose JSON names match the property names;
 * locationId, gpsLat and gpsLong default to null, so callers may omit them.
 */
package com.ralderel.webservice.model.request

import com.google.gson.annotations.SerializedName

data class CheckInOutRequest(
        @SerializedName("loyaltyGuestId")
        val loyaltyGuestId: Long,
        @SerializedName("accountId")
        val accountId: Int,
        @SerializedName("locationId")
        val locationId: Long? = null,
        @SerializedName("statusOnly")
        val statusOnly: Boolean,
        @SerializedName("date")
        val date: String,
        @SerializedName("gpsLat")
        val gpsLat: Double? = null,
        @SerializedName("gpsLong")
        val gpsLong: Double? = null

)
