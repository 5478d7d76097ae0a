/*
 * Describes a survey as Gson reads it from JSON: its scoring limits, languages, questions,
 * sections and style, along with the Status and StatusMessage of the reply.
 */
package com.ralderel.webservice.model.response

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so GetSurveyDefinitionResponse() can be called with no arguments,
 * as the parcel reader does; isDraft is the only var, which lets that reader set it afterwards.
 */
data class GetSurveyDefinitionResponse(
    @SerializedName("Id")
    val id: Int? = null,
    @SerializedName("Name")
    val name: String? = null,
    @SerializedName("IsIndividual")
    val isIndividual: Boolean? = null,
    @SerializedName("PassLimit")
    val passLimit: Float? = null,
    @SerializedName("CanSeeResults")
    val canSeeResults: Boolean = false,
    @SerializedName("MaxPoints")
    val maxPoints: Float? = null,
    @SerializedName("SurveyLanguages")
    val surveyLanguages: List<ExternalSurveyLanguage>? = null,
    @SerializedName("SurveyQuestions")
    val surveyQuestions: List<ExternalSurveyQuestion>? = null,
    @SerializedName("SurveySections")
    val surveySections: List<ExternalSurveySection>? = null,
    @SerializedName("SurveyStyle")
    val surveyStyle: ExternalSurveyStyle? = null,
    @SerializedName("Status")
    val status: Int? = null,
    @SerializedName("IsDraft")
    var isDraft: Boolean? = null,
    @SerializedName("StatusMessage")
    val statusMessage: String? = null
)
