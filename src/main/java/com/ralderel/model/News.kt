/*
 * Holds a news item as both a Gson-mapped server record and a row of the ORMLite "News" table.
 * Derived getters turn the stored strings into layout colours and a sent-today flag. isActiveNews
 * combines isExpired, status and the private isActive, which outside code sets through setActive.
 * Status and contentType are plain ints compared against the companion's constants, and
 * filterLocationNews picks items by their locationIds list.
 */
package com.ralderel.model

import android.content.Context
import android.graphics.Color
import com.google.gson.annotations.SerializedName
import com.ralderel.database.SerializableCollectionsType
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable
import app.util.DateUtils
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

@DatabaseTable(tableName = "News")
class News {

    @SerializedName("id")
    @DatabaseField(id = true)
    @JvmField
    var id: Long = 0

    @SerializedName("name")
    @DatabaseField
    @JvmField
    var name: String? = null

    @SerializedName("description")
    @DatabaseField
    @JvmField
    var description: String? = null

    @SerializedName("sendDate")
    @DatabaseField
    @JvmField
    var sendDate: String? = null

    @SerializedName("expirationDate")
    @DatabaseField
    @JvmField
    var expirationDate: String? = null

    @SerializedName("status")
    @DatabaseField
    @JvmField
    var status = 0

    @SerializedName("contentType")
    @DatabaseField
    @ContentType
    @JvmField
    var contentType = 0

    @SerializedName("isDeleted")
    @DatabaseField
    @JvmField
    var isDeleted = false

    @SerializedName("isExpired")
    @DatabaseField
    @JvmField
    var isExpired = false

    @SerializedName("isActive")
    @DatabaseField
    private var isActive = false

    @SerializedName("showDescription")
    @DatabaseField
    var showDescription = false

    /**
     * Stored through the custom persister SerializableCollectionsType; when it is null,
     * filterLocationNews never returns this item.
     */
    @SerializedName("locationIds")
    @DatabaseField(persisterClass = SerializableCollectionsType::class)
    @JvmField
    var locationIds: List<Int>? = null

    @SerializedName("contentLink")
    @DatabaseField
    @JvmField
    var contentLink: String? = null

    @SerializedName("title")
    @DatabaseField
    @JvmField
    var title: String? = null

    @SerializedName("htmlContent")
    @DatabaseField
    @JvmField
    var htmlContent: String? = null

    @SerializedName("pictureGuid")
    @DatabaseField
    @JvmField
    var pictureGuid: String? = null

    @SerializedName("contentINFVoucherConfigId")
    @DatabaseField
    @JvmField
    var contentVoucherConfigId: Long? = null

    @SerializedName("videoLink")
    @DatabaseField
    @JvmField
    var videoLink: String? = null

    @SerializedName("contentINFRewardId")
    @DatabaseField
    @JvmField
    var contentRewardId: Long? = null

    @SerializedName("isPictureOnly")
    @DatabaseField
    @JvmField
    var isPictureOnly = false

    @SerializedName("code")
    @DatabaseField
    var code: String? = null

    fun hasCode(): Boolean {
        // True for any non-empty text, including whitespace only such as " "; null and "" give
        // false.
        return code?.isNotEmpty() == true
    }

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
        // Trims first, so " FF0000 " becomes "#FF0000", while "#80FF0000" passes unchanged; text
        // that parseColor rejects, such as "#12", yields null instead of an exception.
        val trimmed = color?.trim()
        if (trimmed.isNullOrEmpty()) return null
        return try {
            Color.parseColor(if (trimmed.startsWith("#")) trimmed else "#$trimmed")
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    /**
     * Needs all three: not expired, status 0 (active) or 2 (partially redeemed), and isActive;
     * status 1 (used) gives false. isDeleted is not checked here.
     */
    fun isActiveNews(): Boolean {
        return (!isExpired
                && (status == SERVER_VOUCHER_STATUS_ACTIVE
                || status == SERVER_VOUCHER_PARTIALLY_REDEEMED)
                && isActive)
    }

    override fun toString(): String {
        return "News(id=$id, name=$name, sendDate=$sendDate, status=$status," +
                " isDeleted=$isDeleted, isExpired=$isExpired, isActive=$isActive)"
    }

    val isAddedToday: Boolean
        get() {
            try {
                // sendDate carries no zone, so it is taken in the device's default time zone and
                // compared with today's date in that same zone.
                val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
                val notificationDate = Calendar.getInstance()
                if (sendDate != null) {
                    notificationDate.time = sdf.parse(sendDate!!)

                    val currentDate = Calendar.getInstance()

                    // Same day means the same day-of-year and the same year; a null sendDate or
                    // one that does not match the pattern gives false.
                    return (currentDate[Calendar.DAY_OF_YEAR] == notificationDate[Calendar.DAY_OF_YEAR]
                            && currentDate[Calendar.YEAR] == notificationDate[Calendar.YEAR])
                }
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            return false
        }

    /**
     * This is the only setter for the private isActive that isActiveNews reads.
     */
    fun setActive(active: Boolean) {
        isActive = active
    }

    /**
     * Returns null when there is no expirationDate; otherwise the raw string goes to
     * DateUtils.formatForLocale with the given context.
     */
    fun getExpirationDateFormatted(context: Context?): String? {
        return if (expirationDate != null) DateUtils.formatForLocale(expirationDate!!, context) else null
    }

    /**
     * Source-only marker on contentType, whose values are the companion's ints from WWW 1 to
     * REWARD 8.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class ContentType

    enum class VoucherStatus {
        REDEEMED,
        EXPIRED,
        ACTIVE,
        NEW
    }

    companion object {
        val TAG: String = Voucher::class.java.simpleName

        const val SERVER_VOUCHER_STATUS_ACTIVE = 0
        const val SERVER_VOUCHER_STATUS_USED = 1
        const val SERVER_VOUCHER_PARTIALLY_REDEEMED = 2

        const val HTML = 2
        const val NONE = 4
        const val WWW = 1
        const val SURVEY = 5
        const val VOUCHER = 7
        const val APP_REDIRECTION = 6
        const val VIDEO = 3
        const val REWARD = 8

        /**
         * Returns a new list, in input order, of each news whose locationIds contains locationId.
         * Duplicates in allNews stay duplicated, and an empty input gives an empty list.
         */
        fun filterLocationNews(allNews: List<News>, locationId: Int): List<News> {
            val newsByLocation = ArrayList<News>()
            for (news in allNews) {
                val newsLocationIds = news.locationIds
                if (newsLocationIds != null && newsLocationIds.contains(locationId)) {
                    newsByLocation.add(news)
                }
            }
            return newsByLocation
        }
    }
}
