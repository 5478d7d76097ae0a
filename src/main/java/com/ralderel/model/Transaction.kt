/*
 * Models one transaction as a row of the Transaction table, filled from JSON by Gson, and reports
 * type 1 through its BaseTypes override. The stored numeric status maps to a HistoryStatus that
 * supplies a string resource for display.
 */
package com.ralderel.model

import com.google.gson.annotations.SerializedName

import com.j256.ormlite.field.DatabaseField

import com.j256.ormlite.table.DatabaseTable

import pl.selvario.mylbpro.R

@DatabaseTable(tableName = "Transaction")
class Transaction : BaseTypes() {
    @DatabaseField
    @SerializedName("date")
    var date: String? = null

    @DatabaseField
    @SerializedName("locationName")
    var locationName: String? = null

    @DatabaseField
    @SerializedName("orderNo")
    var orderNo: String? = null

    /**
     * Primary key without a generated value, so it stays 0 until set.
     */
    @DatabaseField(id = true)
    @SerializedName("id")
    var id: Long = 0

    @DatabaseField
    @SerializedName("message")
    var message: String? = null

    @DatabaseField
    @SerializedName("value")
    var value: Float = 0f

    @DatabaseField
    @SerializedName("currencyCode")
    var currencyCode: String? = null

    /**
     * Kept as the raw Int code, so codes with no enum constant are stored unchanged and resolved
     * later by getHistoryStatusByCode.
     */
    @DatabaseField
    @SerializedName("status")
    var status: Int = HistoryStatus.NONE.code

    @DatabaseField
    @SerializedName("points")
    var points: Int? = null

    override val type: Int
        get() = 1

    enum class HistoryStatus(val code: Int, val messageResId: Int) {
        NONE(0, R.string.history_status_none),
        PENDING(1, R.string.history_status_pending),
        ACCEPTED(2, R.string.history_status_accepted),
        REJECTED(3, R.string.history_status_rejected),
        AUTOCONFIRMED(6, R.string.history_status_auto_confirmed),
        UNKNOWN(-1, R.string.history_status_unknown);

        companion object {
            /**
             * Linear search over values(); any unlisted code falls back to UNKNOWN, so 6 gives
             * AUTOCONFIRMED while 5 gives UNKNOWN.
             */
            fun getHistoryStatusByCode(code: Int): HistoryStatus {
                for (value in values()) {
                    if (value.code == code) {
                        return value
                    }
                }
                return UNKNOWN
            }
        }
    }
}
