/*
 * Pairs an object type code with an object id, serialized by Gson under capitalized names and also
 * Java Serializable.
 */
package com.ralderel.webservice.model.request

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GetNewsForTimelineAssignment(
    @SerializedName("ObjectType")
    val objectType: Int? = null,
    @SerializedName("ObjectId")
    val objectId: Long? = null
) : Serializable {
    /**
     * Named type codes from 1 to 4.
     */
    companion object {
        const val ACCOUNT: Int = 1
        const val LOCATION: Int = 2
        const val PROJECT: Int = 3
        const val EMPLOYEE: Int = 4
    }
}
