package com.ralderel.webservice.model.ingage

import com.google.gson.annotations.SerializedName
import com.ralderel.model.ingage.AccessoryItem
import com.ralderel.model.ingage.AssetDetails
import com.ralderel.model.ingage.AssetHistoryItem
import com.ralderel.model.ingage.OrderDetails

/**
 * Response holding asset details, history items, accessories and order details.
 */
data class AssetDetailsResponse(

    @SerializedName("Data")
    val data: AssetData?,

    @SerializedName("Success")
    val success: Boolean,

    @SerializedName("Error")
    val error: com.ralderel.webservice.model.ingage.Error?
) {
    /**
     * Inner data object containing the asset information returned by the API.
     */
    data class AssetData(
        @SerializedName("AssetDetails")
        val assetDetails: AssetDetails?,

        @SerializedName("AssetHistoryItems")
        val assetHistoryItems: List<AssetHistoryItem>?,

        @SerializedName("AssetAccessories")
        val assetAccessories: List<AccessoryItem>?,

        @SerializedName("OrderDetails")
        val orderDetails: OrderDetails?
    )
}
