/*
 * Gson body whose four fields are all non-null; guestId and appGuid are written as loyaltyGuestId
 * and applicationGuid.
 */
package com.ralderel.webservice.model.request

import com.google.gson.annotations.SerializedName

data class GenerateVoucherItems(
    @SerializedName("loyaltyGuestId")
    val guestId: Long,

    @SerializedName("voucherConfigId")
    val voucherConfigId: Long,

    @SerializedName("applicationGuid")
    val appGuid: String,

    @SerializedName("isoLang")
    val isoLang : String
)
