/*
 * Shows one labelled switch per entry of a filter-name-to-state map and reports each toggle to a
 * listener. FilterDialogBuilder creates the fragment and stores the listener and the map on it.
 * The map must be set before the view is created, because onCreateView reads it only once, in the
 * map's iteration order. Toggles reach the listener only while suppressChanges is false. The
 * fragment never edits the map itself, so the host has to update its own state in onFilterChanged.
 */
package history

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import me.yokeyword.fragmentation.SupportFragment
import pl.selvario.mylbpro.R

class FilterDialogFragment : SupportFragment() {

    private var listener: FilterListener? = null
    private var filters: Map<String, Boolean> = emptyMap()
    private var pendingKey: String = ""
    private val switches = ArrayList<Switch>()
    private var allSelected = true
    private var suppressChanges = false

    fun setFilterListener(listener: FilterListener) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_dialog_filter, container, false)

        val layoutFilters = rootView.findViewById<LinearLayout>(R.id.layoutFilters)
        val countTrue = filters.count { it.value }
        val countFalse = filters.count { !it.value }
        // True when at least half the entries are on, so a tie counts as selected: one true and
        // one false gives 1 >= 1.
        allSelected = countTrue >= countFalse

        filters.entries.forEachIndexed { position, (key, value) ->
            val itemView = (requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                .inflate(R.layout.activity_filter_item, layoutFilters, false)
            // Only the row for the final entry hides its View2.
            if (position == filters.size - 1) { itemView.findViewById<View>(R.id.View2).visibility = View.INVISIBLE }
            itemView.findViewById<TextView>(R.id.tvName).text = key;
            itemView.findViewById<Switch>(R.id.swFilter).isChecked = value;
            // The listener gets the entry's key and the new checked state, and the host decides
            // what to do with them.
            itemView.findViewById<Switch>(R.id.swFilter).setOnCheckedChangeListener { button, isChecked ->
                if (!suppressChanges) { listener?.onFilterChanged(key, isChecked) }
            };
            switches.add(itemView.findViewById(R.id.swFilter));
            layoutFilters.addView(itemView)
        }

        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    interface FilterListener { fun onFilterChanged(filter: String, applied: Boolean) }

    class FilterDialogBuilder {

        private val dialog: FilterDialogFragment = FilterDialogFragment()

        fun withListener(listener: FilterListener)  = apply { dialog.setFilterListener(listener) }

        /**
         * Kotlin assignment stores the caller's map reference, so changes the caller later makes
         * to that same map object are seen here.
         */
        fun withFilters(filters: Map<String, Boolean>) = apply { dialog.filters = filters }

        fun build() : FilterDialogFragment = dialog
    }
}
