/*
 * Stores a user permission entry in an ORMLite table, maps it from JSON with Gson names, and lets
 * it be passed as Java Serializable. Every column is a public @JvmField, and the companion object
 * holds named integer constants.
 */
package com.ralderel.model

import com.google.gson.annotations.SerializedName

import com.j256.ormlite.field.DatabaseField

import java.io.Serializable

import com.j256.ormlite.table.DatabaseTable

/**
 * id is generated by the database and stays 0 until it is set. The other columns are nullable and
 * default to null.
 */
@DatabaseTable(tableName = "UserPermissions")
class UserPermissions  (
    @SerializedName("id")
    @DatabaseField(generatedId = true)
    @JvmField
    var id: Long = 0,

    @SerializedName("permissionID")
    @DatabaseField
    @JvmField
    var permissionID: Int? = null,

    @SerializedName("permissionName")
    @DatabaseField
    @JvmField
    var permissionName: String? = null,

    @SerializedName("permissionNumber")
    @DatabaseField
    @JvmField
    var permissionNumber: Int? = null,

    @SerializedName("permissionValue")
    @DatabaseField
    @JvmField
    var permissionValue: Int? = null

) : Serializable {

    /**
     * These constants are plain compile-time ints that are not tied to any column here. Their
     * values skip numbers such as 406, 409 and 416.
     */
    companion object {
        const val M_GALLERY_MAIN = 400
        const val M_GALLERY_PROJECT = 401
        const val M_GALLERY_LOCATION = 402
        const val M_FILE_PROJECT = 403
        const val M_EMPLOYEES = 404
        const val M_PROJECTS = 405
        const val M_TIMELINE = 407
        const val M_WEATHER = 408
        const val M_VACATION = 410
        const val M_INGAGE = 411
        const val M_PRIZE_LIST = 412
        const val M_MY_PROFILE = 413
        const val M_PROGRAM_INFO = 414
        const val M_NEWS = 415
        const val M_MY_VACATION = 417

        /**
         * The OTH_ group continues the same number range, from 418 to 422.
         */
        const val OTH_GALLERY_MAIN_EDIT = 418
        const val OTH_GALLERY_PROJECT_EDIT = 419
        const val OTH_GALLERY_LOCATION_EDIT = 420
        const val OTH_EMPLOYEES_ACCESS = 422

        const val EDIT_LEAD_PROFILE_INFORMATION = 432

        /**
         * The last group resumes at 433, directly after the value above.
         */
        const val M_INVOICES = 433
        const val M_COMMISSIONS = 434
        const val M_CHECK_IN_OUT = 435
        const val M_ACCESS_TO_BETA = 436
        const val M_ADD_NEWS = 437
    }
}
