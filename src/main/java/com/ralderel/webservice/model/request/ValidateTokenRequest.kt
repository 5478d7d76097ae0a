package com.ralderel.webservice.model.request

import com.google.gson.annotations.SerializedName

/**
 * The one-time code the guest entered, with the same account, login and application as the
 * SendToken request that issued it.
 */
data class ValidateTokenRequest(
    @SerializedName("Token")
    val token: String? = null,
    @SerializedName("AccountId")
    val accountId: Long? = null,
    @SerializedName("Login")
    val login: String? = null,
    @SerializedName("ApplicationGuid")
    val applicationGuid: String? = null
)
