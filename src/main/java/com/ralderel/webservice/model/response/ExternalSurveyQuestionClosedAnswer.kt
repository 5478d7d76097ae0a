/*
 * Holds one closed answer of a survey question as read from the web service. Gson maps each JSON
 * key named in @SerializedName onto a nullable property. Every constructor parameter has a
 * default, so a key missing from the JSON leaves its property null, and isClicked false.
 */
package com.ralderel.webservice.model.response

import com.google.gson.annotations.SerializedName

data class ExternalSurveyQuestionClosedAnswer(
            @SerializedName("Id")
           val id: Int? = null,
           @SerializedName("SurveyQuestionClosedAnswerId")
           var surveyQuestionClosedAnswerId: Int? = null,
           @SerializedName("ClosedAnswerId")
           var closedAnswerId: Int? = null,
           @SerializedName("OrderNo")
           var orderNo: Int? = null,
           @SerializedName("NextSurveyQuestionId")
           var nextSurveyQuestionId: Int? = null,
           @SerializedName("X")
           var x: Int? = null,
           @SerializedName("Y")
           var y: Int? = null,
           @SerializedName("Width")
           var width: Int? = null,
           @SerializedName("Height")
           var height: Int? = null,
           @SerializedName("IsCommentAnswer")
           var isCommentAnswer: Int? = null,
           @SerializedName("IsPhotoAnswer")
           var isPhotoAnswer: Int? = null,
           @SerializedName("FileId")
           var fileId: Int? = null,
           @SerializedName("PictureFileName")
           var pictureFileName: String? = null,
           @SerializedName("EmoticonId")
           var emoticonId: Int? = null,
           @SerializedName("EmoticonFileName")
           var emoticonFileName: String? = null,
           @SerializedName("GroupID")
           var groupId: Int? = null,
           @SerializedName("NextSurveySectionId")
           var nextSurveySectionId: Int? = null,
           @SerializedName("FSPictureFileName")
           var fsPictureFileName: String? = null,
           @SerializedName("TranslationList")
           val translationList: List<ExternalSurveyTranslation>? = null,
           @SerializedName("Weight")
           var weight: Float? = null,
           var isClicked : Boolean = false

)
