/*
 * Response envelope wrapping the facilities payload as nullable Data, with a Success flag and an
 * Error value.
 */
package com.ralderel.webservice.model.ingage

import com.google.gson.annotations.SerializedName

data class GetIngageFacilitiesResponse(
    @SerializedName("Data")
    val data: GetFacilitiesList?,
    @SerializedName("Success")
    val success: Boolean,
    @SerializedName("Error")
    val error: Error
)
