/*
 * Gson-mapped business unit record: the JSON "id" fills userId, and the three commission figures
 * default to null when absent.
 */
package com.ralderel.model

import com.google.gson.annotations.SerializedName

data class DotykackaBusinessUnit(
    @SerializedName("id") val userId: Long,
    @SerializedName("current_commission") val currentCommission: Float? = null,
    @SerializedName("potential_commission") val potentialCommission: Float? = null,
    @SerializedName("optimistic_commission") val optimisticCommission: Float? = null
)
