/*
 * Maps the current-conditions part of a weather JSON reply, renaming Celsius keys to shorter
 * property names.
 */
package com.ralderel.webservice.model.response

import com.google.gson.annotations.SerializedName

data class CurrentWeather(
        @SerializedName("temp_c")
        val temp : Float,
        @SerializedName("feelslike_c")
        val realFeel : Float,
        @SerializedName("condition")
        val condition : Condition
)
