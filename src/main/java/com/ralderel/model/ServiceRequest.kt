/*
 * Describes one row of the ServiceRequests table, with an integer type and a status that is
 * STATUS_TO_DO (1) unless another value is passed. Every parameter has a default, so Kotlin also
 * generates a no-argument constructor.
 */
package com.ralderel.model

import com.google.gson.annotations.SerializedName
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

@DatabaseTable(tableName = "ServiceRequests")
data class ServiceRequest (

    @DatabaseField(id = true)
    val id: Int? = null,

    @DatabaseField
    @SerializedName("type")
    val type: Int? = null,

    @DatabaseField
    @SerializedName("status")
    val status: Int? = STATUS_TO_DO,

) {
    companion object {
        const val TYPE_NOTIFICATION_TOKEN_REFRESH = 1
        const val STATUS_TO_DO = 1
        const val STATUS_DONE = 2
    }
}
