/*
 * Read-only Gson model of an alert whose JSON keys are in PascalCase. Every constructor parameter
 * has a default, so a missing key leaves id at 0 and the other fields null. EndDateUTC is parsed
 * with whatever date format the Gson instance uses.
 */
package com.ralderel.model.ingage

import com.google.gson.annotations.SerializedName
import java.util.Date

data class Alert(
    @SerializedName("Id") val id: Int = 0,
    @SerializedName("Type") val type: Int? = null,
    @SerializedName("Content") val content: String? = null,
    @SerializedName("EndDateUTC") val endDateUTC: Date? = null,
    @SerializedName("IfRead") val ifRead: Boolean? = null,
    @SerializedName("IsAssetAlert") val isAssetAlert: Boolean? = null,
    @SerializedName("AllowAlertClearing") val allowAlertClearing: Boolean? = null
) {

    companion object {
        const val Purchasing = 1
        const val Sales = 2
        const val Tech = 3
        const val Cleaning = 4
        const val Shipping = 5
        const val Receiving = 6
        const val Inventory = 7

        @Retention(AnnotationRetention.SOURCE)
        annotation class TYPE
    }
}
