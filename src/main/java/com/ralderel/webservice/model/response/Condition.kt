package com.ralderel.webservice.model.response

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.google.gson.annotations.SerializedName

/**
 * The "condition" object of the weather API (forecast.json): description text, icon URL and the
 * numeric condition code.
 */
data class Condition(
    @SerializedName("text")
    val description: String? = null,
    @SerializedName("icon")
    val icon: String? = null,
    @SerializedName("code")
    val code: Int = 0
) {
    /**
     * The icon drawable for this condition code, looked up by name as
     * `ic_weather_<code>_day` / `ic_weather_<code>_night`; null when the app has no such drawable.
     */
    @SuppressLint("DiscouragedApi")
    fun getWeatherIcon(context: Context, isDay: Boolean): Drawable? {
        val name = "ic_weather_${code}_" + if (isDay) "day" else "night"
        val id = context.resources.getIdentifier(name, "drawable", context.packageName)
        return if (id != 0) ContextCompat.getDrawable(context, id) else null
    }
}
