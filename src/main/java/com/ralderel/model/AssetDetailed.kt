/*
 * Holds the detailed view of one asset, keyed by ingageAssetId in the AssetDetailed table and
 * filled by Gson from the keys in SerializedName. Most properties are read-only vals with
 * defaults, so after construction an instance changes only through its three vars or through
 * reflection. Equality is decided by comparing the strings that toString builds, so every property
 * takes part, nested objects included.
 */
package com.ralderel.model

import com.google.gson.annotations.SerializedName
import com.ralderel.webservice.model.ingage.AssetCalibration
import com.ralderel.webservice.model.ingage.AssetCleaning
import com.ralderel.webservice.model.ingage.AssetLocation
import com.ralderel.webservice.model.ingage.AssetTest
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

/**
 * Properties without DatabaseField are not columns: the four nested calibration, test, cleaning
 * and location values, and accessories. The four nested values also lack SerializedName, so Gson
 * matches them by their Kotlin names.
 */
@DatabaseTable(tableName = "AssetDetailed")
data class AssetDetailed(

  @DatabaseField(id = true, unique =  true)
  @SerializedName("IngageAssetID")
  val ingageAssetId: Long = 0,

  @DatabaseField
  @SerializedName("AssetNumber")
  val assetNumber: String = "",

  @DatabaseField
  @SerializedName("SerialNumber")
  val serialNumber: String = "",

  @DatabaseField
  @SerializedName("Status")
  val status: String = "",

  @DatabaseField
  @SerializedName("StatusDate")
  val statusDate: String = "",

  @DatabaseField
  @SerializedName("IngageModelID")
  val ingageModelId: Long = 0,

  @DatabaseField
  @SerializedName("AssistModelID")
  val assistModelId: Long = 0,

  @DatabaseField
  @SerializedName("Manufacturer")
  val manufacturer: String = "",

  @DatabaseField
  @SerializedName("Model")
  val model: String = "",

  @DatabaseField
  @SerializedName("Description")
  val description: String = "",

  @DatabaseField
  @SerializedName("ShelfID")
  val shelfId: Long? = null,

  @DatabaseField
  @SerializedName("ShelfName")
  val shelfName: String? = null,

  @DatabaseField
  @SerializedName("FirmID")
  val firmId: Long? = null,

  @DatabaseField
  @SerializedName("CustomerName")
  val customerName: String? = null,

  @DatabaseField
  @SerializedName("RentedOn")
  val rentedOn: String = "",

  @DatabaseField
  @SerializedName("DaysOnRent")
  val daysOnRent: Int = 0,

  @DatabaseField
  @SerializedName("IsActive")
  val isActive: Boolean = false,

  @DatabaseField
  @SerializedName("OrderID")
  val orderId: Long? = null,

  @DatabaseField
  @SerializedName("OrderNumber")
  val orderNumber: String? = null,

  @DatabaseField
  @SerializedName("IsDeleted")
  val isDeleted: Boolean? = null,

  @DatabaseField
  @SerializedName("INGFacilityID")
  val ingFacilityId: Int? = null,

  @DatabaseField
  @SerializedName("CalibrationDueDate")
  val calibrationDueDate: String? = null,

  @DatabaseField
  @SerializedName("IsTracked")
  val isTracked: Boolean? = null,

  @DatabaseField
  @SerializedName("IsTrackedArchive")
  val isTrackedArchive: Boolean = false,

  @DatabaseField
  @SerializedName("IsAlertExist")
  val isAlertExist: Boolean? = null,

  @DatabaseField
  @SerializedName("CouldBeClaimed")
  val couldBeClaimed: Boolean? = null,

  val lastAssetCalibration: AssetCalibration? = null,
  val lastAssetTest: AssetTest? = null,
  val lastAssetCleaning: AssetCleaning? = null,
  val assetLocations: List<AssetLocation>? = null,

  @DatabaseField
  @SerializedName("RepoMainImageID")
  var repoMainImageId: String = "",
) {
  // Declared in the body, so it is left out of the data-class constructor, copy and componentN. As
  // a val set to null, it can get a value only through Gson's reflective filling from the
  // Accessories key.
  @SerializedName("Accessories")
  val accessories: List<Accessories>? = null

  // This is also a body property, so copy() resets it to null instead of carrying it over. It is
  // still a column and still part of toString and equals.
  @DatabaseField
  @SerializedName("MainImageId")
  var mainImageId: String? = null

  @DatabaseField
  @SerializedName("RepoModelID")
  var repoModelID: String? = null

  // Two instances are equal exactly when their toString texts match. For example, records that
  // differ only in mainImageId, one "a" and one null, render differently and are unequal. Nested
  // objects count through their own toString.
  override fun equals(other: Any?): Boolean {
    return this.toString() == other.toString()
  }

  // Lists every constructor and body property, and equals relies on this text. A property added
  // without being listed here would not affect equality.
  override fun toString(): String {
    return "AssetDetailed{ingageAssetId=$ingageAssetId, assetNumber='$assetNumber', serialNumber='$serialNumber', status='$status', statusDate='$statusDate', ingageModelId=$ingageModelId, assistModelId=$assistModelId, manufacturer='$manufacturer', model='$model', repoModelID='$repoModelID', description='$description', shelfId=$shelfId, shelfName='$shelfName', firmId=$firmId, customerName='$customerName', rentedOn='$rentedOn', daysOnRent=$daysOnRent, isActive=$isActive, orderId=$orderId, orderNumber='$orderNumber', isDeleted=$isDeleted, ingFacilityId=$ingFacilityId, calibrationDueDate='$calibrationDueDate', isTracked=$isTracked, isTrackedArchive=$isTrackedArchive, isAlertExist=$isAlertExist, couldBeClaimed=$couldBeClaimed, repoMainImageId='$repoMainImageId', lastAssetCalibration=$lastAssetCalibration, lastAssetTest=$lastAssetTest, lastAssetCleaning=$lastAssetCleaning, assetLocations=$assetLocations, mainImageId='$mainImageId', accessories=$accessories}"
  }
}
