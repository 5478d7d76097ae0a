/*
 * Maps a Gson check-in/out result whose status defaults to 2, matching CHECKED_OUT, alongside
 * constants for status and POS integration codes.
 */
package com.ralderel.webservice.model.response

import com.google.gson.annotations.SerializedName

data class CheckInOutResponse(
    @SerializedName("status")
    val status: Int = 2,
    @SerializedName("checkInDate")
    val checkInDate: String? = null,
    @SerializedName("locationId")
    val locationId: Long? = null,
    @SerializedName("workedHours")
    val workedHours: Float? = null,
    @SerializedName("posIntegration")
    val posIntegration: Int? = null
) {
    /**
     * Uses the argument, not the workedHours property, and truncates toward zero: 2.51 hours gives
     * 150.6, which becomes 150 minutes.
     */
    fun convertToMinutes(workedHours: Float): Int {
        return ((workedHours * 60).toInt())
    }

    companion object {
        const val CHECKED_IN = 1
        const val CHECKED_OUT = 2

        const val POS_INTEGRATION_NONE = 0
        const val POS_INTEGRATION_FOODSOFT = 1
        const val POS_INTEGRATION_DOTYKACKA = 2
    }
}
