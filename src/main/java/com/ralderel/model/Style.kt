/*
 * Holds one app style (colors kept as hex strings, font names and sizes, image and animation
 * GUIDs, and some texts for the game screens) and is both a Gson model read from JSON and an
 * ORMLite row in the Style table. Each stored property has two names: the JSON key from
 * @SerializedName, and the column, which ORMLite takes from the Kotlin property name unless
 * columnName is given. The get*List methods gather the GUIDs of one screen group, in a fixed
 * order. Where the code pairs an animation with an image through ?:, the animation is taken. Each
 * GUID is wrapped in a DownloadFile with the caller's width, and getFilename applies the same
 * prefixWithAppName step so later lookups match. Color strings become Android color ints only in
 * getColorForLayout, and the *FontsList getters collect the font names of each group.
 */
package com.ralderel.model

import android.graphics.Color
import androidx.databinding.BaseObservable
import com.google.gson.annotations.SerializedName
import com.j256.ormlite.table.DatabaseTable
import app.ui2.prefixWithAppName
import com.j256.ormlite.field.DatabaseField

@DatabaseTable(tableName = "Style")
class Style: BaseObservable() {

    /**
     * Primary key of the Style table (id = true). Each new instance starts at 1 until the JSON or
     * the caller sets it, so two unsaved instances share the same key.
     */
    @DatabaseField(id = true)
    @SerializedName("id")
    var id: Long = 1

    /**
     * The JSON key is "appComponentId", while the ORMLite column follows the property name.
     * Renaming the property changes the column, not the JSON mapping.
     */
    @DatabaseField
    @SerializedName("appComponentId")
    var componentId: Long? = null
    @DatabaseField
    @SerializedName("gameAccountId")
    var gameAccountId: Long? = null

    /**
     * The GUID properties drop the "Guid" suffix in their JSON keys (headerImageGuid is read from
     * "headerImage"). They are the raw values that the get*List methods pass through
     * prefixWithAppName.
     */
    @DatabaseField
    @SerializedName("headerImage")
    var headerImageGuid: String? = null
    @DatabaseField
    @SerializedName("defaultAvatarImage")
    var defaultAvatarImageGuid: String? = null
    /**
     * The app background is stored as an image and an animation. getImageDefaultList and
     * getImageStickersList take backgroundAnimationGuid when it is non-null and this image
     * otherwise. getImageList always lists this image.
     */
    @DatabaseField
    @SerializedName("backgroundImage")
    var backgroundImageGuid: String? = null
    @DatabaseField
    @SerializedName("backgroundAnimation")
    var backgroundAnimationGuid: String? = null
    /**
     * This and the following GUIDs up to loaderGuid are read only by getImageList, which lists
     * each one as is, with no animation fallback.
     */
    @DatabaseField
    @SerializedName("mainPageHeaderImage")
    var mainPageHeaderImageGuid: String? = null
    @DatabaseField
    @SerializedName("buttonBackgroundImage")
    var buttonBackgroundImageGuid: String? = null
    @DatabaseField
    @SerializedName("pointsCollectedImage")
    var pointsCollectedImageGuid: String? = null
    @DatabaseField
    @SerializedName("vacationsImage")
    var vacationsImageGuid: String? = null
    @DatabaseField
    @SerializedName("loginPageLogoImage")
    var loginPageLogoGuid: String? = null
    @DatabaseField
    @SerializedName("loginPageAnimation")
    var loginPageAnimationGuid: String? = null
    /**
     * pinVerificationAnimationGuid and loginPageAnimationGuid are listed in getImageList next to
     * the still images. Both a login logo and a login animation are queued when both are set.
     */
    @DatabaseField
    @SerializedName("pinVerificationAnimation")
    var pinVerificationAnimationGuid: String? = null
    @DatabaseField
    @SerializedName("welcomePageImage")
    var welcomePageGuid: String? = null
    @DatabaseField
    @SerializedName("unregisterImage1")
    var unregisterImage1Guid: String? = null
    @DatabaseField
    @SerializedName("unregisterImage2")
    var unregisterImage2Guid: String? = null
    @DatabaseField
    @SerializedName("unregisterImage3")
    var unregisterImage3Guid: String? = null
    @DatabaseField
    @SerializedName("loader")
    var loaderGuid: String? = null



