/*
 * Holds optional project-detail parameters and converts all four into string query parameters,
 * whether set or not.
 */
package com.ralderel.webservice.model.request

data class GetProjectDetailsRequest(var guestId: Long? = null,
                                    var accountId: Long? = null,
                                    var projectId: Long? = null,
                                    var  iSOLang: String? = null) {
    fun getQueryMap(): Map<String, String> {
        return mutableMapOf<String, String>().apply {
            // Kotlin's nullable toString turns an unset field into the text "null", so with the
            // defaults all four values read "null".
            this["guestId"] = guestId.toString()
            this["accountId"] = accountId.toString()
            this["projectId"] = projectId.toString()
            this["iSOLang"] = iSOLang.toString()
        }
    }
}
