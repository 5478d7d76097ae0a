/*
 * Binds the JSON Groups array to a list of group entries.
 */
package com.ralderel.webservice.model.ingage

import com.google.gson.annotations.SerializedName

data class GetModelGroupListResponseDto(
    @SerializedName("Groups") val groups: List<GetModelGroupItem>
)
