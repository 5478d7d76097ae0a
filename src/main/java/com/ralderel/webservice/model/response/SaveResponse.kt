/*
 * Carries the result of a save call: the record's ResponseId and Guid plus a numeric Status and
 * StatusMessage, all nullable so a partial reply still decodes.
 */
package com.ralderel.webservice.model.response

import com.google.gson.annotations.SerializedName

data class SaveResponse(
    @SerializedName("ResponseId")
    val responseID:Int?=null,
    @SerializedName("Guid")
    val guid:String?=null,
    @SerializedName("Status")
    val  status:Int?=null,
    @SerializedName("StatusMessage")
    val  statusMessage:String?=null
)
