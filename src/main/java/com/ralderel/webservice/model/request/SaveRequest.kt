/*
 * Gson request body that saves survey response items for one survey, location and language.
 */
package com.ralderel.webservice.model.request

import com.google.gson.annotations.SerializedName

/**
 * Only guestId may be left out; it defaults to null, and all properties stay mutable.
 */
data class SaveRequest(
        @SerializedName("LanguageId")
        var languageId: Int,
        @SerializedName("LocationId")
        var locationId: Long,
        @SerializedName("GuestId")
        var guestId: Long? = null,
        @SerializedName("SurveyId")
        var surveyId: Long,
        @SerializedName("IsTestSend")
        var isTestSend: Boolean,
        @SerializedName("iSOLang")
        var iSOLang: String,
        @SerializedName("ResponseItems")
        var responseItems: List<ExternalSurveyResponseItem>
)
