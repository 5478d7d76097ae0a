/*
 * Builds a section that shows how far the device is from the nearest saved location, with its
 * address, or shows a notice when location access is unavailable. createView stores the listener,
 * style and location inputs and inflates the map card into the section. It then either starts a
 * location lookup through loadLocations or shows the no-permission state. The device position
 * arrives in GetClosestLocation, which writes a distance onto each location, picks the smallest
 * and fills the card; openInMaps starts directions when the card is tapped. createView must run
 * before loadLocations, because the lookup reads the fields createView sets.
 */
package app.nearby

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.section2.SectionView
import app.ui.binding.ClosestLocationSectionBinding
import app.ui2.openDirections
import app.ui2.requestCurrentLocation
import app.ui2.setFormattedText
import app.util.FontCache
import app.util.ImageLoader
import app.util.PermissionUtils
import app.util.TextFormatter
import app.util.ViewHelper
import com.ralderel.MainActivity
import com.ralderel.model.Location
import com.ralderel.model.Style
import pl.selvario.mylbpro.R
import java.util.Comparator

class NearbyLocationsView : SectionView() {

    private lateinit var mapView: View
    private var _seeAllListener: SectionView.OnSeeAllListener? = null
    private var _selectedLocation: Location? = null
    /**
     * createView overwrites this with its locations argument, so a null there makes the lookup
     * fall back to the program's locations, and a selected location replaces it with a one-item
     * list.
     */
    private var _locations: List<Location>? = emptyList()

    @SuppressLint("MissingPermission")
    fun loadLocations() {
        val selectedLocation = _selectedLocation
        if (selectedLocation != null) {
            // Narrowing the list to the selected location makes the card report the distance to
            // that one place rather than the nearest of many.
            _locations = listOf(selectedLocation)
        }

        // Without a given list, fall back to the locations of the current program
        val locations: List<Location> = _locations ?: (context as MainActivity).currentProgramData.locations

        // The device fix is handed to GetClosestLocation; if requestCurrentLocation runs the
        // trailing block instead, the whole section is hidden.
        requestCurrentLocation(context, GetClosestLocation(locations)) {
            baseView.visibility = View.GONE
        }
    }

    companion object {
        fun create(): NearbyLocationsView {
            return NearbyLocationsView()
        }
    }

    fun createView(listener: SectionView.OnSeeAllListener, context: Context, style: Style, title: String, selectedLocation: Location? = null, locations: List<Location>? = null): View {
        this.context = context
        this.style = style
        this._seeAllListener = listener
        this._selectedLocation = selectedLocation
        this._locations = locations
        this.mapView = ClosestLocationSectionBinding.inflate(LayoutInflater.from(context)).root
        createView(context, style, title)

        baseView.findViewById<LinearLayout>(R.id.sectionContent).addView(mapView)

        // The spinner stays until either the no-permission branch below or setClosestLocation
        // hides it.
        showProgress()

        baseView.findViewById<TextView>(R.id.tvSectionInfo).visibility = View.GONE

        // A tap on the section opens the see-all view with section code 23 only when permission
        // and location settings both pass; otherwise the user is sent to the location settings
        // screen.
        baseView.setOnClickListener {
            if (PermissionUtils.hasLocationPermission(context) && ImageLoader.checkLocationSettings(context, style, true, false)) {
                listener.onClickSeeAll(23, title)
            } else {
                ImageLoader.openLocationSettings(context)
            }
        }

        if (PermissionUtils.hasLocationPermission(context) && ImageLoader.checkLocationSettings(context, style, false, false)) {
            loadLocations()
        } else {
            // Without permission or enabled settings, the card shows only the no-permission
            // message in the header colour, and the details block stays hidden.
            hideProgress()
            mapView.findViewById<ConstraintLayout>(R.id.clMapContainer).visibility = View.VISIBLE
            mapView.findViewById<TextView>(R.id.tvNoPermissions).visibility = View.VISIBLE
            mapView.findViewById<ConstraintLayout>(R.id.clLocationDetails).visibility = View.GONE
            mapView.findViewById<TextView>(R.id.tvNoPermissions).setTextColor(style.getColorForLayout(style.headerFontColor))
        }

        ViewHelper.applyBorder(mapView.findViewById<ConstraintLayout>(R.id.clMapContainer), style)

        return baseView
    }

