/*
 * Builds query parameters for a projects request, in which only the timestamp may be left out.
 */
package com.ralderel.webservice.model.request

data class GetProjectsRequest(var guestId: Long? = null,
                              var timestamp: Long? = null,
                              var accountId: Long? = null) {
    fun getQueryMap(): Map<String, String> {
        return mutableMapOf<String, String>().apply {
            this["guestId"] = guestId.toString()
            // A null timestamp adds no key, but a null guestId or accountId still gives the value
            // "null".
            timestamp?.let {
                this["timestamp"] = it.toString()
            }
            this["accountId"] = accountId.toString()

        }
    }
}
