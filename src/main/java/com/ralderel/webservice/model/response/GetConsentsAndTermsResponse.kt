/*
 * Holds the terms, privacy policy and location-services terms as strings, plus consents and a
 * timestamp, all read by Gson.
 */
package com.ralderel.webservice.model.response

import com.google.gson.annotations.SerializedName
import com.ralderel.model.Consent

/**
 * Only timestamp is non-null; a missing key leaves it at 0.
 */
data class GetConsentsAndTermsResponse(

    @SerializedName("termsAndConditions")
    val termsAndConditions: String? = null,

    @SerializedName("privacyPolicy")
    val privacyPolicy: String? = null,

    @SerializedName("locationServicesTermsAndConditions")
    val locationServicesTermsAndConditions: String? = null,

    @SerializedName("consents")
    val consents: List<Consent>? = null,

    @SerializedName("timestamp")
    val timestamp: Long = 0

)
