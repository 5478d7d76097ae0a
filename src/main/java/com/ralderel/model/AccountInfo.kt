package com.ralderel.model

import com.google.gson.annotations.SerializedName

import hf.e_2

import pf.a_2

@a_2(tableName = "AccountInfo")
class AccountInfo {

    @SerializedName("id")
    @e_2(id = true)
    @JvmField
    var id: Long = 0

    @SerializedName("siteUrl")
    @e_2
    @JvmField
    var siteUrl: String? = null

    @SerializedName("guestGuid")
    @e_2
    @JvmField
    var guestGuid: String? = null

    @SerializedName("programName")
    @e_2
    @JvmField
    var programName: String? = null

    @SerializedName("defaultLocationId")
    @e_2
    @JvmField
    var defaultLocationId: Long? = null

    @SerializedName("checkRegistrationMaxDelayInMonths")
    @e_2
    @JvmField
    var checkRegistrationMaxDelayInMonths: Int = 0

    @SerializedName("locationCheckToleranceInMeters")
    @e_2
    @JvmField
    var locationCheckToleranceInMeters: Int? = null

    @SerializedName("isEnspectMeEnabled")
    @e_2
    var isEnspectMeEnabled: Boolean? = null

    @SerializedName("programDescriptionFileGuid")
    @e_2
    @JvmField
    var programDescriptionFileGuid: String? = null

    /**
     * Zero, which is also the value when the field is absent, falls back to 3 months. Any other
     * value, even a negative one, is returned as is.
     */
    fun getCheckRegistrationMaxDelayInMonthsOrDefault() =
        if (checkRegistrationMaxDelayInMonths == 0) DEFAULT_CHECK_REGISTRATION_MAX_DELAY_IN_MONTHS
        else checkRegistrationMaxDelayInMonths

    companion object {
        const val DEFAULT_CHECK_REGISTRATION_MAX_DELAY_IN_MONTHS = 3
    }
}
