/*
 * Holds one location entry that Gson reads from PascalCase JSON keys, including the address, GPS
 * coordinates and days spent there.
 */
package com.ralderel.webservice.model.ingage

import com.google.gson.annotations.SerializedName

data class AssetLocation(
    @SerializedName("StartDateUTC")
    val startDateUtc: String,
    @SerializedName("EndDateUTC")
    val endDateUtc: String?,
    @SerializedName("LocationAddress")
    val locationAddress: String,
    @SerializedName("GPSLatitude")
    val gpsLatitude: Double,
    @SerializedName("GPSLongitude")
    val gpsLongitude: Double,
    @SerializedName("DaysInLocation")
    val daysInLocation: Int
) {
    override fun toString(): String {
        return "AssetLocation(startDateUtc=$startDateUtc, endDateUtc=$endDateUtc, locationAddress=$locationAddress, gpsLatitude=$gpsLatitude, gpsLongitude=$gpsLongitude, daysInLocation=$daysInLocation)"
    }
}
