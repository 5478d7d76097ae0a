/*
 * Holds text and description for one language, keyed by languageId; any field may be null.
 */
package app.survey

import com.google.gson.annotations.SerializedName

data class ExternalSurveyTranslation(
    @SerializedName("LanguageId") val languageId: Int? = null,
    @SerializedName("Text") val text: String? = null,
    @SerializedName("Description") val description: String? = null,
)
