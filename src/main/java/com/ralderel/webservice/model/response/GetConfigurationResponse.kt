/*
 * Wraps a Configuration read from the data key, and inherits BaseResponse's members.
 */
package com.ralderel.webservice.model.response

import com.google.gson.annotations.SerializedName
import com.ralderel.model.Configuration

data class GetConfigurationResponse(

    @SerializedName("data")
    val data: Configuration? = null

) : BaseResponse()
