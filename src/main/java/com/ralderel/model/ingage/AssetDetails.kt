package com.ralderel.model.ingage

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor that
 * Gson can use. Keys missing from the JSON therefore keep these defaults; for example, a payload
 * without "IsActive" yields isActive = true and ingageModelID = 0.
 */
data class AssetDetails(
    @SerializedName("Manufacturer")
    var manufacturer: String = "",

    @SerializedName("Model")
    var model: String = "",

    @SerializedName("IngageModelID")
    var ingageModelID: Int = 0,

    @SerializedName("AssistModelID")
    var assistModelID: Int = 0,

    @SerializedName("Description")
    var description: String? = null,

    @SerializedName("IsActive")
    var isActive: Boolean = true,

    @SerializedName("Weight")
    var weight: Int? = null,

    @SerializedName("AssetNumber")
    var assetNumber: String = "",

    @SerializedName("DepartmentName")
    var departmentName: String? = null,

    @SerializedName("SerialNumber")
    var serialNumber: String? = null,

    @SerializedName("Status")
    var status: String? = null,

    @SerializedName("StatusDate")
    var statusDate: Date? = null,

    @SerializedName("CalibrationPdfINGFileID")
    var calibrationPdfINGFileID: String? = null,

    @SerializedName("TestIseePdfFileGuid")
    var testIseePdfFileGuid: String? = null,

    @SerializedName("LastCalibrationPdfDate")
    var lastCalibrationPdfDate: Date? = null,

    @SerializedName("LastTestIseePdfDate")
    var lastTestIseePdfDate: Date? = null,

    @SerializedName("ShelfName")
    var shelfName: String? = null,

    @SerializedName("CalibrationDueDate")
    var calibrationDueDate: Date? = null,

    @SerializedName("LastCleaningIseePdfDate")
    var lastCleaningIseePdfDate: Date? = null,

    @SerializedName("CleaningIseePdfFileGuid")
    var cleaningIseePdfFileGuid: String? = null
) {
    // Local only: not serialized and not part of equals/hashCode/copy
    @Transient
    var assetID: Int? = null

    // Replaces the generated data-class toString with ten of the properties. It leaves out the
    // model IDs, serial number, file GUIDs, PDF dates, calibration due date and assetID.
    override fun toString(): String {
        // Only the non-null String fields are wrapped in single quotes. Nullable ones print bare,
        // so a missing description shows as description=null rather than description='null'.
        return "AssetDetails(manufacturer='$manufacturer', model='$model', description=$description" +
            ", isActive=$isActive, weight=$weight, assetNumber='$assetNumber'" +
            ", departmentName=$departmentName, status=$status, statusDate=$statusDate" +
            ", shelfName=$shelfName)"
    }
}
