/*
 * Wraps the lookup reply: the user record in Data, plus Success and Error, each read as a nullable
 * Int.
 */
package com.ralderel.webservice.model.ingage

import com.google.gson.annotations.SerializedName

data class GetUserByPhoneNumberResponse(
    @SerializedName("Data")
    val data: GetUserByPhoneNumberData? = null,
    @SerializedName("Success")
    val success: Int? = null,
    @SerializedName("Error")
    val error: Int?  = null
)
