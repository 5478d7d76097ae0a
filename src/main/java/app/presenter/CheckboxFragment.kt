/*
 * Shows a checklist in a RecyclerView, optionally under a select-all box and a title, and hands
 * the whole list to a SelectionListener when the action button is tapped. newInstance puts the
 * list and flags into the arguments, onCreate reads them back, and onViewCreated builds the list
 * through setupViews. The full list lives in items and the list on screen in shownItems; search
 * swaps shownItems for a filtered list holding the same item objects, so a tick made in either
 * list shows in both. The checkboxes write their state straight into those objects through
 * CheckboxListAdapter.
 */
package app.presenter

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.widget.CompoundButtonCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import app.ui.binding.FragmentCheckboxListBinding
import app.ui2.logAnalyticsEvent
import app.util.FontCache.applyToCheckBox
import app.util.FontCache.applyToTextView
import pl.selvario.mylbpro.R
import java.io.Serializable

class CheckboxFragment : BaseFragment(), View.OnClickListener {
    private lateinit var binding: FragmentCheckboxListBinding
    private var showSelectAll: Boolean = false
    private lateinit var listener: SelectionListener
    /**
     * Full list read from the arguments; its objects are the ones shown, ticked and finally passed
     * to the listener.
     */
    private var items = mutableListOf<CheckboxListItem>()
    /**
     * Is items itself while no filter is active, otherwise the list built by search; select-all
     * acts only on this one.
     */
    private var shownItems = mutableListOf<CheckboxListItem>()
    private lateinit var checkboxListAdapter: CheckboxListAdapter

    companion object {
        private val TAG = CheckboxFragment::class.java.simpleName

        fun newInstance(
            backgroundType: Int,
            title: String,
            list: List<CheckboxListItem>,
            showSelectAll: Boolean,
            listener: SelectionListener
        ): CheckboxFragment {
            val args = Bundle()
            args.putInt("KEY_EXTRA_BACKGROUND_TYPE", backgroundType)
            args.putString("KEY_EXTRA_FRAGMENT_TITLE", title)
            // Copied into an ArrayList because putSerializable needs a Serializable type, which
            // the List interface is not.
            args.putSerializable("KEY_EXTRA_ITEMS", ArrayList(list))
            args.putBoolean("KEY_EXTRA_SHOW_SELECT_ALL", showSelectAll)


            val fragment = CheckboxFragment()
            fragment.arguments = args
            // The list and the select-all flag go into the arguments. The listener is held in a
            // field set here; after the system recreates this screen it is the target fragment,
            // the screen that opened it.
            fragment.listener = listener
            // Becomes null when the listener is not a Fragment, and then onCreate has no target to
            // fall back on after recreation.
            fragment.setTargetFragment(listener as? Fragment, 0)

            return fragment
        }
    }

    override fun getHeaderGuidFile(): String? {
        return null
    }

    override fun getBackgroundAnimationGuid(): String? {
        return null
    }

    override fun getBackgroundImageGuid(): String? {
        return style.backgroundImageGuid ?: ""
    }

