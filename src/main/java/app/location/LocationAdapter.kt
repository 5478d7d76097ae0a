/*
 * Displays a list of locations in a RecyclerView, where each row shows a multi-line address, an
 * optional distance and two tinted action icons. onBindViewHolder builds the address from
 * whichever location fields are present, formats the distance and wires the row and both icons to
 * the LocationListener callbacks. updateLocations swaps in a new list and redraws every row.
 * getItemCount and binding read the same current list.
 */
package app.location

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.MapLocationItemBinding
import app.util.FontCache
import app.util.TextFormatter
import com.ralderel.model.Location
import com.ralderel.model.Style

class LocationAdapter(
    private var locations: List<Location>,
    private val style: Style,
    private val context: Context,
    private val listener: LocationListener
) : RecyclerView.Adapter<LocationAdapter.LocationViewHolder>() {

    interface LocationListener {
        fun onNavigate(location: Location)
        fun onShowOnMap(location: Location)
        fun onLocationSelected(location: Location)
    }

    inner class LocationViewHolder(val binding: MapLocationItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LocationViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = MapLocationItemBinding.inflate(inflater, parent, false)
        return LocationViewHolder(binding)
    }

    /**
     * Replaces the list reference and rebinds every row, because no per-item change information is
     * worked out.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateLocations(locations: List<Location>) {
        this.locations = locations
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: LocationViewHolder, position: Int) {
        // position is always below locations.size, since getItemCount reports the size of this
        // same list.
        val location = locations[position]
        holder.binding.style = style
        holder.binding.apply {
            // Build the address text line by line
            var fullAddress = ""
            location.name?.let {
                fullAddress += it + " \n"
            }
            location.googlePlaceStreetName?.let {
                fullAddress += "$it "
                location.googlePlaceStreetNo?.let { no -> fullAddress += "$no \n" }
                    ?: run { fullAddress += "\n" }
            }
            location.googlePlacePostalCode?.let {
                fullAddress += "$it "
            }
            location.googlePlaceCityName?.let {
                fullAddress += it
            }
            titleText.text = fullAddress

            // Visibility is set in both branches because rows are recycled, so a location without
            // a distance must hide text left by an earlier one.
            location.distance?.let {
                subtitleText.text = TextFormatter.formatDistance(context, it.toFloat())
                subtitleText.visibility = View.VISIBLE
            } ?: run {
                subtitleText.visibility = View.GONE
            }

            // Click handlers
            imageSecond.setOnClickListener { onNavigateClicked(location, it) }
            // The listeners are set again on every bind, so a recycled row reports its current
            // location. imageSecond navigates and imageFirst shows the location on the map.
            imageFirst.setOnClickListener { onMapClicked(location, it) }
            holder.itemView.setOnClickListener { onItemClicked(location, it) }

            // Tint the action icons with the style bound to the item layout
            imageSecond.setColorFilter(
                style?.getColorForLayout(style?.activeElementsColor)!!,
                PorterDuff.Mode.SRC_ATOP
            )
            imageFirst.setColorFilter(
                style?.getColorForLayout(style?.activeElementsColor)!!,
                PorterDuff.Mode.SRC_ATOP
            )

            // The title and the distance use the same paragraph font and size.
            FontCache.applyToTextView(
                style?.paragraphFontName,
                style?.paragraphFontSize,
                titleText
            )
            FontCache.applyToTextView(style?.paragraphFontName,
                style?.paragraphFontSize,
                subtitleText)
        }
    }

    /**
     * Each handler passes only the location to the matching listener method.
     */
    private fun onItemClicked(location: Location, view: View) {
        listener.onLocationSelected(location)
    }

    private fun onNavigateClicked(location: Location, view: View) {
        listener.onNavigate(location)
    }

    private fun onMapClicked(location: Location, view: View) {
        listener.onShowOnMap(location)
    }

    override fun getItemCount(): Int = locations.size
}
