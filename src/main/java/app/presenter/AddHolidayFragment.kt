/*
 * Lets the user pick a leave start and end date in date picker dialogs, enter a day count, choose
 * a leave type from a spinner and send the request to the holiday web service. The pickers write
 * the chosen day into the startDate and endDate Calendar fields and show it, formatted, in the
 * fourth and second inputs. submitVacation checks those fields and the first input, then builds a
 * SaveHolidayRequest. On a success status it reloads the user's holidays and passes the new
 * response to the optional listener and to mainActivity's rollerFragment. The spinner's types and
 * the toPlan limit come from the LbpulseHolidaysResponse that newInstance parcels into the
 * arguments and onCreateView reads back.
 */
package app.presenter

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.Toast
import app.base.BaseFragment
import org.parceler.Parcels
import app.presenter.CheckboxFragment.CheckboxListItem
import app.ui.binding.VacationAddBinding
import app.ui2.createMessageDialog
import app.util.AppPreferences
import app.util.DateUtils
import app.util.FontCache
import app.util.TextFormatter
import app.util.ViewHelper
import com.google.android.material.snackbar.Snackbar
import com.ralderel.App
import com.ralderel.model.HolidayType
import com.ralderel.model.SpinnerValue
import com.ralderel.webservice.model.request.SaveHolidayRequest
import com.ralderel.webservice.model.response.AddHolidayResponse
import com.ralderel.webservice.model.response.LbpulseHolidaysResponse
import com.ralderel.webservice.model.response.UserHolidaySummary
import pl.selvario.mylbpro.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ui.support.StyledArrayAdapter
import java.util.Calendar

class AddHolidayFragment : BaseFragment(), CheckboxFragment.SelectionListener {
    /**
     * Receives the reloaded holiday data after a save succeeds. The listener is kept in a plain
     * field, not in the arguments, so it is null whenever the fragment is built without
     * newInstance.
     */
    interface VacationAddListener {
        fun onVacationAdd(holiday: LbpulseHolidaysResponse)
    }

    /**
     * Both fields are filled in onCreateView from the parcelled arguments and stay null when the
     * arguments lack them.
     */
    private var holidayResponse: LbpulseHolidaysResponse? = null
    private var summary: UserHolidaySummary? = null
    private var listener: VacationAddListener? = null

    private lateinit var binding: VacationAddBinding

    private val startDateClickListener = View.OnClickListener { view ->
        showStartDatePicker(view)
    }

    private val endDateClickListener = View.OnClickListener { view ->
        showEndDatePicker(view)
    }

    /**
     * The dialog opens on endDate only when the end input is shown and already holds text;
     * otherwise it opens on today, including after a successful save clears that input.
     */
    private fun showEndDatePicker(view: View) {
        val initialDate: Calendar =
            if(binding.secondInput.isShown  && binding.secondInput.text.toString().isNotEmpty()) {
                endDate
            } else {
                Calendar.getInstance()
            }
        val datePickerDialog = DatePickerDialog(_mActivity,R.style.datepicker, {
                picker: DatePicker, year: Int, month: Int, dayOfMonth: Int ->
            onEndDateSet(picker, year, month, dayOfMonth)
        }, initialDate.get(Calendar.YEAR), initialDate.get(Calendar.MONTH), initialDate.get(Calendar.DAY_OF_MONTH))
        datePickerDialog.show()
    }

    /**
     * DatePicker months are zero-based, like Calendar.MONTH, so they pass straight through. Only
     * year, month and day are set, so endDate keeps the time of day it was created with, and that
     * time goes into the submitted string and the day count.
     */
    private fun onEndDateSet(picker: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        Calendar.getInstance().set(year, month, dayOfMonth)
        this.endDate.set(year, month, dayOfMonth)
        binding.secondInput.setText(
            DateUtils
                .formatDate(
                    this.endDate.time,
                    "dd MMMM yyyy"
                )
        )
    }

    /**
     * Mirrors showEndDatePicker for the start date, using the fourth input and the startDate
     * field.
     */
    private fun showStartDatePicker(view: View) {
        var initialDate: Calendar =
            if(binding.fourthInput.isShown && binding.fourthInput.text.toString().isNotEmpty()) {
                startDate
            } else {
                Calendar.getInstance()
            }
        val datePickerDialog = DatePickerDialog(_mActivity, R.style.datepicker, {
                picker: DatePicker, year: Int, month: Int, dayOfMonth: Int ->
            onStartDateSet(picker, year, month, dayOfMonth)
        }, initialDate.get(Calendar.YEAR), initialDate.get(Calendar.MONTH), initialDate.get(
            Calendar.DAY_OF_MONTH))
        datePickerDialog.show()
    }

