/*
 * Gson-mapped add-on with a name, an image GUID and an HTML description, all nullable; being
 * Serializable lets instances travel through java.io serialization.
 */
package com.ralderel.webservice.model.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AddonsSpinningWheel(

        @field:SerializedName("Name")
        val name: String? = null,

        @field:SerializedName("ImageGuid")
        val imageGuid: String? = null,

        @field:SerializedName("HtmlDescription")
        val htmlDescription: String? = null

) : Serializable
