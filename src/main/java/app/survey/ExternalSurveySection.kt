/*
 * Models one survey section read by Gson from capitalized JSON keys; orderNo and isCompleted are
 * var, so they can change after parsing.
 */
package app.survey

import com.google.gson.annotations.SerializedName

data class ExternalSurveySection(
    @SerializedName("Id") val id: Int? = null,
    @SerializedName("Type") val type: Int? = null,
    @SerializedName("OrderNo") var orderNo: Int? = null,
    @SerializedName("IsAutoConfirm") val isAutoConfirm: Boolean? = null,
    @SerializedName("NextSurveySectionId") val nextSurveySectionId: Int? = null,
    @SerializedName("TranslationList") val translationList: List<ExternalSurveySectionTranslation>? = null,
    var isCompleted: Boolean? = null,
) {
    /**
     * This empty companion lets extensions be declared on the type name.
     */
    companion object
}
