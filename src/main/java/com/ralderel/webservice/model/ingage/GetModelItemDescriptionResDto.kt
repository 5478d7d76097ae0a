/*
 * Holds a model item's Description and Accessories, both read from JSON as plain strings.
 */
package com.ralderel.webservice.model.ingage

import com.google.gson.annotations.SerializedName

data class GetModelItemDescriptionResDto(
    @SerializedName("Description") val description: String,
    @SerializedName("Accessories") val accessories: String
)
