/*
 * Gson-mapped response describing a guest: visit count and last visit, spending, name and contact
 * fields, loyalty points and available vouchers. It implements Serializable so an instance can be
 * passed around as a serialized object.
 */
package com.ralderel.webservice.model.response

import com.google.gson.annotations.SerializedName
import com.ralderel.model.Voucher
import java.io.Serializable

/**
 * Only id must be given by Kotlin callers, and the rest take defaults. The moneySpent property is
 * filled from the JSON key moneySpend.
 */
data class GuestDetails(
    @SerializedName("id")
    val id: Long,
    @SerializedName("numberOfVisits")
    val numberOfVisits: Int = 0,
    @SerializedName("lastVisitDate")
    val lastVisitDate: String? = null,
    @SerializedName("moneySpend")
    val moneySpent: Float? = null,
    @SerializedName("fullName")
    val fullName: String? = null,
    @SerializedName("firstName")
    val firstName: String? = null,
    @SerializedName("lastName")
    val lastName: String? = null,
    @SerializedName("phoneNoCountryCode")
    val phoneNoCountryCode: String? = null,
    @SerializedName("phoneNo")
    val phoneNo: String? = null,
    @SerializedName("email")
    val email: String? = null,
    @SerializedName("points")
    val points: Int = 0,
    @SerializedName("availableVoucherList")
    val availableVoucherList: List<Voucher>? = null,

    ) : Serializable
