/*
 * Facilities payload: a nullable facilities list read from the JSON key Facilities, plus the
 * current download timestamp.
 */
package com.ralderel.webservice.model.ingage

import com.google.gson.annotations.SerializedName
import com.ralderel.model.Facilities

data class GetFacilitiesList(
    @SerializedName("Facilities")
    val facilitiesList: List<Facilities>?,
    @SerializedName("CurrentDownloadTimestamp")
    val currentDownloadTimestamp: String
)
