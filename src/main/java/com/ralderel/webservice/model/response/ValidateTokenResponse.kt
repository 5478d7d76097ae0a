package com.ralderel.webservice.model.response

import com.google.gson.annotations.SerializedName

/**
 * Answer to ValidateToken: on SUCCESS the guest's secret token and id, which the app stores.
 */
class ValidateTokenResponse : BaseResponse() {
    @SerializedName(value = "SecretToken", alternate = ["secretToken"])
    var secretToken: String? = null

    @SerializedName(value = "GuestId", alternate = ["guestId"])
    var guestId: Long = 0
}
