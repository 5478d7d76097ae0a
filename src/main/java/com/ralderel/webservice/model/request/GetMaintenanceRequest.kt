/*
 * Holds an app identifier and a release number, usable both as a Gson body and as query
 * parameters.
 */
package com.ralderel.webservice.model.request

import com.google.gson.annotations.SerializedName

data class GetMaintenanceRequest(
    @SerializedName("IAAppGuid")
    var mobileAppGuid: String? = null,
    @SerializedName("IAAppVersion")
    var currentReleaseNo: Int? = null
) {
    val queryMap: Map<String, String>
        get() {
            val queryMap = mutableMapOf<String, String>()
            // Query keys match the serialized names; nulls become "null".
            queryMap["IAAppGuid"] = this.mobileAppGuid.toString()
            queryMap["IAAppVersion"] = this.currentReleaseNo.toString()
            return queryMap
        }
}
