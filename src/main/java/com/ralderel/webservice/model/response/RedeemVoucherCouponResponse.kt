/*
 * Wraps the open orders returned after redeeming, read from the lowercase key openOrders rather
 * than the PascalCase keys used elsewhere.
 */
package com.ralderel.webservice.model.response

import com.google.gson.annotations.SerializedName

data class RedeemVoucherCouponResponse (

    @SerializedName("openOrders")
    val openOrders : List<OpenOrder>? = null
)
