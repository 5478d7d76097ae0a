/*
 * Shows the location nearest to the device as a roller section, with its distance and address, and
 * opens map navigation when the section body is tapped. prepareMapView stores its arguments,
 * inflates the body into the base section's container and sets up a header click. When location
 * permission is granted and location services are on, it calls getLocations. getLocations chooses
 * the candidate list, reads the fused provider's last known position, writes a distance onto each
 * candidate and fills the views with the nearest one. prepareMapView must run first, because
 * getLocations reads mapView, context and style.
 */
package com.ralderel.fragments.rollerFragment.closestLocationSection

import android.content.Context
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.gms.location.FusedLocationProviderClient
import com.ralderel.MainActivity
import com.ralderel.R
import app.ui.binding.ClosestLocationSectionBinding
import com.ralderel.fragments.rollerFragment.BaseSection
import com.ralderel.fragments.rollerFragment.RollerFragment
import com.ralderel.model.Location
import com.ralderel.model.Style
import com.ralderel.utils.AppUtils
import com.ralderel.utils.DownloadableFontsUtils
import app.util.PermissionUtils
import app.util.TextFormatter
import com.ralderel.utils.formatText
import com.ralderel.utils.getLocationProvider
import com.ralderel.utils.goToMapNavigate

class ClosestLocationSection : BaseSection() {
    private var listenerSeeAll: OnClickSeeAllInterface? = null
    /**
     * A null list makes getLocations fall back to the program data held by MainActivity.
     */
    private var locations: List<Location>? = listOf()

    private lateinit var mapView: View
    private lateinit var fusedLocationClient: FusedLocationProviderClient

    companion object Factory {
        fun create(): ClosestLocationSection = ClosestLocationSection()
    }

    /**
     * When set, getLocations searches only this location and the heading is switched to the
     * map_distance text.
     */
    private var preDefLocation: Location? = null

    fun prepareMapView(
        listener: OnClickSeeAllInterface,
        context: Context,
        style: Style,
        title: String,
        preDefLocation: Location? = null,
        locations: List<Location>? = null
    ): View {
        this.context = context
        this.style = style
        listenerSeeAll = listener
        this.preDefLocation = preDefLocation
        this.locations = locations

        // mapView is the section body, and baseView is the outer view that is returned.
        // prepareBaseView must run before baseView is searched for its container.
        mapView = ClosestLocationSectionBinding.inflate(LayoutInflater.from(context)).root

        prepareBaseView(context, style, title)
        val container = baseView.findViewById<LinearLayout>(R.id.llContainer)

        container.addView(mapView)

        val tvSeeAll = baseView.findViewById<TextView>(R.id.tvSeeAll)
        tvSeeAll.visibility = View.GONE

        // Permission and location services are checked again at click time. On success the
        // listener gets SECTION_TYPE_MAP and the title. Otherwise the closest-location panel is
        // swapped for the no-permission message.
        baseView.setOnClickListener {
            if (PermissionUtils.requestLocationPermission(context, 823)
                && AppUtils().checkLocationEnabled(context, style, true, false)) {
                listener.onClickSeeAll(RollerFragment.SECTION_TYPE_MAP, title)
            } else {
                mapView.findViewById<TextView>(R.id.tvNoPermissions).visibility = View.VISIBLE
                mapView.findViewById<ConstraintLayout>(R.id.clClosestLocation).visibility = View.GONE
            }
        }

        // The same check runs once while the view is built, and only a pass loads locations. On
        // failure the no-permission message is shown.
        if (PermissionUtils.requestLocationPermission(context, 823)
            && AppUtils().checkLocationEnabled(context, style, false, false)) {
            getLocations()
        } else {
            mapView.findViewById<TextView>(R.id.tvNoPermissions).visibility = View.VISIBLE
            mapView.findViewById<ConstraintLayout>(R.id.clClosestLocation).visibility = View.GONE
        }

        // This is applied on both branches, so the message is styled whether or not it is visible.
        // The !! throws if getColorForLayout gives null.
        mapView.findViewById<TextView>(R.id.tvNoPermissions).setTextColor(style.getColorForLayout(style.headerFontColor)!!)
        AppUtils.setBorder(mapView.findViewById<ConstraintLayout>(R.id.clMain), style)

        return baseView
    }