    override fun getBackgroundType(): Int {
        return 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast must match the ArrayList that newInstance stores under this key.
        items = requireArguments().getSerializable("KEY_EXTRA_ITEMS") as ArrayList<CheckboxListItem>
        showSelectAll = requireArguments().getBoolean("KEY_EXTRA_SHOW_SELECT_ALL")
        // Skipped when newInstance set the field on this same instance; after recreation the
        // target fragment must implement SelectionListener, or the cast throws and onCreate fails.
        if (!::listener.isInitialized) listener = targetFragment as SelectionListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCheckboxListBinding.inflate(inflater)

        binding.style = style

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fragmentTitle?.let {
            logAnalyticsEvent(it)
        }

        setupViews()

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun setupViews() {
        populateAdapter(items)
        if (showSelectAll) {
            binding.cbItem.apply {
                visibility = View.VISIBLE
                // Runs later, after the change listener below is attached, so if this changes the
                // box's state it also runs that listener and sets every shown item to the new
                // state.
                post {
                    updateSelectAllState(this)
                }
                text = getString(R.string.select_all)

                // Overwrites only the items currently shown, respecting an active search filter.
                setOnCheckedChangeListener { buttonView, isChecked ->
                    shownItems.forEach {
                        it.isSelected = isChecked
                    }
                    checkboxListAdapter.updateList(shownItems)
                }
            }
            binding.tvLabel.apply {
                text = fragmentTitle
                visibility = View.VISIBLE
            }
            binding.viewDivider.visibility = View.VISIBLE
        }

        binding.btnAction.setOnClickListener(this)

        applyStyle()
    }

    private fun updateSelectAllState(cb: AppCompatCheckBox) {
        // Checked when every item is selected, and always when there is exactly one item. Example:
        // three items with two selected leave the box unchecked; a single unselected item still
        // checks it.
        cb.isChecked = if (items.size == 1) true else items.all { it.isSelected }
    }

    /**
     * Matches case-insensitively anywhere in the name, so "ann" finds both "Anna" and "Joanna". An
     * empty string restores the full list. Does nothing until setupViews has created the first
     * adapter.
     */
    fun search(search: String = "") {
        if (this::checkboxListAdapter.isInitialized) {
            if (search.isNotEmpty()) {
                val results = ArrayList<CheckboxListItem>()
                items.forEach {
                    if (it.name.contains(
                            search,
                            true
                        )
                    ) results.add(it)
                }
                populateAdapter(results)
            } else {
                populateAdapter(items)
            }
        }
    }

    /**
     * Builds a new adapter and layout manager on each call. The callback finds the row's item by
     * identity in the full list and writes it back at that index.
     */
    private fun populateAdapter(items: MutableList<CheckboxListItem>) {
        shownItems = items
        checkboxListAdapter = CheckboxListAdapter(
            items, style,
            requireContext()
        ) { updatedItem ->
            // Updates the full list, not the (possibly filtered) one shown
            val index = this.items.indexOfFirst { it === updatedItem }
            // Matching is by the item itself, which the shown list shares, so items sharing a
            // name or an id are kept apart.
            if (index >= 0) {
                this.items[index] = updatedItem
            }
        }

        binding.recyclerView.apply {
            adapter = checkboxListAdapter
            layoutManager = LinearLayoutManager(requireContext())
        }
    }

    private fun applyStyle() {
        binding.style?.let { style ->
            applyToCheckBox(
                style.paragraphFontName,
                style.paragraphFontSize,
                binding.cbItem
            )
            applyToTextView(
                style.header3FontName,
                style.header3FontSize,
                binding.tvLabel,
                true
            )
            val checked = intArrayOf(android.R.attr.state_checked)
            val unchecked = intArrayOf(-android.R.attr.state_checked)
            // Both states get the same active color, so the box keeps one tint whether ticked or
            // not.
            val colors = intArrayOf(
                style.getColorForLayout(style.activeElementsColor),
                style.getColorForLayout(style.activeElementsColor)
            )
            CompoundButtonCompat.setButtonTintList(
                binding.cbItem, ColorStateList(
                    arrayOf(
                        unchecked, checked
                    ), colors
                )
            )
            binding.btnAction.setStyle(binding.style)
        }
    }

    /**
     * Two items are equal only when id, name and selection all match; because isSelected can
     * change, the hash code changes with it.
     */
    class CheckboxListItem(val id: Int, val name: String, var isSelected: Boolean) : Serializable {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CheckboxListItem) return false

            if (id != other.id) return false
            if (name != other.name) return false
            return isSelected == other.isSelected
        }

        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + name.hashCode()
            result = 31 * result + (if (isSelected) 1 else 0)
            return result
        }

        override fun toString(): String {
            return "CheckboxListItem(id=$id, name=$name, isSelected=$isSelected)"
        }

    }

    override fun onClick(v: View?) {
        if (v?.id == binding.btnAction.id) {
            // Passes the full list, unselected items included, so the listener has to read
            // isSelected on each item itself.
            listener.onSelectionConfirmed(items)
            mainActivity.onBackPressedSupport()
        }
    }

    interface SelectionListener {
        fun onSelectionConfirmed(selectedItems: List<CheckboxListItem>)
    }

}
