/*
 * Holds one status or shelf change record of an asset, filled from JSON by Gson, with each
 * property bound to a capitalized JSON key. Every property is a nullable var, so a key missing
 * from the payload leaves null rather than failing the parse.
 */
package com.ralderel.model.ingage

import com.google.gson.annotations.SerializedName
import java.util.Date

data class AssetHistoryItem(

    @field:SerializedName("OrderNumber")
    var orderNumber: String?,
    @field:SerializedName("OldStatus")
    var oldStatus: String?,
    @field:SerializedName("NewStatus")
    var newStatus: String?,
    @field:SerializedName("DateChanged")
    var dateChanged: Date?,
    @field:SerializedName("DateChangedUTC")
    var dateChangedUTC: Date?,
    @field:SerializedName("NewINGShelfID")
    var newINGShelfID: Int?,
    @field:SerializedName("NewINGShelfName")
    var newINGShelfName: String?,
    @field:SerializedName("NewINGShelfIsDeleted")
    var newINGShelfIsDeleted: Boolean?,
    @field:SerializedName("UserChanged")
    var userChanged: String?,
    @field:SerializedName("IsActualScan")
    var isActualScan: Boolean?,
    @field:SerializedName("ScanAssetStatus")
    var scanAssetStatus: String?,
    @field:SerializedName("DaysInStatus")
    var daysInStatus: Float?,
    @field:SerializedName("InventoryNumber")
    var inventoryNumber: String?,
    @field:SerializedName("Comment")
    var comment: String?,
    @field:SerializedName("CompanyName")
    var companyName: String?,
    @field:SerializedName("OldINGShelfID")
    var oldINGShelfID: Int?,
    @field:SerializedName("OldINGShelfName")
    var oldINGShelfName: String?,
    @field:SerializedName("IsFromInventory")
    var isFromInventory: Boolean?,
    @field:SerializedName("DepartmentName")
    var departmentName: String?

) {
    /**
     * Replaces the generated toString, while equals, hashCode and copy still come from the data
     * class and cover every constructor property.
     */
    override fun toString(): String {
        return "AssetHistoryItem(orderNumber=$orderNumber, oldStatus=$oldStatus, newStatus=$newStatus, dateChanged=$dateChanged, dateChangedUTC=$dateChangedUTC, newINGShelfID=$newINGShelfID, userChanged=$userChanged, isActualScan=$isActualScan, scanAssetStatus=$scanAssetStatus, daysInStatus=$daysInStatus, inventoryNumber=$inventoryNumber, comment=$comment, companyName=$companyName, oldINGShelfID=$oldINGShelfID, isFromInventory=$isFromInventory, departmentName=$departmentName)"
    }
}
