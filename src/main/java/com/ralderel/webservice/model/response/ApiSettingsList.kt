/*
 * Gson-mapped settings entry holding an id, a name, a numeric type and a string value, keyed by
 * lowercase JSON names.
 */
package com.ralderel.webservice.model.response

import com.google.gson.annotations.SerializedName

data class ApiSettingsList(

        @field:SerializedName("id")
        val id: Int,

        @field:SerializedName("name")
        val name: String,

        @field:SerializedName("type")
        val type: Int,

        @field:SerializedName("value")
        val value: String
) {
        /**
         * A type of 1 marks an entry whose value is a notification token.
         */
        companion object {
                const val SETTINGS_TYPE_NOTIFICATION_TOKEN = 1
        }
}
