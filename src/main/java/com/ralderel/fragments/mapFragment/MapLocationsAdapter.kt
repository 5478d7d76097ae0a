/*
 * Shows a list of Location entries as map-screen rows, each with a multi-line address, an optional
 * distance, and navigate and info buttons. Clicks on the row, the navigate icon and the info icon
 * are forwarded to the MapLocationItemListener with the bound Location. Colours and fonts come
 * from the shared Style.
 */
package com.ralderel.fragments.mapFragment

import android.content.Context
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralderel.databinding.ItemMapLocationBinding
import com.ralderel.model.Location
import com.ralderel.model.Style
import com.ralderel.utils.DownloadableFontsUtils
import app.util.TextFormatter

class MapLocationsAdapter(private var locations: List<Location>, var style: Style, var context: Context, var listener: MapLocationItemListener) : RecyclerView.Adapter<MapLocationsAdapter.MapLocationAdapterHolder>() {

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MapLocationAdapterHolder {
        val binding = ItemMapLocationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MapLocationAdapterHolder(binding)
    }

    override fun getItemCount(): Int {
        return locations.size
    }

    /**
     * Replaces the whole list and redraws every row; no diffing is done, so callers pass the
     * complete new list.
     */
    fun updateList(locations: List<Location>) {
        this.locations = locations
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: MapLocationAdapterHolder, position: Int) {
        val location = locations[position]
        holder.binding.style = style
        holder.binding.let {
            // Address lines are appended piece by piece; e.g. name Cafe, street Main, number 5,
            // postal 1000 and city Town give Cafe \nMain 5 \n1000 Town. Without a number the
            // street line still ends in a newline, and a number with no street name is dropped.
            var text = ""
            location.name?.let {
                text += "$it \n"
            }
            location.googlePlaceStreetName?.let {
                text += "$it "
                location.googlePlaceStreetNo?.let {
                    text += "$it \n"
                }?: run{
                    text += "\n"
                }
            }
            location.googlePlacePostalCode?.let {
                text += "$it "
            }
            location.googlePlaceCityName?.let {
                text += it
            }
            it.tvAddress.text = text

            // Rows without a distance hide tvDistance; the GONE branch also clears a visible state
            // left by a recycled row.
            location.distance?.let { distance ->
                it.tvDistance.text = TextFormatter.formatDistance(context, distance)
                it.tvDistance.visibility = View.VISIBLE
            } ?: kotlin.run {
                it.tvDistance.visibility = View.GONE
            }
            // Listeners are set on every bind so they capture this position's Location rather than
            // the one a recycled holder showed before.
            it.ivNavigate.setOnClickListener {
                listener.onNavigateClick(location)
            }
            it.ivInfo.setOnClickListener {
                listener.onInfoClick(location)
            }
            holder.itemView.setOnClickListener {
                listener.onItemClick(location)
            }

            // Both icons are tinted with the style's active elements colour; SRC_ATOP keeps each
            // icon's alpha shape and replaces its colour.
            it.ivNavigate.setColorFilter(it.style?.getColorForLayout(it.style?.activeElementsColor)!!, PorterDuff.Mode.SRC_ATOP)
            it.ivInfo.setColorFilter(it.style?.getColorForLayout(it.style?.activeElementsColor)!!, PorterDuff.Mode.SRC_ATOP)

            DownloadableFontsUtils.setTextViewFont(it.style?.paragraphFontName, it.style?.paragraphFontSize, it.tvAddress)
            DownloadableFontsUtils.setTextViewFont(it.style?.paragraphFontName, it.style?.paragraphFontSize, it.tvDistance)
        }
    }

    inner class MapLocationAdapterHolder(val binding: ItemMapLocationBinding) : RecyclerView.ViewHolder(binding.root)

    interface MapLocationItemListener {
        fun onItemClick(location: Location)
        fun onNavigateClick(location: Location)
        fun onInfoClick(location: Location)
    }
}
