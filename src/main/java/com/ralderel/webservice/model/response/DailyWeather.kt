/*
 * Maps one day's Celsius forecast temperatures and condition from JSON.
 */
package com.ralderel.webservice.model.response

import com.google.gson.annotations.SerializedName

/**
 * Unannotated dt maps to a JSON key named dt and, as a var, can be reassigned later.
 */
data class DailyWeather(
        @SerializedName("avgtemp_c")
        val avgTemp: Float,
        @SerializedName("maxtemp_c")
        val maxTemp: Float,
        @SerializedName("mintemp_c")
        val minTemp: Float,
        @SerializedName("condition")
        val condition: Condition,
          var dt: Long

)
