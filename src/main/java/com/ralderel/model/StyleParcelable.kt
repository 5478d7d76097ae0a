/*
 * Serializes a Style into an Android Parcel and rebuilds it, wrapping the object so it can go
 * anywhere a Parcelable is expected. writeToParcel and CREATOR.createFromParcel each create an
 * IdentityCollection and pass the work to the companion's write and read. write puts an int id
 * first and then, only for an instance not already in the registry, every property in one fixed
 * order. read consumes the id and returns an instance it already built when the id is known;
 * otherwise it builds a new Style and assigns properties in that same order. The two field
 * sequences form one wire format, so any property that is added, removed, reordered or retyped
 * must change both methods in the same way.
 */
package com.ralderel.model

import android.os.Parcel
import android.os.Parcelable
import org.parceler.ParcelerRuntimeException
import org.parceler.ParcelWrapper
import org.parceler.IdentityCollection

class `Style$$Parcelable`(parcel: Style) : Parcelable, ParcelWrapper<Style> {

    /**
     * Holds the wrapped instance for the wrapper's lifetime; as a val it is never reassigned, so
     * getParcel and writeToParcel always see the object passed to the constructor.
     */
    private val style: Style = parcel

    /**
     * Returns 0, the Parcelable bitmask meaning the written data carries no special objects such
     * as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A new IdentityCollection is used for each top-level write, so ids only have meaning inside
        // this one parcel. createFromParcel likewise starts from a new registry, so both sides
        // number instances from the same empty state.
        Companion.write(style, dest, flags, IdentityCollection())
    }

    /**
     * Returns the same Style reference the wrapper was built with, without copying it. After
     * createFromParcel, this yields the instance that read assembled.
     */
    override fun getParcel(): Style {
        return style
    }

