/*
 * Describes one asset as a single record that Gson fills from the JSON keys named in
 * SerializedName and ORMLite stores as a row of the Assets table, with id as its primary key.
 * Every constructor parameter has a default, so Kotlin also gives the class a no-argument
 * constructor, which the parcel reader calls before setting fields one by one.
 */
package com.ralderel.model

import com.google.gson.annotations.SerializedName
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

@DatabaseTable(tableName = "Assets")
data class Asset(

    @DatabaseField(id = true, unique = true)
    @SerializedName("INGAssetID")
    var id: Int = 0,

    @DatabaseField
    @SerializedName("INGModelID")
    var modelID: Int? = null,

    @DatabaseField(unique = false)
    @SerializedName("AssetNumber")
    var assetNumber: String = "",

    @DatabaseField
    @SerializedName("Status")
    var status: String? = null,

    @DatabaseField
    @SerializedName("DaysInStatus")
    var daysInStatus: Int? = null,

    @DatabaseField
    @SerializedName("StatusDateUTC")
    var statusDateUTC: String? = null,

    @DatabaseField
    @SerializedName("INGShelfID")
    var shelfID: Int? = null,

    @DatabaseField
    @SerializedName("ShelfName")
    var shelfName: String? = null,

    @SerializedName("INGDepartmentID")
    var departmentID: Int? = null,

    @DatabaseField
    @SerializedName("DepartmentName")
    var departmentName: String? = null,

    @DatabaseField
    @SerializedName("IsDeleted")
    var isDeleted: Boolean? = null,

    @DatabaseField
    @SerializedName("INGFacilityID")
    var facilityID: Int? = null,

    @DatabaseField
    @SerializedName("FacilityName")
    var facilityName: String? = null,

    @DatabaseField
    @SerializedName("CalibrationDueDate")
    var calibrationDueDate: String? = null,

    @DatabaseField
    @SerializedName("CouldBeClaimed")
    var couldBeClaimed: Boolean? = null,

    @DatabaseField
    @SerializedName("HasActiveAlert")
    var hasActiveAlert: Boolean? = null
) {
    // A fixed list of nine status strings. Status is a free String, so any match against this list
    // depends on exact spelling and case.
    companion object {
        val STATUSES_IN_HOUSE = listOf(
            "Available",
            "Bench Unit",
            "Calibration",
            "Cleaning",
            "Due",
            "Ready",
            "Repair",
            "Tested",
            "Testing"
        )
    }
}