    fun getLocations() {
        if (preDefLocation != null) {
            // A predefined location replaces any list passed to prepareMapView.
            locations = mutableListOf(preDefLocation!!)
        }

        // With no list, this requires the context to be a MainActivity.
        val locationsTemp = locations ?: (context as MainActivity).currentProgramData.locations

        getLocationProvider(context) { it ->
            fusedLocationClient = it

            // If the last known position is null, nothing is computed and the views keep their
            // current state.
            fusedLocationClient.lastLocation.addOnSuccessListener { location ->
                if (location != null) {
                    // Compute the distance from the device to every location with coordinates
                    locationsTemp.map { location1 ->
                        if (location1.latitude != null
                            && location1.longitude != null) {
                            // A Location is built only so that distanceTo can be used, and
                            // distanceTo gives metres.
                            val location2 = android.location.Location(location1.name)
                            location2.latitude = location1.latitude!!
                            location2.longitude = location1.longitude!!
                            location1.distance = location.distanceTo(location2)
                        }
                    }

                    // Only entries that carry a distance are compared, sorted in ascending order.
                    // For example, entries at 1200 m and 300 m yield the 300 m one. With no such
                    // entry, the listener returns and leaves the views untouched.
                    val closestLocation = locationsTemp.filter { it.distance != null }.sortedBy { it.distance }
                        .firstOrNull() ?: return@addOnSuccessListener
                    mapView.apply {
                        DownloadableFontsUtils.setTextViewFont(style.secondaryTextFontName, style.header2FontSize, findViewById<TextView>(R.id.tvClosestLocation))
                        DownloadableFontsUtils.setTextViewFont(style.secondaryTextFontName, style.header2FontSize, findViewById<TextView>(R.id.tvDistance))
                        DownloadableFontsUtils.setTextViewFont(style.secondaryTextFontName, style.header2FontSize, findViewById<TextView>(R.id.tvAddress))
                        DownloadableFontsUtils.setTextViewFont(style.secondaryTextFontName, style.header2FontSize, findViewById<TextView>(R.id.tvNoPermissions))

                        findViewById<TextView>(R.id.tvClosestLocation).setTextColor(style.getColorForLayout(style.headerFontColor)!!)
                        // The heading keeps its layout text unless a predefined location is shown.
                        if (preDefLocation != null) findViewById<TextView>(R.id.tvClosestLocation).formatText(R.string.map_distance)
                        findViewById<TextView>(R.id.tvDistance).setTextColor(style.getColorForLayout(style.activeElementsColor)!!)
                        findViewById<TextView>(R.id.tvAddress).setTextColor(style.getColorForLayout(style.paragraphFontColor)!!)
                        findViewById<AppCompatImageView>(R.id.ivNavigate).setColorFilter(style.getColorForLayout(style.activeElementsColor)!!, PorterDuff.Mode.SRC_ATOP)

                        // The distance in metres is turned into display text by TextFormatter.
                        findViewById<TextView>(R.id.tvDistance).text = TextFormatter.formatDistance(context, closestLocation.distance!!)
                        // The name is shown when there is no place address.
                        findViewById<TextView>(R.id.tvAddress).text = closestLocation.googlePlaceAddress ?: closestLocation.name
                        // Tapping the body starts navigation from the device's position to the
                        // chosen location. Its coordinates are read with !!, and this method
                        // writes a distance only onto entries that have both coordinates.
                        setOnClickListener {
                            val navLocation = android.location.Location(null as String?)
                            navLocation.latitude = closestLocation.latitude!!
                            navLocation.longitude = closestLocation.longitude!!
                            goToMapNavigate(context, location, navLocation)
                        }

                        // This reverses the failure state set in prepareMapView once a nearest
                        // location has been shown.
                        findViewById<TextView>(R.id.tvNoPermissions).visibility = View.GONE
                        findViewById<ConstraintLayout>(R.id.clClosestLocation).visibility = View.VISIBLE
                    }
                }
            }
        }
    }
}
