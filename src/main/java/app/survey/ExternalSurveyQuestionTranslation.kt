/*
 * Holds a question's text, HTML description and detailed description for one language id, as Gson
 * reads them from a question's TranslationList.
 */
package app.survey

import com.google.gson.annotations.SerializedName

data class ExternalSurveyQuestionTranslation(
    @SerializedName("LanguageId") val languageId: Int? = null,
    @SerializedName("Text") val text: String? = null,
    @SerializedName("HtmlDescription") val htmlDescription: String? = null,
    @SerializedName("DetailedDescription") val detailedDescription: String? = null,
)
