/*
 * Asks for a PIN in an OTP field styled from a Style object and hands the entered PIN to a
 * RecommendedEmployeeListener. getInstance builds a new dialog with the style and info text in its
 * arguments and sets the listener. onCreate reads the arguments back and, when no listener was
 * set, takes one from the parent. onCreateView styles the window and widgets, and onClick either
 * dismisses on cancel or, on confirm, reports a non-empty PIN or marks the field with the alerts
 * colour.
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
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.ralderel.R
import com.ralderel.databinding.RecommendedEmployeePinDialogBinding
import com.ralderel.model.Style
import com.ralderel.utils.AppUtils
import com.ralderel.utils.DownloadableFontsUtils
import com.mukesh.OtpView
import org.parceler.Parcels

class RecommendedEmployeePinDialog: DialogFragment(),
    View.OnClickListener {

    private lateinit var binding: RecommendedEmployeePinDialogBinding
    private var style: Style? = null

    /**
     * Explanatory text shown in tvInfo; it stays empty when the arguments carry none.
     */
    private var info = ""
    /**
     * Set by getInstance and not kept in the arguments; a recreated instance takes it from the
     * parent fragment or activity when either implements the interface.
     */
    private lateinit var listener: RecommendedEmployeeListener

    companion object {
        val TAG: String = RecommendedEmployeePinDialog::class.java.simpleName

        private const val KEY_EXTRA_STYLE = "KEY_EXTRA_STYLE"
        private const val KEY_EXTRA_INFO = "KEY_EXTRA_INFO"
    }

    /**
     * Called on an existing instance but returns a separate new dialog, leaving the receiver
     * unchanged.
     */
    fun getInstance(style: Style, info: String, listener: RecommendedEmployeeListener): RecommendedEmployeePinDialog {
        val dialog = RecommendedEmployeePinDialog()

        val args = Bundle()
        // The style is wrapped with Parceler so it fits in the Bundle, and onCreate unwraps it.
        args.putParcelable(KEY_EXTRA_STYLE, Parcels.wrap(style))
        args.putString(KEY_EXTRA_INFO, info)
        dialog.arguments = args
        dialog.listener = listener
        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!::listener.isInitialized) {
            (parentFragment as? RecommendedEmployeeListener ?: activity as? RecommendedEmployeeListener)?.let { listener = it }
        }

        if(arguments != null) {
            requireArguments().let {
                info = it.getString(KEY_EXTRA_INFO, "")
                style = Parcels.unwrap<Style>(it.getParcelable(KEY_EXTRA_STYLE))
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Window setup runs before the view is returned, so the no-title feature is requested
        // before the dialog gets its content.
        dialog?.window?.let { window ->
            window.requestFeature(Window.FEATURE_NO_TITLE)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // set width to MATCH_PARENT
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            window.setBackgroundDrawableResource(R.color.transparent)
            window.setGravity(Gravity.CENTER)
        }

        binding = DataBindingUtil.inflate(inflater, R.layout.recommended_employee_pin_dialog, container, false)
        binding.style = style
        // Gives the layout's bindings a reference to this dialog.
        binding.setDialog(this)

        AppUtils.setOtpStyle(binding.style, binding.otpPin)

        DownloadableFontsUtils.setTextViewFont(binding.style?.paragraphFontName, binding.style?.paragraphFontSize, binding.tvInfo)
        DownloadableFontsUtils.setTextViewFont(binding.style?.header1FontName, binding.style?.header1FontSize, binding.tvTitle)

        binding.tvInfo.text = info

        binding.btConfirm.apply {
            setStyle(this@RecommendedEmployeePinDialog.style)
            setOnClickListener(this@RecommendedEmployeePinDialog)
        }
        binding.btCancel.apply {
            // The cancel button is drawn without a background, unlike the confirm button.
            showBackground = false
            setStyle(this@RecommendedEmployeePinDialog.style)
            setOnClickListener(this@RecommendedEmployeePinDialog)
        }

        return binding.root
    }

    override fun onClick(v: View?) {
        val viewId = v?.id
        when (viewId) {
            binding.btCancel.id -> {
                dismiss()
            }
            binding.btConfirm.id -> {
                // The PIN is read from the current view by id rather than through binding.
                if (view!!.findViewById<OtpView>(R.id.otpPin).text.toString().isNotEmpty()) {
                    // The dialog is dismissed before the listener is called; with no listener set,
                    // the PIN is dropped.
                    dismiss()
                    if (::listener.isInitialized) {
                        listener.onPinDialogConfirmed(view!!.findViewById<OtpView>(R.id.otpPin).text.toString())
                    }
                } else {
                    // An empty PIN leaves the dialog open and colours the field's line in the
                    // alerts colour so the user sees it needs input.
                    binding.otpPin.setLineColor(style!!.getColorForLayout(style!!.alertsColor)!!)
                }
            }
        }
    }

    interface RecommendedEmployeeListener {
        fun onPinDialogConfirmed(pin: String)
    }
}
