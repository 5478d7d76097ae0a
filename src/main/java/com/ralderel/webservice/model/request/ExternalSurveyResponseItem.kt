/*
 * Gson model for one answer to a survey question. Only surveyQuestionId and files must be given;
 * the other ids and the open answer text stay null unless set.
 */
package com.ralderel.webservice.model.request

import com.google.gson.annotations.SerializedName

/**
 * The generated equals and hashCode still compare files, so two items that print the same can be
 * unequal.
 */
data class ExternalSurveyResponseItem(
    @SerializedName("SurveyQuestionId")
    var surveyQuestionId: Int,

    @SerializedName("SurveyQuestionItemId")
    var surveyQuestionItemId: Int? = null,

    @SerializedName("ClosedAnswerId")
    var closedAnswerId: Int? = null,

    @SerializedName("OpenAnswerText")
    var openAnswerText: String? = null,

    @SerializedName("ValidationTableItemId")
    var validationTableItemId: Int? = null,

    @SerializedName("Files")
    var files: List<Files>
) {
    // The attached files are left out of the string form.
    override fun toString(): String =
        "ExternalSurveyResponseItem(surveyQuestionId=$surveyQuestionId, surveyQuestionItemId=$surveyQuestionItemId, " +
            "closedAnswerId=$closedAnswerId, openAnswerText=$openAnswerText, " +
            "validationTableItemId=$validationTableItemId)"
}