    /**
     * Colors are stored as text and turned into ints by getColorForLayout: "#FFFFFF" becomes
     * opaque white (0xFFFFFFFF). A value without '#', such as "FFFFFF", gives the same result.
     */
    @DatabaseField
    @SerializedName("backgroundColor")
    var backgroundColor: String = "#FFFFFF"

    @DatabaseField
    @SerializedName("mainScreenTopFontColor")
    var mainScreenTopFontColor: String = "#FFFFFF"

    @DatabaseField
    @SerializedName("mainScreenHeaderLinesColor")
    var mainScreenHeaderLinesColor: String = "#9A1915"

    @DatabaseField
    @SerializedName("bottomBarBackgroundColor")
    var bottomBarBackgroundColor: String = "#000000"

    @DatabaseField
    @SerializedName("bottomBarIconsColor")
    var bottomBarIconsColor: String = "#FFFFFF"

    @DatabaseField
    @SerializedName("topBarColor")
    var topBarColor: String = "#000000"

    @DatabaseField
    @SerializedName("topBarFontColor")
    var topBarFontColor: String = "#FFFFFF"

    /**
     * The property is bordersAndDividersColor, but the JSON key is the singular
     * "borderAndDividersColor". Keep the key as is when renaming the property.
     */
    @DatabaseField
    @SerializedName("borderAndDividersColor")
    var bordersAndDividersColor: String = "#E1E1E1"

    @DatabaseField
    @SerializedName("activeElementsColor")
    var activeElementsColor: String = "#9A1915"

    @DatabaseField
    @SerializedName("popupBackgroundColor")
    var popupBackgroundColor: String = "#FFFFFF"

    @DatabaseField
    @SerializedName("headerFontColor")
    var headerFontColor: String = "#000000"

    @DatabaseField
    @SerializedName("paragraphFontColor")
    var paragraphFontColor: String = "#666666"

    @DatabaseField
    @SerializedName("secondaryFontColor")
    var secondaryFontColor: String = "#9A9A9A"

    @DatabaseField
    @SerializedName("buttonFontColor")
    var buttonFontColor: String = "#FFFFFF"

    /**
     * Read from the JSON key "highlightedBackground". The "Color" suffix exists only on the
     * property and its column.
     */
    @DatabaseField
    @SerializedName("highlightedBackground")
    var highlightedBackgroundColor: String = "#F7F7FA"

    @DatabaseField
    @SerializedName("imageTextLightColor")
    var imageTextLightColor: String = "#FF0000"

    @DatabaseField
    @SerializedName("imageTextDarkColor")
    var imageTextDarkColor: String = "#000000"

    @DatabaseField
    @SerializedName("vacationsBackgroundColor")
    var vacationsBackgroundColor: String = "#C6700C"

    @DatabaseField
    @SerializedName("vacationsFontColor")
    var vacationsFontColor: String = "#000000"

    @DatabaseField
    @SerializedName("vacationsBottomFontColor")
    var vacationsBottomFontColor: String = "#FFFFFF"

    @DatabaseField
    @SerializedName("voucherActiveColor")
    var voucherActiveColor: String = "#30B53A"

    @DatabaseField
    @SerializedName("voucherPartiallyUsedColor")
    var voucherPartiallyUsedColor: String = "#FF9D2E"

    @DatabaseField
    @SerializedName("voucherUsedColor")
    var voucherUsedColor: String = "#FF382C"

    @DatabaseField
    @SerializedName("voucherInactiveColor")
    var voucherInactiveColor: String = "#A4A4A4"

    @DatabaseField
    @SerializedName("voucherFontColor")
    var voucherFontColor: String = "#FFFFFF"

    /**
     * Read from the short JSON key "alerts".
     */
    @DatabaseField
    @SerializedName("alerts")
    var alertsColor: String = "#FF382C"

    /**
     * The remaining colors up to the font block are non-null Strings with #RRGGBB defaults, so
     * getColorForLayout never takes its null branch for them unless they are set to an empty
     * string.
     */
    @DatabaseField
    @SerializedName("vacationsFontOnThePhotoColor")
    var vacationsFontOnThePhotoColor: String = "#000000"

    @DatabaseField
    @SerializedName("qrCodeFrameColor")
    var qrCodeFrameColor: String = "#000000"

