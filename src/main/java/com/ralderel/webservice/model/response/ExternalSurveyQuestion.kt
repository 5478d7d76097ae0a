/*
 * Holds one survey question as read from JSON through Gson, whose SerializedName annotations map
 * each capitalized JSON key to a Kotlin property. Nested lists carry the question's translations,
 * subquestions and closed answers as their own model types, and a companion object lists named
 * integer codes.
 */
package com.ralderel.webservice.model.response

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable with a null default, so the class can be built with no arguments, and
 * callers must handle null for any field, including each of the three lists.
 */
data class ExternalSurveyQuestion(@SerializedName("Id") val id: Int? = null,
                                  @SerializedName("QuestionTypeId") val questionTypeId: Int? = null,
                                  @SerializedName("IsHidden") val isHidden: Boolean? = null,
                                  @SerializedName("IsRequired") val isRequired: Boolean? = null,
                                  @SerializedName("IsMultipleAnswer") val isMultipleAnswer: Boolean? = null,
                                  @SerializedName("OpenTypeSize") val openTypeSize: Int? = null,
                                  @SerializedName("OpenTypeHeight") val openTypeHeight: Int? = null,
                                  @SerializedName("TranslationList") val translationList: List<ExternalSurveyQuestionTranslation>? = null,
                                  @SerializedName("SubquestionList") val subquestionList: List<ExternalSurveySubquestion>? = null,
                                  @SerializedName("ClosedAnswerList") val closedAnswerList: List<ExternalSurveyQuestionClosedAnswer>? = null,
                                  @SerializedName("QuestionNumber") val questionNumber: Int? = null,
                                  @SerializedName("TagValidationId") val tagValidationId: Int? = null,
                                  @SerializedName("SectionID") val sectionID: Int? = null,
                                  @SerializedName("DefaultGUI") val defaultGUI: Int? = null,
                                  @SerializedName("DefaultOpenAnswerText") val defaultOpenAnswerText: String? = null) {

    // Question type codes; no constant here equals 4, so a type value of 4 matches none of them.
    companion object {
        const val OPEN = 1
        const val CLOSED = 2
        const val MULTIPLE = 3
        const val TEXT_DESCRIPTION = 7
        const val CLOSED_OPEN_ANSWER_LIST = 5
        const val ATTACH_FILES = 6

        /**
         * GUI codes run from 1 to 11 without a gap across this block and the next.
         */
        const val GUI_BUTTON = 1
        const val GUI_DROP_DOWN_LIST = 2
        const val GUI_RADIO_VERTICAL = 3
        const val GUI_RADIO_HORIZONTAL_1_LINE = 4
        const val GUI_RADIO_HORIZONTAL_2_LINES = 5
        const val GUI_DROP_DOWN_SEARCH = 6
        const val GUI_TICKBOX = 7
        const val GUI_BUTTON_FIT = 8

        /**
         * Declared out of numeric order: GUI_PASSWORD is 10 and GUI_TEXTBOX is 9, so code must not
         * assume declaration order matches value order.
         */
        const val GUI_PASSWORD = 10
        const val GUI_TEXTBOX = 9
        const val GUI_BUTTON_QUESTION_LINE = 11
    }
}
