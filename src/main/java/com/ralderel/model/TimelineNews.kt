/*
 * Holds one timeline news item, stored as a row of the TimelineNews table through ORMLite and read
 * from JSON by Gson under the capitalised keys in each SerializedName; every field is nullable and
 * defaults to null.
 */
package com.ralderel.model

import com.google.gson.annotations.SerializedName

import com.j256.ormlite.field.DatabaseField

import java.io.Serializable
import java.util.Date

import app.util.DateUtils

import com.j256.ormlite.table.DatabaseTable

@DatabaseTable(tableName = "TimelineNews")
data class TimelineNews(
    @DatabaseField(unique = true, id = true)
    @SerializedName("NewsId")
    var newsId: Long? = null,

    @DatabaseField
    @SerializedName("ContentType")
    val contentType: Int? = null,

    @DatabaseField
    @SerializedName("Description")
    val description: String? = null,

    @DatabaseField
    @SerializedName("FileGuid")
    val fileGuid: String? = null,

    @DatabaseField
    @SerializedName("IsActive")
    val isActive: Boolean? = null,

    @DatabaseField
    @SerializedName("Name")
    val name: String? = null,

    @DatabaseField
    @SerializedName("RowId")
    val rowId: Long? = null,

    @DatabaseField
    @SerializedName("StartDate")
    val startDate: String? = null,

    @DatabaseField
    @SerializedName("Title")
    val title: String? = null
) : Serializable {
    /**
     * Tests the argument, not the stored startDate: a null or empty string counts as started and
     * returns true; otherwise the current moment must be strictly later than the parsed date.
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
