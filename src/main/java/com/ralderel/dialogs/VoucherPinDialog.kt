/*
 * Shows a dialog that takes a PIN, a location and an amount, then posts a voucher redemption, or a
 * transaction of another type when there is no voucher, to the web service. newInstance packs the
 * voucher, style and currency into the arguments, and onCreate unpacks them. onCreateView then
 * fills the location spinner and the amount field, styles the views and wires the clicks. The
 * redeem button runs validateInput and then submitVoucher, and a SUCCESS status flips redeemed so
 * the next click closes the dialog. onDismiss asks for fresh guest info and notifies the listener,
 * which is set only through newInstance.
 */
package com.ralderel.dialogs

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.DataBindingUtil
import com.ralderel.databinding.VoucherPinDialogBinding
import app.ui2.createMessageDialog
import app.ui2.format
import app.ui2.setFormattedText
import app.ui2.showRetryDialog
import app.util.AppPreferences
import app.util.FontCache
import app.util.KeyboardUtils
import app.util.ViewHelper
import com.ralderel.App
import com.ralderel.MainActivity
import ui.support.RangeInputFilter
import org.parceler.Parcels
import com.ralderel.webservice.model.response.ApiStatus
import com.ralderel.model.Location
import com.ralderel.model.Style
import com.ralderel.model.Voucher
import com.ralderel.webservice.model.request.GetGuestInfoRequest
import com.ralderel.webservice.model.request.SetVoucherOrTransactionDataRequest
import com.ralderel.webservice.model.response.BaseResponse
import com.ralderel.webservice.model.response.GetGuestInfoResponse
import pl.selvario.mylbpro.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Locale

class VoucherPinDialog : BaseDialogFragment(), View.OnClickListener {

    private lateinit var binding: VoucherPinDialogBinding
    /**
     * A null voucher selects transaction type 2 in submitVoucher and the points titles in
     * onCreateView.
     */
    private var voucher: Voucher? = null
    private var currency: String? = null
    /**
     * Stays null until the user picks a spinner item, and validateInput rejects it while null.
     */
    private var location: Location? = null

    /**
     * Becomes true only on a SUCCESS status, which turns the redeem button into a close button.
     */
    private var redeemed = false
    /**
     * Set only by newInstance and not kept in the arguments, so a fragment rebuilt by the
     * framework has none; onDismiss checks isInitialized before each use.
     */
    private lateinit var listener: VoucherDialogListener
    /**
     * Read only when there is no voucher, in bindVoucherValues, so it must be set before
     * onCreateView runs.
     */
    private var presetValue: Int? = null
    /**
     * Stays false unless setDismissResult is called; a successful submit does not change it.
     */
    private var dismissResult = false

    companion object {
        val TAG: String = VoucherPinDialog::class.java.simpleName

        fun getTagName(): String = TAG
    }

