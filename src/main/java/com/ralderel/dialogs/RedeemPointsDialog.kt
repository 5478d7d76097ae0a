/*
 * Collects either an amount or a chosen prize, plus a four-digit PIN, in a reused guest-edit
 * layout, checks them, and sends one points-redemption request through Retrofit. onCreate must
 * unwrap the style and guest arguments before onCreateView binds them. onConfirmClick runs the
 * date, input and PIN-lock checks in that order, then enqueues the call with the dialog itself as
 * callback. onResponse turns the returned status into a message, and with checkPinLockExpired it
 * keeps a failed-PIN counter and lock time in AppPreferences that outlive the dialog. A
 * main-thread handler delays showing and hiding the soft keyboard.
 */
package com.ralderel.dialogs

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter

import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil

import app.util.AppPreferences
import app.util.DateUtils
import app.ui2.createMessageDialog
import app.ui2.createOkDialog
import app.ui.binding.GuestEditBinding

import com.ralderel.App
import com.ralderel.MainActivity
import com.ralderel.model.Guest
import com.ralderel.model.RedeemConfigPrize
import com.ralderel.model.Style
import com.ralderel.webservice.model.request.RedeemPointsRequest
import com.ralderel.webservice.model.response.BaseResponse

import org.parceler.Parcels
import com.ralderel.webservice.model.response.ApiStatus

import pl.selvario.mylbpro.R

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Acts as its own Retrofit callback, so onResponse and onFailure run for the request that
 * onConfirmClick enqueues and stores in call.
 */
