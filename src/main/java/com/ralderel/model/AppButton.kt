package com.ralderel.model

import com.google.gson.annotations.SerializedName

import hf.e_2

import pf.a_2

@a_2(tableName = "AppButton")
data class AppButton constructor(
    @e_2(generatedId = true)
    val dbId: Long? = null,

    @SerializedName("id")
    @e_2
    var appButtonId: Long? = null,

    @e_2
    var appComponentId: Long? = null,

    @e_2
    var appSectionId: Long? = null,

    @SerializedName("name")
    @e_2
    val name: String? = null,

    @SerializedName("objectType")
    @e_2
    val objectType: Int? = null,

    @SerializedName("sourceObjectId")
    @e_2
    val sourceObjectId: Long? = null,

    @SerializedName("orderNo")
    @e_2
    val orderNo: Int? = null,

    @SerializedName("fileGuid")
    @e_2
    val fileGuid: String? = null,

    @SerializedName("logoGuid")
    @e_2
    val logoGuid: String? = null,

    @SerializedName("fileExtension")
    @e_2
    val fileExtension: String? = null,

    @SerializedName("url")
    @e_2
    val url: String? = null,

    @SerializedName("isDeleted")
    @e_2
    val isDeleted: Boolean? = null,

    @SerializedName("isActive")
    @e_2
    val isActive: Boolean? = true
) {
    /**
     * Values for objectType. The field is a plain Int, so values outside 1 to 10 are not rejected.
     */
    companion object {
        const val NEWS = 1
        const val PROJECT = 2
        const val LOCATION = 3
        const val REWARD = 4
        const val EMPLOYEE = 5
        const val FILE = 6
        const val SURVEY = 7
        const val VOUCHER = 8
        const val URL = 9
        const val HTML = 10
    }
}
