/*
 * Describes one voucher as both an ORMLite row in table Voucher and a Gson object: @SerializedName
 * fixes the JSON keys and @DatabaseField marks the stored columns. On top of the raw fields it
 * derives state. isActiveVoucher and voucherCanBeActivate test status, isExpired and
 * remainingValue against the companion's status codes, isAddedToday compares sendDate with the
 * current day, and the colour getters turn hex strings into colour ints. isActive is private and
 * changes only through setActive.
 */
package com.ralderel.model

import android.content.Context
import android.graphics.Color
import app.util.DateUtils
import com.google.gson.annotations.SerializedName
import com.ralderel.database.SerializableCollectionsType
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable
import java.text.ParseException
import java.text.SimpleDateFormat
import java.io.Serializable
import java.util.Calendar

@DatabaseTable(tableName = "Voucher")
open class Voucher : BaseTypes(), Serializable {

    /**
     * Read only by isActiveVoucher; written through setActive.
     */
    @SerializedName(value = "isActive")
    @DatabaseField
    private var isActive: Boolean = false

    @SerializedName(value = "isDeal")
    @DatabaseField
    @JvmField
    var isDeal: Boolean = false

    @SerializedName(value = "title")
    @DatabaseField
    @JvmField
    var title: String? = null

    @SerializedName(value = "voucherItemExpirationDateFrom")
    @DatabaseField
    @JvmField
    var voucherItemExpirationDateFrom: String? = null

    @SerializedName(value = "voucherItemExpirationDateTo")
    @DatabaseField
    @JvmField
    var voucherItemExpirationDateTo: String? = null

    @SerializedName(value = "value")
    @DatabaseField
    @JvmField
    var value: Double? = null

    @SerializedName(value = "name")
    @DatabaseField
    @JvmField
    var name: String? = null

    @SerializedName(value = "notes")
    @DatabaseField
    @JvmField
    var notes: String? = null

    @SerializedName(value = "description")
    @DatabaseField
    @JvmField
    var description: String? = null

    @SerializedName(value = "expirationDate")
    @DatabaseField
    @JvmField
    var expirationDate: String? = null

    /**
     * The ORMLite id column, so it identifies the row; it stays 0 until JSON or the database fills
     * it.
     */
    @SerializedName(value = "id")
    @DatabaseField(id = true)
    @JvmField
    var id: Long = 0

    /**
     * Compared against the SERVER_VOUCHER_* codes in the companion; 1 (used) passes neither
     * isActiveVoucher nor voucherCanBeActivate.
     */
    @SerializedName(value = "status")
    @DatabaseField
    @JvmField
    var status: Int = 0

    /**
     * Both null and 0.0 make voucherCanBeActivate return false; any other value, a negative one
     * included, lets it pass.
     */
    @SerializedName(value = "remainingValue")
    @DatabaseField
    @JvmField
    var remainingValue: Double? = null

    @SerializedName(value = "pictureGuid")
    @DatabaseField
    @JvmField
    var pictureGuid: String? = null

    var groupPictureGuid: String? = null

    @SerializedName(value = "isDeleted")
    @DatabaseField
    @JvmField
    var isDeleted: Boolean = false

    @SerializedName(value = "isExpired")
    @DatabaseField
    @JvmField
    var isExpired: Boolean = false

    @SerializedName(value = "listOrder")
    @DatabaseField
    @JvmField
    var listOrder: Int = 0

    @SerializedName(value = "valueType")
    @DatabaseField
    @JvmField
    var valueType: Int = 0

    @SerializedName(value = "code")
    @DatabaseField
    @JvmField
    var code: String? = null

    /**
     * Gson reads either loyaltyGuestId or guestId into this field and writes it back as
     * loyaltyGuestId.
     */
    @SerializedName(alternate = ["guestId"], value = "loyaltyGuestId")
    @DatabaseField
    @JvmField
    var loyaltyGuestId: Long? = null

    @SerializedName(value = "redemptionType")
    @DatabaseField
    @JvmField
    var redemptionType: Int = 0

    @SerializedName(value = "contentType")
    @DatabaseField
    @JvmField
    var contentType: Int = 0

    @SerializedName(value = "voucherConfigId")
    @DatabaseField
    @JvmField
    var voucherConfigId: Long? = null

    /**
     * Stored through the SerializableCollectionsType persister rather than as a plain column type.
     */
    @SerializedName(value = "locationIds")
    @DatabaseField(persisterClass = SerializableCollectionsType::class)
    @JvmField
    var locationIds: List<Int>? = null

    @SerializedName(value = "sendDate")
    @DatabaseField
    @JvmField
    var sendDate: String? = null

    @SerializedName(value = "showDescription")
    @DatabaseField
    var showDescription: Boolean = false

    @SerializedName(value = "shortenGuid")
    @DatabaseField
    @JvmField
    var shortenGuid: String? = null

    /**
     * Indicates if the user can activate the voucher in the app itself.
     */
    @SerializedName(value = "canBeActivatedInApp")
    @DatabaseField
    var canBeActivatedInApp: Boolean? = null

    @DatabaseField
    @JvmField
    var isDealAndCanBeGenerated = false

    @SerializedName("longDescription")
    @DatabaseField
    var longDescription: String? = null

    @SerializedName("reserveTable")
    @DatabaseField
    var isReserveTable: Boolean = false

    @SerializedName("isPictureOnly")
    @DatabaseField
    var isPictureOnly: Boolean = false

    @SerializedName("modDate")
    @DatabaseField
    var modDate: String? = null

    @SerializedName("fontColor")
    @DatabaseField
    var fontColor: String? = null

