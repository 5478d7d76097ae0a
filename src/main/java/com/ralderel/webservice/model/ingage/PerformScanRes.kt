/*
 * Holds the scanned asset items that Gson reads from the "Items" JSON array.
 */
package com.ralderel.webservice.model.ingage

import com.google.gson.annotations.SerializedName

data class PerformScanRes(
    @SerializedName("Items") val items: List<AssetScanItem>,
)
