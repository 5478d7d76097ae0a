/*
 * Serializable Gson model that pairs an open order's numeric id with its optional order number
 * string.
 */
package com.ralderel.webservice.model.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OpenOrder(
    @SerializedName("id")
    val id: Int,
    @SerializedName("orderNumber")
    val orderNumber: String? = null
) : Serializable
