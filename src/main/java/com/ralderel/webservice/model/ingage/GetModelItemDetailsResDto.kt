/*
 * Holds the Details section of a model item as read from JSON: raw date strings, a draft flag and
 * the platforms it publishes to.
 */
package com.ralderel.webservice.model.ingage

import com.google.gson.annotations.SerializedName

/**
 * IsDraft stays the integer that the JSON sends, not a Boolean.
 */
data class GetModelItemDetailsResDto(

    @SerializedName("CreateDate")
    val createDate: String,

    @SerializedName("ModificationDate")
    val modificationDate: String,
    @SerializedName("IsDraft")
    val isDraft: Int,

    @SerializedName("PublishOptions")
    val publishOptions: List<GetPlatformItemResDto>,
)
