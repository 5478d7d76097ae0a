package com.ralderel.model.ingage

import com.google.gson.annotations.SerializedName

data class AccessoryItem(
    @SerializedName("INGAccessoryGroupItemID") var iNGAccessoryGroupItemID: Int? = null, // The ID of the accessory group item
    @SerializedName("Quantity") var quantity: Int = 0, // The quantity of accessory item
    @SerializedName("Name") var name: String = "", // The name of the accessory item.
    @SerializedName("OrderNo") var orderNo: Int? = null,
    @SerializedName("INGAccessoryID") var iNGAccessoryID: Int? = null
) {
    /**
     * Because isChecked is declared outside the constructor, it is excluded from equals, hashCode,
     * toString and copy.
     */
    var isChecked: Boolean? = false
}
