/*
 * Builds a weather card that sits in a section list and fills it from a remote weather service.
 * createView sets context, style and the inflated weatherView, attaches them to baseView, shows a
 * progress state and calls refreshWeather. refreshWeather picks coordinates from a saved location
 * id, the device location or the predefined "selvario" entry, then hands them to fetchWeather.
 * fetchWeather enqueues the request, and on success it keeps the response, styles and fills the
 * views. On failure it hides baseView. The kept response decides what a tap on the card does, so
 * createView must run before either refresh method.
 */
package com.ralderel.fragments.rollerFragment.weatherSection

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.WeatherSectionBinding
import com.ralderel.App
import com.ralderel.fragments.rollerFragment.RollerFragment
import com.ralderel.model.Style
import com.ralderel.webservice.model.response.WeatherApiResponse
import pl.selvario.mylbpro.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.section2.SectionView
import app.ui2.createMessageDialog
import app.ui2.requestCurrentLocation
import app.util.AppPreferences
import app.util.FontCache
import app.util.ImageLoader
import app.util.PermissionUtils
import app.util.ViewHelper

class WeatherSection : SectionView() {
    private lateinit var rollerFragment: RollerFragment
    private lateinit var listener: WeatherListener
    /**
     * Stays null until a successful response arrives, and the click handler in createView reads it
     * to choose between opening details and retrying.
     */
    private var weatherResponse: WeatherApiResponse? = null
    /**
     * Assigned in createView and read inside the network callback, so a response arriving before
     * createView has run would fail on this lateinit.
     */
    private lateinit var weatherView: View

    // Predefined location ids, looked up by their tag
    private val weatherLocations = hashMapOf(
        1260L to "borysew",
        1068L to "selvario",
        1069L to "selvario"
    )

    /**
     * The lint check is suppressed because requestCurrentLocation is only reached after the
     * permission check below.
     */
    @SuppressLint("MissingPermission")
    fun refreshWeather() {
        val savedLocationId = AppPreferences.lastWeatherLocationId
        // Any id above zero counts as a saved choice, while zero or a negative value sends the
        // code to the device-location or predefined path.
        var hasSavedLocation = savedLocationId > 0
        if (!hasSavedLocation) {
            if (PermissionUtils.hasLocationPermission(context)) {
                // The lookup is asynchronous, so the result arrives in one of the two callbacks
                // after refreshWeather has already returned.
                requestCurrentLocation(
                    context = context,
                    onLocationFound = { loc ->
                        baseView.visibility = View.VISIBLE
                        fetchWeather(loc.latitude, loc.longitude)
                    },
                    onTimeout = {
                        val predefined = weatherLocations.entries.find { it.value == "selvario" }
                        if (predefined != null) {
                            // Two ids map to "selvario", and find returns whichever the HashMap
                            // yields first.
                            val location = database.readLocationById(predefined.key)
                            // The predefined location is used only when both coordinates are
                            // present, and its id is then saved so the next refresh takes the
                            // saved-location branch.
                            if (location?.latitude != null && location.longitude != null) {
                                fetchWeather(location.latitude!!, location.longitude!!)
                                AppPreferences.lastWeatherLocationId = predefined.key
                            } else {
                                baseView.visibility = View.VISIBLE
                            }
                        }
                        context.getString(R.string.weather_location_error).createMessageDialog(
                            owner = context,
                            style = style
                        )
                    }
                )
                // Returning here keeps the predefined-location branch below from starting a second
                // fetch while the location request is pending.
                return
            }
            // Without the current location use the predefined one
            val predefined = weatherLocations.entries.find { it.value == "selvario" } ?: return
            val location = database.readLocationById(predefined.key)
            // A record without coordinates neither fetches nor changes visibility, while a missing
            // record makes the section visible.
            if (location != null) {
                if (location.longitude != null && location.latitude != null) {
                    fetchWeather(location.latitude!!, location.longitude!!)
                    AppPreferences.lastWeatherLocationId = predefined.key
                }
            } else {
                baseView.visibility = View.VISIBLE
            }
        } else {
            // Unlike the other branches, a saved id whose record is missing or lacks coordinates
            // hides the section with GONE.
            val location = database.readLocationById(AppPreferences.lastWeatherLocationId)
            if (location?.longitude != null && location.latitude != null) {
                fetchWeather(location.latitude!!, location.longitude!!)
            } else {
                baseView.visibility = View.GONE
            }
        }
    }

