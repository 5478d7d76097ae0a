/*
 * Holds one answer to a survey question or question item for Gson serialization, with optional
 * attached files.
 */
package pl.selvario.nativesurveys_android.domain.methods.request

import com.google.gson.annotations.SerializedName

/**
 * closedAnswerId and validationTableItemId are val, so changing them needs copy(). progressHash
 * and isAnswered have no SerializedName. isAnswered starts as false but is nullable.
 */
data class SaveExternalSurveyItem(
    @SerializedName("SurveyQuestionId")
    var surveyQuestionId: Int? = null,

    @SerializedName("SurveyQuestionItemId")
    var surveyQuestionItemId: Int? = null,

    @SerializedName("ClosedAnswerId")
    val closedAnswerId: Int? = null,

    @SerializedName("OpenAnswerText")
    var openAnswerText: String? = null,

    @SerializedName("ValidationTableItemId")
    val validationTableItemId: Int? = null,

    @SerializedName("Files")
    var files: List<ExternalSurveyResponseItemFile>? = null,

    var progressHash: String? = null,

    var isAnswered: Boolean? = false
)