    // fonts
    @DatabaseField
    @SerializedName("hugeFontName")
    var hugeFontName: String? = DEFAULT_FONT_NAME
    /**
     * Font names start at DEFAULT_FONT_NAME ("Arial") and sizes are plain Ints. The eight names in
     * this block, from hugeFontName to calendarFontName, are what fontsList returns, in
     * declaration order.
     */
    @DatabaseField
    @SerializedName("hugeFontSize")
    var hugeFontSize: Int = 40
    @DatabaseField
    @SerializedName("header1FontName")
    var header1FontName: String? = DEFAULT_FONT_NAME
    @DatabaseField
    @SerializedName("header1FontSize")
    var header1FontSize: Int = 26
    @DatabaseField
    @SerializedName("header2FontName")
    var header2FontName: String? = DEFAULT_FONT_NAME
    @DatabaseField
    @SerializedName("header2FontSize")
    var header2FontSize: Int = 18
    @DatabaseField
    @SerializedName("header3FontName")
    var header3FontName: String? = DEFAULT_FONT_NAME
    @DatabaseField
    @SerializedName("header3FontSize")
    var header3FontSize: Int = 16
    @DatabaseField
    @SerializedName("paragraphFontName")
    var paragraphFontName: String? = DEFAULT_FONT_NAME
    @DatabaseField
    @SerializedName("paragraphFontSize")
    var paragraphFontSize: Int = 12
    @DatabaseField
    @SerializedName("secondaryTextFontName")
    var secondaryTextFontName: String? = DEFAULT_FONT_NAME
    @DatabaseField
    @SerializedName("secondaryTextFontSize")
    var secondaryTextFontSize: Int = 12
    @DatabaseField
    @SerializedName("miniFontName")
    var miniFontName: String? = DEFAULT_FONT_NAME
    @DatabaseField
    @SerializedName("miniFontSize")
    var miniFontSize: Int = 10
    @DatabaseField
    @SerializedName("calendarFontName")
    var calendarFontName: String? = DEFAULT_FONT_NAME
    @DatabaseField
    @SerializedName("calendarFontSize")
    var calendarFontSize: Int = 30

    /**
     * Nullable, with the lowercase default "#ff8400". Color.parseColor reads the hex digits
     * case-insensitively, so this converts like the uppercase defaults. If set to null,
     * getColorForLayout gives transparent.
     */
    @DatabaseField
    @SerializedName("leadingButtonColor")
    var leadingButtonColor: String? = DEFAULT_BUTTON_COLOR

    //game components

    //spinning wheel
    @DatabaseField
    @SerializedName("selectionScreenFontName")
    var selectionScreenFontName: String? = null
    /**
     * selectionScreenFontName (just above) defaults to null, unlike the other font names.
     * spinningWheelFontsList therefore holds null in its third position unless the JSON supplies a
     * name.
     */
    @DatabaseField
    @SerializedName("selectionScreenFontSize")
    var selectionScreenFontSize: Int = 16
    @DatabaseField
    @SerializedName("selectionScreenFontColor")
    var selectionScreenFontColor: String = "#000000"
    @DatabaseField
    @SerializedName("selectionScreenDropDownFontName")
    var selectionScreenDropDownFontName: String? = DEFAULT_FONT_NAME
    @DatabaseField
    @SerializedName("selectionScreenDropDownFontSize")
    var selectionScreenDropDownFontSize: Int = 16
    @DatabaseField
    @SerializedName("selectionScreenDropDownFontColor")
    var selectionScreenDropDownFontColor: String = "#000000"
    @DatabaseField
    @SerializedName("selectionScreenDropDownFrameColor")
    var selectionScreenDropDownFrameColor: String = "#000000"
    @DatabaseField
    @SerializedName("selectionScreenDropDownBackgroundColor")
    var selectionScreenDropDownBackgroundColor: String = "#FFFFFF"
    @DatabaseField
    @SerializedName("selectionScreenDropDownArrowColor")
    var selectionScreenDropDownArrowColor: String = "#000000"
    /**
     * Display text, not a GUID, so it appears in no download list. The same holds for the
     * briviZo*Text fields further down.
     */
    @DatabaseField
    @SerializedName("selectionScreenText")
    var selectionScreenText: String? = null
    @DatabaseField
    @SerializedName("spinningWheelButtonImage")
    var spinningWheelButtonImage: String? = null

    /**
     * Each selectionScreen background, text and wheel pair is collapsed by
     * getImageSpinningWheelList with ?:. The animation is used when non-null, and the image only
     * when the animation is null.
     */
    @DatabaseField
    @SerializedName("selectionScreenBackgroundAnimation")
    var selectionScreenBackgroundAnimation: String? = null
    @DatabaseField
    @SerializedName("selectionScreenBackgroundImage")
    var selectionScreenBackgroundImage: String? = null

