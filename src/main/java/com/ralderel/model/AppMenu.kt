/*
 * Describes a menu that is stored in the AppMenu table keyed by id and parsed from JSON by Gson
 * names. components and timestamp have no @DatabaseField, so they are not table columns. The
 * companion holds the visibilityType codes and two checks that compare a menu's visibility against
 * the current user state in AppPreferences.
 */
package com.ralderel.model

import app.util.AppPreferences

import com.google.gson.annotations.SerializedName

import com.j256.ormlite.field.DatabaseField

import com.j256.ormlite.table.DatabaseTable

@DatabaseTable(tableName = "AppMenu")
data class AppMenu constructor(
        @DatabaseField(id = true)
        @SerializedName("id")
        val id: Long? = null,
        @DatabaseField
        @SerializedName("name")
        val name: String? = null,
        @DatabaseField
        @SerializedName("isMultiple")
        val isMultiple: Boolean? = null,
        @DatabaseField
        @SerializedName("orderNo")
        val orderNo: Int? = null,
        @DatabaseField
        @SerializedName("orderNoToNonLogged")
        val orderNoToNonLogged: Int? = null,
        @DatabaseField
        @SerializedName("isDefaultToLogged")
        val isDefaultToLogged: Boolean? = null,
        @DatabaseField
        @SerializedName("isDefaultToNonLogged")
        val isDefaultToNonLogged: Boolean? = null,
        @DatabaseField
        @SerializedName("visibilityType")
        val visibilityType: Int? = null,
        @DatabaseField
        @SerializedName("fileGuid")
        val fileGuid: String? = null,

        @SerializedName("components")
        var components: List<AppComponent>? = null,
        @SerializedName("timestamp")
        val timestamp: Long? = null,
        @DatabaseField
        @SerializedName("isDeleted")
        val isDeleted: Boolean? = null,
        @DatabaseField
        @SerializedName("useLeadingButton")
        var useLeadingButton: Boolean = false) {

    /**
     * Values that visibilityType may hold; the checks below compare against these constants.
     */
    companion object {
        const val NOT_VISIBLE = 1
        const val VISIBLE_TO_LOGGED = 2
        const val VISIBLE_TO_NON_LOGGED = 3
        const val VISIBLE_TO_ALL = 4
        const val VISIBLE_TO_CHECKED_IN = 5

        /**
         * Returns only one of two codes: VISIBLE_TO_NON_LOGGED when the user is anonymous,
         * otherwise VISIBLE_TO_LOGGED.
         */
        fun checkUserVisibilityType(): Int {
            return if (AppPreferences.isAnonymous()) VISIBLE_TO_NON_LOGGED else VISIBLE_TO_LOGGED
        }

        /**
         * True only when the type is VISIBLE_TO_CHECKED_IN and the stored checked-in location id
         * is positive. For example, type 5 with location 7 gives true, while type 5 with location
         * 0, or a null type, gives false.
         */
        fun checkCheckedInVisibilityType(visibilityType: Int?): Boolean {
            return visibilityType != null &&
                    visibilityType == VISIBLE_TO_CHECKED_IN &&
                    AppPreferences.getCheckedInLocationId() > 0
        }
    }
}
