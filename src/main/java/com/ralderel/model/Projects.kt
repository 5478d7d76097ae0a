/*
 * Declares a project record that ORMLite maps to the Projects table and Gson fills from
 * capitalised JSON keys; Projects$$Parcelable carries it through a Parcel.
 */
package com.ralderel.model

import com.google.gson.annotations.SerializedName
import com.j256.ormlite.field.DatabaseField
import java.io.Serializable
import com.j256.ormlite.table.DatabaseTable

@DatabaseTable(tableName = "Projects")
data class Projects(
    @SerializedName(value = "ProjectId")
    @field:DatabaseField(id = true, unique = true) @JvmField var projectId: Int? = null,
    @SerializedName(value = "Name") @field:DatabaseField @JvmField var name: String? = null,
    @SerializedName(value = "Description") @field:DatabaseField @JvmField var description: String? = null,
    @SerializedName(value = "LogoGuid") @field:DatabaseField @JvmField var logoGuid: String? = null,
    @SerializedName(value = "IsActive") @field:DatabaseField var active: Boolean? = null,
    @SerializedName(value = "IsDeleted") @field:DatabaseField var isDeleted: Boolean? = null,
    @JvmField var isFavourites: Boolean = false
) : Serializable
