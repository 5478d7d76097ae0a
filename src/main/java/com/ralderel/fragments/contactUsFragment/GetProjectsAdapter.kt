/*
 * Lists Location entries by name, coloring the title and the divider from the Style. Row taps are
 * forwarded to a GetProjectsAdapterInterface listener. Each holder looks up its two views once,
 * when it is created, and binding only sets text, colors, divider visibility and the click
 * handler.
 */
package com.ralderel.fragments.contactUsFragment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralderel.R
import com.ralderel.model.Location
import com.ralderel.model.Style
import java.util.ArrayList

class GetProjectsAdapter(
    private val itemsList: ArrayList<Location>,
    val style: Style,
    val context: Context,
    val listener: GetProjectsAdapterInterface
) : RecyclerView.Adapter<GetProjectsAdapter.GetProjectsAdapterHolder>() {
    // Usually involves inflating a layout from XML and returning the holder
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): GetProjectsAdapterHolder {
        val v = LayoutInflater.from(context).inflate(R.layout.project_list_item, parent, false)

        return GetProjectsAdapterHolder(v)
    }

    // Return the total count of items
    override fun getItemCount(): Int {
        return itemsList.size
    }

    // Involves populating data into the item through holder
    override fun onBindViewHolder(holder: GetProjectsAdapterHolder, position: Int) {
        holder.projectTitle.text = itemsList[position].name
        // getColorForLayout is force-unwrapped here and below, so a null color for either style
        // field throws a NullPointerException during binding.
        holder.projectTitle.setTextColor(style.getColorForLayout(style.headerFontColor)!!)
        holder.divider.setBackgroundColor(
            style.getColorForLayout(
                style.mainScreenHeaderLinesColor
            )!!
        )
        // The last item has no divider below it
        if (position == itemsList.size - 1) {
            // Visibility is set in both branches because holders are recycled; a holder last used
            // for the final row may later show a middle row.
            holder.divider.visibility = View.GONE
        } else {
            holder.divider.visibility = View.VISIBLE
        }
        // The lambda captures the bound position and reads itemsList when tapped, so the listener
        // gets whichever Location sits at that index then.
        holder.itemView.setOnClickListener { listener.onProjectClick(itemsList.get(position)) }
    }

    // Lookup stored Views by id.
    class GetProjectsAdapterHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        /**
         * Assigned once in init from the project_list_item layout.
         */
        val projectTitle: TextView
        val divider: View

        init {

            projectTitle = itemView.findViewById(R.id.projectName)
            divider = itemView.findViewById(R.id.projectsDivider)
        }
    }

    /**
     * Implemented by the host to receive the Location of the tapped row.
     */
    interface GetProjectsAdapterInterface {
        fun onProjectClick(location: Location)
    }
}
