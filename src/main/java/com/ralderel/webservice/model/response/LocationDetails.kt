/*
 * Gson model of a location's profile: identity, contact data, GPS coordinates, links and working
 * hours.
 */
package com.ralderel.webservice.model.response

import com.google.gson.annotations.SerializedName
import com.ralderel.model.Links

/**
 * JSON keys here start with a capital letter, unlike the other response models. gpsLat and gpsLon
 * have no defaults, so Kotlin callers must always pass both coordinates.
 */
data class LocationDetails(
    @SerializedName("LocationId")
    val locationId: Long? = null,
    @SerializedName("Name")
    val name: String? = null,
    @SerializedName("Description")
    val description: String? = null,
    @SerializedName("LogoGuid")
    val logoGuid: String? = null,
    @SerializedName("Email")
    val email: String? = null,
    @SerializedName("PhoneNo")
    val phoneNo: String? = null,
    @SerializedName("GPSLat")
    val gpsLat: Double,
    @SerializedName("GPSLong")
    val gpsLon: Double,
    @SerializedName("LinksList")
    val linksList: List<Links>? = null,
    @SerializedName("WorkingHours")
    val workingHours: List<WorkingHours>? = null
)
