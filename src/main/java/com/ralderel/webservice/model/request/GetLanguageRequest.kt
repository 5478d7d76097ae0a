/*
 * Carries a language lookup's parameters and turns them into a query map, built anew on each read.
 */
package com.ralderel.webservice.model.request

data class GetLanguageRequest(
    var applicationGuid: String? = null,
    var mobileApplicationSystem: Int? = null,
    var isoLang: String? = null
) {
    val queryMap: Map<String, String>
        get() {
            val queryMap = mutableMapOf<String, String>()
            // Null values are sent as the text "null".
            queryMap["applicationGuid"] = this.applicationGuid.toString()
            queryMap["mobileApplicationSystem"] = this.mobileApplicationSystem.toString()
            queryMap["iSOLang"] = this.isoLang.toString()
            return queryMap
        }
}
