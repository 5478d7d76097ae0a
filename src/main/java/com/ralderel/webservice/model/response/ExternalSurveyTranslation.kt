/*
 * Text and description of a survey item in one language, mapped by Gson; a missing key leaves
 * null.
 */
package com.ralderel.webservice.model.response

import com.google.gson.annotations.SerializedName

data class ExternalSurveyTranslation(
    @SerializedName("LanguageId")
    val languageId: Int? = null,
    @SerializedName("Text")
    val text: String? = null,
    @SerializedName("Description")
    val description: String? = null
)
