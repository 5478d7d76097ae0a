/*
 * Holds one commission parsed by Gson from JSON; any field whose key is absent stays null.
 */
package com.ralderel.model

import com.google.gson.annotations.SerializedName

data class DotykackaCommission(
    @SerializedName("id")
    val id: Long? = null,
    @SerializedName("distributor")
    val distributorId: Long? = null,
    @SerializedName("amount")
    var amount: Double? = null,
    @SerializedName("payments")
    var payments: MutableList<String>? = null,
    var distributorName: String? = null
)
