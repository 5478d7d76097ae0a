/*
 * Holds one survey language's button and closing texts as Gson reads them from JSON, with every
 * field optional.
 */
package app.survey

import com.google.gson.annotations.SerializedName

/**
 * The private id still counts in equals, hashCode and toString, so two entries with equal texts
 * but different ids are not equal.
 */
data class ExternalSurveyLanguage(
    @SerializedName("Id") private val id: Int? = null,
    @SerializedName("LanguageId") val languageId: Int? = null,
    @SerializedName("NextButtonText") val nextButtonText: String? = null,
    @SerializedName("BackButtonText") val backButtonText: String? = null,
    @SerializedName("EndSurveyText") val endSurveyText: String? = null,
    @SerializedName("CompleteSurveyText") val completeSurveyText: String? = null,
)
