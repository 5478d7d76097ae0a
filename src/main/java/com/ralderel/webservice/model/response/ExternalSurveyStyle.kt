/*
 * Survey display option read by Gson; showPagination is null when omitted.
 */
package com.ralderel.webservice.model.response

import com.google.gson.annotations.SerializedName

data class ExternalSurveyStyle(
    @SerializedName("ShowPagination")
    val showPagination: Boolean?=null
)
