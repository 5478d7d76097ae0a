/*
 * Maps a Gson response reporting which data groups changed since a timestamp, plus push-token and
 * service-request flags. Change flags default to true, while the push-token and service-request
 * flags default to false and timestamp to 0. The companion's extension collapses the nine change
 * flags into one answer.
 */
package com.ralderel.webservice.model.response

import com.google.gson.annotations.SerializedName

data class CheckForChangesResponse(
    @SerializedName("isGuestChanged")
    val isGuestChanged: Boolean? = true,
    @SerializedName("isVoucherChanged")
    var isVoucherChanged: Boolean? = true,
    @SerializedName("isAppStyleChanged")
    var isAppStyleChanged: Boolean? = true,
    @SerializedName("isAppMenuChanged")
    var isAppMenuChanged: Boolean? = true,
    @SerializedName("isAppConfigurationChanged")
    val isAppConfigurationChanged: Boolean? = true,
    @SerializedName("isNewsChanged")
    var isNewsChanged: Boolean? = true,
    @SerializedName("isConsentsAndTermsChanged")
    val isConsentsAndTermsChanged: Boolean? = true,
    @SerializedName("isRewardCategoriesAndRewardsChanged")
    val isRewardCategoriesAndRewardsChanged: Boolean? = true,
    @SerializedName("isBrandsAndLocationsChanged")
    val isBrandsAndLocationsChanged: Boolean? = true,
    @SerializedName("isPushTokenInactive")
    val isPushTokenInactive: Boolean? = false,
    @SerializedName("isServiceRequestAvailable")
    val isServiceRequestAvailable: Boolean? = false,
    @SerializedName("timestamp")
    val timestamp: Long = 0
) {
    companion object {
        /**
         * Member extension of the companion, so it is callable only with the companion in scope,
         * for example through an import of it. It ignores isPushTokenInactive,
         * isServiceRequestAvailable and timestamp, and treats a null flag as false. So all flags
         * false except isNewsChanged null gives false, while isAppMenuChanged true alone gives
         * true.
         */
        fun CheckForChangesResponse.hasAnyChanges(): Boolean {
            return listOf(
                isGuestChanged,
                isVoucherChanged,
                isAppStyleChanged,
                isAppMenuChanged,
                isAppConfigurationChanged,
                isNewsChanged,
                isConsentsAndTermsChanged,
                isRewardCategoriesAndRewardsChanged,
                isBrandsAndLocationsChanged
            ).any { it ?: false }
        }
    }
}
