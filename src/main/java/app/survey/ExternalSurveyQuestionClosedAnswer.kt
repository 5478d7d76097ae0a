/*
 * Models one answer choice of a closed question: ids, the next question or section it leads to,
 * position and size, picture or emoticon files, translations and a weight. Gson fills it from JSON
 * using the SerializedName keys.
 */
package app.survey

import com.google.gson.annotations.SerializedName

/**
 * Weight is the only non-null field; because every parameter has a default, Kotlin also generates
 * a no-arg constructor, so a missing Weight key leaves 0.0.
 */
data class ExternalSurveyQuestionClosedAnswer(
    @SerializedName("SurveyQuestionClosedAnswerId") val surveyQuestionClosedAnswerId: Int? = null,
    @SerializedName("ClosedAnswerId") val closedAnswerId: Int? = null,
    @SerializedName("OrderNo") private val orderNo: Int? = null,
    @SerializedName("NextSurveyQuestionId") val nextSurveyQuestionId: Int? = null,
    @SerializedName("X") val x: Int? = null,
    @SerializedName("Y") val y: Int? = null,
    @SerializedName("Width") val width: Int? = null,
    @SerializedName("Height") val height: Int? = null,
    @SerializedName("IsCommentAnswer") val isCommentAnswer: Int? = null,
    @SerializedName("IsPhotoAnswer") val isPhotoAnswer: Int? = null,
    @SerializedName("FileId") val fileId: Int? = null,
    @SerializedName("PictureFileName") val pictureFileName: String? = null,
    @SerializedName("EmoticonId") val emoticonId: Int? = null,
    @SerializedName("EmoticonFileName") val emoticonFileName: String? = null,
    @SerializedName("GroupID") private val groupId: Int? = null,
    @SerializedName("NextSurveySectionId") val nextSurveySectionId: Int? = null,
    @SerializedName("FSPictureFileName") val fsPictureFileName: String? = null,
    @SerializedName("TranslationList") val translationList: List<ExternalSurveyTranslation>? = null,
    @SerializedName("Weight") val weight: Float = 0.0f,
) {
    // Not part of equals, hashCode or toString
    private var flagOne: Int = 1
    /**
     * Both flags start at 1, and nothing in this class changes them; as plain non-transient
     * fields, Gson still writes and reads them under their own names.
     */
    private var flagTwo: Int = 1
}
