/*
 * Asks the user to confirm redeeming a voucher, optionally collecting an amount and a table
 * number, and passes them to a `VoucherRedeemListener`. `newInstance` packs the style, the amount
 * limit and two visibility flags into the arguments. `onCreate` unpacks them and `onCreateView`
 * builds the inputs and buttons from them. The button labelled confirm runs `validateAmount`,
 * which chains into `validateTableNumber`, and only on success dismisses and calls `onRedeem`. The
 * other button just dismisses. After recreation, the listener is looked up in the fragment manager
 * by `RedeemVoucherDialog`'s tag.
 */
package com.ralderel.dialogs

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.EditText
import com.ralderel.model.Style
import app.ui.binding.ConfirmRedeemDialogBinding
import pl.selvario.mylbpro.R
import app.util.FontCache
import app.util.ImageLoader
import org.parceler.Parcels

class ConfirmRedeemVoucherDialog: BaseDialogFragment(), View.OnClickListener {
    /**
     * Comes from `newInstance` or from the tag lookup in `onCreate`. If both leave it null, the
     * submit button does nothing at all.
     */
    private var listener: VoucherRedeemListener? = null
    private lateinit var binding: ConfirmRedeemDialogBinding
    /**
     * Upper bound for the amount, inclusive. It stays 0.0 when `newInstance` got null, because
     * `getDouble` returns 0.0 for a missing key; then any positive amount, for example 5.0, fails
     * validation.
     */
    private var maxAmount: Double = 0.0
    /**
     * Both flags are overwritten in `onCreate` from the arguments, where `getBoolean` yields false
     * for a missing key. `newInstance` always writes both.
     */
    private var showTableNumber: Boolean = true
    private var showAmount: Boolean = true
    fun interface VoucherRedeemListener {
        fun onRedeem(amount: Double?, tableNumber: String?)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireArguments().let {
            // `requireArguments` throws for an instance built without arguments, so dialogs are
            // expected to come from `newInstance`. `Parcels.unwrap` turns the wrapped parcelable
            // back into a `Style`.
            style = Parcels.unwrap(it.getParcelable("KEY_EXTRA_STYLE"))
            maxAmount = it.getDouble("KEY_EXTRA_MAX_AMOUNT")
            showTableNumber = it.getBoolean("KEY_EXTRA_SHOW_TABLE_NUMBER")
            showAmount = it.getBoolean("KEY_EXTRA_SHOW_AMOUNT")
        }
        // After recreation the listener is the restored RedeemVoucherDialog that opened this one.
        if (listener == null) listener = parentFragmentManager.findFragmentByTag(RedeemVoucherDialog.getTag()) as? VoucherRedeemListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Window setup runs before the view is inflated, because Android requires `requestFeature`
        // to be called before content is added.
        dialog?.window?.apply {
            requestFeature(Window.FEATURE_NO_TITLE)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // Replaces the transparent `ColorDrawable` set a few lines above with the transparent
            // colour resource.
            setBackgroundDrawableResource(R.color.transparent)
            setGravity(Gravity.CENTER)
        }
        binding = ConfirmRedeemDialogBinding.inflate(inflater)
        binding.setStyle(style)
        applyStyle()
        // The flags only make inputs visible. Nothing here hides an input.
        if(showTableNumber){
           binding.secondInput.visibility = View.VISIBLE
        }
        if(showAmount){
            binding.firstInput.visibility = View.VISIBLE
        }
        binding.titleText.text = getString(R.string.voucher_redeem_confirm_title)
        binding.messageText.text = getString(R.string.voucher_redeem_confirm_description)
        // `cancelButton` carries the confirm label and submits in `onClick`. `confirmButton`
        // carries the cancel label, is styled as non-primary and only dismisses.
        binding.cancelButton.label.text = getString(R.string.confirm)
        binding.cancelButton.setStyle(style)
        binding.cancelButton.setOnClickListener(this)
        binding.confirmButton.label.text = getString(R.string.cancel)
        binding.confirmButton.isPrimary = false
        binding.confirmButton.setStyle(style)
        binding.confirmButton.setOnClickListener(this)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
    /**
     * With a null style, no hints, field colours or fonts are applied.
     */
    private fun applyStyle(){
        style?.let {
            binding.firstInput.setHint(getString(R.string.amount))
            binding.secondInput.setHint(getString(R.string.table_number))
            ImageLoader.applyFieldStyle(
                binding.firstInput,
                it.getColorForLayout(it.bordersAndDividersColor),
                it.getColorForLayout(it.backgroundColor)
            )
            ImageLoader.applyFieldStyle(
                binding.secondInput,
                it.getColorForLayout(it.bordersAndDividersColor),
                it.getColorForLayout(it.backgroundColor)
            )
            FontCache.applyToEditText(it.paragraphFontName, it.paragraphFontSize, binding.firstInput)
            FontCache.applyToEditText(it.paragraphFontName, it.paragraphFontSize, binding.secondInput)
            FontCache.applyToTextView(it.paragraphFontName, it.paragraphFontSize, binding.messageText)
            FontCache.applyToTextView(it.header1FontName, it.header1FontSize, binding.titleText)
        }
    }
    private fun validateAmount(): Boolean {
        if(showAmount) {
            val amountEditText = requireView().findViewById<EditText>(R.id.INPUT_VOUCHER_AMOUNT)
            val amountLength = amountEditText.text.toString().length
            if (amountLength > 0) {
                val voucherAmount: Double? = amountEditText.text.toString().toDoubleOrNull()
                if (voucherAmount != null && voucherAmount > 0 && voucherAmount <= maxAmount) {
                    return validateTableNumber()
                } else {
                    ImageLoader.markFieldInvalid(amountEditText,style)
                    binding.firstInput.error = getString(R.string.voucher_wrong_amount, maxAmount)
                    binding.firstInput.requestFocus()
                }
                return false
            } else {
                ImageLoader.markFieldInvalid(amountEditText,style)
                binding.firstInput.error = getString(R.string.voucher_enter_amount)
                binding.firstInput.requestFocus()
                return false
            }
        }
        return validateTableNumber()
    }
    private fun validateTableNumber(): Boolean {
        if(showTableNumber) {
            val tableNumberEditText: EditText =
                requireView().findViewById<EditText>(R.id.INPUT_VOUCHER_TABLE_NUMBER)
            // Whitespace-only input counts as empty here, while `onClick` passes the untrimmed
            // text on.
            val tableNumberInput = tableNumberEditText.text.toString().trim()
            if (tableNumberInput.isEmpty()) {
                ImageLoader.markFieldInvalid(tableNumberEditText, style)
                binding.secondInput.error = getString(R.string.voucher_enter_table_number)
                binding.secondInput.requestFocus()
                return false
            }
        }
        return true
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            binding.confirmButton.id -> {
               dismiss()
            }
            binding.cancelButton.id -> {
                // Both values stay null when their input is hidden, so the listener gets null for
                // any field that was not asked for.
                var amount: Double? = null
                var tableNumber: String? = null
                // `validateAmount` runs only when a listener exists, so without one no error is
                // shown and the dialog stays open.
                if (listener != null && validateAmount()) {
                    dismiss()
                    if (showAmount) {
                        amount = binding.firstInput.text.toString().toDouble()
                    }
                    if (showTableNumber) {
                        tableNumber = binding.secondInput.text.toString()
                    }
                    listener?.onRedeem(amount, tableNumber)
                }
            }
            else -> {}
        }
    }

