/*
 * Shows filter names as selectable rows and reports each toggle to OnFilterChangedListener with
 * the filter text, its checked state and filterType. Rows use checkboxes, or radio buttons for
 * single choice when filterType is "LOCATIONS". Names found in selectedFilters start checked. Item
 * width is computed in onAttachedToRecyclerView and applied in onCreateViewHolder, so attaching
 * must happen first. Radio exclusivity relies on selectedRadio, adapter-level state shared by
 * every holder.
 */
package app.employees

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import app.ui.binding.StyleOptionBinding
import app.util.FontCache

import com.ralderel.model.Style

import pl.selvario.mylbpro.R

class EmployeeFilterAdapter(
    private val filters: List<String>,
    private val selectedFilters: List<String>,
    val style: Style,
    val listener: OnFilterChangedListener,
    private val filterType: String
) : RecyclerView.Adapter<EmployeeFilterAdapter.FilterViewHolder>() {

    /**
     * Stays at 1f here, so each item spans the full screen width; for example, a 1080 px wide
     * screen gives 1080 px items.
     */
    private var widthFraction = 1f
    private var itemWidth = 0
    /**
     * Overwritten by every bindFilter call, so it holds only the views of the row bound last; it
     * is read straight away inside that same call.
     */
    private var selectedViews: List<View>? = null
    /**
     * Nothing here assigns this, so in bindFilter only the row at adapter position 0 gets its
     * radio's selected state set.
     */
    private var selectedPosition: Int =0
    /**
     * The radio button currently checked across all rows; checking another row's radio first
     * unchecks this one.
     */
    private var selectedRadio: RadioButton? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding: ViewDataBinding = DataBindingUtil.inflate(inflater, R.layout.item_employee_filter, parent, false)
        // itemWidth is still 0 if no RecyclerView has been attached yet.
        binding.root.layoutParams.width = itemWidth
        // In "LOCATIONS" mode the checkbox is hidden and the radio shown; the click code later
        // checks this visibility to decide which control a row uses.
        if(filterType == "LOCATIONS"){
            binding.root.findViewById<ConstraintLayout>(R.id.clMain)
                .findViewById<AppCompatCheckBox>(R.id.checkbox).visibility = View.GONE
            binding.root.findViewById<ConstraintLayout>(R.id.clMain)
                .findViewById<AppCompatRadioButton>(R.id.radio).visibility = View.VISIBLE
        }
        return FilterViewHolder(binding.root)
    }

    override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
        holder.bindFilter(filters[position])
        // Rows keep their own checked state, so they are not recycled
        holder.setIsRecyclable(false)
    }

    override fun getItemCount(): Int {
        return filters.size
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Calculate item width
        val screenWidth = Resources.getSystem().displayMetrics.widthPixels
        itemWidth = (screenWidth * widthFraction).toInt()
    }

    interface OnFilterChangedListener {
        fun onFilterChanged(filter: String, isSelected: Boolean, filterType: String?)
    }

    inner class FilterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding: ViewDataBinding? = DataBindingUtil.bind(itemView)

        /**
         * Tapping the name forwards a click to whichever control is visible, so it toggles and
         * reports just like tapping the control.
         */
        private fun onLabelClick(layout: ConstraintLayout, v: View?) {
            if (layout.findViewById<AppCompatCheckBox>(R.id.checkbox).visibility == View.VISIBLE) {
                layout.findViewById<AppCompatCheckBox>(R.id.checkbox).performClick()
            }
            if (layout.findViewById<AppCompatRadioButton>(R.id.radio).visibility == View.VISIBLE) {
                layout.findViewById<AppCompatRadioButton>(R.id.radio).performClick()
            }
        }

        fun bindFilter(filter: String) {
            (binding as StyleOptionBinding).setStyle(style)
            selectedViews = listOf(binding.checkBox, binding.radioButton)
            val layout: ConstraintLayout = binding.container
            // Clears any checked-change listener, so setting isChecked below does not trigger one.
            layout.findViewById<AppCompatCheckBox>(R.id.checkbox).setOnCheckedChangeListener(null)
            layout.findViewById<TextView>(R.id.tvName).text = filter
            layout.findViewById<AppCompatRadioButton>(R.id.radio).isSelected = selectedPosition == adapterPosition
            layout.findViewById<TextView>(R.id.tvName).setOnClickListener{
                onLabelClick(layout,it)
            }
            // Pre-checks a filter found in selectedFilters; in radio mode it also records the
            // radio as selectedRadio, so a later pick elsewhere can uncheck it.
            for (filterText in selectedFilters) {
                if (filter == filterText) {
                    if (binding.container.findViewById<AppCompatRadioButton>(R.id.radio)
                            .visibility == View.VISIBLE
                    ) {
                        binding.container.findViewById<AppCompatRadioButton>(R.id.radio).isChecked = true
                        selectedRadio =
                            binding.container.findViewById<AppCompatRadioButton>(R.id.radio)
                    } else {
                        binding.container.findViewById<AppCompatCheckBox>(R.id.checkbox).isChecked = true
                    }
                }
            }

            // The same click handler goes on both views in selectedViews.
            selectedViews?.forEach {
                it.setOnClickListener { _ ->
                    val focusView = if (binding.container.findViewById<AppCompatRadioButton>(R.id.radio)
                            .visibility == View.VISIBLE
                    ) {
                        val radioButton =
                            binding.container.findViewById<AppCompatRadioButton>(R.id.radio)
                        // In radio mode, any other recorded radio is unchecked, this one is
                        // checked and recorded, and true is reported. In checkbox mode the click
                        // has already toggled the box, so its new state is reported; for example,
                        // tapping an unchecked box reports true.
                        if (selectedRadio != null && selectedRadio != radioButton) {
                            selectedRadio?.isChecked = false
                        }
                        radioButton.isChecked = true
                        selectedRadio = radioButton
                        binding.container.findViewById<AppCompatRadioButton>(R.id.radio)
                    } else {
                        binding.container.findViewById<AppCompatCheckBox>(R.id.checkbox)
                    }
                    listener.onFilterChanged(filter,focusView.isChecked,filterType)
                }
            }
            // Applies the style's paragraph font and size to the row label on every bind.
            FontCache.applyToTextView(style.paragraphFontName,style.paragraphFontSize,binding.label)
        }
    }
}
