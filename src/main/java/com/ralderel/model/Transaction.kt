package com.ralderel.model

import com.google.gson.annotations.SerializedName

import hf.EventTypes

import pf.Table

import pl.selvario.mylbpro.R

@Table(tableName = "Transaction")
class Transaction : BaseTypes() {
    @EventTypes
    @SerializedName("date")
    var date: String? = null

    @EventTypes
    @SerializedName("locationName")
    var locationName: String? = null

    @EventTypes
    @SerializedName("orderNo")
    var orderNo: String? = null

    @EventTypes(id = true)
    @SerializedName("id")
    var id: Long = 0

    @EventTypes
    @SerializedName("message")
    var message: String? = null

    @EventTypes
    @SerializedName("value")
    var value: Float = 0f

    @EventTypes
    @SerializedName("currencyCode")
    var currencyCode: String? = null

    /**
     * Stored as the raw code, so any int can be held here. NONE gives a default of 0.
     */
    @EventTypes
    @SerializedName("status")
    var status: Int = HistoryStatus.NONE.code

    @EventTypes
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
             * Codes are not contiguous: 4 and 5 have no entry and map to UNKNOWN, like any other
             * unmatched code. An explicit -1 also gives UNKNOWN.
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
