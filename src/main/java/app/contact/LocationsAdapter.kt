/*
 * Lists Location entries by name in a RecyclerView, colouring the text and the divider from the
 * given Style and hiding the divider under the final row. A tap on a row passes that row's
 * Location to the OnLocationClickListener given at construction, which is how ProjectsListFragment
 * learns the choice. The adapter reads itemsList directly, so the item count and binding follow
 * whatever that list holds.
 */
package app.contact

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralderel.model.Location
import com.ralderel.model.Style
import pl.selvario.mylbpro.R

class LocationsAdapter(private val itemsList: ArrayList<Location>, private val style: Style, private val context: Context, private val listener: OnLocationClickListener) : RecyclerView.Adapter<LocationsAdapter.ViewHolder>() {

    /**
     * Looks up both child views once per inflated row, so binding does not search the view tree
     * again.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameView: TextView
        val dividerView: View

        init {
            nameView = itemView.findViewById(R.id.projectName)
            dividerView = itemView.findViewById(R.id.projectsDivider)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater
            .from(context)
            .inflate(R.layout.project_list_item, parent, false)

        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.nameView.text = itemsList[position].name
        holder.nameView.setTextColor(
            style.getColorForLayout(style.headerFontColor)
        )

        holder.dividerView.setBackgroundColor(
            style.getColorForLayout(style.mainScreenHeaderLinesColor)
        )

        //remove divider for last item
        if (position == itemsList.size - 1) {
            holder.dividerView.visibility = View.GONE
        } else {
            // Rows are recycled, so a holder that was last before must be made visible again; with
            // 4 items only position 3 hides its divider.
            holder.dividerView.visibility = View.VISIBLE
        }

        // The lambda captures position as it was when bound, and passes the Location at that index
        // of itemsList.
        holder.itemView.setOnClickListener { v: View? ->
            listener.onLocationClick(
                itemsList[position]
            )
        }
    }

    override fun getItemCount(): Int {
        return itemsList.size
    }

    /**
     * ProjectsListFragment implements this and passes itself as the listener.
     */
    interface OnLocationClickListener {
        fun onLocationClick(location: Location)
    }
}
