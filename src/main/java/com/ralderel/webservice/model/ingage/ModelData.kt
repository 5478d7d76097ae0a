/*
 * Holds a download timestamp and a nullable list of Model objects parsed from the "ModelList" key.
 */
package com.ralderel.webservice.model.ingage

import com.google.gson.annotations.SerializedName
import com.ralderel.model.Model

data class ModelData(
    @SerializedName("CurrentDownloadTimestamp") val currentDownloadTimestamp: String,
    @SerializedName("ModelList") val models: List<Model>?
)
