/*
 * Holds account-level settings, mapped to Gson JSON keys and to the ORMLite "AccountInfo" table,
 * whose primary key is id. Every field except isEnspectMeEnabled is exposed to Java as a plain
 * field.
 */
package com.ralderel.model

import com.google.gson.annotations.SerializedName

import com.j256.ormlite.field.DatabaseField

import com.j256.ormlite.table.DatabaseTable

@DatabaseTable(tableName = "AccountInfo")
class AccountInfo {

    @SerializedName("id")
    @DatabaseField(id = true)
    @JvmField
    var id: Long = 0

    @SerializedName("siteUrl")
    @DatabaseField
    @JvmField
    var siteUrl: String? = null

    @SerializedName("guestGuid")
    @DatabaseField
    @JvmField
    var guestGuid: String? = null

    @SerializedName("programName")
    @DatabaseField
    @JvmField
    var programName: String? = null

    @SerializedName("defaultLocationId")
    @DatabaseField
    @JvmField
    var defaultLocationId: Long? = null

    /**
     * 0 is treated as unset; see getCheckRegistrationMaxDelayInMonthsOrDefault.
     */
    @SerializedName("checkRegistrationMaxDelayInMonths")
    @DatabaseField
    @JvmField
    var checkRegistrationMaxDelayInMonths: Int = 0

    @SerializedName("locationCheckToleranceInMeters")
    @DatabaseField
    @JvmField
    var locationCheckToleranceInMeters: Int? = null

    @SerializedName("isEnspectMeEnabled")
    @DatabaseField
    var isEnspectMeEnabled: Boolean? = null

    @SerializedName("programDescriptionFileGuid")
    @DatabaseField
    @JvmField
    var programDescriptionFileGuid: String? = null

    /**
     * Only 0 is replaced by the default. A stored 0 gives 3 and a stored 6 gives 6, and a negative
     * value is returned unchanged.
     */
    fun getCheckRegistrationMaxDelayInMonthsOrDefault() =
        if (checkRegistrationMaxDelayInMonths == 0) DEFAULT_CHECK_REGISTRATION_MAX_DELAY_IN_MONTHS
        else checkRegistrationMaxDelayInMonths

    companion object {
        const val DEFAULT_CHECK_REGISTRATION_MAX_DELAY_IN_MONTHS = 3
    }
}
