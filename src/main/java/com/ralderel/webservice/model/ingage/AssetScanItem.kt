/*
 * Describes one asset's scan state as Gson reads it from JSON: its current status, shelf and
 * department, discrepancy flags, latest comment and alerts.
 */
package com.ralderel.webservice.model.ingage

import com.google.gson.annotations.SerializedName
import com.ralderel.model.ingage.Alert
import java.util.Date

/**
 * Only id is non-nullable; every other field may be missing from the JSON and then reads as null.
 */
data class AssetScanItem(
    @SerializedName("ID")
    val id: Int,
    @SerializedName("CurrentStatus")
    val currentStatus: String?,
    @SerializedName("CurrentShelfID")
    val currentShelfID: Int?,
    @SerializedName("CurrentDepartmentID")
    val currentDepartmentID: Int?,
    @SerializedName("Status")
    val status: Int?,
    @SerializedName("Timestamp")
    val timestamp: Long?,
    @SerializedName("DiscrepancyType")
    val discrepancyType: Int?,
    @SerializedName("IsDiscrepancyResolveRequired")
    val isDiscrepancyResolveRequired: Boolean?,
    @SerializedName("LastComment")
    val lastComment: String?,
    @SerializedName("LastCommentInventoryNumberText")
    val lastCommentInventoryNumberText: String?,
    @SerializedName("LastCommentInventoryDate")
    val lastCommentInventoryDate: Date?,
    @SerializedName("Alerts")
    val alerts: List<Alert>?
){
    override fun toString(): String {
        return "PerformAssetScanData(id=$id, currentStatus=$currentStatus, currentShelfID=$currentShelfID, currentDepartmentID=$currentDepartmentID, status=$status, timestamp=$timestamp)"
    }
}
