/*
 * Survey section read from a JSON response by Gson. Every field defaults to null, so a missing key
 * leaves it null, and orderNo is var so it can be changed after parsing.
 */
package com.ralderel.webservice.model.response

import com.google.gson.annotations.SerializedName

data class ExternalSurveySection(
    @SerializedName("Id")
    val id: Int?=null,
    @SerializedName("Type")
    val type: Int?=null,
    @SerializedName("OrderNo")
    var orderNo: Int?=null,
    @SerializedName("IsAutoConfirm")
    val isAutoConfirm: Boolean?=null,
    @SerializedName("TranslationList")
    val translationList: List<ExternalSurveySectionTranslation>?=null,
    @SerializedName("NextSurveySectionId")
    val nextSurveySectionId: Int?=null
) {
    /**
     * Type, orderNo and nextSurveySectionId are left out, so a logged section shows only its id,
     * auto-confirm flag and translations.
     */
    override fun toString(): String {
        return "ExternalSurveySection(id=$id, isAutoConfirm=$isAutoConfirm, translationList=$translationList)"
    }
}
