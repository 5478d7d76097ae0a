/*
 * Top-level Gson model of a survey definition, nesting the language, question, section and style
 * models with scoring limits and a status code and message.
 */
package app.survey

import com.google.gson.annotations.SerializedName

data class GetSurveyDefinitionResponse(
    @SerializedName("Id") val id: Int? = null,
    @SerializedName("Name") val name: String? = null,
    @SerializedName("IsIndividual") val isIndividual: Boolean? = null,
    @SerializedName("PassLimit") val passLimit: Float? = null,
    @SerializedName("CanSeeResults") val canSeeResults: Boolean = false,
    @SerializedName("MaxPoints") val maxPoints: Float? = null,
    @SerializedName("SurveyLanguages") val surveyLanguages: List<ExternalSurveyLanguage>? = null,
    @SerializedName("SurveyQuestions") val surveyQuestions: List<ExternalSurveyQuestion>? = null,
    @SerializedName("SurveySections") var surveySections: List<ExternalSurveySection>? = null,
    @SerializedName("SurveyStyle") val surveyStyle: ExternalSurveyStyle? = null,
    @SerializedName("IsDraft") val isDraft: Boolean? = null,
    @SerializedName("Status") val status: Int? = null,
    @SerializedName("StatusMessage") val statusMessage: String? = null,
)
