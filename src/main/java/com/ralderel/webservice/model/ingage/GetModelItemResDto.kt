/*
 * Groups the General, Details and Description sections of one model item, each bound to the JSON
 * key of the same name.
 */
package com.ralderel.webservice.model.ingage

import com.google.gson.annotations.SerializedName
import com.ralderel.model.GetModelItemGeneralResDto

/**
 * General's type lives in com.ralderel.model, while the other two share this package.
 */
data class GetModelItemResDto (

    @SerializedName("General")
    val general: GetModelItemGeneralResDto,

    @SerializedName("Details")
    val details: GetModelItemDetailsResDto,

    @SerializedName("Description")
    val description: GetModelItemDescriptionResDto,

)
