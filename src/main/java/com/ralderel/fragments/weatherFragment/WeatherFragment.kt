/*
 * Shows current weather plus hourly and daily forecasts from a weather API response, and lets the
 * user switch between the device's location and a program location. newInstance supplies the first
 * response, the listener and the location map, and onViewCreated binds views from that response. A
 * pick in showLocationMenu, or a granted permission, leads to fetchWeather, which replaces
 * weatherResponse, rebinds the views and tells weatherListener about the new location.
 * useProgramLocationName is shared between those callbacks and bindWeatherViews and decides which
 * name the location label shows.
 */
package com.ralderel.fragments.weatherFragment

import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import app.base.BaseFragment
import app.ui.binding.WeatherFragmentBinding
import app.ui2.createMessageDialog
import app.ui2.logAnalyticsEvent
import app.ui2.requestCurrentLocation
import app.ui2.showRetryDialog
import app.util.AppPreferences
import app.util.FontCache
import app.util.ImageLoader
import app.util.PermissionUtils
import app.weather.DailyWeatherAdapter
import app.weather.HourlyWeatherAdapter

import com.github.zawadz88.materialpopupmenu.popupMenu

import com.ralderel.App
import com.ralderel.model.Location
import com.ralderel.webservice.model.response.WeatherApiResponse

