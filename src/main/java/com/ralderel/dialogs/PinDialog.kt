/*
 * Asks the user for a PIN in a dialog and passes the entered text to a PinListener. newInstance
 * puts the style, title, info text and skip flag in the arguments and assigns the listener to the
 * new instance. onCreate reads the arguments back. onCreateView chooses one of two layouts from
 * the skip flag, styles the PIN field and the texts, and routes all five buttons to onClick. For
 * each button, onClick decides whether to close the dialog, report the PIN, or keep the dialog
 * open.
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
import com.ralderel.compontent.CustomButton
import com.ralderel.model.Style
import app.ui.binding.PinDialogBinding2
import org.parceler.Parcels
import pl.selvario.mylbpro.R
import app.util.FontCache
import app.util.ViewHelper

internal class PinDialog:androidx.fragment.app.DialogFragment(), View.OnClickListener {

    companion object{
        private val TAG: String = PinDialog::class.java.simpleName

        fun getTag(): String {
            return TAG
        }
    }

    private var style: Style? = null
    private lateinit var binding: PinDialogBinding2
    private lateinit var listener: PinListener
    /**
     * Filled from the arguments in onCreate; when it is empty, onCreateView leaves the subtitle at
     * its inflated visibility.
     */
    private var info: String = ""
    private var title: String = ""
    private var showSkipButton: Boolean = false
    /**
     * Sets the label, the primary look and the current style, and routes the click to onClick.
     * Call it only after onCreate has set style, because each button receives the style value that
     * exists at the time of the call.
     */
    private fun setupButton(button: CustomButton, text: Int, isPrimary: Boolean = true) {
        button.label.text = getString(text)
        button.isPrimary = isPrimary
        button.style = style
        button.setOnClickListener(this)
    }
    /**
     * Returns a new dialog; the listener exists only in memory, so a fragment that the system
     * rebuilds has no listener.
     */
    fun newInstance(
        style: Style?,
        title: String,
        info: String,
        showSkipButton: Boolean,
        listener: PinListener,
    ): PinDialog {
        val pinDialog = PinDialog()
        val args = Bundle()
        args.putBoolean("KEY_EXTRA_SHOW_SKIP_BUTTON", showSkipButton)
        args.putString("KEY_EXTRA_INFO", info)
        args.putString("KEY_EXTRA_TITLE", title)
        args.putParcelable("KEY_EXTRA_STYLE", Parcels.wrap(style))
        pinDialog.arguments = args
        pinDialog.listener = listener
        return pinDialog
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            binding.firstButton.id, binding.secondButton.id -> {
                // dismissed below
            }
            // Confirm buttons. If no listener was set, the click is ignored and the dialog stays
            // open.
            binding.thirdButton.id, binding.fourthButton.id -> {
                if (!this::listener.isInitialized) {
                    return
                }
                // An empty PIN is refused: the field shows an error, its line takes the alerts
                // colour when the style provides one, and the dialog stays open.
                if (binding.otpView.text.toString().isEmpty()) {
                    binding.otpView.apply {
                        error = getString(R.string.voucher_type_pin)
                        style?.getColorForLayout(style?.alertsColor)?.let { setLineColor(it) }
                    }
                    return
                }
                listener.onPinConfirmed(binding.otpView.text.toString())
            }
            // Skip reports whatever text is in the field, including an empty string, because it
            // has no empty check.
            binding.fifthButton.id -> {
                if (!this::listener.isInitialized) {
                    return
                }
                listener.onPinConfirmed(binding.otpView.text.toString())
            }
            else -> return
        }
        // Reached for a cancel click, and for a confirm or skip click that has already called the
        // listener.
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments the defaults remain: empty title and info, no style, and the layout
        // without the skip button.
        if (arguments != null) {
            info = requireArguments().getString("KEY_EXTRA_INFO", "")
            title = requireArguments().getString("KEY_EXTRA_TITLE", "")
            style = Parcels.unwrap(requireArguments().getParcelable("KEY_EXTRA_STYLE"))
            showSkipButton = requireArguments().getBoolean("KEY_EXTRA_SHOW_SKIP_BUTTON", false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // The height is WRAP_CONTENT, so the dialog is sized to its content and centred on the
        // screen.
        dialog?.window?.let { window: Window ->
            window.requestFeature(Window.FEATURE_NO_TITLE)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            window.setBackgroundDrawableResource(R.color.transparent)
            window.setGravity(Gravity.CENTER)
        }

        binding = PinDialogBinding2.inflate(inflater)
        binding.style = style
        binding.setDialog(this)

        // Only the chosen layout is made visible; the other one keeps the visibility it had when
        // inflated.
        with(if (showSkipButton) binding.secondLayout else binding.firstLayout) {
            visibility = View.VISIBLE
        }

        ViewHelper.styleOtpView(binding.style, binding.otpView)

        FontCache.applyToTextView(
            binding.style?.paragraphFontName,
            binding.style?.paragraphFontSize,
            binding.subtitleText
        )
        FontCache.applyToTextView(
            binding.style?.header1FontName,
            binding.style?.header1FontSize,
            binding.titleText
        )
        // A non-empty info string shows the subtitle; an empty one leaves the subtitle as it was
        // inflated.
        if (info.isNotEmpty()) {
            binding.subtitleText.visibility = View.VISIBLE
            binding.subtitleText.text = info
        }
        binding.titleText.text = title

        // The first and second buttons cancel, the third and fourth confirm, and the fifth skips;
        // onClick groups its branches the same way.
        setupButton(binding.thirdButton, R.string.confirm)
        setupButton(binding.firstButton, R.string.cancel, false)
        setupButton(binding.fifthButton, R.string.skip, false)
        setupButton(binding.fourthButton, R.string.confirm)
        setupButton(binding.secondButton, R.string.cancel, false)

        return binding.root
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }
    interface PinListener {
        fun onPinConfirmed(pin: String?)
    }
}
