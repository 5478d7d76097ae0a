/*
 * One working-hours entry that Gson fills from the DayNumber, TimeFrom and TimeTo keys. Every
 * field is nullable and defaults to null, and order has no annotation, so it binds by its own
 * name.
 */
package com.ralderel.webservice.model.response

import com.google.gson.annotations.SerializedName

data class WorkingHours(

        @SerializedName("DayNumber")
        val dayNumber: Int? = null,

        @SerializedName("TimeFrom")
        val timeFrom: String? = null,

        @SerializedName("TimeTo")
        val timeTo: String? = null,

        val order: Int? = null
){
    companion object {
        const val MONDAY: Int = 0
        const val TUESDAY: Int = 1
        const val WEDNESDAY: Int = 2
        const val THURSDAY: Int = 3
        const val FRIDAY: Int = 4
        const val SATURDAY: Int = 5
        const val SUNDAY: Int = 6
    }
}
