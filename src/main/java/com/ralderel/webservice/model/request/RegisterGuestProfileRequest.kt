/*
 * Describes a guest-profile registration request as a JSON body, with Gson writing each private
 * constructor property under the key given in its @SerializedName annotation. Every property is
 * nullable and defaults to null, so callers pass only the fields they have by name. With Gson's
 * default settings, null properties are left out of the output.
 */
package com.ralderel.webservice.model.request

import com.google.gson.annotations.SerializedName

/**
 * The properties are private, so outside code cannot read them back; Gson reaches them by field
 * reflection, and the data class still uses them in equals, hashCode and toString.
 */
data class RegisterGuestProfileRequest(
    @SerializedName("FirstName")
    private val firstName: String? = null,

    @SerializedName("LastName")
    private val lastName: String? = null,


    @SerializedName("Gender")
    private val gender: Int? = null,

    @SerializedName("Nationality")
    private val nationality: String? = null,

    @SerializedName("Email")
    private val email: String? = null,

    @SerializedName("PhoneNo")
    private val phoneNo: String? = null,

    @SerializedName("PhoneNoCountryCode")
    private val phoneNoCountryCode: String? = null,

    @SerializedName("BirthDay")
    private val birthday: String? = null,

    @SerializedName("AccountId")
    private val accountId: Long? = null,

    @SerializedName("ProgramType")
    private val programType: Int? = null,

    @SerializedName("Country")
    private val country: String? = null,

    @SerializedName("FullName")
    private val fullName: String? = null,

    @SerializedName("PhoneNoFull")
    private val phoneNoFull: String? = null,

    @SerializedName("AgreedConsentIds")
    private val agreedConsentIds: List<Int>? = null,

    @SerializedName("ISOLang")
    private val iSOLang: String? = null,

    @SerializedName("ApplicationGuid")
    private val applicationGuid: String? = null,

    @SerializedName("RecommendingEmployeePIN")
    private val recommendingEmployeePin: String? = null,

    @SerializedName("DefaultLocationId")
    private val defaultLocationId: Long? = null,

    @SerializedName("LoginTypeApi")
    private val loginType: Int? = null

)