    /**
     * The amount is normalised twice: "12,345" becomes "12.345", which is 12.345f, then "%.2f" in
     * the default locale may give "12,35", so the comma is replaced again to yield 12.35f. Each
     * retry calls this method again without running validateInput.
     */
    private fun submitVoucher() {
        mainActivity.playAnimation()
        KeyboardUtils.hideKeyboard(requireActivity(), binding.etValue)
        App.instance.raldeRelService.setVoucherOrTransactionData(SetVoucherOrTransactionDataRequest(
            // transaction type: 1 when a voucher is redeemed, 2 otherwise
            if (voucher == null) 2 else 1,
            voucher?.id,
            location?.id,
            binding.otpPin.text.toString(),
            String.format("%.2f", binding.etValue.text.toString().replace(',', '.').toFloat()).replace(",", ".").toFloat(),
            AppPreferences.guestId)).enqueue(object : Callback<BaseResponse> {
            // A failed call shows the retry dialog with no message; context?. skips it once the
            // fragment is detached.
            override fun onFailure(call: Call<BaseResponse>, throwable: Throwable) {
                mainActivity.clearCache()
                context?.showRetryDialog(style, null) {
                    mainActivity.playAnimation()
                    submitVoucher()
                }
            }

            override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
                mainActivity.clearCache()
                if (response.isSuccessful && response.body() != null) {
                    when (response.body()!!.statusId) {
                        // This status is reported as a wrong location PIN and offers no retry.
                        ApiStatus.USER_NOT_FOUND.code -> {
                            context?.getString(R.string.api_status_incorrect_location_pin).createMessageDialog(requireContext(), style)
                        }
                        // The PIN panel is swapped for the redeemed panel, and redeemed is set so
                        // the next button click dismisses.
                        ApiStatus.SUCCESS.code -> {
                            binding.clPin.visibility = View.GONE
                            binding.clRedeemed.visibility = View.VISIBLE
                            binding.btRedeem.text = context?.getString(R.string.OK)
                            redeemed = true
                        }
                        else -> {
                            // Any other status looks up its message through ApiStatus and offers a
                            // retry.
                            requireContext().showRetryDialog(style, context?.getString(ApiStatus.getApiStatusByCode(response.body()!!.statusId).message)) {
                                mainActivity.playAnimation()
                                submitVoucher()
                            }
                        }
                    }
                } else {
                    // A failed HTTP response or a null body lands here; the message is null when
                    // there is no body.
                    requireContext().showRetryDialog(style, response.body()?.let { body -> context?.getString(ApiStatus.getApiStatusByCode(body.statusId).message) }) {
                        mainActivity.playAnimation()
                        submitVoucher()
                    }
                }
            }
        })
    }

    private fun bindVoucherValues() {

        binding.tvCurrency.text = currency
        binding.etValue.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // INVISIBLE rather than GONE keeps the currency label's space, so the field does
                // not shift while typing.
                binding.tvCurrency.visibility = if (binding.etValue.text.toString().isNotEmpty()) View.VISIBLE else View.INVISIBLE
            }

            override fun afterTextChanged(editable: Editable?) {
            }
        })
        val valueInput = binding.etValue
        voucher?.let {
            // The remaining value wins when it is positive: value 50 with remaining 20 gives 20,
            // and remaining 0 or null gives 50.
            var value = it.value ?: 0.0

            if ((it.remainingValue ?: 0.0) > 0.0) {
                value = it.remainingValue ?: 0.0
            }

            value.let { valueF ->
                if (it.redemptionType == 1) {
                    valueInput.setText(valueF.toFloat().format)
                    valueInput.isEnabled = false
                    valueInput.filters = arrayOf<InputFilter>(RangeInputFilter(0f, valueF.toFloat()))
                }
            }
        } ?: run {
            // With no voucher, a preset value locks the field; a null preset leaves it free.
            presetValue?.let {
                valueInput.setText(it.toString())
                valueInput.isEnabled = false

            }
        }
    }

    private fun setupLocationSpinner() {
        val locations = mainActivity.syncResponse.activeLoyaltyLocations
        // The names list keeps the order of locations, so the spinner's newIndex maps straight
        // back to the matching Location.
        binding.spinnerLocation.setItems(ArrayList<Location>().apply { addAll(locations) }.map { it.name }.toMutableList())
        binding.spinnerLocation.setOnSpinnerItemSelectedListener<String> { _, _, newIndex, _ ->
            location = locations[newIndex]
        }
    }

    private fun validateInput(): Boolean {
        return when {
            // Checks run in order and the first failure shows its message. The PIN must fill every
            // otpPin cell.
            binding.otpPin.text.toString().length != binding.otpPin.itemCount -> {
                requireContext().getString(R.string.voucher_type_pin).createMessageDialog(context, style)
                return false
            }
            location == null -> {
                requireContext().getString(R.string.select_location_empty_text).createMessageDialog(context, style)
                return false
            }
            // The empty check comes first, so toFloat never sees an empty string; "0" and "0,00"
            // both fail the positive test.
            binding.etValue.text.toString().isEmpty() || !(binding.etValue.text.toString().replace(',', '.').toFloat() > 0.0f) -> {
                requireContext().getString(R.string.voucher_type_value).createMessageDialog(context, style)
                return false
            }
            else -> true
        }
    }

    /**
     * Declared on an instance rather than the companion, so callers need some instance to call it,
     * and it returns a new one. The listener goes on the field directly because the Bundle holds
     * only the voucher, style and currency.
     */
    fun newInstance(voucher: Voucher?, style: Style, currency: String?, listener: VoucherDialogListener): VoucherPinDialog {
        val instance = VoucherPinDialog()
        instance.listener = listener

        val bundle = Bundle()
        bundle.putParcelable("KEY_EXTRA_VOUCHER", Parcels.wrap(voucher))
        bundle.putParcelable("KEY_EXTRA_STYLE", Parcels.wrap(style))
        bundle.putString("KEY_EXTRA_CURRENCY", currency)
        instance.arguments = bundle
        return instance
    }

    fun setDismissResult(dismissResult: Boolean) {
        this.dismissResult = dismissResult
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            binding.ivCancel.id -> {
                dismiss()
            }
            binding.btRedeem.id -> {
                // redeemed is set only in the async callback, so the first click never dismisses;
                // after success, the next click skips submitVoucher and dismisses.
                if (validateInput() && !redeemed) {
                    submitVoucher()
                }
                if (redeemed) {
                    dismiss()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The platform theme is applied first; the one-argument setStyle then takes the unwrapped
        // Style through the base class.
        setStyle(STYLE_NORMAL, R.style.CustomDialogTheme)
        if (arguments != null) {
            setStyle(Parcels.unwrap(requireArguments().getParcelable("KEY_EXTRA_STYLE")))
            voucher =
                Parcels.unwrap(requireArguments().getParcelable("KEY_EXTRA_VOUCHER"))
            // Bundle.getString with a default also returns the default when the stored value is
            // null, so a null currency becomes the default string.
            currency = requireArguments().getString("KEY_EXTRA_CURRENCY", getString(R.string.voucher_default_currency))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        dialog?.window?.attributes?.windowAnimations = R.style.BounceFromCornerDialogAnimation
        // The no-title feature is requested before the binding inflates the content.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        binding = DataBindingUtil.inflate(inflater, R.layout.voucher_pin_dialog, container, false)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // style, voucher and the dialog are bound before the helpers below read binding.style and
        // the voucher.
        binding.style = style
        binding.voucher = voucher
        binding.dialog = this

        setupLocationSpinner()
        bindVoucherValues()

        ViewHelper.styleOtpView(binding.style, binding.otpPin)
        ViewHelper.stylePowerSpinner(binding.style, binding.spinnerLocation)
        FontCache.applyToTextView(binding.style?.header1FontName, binding.style?.header1FontSize, binding.tvInfo)
        FontCache.applyToTextView(binding.style?.header1FontName, binding.style?.header1FontSize, binding.tvTitle)
        FontCache.applyToTextView(binding.style?.paragraphFontName, binding.style?.paragraphFontSize, binding.tvDescription)
        FontCache.applyToTextView(binding.style?.paragraphFontName, binding.style?.paragraphFontSize, binding.tvUserPin)
        FontCache.applyToTextView(binding.style?.paragraphFontName, binding.style?.paragraphFontSize, binding.spinnerLocation)
        FontCache.applyToTextView(binding.style?.paragraphFontName, binding.style?.paragraphFontSize, binding.tvCurrency)
        FontCache.applyToEditText(binding.style?.paragraphFontName, binding.style?.paragraphFontSize, binding.etValue)

        ViewHelper.applyBorder(binding.etValue, binding.style)

        if (binding.voucher != null) {
            binding.tvTitle.setFormattedText(R.string.voucher_redeemed_title)
            binding.tvDescription.setFormattedText(R.string.voucher_redeemed_subtitle)
        } else {
            binding.tvTitle.setFormattedText(R.string.redeem_points_success_title)
            binding.tvDescription.setFormattedText(R.string.redeem_points_success_subtitle)
        }

        binding.btRedeem.setStyle(binding.style)
        binding.ivCancel.setOnClickListener(this)
        binding.btRedeem.setOnClickListener(this)
        binding.btRedeem.label.text = requireContext().getString(R.string.confirm)
        binding.spinnerLocation.hint = requireContext().getString(R.string.select_location_empty_text)
        // The elvis fallback applies the default currency again, replacing the label
        // bindVoucherValues set.
        binding.tvCurrency.text = currency ?: requireContext().getString(R.string.voucher_default_currency)
        binding.tvUserPin.text = requireContext().getString(R.string.voucher_user_pin)
        binding.etValue.hint = requireContext().getString(R.string.voucher_type_value)
        binding.tvTitle.text = requireContext().getString(if (binding.voucher != null) R.string.voucher_redeemed_title else R.string.redeem_points_success_title)
        binding.tvDescription.text = requireContext().getString(if (binding.voucher != null) R.string.voucher_redeemed_subtitle else R.string.redeem_points_success_subtitle)
        // The cancel icon is tinted with the style's dark image and text colour.
        binding.ivCancel.setColorFilter(binding.style?.getColorForLayout(binding.style?.imageTextDarkColor)!!, PorterDuff.Mode.SRC_ATOP)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The guest info request is asynchronous, so onDismissVoucherDialog runs before any points
     * update arrives, and that update may come after the dialog is gone.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        App.instance.erewardMeService.getGuestInfo(GetGuestInfoRequest(
            AppPreferences.guestId,
            iSOLang = Locale.getDefault().language,
            applicationGuid = AppPreferences.applicationGuid
        ).getQueryMap()).enqueue(object : Callback<GetGuestInfoResponse> {
            override fun onFailure(call: Call<GetGuestInfoResponse>, t: Throwable) {
            }

            override fun onResponse(call: Call<GetGuestInfoResponse>, response: Response<GetGuestInfoResponse>) {
                // The points are passed on only when the listener exists and the body, data and
                // guest are all non-null.
                if (this@VoucherPinDialog::listener.isInitialized && response.body() != null && response.body()!!.data != null && response.body()!!.data!!.guest != null) {
                    listener.changeGuestPoints(response.body()!!.data!!.guest!!.currentLevelValue)
                }
            }
        })
        if (::listener.isInitialized) listener.onDismissVoucherDialog(this.dismissResult)
        (context as MainActivity).setBackHandled(false)
    }

    /**
     * Must be called before the view is created, because bindVoucherValues reads the preset only
     * once.
     */
    fun setPresetValue(value: Int?) {
        this.presetValue = value
    }

    interface VoucherDialogListener {
        /**
         * Receives the guest's currentLevelValue from the refresh started in onDismiss.
         */
        fun changeGuestPoints(points: Int)
        /**
         * Receives dismissResult, which is false unless setDismissResult changed it.
         */
        fun onDismissVoucherDialog(fromSubmitSuccess: Boolean)
    }
}
