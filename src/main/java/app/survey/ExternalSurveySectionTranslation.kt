/*
 * Carries a section's name and message for one language, keyed by languageId.
 */
package app.survey

import com.google.gson.annotations.SerializedName

data class ExternalSurveySectionTranslation(
    @SerializedName("LanguageId") val languageId: Int? = null,
    @SerializedName("Name") val name: String? = null,
    @SerializedName("Message") val message: String? = null,
)
