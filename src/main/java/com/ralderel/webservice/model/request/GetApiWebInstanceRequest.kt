/*
 * Holds three optional identifiers for a web-instance lookup and turns them into string query
 * parameters whose keys match the Gson serialized names.
 */
package com.ralderel.webservice.model.request

import com.google.gson.annotations.SerializedName

data class GetApiWebInstanceRequest(
    @SerializedName("AppGuid")
    var appGuid: String? = null,
    @SerializedName("MobileAppVersionNo")
    var mobileAppVersionNo: Int? = null,
    @SerializedName("IAClientID")
    var iAClientID: Int? = null
) {

    fun getQueryMap(): Map<String, String> {
        val queryMap = mutableMapOf<String, String>()
        // An unset field is still added, as the text "null".
        queryMap["AppGuid"] = appGuid.toString()
        queryMap["MobileAppVersionNo"] = mobileAppVersionNo.toString()
        queryMap["IAClientID"] = iAClientID.toString()
        return queryMap
    }
}
