/*
 * Turns the guest, account, scan code and application values of a scan request into four string
 * query parameters.
 */
package com.ralderel.webservice.model.request

data class GetScanRequest(var guestId: Long,
                          var accountId: Long,
                          var code: String,
                          var applicationGuid: String) {
    fun getQueryMap(): Map<String, String> {
        return mutableMapOf<String, String>().apply {
            this["guestId"] = guestId.toString()
            this["accountId"] = accountId.toString()
            // Because code is already a non-null String, toString returns the same text.
            this["code"] = code.toString()
            this["applicationGuid"] = applicationGuid

        }
    }
}
