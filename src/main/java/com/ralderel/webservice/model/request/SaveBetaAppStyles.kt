/*
 * Gson body carrying a required application GUID and a nullable list of template data ids.
 */
package com.ralderel.webservice.model.request

import com.google.gson.annotations.SerializedName

data class SaveBetaAppStyles(
    @SerializedName("applicationGuid")
    val applicationGuid: String,
    @SerializedName("templateDataIds")
    val templateDataIds: List<Int>?
)
