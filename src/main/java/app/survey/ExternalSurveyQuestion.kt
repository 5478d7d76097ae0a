/*
 * Describes one survey question as Gson parses it from JSON: its type, visibility and required
 * flags, layout sizes, section, defaults, and nested lists of translations, subquestions and
 * closed answers built from the other survey types. Every field is nullable and defaults to null,
 * so callers must handle absent keys and absent lists.
 */
package app.survey

import com.google.gson.annotations.SerializedName

/**
 * questionNumber is the only var, and it takes part in hashCode, so changing it while the object
 * is a HashMap key or in a HashSet breaks lookup.
 */
data class ExternalSurveyQuestion(
    @SerializedName("Id") val id: Int? = null,
    @SerializedName("QuestionTypeId") val questionTypeId: Int? = null,
    @SerializedName("IsHidden") val isHidden: Boolean? = null,
    @SerializedName("IsRequired") val isRequired: Boolean? = null,
    @SerializedName("IsMultipleAnswer") val isMultipleAnswer: Boolean? = null,
    @SerializedName("OpenTypeSize") private val openTypeSize: Int? = null,
    @SerializedName("OpenTypeHeight") private val openTypeHeight: Int? = null,
    @SerializedName("ClosedAnswerWidth") private val closedAnswerWidth: Int? = null,
    @SerializedName("TranslationList") val translationList: List<ExternalSurveyQuestionTranslation>? = null,
    @SerializedName("SubquestionList") val subQuestionList: List<ExternalSurveySubquestion>? = null,
    @SerializedName("ClosedAnswerList") val closedAnswerList: List<ExternalSurveyQuestionClosedAnswer>? = null,
    @SerializedName("QuestionNumber") var questionNumber: Int? = null,
    @SerializedName("TagValidationId") val tagValidationId: Int? = null,
    @SerializedName("SectionID") val sectionId: Int? = null,
    @SerializedName("DefaultGUI") val defaultGui: Int? = null,
    @SerializedName("DefaultOpenAnswerText") val defaultOpenAnswerText: String? = null,
    @SerializedName("DefaultAnswerId") private val defaultAnswerId: Int? = null,
) {
    /**
     * An empty companion lets extension functions be declared on ExternalSurveyQuestion.Companion.
     */
    companion object
}
