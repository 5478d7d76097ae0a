/*
 * Pairs an email with a shelf name; both may be null, and neither has a default.
 */
package com.ralderel.webservice.model.ingage

import com.google.gson.annotations.SerializedName

data class InventoryUser(
    @SerializedName("Email")
    val email: String?,
    @SerializedName("ShelfName")
    val shelfName: String?
)
