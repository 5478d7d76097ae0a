/*
 * Wraps Maintenance entries under the JSON key data; unlike its siblings, the list has no default
 * value.
 */
package com.ralderel.webservice.model.response

import com.google.gson.annotations.SerializedName
import com.ralderel.model.Maintenance

data class GetMaintenanceResponse(
        @SerializedName("data")
        val data: List<Maintenance>
) : BaseResponse()
