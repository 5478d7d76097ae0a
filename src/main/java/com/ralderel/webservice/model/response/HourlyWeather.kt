/*
 * Gson model of one hourly forecast entry: epoch time, Celsius temperature, day flag and
 * condition.
 */
package com.ralderel.webservice.model.response

import com.google.gson.annotations.SerializedName

data class HourlyWeather(
    @SerializedName("time_epoch")
    val dt: Long,
    @SerializedName("temp_c")
    val temp: Float,
    @SerializedName("is_day")
    private val isDay: Int,
    @SerializedName("condition")
    val condition: Condition
) {
    /**
     * Returns the raw is_day integer unchanged.
     */
    fun isDay() : Int {
        return isDay
    }
}
