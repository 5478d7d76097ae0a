/*
 * Describes one asset's scan result as Gson reads it from JSON. Every field is nullable, so a key
 * that is absent from the reply arrives as null.
 */
package com.ralderel.webservice.model.ingage

import com.google.gson.annotations.SerializedName

/**
 * assetId is an Int while the other IDs are Long, and status pairs a numeric code with its message
 * text.
 */
data class AssetScanResItem(
    @SerializedName("AssetID")
    val assetId: Int?,
    @SerializedName("AssetNumber")
    val assetNumber: String?,
    @SerializedName("CurrentShelfID")
    val currentShelfId: Long?,
    @SerializedName("CurrentDepartmentID")
    val currentDepartmentId: Long?,
    @SerializedName("Status")
    val status: Int?,
    @SerializedName("StatusMessage")
    val statusMessage: String?,
    @SerializedName("CurrentFacilityID")
    val currentFacilityId: Long?,
    @SerializedName("CurrentFacilityName")
    val currentFacilityName: String?
)
