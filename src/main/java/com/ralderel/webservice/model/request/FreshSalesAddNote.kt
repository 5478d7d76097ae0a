/*
 * Gson note body with snake_case keys; targetableType is "Lead" unless given, and description and
 * targetable_id may be null.
 */
package com.ralderel.webservice.model.request

import com.google.gson.annotations.SerializedName

data class FreshSalesAddNote(
    @SerializedName("description")
    val description: String? = null,

    @SerializedName("targetable_type")
    val targetableType: String = "Lead",

    @SerializedName("targetable_id")
    val targetableId: Long? = null
)
