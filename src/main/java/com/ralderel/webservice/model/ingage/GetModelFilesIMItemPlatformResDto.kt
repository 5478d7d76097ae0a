/*
 * Platform entry holding a GUID string and a name, read from PlatformGuid and PlatformName.
 */
package com.ralderel.webservice.model.ingage

import com.google.gson.annotations.SerializedName

data class GetModelFilesIMItemPlatformResDto(
    @SerializedName("PlatformGuid")
    val platformGuid: String,
    @SerializedName("PlatformName")
    val platformName: String
)
