/*
 * Gson-mapped weather reply holding the current, forecast and location objects, plus lat and lon,
 * which bind by their own field names.
 */
package com.ralderel.webservice.model.response

import com.google.gson.annotations.SerializedName

data class WeatherApiResponse (

        @SerializedName("current")
        val currentWeather: CurrentWeather,

        @SerializedName("forecast")
        val forecastWeather: ForecastWeather,

        @SerializedName("location")
        val weatherLocation: WeatherLocation,

        var lat: Double,
        var lon: Double
)
