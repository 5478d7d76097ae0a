package com.ralderel.model

import com.google.gson.annotations.SerializedName
import hf.e_2
import pf.a_2

/**
 * Every parameter has a default, so Kotlin also emits a no-arg constructor. The parcel reader
 * calls that constructor, which leaves every field null.
 */
@a_2(tableName = "PushApproachingLocation")
data class PushApproachingLocation(

    @e_2(id = true)
    val id: Long? = null,

    @e_2
    @SerializedName("isApproachingLocationNotified")
    val isApproachingLocationNotified: Boolean? = null,

    @e_2
    @SerializedName("approachingLocationDistance")
    val approachingLocationDistance: Int? = null,

    @e_2
    @SerializedName("approachingLocationFrequency")
    val approachingLocationFrequency: Long? = null,

    @e_2
    @SerializedName("subjectText")
    val subjectText: String? = null,

    @e_2
    @SerializedName("contentText")
    val contentText: String? = null,

    @e_2
    @SerializedName("contentFileGuid")
    val contentFileGuid: String? = null

)
