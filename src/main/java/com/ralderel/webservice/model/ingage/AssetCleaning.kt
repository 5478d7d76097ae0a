/*
 * Gson model of one cleaning task record for an asset.
 */
package com.ralderel.webservice.model.ingage

import com.google.gson.annotations.SerializedName

/**
 * The end time stays an unparsed UTC string; the accessories PDF file ID may be null.
 */
data class AssetCleaning(
    @SerializedName("INGTaskID")
    val ingTaskId: Long,

    @SerializedName("EndDateUTC")
    val endDateUtc: String,

    @SerializedName("UserLogin")
    val userLogin: String,

    @SerializedName("AssetCondidtionType")
    val assetCondidtionType: Int,

    @SerializedName("AccessoriesPdfINGFileID")
    val accessoriesPdfIngFileId: Long?
)