class RedeemPointsDialog : BaseDialogFragment(), Callback<BaseResponse> {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // Both values arrive wrapped by Parceler. The guest must be present because
            // onCreateView dereferences it with !! when it builds the title.
            style = Parcels.unwrap(requireArguments().getParcelable<Parcelable>("KEY_EXTRA_STYLE"))
            guest = Parcels.unwrap(requireArguments().getParcelable<Parcelable>("KEY_EXTRA_GUEST"))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.redeem_points_dialog, container, false)
        binding.setStyle(style)
        binding.setGuest(guest)
        // Passes the dialog itself into the binding as a layout variable.
        binding.setSelectedItem(this)

        binding.saveButton.setStyle(style)
        binding.saveButton.label.setText(getString(R.string.cancel))

        binding.cancelButton.setStyle(style)
        binding.cancelButton.label.setText(getString(R.string.confirm))

        // nameInput holds the amount and emailInput the PIN. The other guest fields are hidden
        // below, but cityInput stays visible and its text is sent with the request.
        binding.nameInput.setHint(getString(R.string.amount))
        binding.emailInput.setHint(getString(R.string.redeem_points_enter_pin))
        binding.labelText1.setText(getString(R.string.redeem_points_choose_date))
        binding.titleText.text = String.format(resources.getString(R.string.redeem_points_type_value), guest!!.currentLevelValueFormattedWithCurrency)
        binding.labelText3.text = resources.getString(R.string.redeem)
        binding.labelText2.text = resources.getString(R.string.redeem_points_enter_pin)

        binding.phoneInput.visibility = View.GONE
        binding.labelText1.visibility = View.GONE
        binding.addressInput.visibility = View.GONE
        binding.noteInput.visibility = View.GONE
        binding.zipInput.visibility = View.GONE

        // Must run after the binding exists, since it chooses between the prize spinner and the
        // amount field.
        updateSpinnerVisibility()

        // Delayed so the dialog window is up before the keyboard is requested. showKeyboard checks
        // context because the fragment may be detached by the time the runnable runs.
        handler.postDelayed({ showKeyboard() }, 300)

        (requireContext() as MainActivity).setBackHandled(false)

        return binding.root
    }

    override fun onDestroy() {
        // Cancelling stops a pending request, and Retrofit then reports it to onFailure rather
        // than onResponse.
        call?.cancel()
        val inputMethodManager = requireContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(binding.nameInput.windowToken, 0)
        super.onDestroy()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The runnable is never removed from the handler, so hideKeyboard guards against a
        // detached fragment.
        handler.postDelayed({ hideKeyboard() }, 200)
        (requireContext() as MainActivity).setBackHandled(false)
        super.onDismiss(dialog)
    }

    override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
        // The callback can arrive after the dialog has been detached, and getString would throw
        // without this early return.
        if (context == null) return
        mainActivity.clearCache()
        val message = getString(R.string.connection_error)
        message.createMessageDialog(requireContext(), style)
    }

    override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
        mainActivity.playAnimation()
        val message: String
        // isSuccessful covers only HTTP 2xx. The API's own result is in statusId, and each branch
        // below maps it to a message, so every path assigns message exactly once.
        if (response.isSuccessful()) {
            val status = response.body()!!.statusId
            // Success resets the failed-PIN state, so any later lock comes only from new failures.
            if (status == ApiStatus.SUCCESS.code) {
                AppPreferences.clearPinFailure()
                message = getString(R.string.redeem_points_successful)
                mainActivity.updateActivityHistory2()
                // onPointsRedeemed is only invoked when it has been set.
                // pointsValue is read from the views as they are now, not from the value that was
                // sent.
                onPointsRedeemed?.invoke(pointsValue)
            } else if (status == ApiStatus.INTERNAL_SERVER_ERROR.code) {
                val errorText = getString(R.string.connection_error)
                // Appends a second line to the connection error text, holding the guest id and the
                // current UTC time.
                message = """
                    $errorText
                    #${guest!!.id}; App v. 924; ${DateUtils.currentUtcTimestamp()}
                    """.trimIndent()
            } else if (status == ApiStatus.INCORRECT_POINTS_VALUE.code) {
                message = getString(R.string.no_points_available)
            } else if (status == ApiStatus.TOO_MANY_REQUEST.code) {
                message = getString(R.string.too_many_requests)
            } else if (status == ApiStatus.VOUCHER_NOT_FOUND.code) {
                message = getString(ApiStatus.VOUCHER_NOT_FOUND.message)
            } else if (status == ApiStatus.INCORRECT_LOCATION_PIN.code) {
                message = getString(ApiStatus.INCORRECT_LOCATION_PIN.message)
            } else if (status == ApiStatus.INSUFFICIENT_CHECK_VALUE.code) {
                message = getString(ApiStatus.INSUFFICIENT_CHECK_VALUE.message)
            } else if (status == ApiStatus.LOCATION_NOT_FOUND.code) {
                message = getString(R.string.redeem_points_incorrect_location_pin)
                // Too many wrong PINs start the lock period.
                if (AppPreferences.incrementPinFailCount() == maxPinTries) {
                    AppPreferences.setPinFailDate(System.currentTimeMillis())
                }
            } else {
                // Any other code is looked up in ApiStatus, and its message resource is shown.
                message = getString(ApiStatus.getApiStatusByCode(status).message)
            }
        } else {
            // Every non-2xx HTTP response gets the same generic message.
            message = getString(R.string.unexpected_error_occurred)
        }
        // The sync request runs from the OK dialog's action, after the user closes the message.
        message.createOkDialog(requireContext(), style) { mainActivity.requestSync(true) }
    }

    /**
     * Runs the delayed keyboard calls on the main thread. Posted runnables are not cancelled when
     * the dialog goes away.
     */
    private val handler = Handler(Looper.getMainLooper())

    private lateinit var binding: GuestEditBinding
    private var guest: Guest? = null
    private var call: Call<BaseResponse>? = null
    private var selectedMonth = 0
    /**
     * Number of wrong-location-PIN responses that starts the lock.
     */
    private val maxPinTries = 3
    /**
     * 10 × 60 × 1000 = 600000 ms, which is a ten-minute lock.
     */
    private val pinLockMillis = 10 * 60 * 1000
    private var onPointsRedeemed: ((Int) -> Unit)? = null

    /**
     * Returns true when no lock is recorded, or when the recorded lock is older than
     * pinLockMillis, and clears the lock in that case. Otherwise it shows the remaining whole
     * minutes, rounded up, and returns false. Example: a lock set 270000 ms ago leaves 330000 ms,
     * which is 5.5 minutes, shown as 6.
     */
    private fun checkPinLockExpired(): Boolean {
        val pinFailDate = AppPreferences.getPinFailDate()
        // A stored date of zero or less means no lock is in effect.
        if (pinFailDate > 0) {
            val timeBetweenLockAndNow = System.currentTimeMillis() - pinFailDate
            if (timeBetweenLockAndNow > pinLockMillis) {
                AppPreferences.clearPinFailure()
            } else {
                val timeToWait = Math.ceil(((pinLockMillis - timeBetweenLockAndNow).toDouble() / (1000 * 60)))
                Log.v(TAG, "time dif" + timeBetweenLockAndNow +
                        "tmp time:" + (pinLockMillis - timeBetweenLockAndNow) / (1000 * 60.toDouble()) +
                        " ceil:" + Math.ceil(((pinLockMillis - timeBetweenLockAndNow).toDouble() / (1000 * 60))).toInt())
                val message = getString(R.string.redeem_points_max_pin_tries, timeToWait.toInt())
                message.createMessageDialog(context, style)
                return false
            }
        }
        return true
    }

    companion object {
        /**
         * Log tag for the verbose timing output in checkPinLockExpired.
         */
        private val TAG = RedeemPointsDialog::class.java.simpleName
    }

    private var prizes: List<RedeemConfigPrize> = ArrayList()

    /**
     * When prizes exist, the spinner replaces the amount field; otherwise the amount field is
     * shown. pointsValue and selectedPrizeId test whether the spinner is shown, so this choice
     * decides where they read their values from.
     */
    private fun updateSpinnerVisibility() {
        val names: MutableList<String?> = ArrayList()
        if (prizes.isNotEmpty()) {
            binding.countrySpinner.setAdapter(ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, names))
            binding.countrySpinner.visibility = View.VISIBLE
            binding.nameInput.visibility = View.GONE
        } else {
            binding.countrySpinner.visibility = View.GONE
            binding.nameInput.visibility = View.VISIBLE
        }
    }

    /**
     * Takes the selected prize's value when the spinner is shown, and otherwise parses the amount
     * field. Empty text, non-digits such as "12a", or a number beyond Int range all give 0, which
     * isPinValid then rejects.
     */
    private val pointsValue: Int
        get() = if (binding.countrySpinner.isShown) {
            prizes[binding.countrySpinner.selectedItemPosition].value
        } else {
            if (binding.nameInput.text.toString().isEmpty()) {
                0
            } else {
                try {
                    binding.nameInput.text.toString().toInt()
                } catch (e: NumberFormatException) {
                    0
                }
            }
        }

    /**
     * Returns the field's text only when the field is visible and non-empty, and otherwise an
     * empty string.
     */
    private val voucherCode: String
        get() = if (binding.phoneInput.visibility == View.VISIBLE && binding.phoneInput.text.toString().length > 0) {
            binding.phoneInput.text.toString()
        } else ""

    /**
     * Starts from the current date and time. Only when the date fields are visible does it replace
     * year, month and day with the typed values. Calendar months are zero-based, so a
     * selectedMonth of 0 means January. The pattern has no zone, so the result is local time
     * written with US-locale digits.
     */
    private val formattedDate: String
        get() {
            val calendar = Calendar.getInstance()
            if (binding.zipInput.visibility == View.VISIBLE) {
                calendar[Calendar.YEAR] = binding.zipInput.text.toString().toInt()
                calendar[Calendar.MONTH] = selectedMonth
                calendar[Calendar.DATE] = binding.addressInput.text.toString().toInt()
            }
            val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
            return format.format(calendar.time)
        }

    /**
     * Returns 0 when the spinner is hidden, and onConfirmClick sends null in place of that 0.
     */
    private val selectedPrizeId: Long
        get() = if (binding.countrySpinner.isShown) {
            prizes[binding.countrySpinner.selectedItemPosition].id
        } else {
            0
        }

    private val isDateValid: Boolean
        get() {
            // Hidden date fields mean there is no date to check.
            if (binding.zipInput.visibility != View.VISIBLE) return true
            val calendarNow = Calendar.getInstance()
            val selectedDate = Calendar.getInstance()
            selectedDate[Calendar.YEAR] = binding.zipInput.text.toString().toInt()
            selectedDate[Calendar.MONTH] = selectedMonth
            selectedDate[Calendar.DATE] = binding.addressInput.text.toString().toInt()
            // Both calendars carry the current time of day, and selectedDate is created later. So a
            // chosen date of today passes, and only earlier days fail.
            if (selectedDate.time.time < calendarNow.time.time) {
                val message = getString(R.string.incorrect_date)
                message.createMessageDialog(context, style)
                AlertDialog.Builder(requireContext())
                        .setMessage(R.string.incorrect_date)
                        .setPositiveButton(R.string.OK, null)
                        .create()
                        .show()
                return false
            }
            return true
        }

    /**
     * Shows the keyboard for the amount field, or for the PIN field when the amount field is
     * hidden.
     */
    private fun showKeyboard() {
        if (context != null) {
            val inputMethodManager = requireContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            if (binding.nameInput.isShown) {
                inputMethodManager.showSoftInput(binding.nameInput, 0)
            } else if (binding.emailInput.isShown) {
                inputMethodManager.showSoftInput(binding.emailInput, 0)
            }
        }
    }

    private fun hideKeyboard() {
        if (context != null) {
            val inputMethodManager = requireContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(binding.nameInput.windowToken, 0)
        }
    }

    /**
     * Checks two rules in order and shows one message for the first that fails, then returns
     * false. Points must be above zero, and the PIN must be exactly four characters long. Example:
     * an amount of 50 with PIN "123" gives the too-short message.
     */
    private val isPinValid: Boolean
        get() {
            val message: String = if (pointsValue <= 0) {
                getString(R.string.redeem_points_enter_number_of_points)
            } else if (binding.emailInput.text.toString().isEmpty() || binding.emailInput.text.toString().length != 4) {
                getString(R.string.redeem_points_pin_too_short)
            } else {
                return true
            }
            message.createMessageDialog(context, style)
            return false
        }

    /**
     * Hides the keyboard at once before dismissing; onDismiss also schedules a delayed hide.
     */
    fun onCancelClick(view: View?) {
        if (context != null) {
            val inputMethodManager = requireContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(binding.nameInput.windowToken, 0)
        }
        dismiss()
    }

    fun onConfirmClick(view: View?) {
        // The && chain stops at the first failing check, so later checks and their messages are
        // skipped. The lock is only consulted once the inputs pass.
        if (isDateValid && isPinValid && checkPinLockExpired()) {
            mainActivity.playAnimation()
            // The request is built from the fields as they are at this moment. The guest id from
            // AppPreferences fills two of its arguments.
            call = App.getInstance().raldeRelService.redeemPoints(RedeemPointsRequest(
                    AppPreferences.getGuestId(),
                    pointsValue,
                    binding.emailInput.text.toString(),
                    binding.cityInput.text.toString(),
                    AppPreferences.getLanguage2(),
                    if (selectedPrizeId != 0L) selectedPrizeId else null,
                    voucherCode, formattedDate, null, AppPreferences.getGuestId()))
            // enqueue runs the request off the main thread and delivers onResponse or onFailure
            // back to this dialog. call is kept so that onDestroy can cancel it.
            call!!.enqueue(this)
        }
    }
}
