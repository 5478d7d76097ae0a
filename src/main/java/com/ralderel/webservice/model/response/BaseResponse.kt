/*
 * Gson-mapped base for responses carrying a numeric status and message, accepting capitalized or
 * lowercase keys.
 */
package com.ralderel.webservice.model.response

import com.google.gson.annotations.SerializedName

open class BaseResponse() {

    @SerializedName(value = "Status", alternate = ["status"])
    var statusId: Int = 0
        /**
         * Private setter: outside code only reads it.
         */
        private set

    @SerializedName(value = "StatusMessage", alternate = ["statusMessage"])
    var statusMessage: String? = null
        private set

    companion object {
        const val STATUS_OK = 1
    }
}
