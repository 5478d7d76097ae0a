/*
 * Builds a section that shows the nearest of a list of locations, with its distance, its address
 * and how many locations have coordinates. show inflates the map content into the section
 * container and shows progress. It then either asks for the device position or shows a
 * no-permission message. showClosestLocation measures each location's distance from that position,
 * picks the nearest and fills and styles the text fields. When no location gets a distance or the
 * position request fails, the whole section is hidden. Tapping the section opens the full list
 * when permission and location settings allow, and the location settings otherwise.
 */
package app.locations

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.section2.SectionView
import app.ui.binding.ClosestLocationMapBinding
import app.ui2.requestCurrentLocation
import app.util.ImageLoader
import app.util.FontCache
import app.util.PermissionUtils
import app.util.TextFormatter
import app.util.ViewHelper
import com.ralderel.model.Location
import com.ralderel.model.Style
import pl.selvario.mylbpro.R

class LocationMapView : SectionView() {

    /**
     * Set in show; showClosestLocation reads it, so it must run after show.
     */
    private lateinit var mapView: View
    private var listener: LocationMapListener? = null
    /**
     * showClosestLocation writes each element's distance field in place.
     */
    private var locations: List<Location> = listOf()
    /**
     * Incremented once per location with both coordinates, inside each location callback, and
     * shown in tvLocationsValue.
     */
    private var locationsWithCoordinates: Int = 0

    interface LocationMapListener {
        fun onClickLocationMapSeeAll(title: String, locations: List<Location>)
    }

    companion object {
        fun create() = LocationMapView()
    }

    fun show(
        listener: LocationMapListener,
        context: Context,
        style: Style,
        title: String,
        locations: List<Location>
    ): View {
        // Stored in fields because showClosestLocation reads context, style and locations from
        // them rather than from parameters.
        this.context = context
        this.style = style
        this.listener = listener
        this.locations = locations

        // Inflated without a parent; it is added to sectionContainer below.
        val binding = ClosestLocationMapBinding.inflate(LayoutInflater.from(context))
        mapView = binding.root

        // Must come before the baseView lookups that follow, since they read the view it builds.
        createView(context, style, title)

        val mSectionContainer = baseView.findViewById<LinearLayout>(R.id.sectionContainer)
        mSectionContainer.addView(mapView)


        // The error view stays hidden and progress shows until one of the branches below replaces
        // it.
        baseView.findViewById<TextView>(R.id.error_view).visibility = View.GONE
        showProgress()

        // Permission and settings are checked again at tap time, so permission granted later makes
        // the tap open the list without rebuilding the section.
        baseView.setOnClickListener {
            if (PermissionUtils.hasLocationPermission(context) && ImageLoader.checkLocationSettings(
                    context,
                    style,
                    false,
                    false
                )
            ) {
                listener.onClickLocationMapSeeAll(title, locations)
            } else {
                ImageLoader.openLocationSettings(context)
            }
        }

        // The same checks decide at build time between loading the nearest location and the
        // no-permission state.
        if (PermissionUtils.hasLocationPermission(context) && ImageLoader.checkLocationSettings(context, style, false, false)) {
            showClosestLocation()
        } else {
            hideProgress()
            // No-permission state: the info panel and its message show and the map area is hidden.
            mapView.findViewById<ConstraintLayout>(R.id.layoutMapInfo).visibility = View.VISIBLE
            mapView.findViewById<TextView>(R.id.tvNoPermissions).visibility = View.VISIBLE
            mapView.findViewById<ConstraintLayout>(R.id.map_layout).visibility = View.GONE
            mapView.findViewById<TextView>(R.id.tvNoPermissions).text =
                context.getString(R.string.map_no_permission)
        }

        // The message text is styled in both branches, since the location callback may never run.
        FontCache.applyToTextView(
            style.paragraphFontName,
            style.paragraphFontSize,
            mapView.findViewById<TextView>(R.id.tvNoPermissions)
        )
        mapView.findViewById<TextView>(R.id.tvNoPermissions)
            .setTextColor(style.getColorForLayout(style.headerFontColor))
        ViewHelper.applyBorder(mapView.findViewById<ConstraintLayout>(R.id.layoutMapInfo), style)

        return baseView
    }

