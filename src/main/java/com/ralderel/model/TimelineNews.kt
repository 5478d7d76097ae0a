package com.ralderel.model

import com.google.gson.annotations.SerializedName

import hf.EventTypes

import java.io.Serializable
import java.util.Date

import app.util.DateUtils

import pf.Table

@Table(tableName = "TimelineNews")
data class TimelineNews(
    @EventTypes(unique = true, id = true)
    @SerializedName("NewsId")
    var newsId: Long? = null,

    @EventTypes
    @SerializedName("ContentType")
    val contentType: Int? = null,

    @EventTypes
    @SerializedName("Description")
    val description: String? = null,

    @EventTypes
    @SerializedName("FileGuid")
    val fileGuid: String? = null,

    @EventTypes
    @SerializedName("IsActive")
    val isActive: Boolean? = null,

    @EventTypes
    @SerializedName("Name")
    val name: String? = null,

    @EventTypes
    @SerializedName("RowId")
    val rowId: Long? = null,

    @EventTypes
    @SerializedName("StartDate")
    val startDate: String? = null,

    @EventTypes
    @SerializedName("Title")
    val title: String? = null
) : Serializable {
    /**
     * True only when the current time is strictly after the given date. A null or empty date
     * counts as already started. The argument is checked, not this object's own startDate field.
     */
    fun isTimelineNewsAfterStartDate(date: String?): Boolean {
        return if (!date.isNullOrEmpty()) {
            val startDate = DateUtils.parseDateTime(date)
            val currentDate = Date()
            currentDate.after(startDate)
        } else {
            true
        }
    }
}
