/*
 * Carries one survey style's layout, colour, font, button, progress-bar and error-text settings,
 * decoded by Gson from JSON keys that match each property name. Every property is nullable and
 * defaults to null, so a key missing from the payload leaves its value null, and callers must
 * choose their own fallback. The body adds two derived views: one collects all the font names the
 * style refers to, and the other turns the background picture reference into a download request.
 */
package com.ralderel.webservice.model.response

import com.google.gson.annotations.SerializedName
import com.ralderel.model.DownloadFile
import app.ui2.prefixWithAppName

/**
 * As a data class, equals, hashCode, toString and copy cover every constructor property listed
 * here. Neither fontsList nor getImagesList takes part, because both are computed from those
 * properties and store nothing. Because every parameter has a default, Kotlin also generates a
 * no-argument constructor, so decoding starts from the all-null defaults and only fills keys that
 * are present.
 */
data class GetSurveyStyleResponse(
    @SerializedName("infStyleId") val infStyleId: Long? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("unitType") val unitType: Int? = null,
    @SerializedName("orientation") val orientation: Int? = null,
    @SerializedName("ratio") val ratio: String? = null,
    @SerializedName("resolution") val resolution: String? = null,
    @SerializedName("backgroundColor") val backgroundColor: String? = null,
    @SerializedName("backgroundPictureGuid") val backgroundPictureGuid: String? = null,
    @SerializedName("backgroundLayout") val backgroundLayout: Int? = null,
    @SerializedName("isLogoVisible") val isLogoVisible: Boolean? = null,
    @SerializedName("logoPictureGuid") val logoPictureGuid: String? = null,
    @SerializedName("logoTopLeftX") val logoTopLeftX: Double? = null,
    @SerializedName("logoTopLeftY") val logoTopLeftY: Double? = null,
    @SerializedName("logoBottomRightX") val logoBottomRightX: Double? = null,
    @SerializedName("logoBottomRightY") val logoBottomRightY: Double? = null,
    @SerializedName("logoHeight") val logoHeight: Int? = null,
    @SerializedName("workingColor") val workingColor: String? = null,
    @SerializedName("roundedEdges") val roundedEdges: Int? = null,
    @SerializedName("transparency") val transparency: Int? = null,
    @SerializedName("workingTopLeftX") val workingTopLeftX: Double? = null,
    @SerializedName("workingTopLeftY") val workingTopLeftY: Double? = null,
    @SerializedName("workingBottomRightX") val workingBottomRightX: Double? = null,
    @SerializedName("workingBottomRightY") val workingBottomRightY: Double? = null,
    @SerializedName("questionNumbering") val questionNumbering: Int? = null,
    @SerializedName("subquestionNumbering") val subquestionNumbering: Boolean? = null,
    @SerializedName("isPagesNamesVisible") val isPagesNamesVisible: Boolean? = null,
    @SerializedName("pagesNamesBackgroundColor") val pagesNamesBackgroundColor: String? = null,
    @SerializedName("pagesNamesFontColor") val pagesNamesFontColor: String? = null,
    @SerializedName("pagesNamesFont") val pagesNamesFont: String? = null,
    @SerializedName("pagesNamesFontSize") val pagesNamesFontSize: Float? = null,
    @SerializedName("pagesNamesTextAlign") val pagesNamesTextAlign: Int? = null,
    @SerializedName("pagesNamesHeight") val pagesNamesHeight: Int? = null,
    @SerializedName("pagesNamesFreezeScrolling") val pagesNamesFreezeScrolling: Boolean? = null,
    @SerializedName("questionFont") val questionFont: String? = null,
    @SerializedName("questionFontSize") val questionFontSize: Float? = null,
    @SerializedName("questionSpacing") val questionSpacing: Int? = null,
    @SerializedName("questionFontColor") val questionFontColor: String? = null,
    @SerializedName("subquestionTextAlign") val subquestionTextAlign: Int? = null,
    @SerializedName("answerFont") val answerFont: String? = null,
    @SerializedName("answerFontSize") val answerFontSize: Float? = null,
    @SerializedName("answerSpacing") val answerSpacing: Int? = null,
    @SerializedName("answerFontColor") val answerFontColor: String? = null,
    @SerializedName("answerMarginLeft") val answerMarginLeft: Int? = null,
    @SerializedName("answerGraphicTransparency") val answerGraphicTransparency: Int? = null,
    @SerializedName("answerDetailsFont") val answerDetailsFont: String? = null,
    @SerializedName("answerDetailsFontSize") val answerDetailsFontSize: Float? = null,
    @SerializedName("answerDetailsFontColor") val answerDetailsFontColor: String? = null,
    @SerializedName("answerGroupFont") val answerGroupFont: String? = null,
    @SerializedName("answerGroupFontSize") val answerGroupFontSize: Float? = null,
    @SerializedName("answerGroupTextAlign") val answerGroupTextAlign: Int? = null,
    @SerializedName("buttonLayout") val buttonLayout: Int? = null,
    @SerializedName("buttonTextColor") val buttonTextColor: String? = null,
    @SerializedName("buttonBackgroundColor") val buttonBackgroundColor: String? = null,
    @SerializedName("buttonSelectedTextColor") val buttonSelectedTextColor: String? = null,
    @SerializedName("buttonSelectedBackgroundColor") val buttonSelectedBackgroundColor: String? = null,
    @SerializedName("buttonNPLayout") val buttonNPLayout: Int? = null,
    @SerializedName("buttonNPPictureGuid") val buttonNPPictureGuid: String? = null,
    @SerializedName("buttonNPFont") val buttonNPFont: String? = null,
    @SerializedName("buttonNPTextColor") val buttonNPTextColor: String? = null,
    @SerializedName("buttonNPBackgroundColor") val buttonNPBackgroundColor: String? = null,
    @SerializedName("buttonNPHeight") val buttonNPHeight: Int? = null,
    @SerializedName("buttonNPPaddingWidth") val buttonNPPaddingWidth: Double? = null,
    @SerializedName("buttonNPPaddingHeight") val buttonNPPaddingHeight: Double? = null,
    @SerializedName("buttonNPPlacement") val buttonNPPlacement: Int? = null,
    @SerializedName("buttonNPFreezeButtons") val buttonNPFreezeButtons: Boolean? = null,
    @SerializedName("buttonPageListWidth") val buttonPageListWidth: Double? = null,
    @SerializedName("buttonPageListHeight") val buttonPageListHeight: Double? = null,
    @SerializedName("isProgressBarVisible") val isProgressBarVisible: Boolean? = null,
    @SerializedName("progressBarBackgroundColor") val progressBarBackgroundColor: String? = null,
    @SerializedName("progressBarColor") val progressBarColor: String? = null,
    @SerializedName("progressBarFrameColor") val progressBarFrameColor: String? = null,
    @SerializedName("progressBarWidth") val progressBarWidth: Double? = null,
    @SerializedName("progressBarFont") val progressBarFont: String? = null,
    @SerializedName("progressBarFontColor") val progressBarFontColor: String? = null,
    @SerializedName("progressBarHeight") val progressBarHeight: Float? = null,
    @SerializedName("errorFont") val errorFont: String? = null,
    @SerializedName("errorFontSize") val errorFontSize: Float? = null,
    @SerializedName("errorFontColor") val errorFontColor: String? = null,
    @SerializedName("isButtonPageListVisible") val isButtonPageListVisible: Boolean? = null
) {

    // Rebuilt on every read from the eight font properties, in this fixed order, with nulls and
    // duplicates kept. For example, if only questionFont is "Arial", the list still has eight
    // entries: "Arial" at index 1 and null at the other seven. Callers that need distinct,
    // non-null names must filter the list themselves.
    val fontsList: List<String?>
        get() = listOf(
            pagesNamesFont, questionFont, answerFont, answerDetailsFont, answerGroupFont,
            buttonNPFont, progressBarFont, errorFont
        )

    // Only backgroundPictureGuid is read here. listOfNotNull gives an empty list when it is null,
    // and a one-element list otherwise, so the result never holds more than one DownloadFile. The
    // guid is passed through prefixWithAppName before it is wrapped, and downloadType is forwarded
    // unchanged, including when it is null. For example, a style with a background guid yields
    // exactly one DownloadFile, while a style without one yields an empty list and nothing to
    // download.
    fun getImagesList(downloadType: Int?): List<DownloadFile> =
        listOfNotNull(backgroundPictureGuid).map { DownloadFile(it.prefixWithAppName(), downloadType) }
}
