/*
 * Gson-mapped location object that keeps only the JSON "name".
 */
package com.ralderel.webservice.model.response

import com.google.gson.annotations.SerializedName

data class WeatherLocation (

        @SerializedName("name")
        val name: String

)
