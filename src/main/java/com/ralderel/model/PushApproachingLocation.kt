package com.ralderel.model

import com.google.gson.annotations.SerializedName
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

/**
 * Every parameter has a default, so Kotlin also emits a no-arg constructor. Gson and ORMLite
 * call that constructor, which leaves every field null.
 */
@DatabaseTable(tableName = "PushApproachingLocation")
data class PushApproachingLocation(

    @DatabaseField(id = true)
    val id: Long? = null,

    @DatabaseField
    @SerializedName("isApproachingLocationNotified")
    val isApproachingLocationNotified: Boolean? = null,

    @DatabaseField
    @SerializedName("approachingLocationDistance")
    val approachingLocationDistance: Int? = null,

    @DatabaseField
    @SerializedName("approachingLocationFrequency")
    val approachingLocationFrequency: Long? = null,

    @DatabaseField
    @SerializedName("subjectText")
    val subjectText: String? = null,

    @DatabaseField
    @SerializedName("contentText")
    val contentText: String? = null,

    @DatabaseField
    @SerializedName("contentFileGuid")
    val contentFileGuid: String? = null

)
