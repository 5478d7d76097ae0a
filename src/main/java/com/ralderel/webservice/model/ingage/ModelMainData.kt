/*
 * Unlike ModelData, this payload declares the timestamp nullable and the "Models" list of
 * GetModelItemResDto non-null.
 */
package com.ralderel.webservice.model.ingage

import com.google.gson.annotations.SerializedName

data class ModelMainData(
    @SerializedName("CurrentDownloadTimestamp") val currentDownloadTimestamp: String?,
    @SerializedName("Models") val models: List<GetModelItemResDto>,
)
