/*
 * Reply envelope shaped like the files reply; its nullable Data carries the Groups list.
 */
package com.ralderel.webservice.model.ingage

import com.google.gson.annotations.SerializedName

data class GetModelGroupList2Response(
    @SerializedName("Data") val data: GetModelGroupListResponseDto?,
    @SerializedName("Success") val success: Boolean,
    @SerializedName("Error") val error: Error
)