    @SerializedName("backgroundColor")
    @DatabaseField
    var backgroundColor: String? = null

    /** fontColor as a colour int, parsed like Offer's; null when empty or unparsable. */
    val fontColorForLayout: Int?
        get() = colorForLayout(fontColor)

    /** backgroundColor as a colour int, parsed like Offer's; null when empty or unparsable. */
    val backgroundColorForLayout: Int?
        get() = colorForLayout(backgroundColor)

    /** Accepts "RRGGBB" or "AARRGGBB" with or without a leading '#'. */
    private fun colorForLayout(color: String?): Int? {
        // Trimming first means a blank string such as "  " counts as empty and yields null.
        val trimmed = color?.trim()
        if (trimmed.isNullOrEmpty()) return null
        return try {
            // A missing '#' is added, so "FF0000" and "#FF0000" give the same int, while a name
            // such as "red" becomes "#red" and is rejected.
            Color.parseColor(if (trimmed.startsWith("#")) trimmed else "#$trimmed")
        } catch (e: IllegalArgumentException) {
            // parseColor throws IllegalArgumentException on a wrong length or non-hex digits, and
            // NumberFormatException is a subclass of it, so both cases end here as null.
            null
        }
    }

    fun getExpirationDateFormatted(context: Context?): String? {
        // A null expirationDate gives null without calling DateUtils; context is passed on
        // unchanged, even when it is null.
        expirationDate?.let { return DateUtils.formatForLocale(it, context) }
        return null
    }

    /**
     * The same fixed value for every Voucher, overriding BaseTypes' type.
     */
    override val type: Int
        get() = 3

    fun hasCode(): Boolean {
        // Null or "" give false; any other string, even whitespace only, gives true.
        return code?.isNotEmpty() == true
    }

    fun isActiveVoucher(): Boolean {
        // Needs all three conditions: not expired, status 0 or 2, and isActive set. For example,
        // status 2 with isActive false gives false.
        if (!isExpired && (status == SERVER_VOUCHER_STATUS_ACTIVE || status == SERVER_VOUCHER_PARTIALLY_REDEEMED) && isActive) {
            return true
        }
        return false
    }

    fun isAddedToday(): Boolean {
        var todayVoucher = false
        try {
            // The pattern has no zone, so sendDate is read in the device's default time zone, the
            // same zone Calendar.getInstance uses for today.
            val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            val voucherDate = Calendar.getInstance()
            // A null sendDate returns false at once; unparsable text throws ParseException, which
            // is caught below, leaving the result false.
            voucherDate.time = dateFormat.parse(this.sendDate ?: return false)

            val currentDate = Calendar.getInstance()
            // Day-of-year and year must both match, so the same day number in another year does
            // not count as today.
            if (currentDate.get(Calendar.DAY_OF_YEAR) == voucherDate.get(Calendar.DAY_OF_YEAR) && currentDate.get(Calendar.YEAR) == voucherDate.get(
                    Calendar.YEAR
                )
            ) {
                todayVoucher = true
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }


        return todayVoucher
    }


    fun setActive(active: Boolean) {
        isActive = active
    }

    fun voucherCanBeActivate(): Boolean {
        // Unlike isActiveVoucher, this also accepts inactive (3) and ignores isActive, but it
        // needs a set, non-zero remainingValue. For example, status 3, not expired, with
        // remainingValue 5.0 gives true.
        if (!isExpired && (status == SERVER_VOUCHER_STATUS_ACTIVE || status == SERVER_VOUCHER_PARTIALLY_REDEEMED || status == SERVER_VOUCHER_STATUS_INACTIVE)) {
            if (remainingValue != null && remainingValue != 0.0) {
                return true
            }
        }
        return false
    }

    enum class VoucherStatus {
        REDEEMED,
        EXPIRED,
        ACTIVE,
        NEW
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class ContentType

    companion object {
        val TAG = Voucher::class.java.simpleName


        /**
         * Partially Redeemed status returned from server
         */
        const val SERVER_VOUCHER_PARTIALLY_REDEEMED = 2

        /**
         * ACTIVE and PARTIALLY_REDEEMED satisfy both status checks, INACTIVE only
         * voucherCanBeActivate, and USED neither.
         */
        const val SERVER_VOUCHER_STATUS_ACTIVE = 0
        const val SERVER_VOUCHER_STATUS_USED = 1

        /**
         * Inactive status returned from server
         */
        const val SERVER_VOUCHER_STATUS_INACTIVE = 3

        /**single voucher*/
        const val TYPE_SINGLE = 1

        /**unlimited voucher*/
        const val TYPE_UNLIMITED = 2

        /**limited voucher*/
        const val TYPE_LIMITED = 3


        const val VALUE_TYPE_OTHER = 1
        const val VALUE_TYPE_PERCENTAGE = 2
        const val VALUE_TYPE_VALUE = 3

        /**
         * WWW type value, in a response from server
         */
        const val WWW = 1

        /**
         * HTML type value, in a response from server
         */
        const val HTML = 2

        /**
         * Video type value, in a response from server
         */
        const val VIDEO = 3

        /**
         * None value, in a response from server
         */
        const val NONE = 4
        const val SURVEY = 5

        /**
         * App Redirection value, in a response from server
         */
        const val APP_REDIRECTION = 6

        /**
         *  Voucher value, in a response from server
         */
        const val VOUCHER = 7

        /**
         * Reward value, in a response from server
         */
        const val REWARD = 8

        const val DEFAULT_VIEW_TYPE = 1
        const val PROFILE_VIEW_TYPE = 2
        const val LOCATION_VIEW_TYPE = 3
    }


}