    @DatabaseField
    @SerializedName("selectionScreenTextAnimation")
    var selectionScreenTextAnimation: String? = null
    @DatabaseField
    @SerializedName("selectionScreenTextImage")
    var selectionScreenTextImage: String? = null

    @DatabaseField
    @SerializedName("selectionScreenWheelAnimation")
    var selectionScreenWheelAnimation: String? = null
    @DatabaseField
    @SerializedName("selectionScreenWheelImage")
    var selectionScreenWheelImage: String? = null

    /**
     * finalScreenBackgroundAnimation and finalScreenBackgroundImage are also collapsed with ?:, so
     * only one of the two is queued.
     */
    @DatabaseField
    @SerializedName("finalScreenBackgroundAnimation")
    var finalScreenBackgroundAnimation: String? = null
    @DatabaseField
    @SerializedName("finalScreenBackgroundImage")
    var finalScreenBackgroundImage: String? = null

    /**
     * finalScreenProgressAnimation has no image counterpart and is the last entry of
     * getImageSpinningWheelList.
     */
    @DatabaseField
    @SerializedName("finalScreenProgressAnimation")
    var finalScreenProgressAnimation: String? = null

    /**
     * The four final-screen text slots are not collapsed. getImageSpinningWheelList lists the
     * animation and the image of each slot separately, so both are queued when both are set.
     */
    @DatabaseField
    @SerializedName("finalScreenTextAnimation1")
    var finalScreenTextAnimation1: String? = null
    @DatabaseField
    @SerializedName("finalScreenTextImage1")
    var finalScreenTextImage1: String? = null

    @DatabaseField
    @SerializedName("finalScreenTextAnimation2")
    var finalScreenTextAnimation2: String? = null
    @DatabaseField
    @SerializedName("finalScreenTextImage2")
    var finalScreenTextImage2: String? = null

    @DatabaseField
    @SerializedName("finalScreenTextAnimation3")
    var finalScreenTextAnimation3: String? = null
    @DatabaseField
    @SerializedName("finalScreenTextImage3")
    var finalScreenTextImage3: String? = null

    @DatabaseField
    @SerializedName("finalScreenTextAnimation4")
    var finalScreenTextAnimation4: String? = null
    @DatabaseField
    @SerializedName("finalScreenTextImage4")
    var finalScreenTextImage4: String? = null

    @DatabaseField
    @SerializedName("finalScreenMainFontName")
    var finalScreenMainFontName: String? = DEFAULT_FONT_NAME
    @DatabaseField
    @SerializedName("finalScreenMainFontSize")
    var finalScreenMainFontSize: Int = 16
    /**
     * Nullable, unlike finalScreenSecondaryFontColor. A null here reaches getColorForLayout as
     * transparent rather than the "#FFFFFF" default.
     */
    @DatabaseField
    @SerializedName("finalScreenMainFontColor")
    var finalScreenMainFontColor: String? = "#FFFFFF"
    @DatabaseField
    @SerializedName("finalScreenSecondaryFontName")
    var finalScreenSecondaryFontName: String? = DEFAULT_FONT_NAME
    @DatabaseField
    @SerializedName("finalScreenSecondaryFontSize")
    var finalScreenSecondaryFontSize: Int = 16
    @DatabaseField
    @SerializedName("finalScreenSecondaryFontColor")
    var finalScreenSecondaryFontColor: String = "#999999"

    @DatabaseField
    @SerializedName("finalScreenTextBackgroundColor")
    var finalScreenTextBackgroundColor: String = "#000000"

    //collect game
    @DatabaseField
    @SerializedName("briviZoMainBackgroundImage")
    var briviZoMainBackgroundImage: String? = null
    /**
     * The collect-game GUIDs use the briviZo prefix. getImageBriviZoList pairs each Animation with
     * its Image through ?:, in the order these fields are declared.
     */
    @DatabaseField
    @SerializedName("briviZoMainBackgroundAnimation")
    var briviZoMainBackgroundAnimation: String? = null

    @DatabaseField
    @SerializedName("briviZoMainTextAnimation")
    var briviZoMainTextAnimation: String? = null
    @DatabaseField
    @SerializedName("briviZoMainTextImage")
    var briviZoMainTextImage: String? = null

