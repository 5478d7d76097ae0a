/*
 * Gson-mapped request body describing a news item to add, with each property written under a JSON
 * key equal to its own name. The date fields are plain strings, so no date format is checked here.
 */
package com.ralderel.webservice.model.request

import com.google.gson.annotations.SerializedName

/**
 * The two notification fields default to null, but the required userId and showInLocationsType
 * follow them, so a caller that omits the notifications must pass those two by name.
 */
data class AddNewsRequest(
    @SerializedName("accountId") val accountId: Int,
    @SerializedName("title") val title: String,
    @SerializedName("isoLang") val isoLang: String,
    @SerializedName("startDate") val startDate: String,
    @SerializedName("endDate") val endDate: String,
    @SerializedName("fileGuid") val fileGuid: String,
    @SerializedName("locationGroupIds") val locationGroupIds: List<Int>,
    @SerializedName("newsGroupIds") val newsGroupIds: List<Int>,
    @SerializedName("notificationTitle") val notificationTitle: String? = null,
    @SerializedName("notificationDescription") val notificationDescription: String? = null,
    @SerializedName("userId") val userId: Long,
    @SerializedName("showInLocationsType") val showInLocationsType: Int,
)
