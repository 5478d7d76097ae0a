/*
 * Gson request body whose fields all default to null, so callers set only the ones they need.
 */
package com.ralderel.webservice.model.request

import com.google.gson.annotations.SerializedName

/**
 * loginType is serialized under the key LoginTypeApi.
 */
data class SendTokenRequest(
    @SerializedName("Login")
    val login: String? = null,
    @SerializedName("AccountId")
    val accountId: Long? = null,
    @SerializedName("ISOLang")
    val iSOLang: String ? = null,
    @SerializedName("ApplicationGuid")
    val applicationGuid: String? = null,
    @SerializedName("LoginTypeApi")
    val loginType: Int? = null
)
