/*
 * Gson-mapped wrapper for the AccessoryList JSON key; the list may be null.
 */
package com.ralderel.webservice.model.ingage

import com.google.gson.annotations.SerializedName
import com.ralderel.model.ingage.AccessoryItem

data class AccessoryList(
    @SerializedName("AccessoryList")
    val accessoryList: List<AccessoryItem>?
)