    /**
     * Like onEndDateSet, this replaces only the date part of startDate and leaves its creation
     * time of day in place.
     */
    private fun onStartDateSet(picker: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        Calendar.getInstance().set(year, month, dayOfMonth)
        this.startDate.set(year, month, dayOfMonth)
        binding.fourthInput.setText(
            DateUtils.formatDate(
                this.startDate.time,
                "dd MMMM yyyy"
            )
        )
    }

    /**
     * Fetches the current holidays and summary for the stored guest id. The failure branch checks
     * isAdded before building the Snackbar, because getString and binding need an attached
     * fragment. The progress dialog is hidden on every branch.
     */
    private fun loadHolidays() {
        showProgressDialog()

        App.instance.apiLbpulseService.getUserHolidaysAndSummary(AppPreferences.getGuestId())
            .enqueue(object : Callback<LbpulseHolidaysResponse> {
                override fun onFailure(call: Call<LbpulseHolidaysResponse>, t: Throwable) {
                    if (isAdded) {
                        Snackbar
                            .make(binding.headerLayout, getString(R.string.unexpected_error_occurred), Snackbar.LENGTH_LONG)
                            .show()
                    }
                    hideProgressDialog()
                }
                override fun onResponse(call: Call<LbpulseHolidaysResponse>, response: Response<LbpulseHolidaysResponse>) {
                    if (response.isSuccessful) {
                        if (listener != null) {
                            listener!!.onVacationAdd(response.body()!!)
                        }
                        mainActivity
                            .rollerFragment
                            .onVacationAdd(response.body()!!)
                    } else if (isAdded) {
                        Snackbar
                            .make(
                                binding.headerLayout,
                                getString(R.string.unexpected_error_occurred),
                                Snackbar.LENGTH_LONG
                            )
                            .show()
                    }
                    hideProgressDialog()
                }
            })
    }

    /**
     * Index 0 holds the placeholder label, and each following index holds one holiday type;
     * assigned in setupVacationTypeSpinner.
     */
    private lateinit var vacationTypesForSpinner: Array<SpinnerValue?>

    /**
     * Stays empty unless the arguments carry a non-empty list, in which case the spinner shows
     * only the placeholder.
     */
    private var holidayTypes: List<HolidayType> = ArrayList()
    private var today: Calendar? = null

    /**
     * Both calendars start at the fragment's creation time; the pickers overwrite only their dates
     * and never reset them.
     */
    private val startDate = Calendar.getInstance()
    private val endDate = Calendar.getInstance()

    private fun onSubmitClicked(view: View) {
        submitVacation()
    }

    private var persons: List<CheckboxListItem> = ArrayList()

    /**
     * Gives CheckboxFragment copies of the persons list, each with id 1 and a null name turned
     * into an empty string, and this fragment receives the result through onSelectionConfirmed.
     */
    private fun onPersonsClicked(view: View) {
        mainActivity.showDialog(
            CheckboxFragment.newInstance(
                2,
                getString(R.string.add_vacation_accepting_person_title),
                persons.map { CheckboxListItem(1,it.name ?: "", it.isSelected) },
                false,
                this))
    }

    /**
     * With two holiday types the array has size 3: index 0 is the label with value "0", and
     * indices 1 and 2 hold the types. The Polish language setting shows displayName as is; any
     * other language passes it through TextFormatter.translateLeaveType.
     */
    private fun setupVacationTypeSpinner() {
        val values = holidayTypes
        vacationTypesForSpinner = arrayOfNulls(values.size + 1)
        val label: String = getString(R.string.vacations_type)
        vacationTypesForSpinner[0] = SpinnerValue(label, "0")

        var i: Int = 1
        for (holidayType in values) {
            if (i <= values.size) {
                if (AppPreferences.getLanguage2() == "pl") {
                    vacationTypesForSpinner[i] = SpinnerValue(holidayType.displayName, holidayType.value.toString())
                } else
                    vacationTypesForSpinner[i] = SpinnerValue(TextFormatter.translateLeaveType(holidayType.displayName), holidayType.value.toString())
                i++
            }
        }

        binding.typeSpinner.adapter =
            StyledArrayAdapter(
                getActivity(),
                R.layout.simple_spinner_item_left,
                vacationTypesForSpinner as Array<Any?>?,
                style
            )
        // Preselects the first real type, so the placeholder stays selected only when there are no
        // types.
        if (vacationTypesForSpinner.size > 1)
            binding.typeSpinner.setSelection(1)
    }