    /**
     * The property names say briviZoProgress, but the JSON keys say collectGameProgress
     * (collectGameProgressAnimation1 fills briviZoProgressAnimation1). Columns follow the property
     * names.
     */
    @DatabaseField
    @SerializedName("collectGameProgressAnimation1")
    var briviZoProgressAnimation1: String? = null
    @DatabaseField
    @SerializedName("collectGameProgressImage1")
    var briviZoProgressImage1: String? = null
    @DatabaseField
    @SerializedName("collectGameProgressAnimation2")
    var briviZoProgressAnimation2: String? = null
    @DatabaseField
    @SerializedName("collectGameProgressImage2")
    var briviZoProgressImage2: String? = null
    @DatabaseField
    @SerializedName("collectGameProgressAnimation3")
    var briviZoProgressAnimation3: String? = null
    @DatabaseField
    @SerializedName("collectGameProgressImage3")
    var briviZoProgressImage3: String? = null
    @DatabaseField
    @SerializedName("collectGameProgressAnimation4")
    var briviZoProgressAnimation4: String? = null
    @DatabaseField
    @SerializedName("collectGameProgressImage4")
    var briviZoProgressImage4: String? = null

    /**
     * Has an extra space before null, which makes no difference. This pair becomes the seventh
     * entry of getImageBriviZoList.
     */
    @DatabaseField
    @SerializedName("briviZoDescriptionBackgroundAnimation")
    var briviZoDescriptionBackgroundAnimation: String? =  null
    @DatabaseField
    @SerializedName("briviZoDescriptionBackgroundImage")
    var briviZoDescriptionBackgroundImage: String? = null

    /**
     * The six briviZo font names (description, end, percentage, collected number, time, button)
     * are the entries of briviZoFontsList. Description comes last there, although it is declared
     * first here.
     */
    @DatabaseField
    @SerializedName("briviZoDescriptionFontName")
    var briviZoDescriptionFontName: String? = DEFAULT_FONT_NAME
    @DatabaseField
    @SerializedName("briviZoDescriptionFontSize")
    var briviZoDescriptionFontSize: Int = 16
    @DatabaseField
    @SerializedName("briviZoDescriptionFontColor")
    var briviZoDescriptionFontColor: String = "#000000"

    /**
     * The JSON key has a lowercase "p" ("Inprogress"), unlike the property. With no animation
     * counterpart, it is added as is as the fourteenth and last entry of getImageBriviZoList.
     */
    @DatabaseField
    @SerializedName("briviZoInprogressRollBackgroundImage")
    var briviZoInProgressRollBackgroundImage: String? = null

    /**
     * Texts for the collect-game screens. They are kept and stored like the other fields but never
     * downloaded.
     */
    @DatabaseField
    @SerializedName("briviZoStartText")
    var briviZoStartText: String? = null
    @DatabaseField
    @SerializedName("briviZoTryAgainText")
    var briviZoTryAgainText: String? = null
    @DatabaseField
    @SerializedName("briviZoContinueText")
    var briviZoContinueText: String? = null
    @DatabaseField
    @SerializedName("briviZoCollectRewardText")
    var briviZoCollectRewardText: String? = null
    @DatabaseField
    @SerializedName("briviZoScanText")
    var briviZoScanText: String? = null
    @DatabaseField
    @SerializedName("briviZoWonVoucherText")
    var briviZoWonVoucherText: String? = null
    @DatabaseField
    @SerializedName("briviZoWonPointsText")
    var briviZoWonPointsText: String? = null
    @DatabaseField
    @SerializedName("briviZoLostText")
    var briviZoLostText: String? = null

