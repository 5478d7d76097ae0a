/*
 * Gathers the fields of a timeline news request for Gson under capitalized names, each nullable
 * and defaulting to null, with a nested list of assignments.
 */
package com.ralderel.webservice.model.request

import com.google.gson.annotations.SerializedName

data class GetNewsForTimelineRequest(
    @SerializedName("GuestId")
    val guestId: Long? = null,
    @SerializedName("AccountId")
    val accountId: Long? = null,
    @SerializedName("ISOLang")
    val isoLang: String? = null,
    @SerializedName("LastRowId")
    val lastRowId: Long? = null,
    @SerializedName("Name")
    val name: String? = null,
    @SerializedName("StartDate")
    val startDate: String? = null,
    @SerializedName("EndDate")
    val endDate: String? = null,
    @SerializedName("MaxRows")
    val maxRows: Int? = null,
    @SerializedName("AssignmentList")
    val assignmentList: List<GetNewsForTimelineAssignment>? = null
)
