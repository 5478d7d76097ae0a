/*
 * Top-level payload for saving a survey. It carries language, location, survey and guest ids, a
 * test-send flag and the list of answers.
 */
package pl.selvario.nativesurveys_android.domain.methods.request

import com.google.gson.annotations.SerializedName

/**
 * The answers list is keyed ResponseItems in JSON, although the property is named surveyAnswers.
 * Every field defaults to null, and Gson leaves null fields out unless it is set to serialize
 * nulls.
 */
data class SaveSurveyRequest(
    @SerializedName("LanguageId")
    val languageId: Int? = null,

    @SerializedName("LocationId")
    val locationId: Int? = null,

    @SerializedName("SurveyId")
    val surveyId: Int? = null,

    @SerializedName("IsTestSend")
    val isTestSend: Boolean? = null,

    @SerializedName("GuestId")
    val guestId: Long? = null,

    @SerializedName("ResponseItems")
    val surveyAnswers: List<SaveExternalSurveyItem>? = null
)
