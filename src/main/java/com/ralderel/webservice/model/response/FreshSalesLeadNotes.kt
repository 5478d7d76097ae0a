/*
 * Gson maps the JSON key description onto a nullable, mutable field.
 */
package com.ralderel.webservice.model.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FreshSalesLeadNotes(
    @SerializedName("description")
    var description: String? = null,
) : Serializable