    /**
     * Holds the CREATOR that Android needs, plus read and write. Because these take the registry
     * as a parameter, one registry can span several objects written into the same parcel.
     */
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<`Style$$Parcelable`> = object : Parcelable.Creator<`Style$$Parcelable`> {
            // Must consume exactly what writeToParcel produced. The parcel is positioned at the id
            // int that write emitted first, so nothing may be read from source before read runs.
            override fun createFromParcel(source: Parcel): `Style$$Parcelable` {
                return `Style$$Parcelable`(
                    Companion.read(source, IdentityCollection()))
            }

            // Returns an array of nulls of the requested size, as Parcelable.Creator requires for
            // typed array reads; a size of 0 gives an empty array.
            override fun newArray(size: Int): Array<`Style$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun read(source: Parcel, registry: IdentityCollection): Style {
            // The leading int is the id that write either assigned through registry.put or found
            // with getKey. It decides whether a full field list follows.
            val id = source.readInt()
            // A known id means this instance was already read earlier from the same parcel. For
            // such an instance write emitted only the id, so no fields follow and none may be read
            // here.
            if (registry.containsKey(id)) {
                // A reserved id is treated as an instance still under construction. Reading stops
                // with a ParcelerRuntimeException rather than returning a partly filled object.
                if (registry.isReserved(id)) {
                    throw ParcelerRuntimeException(
                        "An instance loop was detected whild building Parcelable and deseralization cannot continue." +
                            "  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                } else {
                    // Returns the existing object, so two references to one Style in the same
                    // parcel come back as one shared instance rather than two equal copies.
                    return registry.get(id) as Style
                }
            } else {
                // Takes the next slot in the registry before any field is read.
                val reservedId = registry.reserve()
                val result = Style()
                // The new, still empty Style is stored under the reserved slot before its fields
                // are filled, so it is present in the registry during all of the field reads
                // below.
                registry.put(reservedId, result)

                // From here each property is read in exactly the order write emits it. Strings use
                // readString, which returns null for a string written as null, so nullable string
                // properties survive the round trip.
                result.header3FontName = source.readString()
                result.selectionScreenDropDownFontColor = source.readString()
                result.imageTextDarkColor = source.readString()
                result.vacationsBottomFontColor = source.readString()
                result.selectionScreenDropDownArrowColor = source.readString()
                result.leadsWinStatusColor = source.readString()
                // Non-nullable Int properties are read as a bare int with no presence marker. They
                // rely on write having used writeInt at the same position, and a mismatch would
                // shift every later read.
                result.header1FontSize = source.readInt()
                result.briviZoProgressImage1 = source.readString()
                result.briviZoCollectedNumberFontColor = source.readString()
                // id is a Long and occupies a long slot; reading it with readInt instead would
                // misalign every field after it.
                result.id = source.readLong()
                result.finalScreenSecondaryFontSize = source.readInt()
                result.paragraphFontSize = source.readInt()
                result.selectionScreenBackgroundImage = source.readString()
                result.selectionScreenDropDownFrameColor = source.readString()
                result.finalScreenTextAnimation2 = source.readString()
                result.briviZoWinImage = source.readString()
                result.unregisterImage3Guid = source.readString()
                result.calendarFontSize = source.readInt()
                result.finalScreenTextAnimation1 = source.readString()
                result.selectionScreenFontColor = source.readString()
                result.finalScreenTextAnimation4 = source.readString()
                result.activeElementsColor = source.readString()
                result.finalScreenTextAnimation3 = source.readString()
                result.selectionScreenDropDownFontSize = source.readInt()
                result.briviZoMainBackgroundImage = source.readString()
                result.briviZoCollectRewardText = source.readString()
                result.briviZoEndFontColor = source.readString()
                result.briviZoPercentageFontColor = source.readString()
                result.vacationsImageGuid = source.readString()
                result.leadingButtonColor = source.readString()
                result.briviZoProgressImage4 = source.readString()
                result.briviZoProgressImage2 = source.readString()
                result.briviZoProgressImage3 = source.readString()
                result.briviZoMainTextImage = source.readString()
                result.briviZoTryAgainText = source.readString()
                result.selectionScreenFontName = source.readString()
                result.selectionScreenDropDownBackgroundColor = source.readString()
                result.briviZoDescriptionFontSize = source.readInt()
                result.defaultAvatarImageGuid = source.readString()
                result.bottomBarBackgroundColor = source.readString()
                result.briviZoWinAnimation = source.readString()
                result.backgroundAnimationGuid = source.readString()
                result.briviZoPercentageFontSize = source.readInt()
                result.stickerProgressImage = source.readString()
                result.voucherInactiveColor = source.readString()
                result.pointsCollectedImageGuid = source.readString()
                result.miniFontName = source.readString()
                result.header2FontName = source.readString()
                result.secondaryTextFontName = source.readString()
                result.stickerDescriptionFontName = source.readString()
                result.briviZoEndFontName = source.readString()
                result.voucherPartiallyUsedColor = source.readString()
                result.finalScreenTextBackgroundColor = source.readString()
                result.selectionScreenWheelAnimation = source.readString()
                result.buttonFontColor = source.readString()
                result.loginPageAnimationGuid = source.readString()
                result.selectionScreenDropDownFontName = source.readString()
                result.briviZoVoucherBackgroundColor = source.readString()
                result.briviZoButtonFontName = source.readString()
                result.finalScreenProgressAnimation = source.readString()
                result.briviZoButtonAnimation = source.readString()
                result.alertsColor = source.readString()
                result.selectionScreenTextAnimation = source.readString()
                // Nullable Int: the first readInt is the presence marker. Example: if write
                // emitted -1 for null, the marker is negative, the value is null and nothing more
                // is read. For 14, write emitted 1 then 14, so the marker passes and the second
                // readInt yields 14.
                result.stickerHeaderFontSize = if (source.readInt() < 0) null else source.readInt()
                result.bottomBarIconsColor = source.readString()
                result.loginPageLogoGuid = source.readString()
                result.briviZoWonPointsText = source.readString()
                result.stickerTitleFontColor = source.readString()
                result.topBarFontColor = source.readString()
                result.voucherUsedColor = source.readString()
                result.briviZoMainBackgroundAnimation = source.readString()
                result.hugeFontSize = source.readInt()
                result.briviZoMainTextAnimation = source.readString()
                result.stickerBackgroundRollImage = source.readString()
                result.briviZoMenuIconColor = source.readString()
                result.stickerTitleFontName = source.readString()
                result.backgroundColor = source.readString()
                result.paragraphFontName = source.readString()
                result.briviZoScanSuccessImage = source.readString()
                result.briviZoPointsImage = source.readString()
                result.buttonBackgroundImageGuid = source.readString()
                result.leadsInProgressStatusColor = source.readString()
                result.bordersAndDividersColor = source.readString()
                result.vacationsFontColor = source.readString()
                result.finalScreenSecondaryFontColor = source.readString()
                result.briviZoTimeFontSize = source.readInt()
                result.selectionScreenBackgroundAnimation = source.readString()
                result.finalScreenMainFontSize = source.readInt()
                result.selectionScreenWheelImage = source.readString()
                result.briviZoLostText = source.readString()
                result.briviZoScanSuccessAnimation = source.readString()
                result.header1FontName = source.readString()
                result.selectionScreenTextImage = source.readString()
                result.briviZoTimeFontName = source.readString()
                result.receivedRewardSuccessAnimation = source.readString()
                result.briviZoMenuBackgroundColor = source.readString()
                result.briviZoScanFailAnimation = source.readString()
                result.briviZoProgressAnimation1 = source.readString()
                result.briviZoProgressAnimation2 = source.readString()
                result.loaderGuid = source.readString()
                result.briviZoScanFailImage = source.readString()
                result.hugeFontName = source.readString()
                result.finalScreenSecondaryFontName = source.readString()
                result.spinningWheelButtonImage = source.readString()
                result.briviZoProgressAnimation3 = source.readString()
                result.briviZoProgressAnimation4 = source.readString()
                result.briviZoLostImage = source.readString()
                result.briviZoScanText = source.readString()
                result.stickerHeaderFontName = source.readString()
                result.topBarColor = source.readString()
                result.selectionScreenFontSize = source.readInt()
                result.briviZoLostAnimation = source.readString()
                result.stickerProgressColor = source.readString()
                result.briviZoDescriptionBackgroundAnimation = source.readString()
                result.briviZoCollectedNumberFontSize = source.readInt()
                result.leadsNewStatusColor = source.readString()
                result.vacationsFontOnThePhotoColor = source.readString()
                result.finalScreenMainFontColor = source.readString()
                result.paragraphFontColor = source.readString()
                result.briviZoTimeFontColor = source.readString()
                result.stickerHeaderFontColor = source.readString()
                result.briviZoDescriptionFontName = source.readString()
                result.calendarFontName = source.readString()
                result.unregisterImage2Guid = source.readString()
                result.header3FontSize = source.readInt()
                result.popupBackgroundColor = source.readString()
                // Nullable Long uses the same int marker, but the value after a non-negative
                // marker is a long, matching writeLong in write; the marker itself is always an
                // int.
                result.gameAccountId = if (source.readInt() < 0) null else source.readLong()
                result.briviZoInProgressRollBackgroundImage = source.readString()
                result.briviZoDescriptionFontColor = source.readString()
                result.stickerPlaceholderImage = source.readString()
                result.briviZoButtonFontColor = source.readString()
                result.unregisterImage1Guid = source.readString()
                result.finalScreenTextImage2 = source.readString()
                result.finalScreenTextImage3 = source.readString()
                result.highlightedBackgroundColor = source.readString()
                // componentId follows the same marker-then-long pattern as gameAccountId.
                result.componentId = if (source.readInt() < 0) null else source.readLong()
                result.mainScreenHeaderLinesColor = source.readString()
                result.finalScreenTextImage1 = source.readString()
                result.briviZoDescriptionBackgroundImage = source.readString()
                result.headerImageGuid = source.readString()
                result.selectionScreenText = source.readString()
                result.briviZoPointsAnimation = source.readString()
                result.backgroundImageGuid = source.readString()
                result.vacationsBackgroundColor = source.readString()
                result.header2FontSize = source.readInt()
                result.secondaryTextFontSize = source.readInt()
                result.briviZoStartText = source.readString()
                result.welcomePageGuid = source.readString()
                result.secondaryFontColor = source.readString()
                result.finalScreenTextImage4 = source.readString()
                result.briviZoWonVoucherText = source.readString()
                result.briviZoCollectedNumberFontName = source.readString()
                result.briviZoEndFontSize = source.readInt()
                result.mainPageHeaderImageGuid = source.readString()
                result.miniFontSize = source.readInt()
                // Same int marker pattern as stickerHeaderFontSize; a negative marker leaves the
                // property null without consuming a value.
                result.stickerDescriptionFontSize = if (source.readInt() < 0) null else source.readInt()
                result.briviZoPercentageFontName = source.readString()
                result.finalScreenBackgroundAnimation = source.readString()
                result.voucherFontColor = source.readString()
                result.finalScreenBackgroundImage = source.readString()
                result.mainScreenTopFontColor = source.readString()
                result.leadsCloseStatusColor = source.readString()
                result.imageTextLightColor = source.readString()
                result.voucherActiveColor = source.readString()
                result.finalScreenMainFontName = source.readString()
                result.stickerDescriptionFontColor = source.readString()
                result.briviZoButtonImage = source.readString()
                result.briviZoButtonFontSize = source.readInt()
                result.briviZoContinueText = source.readString()
                result.qrCodeFrameColor = source.readString()
                result.stickerTitleFontSize = if (source.readInt() < 0) null else source.readInt()
                result.pinVerificationAnimationGuid = source.readString()
                result.headerFontColor = source.readString()
                // This is the last property. After it, source is positioned just past this Style's
                // data and ready for whatever the caller reads next.
                result.stickerBackgroundRollAnimation = source.readString()
                // Stores the finished instance under the id read from the stream. Any later
                // occurrence of that id in this parcel then resolves through the containsKey
                // branch above.
                registry.put(id, result)
                return result
            }
        }

        @JvmStatic
        fun write(style: Style, dest: Parcel, flags: Int, registry: IdentityCollection) {
            // Checks whether this exact instance has already been written with the current
            // registry; -1 is taken to mean it has not.
            val existingId = registry.getKey(style)

            // Already written: only the id goes out, and read resolves it to the instance it built
            // earlier. Example: writing the same Style twice with one registry produces the id
            // plus all fields the first time, and just the id the second time.
            if (existingId != -1) {
                dest.writeInt(existingId)
            } else {
                // registry.put assigns this instance a new id and returns it. That id is written
                // first because read consumes it before any field.
                dest.writeInt(registry.put(style))
                // Property order from here is the wire format and must match read step for step.
                // writeString accepts null, so nullable strings need no separate marker.
                dest.writeString(style.header3FontName)
                dest.writeString(style.selectionScreenDropDownFontColor)
                dest.writeString(style.imageTextDarkColor)
                dest.writeString(style.vacationsBottomFontColor)
                dest.writeString(style.selectionScreenDropDownArrowColor)
                dest.writeString(style.leadsWinStatusColor)
                // Non-nullable Int written bare; read expects an int at exactly this position.
                dest.writeInt(style.header1FontSize)
                dest.writeString(style.briviZoProgressImage1)
                dest.writeString(style.briviZoCollectedNumberFontColor)
                // id is written as a long, taking a long slot in the parcel.
                dest.writeLong(style.id)
                dest.writeInt(style.finalScreenSecondaryFontSize)
                dest.writeInt(style.paragraphFontSize)
                dest.writeString(style.selectionScreenBackgroundImage)
                dest.writeString(style.selectionScreenDropDownFrameColor)
                dest.writeString(style.finalScreenTextAnimation2)
                dest.writeString(style.briviZoWinImage)
                dest.writeString(style.unregisterImage3Guid)
                dest.writeInt(style.calendarFontSize)
                dest.writeString(style.finalScreenTextAnimation1)
                dest.writeString(style.selectionScreenFontColor)
                dest.writeString(style.finalScreenTextAnimation4)
                dest.writeString(style.activeElementsColor)
                dest.writeString(style.finalScreenTextAnimation3)
                dest.writeInt(style.selectionScreenDropDownFontSize)
                dest.writeString(style.briviZoMainBackgroundImage)
                dest.writeString(style.briviZoCollectRewardText)
                dest.writeString(style.briviZoEndFontColor)
                dest.writeString(style.briviZoPercentageFontColor)
                dest.writeString(style.vacationsImageGuid)
                dest.writeString(style.leadingButtonColor)
                dest.writeString(style.briviZoProgressImage4)
                dest.writeString(style.briviZoProgressImage2)
                dest.writeString(style.briviZoProgressImage3)
                dest.writeString(style.briviZoMainTextImage)
                dest.writeString(style.briviZoTryAgainText)
                dest.writeString(style.selectionScreenFontName)
                dest.writeString(style.selectionScreenDropDownBackgroundColor)
                dest.writeInt(style.briviZoDescriptionFontSize)
                dest.writeString(style.defaultAvatarImageGuid)
                dest.writeString(style.bottomBarBackgroundColor)
                dest.writeString(style.briviZoWinAnimation)
                dest.writeString(style.backgroundAnimationGuid)
                dest.writeInt(style.briviZoPercentageFontSize)
                dest.writeString(style.stickerProgressImage)
                dest.writeString(style.voucherInactiveColor)
                dest.writeString(style.pointsCollectedImageGuid)
                dest.writeString(style.miniFontName)
                dest.writeString(style.header2FontName)
                dest.writeString(style.secondaryTextFontName)
                dest.writeString(style.stickerDescriptionFontName)
                dest.writeString(style.briviZoEndFontName)
                dest.writeString(style.voucherPartiallyUsedColor)
                dest.writeString(style.finalScreenTextBackgroundColor)
                dest.writeString(style.selectionScreenWheelAnimation)
                dest.writeString(style.buttonFontColor)
                dest.writeString(style.loginPageAnimationGuid)
                dest.writeString(style.selectionScreenDropDownFontName)
                dest.writeString(style.briviZoVoucherBackgroundColor)
                dest.writeString(style.briviZoButtonFontName)
                dest.writeString(style.finalScreenProgressAnimation)
                dest.writeString(style.briviZoButtonAnimation)
                dest.writeString(style.alertsColor)
                dest.writeString(style.selectionScreenTextAnimation)
                // Nullable Int: -1 marks null and nothing more is written; otherwise 1 is written,
                // followed by the value. read only checks whether the marker is negative, so any
                // non-negative marker would be taken as present.
                if (style.stickerHeaderFontSize == null) {
                    dest.writeInt(-1)
                } else {
                    dest.writeInt(1)
                    // The !! is required because the property is a mutable property of another
                    // class, so Kotlin does not smart-cast it to non-null after the check above.
                    dest.writeInt(style.stickerHeaderFontSize!!)
                }
                dest.writeString(style.bottomBarIconsColor)
                dest.writeString(style.loginPageLogoGuid)
                dest.writeString(style.briviZoWonPointsText)
                dest.writeString(style.stickerTitleFontColor)
                dest.writeString(style.topBarFontColor)
                dest.writeString(style.voucherUsedColor)
                dest.writeString(style.briviZoMainBackgroundAnimation)
                dest.writeInt(style.hugeFontSize)
                dest.writeString(style.briviZoMainTextAnimation)
                dest.writeString(style.stickerBackgroundRollImage)
                dest.writeString(style.briviZoMenuIconColor)
                dest.writeString(style.stickerTitleFontName)
                dest.writeString(style.backgroundColor)
                dest.writeString(style.paragraphFontName)
                dest.writeString(style.briviZoScanSuccessImage)
                dest.writeString(style.briviZoPointsImage)
                dest.writeString(style.buttonBackgroundImageGuid)
                dest.writeString(style.leadsInProgressStatusColor)
                dest.writeString(style.bordersAndDividersColor)
                dest.writeString(style.vacationsFontColor)
                dest.writeString(style.finalScreenSecondaryFontColor)
                dest.writeInt(style.briviZoTimeFontSize)
                dest.writeString(style.selectionScreenBackgroundAnimation)
                dest.writeInt(style.finalScreenMainFontSize)
                dest.writeString(style.selectionScreenWheelImage)
                dest.writeString(style.briviZoLostText)
                dest.writeString(style.briviZoScanSuccessAnimation)
                dest.writeString(style.header1FontName)
                dest.writeString(style.selectionScreenTextImage)
                dest.writeString(style.briviZoTimeFontName)
                dest.writeString(style.receivedRewardSuccessAnimation)
                dest.writeString(style.briviZoMenuBackgroundColor)
                dest.writeString(style.briviZoScanFailAnimation)
                dest.writeString(style.briviZoProgressAnimation1)
                dest.writeString(style.briviZoProgressAnimation2)
                dest.writeString(style.loaderGuid)
                dest.writeString(style.briviZoScanFailImage)
                dest.writeString(style.hugeFontName)
                dest.writeString(style.finalScreenSecondaryFontName)
                dest.writeString(style.spinningWheelButtonImage)
                dest.writeString(style.briviZoProgressAnimation3)
                dest.writeString(style.briviZoProgressAnimation4)
                dest.writeString(style.briviZoLostImage)
                dest.writeString(style.briviZoScanText)
                dest.writeString(style.stickerHeaderFontName)
                dest.writeString(style.topBarColor)
                dest.writeInt(style.selectionScreenFontSize)
                dest.writeString(style.briviZoLostAnimation)
                dest.writeString(style.stickerProgressColor)
                dest.writeString(style.briviZoDescriptionBackgroundAnimation)
                dest.writeInt(style.briviZoCollectedNumberFontSize)
                dest.writeString(style.leadsNewStatusColor)
                dest.writeString(style.vacationsFontOnThePhotoColor)
                dest.writeString(style.finalScreenMainFontColor)
                dest.writeString(style.paragraphFontColor)
                dest.writeString(style.briviZoTimeFontColor)
                dest.writeString(style.stickerHeaderFontColor)
                dest.writeString(style.briviZoDescriptionFontName)
                dest.writeString(style.calendarFontName)
                dest.writeString(style.unregisterImage2Guid)
                dest.writeInt(style.header3FontSize)
                dest.writeString(style.popupBackgroundColor)
                // Nullable Long: the same -1 or 1 int marker, then the value as a long, matching
                // the marker-then-readLong in read.
                if (style.gameAccountId == null) {
                    dest.writeInt(-1)
                } else {
                    dest.writeInt(1)
                    dest.writeLong(style.gameAccountId!!)
                }
                dest.writeString(style.briviZoInProgressRollBackgroundImage)
                dest.writeString(style.briviZoDescriptionFontColor)
                dest.writeString(style.stickerPlaceholderImage)
                dest.writeString(style.briviZoButtonFontColor)
                dest.writeString(style.unregisterImage1Guid)
                dest.writeString(style.finalScreenTextImage2)
                dest.writeString(style.finalScreenTextImage3)
                dest.writeString(style.highlightedBackgroundColor)
                // componentId uses the same marker-then-long layout as gameAccountId.
                if (style.componentId == null) {
                    dest.writeInt(-1)
                } else {
                    dest.writeInt(1)
                    dest.writeLong(style.componentId!!)
                }
                dest.writeString(style.mainScreenHeaderLinesColor)
                dest.writeString(style.finalScreenTextImage1)
                dest.writeString(style.briviZoDescriptionBackgroundImage)
                dest.writeString(style.headerImageGuid)
                dest.writeString(style.selectionScreenText)
                dest.writeString(style.briviZoPointsAnimation)
                dest.writeString(style.backgroundImageGuid)
                dest.writeString(style.vacationsBackgroundColor)
                dest.writeInt(style.header2FontSize)
                dest.writeInt(style.secondaryTextFontSize)
                dest.writeString(style.briviZoStartText)
                dest.writeString(style.welcomePageGuid)
                dest.writeString(style.secondaryFontColor)
                dest.writeString(style.finalScreenTextImage4)
                dest.writeString(style.briviZoWonVoucherText)
                dest.writeString(style.briviZoCollectedNumberFontName)
                dest.writeInt(style.briviZoEndFontSize)
                dest.writeString(style.mainPageHeaderImageGuid)
                dest.writeInt(style.miniFontSize)
                // Same int marker scheme as stickerHeaderFontSize, with the value written as an
                // int.
                if (style.stickerDescriptionFontSize == null) {
                    dest.writeInt(-1)
                } else {
                    dest.writeInt(1)
                    dest.writeInt(style.stickerDescriptionFontSize!!)
                }
                dest.writeString(style.briviZoPercentageFontName)
                dest.writeString(style.finalScreenBackgroundAnimation)
                dest.writeString(style.voucherFontColor)
                dest.writeString(style.finalScreenBackgroundImage)
                dest.writeString(style.mainScreenTopFontColor)
                dest.writeString(style.leadsCloseStatusColor)
                dest.writeString(style.imageTextLightColor)
                dest.writeString(style.voucherActiveColor)
                dest.writeString(style.finalScreenMainFontName)
                dest.writeString(style.stickerDescriptionFontColor)
                dest.writeString(style.briviZoButtonImage)
                dest.writeInt(style.briviZoButtonFontSize)
                dest.writeString(style.briviZoContinueText)
                dest.writeString(style.qrCodeFrameColor)
                // Last nullable field; the same marker scheme applies, and read checks it at the
                // same position.
                if (style.stickerTitleFontSize == null) {
                    dest.writeInt(-1)
                } else {
                    dest.writeInt(1)
                    dest.writeInt(style.stickerTitleFontSize!!)
                }
                dest.writeString(style.pinVerificationAnimationGuid)
                dest.writeString(style.headerFontColor)
                // Final property; read must end on this same field. Anything a caller writes to
                // dest after this call begins directly after it.
                dest.writeString(style.stickerBackgroundRollAnimation)
            }
        }
    }
}
