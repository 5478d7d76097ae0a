/*
 * Holds one asset history entry as Gson reads it from JSON. It covers a status change with the
 * user who made it and the days spent in that status, an inventory document with a summary, and a
 * move from an old shelf to a new one. Each property takes its JSON key from SerializedName.
 */
package com.ralderel.webservice.model.ingage

import com.google.gson.annotations.SerializedName

/**
 * Only ingageAssetId is non-null; every other property is nullable, so code reading an entry must
 * handle any of them being null.
 */
data class GetAssetHistoryListRes (
    @SerializedName("IngageAssetID")
    val ingageAssetId: Long,

    @SerializedName("AssetHistoryID")
    val assetHistoryId: Long?,

    @SerializedName("OldStatus")
    val oldStatus: String?,

    @SerializedName("NewStatus")
    val newStatus: String?,

    @SerializedName("DateChanged")
    val dateChanged: String?,

    @SerializedName("UserChangedID")
    val userChangedId: Long?,

    @SerializedName("UserChangedName")
    val userChangedName: String?,

    @SerializedName("DaysInStatus")
    val daysInStatus: Int?,

    @SerializedName("InventoryDocumentID")
    val inventoryDocumentId: Long?,

    @SerializedName("DocumentName")
    val documentName: String?,

    @SerializedName("DescriptionSummary")
    val descriptionSummary: String?,

    @SerializedName("IsFromInventory")
    val isFromInventory: Boolean?,

    @SerializedName("OldShelfID")
    val oldShelfId: Long?,

    @SerializedName("OldShelfName")
    val oldShelfName: String?,

    @SerializedName("NewShelfID")
    val newShelfId: Long?,

    @SerializedName("NewShelfName")
    val newShelfName: String?
)
