/*
 * Maps one language's survey button and completion texts from JSON with capitalized keys into
 * nullable properties.
 */
package com.ralderel.webservice.model.response

import com.google.gson.annotations.SerializedName

/**
 * The EndSurveyText key lands in endButtonText; every field is nullable, so missing keys leave
 * null.
 */
data class ExternalSurveyLanguage(
        @SerializedName("Id")
        val id: Int? = null,
        @SerializedName("LanguageId")
        val languageId: Int? = null,
        @SerializedName("NextButtonText")
        val nextButtonText: String? = null,
        @SerializedName("BackButtonText")
        val backButtonText: String? = null,
        @SerializedName("EndSurveyText")
        val endButtonText: String? = null,
        @SerializedName("CompleteSurveyText")
        val completeSurveyText: String? = null
)
