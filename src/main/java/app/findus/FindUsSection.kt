/*
 * Embeds a map block in a section layout and centres the map on a place, given either as
 * coordinates or as an address to geocode. createView2 must run first, because it sets findUsView,
 * context and style, which showLocation and hideAddressLabel read. showLocation stores the place,
 * styles or hides the address label, then requests the map with this object as the callback.
 * onMapReady either geocodes the address or goes straight to scheduleMapUpdate. After 200 ms on
 * the main looper, that update adds a marker and moves the camera.
 */
package app.findus

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import app.section2.SectionView
import app.util.FontCache
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.ralderel.model.Style
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.MarkerOptions
import java.io.IOException
import java.util.Locale
import pl.selvario.mylbpro.R

/**
 * Specific implementation for the FindUs Section
 */
class FindUsSection : SectionView(),
    OnMapReadyCallback {
    /**
     * Both coordinates stay null until showLocation or a geocoding result sets them, and
     * scheduleMapUpdate acts only when both are non-null.
     */
    private var latitude: Double? = null
    private var longitude: Double? = null
    private var locationName: String = ""
    lateinit var mapFragment: SupportMapFragment
    private lateinit var findUsView: View
    /**
     * Set in onMapReady; moveMapToLocation uses safe calls, so it does nothing while this is null.
     */
    private var googleMap: GoogleMap? = null
    private var address: String? = null

    fun hideAddressLabel() {
        val label = findUsView.findViewById<TextView>(R.id.tvLocationAddress);
        label.visibility = View.GONE
    }

    /** Turns on the zoom buttons once the map is ready (the map itself is requested in showLocation). */
    fun setupMap() {
        // mapFragment is assigned only in showLocation, so calling this earlier throws
        // UninitializedPropertyAccessException.
        mapFragment.getMapAsync { it.uiSettings.isZoomControlsEnabled = true }
    }

    /** Makes the map container visible. */
    fun showMap() {
        findUsView.findViewById<View>(R.id.locationMap).visibility = View.VISIBLE
    }

    /**
     * Stores context, style and title before calling createView, adds the find-us layout to the
     * sectionContent container of baseView, and hides the section heading.
     */
    fun createView2(context: Context, style: Style, sectionName: String) : View {
        this.context = context
        this.style = style
        this.title = sectionName
        val layoutInflater = LayoutInflater.from(context)
        // With a null root, the layout's own root layout params are not applied here; addView
        // attaches it afterwards.
        findUsView = layoutInflater.inflate(R.layout.find_us_view_old, null)
        this.createView(context, style, sectionName)
        val sectionContent = this.baseView.findViewById<LinearLayout>(R.id.sectionContent)
        sectionContent.addView(findUsView)
        baseView.findViewById<TextView>(R.id.sectionLabel).visibility = View.GONE

        return baseView
    }

    fun showLocation(fragmentManager: FragmentManager, longitude: Double?, latitude: Double?, locationName: String, address: String?, hasShadow: Boolean? = false) {
        this.longitude = longitude
        this.latitude = latitude
        this.locationName = locationName
        this.address = address
        // A null or empty address hides the label; any other address gets the style's paragraph
        // font, size and colour.
        if (address == null || address.isEmpty()) {
            findUsView.findViewById<TextView>(R.id.tvLocationAddress).visibility = View.GONE
        } else {
            FontCache.applyToTextView(this.style.paragraphFontName, this.style.paragraphFontSize, findUsView.findViewById<TextView>(R.id.tvLocationAddress))
            findUsView.findViewById<TextView>(R.id.tvLocationAddress).setTextColor(this.style.getColorForLayout(this.style.paragraphFontColor))
            findUsView.findViewById<TextView>(R.id.tvLocationAddress).text = address
        }
        // Only false clears the container background, whether passed or from the default; an
        // explicit null keeps the background just like true.
        if (hasShadow == false) {
            findUsView.findViewById<ConstraintLayout>(R.id.findUsContainer).background = null
        }
        // The cast throws if this manager holds no SupportMapFragment with the locationMap id.
        mapFragment = fragmentManager.findFragmentById(R.id.locationMap) as SupportMapFragment
        mapFragment.getMapAsync(this)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap

        // Geocoding runs only when both coordinates are missing and an address exists; with just
        // one coordinate set, scheduleMapUpdate is called but does nothing.
        if (latitude == null && longitude == null && address != null) {
            // Fallback geocoding logic
            val geocoder = Geocoder(this.context, Locale.getDefault())
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // On API 33 and above, this overload delivers at most one match through the
                    // listener.
                    geocoder.getFromLocationName(address!!, 1) { addresses -> onGeocodeResult(addresses) }
                } else {
                    // For older versions, perform geocoding on a background thread
                    Thread { geocodeInBackground(geocoder) }.start()
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        } else {
            scheduleMapUpdate()
        }
    }

    private fun scheduleMapUpdate() {
        if (latitude != null && longitude != null) {
            // The update is posted to the main looper, so moveMapToLocation runs on the UI thread
            // whichever thread called this.
            val delayMillis = 200L
            Handler(Looper.getMainLooper()).postDelayed({
                moveMapToLocation()
            }, delayMillis)
        }
    }

    // Reads the coordinates when the delayed update runs
    private fun moveMapToLocation() {
        val location = LatLng(latitude!!, longitude!!)
        googleMap?.addMarker(MarkerOptions().position(location).title(locationName))
        // Sets a minimum zoom level of 13, so the camera cannot zoom out further than that.
        googleMap?.setMinZoomPreference(13f)
        googleMap?.moveCamera(CameraUpdateFactory.newLatLng(location))
    }

    private fun onGeocodeResult(addresses: List<Address>) {
        if (addresses.isNotEmpty()) {
            // Only the first match is used; an empty list leaves the coordinates null and the map
            // unmoved.
            latitude = addresses[0].latitude
            longitude = addresses[0].longitude

            // Schedule the map update on the main thread with a delay
            scheduleMapUpdate()
        }
    }

    private fun geocodeInBackground(geocoder: Geocoder) {
        try {
            // This synchronous overload runs on the thread started in onMapReady, and a null
            // result is covered by isNullOrEmpty.
            val addresses = geocoder.getFromLocationName(address!!, 1)
            if (!addresses.isNullOrEmpty()) {
                latitude = addresses[0].latitude
                longitude = addresses[0].longitude

                // Post the map update call to the main thread
                Handler(Looper.getMainLooper()).post {
                    onGeocodedOnMain()
                }
            }
        } catch (e: IOException) {
            // An IOException is only logged, and the map stays unmoved.
            e.printStackTrace()
        }
    }

    private fun onGeocodedOnMain() {
        // This function calls scheduleMapUpdate on the main thread
        scheduleMapUpdate()
    }

    companion object

}
