/*
 * Nationality picker using the same layout as the country picker. It lists ISO country display
 * names, computed once per dialog instance and sorted with the default locale's Collator. Search
 * text filters filteredNames in place, and the adapter reads that list. A tap reports the name at
 * the tapped position to the listener, with no server call.
 */
package ui.countrypicker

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
import com.ralderel.dialogs.StyledDialogFragment
import picker.PickerListAdapter
import pl.selvario.mylbpro.R
import java.text.Collator
import java.util.Locale

/**
 * Nationality picker: the ISO countries by display name, filtered by the search text; a tap
 * reports the name to the listener.
 */
class NationalityDialog : StyledDialogFragment() {

    interface OnNationalitySelectedListener {
        fun onNationalitySelected(nationality: String)
    }

    private var listener: OnNationalitySelectedListener? = null
    private var adapter: PickerListAdapter? = null
    /**
     * Built lazily on first use and kept for the dialog instance. Collator ordering places
     * accented names among their base letters, unlike plain string order.
     */
    private val allNames: List<String> by lazy {
        val collator = Collator.getInstance()
        Locale.getISOCountries().map { Locale("", it).displayCountry }.sortedWith { a, b -> collator.compare(a, b) }
    }
    private val filteredNames = ArrayList<String>()

    fun setListener(listener: OnNationalitySelectedListener) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val rootView = inflater.inflate(R.layout.country_picker, container, false)
        val searchInput = rootView.findViewById<EditText>(R.id.country_code_picker_search)
        val list = rootView.findViewById<ListView>(R.id.country_code_picker_listview)
        // Each new view starts from the full list, so a rebuilt view is not left filtered by an
        // earlier search.
        filteredNames.clear()
        filteredNames.addAll(allNames)
        // As in the country picker, the adapter exists only when a style is set.
        style?.let {
            FontCache.applyToEditText(it.paragraphFontName, it.paragraphFontSize, searchInput)
            adapter = PickerListAdapter(requireContext(), filteredNames, it)
        }
        list.adapter = adapter
        list.onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
            listener?.onNationalitySelected(filteredNames[position])
        }
        searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // An empty query keeps every name, because contains("") is always true.
                val query = s.toString().trim().lowercase(Locale.getDefault())
                filteredNames.clear()
                filteredNames.addAll(allNames.filter { it.lowercase(Locale.getDefault()).contains(query) })
                adapter?.notifyDataSetChanged()
            }
            override fun afterTextChanged(s: Editable) {}
        })
        return rootView
    }

    companion object {
        val TAG: String = NationalityDialog::class.java.simpleName
        fun create(): NationalityDialog = NationalityDialog()
        fun tag(): String = TAG
    }
}
