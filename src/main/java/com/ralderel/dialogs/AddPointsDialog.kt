/*
 * Shows a styled dialog for a scanned bill and lets the guest add its points. The caller builds
 * the dialog through newInstance, which packs the bill data into the arguments and sets the
 * listener; onCreate unpacks the arguments into fields, and onCreateView lays out the receipt
 * according to the status code. When the status is success, the add-points button sends a
 * createTransaction request, and the submitting and pointsRedeemed flags decide whether a tap
 * submits, is ignored or dismisses. On dismissal, the guest info is fetched and the listener gets
 * the guest's currentLevelValue, then the hosting MainActivity is made to handle back.
 */
package com.ralderel.dialogs

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.ralderel.webservice.model.response.ApiStatus
import com.ralderel.App
import com.ralderel.MainActivity
import com.ralderel.model.Location
import com.ralderel.model.Style
import com.ralderel.webservice.model.request.CreateTransactionRequest
import com.ralderel.webservice.model.request.GetGuestInfoRequest
import com.ralderel.webservice.model.response.BaseResponse
import com.ralderel.webservice.model.response.GetGuestInfoResponse
import com.ralderel.databinding.AddPointsDialogBinding
import org.parceler.Parcels
import pl.selvario.mylbpro.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.ui2.format
import app.ui2.setFormattedText
import app.ui2.showRetryDialog
import app.util.AppPreferences
import app.util.FontCache
import java.util.Locale

class AddPointsDialog : StyledDialogFragment(), View.OnClickListener {
    private var currency: String? = null
    private var location: Location? = null
    private var checkNo: String? = null
    /**
     * Read from the arguments in onCreate, so it is 0f rather than null when newInstance was given
     * no value.
     */
    private var value: Float? = null
    private var date: String? = null
    /**
     * Holds -1 when newInstance was given a null status, so after onCreate it is never null.
     */
    private var statusCode: Int? = null
    /**
     * Once true, the add-points button only dismisses the dialog.
     */
    private var pointsRedeemed = false
    /**
     * True while a createTransaction call is in flight, so repeated taps do not send duplicate
     * requests.
     */
    private var submitting = false
    /**
     * Set only by newInstance and not kept in the arguments, so a dialog rebuilt from its
     * arguments has no listener; onDismiss checks isInitialized for that case.
     */
    private lateinit var listener : GuestPointsListener
    private lateinit var binding: AddPointsDialogBinding


    /**
     * Bundle keys written in newInstance and read back in onCreate.
     */
    companion object {
        val TAG: String = AddPointsDialog::class.java.simpleName
        private const val KEY_EXTRA_STYLE = "KEY_EXTRA_STYLE"
        private const val KEY_EXTRA_CURRENCY = "KEY_EXTRA_CURRENCY"
        private const val KEY_EXTRA_LOCATION = "KEY_EXTRA_LOCATION"
        private const val KEY_EXTRA_CHECK_NO = "KEY_EXTRA_CHECK_NO"
        private const val KEY_EXTRA_VALUE = "KEY_EXTRA_VALUE"
        private const val KEY_EXTRA_DATE = "KEY_EXTRA_DATE"
        private const val KEY_STATUS_CODE = "KEY_STATUS_CODE"
    }

    /**
     * Creates a fresh dialog rather than configuring this one; only the listener bypasses the
     * bundle.
     */
    fun newInstance(
            style: Style,
            currency: String?,
            location: Location?,
            checkNo: String?,
            value: Float?,
            date: String?, statusCode: Int?, listener: GuestPointsListener
    ): AddPointsDialog {
        val addReceiptDialog = AddPointsDialog()
        val args = Bundle()
        args.putParcelable(
                KEY_EXTRA_STYLE,
                Parcels.wrap(
                        style
                )
        )
        args.putString(KEY_EXTRA_CURRENCY, currency)
        args.putParcelable(KEY_EXTRA_LOCATION, Parcels.wrap(location))
        args.putString(KEY_EXTRA_CHECK_NO, checkNo)
        // A null value is stored as 0f, so onCreate always reads a float.
        args.putFloat(KEY_EXTRA_VALUE, (if (value == null) 0 else value).toFloat())
        args.putString(KEY_EXTRA_DATE, date)
        args.putInt(KEY_STATUS_CODE, statusCode ?: -1 )
        addReceiptDialog.arguments = args
        // Assigned directly because an interface instance cannot go into the Bundle.
        addReceiptDialog.listener = listener
        return addReceiptDialog
    }

