/*
 * Holds the Data payload of an asset scan reply: the result items and an optional remote office
 * ID.
 */
package com.ralderel.webservice.model.ingage

import com.google.gson.annotations.SerializedName

data class AssetScanRes(
    @SerializedName("Items")
    val items: List<AssetScanResItem>,
    @SerializedName("INGCustomerRemoteOfficeID")
    val ingCustomerRemoteOfficeId: Long?
)
