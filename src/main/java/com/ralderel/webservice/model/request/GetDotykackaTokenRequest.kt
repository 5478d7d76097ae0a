/*
 * Request body for getting a token; Gson writes its two fields under the JSON names email and
 * password.
 */
package com.ralderel.webservice.model.request

import com.google.gson.annotations.SerializedName

data class GetDotykackaTokenRequest(
    @SerializedName("email")
    val email: String? = null,
    @SerializedName("password")
    val password: String? = null,
)
