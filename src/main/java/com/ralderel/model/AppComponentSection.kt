/*
 * Holds one section of an app component and maps it to the AppComponentSection table keyed by
 * appSectionId, with Gson names for JSON. Every parameter has a default, so a no-argument
 * constructor exists for the Parcelable reader. buttons and menuSetItems carry no @DatabaseField,
 * so they are not stored as columns.
 */
package com.ralderel.model

import com.google.gson.annotations.SerializedName

import com.j256.ormlite.field.DatabaseField

import com.j256.ormlite.table.DatabaseTable

import java.io.Serializable

@DatabaseTable(tableName = "AppComponentSection")
data class AppComponentSection constructor(
        @DatabaseField(id = true)
        @SerializedName("id")
        var appSectionId: Long? = null,
        @DatabaseField
        var appComponentId: Long? = null,
        @DatabaseField
        @SerializedName("name")
        val name: String? = null,
        @DatabaseField
        @SerializedName("orderNo")
        val orderNo: Int? = null,
        @DatabaseField
        @SerializedName("isDeleted")
        val isDeleted: Boolean? = false,
        @SerializedName("buttons")
        var buttons: List<AppButton>? = null,
        var menuSetItems: List<MenuSetItem>? = null) : Serializable