    @DatabaseField
    @SerializedName("briviZoWinAnimation")
    var briviZoWinAnimation: String? = null
    @DatabaseField
    @SerializedName("briviZoWinImage")
    var briviZoWinImage: String? = null
    @DatabaseField
    @SerializedName("briviZoLostAnimation")
    var briviZoLostAnimation: String? = null
    @DatabaseField
    @SerializedName("briviZoLostImage")
    var briviZoLostImage: String? = null
    @DatabaseField
    @SerializedName("briviZoPointsAnimation")
    var briviZoPointsAnimation: String? = null
    @DatabaseField
    @SerializedName("briviZoPointsImage")
    var briviZoPointsImage: String? = null
    @DatabaseField
    @SerializedName("briviZoButtonAnimation")
    var briviZoButtonAnimation: String? = null
    @DatabaseField
    @SerializedName("briviZoButtonImage")
    var briviZoButtonImage: String? = null
    @DatabaseField
    @SerializedName("briviZoScanSuccessAnimation")
    var briviZoScanSuccessAnimation: String? = null
    @DatabaseField
    @SerializedName("briviZoScanSuccessImage")
    var briviZoScanSuccessImage: String? = null
    @DatabaseField
    @SerializedName("briviZoScanFailAnimation")
    var briviZoScanFailAnimation: String? = null
    @DatabaseField
    @SerializedName("briviZoScanFailImage")
    var briviZoScanFailImage: String? = null
    /**
     * Despite its position among the collect-game fields, this GUID is queued by getImageList, as
     * its last entry, not by getImageBriviZoList.
     */
    @DatabaseField
    @SerializedName("receivedRewardSuccessAnimation")
    var receivedRewardSuccessAnimation: String? = null

    /**
     * The three menu and voucher colors are nullable Strings with hex defaults. A null reaches
     * getColorForLayout as transparent.
     */
    @DatabaseField
    @SerializedName("briviZoMenuBackgroundColor")
    var briviZoMenuBackgroundColor: String? = "#FFFFFF"
    @DatabaseField
    @SerializedName("briviZoMenuIconColor")
    var briviZoMenuIconColor: String? = "#000000"
    @DatabaseField
    @SerializedName("briviZoVoucherBackgroundColor")
    var briviZoVoucherBackgroundColor: String? = "#FFFFFF"

    @DatabaseField
    @SerializedName("briviZoEndFontColor")
    var briviZoEndFontColor: String = "#000000"
    @DatabaseField
    @SerializedName("briviZoEndFontName")
    var briviZoEndFontName: String? = DEFAULT_FONT_NAME
    @DatabaseField
    @SerializedName("briviZoEndFontSize")
    var briviZoEndFontSize: Int = 16

    @DatabaseField
    @SerializedName("briviZoPercentageFontColor")
    var briviZoPercentageFontColor: String = "#000000"
    @DatabaseField
    @SerializedName("briviZoPercentageFontName")
    var briviZoPercentageFontName: String? = DEFAULT_FONT_NAME
    @DatabaseField
    @SerializedName("briviZoPercentageFontSize")
    var briviZoPercentageFontSize: Int = 16

    @DatabaseField
    @SerializedName("briviZoCollectedNumberFontColor")
    var briviZoCollectedNumberFontColor: String = "#000000"
    @DatabaseField
    @SerializedName("briviZoCollectedNumberFontName")
    var briviZoCollectedNumberFontName: String? = DEFAULT_FONT_NAME
    @DatabaseField
    @SerializedName("briviZoCollectedNumberFontSize")
    var briviZoCollectedNumberFontSize: Int = 16

    @DatabaseField
    @SerializedName("briviZoTimeFontColor")
    var briviZoTimeFontColor: String = "#000000"
    @DatabaseField
    @SerializedName("briviZoTimeFontName")
    var briviZoTimeFontName: String? = DEFAULT_FONT_NAME
    @DatabaseField
    @SerializedName("briviZoTimeFontSize")
    var briviZoTimeFontSize: Int = 16

    @DatabaseField
    @SerializedName("briviZoButtonFontColor")
    var briviZoButtonFontColor: String = "#000000"
    @DatabaseField
    @SerializedName("briviZoButtonFontName")
    var briviZoButtonFontName: String? = DEFAULT_FONT_NAME
    @DatabaseField
    @SerializedName("briviZoButtonFontSize")
    var briviZoButtonFontSize: Int = 16

//stickers
    @DatabaseField
    @SerializedName("stickersProgressImage")
    var stickerProgressImage: String? = null
    /**
     * Sticker properties use the singular "sticker" while the JSON keys use "stickers".
     * Placeholder and progress images are queued directly, and the roll background uses
     * animation-over-image through ?:.
     */
    @DatabaseField
    @SerializedName("stickersPlaceholderImage")
    var stickerPlaceholderImage: String? = null
    @DatabaseField
    @SerializedName("stickersProgressColor")
    var stickerProgressColor: String? = "#000000"
    @DatabaseField
    @SerializedName("stickersBackgroundRollAnimation")
    var stickerBackgroundRollAnimation: String? = null
    @DatabaseField
    @SerializedName("stickersBackgroundRollImage")
    var stickerBackgroundRollImage: String? = null