    /**
     * Exceptions thrown while building the request, such as a missing "WeatherAPI" server entry,
     * are caught below and hide the section, as a failed call does.
     */
    fun fetchWeather(lat: Double, lon: Double) {
        try {
            val weatherApiService = App.instance.weatherApiService

            val key = AppPreferences.servers.api.get("WeatherAPI")!!.securityKeyValue

            // The coordinates are sent as one string, so lat 52.1 and lon 21.0 become "52.1,
            // 21.0".
            weatherApiService.getWeather(
                key,
                "$lat, $lon",
                5,
                AppPreferences.language2
            ).enqueue(object : Callback<WeatherApiResponse> {
                override fun onResponse(
                    call: Call<WeatherApiResponse>,
                    response: Response<WeatherApiResponse>
                ) {
                    // The body is read again on the next line, and the elvis return guards that
                    // second read.
                    if (response.isSuccessful && response.body() != null) {
                        weatherResponse = response.body() ?: return

                        // The request coordinates are stored on the response, so the listener gets
                        // the position that produced this forecast.
                        weatherResponse!!.lat = lat
                        weatherResponse!!.lon = lon

                        // The content is revealed and the progress indicator removed only on this
                        // success path, so a failed call leaves the section hidden instead.
                        weatherView.findViewById<ConstraintLayout>(R.id.clWeatherContent).visibility = View.VISIBLE

                        hideProgress()

                        // The main temperature uses the calendar font at a fixed size of 38
                        // instead of a size taken from the style.
                        FontCache.applyToTextView(
                            style.calendarFontName,
                            38,
                            weatherView.findViewById(R.id.tvTemp)
                        )

                        FontCache.applyToTextView(
                            style.header2FontName,
                            style.header2FontSize,
                            weatherView.findViewById(R.id.tvDescription)
                        )

                        FontCache.applyToTextView(
                            style.secondaryTextFontName,
                            style.secondaryTextFontSize,
                            weatherView.findViewById(R.id.tvTempMax)
                        )
                        FontCache.applyToTextView(
                            style.secondaryTextFontName,
                            style.secondaryTextFontSize,
                            weatherView.findViewById(R.id.tvTempMin)
                        )
                        FontCache.applyToTextView(
                            style.secondaryTextFontName,
                            style.secondaryTextFontSize,
                            weatherView.findViewById(R.id.tvTempPerceptible)
                        )


                        weatherView.findViewById<TextView>(R.id.tvTemp).setTextColor(
                            style.getColorForLayout(style.headerFontColor)
                        )
                        weatherView.findViewById<TextView>(R.id.tvDescription)
                            .setTextColor(style.getColorForLayout(style.headerFontColor))
                        weatherView.findViewById<TextView>(R.id.tvTempMax).setTextColor(
                            style.getColorForLayout(
                                style.paragraphFontColor
                            )
                        )
                        weatherView.findViewById<TextView>(R.id.tvTempMin).setTextColor(
                            style.getColorForLayout(
                                style.paragraphFontColor
                            )
                        )
                        weatherView.findViewById<TextView>(R.id.tvTempPerceptible).setTextColor(
                            style.getColorForLayout(
                                style.paragraphFontColor
                            )
                        )

                        weatherView.findViewById<AppCompatImageView>(R.id.ivTempMaxIcon).visibility = View.VISIBLE
                        weatherView.findViewById<AppCompatImageView>(R.id.ivTempMinIcon).visibility = View.VISIBLE

                        weatherView.findViewById<AppCompatImageView>(R.id.ivTempMaxIcon).setColorFilter(
                            style.getColorForLayout(style.secondaryFontColor),
                            PorterDuff.Mode.SRC_ATOP
                        )
                        weatherView.findViewById<AppCompatImageView>(R.id.ivTempMinIcon).setColorFilter(
                            style.getColorForLayout(style.secondaryFontColor),
                            PorterDuff.Mode.SRC_ATOP
                        )

                        // The number is cut at the decimal point of its text form, so 21.7 shows
                        // as 21 and -3.9 as -3. The value is truncated, not rounded, and a value
                        // with no point is kept whole.
                        weatherView.findViewById<TextView>(R.id.tvTemp).text =
                            weatherView.context.getString(R.string.weather_celsius)
                                .format(weatherResponse!!.currentWeather.temp.toString().substringBefore("."))

                        weatherView.findViewById<TextView>(R.id.tvDescription).text =
                            weatherResponse!!.currentWeather.condition.description

                        // The first forecast entry provides the high and low shown beside the
                        // current temperature.
                        val max = weatherResponse!!.forecastWeather.forecastDayWeather[0]
                            .dailyWeather.maxTemp

                        val min = weatherResponse!!.forecastWeather.forecastDayWeather[0]
                            .dailyWeather.minTemp

                        weatherView.findViewById<TextView>(R.id.tvTempMax)
                            .text = (weatherView.context.getString(R.string.weather_celsius)
                            .format(max.toString().substringBefore(".")))

                        weatherView.findViewById<TextView>(R.id.tvTempMin)
                            .text = (weatherView.context.getString(R.string.weather_celsius)
                            .format(min.toString().substringBefore(".")))

                        // The feels-like value is truncated the same way as the other temperatures
                        // but uses its own format string.
                        weatherView.findViewById<TextView>(R.id.tvTempPerceptible)
                            .text = (weatherView.context.getString(R.string.weather_perceptible_celsius)
                            .format(weatherResponse!!.currentWeather.realFeel.toString().substringBefore(".")))

                        // The icon comes from the current condition, with the context and the flag
                        // true passed to getWeatherIcon.
                        weatherView.findViewById<AppCompatImageView>(R.id.ivWeatherIcon)
                            .setImageDrawable(
                                weatherResponse!!.currentWeather.condition.getWeatherIcon(
                                    weatherView.context, true
                                )
                            )

                    } else {
                        // An unsuccessful status or an empty body hides the whole section,
                        // including its header.
                        baseView.visibility = View.GONE
                    }
                }

                override fun onFailure(call: Call<WeatherApiResponse>, t: Throwable) {
                    // A transport failure also hides the section, and no retry is scheduled.
                    baseView.visibility = View.GONE
                }
            })
        } catch (e: Exception) {
            baseView.visibility = View.GONE
        }
    }

