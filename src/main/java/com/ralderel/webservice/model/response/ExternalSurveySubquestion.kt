/*
 * Survey subquestion read by Gson, plus mutable answer state. isClicked and openTextAnswer have no
 * SerializedName, so Gson matches them by field name. weight defaults to 0f, not null.
 */
package com.ralderel.webservice.model.response

import com.google.gson.annotations.SerializedName

data class ExternalSurveySubquestion(
    @SerializedName("Id")
    val id: Int? = null,
    @SerializedName("OrderNo")
    val orderNo: Int? = null,
    @SerializedName("IsRequired")
    val isRequired: Boolean? = null,
    @SerializedName("IsCommentQuestionItem")
    val isCommentQuestionItem: Int? = null,
    @SerializedName("Weight")
    var weight: Float = 0f,
    @SerializedName("TranslationList")
    val translationList: List<ExternalSurveyTranslation>? = null,
    var isClicked: Boolean = false,
    var openTextAnswer: String? = ""
)
