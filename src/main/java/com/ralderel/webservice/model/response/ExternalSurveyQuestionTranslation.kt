/*
 * Carries the question text and descriptions for one language, filled by Gson from the keys named
 * in @SerializedName.
 */
package com.ralderel.webservice.model.response

import com.google.gson.annotations.SerializedName

/**
 * All properties are val, so a changed translation has to be made with copy().
 */
data class ExternalSurveyQuestionTranslation(
    @SerializedName("LanguageId")
    val languageId: Int? = null,
    @SerializedName("Text")
    val text: String? = null,
    @SerializedName("HtmlDescription")
    val htmlDescription: String? = null,
    @SerializedName("DetailedDescription")
    val detailedDescription: String? = null
)
