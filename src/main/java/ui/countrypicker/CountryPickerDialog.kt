/*
 * Shows a searchable list of locations in a dialog and reports the tapped one to listener. Callers
 * must set locations before the view is built, and listener before a row is tapped. onCreateView
 * fills two parallel lists, filteredLocations and filteredNames, and hands filteredNames to the
 * adapter. Each edit of the search box runs filterLocations, which refills both lists in place and
 * notifies the adapter, so a tapped row position indexes straight into filteredLocations.
 */
package ui.countrypicker

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.AdapterView
import android.widget.EditText
import android.widget.ListView
import app.util.FontCache
import app.util.KeyboardUtils
import com.ralderel.dialogs.StyledDialogFragment
import com.ralderel.model.Location
import picker.PickerListAdapter
import pl.selvario.mylbpro.R
import java.util.Locale

class CountryPickerDialog : StyledDialogFragment() {
    private var searchInput: EditText? = null
    private var countryList: ListView? = null
    var listener: OnLocationSelectedListener? = null
    private var adapter: PickerListAdapter? = null
    var locations: List<Location> = ArrayList()
    /**
     * Kept index-aligned with filteredNames; the click handler depends on entry i being the
     * location shown in row i.
     */
    private val filteredLocations = ArrayList<Location>()
    private val filteredNames = ArrayList<String>()


    /**
     * Search locations by name
     *
     * @param text String text to match location names
     */
    @SuppressLint("DefaultLocale")
    private fun filterLocations(text: String) {

        // Both lists are cleared and refilled in place because the adapter keeps the filteredNames
        // reference it got in onCreateView.
        filteredLocations.clear()
        filteredNames.clear()
        for (location in locations) {
            // Both sides are lowercased with the default locale, so typing "AR" matches "Paris". A
            // null name skips let and never matches. An empty text matches every named location,
            // since any string contains the empty string.
            location?.name?.lowercase(Locale.getDefault())
                ?.contains(text.lowercase(Locale.getDefault()))?.let {
                    if (it) {
                        filteredLocations.add(location)
                    }
                }
        }

        // The names are rebuilt from the matches so both lists keep the same length and order.
        filteredNames.addAll(filteredLocations.map { item -> item?.name ?: "" })
        adapter!!.notifyDataSetChanged()
    }

    /**
     * Interface definition to callback to be invoked when a location is selected
     */

    interface OnLocationSelectedListener {
        fun onLocationSelected(location: Location?)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {

        // Removing the title and making the window background transparent leaves only the inflated
        // layout visible.
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val rootView = inflater.inflate(R.layout.country_picker, null)

        searchInput = rootView.findViewById<EditText>(R.id.country_code_picker_search)
        countryList = rootView.findViewById<ListView>(R.id.country_code_picker_listview)
        // Before any typing every location is listed, and a null name is shown as an empty row.
        filteredLocations.addAll(locations)
        filteredNames.addAll(filteredLocations.map
        { item -> item?.name ?: "" })
        style?.let {
            FontCache.applyToEditText(
                it.paragraphFontName,
                it.paragraphFontSize,
                searchInput!!
            )
            // The adapter is created only when a style is set, and it shares the same list that
            // filterLocations mutates.
            adapter = PickerListAdapter(requireContext(), filteredNames, it)
        }
        countryList!!.adapter = adapter
        countryList!!.onItemClickListener =
            AdapterView.OnItemClickListener { _, _, position, _ ->
                listener?.onLocationSelected(filteredLocations[position])
            }
        searchInput!!.addTextChangedListener(object :
            TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                filterLocations(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable) {

            }
        })
        KeyboardUtils.showKeyboard(requireActivity())
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object Factory {

        val TAG: String = CountryPickerDialog::class.java.simpleName
        fun newInstance(): CountryPickerDialog {
            return CountryPickerDialog()
        }
    }
}