    /**
     * Location permission is checked in show before this is called.
     */
    @SuppressLint("MissingPermission")
    fun showClosestLocation() {
        // The first lambda receives the device position. The second runs when the request fails
        // and hides the section.
        requestCurrentLocation(context, { location ->
            for (place in locations) {
                // Locations without both coordinates are skipped and keep whatever distance they
                // already had.
                if (place.latitude != null && place.longitude != null) {
                    val locationTo = android.location.Location(place.name).apply {
                        this.latitude = place.latitude!!
                        this.longitude = place.longitude!!
                    }
                    // Android's distanceTo gives meters.
                    place.distance = location.distanceTo(locationTo)
                    locationsWithCoordinates++

                }
            }

            // Picks the smallest distance among the locations that have one. Example: 1200f, 350f
            // and null give the 350f location.
            val closest = locations.filter { it.distance != null }.sortedWith(
                compareBy {
                    it.distance
                }
            ).firstOrNull()
            // No location has a distance, so the section is hidden instead of showing empty
            // values.
            if (closest == null) {
                hideProgress()
                baseView.visibility = View.GONE
                return@requestCurrentLocation
            }


            hideProgress()
            mapView.findViewById<ConstraintLayout>(R.id.layoutMapInfo).visibility = View.VISIBLE

            // Every text in the panel, the no-permission message included, gets the secondary font
            // at header2 size.
            FontCache.applyToTextView(
                style.secondaryTextFontName,
                style.header2FontSize,
                mapView.findViewById<TextView>(R.id.tvClosestLocation)
            )
            FontCache.applyToTextView(
                style.secondaryTextFontName,
                style.header2FontSize,
                mapView.findViewById<TextView>(R.id.tvClosestLocationValue)
            )
            FontCache.applyToTextView(
                style.secondaryTextFontName,
                style.header2FontSize,
                mapView.findViewById<TextView>(R.id.tvFindUs)
            )
            FontCache.applyToTextView(
                style.secondaryTextFontName,
                style.header2FontSize,
                mapView.findViewById<TextView>(R.id.tvNoPermissions)
            )
            FontCache.applyToTextView(
                style.secondaryTextFontName,
                style.header2FontSize,
                mapView.findViewById<TextView>(R.id.tvLocations)
            )
            FontCache.applyToTextView(
                style.secondaryTextFontName,
                style.header2FontSize,
                mapView.findViewById<TextView>(R.id.tvLocationsValue)
            )
            FontCache.applyToTextView(
                style.secondaryTextFontName,
                style.header2FontSize,
                mapView.findViewById<TextView>(R.id.tvAddress)
            )


            // Labels use the header colour, the address uses the paragraph colour and the two
            // values use the active-elements colour.
            mapView.findViewById<TextView>(R.id.tvClosestLocation)
                .setTextColor(style.getColorForLayout(style.headerFontColor))
            mapView.findViewById<TextView>(R.id.tvFindUs)
                .setTextColor(style.getColorForLayout(style.headerFontColor))
            mapView.findViewById<TextView>(R.id.tvLocations)
                .setTextColor(style.getColorForLayout(style.headerFontColor))
            mapView.findViewById<TextView>(R.id.tvAddress)
                .setTextColor(style.getColorForLayout(style.paragraphFontColor))
            mapView.findViewById<TextView>(R.id.tvClosestLocationValue)
                .setTextColor(style.getColorForLayout(style.activeElementsColor))
            mapView.findViewById<TextView>(R.id.tvLocationsValue)
                .setTextColor(style.getColorForLayout(style.activeElementsColor))

            mapView.findViewById<TextView>(R.id.tvClosestLocation).text =
                mapView.context.getString(R.string.map_closest_location)
            mapView.findViewById<TextView>(R.id.tvFindUs).text =
                mapView.context.getString(R.string.map_find_us)
            mapView.findViewById<TextView>(R.id.tvLocations).text =
                mapView.context.getString(R.string.map_locations)
            mapView.findViewById<TextView>(R.id.tvNoPermissions).text =
                mapView.context.getString(R.string.map_no_permission)

            // closest was taken from locations with a distance, so the 0F fallback only satisfies
            // the nullable type.
            mapView.findViewById<TextView>(R.id.tvClosestLocationValue).text =
                TextFormatter.formatDistance(mapView.context, closest.distance ?: 0F)
            mapView.findViewById<TextView>(R.id.tvLocationsValue).text =
                locationsWithCoordinates.toString()

            // The place address is used when present, else the location name.
            mapView.findViewById<TextView>(R.id.tvAddress).text =
                closest.googlePlaceAddress ?: closest.name

            // Switches from the no-permission state to the map area.
            mapView.findViewById<TextView>(R.id.tvNoPermissions).visibility = View.GONE
            mapView.findViewById<ConstraintLayout>(R.id.map_layout).visibility = View.VISIBLE
        }, {
            // A failed position request hides the whole section, progress included.
            baseView.visibility = View.GONE
        })
    }


}
