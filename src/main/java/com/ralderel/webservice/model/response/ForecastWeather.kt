/*
 * Wraps the forecastday array, one ForecastDayWeather for each day.
 */
package com.ralderel.webservice.model.response

import com.google.gson.annotations.SerializedName

data class ForecastWeather(
  @SerializedName(value = "forecastday")
  val forecastDayWeather: List<ForecastDayWeather>
)
