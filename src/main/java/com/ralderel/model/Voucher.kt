package com.ralderel.model

import android.content.Context
import app.util.DateUtils
import com.google.gson.annotations.SerializedName
import com.ralderel.database.SerializableCollectionsType
import hf.e_2
import pf.a_2
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar

@a_2(tableName = "Voucher")
open class Voucher : BaseTypes() {

    /**
     * Private, so it changes only through setActive, and it is read only by isActiveVoucher.
     */
    @SerializedName(value = "isActive")
    @e_2
    private var isActive: Boolean = false

    @SerializedName(value = "isDeal")
    @e_2
    @JvmField
    var isDeal: Boolean = false

    @SerializedName(value = "title")
    @e_2
    @JvmField
    var title: String? = null

    @SerializedName(value = "voucherItemExpirationDateFrom")
    @e_2
    @JvmField
    var voucherItemExpirationDateFrom: String? = null

    @SerializedName(value = "voucherItemExpirationDateTo")
    @e_2
    @JvmField
    var voucherItemExpirationDateTo: String? = null

    @SerializedName(value = "value")
    @e_2
    @JvmField
    var value: Double? = null

    @SerializedName(value = "name")
    @e_2
    @JvmField
    var name: String? = null

    @SerializedName(value = "notes")
    @e_2
    @JvmField
    var notes: String? = null

    @SerializedName(value = "description")
    @e_2
    @JvmField
    var description: String? = null

    @SerializedName(value = "expirationDate")
    @e_2
    @JvmField
    var expirationDate: String? = null

    @SerializedName(value = "id")
    @e_2(id = true)
    @JvmField
    var id: Long = 0

    @SerializedName(value = "status")
    @e_2
    @JvmField
    var status: Int = 0

    @SerializedName(value = "remainingValue")
    @e_2
    @JvmField
    var remainingValue: Double? = null

    @SerializedName(value = "pictureGuid")
    @e_2
    @JvmField
    var pictureGuid: String? = null

    var groupPictureGuid: String? = null

    @SerializedName(value = "isDeleted")
    @e_2
    @JvmField
    var isDeleted: Boolean = false

    @SerializedName(value = "isExpired")
    @e_2
    @JvmField
    var isExpired: Boolean = false

    @SerializedName(value = "listOrder")
    @e_2
    @JvmField
    var listOrder: Int = 0

    @SerializedName(value = "valueType")
    @e_2
    @JvmField
    var valueType: Int = 0

    @SerializedName(value = "code")
    @e_2
    @JvmField
    var code: String? = null

    /**
     * Gson reads either "loyaltyGuestId" or "guestId" into this field, and always writes
     * "loyaltyGuestId".
     */
    @SerializedName(alternate = ["guestId"], value = "loyaltyGuestId")
    @e_2
    @JvmField
    var loyaltyGuestId: Long? = null

    @SerializedName(value = "redemptionType")
    @e_2
    @JvmField
    var redemptionType: Int = 0

    @SerializedName(value = "contentType")
    @e_2
    @JvmField
    var contentType: Int = 0

    @SerializedName(value = "voucherConfigId")
    @e_2
    @JvmField
    var voucherConfigId: Long? = null

    @SerializedName(value = "locationIds")
    @e_2(persisterClass = SerializableCollectionsType::class)
    @JvmField
    var locationIds: List<Int>? = null

    @SerializedName(value = "sendDate")
    @e_2
    @JvmField
    var sendDate: String? = null

    @SerializedName(value = "showDescription")
    @e_2
    var showDescription: Boolean = false

    @SerializedName(value = "shortenGuid")
    @e_2
    @JvmField
    var shortenGuid: String? = null

    /**
     * Indicates if the user can activate the voucher in the app itself.
     */
    @SerializedName(value = "canBeActivatedInApp")
    @e_2
    var canBeActivatedInApp: Boolean? = null

    @e_2
    @JvmField
    var isDealAndCanBeGenerated = false

    /**
     * Gives null when expirationDate is null. Otherwise DateUtils formats it with the given
     * context.
     */
    fun getExpirationDateFormatted(context: Context?): String? {
        expirationDate?.let { return DateUtils.formatForLocale(it, context) }
        return null
    }

    override val type: Int
        get() = 3

    /**
     * Null and empty codes both count as having no code.
     */
    fun hasCode(): Boolean {
        return code?.isNotEmpty() == true
    }

    /**
     * All three must hold: not expired, status active (0) or partially redeemed (2), and the local
     * isActive flag set. Used (1) and inactive (3) never count.
     */
    fun isActiveVoucher(): Boolean {
        if (!isExpired && (status == SERVER_VOUCHER_STATUS_ACTIVE || status == SERVER_VOUCHER_PARTIALLY_REDEEMED) && isActive) {
            return true
        }
        return false
    }

    /**
     * True only when sendDate falls on today's day of year and year, both in the device's default
     * time zone. Checking YEAR too keeps the same date in another year from matching. A string
     * that does not parse as "yyyy-MM-dd HH:mm:ss" is printed and gives false.
     */
    fun isAddedToday(): Boolean {
        var todayVoucher = false
        try {
            val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            val voucherDate = Calendar.getInstance()
            voucherDate.time = dateFormat.parse(this.sendDate)

            val currentDate = Calendar.getInstance()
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

    /**
     * Unlike isActiveVoucher, inactive status (3) also qualifies and the local isActive flag is
     * ignored. A null or 0.0 remainingValue always blocks activation.
     */
    fun voucherCanBeActivate(): Boolean {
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

    /**
     * With SOURCE retention, this annotation is absent from the compiled class.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class ContentType

    companion object {
        val TAG = Voucher::class.java.simpleName


        /**
         * Partially Redeemed status returned from server
         */
        const val SERVER_VOUCHER_PARTIALLY_REDEEMED = 2

        /**
         * status holds one of these codes: 0 active, 1 used, 2 partially redeemed, 3 inactive.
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


        /**
         * valueType defaults to 0, which matches none of these codes.
         */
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