    /**
     * The fields set here, including the inherited context and style, are used by refreshWeather
     * and fetchWeather, so they are assigned before the refresh starts.
     */
    fun createView(
        context: Context,
        style: Style,
        itemName: String,
        listener: WeatherListener,
        rollerFragment: RollerFragment,
        backgroundGuid: String
    ): View {
        this.context = context

        this.style = style

        this.listener = listener

        this.rollerFragment = rollerFragment

        weatherView = WeatherSectionBinding.inflate(LayoutInflater.from(context)).root

        // The three-argument createView is called before any line that uses baseView, so every
        // step touching baseView follows it.
        createView(context, style, itemName)

        baseView.findViewById<LinearLayout>(R.id.llContent).addView(weatherView)

        baseView.findViewById<TextView>(R.id.tvSeeAll).visibility = View.VISIBLE

        // Progress stays visible until a successful response hides it.
        showProgress()

        refreshWeather()

        // A tap opens the details when data is loaded and otherwise retries the whole location and
        // fetch sequence.
        baseView.setOnClickListener {
            if (weatherResponse != null) {
                listener.onClickSeeAll(itemName, weatherResponse!!, weatherLocations)
            } else {
                refreshWeather()
            }
        }

        // A background is loaded only for a non-empty guid, so an empty one leaves the default
        // background.
        if ((backgroundGuid).isNotEmpty()) {
            ImageLoader.loadBackground(
                context,
                backgroundGuid,
                baseView.findViewById(R.id.ivBackground),
                style
            )
        }

        weatherView.findViewById<ConstraintLayout>(R.id.clWeatherContainer).let { ViewHelper.applyBorder(it, style) }

        return baseView
    }

    companion object {
        fun create(): WeatherSection {
            return WeatherSection()
        }
    }

    /**
     * Called from the card's click handler with the item name, the response carrying the request
     * coordinates and the predefined location map.
     */
    interface WeatherListener {
        fun onClickSeeAll(itemName: String, weatherResponse: WeatherApiResponse,weatherLocations:HashMap<Long, String>)
    }
}