    /**
     * Requires both date inputs to be non-empty, and rejects a start later than the end. The
     * day-of-year test lets a start on the same calendar day pass even when its time of day is
     * later. For example, start and end both on 10 May are accepted.
     */
    private fun isDateRangeValid(): Boolean {
        this.today = Calendar.getInstance()
        var result: Boolean =
            binding.fourthInput.text.toString().isNotEmpty() && binding.secondInput.text.toString().isNotEmpty()

        if (startDate.after(endDate) && startDate.get(Calendar.DAY_OF_YEAR) != endDate.get(Calendar.DAY_OF_YEAR)) {
            result = false
        }

        return result
    }

    // True when the entered day count exceeds the selected range or is below 1
    private fun isDaysCountInvalid(): Boolean {
        var diff: Long = this.endDate.timeInMillis - this.startDate.timeInMillis
        // Adding the difference in zone and DST offsets cancels a clock change between the dates.
        // Example: 1 March to 31 March across a spring-forward hour gives a raw difference of 30
        // days minus one hour; adding the extra hour makes it exactly 30 days.
        diff += (this.endDate.get(Calendar.ZONE_OFFSET) + this.endDate.get(Calendar.DST_OFFSET)) -
            (this.startDate.get(Calendar.ZONE_OFFSET) + this.startDate.get(Calendar.DST_OFFSET))
        // The +1 makes the range inclusive. For 1–31 March the range is 30 / 1 + 1 = 31 days, so
        // entering 32 or 0 is rejected.
        return (diff / (24 * 60 * 60 * 1000)) + 1 < binding.firstInput.text.toString().toInt() || binding.firstInput.text.toString().toInt() < 1
    }

    /**
     * Transform for joinToString that turns each list item into its name.
     */
    private object NameMapper : (CheckboxListItem) -> CharSequence {
        override fun invoke(it: CheckboxListItem): CharSequence {
            return it.name
        }
    }

    /**
     * Checks run in order: date range, then day count, then the network call. Each failed check
     * shows a Toast and returns before any request is built.
     */
    fun submitVacation() {
        if (!isDateRangeValid()) {
            Toast.makeText(getContext(), R.string.incorrect_date_toast, Toast.LENGTH_LONG).show()
            return
        }
        // The empty check must come before toInt(), which throws on an empty string. summary
        // stays null when the arguments carry no userHolidaySummary, and then no toPlan limit
        // applies. Otherwise the count may not exceed toPlan.
        if (binding.firstInput.text.toString().isEmpty() || binding.firstInput.text.toString().toInt() > (summary?.toPlan?.toInt() ?: Int.MAX_VALUE) || isDaysCountInvalid()) {
            Toast.makeText(getContext(), R.string.wrong_days_or_vacation_type_text, Toast.LENGTH_LONG)
                .show()
            return
        }

        // Both dates are sent with the time of day they hold, not midnight.
        val startDate = DateUtils.formatDate(this.startDate.time, "yyyy-MM-dd'T'HH:mm:ss")
        val endDate =
            DateUtils
                .formatDate(
                    this.endDate.time,
                    "yyyy-MM-dd'T'HH:mm:ss"
                )
        val daysCount = binding.firstInput.text.toString().toInt()
        // The selected SpinnerValue's value is parsed as the leave type id; the placeholder entry
        // would send 0.
        val leaveType = (binding.typeSpinner.selectedItem as SpinnerValue).value.toInt()
        val request: SaveHolidayRequest = SaveHolidayRequest(
            startDate,
            endDate,
            daysCount,
            leaveType,
            AppPreferences.getGuestId()
        )
        // Keeps the context from submit time for the success dialog built inside the callback.
        val ctx = context
        showProgressDialog()

        App.instance.apiLbpulseService.saveHoliday(request)
            .enqueue(object : Callback<AddHolidayResponse> {
                override fun onFailure(call: Call<AddHolidayResponse>, t: Throwable) {
                    hideProgressDialog()
                    Snackbar.make(
                        binding.headerLayout,
                        getString(R.string.inventory_get_failed),
                        Snackbar.LENGTH_LONG
                    ).show()
                }
                override fun onResponse(call: Call<AddHolidayResponse>, response: Response<AddHolidayResponse>) {
                    hideProgressDialog()
                    if (response.isSuccessful) {
                        // Any statusId other than 1 is treated as a rejection and shows the
                        // server's status message.
                        if (response.body()!!.statusId != 1) {
                            Snackbar.make(
                                binding.headerLayout,
                                response.body()!!.statusMessage!!,
                                Snackbar.LENGTH_LONG
                            ).show()
                        } else {
                            // After a successful save the holidays are reloaded and both date
                            // inputs are cleared. The next submit then fails isDateRangeValid
                            // until new dates are picked, even though startDate and endDate still
                            // hold the old days.
                            loadHolidays()
                            binding.fourthInput.setText("")
                            binding.secondInput.setText("")
                            getString(R.string.vacation_added).createMessageDialog(
                                ctx,
                                style
                            )
                        }
                    } else {
                        Snackbar.make(
                            binding.headerLayout,
                            getString(R.string.inventory_get_failed),
                            Snackbar.LENGTH_LONG
                        ).show()
                    }
                }
            })
    }

