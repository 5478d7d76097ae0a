/*
 * Holds an app identifier and its current release number and flattens them into query parameters.
 */
package com.ralderel.webservice.model.request

import com.google.gson.annotations.SerializedName

data class GetAppLatestVersionToUpdateRequest(
    @SerializedName("MobileAppGuid")
    var mobileAppGuid: String? = null,
    @SerializedName("CurrentReleaseNo")
    var currentReleaseNo: Int? = null
) {
    fun getQueryMap(): Map<String, String> {
        val queryMap = mutableMapOf<String, String>()
        // Both keys are always added, and a null value becomes the text "null".
        queryMap["MobileAppGuid"] = mobileAppGuid.toString()
        queryMap["currentReleaseNo"] = currentReleaseNo.toString()
        return queryMap
    }
}
