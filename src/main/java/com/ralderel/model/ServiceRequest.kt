package com.ralderel.model

import com.google.gson.annotations.SerializedName
import hf.e_2
import pf.a_2

/**
 * Because every parameter has a default, Kotlin emits a no-arg constructor. A new request starts
 * as STATUS_TO_DO with null id and type.
 */
@a_2(tableName = "ServiceRequests")
data class ServiceRequest (

    @e_2(id = true)
    val id: Int? = null,

    @e_2
    @SerializedName("type")
    val type: Int? = null,

    @e_2
    @SerializedName("status")
    val status: Int? = STATUS_TO_DO,

) {
    companion object {
        const val TYPE_NOTIFICATION_TOKEN_REFRESH = 1
        const val STATUS_TO_DO = 1
        const val STATUS_DONE = 2
    }
}
