/*
 * Gson model for one calibration history record of an asset, with its dates kept as raw strings.
 */
package com.ralderel.webservice.model.ingage

import com.google.gson.annotations.SerializedName

/**
 * Vendor and certificate file IDs are nullable, so records lacking them still map; Returned stays
 * an Int.
 */
data class AssetCalibration(
    @SerializedName("INGAssetCalibrationHistoryID")
    val ingAssetCalibrationHistoryId: Long,

    @SerializedName("CalDate")
    val calDate: String,

    @SerializedName("CalDueDate")
    val calDueDate: String,

    @SerializedName("VendorINGFirmID")
    val vendorIngFirmId: Long?,

    @SerializedName("VendorFirmName")
    val vendorFirmName: String,

    @SerializedName("CertificateINGFileID")
    val certificateIngFileId: Long?,

    @SerializedName("CertificateNumber")
    val certificateNumber: String,

    @SerializedName("Returned")
    val returned: Int
)
