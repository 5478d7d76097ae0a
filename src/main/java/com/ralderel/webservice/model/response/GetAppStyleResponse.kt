/*
 * Holds the Style list that Gson reads from the appStyles key, which may be null.
 */
package com.ralderel.webservice.model.response

import com.google.gson.annotations.SerializedName
import com.ralderel.model.Style

data class GetAppStyleResponse(

    @SerializedName("appStyles")
    val appStyles: List<Style>? = null

)
