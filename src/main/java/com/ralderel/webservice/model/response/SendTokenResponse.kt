package com.ralderel.webservice.model.response

import com.google.gson.annotations.SerializedName
import com.ralderel.model.Guest

/**
 * Answer to SendToken: the status (SUCCESS, USER_NOT_FOUND, USER_NOT_IN_LOYALTY_PROGRAM, ...) and,
 * when the server has a record for the login, the guest (used to prefill registration).
 */
class SendTokenResponse : BaseResponse() {
    @SerializedName(value = "Guest", alternate = ["guest"])
    var guest: Guest? = null
}
