/*
 * Model group keyed by ModelGroupID, unlike GetModelGroupItem, which reads GroupID.
 */
package com.ralderel.webservice.model.ingage

import com.google.gson.annotations.SerializedName

data class GetModelGroupResDto(
    @SerializedName("ModelGroupID") val modelGroupId: String,
    @SerializedName("Name") val name: String
)
