/*
 * Pairs a model group's GroupID with its Name from JSON.
 */
package com.ralderel.webservice.model.ingage

import com.google.gson.annotations.SerializedName

data class GetModelGroupItem(
    @SerializedName("GroupID") val groupId: String,
    @SerializedName("Name") val name: String
)
