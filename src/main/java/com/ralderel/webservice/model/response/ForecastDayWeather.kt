/*
 * Maps one forecast day that Gson decodes: the epoch time from date_epoch, the day summary and its
 * hourly entries.
 */
package com.ralderel.webservice.model.response

import com.google.gson.annotations.SerializedName

data class ForecastDayWeather(
  @SerializedName(value = "date_epoch")
  val dt: Long,
  @SerializedName(value = "day")
  val dailyWeather: DailyWeather,
  @SerializedName(value = "hour")
  val hourlyWeather: List<HourlyWeather>
)
