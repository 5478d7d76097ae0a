/*
 * Carries the SecurityToken string that Gson reads from the token reply's Data object.
 */
package com.ralderel.webservice.model.ingage

import com.google.gson.annotations.SerializedName

data class IngageTokenData(
    @SerializedName("SecurityToken")
    val securityToken: String
)