    /**
     * Keeps the whole list, with its flags, so the next dialog reopens with the same choices. It
     * shows only the selected names, joined by ", ", or empty text when none is selected.
     */
    override fun onSelectionConfirmed(list: List<CheckboxListItem>) {
        persons = list
        binding.thirdInput.setText(
            list
                .filter { it.isSelected }
                .joinToString(", ", transform = NameMapper)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates the binding first, because every step below reads or styles its views.
        binding = VacationAddBinding.inflate(inflater)
        binding.style = style
        // Starts with three fixed entries, none selected.
        persons = listOf(
            CheckboxListItem(1, "Jan Kowalski", false),
            CheckboxListItem(2, "Jan Nowak", false),
            CheckboxListItem(3, "Jan Nowakowski", false),
        )
        binding.style = binding.style
        val style = style

        // Unwraps the parcel that newInstance stored under KEY_EXTRA_HOLIDAYS.
        if (arguments != null) {
            holidayResponse = Parcels.unwrap(requireArguments().getParcelable("KEY_EXTRA_HOLIDAYS"))
        }

        // A null or empty type list keeps the default empty list.
        if (holidayResponse != null) {
            if (holidayResponse!!.holidayTypes != null) {
                if (holidayResponse!!.holidayTypes.size > 0) {
                    holidayTypes = holidayResponse!!.holidayTypes
                }
            }
        }

        if (holidayResponse != null)
            if (holidayResponse!!.userHolidaySummary != null) {
                summary = holidayResponse!!.userHolidaySummary
            }
        binding.actionButton.setStyle(style)
        binding.actionButton.setOnClickListener { view -> onSubmitClicked(view) }
        binding.thirdInput.setOnClickListener { view -> onPersonsClicked(view) }
        FontCache.applyToCustomButton(style.paragraphFontName, binding.actionButton)
        FontCache.applyToEditText(
            style.paragraphFontName, style.paragraphFontSize,
            binding.fourthInput
        )
        FontCache.applyToEditText(
            style.paragraphFontName, style.paragraphFontSize,
            binding.secondInput
        )
        FontCache.applyToEditText(
            style.paragraphFontName, style.paragraphFontSize,
            binding.firstInput
        )
        FontCache.applyToEditText(
            style.paragraphFontName, style.paragraphFontSize,
            binding.thirdInput
        )
        ViewHelper.styleSpinnerBorder(binding.style, binding.typeSpinner)
        // The date fields open pickers when clicked.
        binding.fourthInput.setOnClickListener(startDateClickListener)
        binding.secondInput.setOnClickListener(endDateClickListener)
        binding.fourthInput.hint = getString(R.string.start_date_text)
        binding.secondInput.hint = getString(R.string.end_date_text)
        binding.firstInput.hint = getString(R.string.number_of_days_text_hint)
        binding.actionButton.label.text = getString(R.string.add_button_text)
        // Must run after holidayTypes is read from the arguments above, or the spinner would show
        // only the placeholder.
        setupVacationTypeSpinner()
        return binding.getRoot()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Returns background type 0, no header or animation file, and the style's background image.
     */
    override fun getBackgroundType(): Int {
        return 0
    }

    override fun getHeaderGuidFile(): String? {
        return null
    }

    override fun getBackgroundAnimationGuid(): String? {
        return null
    }

    override fun getBackgroundImageGuid(): String? {
        return style.backgroundImageGuid
    }

    companion object {
        private val TAG = AddHolidayFragment::class.java.simpleName

        /**
         * Puts the holiday response, title and background type in the argument bundle under fixed
         * keys. The listener is set directly on the new instance.
         */
        fun newInstance(
            holiday: LbpulseHolidaysResponse,
            backgroundType: Int,
            listener: VacationAddListener?,
            title: String?
        ): AddHolidayFragment {
            val args = Bundle()
            args.putParcelable("KEY_EXTRA_HOLIDAYS", Parcels.wrap(holiday))
            args.putString("KEY_EXTRA_FRAGMENT_TITLE", title)
            args.putInt("KEY_EXTRA_BACKGROUND_TYPE", backgroundType)
            val fragment = AddHolidayFragment()
            fragment.listener = listener
            fragment.arguments = args
            return fragment
        }
    }
}
