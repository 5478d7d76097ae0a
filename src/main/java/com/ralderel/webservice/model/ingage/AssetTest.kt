/*
 * Carries one asset test history record, with each property mapped by Gson to the JSON key named
 * in its SerializedName annotation.
 */
package com.ralderel.webservice.model.ingage

import com.google.gson.annotations.SerializedName

/**
 * Only the survey name and PDF file GUID are nullable; the other four properties are declared
 * non-null.
 */
data class AssetTest(

    @SerializedName("INGAssetTestHistoryID")
    val ingAssetTestHistoryId: Long,

    @SerializedName("EndDateUTC")
    val endDateUtc: String,

    @SerializedName("UserLogin")
    val userLogin: String,

    @SerializedName("IseeSurveyName")
    val iseeSurveyName: String?,

    @SerializedName("IseePdfFileGuid")
    val iseePdfFileGuid: String?,

    @SerializedName("AssetCondidtionType")
    val assetCondidtionType: Int
)
