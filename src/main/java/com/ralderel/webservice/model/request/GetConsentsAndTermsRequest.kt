/*
 * Maps account id, application GUID and language code to query parameters; all three are required,
 * so the map always has exactly three entries.
 */
package com.ralderel.webservice.model.request

data class GetConsentsAndTermsRequest(var accountId: Int,
                                      var applicationGuid: String,
                                      var iSOLang: String) {

    val queryMap: Map<String, String>
        get() {
            val map = mutableMapOf<String, String>()
            map["accountId"] = accountId.toString()
            map["applicationGuid"] = applicationGuid
            // The property iSOLang goes out under the key "IsoLang".
            map["IsoLang"] = iSOLang
            return map
        }

}
