/*
 * Wraps the JSON Items array as a list of file entries.
 */
package com.ralderel.webservice.model.ingage

import com.google.gson.annotations.SerializedName

data class GetModelFilesIMResponseDto(
    @SerializedName("Items") val items: List<GetModelFilesIMItemResDto>
)
