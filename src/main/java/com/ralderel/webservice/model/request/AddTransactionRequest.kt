/*
 * Gson-mapped request body for adding a transaction. For accountId, userId and locationId the wire
 * keys ("accountID", "infUserID", "locationID") differ from the Kotlin names, so the annotations
 * alone set the JSON shape.
 */
package com.ralderel.webservice.model.request

import com.google.gson.annotations.SerializedName

/**
 * transactionList holds further AddTransactionRequest values, so requests can nest to any depth.
 * Each nested entry still needs its own accountId, loyaltyGuestId, guestId, locationId and
 * transactionValue, because only the remaining fields have null defaults.
 */
data class AddTransactionRequest(
    @SerializedName("accountID") val accountId: Long,
    @SerializedName("infUserID") val userId: Long? = null,
    @SerializedName("loyaltyGuestID") val loyaltyGuestId: Long,
    @SerializedName("guestId") val guestId: Long,
    @SerializedName("locationID") val locationId: Long,
    @SerializedName("transactionValue") val transactionValue: Float,
    @SerializedName("pin") val pin: String? = null,
    @SerializedName("comment") val comment: String? = null,
    @SerializedName("checkNo") val checkNo: String? = null,
    @SerializedName("checkDateUTC") val checkDateUTC: String? = null,
    @SerializedName("onlyCalculatePointsFromObjects") val onlyCalculatePointsFromObjects: Boolean? = null,
    @SerializedName("programPointObjectList") val programPointObjectList: List<ProductToAddPoints>? = null,
    @SerializedName("transactionList") val transactionList: List<AddTransactionRequest>? = null
)