    // Called with the device location; shows the nearest of the given locations
    private inner class GetClosestLocation(private val _locations: List<Location>) : Function1<android.location.Location, Unit> {
        override fun invoke(deviceLocation: android.location.Location) {
            setClosestLocation(deviceLocation)
        }

        /**
         * Distances come from Location.distanceTo in metres and are written onto the model objects
         * themselves, so each object keeps its distance after this call.
         */
        fun setClosestLocation(deviceLocation: android.location.Location) {
            _locations.forEach {
                if (it.latitude != null && it.longitude != null) {
                    val location = android.location.Location(it.name)
                    location.latitude = it.latitude!!
                    location.longitude = it.longitude!!
                    it.distance = deviceLocation.distanceTo(location)
                }
            }

            // Locations without a distance are dropped and the rest are sorted in ascending order;
            // for distances of 1200 m and 350 m, the 350 m location comes first and is shown.
            val sortedLocation: List<Location> = _locations.filter { it.distance != null }.sortedWith(DistanceComparator())

            // At least one location needs both coordinates; otherwise the section is hidden.
            val closestLocation: Location = sortedLocation.firstOrNull() ?: run {
                hideProgress()
                baseView.visibility = View.GONE
                return
            }

            val view = mapView
            hideProgress()

            view.findViewById<ConstraintLayout>(R.id.clMapContainer).visibility = View.VISIBLE

            FontCache.applyToTextView(style.secondaryTextFontName, style.header2FontSize, view.findViewById<TextView>(R.id.tvClosestLocation))
            FontCache.applyToTextView(style.secondaryTextFontName, style.header2FontSize, view.findViewById<TextView>(R.id.tvDistance))
            FontCache.applyToTextView(style.secondaryTextFontName, style.header2FontSize, view.findViewById<TextView>(R.id.tvAddress))
            FontCache.applyToTextView(style.secondaryTextFontName, style.header2FontSize, view.findViewById<TextView>(R.id.tvNoPermissions))

            view.findViewById<TextView>(R.id.tvClosestLocation).setTextColor(style.getColorForLayout(style.headerFontColor))
            // With a selected location, the title shows the map_distance text; otherwise it is set
            // to map_closest_location further down.
            if (_selectedLocation != null) {
                view.findViewById<TextView>(R.id.tvClosestLocation).setFormattedText(R.string.map_distance)
            }

            view.findViewById<TextView>(R.id.tvDistance).setTextColor(style.getColorForLayout(style.activeElementsColor))

            view.findViewById<TextView>(R.id.tvAddress).setTextColor(style.getColorForLayout(style.paragraphFontColor))

            view.findViewById<AppCompatImageView>(R.id.ivLocationIcon).setColorFilter(style.getColorForLayout(style.activeElementsColor), PorterDuff.Mode.SRC_ATOP)

            view.findViewById<TextView>(R.id.tvDistance).text = TextFormatter.formatDistance(view.context, closestLocation.distance!!)
            // Falls back to the location name when there is no place address.
            view.findViewById<TextView>(R.id.tvAddress).text = if (closestLocation.googlePlaceAddress != null) {
                closestLocation.googlePlaceAddress
            } else {
                closestLocation.name
            }
            if (_selectedLocation == null) {
                view.findViewById<TextView>(R.id.tvClosestLocation).text = view.context.getString(R.string.map_closest_location)
            }
            view.findViewById<TextView>(R.id.tvNoPermissions).text = view.context.getString(R.string.map_no_permission)

            // Once the card has content, a tap on it opens directions from the device to the shown
            // location.
            view.setOnClickListener {
                openInMaps(view, deviceLocation, closestLocation)
            }

            // The no-permission message is swapped for the details block only after every field is
            // filled.
            view.findViewById<TextView>(R.id.tvNoPermissions).visibility = View.GONE
            view.findViewById<ConstraintLayout>(R.id.clLocationDetails).visibility = View.VISIBLE
        }
    }

    /**
     * Copies the chosen location's coordinates into a platform Location with no provider, because
     * openDirections takes two platform locations.
     */
    private fun openInMaps(view: View, deviceLocation: android.location.Location, closestLocation: Location) {
        val closeByLocation = android.location.Location(null as String?)
        closeByLocation.latitude = closestLocation.latitude!!
        closeByLocation.longitude = closestLocation.longitude!!
        openDirections(view.context, deviceLocation, closeByLocation)
    }

    private class DistanceComparator : Comparator<Location> {
        /**
         * compareValues sorts a null distance first, but the list is filtered before sorting, so
         * every distance compared here is set.
         */
        override fun compare(o1: Location, o2: Location): Int = compareValues(o1.distance, o2.distance)
    }
}