import pl.selvario.mylbpro.R

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class WeatherFragment : BaseFragment() {

    companion object {

        private val TAG = WeatherFragment::class.java.simpleName

        /**
         * Only the background type and title go into the arguments Bundle; the response, listener
         * and location map are assigned straight to the new instance's fields.
         */
        fun newInstance(type: Int, title: String, response: WeatherApiResponse?, weatherListener: WeatherListener, weatherLocations: HashMap<Long, String>): WeatherFragment {
            val extras = Bundle()
            extras.putInt("KEY_EXTRA_BACKGROUND_TYPE", type)
            extras.putString("KEY_EXTRA_FRAGMENT_TITLE", title)
            val fragment = WeatherFragment()
            fragment.arguments = extras

            fragment.weatherResponse = response
            fragment.weatherListener = weatherListener
            fragment.weatherLocations = weatherLocations
            return fragment
        }
    }

    interface WeatherListener {
        fun refreshWeather(location: Location)
    }

    /**
     * Set in onCreateView, so bindWeatherViews may only run after the view has been created.
     */
    private lateinit var binding: WeatherFragmentBinding

    private var weatherResponse: WeatherApiResponse? = null

    /**
     * Holds the most recently enqueued request so onDestroyView can cancel it; both callbacks
     * check isCanceled before touching the UI.
     */
    private var weatherCall: Call<WeatherApiResponse>? = null

    /**
     * True lets bindWeatherViews replace the service's city name with the name of the "selvario"
     * program location. It becomes false once the device location is used and true again when the
     * program location is chosen from the menu.
     */
    private var useProgramLocationName = true

    private lateinit var weatherListener: WeatherListener

    /**
     * Maps a location id to a string; the entry whose value is "selvario" gives the id looked up
     * in currentProgramData.
     */
    private lateinit var weatherLocations: HashMap<Long, String>

    override fun getBackgroundType() = 0

    override fun getBackgroundImageGuid() = style.backgroundImageGuid ?: ""

    override fun getBackgroundAnimationGuid() = null

    override fun getHeaderGuidFile() = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = WeatherFragmentBinding.inflate(inflater)

        binding.setStyle(style)

        return binding.root
    }

    override fun onDestroyView() {
        weatherCall?.cancel()
        super.onDestroyView()
    }

    @SuppressLint("MissingPermission")
    private fun loadCurrentLocation() {
        // On success it builds a Location from the device coordinates, keeps the city name from
        // the previous response, fetches weather and notifies the listener. On timeout it only
        // shows an error dialog.
        requestCurrentLocation(requireContext(),
            onLocationFound = { location ->
                val loc = Location()

                loc.latitude = location.latitude
                loc.longitude = location.longitude
                loc.name = weatherResponse?.weatherLocation?.name

                useProgramLocationName = false
                fetchWeather(location.latitude, location.longitude)

                weatherListener.refreshWeather(loc)
            },
            onTimeout = {
                getString(R.string.weather_location_error).createMessageDialog(requireContext(), style)
            })
    }

    private fun fetchWeather(lat: Double, lng: Double) {
        showProgressDialog()

        // The query is the coordinates joined by a comma and space, so 52.2 and 21.0 become "52.2,
        // 21.0". The key comes from the "WeatherAPI" server entry, and the call is saved in
        // weatherCall before it is enqueued.
        App.webServices().weatherApiService.getWeather(AppPreferences.getServers().api["WeatherAPI"]!!.securityKeyValue, "$lat, $lng", 5, AppPreferences.getLanguage2()).also { weatherCall = it }.enqueue(object : Callback<WeatherApiResponse> {
            override fun onResponse(call: Call<WeatherApiResponse>, response: Response<WeatherApiResponse>) {
                hideProgressDialog()
                // The progress dialog is hidden first so it never stays open. The method then
                // returns when the request was cancelled or the fragment is detached, because
                // getString and requireContext need an attached fragment.
                if (call.isCanceled || !isAdded) return

                val responseObject = response.body()

                if (response.isSuccessful && responseObject != null) {
                    weatherResponse = responseObject
                    bindWeatherViews()
                } else {
                    getString(R.string.weather_location_error).createMessageDialog(requireContext(), style)
                }
            }

            override fun onFailure(call: Call<WeatherApiResponse>, t: Throwable) {
                hideProgressDialog()
                if (call.isCanceled || !isAdded) return

                // Retry calls fetchWeather again with the same coordinates, which shows the
                // progress dialog once more itself.
                requireContext().showRetryDialog(style, null) {
                    showProgressDialog()
                    fetchWeather(lat, lng)
                }
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        logAnalyticsEvent("weather")

        bindWeatherViews()
    }

    private fun bindWeatherViews() {
        // Each day's dailyWeather object has its own dt overwritten with the day's dt. The hourly
        // list joins the hours of every forecast day, keeps those whose dt in seconds, times 1000,
        // is not before the current time in milliseconds, and takes the first 24. With five days
        // of 24 hours that is up to 120 entries before filtering.
        val dailyList = weatherResponse?.forecastWeather?.forecastDayWeather?.map { it.dailyWeather.apply { dt = it.dt } }
        // upcoming hours only, at most one day ahead
        val hourlyList = weatherResponse?.forecastWeather?.forecastDayWeather?.flatMap { it.hourlyWeather }?.filter { it.dt * 1000 >= System.currentTimeMillis() }?.take(24)

        // Views are filled only when the response has forecast days; otherwise they keep whatever
        // they showed before.
        if (dailyList != null && hourlyList != null) {
            val dailyWeatherAdapter = DailyWeatherAdapter(dailyList, style, requireContext())
            val hourlyWeatherAdapter = HourlyWeatherAdapter(hourlyList, style, requireContext())

            // substringBefore(".") drops the decimals without rounding, so 21.7 shows as "21" and
            // -3.2 as "-3". A value with no "." is used whole. windView gets the current
            // temperature, and the views below get the condition text, the first day's max and
            // min, and the feels-like value.
            binding.windView.text = String.format(getString(R.string.weather_celsius), weatherResponse?.currentWeather?.temp?.toString()?.substringBefore("."))
            binding.humidityView.text = weatherResponse?.currentWeather?.condition?.description ?: ""
            binding.summaryView.text = String.format(getString(R.string.weather_celsius), dailyList[0].maxTemp.toString().substringBefore("."))
            binding.cityView.text = String.format(getString(R.string.weather_celsius), dailyList[0].minTemp.toString().substringBefore("."))
            binding.dateView.text = String.format(getString(R.string.weather_perceptible_celsius), weatherResponse?.currentWeather?.realFeel?.toString()?.substringBefore("."))

            binding.temperatureView.text = weatherResponse?.weatherLocation?.name

            // the program's own location, when shown, overrides the city name reported by the weather service
            weatherLocations.entries.firstOrNull { it.value == "selvario" && useProgramLocationName }?.let {
                // The label is replaced only when the id still resolves to a location in the
                // program data.
                currentProgramData.getLocationById(it.key)?.let { location ->
                    binding.temperatureView.text = location.name
                }
            }

            binding.hourlyRecyclerView.adapter = hourlyWeatherAdapter
            binding.hourlyRecyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)

            binding.dailyRecyclerView.adapter = dailyWeatherAdapter
            binding.dailyRecyclerView.layoutManager = LinearLayoutManager(requireContext())

            // Both icons are tinted with the style's secondary font colour, drawn over their own
            // pixels.
            binding.iconView.setColorFilter(style.getColorForLayout(style.secondaryFontColor), PorterDuff.Mode.SRC_ATOP)
            binding.avatarView.setColorFilter(style.getColorForLayout(style.secondaryFontColor), PorterDuff.Mode.SRC_ATOP)

            // Fonts are applied after the texts are set, using the style's font and size for each
            // role.
            FontCache.applyToTextView(style.calendarFontName, style.calendarFontSize, binding.windView)
            FontCache.applyToTextView(style.header2FontName, style.header2FontSize, binding.humidityView)
            FontCache.applyToTextView(style.paragraphFontName, style.paragraphFontSize, binding.summaryView)
            FontCache.applyToTextView(style.paragraphFontName, style.paragraphFontSize, binding.cityView)
            FontCache.applyToTextView(style.header3FontName, style.header3FontSize, binding.dateView)
            FontCache.applyToTextView(style.paragraphFontName, style.paragraphFontSize, binding.temperatureView)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // 823: location permission request
        if (requestCode == 823 && grantResults.isNotEmpty() && grantResults.first() == PackageManager.PERMISSION_GRANTED)
            // The location is loaded only when the first result is granted; a denial does nothing.
            loadCurrentLocation()
    }

    fun showLocationMenu() {
        // The popup is anchored to the activity's menu_inventory view.
        val viewId = mainActivity.findViewById<View>(R.id.menu_inventory)

        popupMenu {
            section {
                item {
                    label = getString(R.string.weather_my_location)
                    // The location is loaded only when location settings pass the check and
                    // permission is already held; no permission request is made here.
                    callback = {
                        if (ImageLoader.checkLocationSettings(requireContext(), style, false, true))
                            if (PermissionUtils.hasLocationPermission(requireContext()))
                                loadCurrentLocation()

                    }
                }

                // The entry appears only when a "selvario" location exists and resolves to program
                // data.
                weatherLocations.entries.firstOrNull { it.value == "selvario" }?.let {
                    currentProgramData.getLocationById(it.key)?.let { location ->
                        item {
                            label = location.name
                            // The chosen id is stored as the last weather location and the flag is
                            // set before the fetch, so the rebind shows the program's name. The
                            // stored coordinates are then fetched and the listener notified.
                            callback = {
                                AppPreferences.setLastWeatherLocationId(it.key)
                                useProgramLocationName = true
                                fetchWeather(location.latitude!!, location.longitude!!)
                                weatherListener.refreshWeather(location)
                            }
                        }
                    }
                }
            }
        }.show(requireContext(), viewId)
    }
}
