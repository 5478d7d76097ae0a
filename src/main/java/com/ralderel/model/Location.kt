/*
 * Location is a data-binding observable model that Gson fills from the JSON keys in
 * @SerializedName. Fields marked @DatabaseField are also stored as columns of the ORMLite Location
 * table. Fields without that annotation, such as download, chat count, distance and the menu
 * flags, are kept in memory only. isDownloading is the one field the companion Parcelable wrapper
 * carries.
 */
package com.ralderel.model

import android.text.TextUtils
import androidx.databinding.BaseObservable
import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

@DatabaseTable(tableName = "Location")
class Location : BaseObservable() {
    /**
     * This key uses id = true rather than generatedId, so its value comes from the data itself and
     * is not assigned by the database on insert.
     */
    @JvmField
    @SerializedName("id")
    @DatabaseField(id = true)
    var id: Long = 0

    @JvmField
    @SerializedName("latitude")
    @DatabaseField
    var latitude: Double? = null

    @JvmField
    @SerializedName("longitude")
    @DatabaseField
    var longitude: Double? = null

    @JvmField
    @SerializedName("name")
    @DatabaseField
    var name: String? = null

    @JvmField
    @SerializedName("brandId")
    @DatabaseField
    var brandId: Long? = null

    @JvmField
    @SerializedName("logoFileGuid")
    @DatabaseField
    var logoFileGuid: String? = null

    @JvmField
    @SerializedName("googlePlaceAddress")
    @DatabaseField
    var googlePlaceAddress: String? = null

    @JvmField
    @SerializedName("googlePlaceCityName")
    @DatabaseField
    var googlePlaceCityName: String? = null

    @JvmField
    @SerializedName("googlePlaceContact")
    @DatabaseField
    var googlePlaceContact: String? = null

    @JvmField
    @SerializedName("googlePlaceCountryName")
    @DatabaseField
    var googlePlaceCountryName: String? = null

    @JvmField
    @SerializedName("googlePlacePostalCode")
    @DatabaseField
    var googlePlacePostalCode: String? = null

    @JvmField
    @SerializedName("googlePlaceStreetName")
    @DatabaseField
    var googlePlaceStreetName: String? = null

    @JvmField
    @SerializedName("googlePlaceStreetNo")
    @DatabaseField
    var googlePlaceStreetNo: String? = null

    @JvmField
    @DatabaseField
    @SerializedName("brandLocationOrderNo")
    var brandLocationOrderNo: Int = 0

    @JvmField
    @DatabaseField
    @SerializedName("facebookURL")
    var facebookUrl: String? = null

    @JvmField
    @DatabaseField
    @SerializedName("twitterURL")
    var twitterUrl: String? = null

    @JvmField
    @DatabaseField
    @SerializedName("instagramURL")
    var instagramUrl: String? = null

    @JvmField
    @DatabaseField
    @SerializedName("zomotoURL")
    var zomatoUrl: String? = null

    @JvmField
    @DatabaseField
    @SerializedName("tripAdvisorURL")
    var tripAdvisorUrl: String? = null

    @JvmField
    @DatabaseField
    @SerializedName("isLoyaltyEnabled")
    var isLoyaltyEnabled: Boolean = false

    /**
     * Starts at 1 until a JSON or database value replaces it.
     */
    @JvmField
    @DatabaseField
    @SerializedName("locationStatus")
    var locationStatus: Int = 1

    @JvmField
    var downloadId: Long = 0

    var isDownloading: Boolean = false
    @JvmField
    var unreadChatCount: Int = 0

    @JvmField
    var distance: Float? = null

    @JvmField
    var isFavourites: Boolean = false

    @JvmField
    var isFromManulsSection: Boolean = false

    @JvmField
    var isSubMenu: Boolean = false

    /**
     * Needs both latitude and longitude to be set, because a null in either makes the !! throw.
     * Each read builds a new LatLng.
     */
    val position: LatLng
        get() = LatLng(latitude!!, longitude!!)

    /**
     * TextUtils.isEmpty treats null and an empty string alike, so either value of logoFileGuid
     * reports no logo.
     */
    fun hasLogo(): Boolean {
        return !TextUtils.isEmpty(logoFileGuid)
    }

}
