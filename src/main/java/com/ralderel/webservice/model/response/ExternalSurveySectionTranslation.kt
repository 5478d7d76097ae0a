/*
 * Name and message of a survey section in one language, mapped by Gson; a missing key leaves null.
 */
package com.ralderel.webservice.model.response

import com.google.gson.annotations.SerializedName

data class ExternalSurveySectionTranslation(
    @SerializedName("LanguageId")
    val languageId: Int?=null,
    @SerializedName("Name")
    val name: String?=null,
    @SerializedName("Message")
    val message: String?=null
)
