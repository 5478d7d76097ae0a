/*
 * Gson request body that carries a device push token with its device, guest, account and app
 * version data under the JSON keys named in each annotation.
 */
package com.ralderel.webservice.model.request

import com.google.gson.annotations.SerializedName

/**
 * deleteActiveTokens defaults to false when omitted.
 */
data class SavePushTokenRequest(
    @SerializedName("pushNotificationToken") val pushNotificationToken: String?, //the push token of device
    @SerializedName("deviceType") val deviceType: Int,
    @SerializedName("uniqueDeviceIdentifier") val uniqueDeviceIdentifier: String,
    @SerializedName("loyaltyGuestId") val loyaltyGuestId: Long,
    @SerializedName("accountId") val accountId: Int,
    @SerializedName("serviceRequestInstanceId") val serviceRequestInstanceId: Int?,
    @SerializedName("appVersionNumber") val appVersionNumber: String,
    @SerializedName("deleteActiveTokens") val deleteActiveTokens: Boolean? = false

)
