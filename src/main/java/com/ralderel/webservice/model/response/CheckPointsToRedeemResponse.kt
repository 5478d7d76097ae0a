package com.ralderel.webservice.model.response

import com.google.gson.annotations.SerializedName

/**
 * Answer to CheckPointsToRedeem: how many points redeeming the asked value needs.
 */
class CheckPointsToRedeemResponse : BaseResponse() {
    @SerializedName(value = "Data", alternate = ["data"])
    var data: Data? = null

    class Data {
        @SerializedName(value = "PointsNeeded", alternate = ["pointsNeeded"])
        var pointsNeeded: Int? = null
    }
}
