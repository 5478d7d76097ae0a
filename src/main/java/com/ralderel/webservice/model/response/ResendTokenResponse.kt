package com.ralderel.webservice.model.response

import com.google.gson.annotations.SerializedName

/**
 * Answer to ResendToken: a fresh secret token for the stored guest.
 */
class ResendTokenResponse : BaseResponse() {
    @SerializedName(value = "SecretToken", alternate = ["secretToken"])
    var secretToken: String? = null
}
