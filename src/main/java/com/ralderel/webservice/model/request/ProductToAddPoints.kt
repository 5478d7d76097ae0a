/*
 * Gson request body that pairs a points-program object id with a count; both are optional and
 * default to null.
 */
package com.ralderel.webservice.model.request

import com.google.gson.annotations.SerializedName

data class ProductToAddPoints(
    @SerializedName("programPointsObjectId")
    val programPointsObjectId: Int? = null,
    @SerializedName("count")
    val count: Int? = null
)
