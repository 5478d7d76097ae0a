/*
 * Holds one spinning wheel result that Gson maps from capitalized JSON keys; id is the only
 * non-null field, and Serializable allows Java serialization of the object.
 */
package com.ralderel.webservice.model.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GetSpinningWheelResult(
    @SerializedName("Id")
    val id: Long,
    @SerializedName("Name")
    val name: String?,
    @SerializedName("ImageGuid")
    val imageGuid: String? = null,
    @SerializedName("AttributeName")
    val attributeName: String? = null,
    @SerializedName("HtmlDescription")
    val htmlDescription: String? = null,
    @SerializedName("Addons")
    val addons: List<AddonsSpinningWheel>? = null
) : Serializable
