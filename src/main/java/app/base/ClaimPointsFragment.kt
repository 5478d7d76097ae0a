/*
 * Fragment with a form for claiming loyalty points on a receipt: a location picked from a spinner,
 * a check number, a date set through a date picker and a numeric value. onCreateView styles the
 * form and fills the spinner with a placeholder followed by the active loyalty locations.
 * sendClaim runs isFormValid, turns the date text into a transaction timestamp, builds a
 * CreateTransactionRequest and enqueues it, then reports the outcome in dialogs. The calendar
 * field is shared: onDateChosen writes it and validation reads it. The locations list shares its
 * indices with the spinner items.
 */
package app.base

import android.app.DatePickerDialog
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import androidx.databinding.DataBindingUtil
import app.ui.binding.PhoneEntryFormBinding
import app.ui2.logAnalyticsEvent
import app.ui2.showRetryDialog
import app.util.AppPreferences
import app.util.FontCache
import app.util.ViewHelper
import com.ralderel.webservice.model.response.ApiStatus as ResponseStatus
import com.ralderel.App
import com.ralderel.dialogs.DialogHelper
import com.ralderel.model.Location
import com.ralderel.model.TextContentItemType
import com.ralderel.webservice.model.request.CreateTransactionRequest
import com.ralderel.webservice.model.response.BaseResponse
import pl.selvario.mylbpro.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class ClaimPointsFragment : BaseFragment() {

    /**
     * Starts at the moment the fragment is created. onDateChosen sets only year, month and day, so
     * a chosen date keeps that creation time of day when validation compares it with the current
     * time.
     */
    private val calendar: Calendar = Calendar.getInstance()
    /**
     * Index 0 holds a placeholder with only a name, so a spinner index maps directly to a location
     * and index 0 means nothing was chosen.
     */
    private val locations: MutableList<Location> = mutableListOf()
    /**
     * Parallel to locations; a null name becomes an empty string so that both lists keep the same
     * size and order.
     */
    private val locationNames: MutableList<String> = mutableListOf()
    private lateinit var binding: PhoneEntryFormBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.claim_points_fragment, container, false)
        binding.setStyle(style)
        binding.setCountryCode(this)
        binding.submitButton.setStyle(style)
        logAnalyticsEvent("manual_transaction_registration")

        FontCache.applyToTextView(style.header2FontName, style.header2FontSize, binding.hintText)
        FontCache.applyToTextView(style.paragraphFontName, style.paragraphFontSize, binding.titleText)
        FontCache.applyToEditText(style.paragraphFontName, style.paragraphFontSize, binding.numberInput)
        FontCache.applyToEditText(style.paragraphFontName, style.paragraphFontSize, binding.nameInput)
        FontCache.applyToEditText(style.paragraphFontName, style.paragraphFontSize, binding.countryInput)
        FontCache.applyToCustomButton(style.paragraphFontName, binding.submitButton)
        FontCache.applyToTextView(style.paragraphFontName, style.paragraphFontSize, binding.countrySpinner)


        binding.nameIcon.setColorFilter(style.getColorForLayout(style.secondaryFontColor))
        binding.phoneIcon.setColorFilter(style.getColorForLayout(style.secondaryFontColor))
        binding.clearIcon.setColorFilter(style.getColorForLayout(style.secondaryFontColor))
        binding.countryIcon.setColorFilter(style.getColorForLayout(style.secondaryFontColor))

        binding.countryInput.hint = getString(R.string.value)
        binding.submitButton.text = getString(R.string.submit)
        binding.nameInput.hint = getString(R.string.claim_check_number)
        binding.numberInput.hint = getString(R.string.redeem_points_choose_date)

        // setup spinner
        val locations = mainActivity.dataSource.activeLoyaltyLocations
        // The placeholder is added before the real locations so that it lands at index 0, which
        // isFormValid rejects with the select-location message.
        val empty = Location()
        empty.name = getString(R.string.select_location_empty_text)
        this.locations.add(empty)
        this.locations.addAll(locations)
        for (location in this.locations) {
            locationNames.add(location.name ?: "")
        }

        ViewHelper.stylePowerSpinner(style, binding.countrySpinner)
        binding.countrySpinner.setItems(locationNames)
        binding.countrySpinner.hint = getString(R.string.select_location_empty_text)

        // Passes the CLAIM text from the program configuration and the CLAIM default text to
        // localizeText.
        binding.titleText.text = ViewHelper.localizeText(currentProgramData.configuration.getTextContentByType(context, TextContentItemType.CLAIM), TextContentItemType.CLAIM.getDefaultText(context))

        // Applies the header2 font to titleText, replacing the paragraph font set on it earlier in
        // this method.
        FontCache.applyToTextView(style.header2FontName, style.header2FontSize, binding.titleText)
        return binding.root
    }

    private fun resetFields() {
        // Index 0 selects the placeholder again, so a repeated submit without a new choice fails
        // on the location check.
        binding.countrySpinner.selectItemByIndex(0)
        binding.nameInput.setText("")
        binding.numberInput.setText("")
        binding.countryInput.setText("")
    }

    /**
     * The when checks run in order and only the first failing one picks the message, so one dialog
     * shows one problem. For example, a value of "abc" sets res to false and gives
     * claim_fill_value once a location, a check number and a date are filled. "99000" passes the
     * limit, while "99000.5" gives claim_max. The method returns true only from inside the date
     * branch.
     */
    private fun isFormValid(): Boolean {
        val errorMessage: String
        var res = true
        try {
            // Parsed only to set res, so the toFloat in the limit check is reached only after this
            // parse has succeeded.
            binding.countryInput.text.toString().toFloat()
        } catch (e: NumberFormatException) {
            res = false
        }
        errorMessage = when {
            // Covers the placeholder at index 0 as well as any negative index.
            binding.countrySpinner.selectedIndex <= 0 -> {
                getString(R.string.select_location_empty_text)
            }
            TextUtils.isEmpty(binding.nameInput.text.toString()) -> {
                getString(R.string.claim_fill_check_number)
            }
            TextUtils.isEmpty(binding.numberInput.text.toString()) -> {
                getString(R.string.redeem_points_choose_date)
            }
            TextUtils.isEmpty(binding.countryInput.text.toString()) || !res -> {
                getString(R.string.claim_fill_value)
            }
            binding.countryInput.text.toString().toFloat() > 99000.0f -> {
                getString(R.string.claim_max)
            }
            else -> {
                // without account settings the receipt may be at most three months old
                val delta = if (currentProgramData.configuration.account != null) {
                    // The configured delay from the account replaces the default of 3 whenever an
                    // account is present.
                    currentProgramData.configuration.account!!.getCheckRegistrationMaxDelayInMonthsOrDefault()
                } else {
                    3
                }
                // The window runs from delta months before now up to now. With delta 3, a receipt
                // dated four months ago or one dated tomorrow fails. The check reads the calendar
                // field set by the date picker, not the date field's text.
                val now: Calendar = Calendar.getInstance()
                val minusCal: Calendar = Calendar.getInstance()
                minusCal.add(Calendar.MONTH, -(delta))
                if (calendar.time.time >= minusCal.time.time && (calendar.time.time <= now.time.time)) {
                    return true
                }
                getString(R.string.incorrect_date)
            }
        }
        // Reached by every failing branch, including the date window, because that branch
        // evaluates to the incorrect_date message instead of returning.
        DialogHelper.showOkDialog(requireContext(), errorMessage, style)
        return false
    }

    /**
     * The dialog opens on the calendar's current date, which is the creation date at first and the
     * last chosen date afterwards. The view parameter is not read.
     */
    fun showDatePicker(view: View) {
        val datePicker = DatePickerDialog(
                requireContext(),
                R.style.datepicker,
                DatePickerDialog.OnDateSetListener { view1: DatePicker?, year: Int, month: Int, dayOfMonth: Int ->
                    onDateChosen(calendar, this@ClaimPointsFragment, view1, year, month, dayOfMonth)
                },
                calendar[Calendar.YEAR],            // Initial year selection
                calendar[Calendar.MONTH],           // Initial month selection
                calendar[Calendar.DAY_OF_MONTH])
        datePicker.show()
    }

    /**
     * Does nothing unless validation passes, so every value read below is already filled and
     * checked.
     */
    fun sendClaim(view: View) {
        if (isFormValid()) {
            try {
                // The progress dialog is shown before parsing, which is why the ParseException
                // branch has to hide it again.
                showProgressDialog()
                val locale = Locale.US
                val format: DateFormat = SimpleDateFormat("dd/MM/yyyy", locale)
                val date = format.parse(binding.numberInput.text.toString())
                // The date field holds only day, month and year, so the resulting timestamp always
                // has a time of 00:00:00.
                val transactionDate = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", locale).format(date)
                val request = CreateTransactionRequest(
                        AppPreferences.getGuestId(),
                        AppPreferences.getGuestId(),
                        transactionDate,
                        binding.nameInput.text.toString(),
                        locations[binding.countrySpinner.selectedIndex].id,
                        binding.countryInput.text.toString().toFloat())
                // The call runs asynchronously; both callbacks hide the progress dialog before
                // showing any other dialog.
                App.instance.raldeRelService.createTransaction(request).enqueue(object : Callback<BaseResponse> {
                    override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                        hideProgressDialog()
                        // Retrying calls sendClaim again, so the form is validated and the request
                        // rebuilt from whatever the fields hold at that time.
                        requireContext().showRetryDialog(style, null) {
                            sendClaim(view)
                        }
                    }

                    override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
                        hideProgressDialog()
                        if (response.isSuccessful) {
                            // A successful HTTP response is expected to carry a body; its statusId
                            // is then compared with the SUCCESS code.
                            if (response.body()!!.statusId == ResponseStatus.SUCCESS.code) {
                                DialogHelper.showOkDialog(requireContext(), getString(R.string.claim_sent), style)
                                // Fields are cleared only after the server reports SUCCESS. The
                                // calendar field keeps the old date, but the empty date field makes
                                // the next validation stop at the date check first.
                                resetFields()
                            } else {
                                // Any other status code is turned into its message resource
                                // through getApiStatusByCode.
                                DialogHelper.showOkDialog(
                                        requireContext(),
                                        getString(ResponseStatus.getApiStatusByCode(response.body()!!.statusId).message),
                                        style)
                            }
                        } else {
                            // A non-successful HTTP response gets only the generic error message,
                            // with no retry offered.
                            DialogHelper.showOkDialog(requireContext(), getString(R.string.unexpected_error_occurred), style)
                        }
                    }
                })
            } catch (e: ParseException) {
                // Only format.parse can throw ParseException here, so the request is never built
                // or sent in this branch.
                hideProgressDialog()
                DialogHelper.showOkDialog(requireContext(), getString(R.string.unexpected_error_occurred), style)
            }
        }
    }

    companion object {
        private val TAG = ClaimPointsFragment::class.java.simpleName

        fun newInstance(title: String?): ClaimPointsFragment {
            val args = Bundle()
            // The title goes into the arguments bundle under this key; a null title is stored as
            // null.
            args.putString("KEY_EXTRA_FRAGMENT_TITLE", title)
            val fragment = ClaimPointsFragment()
            fragment.arguments = args
            return fragment
        }

        /**
         * This updates both the calendar field, which validation reads, and the date field, which
         * sendClaim parses. The two stay in sync only through this method.
         */
        private fun onDateChosen(calendar: Calendar, fragment: ClaimPointsFragment, datePicker: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
            // dateSent is used only to build the displayed text. Month values are zero-based as
            // the picker delivers them, so choosing March gives monthOfYear 2, which is shown as
            // 03.
            val dateSent: Calendar = Calendar.getInstance()
            dateSent.set(year, monthOfYear, dayOfMonth)
            calendar.set(year, monthOfYear, dayOfMonth)
            val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.US)
            fragment.binding.numberInput.setText(sdf.format(dateSent.time))
        }
    }

    /**
     * No header file or background animation is supplied; only the background image is taken from
     * the style.
     */
    override fun getHeaderGuidFile(): String? = null

    override fun getBackgroundAnimationGuid(): String? = null

    override fun getBackgroundImageGuid(): String? = style.backgroundImageGuid

    override fun getBackgroundType(): Int = 0
}
