/*
 * Shows a full-screen dialog where the guest enters how many points to exchange, and checks that
 * amount against their current balance. onCreateView takes the guest from MainActivity, binds the
 * layout, applies the style's colours and fonts, and opens the soft keyboard after a delay. The
 * convert button calls buttonExchange. A valid amount closes this dialog and passes the amount to
 * a QrCodeDialog when the account flag is on, or otherwise to a VoucherPinDialog preset with that
 * amount. newInstance must supply the style before the dialog is shown, because onCreateView reads
 * it with non-null assertions.
 */
package com.ralderel.dialogs

import android.content.Context
import android.content.DialogInterface
import android.graphics.PorterDuff
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import app.ui.binding.ConvertPointsDialogBinding
import app.ui.mycard.QrCodeDialog
import ui.support.RangeInputFilter
import app.ui2.createMessageDialog
import app.ui2.logAnalyticsEvent
import app.util.FontCache
import com.ralderel.MainActivity
import com.ralderel.model.Guest
import com.ralderel.model.Style
import com.ralderel.webservice.model.response.BaseResponse
import pl.selvario.mylbpro.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PointsExchangeDialog: DialogFragment(),
    QrCodeDialog.GuestPointsListener, VoucherPinDialog.VoucherDialogListener,
    Callback<BaseResponse> {

    private lateinit var binding: ConvertPointsDialogBinding
    private lateinit var guest: Guest
    /**
     * Set only through newInstance, not through the arguments Bundle. Also passed on to the
     * binding, the button and the VoucherPinDialog.
     */
    private var style: Style? = null
    private var listener: PointsExchangeListener? = null
    /**
     * Bound to the main looper, so the delayed keyboard calls run on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    private var title: String? = ""

    // Returns 0 when the input is hidden, empty or not a number
    private fun getPointsValue(): Int = if (binding.pointsInput.isVisible && binding.pointsInput.text.toString().isNotEmpty())
        kotlin.runCatching{ binding.pointsInput.text.toString().toInt() }.getOrDefault(0) else 0

    /**
     * Forwards the points change reported by QrCodeDialog to the listener given in newInstance.
     */
    override fun changeGuestPoints(points: Int) = listener!!.changeGuestPoints(points)
    override fun onDismissVoucherDialog(dismissResult: Boolean) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // An empty string is replaced just below. A missing key leaves title null, because the
            // empty check skips null.
            title = requireArguments().getString("KEY_EXTRA_TITLE")
        }
        if (title != null && title!!.isEmpty()) {
            title = "Claim Cash"
        }
        setStyle(STYLE_NORMAL, android.R.style.Theme_Light_NoTitleBar_Fullscreen)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // This runs before onStart, so it relies on the dialog window already existing when the
        // view is created.
        dialog?.window!!.attributes.windowAnimations = R.style.PrizeQRDialogAnimation

        guest = (requireActivity() as MainActivity).currentProgramData.guest

        binding = ConvertPointsDialogBinding.inflate(inflater)

        logAnalyticsEvent("exchange_points_for_money")

        binding.setStyle(style)
        binding.setGuest(guest)
        binding.setDialog(this)
        binding.convertButton.setStyle(style)
        binding.convertButton.label.text = getString(R.string.points_exchange_button_text)

        binding.pointsInput.hint = getString(R.string.points_exchange_placeholder_text)

        binding.titleText.text = getString(R.string.points_exchange_info_text)

        binding.leftIcon.setColorFilter(style!!.getColorForLayout(style!!.secondaryFontColor), PorterDuff.Mode.SRC_ATOP)

        FontCache.applyToTextView(style!!.calendarFontName, style!!.calendarFontSize, binding.balanceText)

        FontCache.applyToTextView(style!!.header2FontName, style!!.header2FontSize, binding.titleText)

        binding.balanceText.text = getString(R.string.points_s, guest.currentLevelValue.toString())

        // Passes the bounds 1 and 10000000 as strings to RangeInputFilter. The real upper limit is
        // checked later, in buttonExchange, against the guest's balance.
        binding.pointsInput.filters = arrayOf<InputFilter>(RangeInputFilter("1", "10000000"))

        // The 300 ms delay gives the dialog window time to appear, because showKeyboard only acts
        // while the input is on screen.
        handler.postDelayed({showKeyboard()}, 300L)
        binding.cardView.setOnClickListener{buttonExit()}
        binding.convertButton.setOnClickListener{buttonExchange()}

        binding.rightIcon.setColorFilter(style!!.getColorForLayout(style!!.imageTextDarkColor), PorterDuff.Mode.SRC_ATOP)

        return binding.root
    }

    override fun onDestroy() {
        val imm: InputMethodManager = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Hides the keyboard directly on destroy, in addition to the delayed hide posted from
        // onDismiss.
        imm.hideSoftInputFromWindow(binding.pointsInput.windowToken, 0)
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        (requireActivity() as MainActivity).setBackHandled(false)
        handler.postDelayed({hideKeyboard()}, 200L)
        super.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
        // Applied on each start, so together with the fullscreen theme set in onCreate the window
        // fills the screen.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    private fun buttonExit() {
        dismiss()
    }

    private fun showKeyboard() {
        // The delayed call can run after the fragment has detached. In that case the context is
        // null and the call does nothing.
        if (context == null) return
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if(binding.pointsInput.isShown) imm.showSoftInput(binding.pointsInput, 0)
    }

    private fun hideKeyboard() {
        if (context == null) return
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(binding.pointsInput.windowToken, 0)
    }

    override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {

    }

    override fun onFailure(call: Call<BaseResponse>, t: Throwable) {

    }

    private fun buttonExchange() {
        val points = getPointsValue()
        // The amount must be from 1 up to the current balance. For example, with a balance of 500,
        // 600 fails and shows the error dialog. An empty or hidden input gives 0, which also
        // fails.
        val isPointsValueValid = points in 1..guest.currentLevelValue
        if (isPointsValueValid) {
            val account = (requireActivity() as MainActivity).currentProgramData.configuration.account
            val isEnspectMeEnabled = account?.isEnspectMeEnabled == true;
            // This dialog is dismissed before the follow-up dialog is shown, and the follow-up
            // uses the activity's fragment manager.
            dismiss()
            if (isEnspectMeEnabled) {
                // The payload joins the fixed prefix, the guest id and the amount with #. For
                // example, guest id 42 and 100 points give "#03#42#100".
                val qrcodeDialog = QrCodeDialog.newInstance("#03#${guest.id}#${points}", this)
                qrcodeDialog.show((requireContext() as MainActivity).supportFragmentManager, QrCodeDialog.getTag())
            } else {
                val voucherDialog = VoucherPinDialog().newInstance(null, style!!, getString(R.string.voucher_pt), this)
                // The voucher dialog opens with the validated amount already filled in.
                voucherDialog.setPresetValue(points)
                voucherDialog.show((requireContext() as MainActivity).supportFragmentManager, VoucherPinDialog.TAG)
            }

        } else {
            getString(R.string.points_exchange_error_invalid_value).createMessageDialog(context, style)
        }

    }

    interface PointsExchangeListener {
        fun changeGuestPoints(points: Int)
    }

    companion object {
        val TAG = PointsExchangeDialog::class.java.simpleName!!


        fun getTag() = TAG

        /**
         * This is the only place style and listener are assigned. The title is the only value
         * stored in the arguments, and onCreate reads it back.
         */
        fun newInstance(title: String?, listener: PointsExchangeListener?, style: Style?): PointsExchangeDialog {
            val dialog = PointsExchangeDialog()
            val args = Bundle()
            args.putString("KEY_EXTRA_TITLE", title)
            dialog.arguments = args
            dialog.setListenerOf(listener)
            dialog.setStyleOf(style)
            return dialog
        }
    }

    private fun setStyleOf(style: Style?) {
        this.style = style
    }

    private fun setListenerOf(listener: PointsExchangeListener?) {
        this.listener = listener
    }
}
