/*
 * Shelf download payload holding a timestamp plus a nullable Shelf list read from the JSON key
 * "ShelfsList".
 */
package com.ralderel.webservice.model.ingage

import com.google.gson.annotations.SerializedName
import com.ralderel.model.Shelf

data class ShelfData (
    @SerializedName("CurrentDownloadTimestamp") val currentDownloadTimestamp: String,
    @SerializedName("ShelfsList") val shelfs: List<Shelf>?
)