    /**
     * This is a member, not in the companion, so it needs an existing instance. It returns a new
     * dialog whose values travel in the arguments, read back in onCreate.
     */
    fun newInstance(
        style: Style,
        maxAmount: Double?,
        showTableNumber: Boolean,
        showAmount: Boolean,
        listener: VoucherRedeemListener
    ): ConfirmRedeemVoucherDialog {
        // The values go into the arguments so that they survive recreation. The listener cannot go
        // there, so it is kept only in a field.
        val dialog = ConfirmRedeemVoucherDialog()
        dialog.arguments = Bundle().apply {
            putParcelable("KEY_EXTRA_STYLE", Parcels.wrap(style))
            // A null `maxAmount` leaves the key out, and `onCreate` then reads 0.0.
            if (maxAmount != null) {
                putDouble("KEY_EXTRA_MAX_AMOUNT", maxAmount)
            }
            putBoolean("KEY_EXTRA_SHOW_TABLE_NUMBER", showTableNumber)
            putBoolean("KEY_EXTRA_SHOW_AMOUNT", showAmount)
        }
        // Lost on recreation; `onCreate` then recovers it by tag.
        dialog.listener = listener
        return dialog
    }

    companion object{
        /**
         * Simple class name, returned by `getTagName` for use as the fragment tag.
         */
        private val TAG = ConfirmRedeemVoucherDialog::class.java.simpleName
        fun getTagName(): String{
            return TAG
        }
    }
}
