/*
 * Is a row of the ORMLite table "LocationGroups" and the Gson shape of a location group; dbId
 * defaults to null and is filled from the database's generated id.
 */
package com.ralderel.model

import com.google.gson.annotations.SerializedName
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

@DatabaseTable(tableName = "LocationGroups")
data class LocationGroups(
        @DatabaseField(generatedId = true)
        val dbId: Long? = null,
        @SerializedName("locationGroupId")
        @DatabaseField
        val locationGroupId: Int = 0,
        @SerializedName("locationGroupName")
        @DatabaseField
        val locationGroupName: String = ""
)