    @DatabaseField
    @SerializedName("stickersTitleFontName")
    var stickerTitleFontName: String? = DEFAULT_FONT_NAME
    @DatabaseField
    @SerializedName("stickersTitleFontColor")
    var stickerTitleFontColor: String? = "#000000"
    /**
     * The three sticker font sizes are Int? rather than Int, so callers must handle null even
     * though each defaults to 16.
     */
    @DatabaseField
    @SerializedName("stickersTitleFontSize")
    var stickerTitleFontSize: Int? = 16
    @DatabaseField
    @SerializedName("stickersHeaderFontName")
    var stickerHeaderFontName: String? = DEFAULT_FONT_NAME
    @DatabaseField
    @SerializedName("stickersHeaderFontColor")
    var stickerHeaderFontColor: String? = "#000000"
    @DatabaseField
    @SerializedName("stickersHeaderFontSize")
    var stickerHeaderFontSize: Int? = 16
    @DatabaseField
    @SerializedName("stickersDescriptionFontName")
    var stickerDescriptionFontName: String? = DEFAULT_FONT_NAME
    @DatabaseField
    @SerializedName("stickersDescriptionFontColor")
    var stickerDescriptionFontColor: String? = "#000000"
    @DatabaseField
    @SerializedName("stickersDescriptionFontSize")
    var stickerDescriptionFontSize: Int? = 16


    // leads
    @DatabaseField
    @SerializedName("leadsNewStatusColor")
    var leadsNewStatusColor: String = "#6884AE"
    /**
     * The four lead status colors are non-null hex defaults, in the same form as the app colors
     * above.
     */
    @DatabaseField
    @SerializedName("leadsInProgressStatusColor")
    var leadsInProgressStatusColor: String = "#F1B621"
    @DatabaseField
    @SerializedName("leadsCloseStatusColor")
    var leadsCloseStatusColor: String = "#E76B6B"
    @DatabaseField
    @SerializedName("leadsWinStatusColor")
    var leadsWinStatusColor: String = "#39B453"

    /**
     * Rebuilt on each read from the current properties, so later changes show up. Entries can be
     * null or repeated, for example all "Arial" when nothing is overridden.
     */
    val fontsList: List<String?>
        get() = listOf(
            hugeFontName, header1FontName, header2FontName, header3FontName, paragraphFontName, secondaryTextFontName, miniFontName, calendarFontName
        )
    /**
     * Order is final main, final secondary, selection screen, selection drop-down. The
     * selection-screen entry defaults to null.
     */
    val spinningWheelFontsList: List<String?>
        get() = listOf(
            finalScreenMainFontName, finalScreenSecondaryFontName, selectionScreenFontName, selectionScreenDropDownFontName
        )
    /**
     * Six entries, with briviZoDescriptionFontName last.
     */
    val briviZoFontsList: List<String?>
        get() = listOf(
            briviZoEndFontName, briviZoPercentageFontName, briviZoCollectedNumberFontName, briviZoTimeFontName,
            briviZoButtonFontName, briviZoDescriptionFontName
        )

    /**
     * Three entries (title, header, description). Each defaults to DEFAULT_FONT_NAME and stays
     * non-null unless set to null.
     */
    val stickersComponentFontsList: List<String?>
        get() = listOf(stickerTitleFontName, stickerHeaderFontName, stickerDescriptionFontName)


    // For each slot the animation is preferred, the static image is the fallback.
    fun getImageDefaultList(width: Int?): List<DownloadFile> {
        // Always two entries: the header image, then the background slot. With
        // backgroundAnimationGuid "a" and backgroundImageGuid "b", the list is built from
        // headerImageGuid and "a". With the animation null, it uses "b". Null GUIDs are not
        // filtered out, so each still becomes a DownloadFile.
        return listOf(headerImageGuid, backgroundAnimationGuid?:backgroundImageGuid)
            .map { DownloadFile(it.prefixWithAppName(), width) }
    }

    fun getImageList(width: Int?): List<DownloadFile> {
        // Always thirteen entries in this fixed order. backgroundImageGuid is listed here without
        // consulting backgroundAnimationGuid. Null values are kept and passed to prefixWithAppName
        // like the rest.
        return listOf(
            backgroundImageGuid, mainPageHeaderImageGuid, buttonBackgroundImageGuid,
            vacationsImageGuid, loginPageLogoGuid, loginPageAnimationGuid,
            pinVerificationAnimationGuid, welcomePageGuid, unregisterImage1Guid,
            unregisterImage2Guid, unregisterImage3Guid, loaderGuid, receivedRewardSuccessAnimation
        )
            .map { DownloadFile(it.prefixWithAppName(), width) }
    }

