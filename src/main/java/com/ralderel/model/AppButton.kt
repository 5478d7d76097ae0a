/*
 * Describes one app button, stored in the ORMLite "AppButton" table under a generated dbId that is
 * separate from the server id appButtonId, which Gson fills from "id". appComponentId and
 * appSectionId have no @SerializedName, so Gson matches them by their own field names. Every
 * constructor parameter has a default, so the JVM class gets a no-argument constructor, which the
 * parcel wrapper uses. Unset fields stay null, except isActive, which is true.
 */
package com.ralderel.model

import com.google.gson.annotations.SerializedName

import com.j256.ormlite.field.DatabaseField

import com.j256.ormlite.table.DatabaseTable

import java.io.Serializable

@DatabaseTable(tableName = "AppButton")
data class AppButton constructor(
    @DatabaseField(generatedId = true)
    val dbId: Long? = null,

    @SerializedName("id")
    @DatabaseField
    var appButtonId: Long? = null,

    @DatabaseField
    var appComponentId: Long? = null,

    @DatabaseField
    var appSectionId: Long? = null,

    @SerializedName("name")
    @DatabaseField
    val name: String? = null,

    @SerializedName("objectType")
    @DatabaseField
    val objectType: Int? = null,

    @SerializedName("sourceObjectId")
    @DatabaseField
    val sourceObjectId: Long? = null,

    @SerializedName("orderNo")
    @DatabaseField
    val orderNo: Int? = null,

    @SerializedName("fileGuid")
    @DatabaseField
    val fileGuid: String? = null,

    @SerializedName("logoGuid")
    @DatabaseField
    val logoGuid: String? = null,

    @SerializedName("fileExtension")
    @DatabaseField
    val fileExtension: String? = null,

    @SerializedName("url")
    @DatabaseField
    val url: String? = null,

    @SerializedName("isDeleted")
    @DatabaseField
    val isDeleted: Boolean? = null,

    @SerializedName("isActive")
    @DatabaseField
    val isActive: Boolean? = true
) : Serializable {
    /**
     * Ten named Int codes, valued 1 through 10.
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
