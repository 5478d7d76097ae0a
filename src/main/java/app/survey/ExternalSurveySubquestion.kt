/*
 * Describes one subquestion with its order, required flag, weight and per-language texts.
 */
package app.survey

import com.google.gson.annotations.SerializedName

data class ExternalSurveySubquestion(
    @SerializedName("Id") val id: Int? = null,
    @SerializedName("OrderNo") val orderNo: Int? = null,
    @SerializedName("IsRequired") val isRequired: Boolean? = null,
    @SerializedName("IsCommentQuestionItem") val isCommentQuestionItem: Int? = null,
    @SerializedName("Weight") val weight: Float = 0F,
    @SerializedName("TranslationList") val translationList: List<ExternalSurveyTranslation>? = null,
)
