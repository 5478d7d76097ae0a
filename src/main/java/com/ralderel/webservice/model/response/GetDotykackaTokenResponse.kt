/*
 * Holds refresh and access token strings read by Gson; either may be null.
 */
package com.ralderel.webservice.model.response

import com.google.gson.annotations.SerializedName

data class GetDotykackaTokenResponse(

    @SerializedName("refresh")
    val refresh: String? = null,

    @SerializedName("access")
    val access: String? = null

)
