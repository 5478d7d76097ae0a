/*
 * Country picker dialog. onCreateView wires the search box and list, then uses countries set
 * beforehand or calls reload to ask the server. reload hands a successful list of ISO codes to
 * OnResponseCoroutine in the lifecycle scope; on failure it shows a retry dialog. loadCountries
 * turns codes into Country entries. applyCountries and filter rebuild two parallel lists, names
 * for the adapter and Country objects for the click handler. Both lists are filled in place
 * because the adapter keeps a reference to filteredNames.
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
import androidx.lifecycle.lifecycleScope
import app.ui2.showRetryDialog
import app.util.FontCache
import com.ralderel.App
import com.ralderel.dialogs.StyledDialogFragment
import com.ralderel.webservice.model.response.ApiStatus
import com.ralderel.webservice.model.response.BaseResponseWithData
import countrypicker.Country
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import kotlinx.coroutines.launch
import picker.PickerListAdapter
import pl.selvario.mylbpro.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Locale

/**
 * Country (dial code) picker: asks the server which countries SMS codes can go to, lists them with
 * their dial codes, filters them by the search text and reports the tapped one to the listener.
 */
class CountryDialog : StyledDialogFragment() {

    interface OnCountrySelectedListener {
        fun onCountrySelected(name: String, code: String, dialCode: String, flag: Int)
    }

    /**
     * Public so a caller can preset it; a non-empty list skips the server call in onCreateView.
     */
    var countries: List<Country> = ArrayList()
    private var listener: OnCountrySelectedListener? = null
    private var searchInput: EditText? = null
    private var countryList: ListView? = null
    private var adapter: PickerListAdapter? = null
    /**
     * Kept the same length and order as filteredNames, so a list position picks the matching
     * Country.
     */
    private val filteredCountries = ArrayList<Country>()
    private val filteredNames = ArrayList<String>()

    fun setListener(listener: OnCountrySelectedListener) {
        this.listener = listener
    }

    /**
     * Alias of setListener.
     */
    fun setOnCountrySelectedListener(listener: OnCountrySelectedListener) = setListener(listener)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val rootView = inflater.inflate(R.layout.country_picker, container, false)
        searchInput = rootView.findViewById(R.id.country_code_picker_search)
        countryList = rootView.findViewById(R.id.country_code_picker_listview)
        // The adapter is built only when a style is set. Without a style the list gets a null
        // adapter, and filter's notify is skipped.
        style?.let {
            FontCache.applyToEditText(it.paragraphFontName, it.paragraphFontSize, searchInput!!)
            adapter = PickerListAdapter(requireContext(), filteredNames, it)
        }
        countryList!!.adapter = adapter
        countryList!!.onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
            val country = filteredCountries[position]
            listener?.onCountrySelected(country.name, country.code, country.dialCode, country.flagResourceId)
        }
        searchInput!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = filter(s.toString())
            override fun afterTextChanged(s: Editable) {}
        })
        // Preset countries are shown with any search text already typed; otherwise the server is
        // asked.
        if (countries.isEmpty()) reload() else applyCountries()
        return rootView
    }

    /** Asks the server for the country codes again; a failure offers a retry. */
    fun reload() {
        App.apiClient().erewardMeService.getSmsCountryCodes().enqueue(object : Callback<BaseResponseWithData<List<String>>> {
            override fun onResponse(call: Call<BaseResponseWithData<List<String>>>, response: Response<BaseResponseWithData<List<String>>>) {
                // The call can finish after the dialog is gone. getString and the other
                // attached-fragment calls below need it attached, so late responses are dropped.
                if (!isAdded) return
                val body = response.body()
                // Success requires an HTTP success, a body, and statusId equal to the SUCCESS
                // code. A null data list becomes an empty one.
                if (response.isSuccessful && body != null && body.statusId == ApiStatus.SUCCESS.code) {
                    val codes = body.data.orEmpty()
                    lifecycleScope.launch { OnResponseCoroutine(this@CountryDialog, codes).invoke(this) }
                } else {
                    // Shows the server's status message when there is a body, else the generic
                    // error, with a retry action bound to this dialog.
                    context.showRetryDialog(style, body?.statusMessage ?: getString(R.string.unexpected_error_occurred), RetryAction(this@CountryDialog))
                }
            }

            override fun onFailure(call: Call<BaseResponseWithData<List<String>>>, t: Throwable) {
                if (!isAdded) return
                context.showRetryDialog(style, getString(R.string.unexpected_error_occurred), RetryAction(this@CountryDialog))
            }
        })
    }

    /**
     * Builds the entries for the given ISO codes, sorted by name. With no codes from the server,
     * every ISO country is offered.
     */
    fun loadCountries(codes: List<String>): List<Country> {
        val context = requireContext().applicationContext
        val phoneUtil = PhoneNumberUtil.createInstance(context)
        // An empty code list from the server falls back to every ISO country.
        val isoCodes = codes.ifEmpty { Locale.getISOCountries().toList() }
        return isoCodes.map { raw ->
            val code = raw.trim().uppercase(Locale.ENGLISH)
            // "PL" yields 48, shown as "+48". A region libphonenumber does not know yields 0,
            // which becomes an empty dial code.
            val dial = phoneUtil.getCountryCodeForRegion(code)
            Country(
                code = code,
                name = Locale("", code).displayCountry,
                dialCode = if (dial == 0) "" else "+$dial",
                flagResourceId = context.resources.getIdentifier("flag_" + code.lowercase(Locale.ENGLISH), "drawable", context.packageName)
            )
        }.sortedBy { it.name }
    }

    /** Shows countries in the list, keeping the current search text. */
    fun applyCountries() {
        // Reapplies the current search text so new data does not reset the filter.
        filter(searchInput?.text?.toString() ?: "")
    }

    private fun filter(text: String) {
        // Matches the lower-cased name or the raw dial code, so "48" finds "+48". An empty query
        // matches everything because contains("") is true.
        val query = text.trim().lowercase(Locale.getDefault())
        filteredCountries.clear()
        filteredCountries.addAll(countries.filter {
            it.name.lowercase(Locale.getDefault()).contains(query) || it.dialCode.contains(query)
        })
        filteredNames.clear()
        // Labels read like "Poland (+48)", or just the name when the dial code is empty.
        filteredNames.addAll(filteredCountries.map { if (it.dialCode.isEmpty()) it.name else "${it.name} (${it.dialCode})" })
        adapter?.notifyDataSetChanged()
    }

    companion object {
        /**
         * The class's simple name, for use as the fragment tag.
         */
        val TAG: String = CountryDialog::class.java.simpleName
        fun newInstance(): CountryDialog = CountryDialog()
        fun create(): CountryDialog = CountryDialog()
        fun tag(): String = TAG
    }
}
