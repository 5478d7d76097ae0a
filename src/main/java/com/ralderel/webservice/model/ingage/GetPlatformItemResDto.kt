/*
 * Pairs a platform's PlatformID with its Name; GetModelItemDetailsResDto lists these as
 * PublishOptions.
 */
package com.ralderel.webservice.model.ingage

import com.google.gson.annotations.SerializedName

data class GetPlatformItemResDto(

    @SerializedName("PlatformID")
    val platformId: String,
    @SerializedName("Name")
    val name: String,
)