    fun getImageBriviZoList(width: Int?): List<DownloadFile> {
        // Always fourteen entries: thirteen ?: pairs, which take the animation when it is non-null
        // and otherwise the image, followed by the in-progress roll image. ?: checks only for
        // null, so a non-null animation always wins even if the image is also set.
        return listOf(briviZoMainBackgroundAnimation?:briviZoMainBackgroundImage,
            briviZoMainTextAnimation?:briviZoMainTextImage,
            briviZoProgressAnimation1?:briviZoProgressImage1,
            briviZoProgressAnimation2?:briviZoProgressImage2,
            briviZoProgressAnimation3?:briviZoProgressImage3,
            briviZoProgressAnimation4?:briviZoProgressImage4,
            briviZoDescriptionBackgroundAnimation?:briviZoDescriptionBackgroundImage,
            briviZoWinAnimation?:briviZoWinImage,
            briviZoLostAnimation?:briviZoLostImage,
            briviZoPointsAnimation?:briviZoPointsImage,
            briviZoButtonAnimation?:briviZoButtonImage,
            briviZoScanSuccessAnimation?:briviZoScanSuccessImage,
            briviZoScanFailAnimation?:briviZoScanFailImage,
            briviZoInProgressRollBackgroundImage
        )
        .map { DownloadFile(it.prefixWithAppName(), width) }
    }

    fun getImageSpinningWheelList(width: Int?): List<DownloadFile> {
        // Always thirteen entries: four ?: pairs, the eight final-screen text animations and
        // images listed one by one, then the progress animation. The width argument is copied
        // unchanged into every DownloadFile.
        return listOf(
            selectionScreenBackgroundAnimation?:selectionScreenBackgroundImage,
            selectionScreenTextAnimation?:selectionScreenTextImage,
            selectionScreenWheelAnimation?:selectionScreenWheelImage,
            finalScreenBackgroundAnimation?:finalScreenBackgroundImage,
            finalScreenTextAnimation1, finalScreenTextImage1, finalScreenTextAnimation2, finalScreenTextImage2,
            finalScreenTextAnimation3, finalScreenTextImage3, finalScreenTextAnimation4, finalScreenTextImage4,
            finalScreenProgressAnimation
        )
            .map { DownloadFile(it.prefixWithAppName(), width) }
    }

    fun getImageStickersList(width: Int?): List<DownloadFile> {
        // Always four entries. The last one repeats the app background slot from
        // getImageDefaultList (animation if non-null, else image), so that GUID appears in both
        // lists.
        return listOf(
            stickerPlaceholderImage, stickerProgressImage, stickerBackgroundRollAnimation?:stickerBackgroundRollImage,
            backgroundAnimationGuid?:backgroundImageGuid
        )
            .map { DownloadFile(it.prefixWithAppName(), width) }
    }

    /** Local name (under filesDir) of the file the sync downloaded for [guid]. */
    fun getFilename(guid: String?): String? = guid.prefixWithAppName()

    // Null or empty input gives 0; a missing leading '#' is added before parsing.
    fun getColorForLayout(string: String?): Int {
        // Trace: "9A1915" is non-empty and lacks '#', so it becomes "#9A1915" and parses to
        // 0xFF9A1915. "#FF382C" is parsed as given. null or "" short-circuits to
        // Color.TRANSPARENT. A malformed string makes Color.parseColor throw
        // IllegalArgumentException, which is not caught here.
        return string?.takeIf { it.isNotEmpty() }?.let { Color.parseColor(if (it.startsWith("#")) it else "#$it") } ?: Color.TRANSPARENT
    }

    /**
     * Shared defaults. DEFAULT_FONT_NAME initializes most font name fields, and
     * DEFAULT_BUTTON_COLOR initializes leadingButtonColor.
     */
    companion object {
        const val DEFAULT_FONT_NAME = "Arial"
        /**
         * const val values are compile-time constants that Kotlin inlines at each use site, so
         * callers see a changed value only after they are recompiled.
         */
        const val DEFAULT_ALPHA = .5f
        const val DEFAULT_RADIUS = 20f
        const val DEFAULT_BUTTON_COLOR = "#ff8400"
    }
}