    /** The receipt shows the unexpected-error state: OK button, error text and icon, no location, date or value. */
    private fun showUnexpectedError() {
        binding.btAddPoints.text = context?.getString(R.string.OK)
        binding.tvInfo.text = context?.getString(R.string.unexpected_error_occurred)
        binding.tvLocationName.visibility = View.GONE
        binding.tvDate.visibility = View.GONE
        binding.tvValue.visibility = View.GONE
        binding.ivInfo.setImageResource(R.drawable.ic_error)
    }

    /**
     * Switches the layout to the success state before the server answers; the callbacks then
     * either confirm it or replace it with the error state. The guest id fills both of the first
     * two request fields.
     */
    private fun submitTransaction() {
        submitting = true
        mainActivity.playAnimation()
        binding.btAddPoints.text = context?.getString(R.string.OK)
        binding.tvInfo.text = context?.getString(R.string.redeem_points_successful)
        binding.tvLocationName.text = context?.getString(R.string.scan_registered_bill)
        binding.tvDate.visibility = View.GONE
        binding.tvValue.visibility = View.GONE
        binding.ivInfo.setImageResource(R.drawable.ic_success)
        // A missing location is sent as id 0L.
        App.getInstance().raldeRelService.createTransaction(CreateTransactionRequest(
                AppPreferences.guestId(),
                AppPreferences.guestId(),
                date,
                checkNo,
                location?.id ?: 0L,
                value!!
        )
        ).enqueue(object : Callback<BaseResponse?> {
            override fun onResponse(call: Call<BaseResponse?>, response: Response<BaseResponse?>) {
                // Cleared in both callbacks so that a later tap or retry is not blocked.
                submitting = false
                mainActivity.clearCache()
                if (response.isSuccessful && response.body() != null) {
                    val data: BaseResponse = response.body()!!
                    // Set for any response with a body, before statusId is checked, so even a
                    // non-success status makes the next tap dismiss.
                    pointsRedeemed = true
                    if (data.statusId == ApiStatus.SUCCESS.code) {

                        binding.btAddPoints.text = context?.getString(R.string.OK)
                        binding.tvInfo.text = context?.getString(R.string.redeem_points_successful)
                        binding.tvLocationName.text = context?.getString(R.string.scan_registered_bill)
                        binding.tvDate.visibility = View.GONE
                        binding.tvValue.visibility = View.GONE
                        binding.ivInfo.setImageResource(R.drawable.ic_success)
                    } else {
                        showUnexpectedError()
                    }
                } else {
                    showUnexpectedError()
                    requireView().findViewById<TextView>(R.id.errorText).text = context?.getString(R.string.unexpected_error_occurred)
                }
            }

            // Transport failure shows the error state and offers a retry dialog; choosing retry
            // runs submitTransaction again, which plays the animation a second time after the call
            // here.
            override fun onFailure(call: Call<BaseResponse?>, t: Throwable) {
                submitting = false
                mainActivity.clearCache()
                showUnexpectedError()
                requireContext().showRetryDialog(style, null)
                {
                    mainActivity.playAnimation()
                    submitTransaction()
                }
            }
        })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // With nothing redeemed yet, a tap submits unless a request is already running, in
            // which case it is ignored; after redemption, a tap dismisses.
            binding.btAddPoints.id -> if (!pointsRedeemed) { if (!submitting) submitTransaction() } else dismiss()

            binding.ivCancel.id -> dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The platform theme is set first, then the app Style from the arguments is applied.
        setStyle(STYLE_NORMAL, R.style.CustomDialogTheme)
        if (arguments != null) {
            setStyle(Parcels.unwrap(requireArguments().getParcelable(KEY_EXTRA_STYLE)))
            val args = requireArguments()
            // Bundle.getString with a default returns the default for a stored null, so a null
            // currency becomes the default voucher currency.
            currency = args.getString(KEY_EXTRA_CURRENCY, getString(R.string.voucher_default_currency))
            location = Parcels.unwrap(args.getParcelable(KEY_EXTRA_LOCATION))
            checkNo = args.getString(KEY_EXTRA_CHECK_NO)
            value = args.getFloat(KEY_EXTRA_VALUE)
            date = args.getString(KEY_EXTRA_DATE)
            statusCode = args.getInt(KEY_STATUS_CODE)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        if (dialog != null) {
            if (dialog!!.window != null) {
                dialog!!.window!!.attributes.windowAnimations = R.style.BounceFromCornerDialogAnimation
            }
        }
        // The window feature is requested before the layout is inflated, as the platform requires.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        binding = DataBindingUtil.inflate(inflater, R.layout.add_points_dialog, container, false)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding.setStyle(style)
        binding.setDialog(this)
        style?.let { style ->
            FontCache.applyToTextView(style.header1FontName, style.header1FontSize, binding.tvInfo)
            FontCache.applyToTextView(style.header1FontName, style.header1FontSize, binding.tvLocationName)
            FontCache.applyToTextView(style.header1FontName, style.header1FontSize, binding.tvDate)
            FontCache.applyToTextView(style.header1FontName, style.hugeFontSize, binding.tvValue)
        }
        binding.btAddPoints.setStyle(style)
        binding.ivCancel.setOnClickListener(this)
        binding.btAddPoints.label.text = getString(R.string.scan_add_points)

        binding.tvInfo.text = getString(R.string.scan_registered_bill)
        // The button gets a click listener and is shown only for a successful scan; in every other
        // case the dialog shows the status message and can only be cancelled.
        if (statusCode!! == ApiStatus.SUCCESS.code) {
            binding.btAddPoints.setOnClickListener(this)
            binding.btAddPoints.visibility = View.VISIBLE
            // The value is formatted by the format extension and combined with the currency
            // through the two-slot s_s string.
            binding.tvValue.setFormattedText(R.string.s_s, (value ?: 0f).format, currency)
            binding.tvValue.visibility = View.VISIBLE
            if (location?.name != null) {
                binding.tvLocationName.text = location!!.name
            }
            if (date != null) {
                binding.tvDate.text = date
            }
        } else {
            // For an already registered check, only the text before the first space of date is
            // shown; for example "A B" becomes "A".
            if (statusCode?.let { ApiStatus.CHECK_ALREADY_REGISTERED.code.equals(it) } == true) {
                binding.tvInfo.text = context?.getString(ApiStatus.getApiStatusByCode(statusCode!!).message)
                binding.tvDate.text = date!!.split(" ")[0]
            } else {
                if (date != null) {
                    binding.tvDate.text = date
                }
                // The message resource comes from the ApiStatus that matches the status code.
                binding.tvInfo.text = context?.getString(ApiStatus.getApiStatusByCode(statusCode!!).message)
            }
        }
        // Tints the cancel icon with the layout colour for imageTextDarkColor; SRC_ATOP keeps the
        // icon's shape and replaces its colours.
        binding.ivCancel.setColorFilter(style?.getColorForLayout(style?.imageTextDarkColor)!!, PorterDuff.Mode.SRC_ATOP)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Refreshes the guest's points without blocking; a failed request is silently ignored. The
     * dismissal then passes back handling to the hosting MainActivity, which the casts require as
     * the context.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        App.getInstance().erewardMeService
                .getGuestInfo(
                        GetGuestInfoRequest(
                                        AppPreferences.guestId(),
                                        Locale.getDefault().getLanguage(),
                                        AppPreferences.applicationGuid()
                                ).getQueryMap())
                .enqueue(object : Callback<GetGuestInfoResponse?> {
                    override fun onResponse(call: Call<GetGuestInfoResponse?>, response: Response<GetGuestInfoResponse?>) {
                        response.body()?.data?.guest?.let { guest ->
                            if (::listener.isInitialized) listener.changeGuestPoints(
                                    guest.currentLevelValue
                            )
                        }
                    }

                    override fun onFailure(call: Call<GetGuestInfoResponse?>, t: Throwable) {}
                })
        binding.btAddPoints.label.text
        (context as MainActivity).setBackHandled(false)
        (context as MainActivity).onBackPressed()
    }

    /**
     * Receives the guest's currentLevelValue once the dialog is dismissed and the guest info
     * request succeeds.
     */
    interface GuestPointsListener {
        fun changeGuestPoints(points:Int)
    }
}
