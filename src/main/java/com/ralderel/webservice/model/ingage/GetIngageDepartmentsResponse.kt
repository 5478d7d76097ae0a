/*
 * Response envelope wrapping the department list payload as nullable Data, alongside a Success
 * flag and an Error value.
 */
package com.ralderel.webservice.model.ingage

import com.google.gson.annotations.SerializedName

data class GetIngageDepartmentsResponse(
    @SerializedName("Data")
    val data: GetDepartmentsListOfflineResDto?,
    @SerializedName("Success")
    val success: Boolean,
    @SerializedName("Error")
    val error: Error
)
