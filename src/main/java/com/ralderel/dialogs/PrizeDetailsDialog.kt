/*
 * Shows one prize in a full-screen styled dialog and lets the user redeem it. newInstance packs
 * the prize and an optional points balance into the arguments, and onCreate reads them back.
 * onCreateView binds and styles the layout, then picks which inputs are visible from prizeType and
 * from whether the balance covers the prize value. For type 3, each edit of the amount field calls
 * checkPointsToRedeem, whose response fills pointsNeeded, and confirming needs both that and
 * enteredAmount. Confirming either navigates to a WebViewFragment or asks yes/no and calls
 * redeemPoints, which maps the returned statusId to a message, dismisses this dialog and may show
 * an OK dialog that requests a sync.
 */
package com.ralderel.dialogs

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager

import androidx.appcompat.widget.AppCompatEditText
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment

import app.ui.binding.FormScreenBinding
import app.util.AppPreferences
import app.util.DateUtils
import app.util.FontCache
import app.util.ImageLoader
import app.util.TextFormatter
import app.util.ViewHelper
import app.ui2.applyBottomInsetPadding
import app.ui2.createMessageDialog
import app.ui2.createOkDialog
import app.ui2.format
import app.ui2.logAnalyticsEvent
import app.ui2.setFormattedText
import app.ui2.showRetryDialog
import app.viewmodel.WebViewFragment

import com.ralderel.App
import com.ralderel.MainActivity
import ui.support.RangeInputFilter
import com.ralderel.webservice.model.response.ApiStatus
import com.ralderel.model.Prize
import com.ralderel.webservice.model.request.CheckPointsToRedeemRequest
import com.ralderel.webservice.model.request.RedeemPointsRequest
import com.ralderel.webservice.model.response.BaseResponse
import com.ralderel.webservice.model.response.CheckPointsToRedeemResponse

import pl.selvario.mylbpro.R

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ui.widget.ProgressDialog

/**
 * Create this only through newInstance, because onCreate casts the prize argument to a non-null
 * Prize and throws if it is missing.
 */
class PrizeDetailsDialog : StyledDialogFragment() {

    /**
     * Outside code can read this but not set it; onCreate replaces the placeholder Prize() with
     * the one from the arguments.
     */
    var prize: Prize = Prize()
        private set

    /**
     * User's balance as passed to newInstance; while null, onCreateView skips the balance line and
     * the branch that decides whether the prize is affordable.
     */
    private var points: Int? = null

    /**
     * Last amount parsed from secondInput, rounded to two decimals, or 0 when the field is empty
     * or unparsable; redeemPoints sends it for every prize type, so outside type 3 it stays 0.
     */
    private var enteredAmount: Float = 0f

    /**
     * Only checkPointsToRedeem's response sets this above zero, and onConfirmClicked for type 3
     * refuses to confirm while it is 0.
     */
    private var pointsNeeded: Int = 0

    /**
     * Assigned in onCreateView; setupExchangeInputs, the text watcher and the network callbacks
     * all read it, so none of them may run before the view is created.
     */
    lateinit var binding: FormScreenBinding

    companion object {
        private val TAG = PrizeDetailsDialog::class.java.simpleName

        /**
         * Returns the simple class name held in TAG, for callers that need a fixed tag for this
         * dialog.
         */
        fun getTag(): String {
            return TAG
        }

        /**
         * The POINTS key is written only for a non-null balance, so newInstance(prize, null)
         * leaves the key absent and onCreate keeps points null, while newInstance(prize, 0) stores
         * 0.
         */
        fun newInstance(prize: Prize, points: Int?): PrizeDetailsDialog {
            val prizeDetailsDialog = PrizeDetailsDialog()
            val args = Bundle()
            args.putSerializable("KEY_EXTRA_PRIZE", prize)
            points?.let {
                args.putInt("POINTS", it)
            }
            prizeDetailsDialog.arguments = args
            return prizeDetailsDialog
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        prize = arguments?.getSerializable("KEY_EXTRA_PRIZE") as Prize
        // Points is null when no value was stored, since getInt alone returns 0 for a missing
        // key.
        points = arguments?.takeIf { it.containsKey("POINTS") }?.getInt("POINTS")
        // The theme is set here, in onCreate, because DialogFragment applies setStyle only if it
        // is called before the dialog is created.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Window setup comes before inflation; requestFeature must run before the dialog's content
        // is set.
        dialog?.window?.attributes?.windowAnimations = R.style.BounceFromCornerDialogAnimation
        logAnalyticsEvent("reward_" + prize.name)
        // Fills the inherited style property, which every later styling call and dialog in this
        // class reads.
        style = mainActivity.syncResponse.style
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        dialog?.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.prize_details_dialog,
            container,
            false
        )
        dialog?.window?.let { window ->
            applyBottomInsetPadding(binding.root, binding.footerLayout, window)
        }
        // Copying the property into a local val lets Kotlin smart-cast it to non-null inside the
        // if block below, which it cannot do for a mutable inherited property.
        val style = style
        binding.setStyle(style)
        binding.submitButton.setStyle(style)
        // Default label for redeeming; setupExchangeInputs replaces it for type 3 prizes.
        binding.submitButton.label.text = getString(R.string.redeem_button_text)

        binding.nameInput.hint = getString(R.string.prize_details_comment)
        binding.labelText.text = getString(R.string.prize_details_money_to_spend)
        binding.hintText.text = getString(R.string.prize_details_points)

        // All fonts, texts, visibility rules and both click listeners are applied only inside this
        // block, so with a null style the close and submit views get no listeners.
        if (style != null) {
            FontCache.applyToTextView(
                style.header2FontName,
                style.header2FontSize,
                binding.titleText
            )
            FontCache.applyToTextView(
                style.paragraphFontName,
                style.paragraphFontSize,
                binding.totalText
            )
            FontCache.applyToTextView(
                style.hugeFontName,
                style.hugeFontSize,
                binding.priceText
            )

            FontCache.applyToCustomButton(style.paragraphFontName, binding.submitButton)

            FontCache.applyToTextView(
                style.paragraphFontName,
                style.paragraphFontSize,
                binding.subtitleText
            )

            binding.titleText.text = prize.name

            // Type 2 shows the price, and shows the comment input only when the prize allows
            // comments. Type 1 shows just the price, and type 3 builds the exchange inputs. Any
            // other type leaves visibility as inflated.
            when {
                prize.prizeType == 2 -> {
                    if (prize.isUserCanAddComments) {
                        binding.container.visibility = View.VISIBLE
                        binding.divider.visibility = View.VISIBLE
                        FontCache.applyToEditText(
                            style.paragraphFontName,
                            style.paragraphFontSize,
                            binding.nameInput
                        )
                    }
                    binding.priceText.visibility = View.VISIBLE
                }
                prize.prizeType == 1 -> binding.priceText.visibility = View.VISIBLE
                prize.prizeType == 3 -> setupExchangeInputs()
            }

            // A null description leaves the subtitle at its layout text.
            prize.description?.let {
                binding.subtitleText.text = TextFormatter.formatText(it)
            }

            // The price line is filled for every type, even where it was not made visible above.
            binding.priceText.setFormattedText(R.string.points_s, prize.value)

            // The balance background is cast to GradientDrawable, so the layout must give
            // totalText that kind of background.
            points?.let { it ->
                binding.totalText.setFormattedText(R.string.prize_details_points_to_spend, it)
                (binding.totalText.background as GradientDrawable).setColor(
                    style.getColorForLayout(
                        style.activeElementsColor
                    )
                )
                // Example: value 500 with 300 points takes the else branch. The price is dimmed to
                // 0.5 alpha, amountText is formatted with 300 and the shortfall 200, and the
                // comment area and submit button are hidden. With 600 points the price stays
                // opaque and submit is shown.
                if (prize.value <= it) {
                    binding.priceText.setTextColor(Color.parseColor(style.voucherFontColor))
                    binding.priceText.alpha = 1.0f
                    binding.amountText.visibility = View.GONE
                    binding.submitButton.visibility = View.VISIBLE
                } else {
                    binding.priceText.setTextColor(Color.parseColor(style.voucherFontColor))
                    binding.priceText.alpha = 0.5f
                    binding.amountText.setFormattedText(R.string.prize_details_points, it, prize.value - it)
                    binding.amountText.visibility = View.VISIBLE
                    binding.container.visibility = View.GONE
                    binding.divider.visibility = View.GONE
                    binding.submitButton.visibility = View.GONE
                }
            }

            // Loads the prize picture into closeIcon only when a picture guid exists; 520 is
            // passed through to ImageLoader as given.
            if (prize.pictureFileGuid != null) {
                ImageLoader.loadImage(
                    context,
                    prize.pictureFileGuid,
                    binding.closeIcon,
                    520,
                    style
                )
            }

            binding.leftIcon.setColorFilter(style.getColorForLayout(style.secondaryFontColor))

            // Tapping the card closes the dialog, and submit goes through onConfirmClicked, which
            // branches on prizeType again.
            binding.cardView.setOnClickListener { onCloseClicked(it) }
            binding.submitButton.setOnClickListener { onConfirmClicked(it) }

            binding.nameInput.clearFocus()

            binding.rightIcon.setColorFilter(style.getColorForLayout(style.imageTextDarkColor), PorterDuff.Mode.SRC_ATOP)

            // The keyboard is hidden and the always-hidden input mode is applied once more, so the
            // amount and comment fields do not pop the keyboard when the dialog opens.
            val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view?.windowToken, 0)
            dialog?.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)

        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Clears MainActivity's back-handled flag on every dismissal; the cast requires the dialog to
     * be hosted by MainActivity.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        (context as MainActivity).setBackHandled(false)
    }

    /**
     * Stretches the dialog window to match its parent in both dimensions each time the fragment
     * starts.
     */
    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            dialog.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        }
    }

    /**
     * Called only from onCreateView for type 3 prizes, after binding exists. It styles the
     * exchange views, relabels submit, reveals contentLayout, shows the conversion rate, then
     * attaches the amount watcher and the input filter.
     */
    private fun setupExchangeInputs() {
        style?.let { style ->
            FontCache.applyToTextView(
                style.paragraphFontName,
                style.paragraphFontSize,
                binding.hintText
            )
            FontCache.applyToEditText(
                style.header2FontName,
                style.header2FontSize,
                binding.secondInput
            )
            FontCache.applyToTextView(
                style.paragraphFontName,
                style.header2FontSize,
                binding.noteText
            )
            FontCache.applyToTextView(
                style.paragraphFontName,
                style.paragraphFontSize,
                binding.labelText
            )
            FontCache.applyToTextView(
                style.header2FontName,
                style.header2FontSize,
                binding.valueText
            )
            FontCache.applyToTextView(
                style.paragraphFontName,
                style.paragraphFontSize,
                binding.statusText
            )

        }
        // The borders are applied outside the style let block, so they run even when style is
        // null.
        ViewHelper.applyBorder(binding.secondInput, style)
        ViewHelper.applyBorder(binding.valueText, style)

        binding.submitButton.label.text = getString(R.string.prize_details_change)

        binding.contentLayout.visibility = View.VISIBLE

        // Shows the exchange rate from the prize: pointsToBeExchangeForCash points against
        // amountAvailableForPoints, formatted.
        binding.statusText.setFormattedText(
            R.string.prize_details_converter,
            prize.pointsToBeExchangeForCash,
            prize.amountAvailableForPoints.format
        )

        // Every accepted edit reaches afterTextChanged, so typing 12.5 one character at a time
        // sends a separate check request for 1, 12 and 12.5, skipping the state where 12. fails to
        // parse.
        binding.secondInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                try {
                    if (binding.secondInput.text.toString().isNotEmpty()) {
                        // The comma is swapped for a dot so input such as 3,14 parses as 3.14.
                        enteredAmount = binding.secondInput.text.toString().replace(',', '.').toFloat()
                        // Round to two decimals; the locale may format with a comma
                        enteredAmount = String.format("%.2f", enteredAmount).replace(",",".").toFloat()
                        // pointsNeeded is set by this request's response and cleared when the
                        // field holds no valid amount. Confirmation for type 3 depends on it.
                        checkPointsToRedeem(enteredAmount)
                    }
                    else {
                        // An empty field resets the amount, pointsNeeded and the displayed points
                        // value, so confirming type 3 then shows the enter-a-value message.
                        enteredAmount = 0f
                        pointsNeeded = 0
                        binding.valueText.text = ""
                    }
                }
                catch (ex: Exception){
                    // Any parse or format failure clears the amount, sets the prize points line
                    // to 0 and sends no request.
                    enteredAmount = 0f
                    pointsNeeded = 0
                    binding.priceText.setFormattedText(R.string.points_s, 0)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })

        // Bounds 0 and 99999 are passed to RangeInputFilter, which replaces any filters the field
        // had.
        binding.secondInput.filters = arrayOf<InputFilter>(
            RangeInputFilter(0.0f, 99999.0f)
        )
    }

    /**
     * Sends the guest id, amount and prize id as a query map and handles the reply asynchronously
     * through Retrofit's enqueue, whose callbacks come back on the main thread on Android.
     */
    private fun checkPointsToRedeem(value: Float) {
        App.getInstance().raldeRelService.checkPointsToRedeem(
            CheckPointsToRedeemRequest(
                AppPreferences.getGuestId(),
                value,
                prize.id
            ).getQueryMap()
        )
            .enqueue(object : Callback<CheckPointsToRedeemResponse> {
                // Retry shows the progress dialog and re-sends the same amount, not the field's
                // current text.
                override fun onFailure(call: Call<CheckPointsToRedeemResponse>, t: Throwable) {
                    ProgressDialog.dismiss()
                    requireContext().showRetryDialog(style, null) {
                        ProgressDialog.show(requireContext(), style?.getColorForLayout(style?.activeElementsColor), true)
                        checkPointsToRedeem(value)
                    }
                }

                override fun onResponse(
                    call: Call<CheckPointsToRedeemResponse>,
                    response: Response<CheckPointsToRedeemResponse>
                ) {
                    ProgressDialog.dismiss()
                    if (response.isSuccessful){
                        val body = response.body()

                        if (body != null) {
                            val data = body.data
                            if (data != null) {
                                // Only a response carrying data.pointsNeeded changes state, and it
                                // updates both the field and valueText. A body or data that is
                                // null leaves the previous pointsNeeded in place.
                                if (data.pointsNeeded != null) {
                                    pointsNeeded = data.pointsNeeded!!
                                    binding.valueText.text = pointsNeeded.toString()
                                }
                            }
                        }
                    }
                    else {
                        // A non-successful response offers a retry with the same amount, using the
                        // body's status message as the dialog text.
                        requireContext().showRetryDialog(style, response.body()?.statusMessage) {
                            checkPointsToRedeem(value)
                        }
                    }
                }

            })
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    /**
     * Types other than 3 with a productId navigate to a WebViewFragment when an account siteUrl
     * exists and otherwise show an error message. Without a productId, the user is asked to
     * confirm before redeemPoints runs. Type 3 needs a checked amount first.
     */
    private fun onConfirmClicked(view: View) {
        when {
            prize.prizeType != 3 -> {
                if (prize.productId != null) {
                    mainActivity.apply {
                        val configuration = syncResponse.configuration
                        val siteUrl: String? = configuration.account?.siteUrl
                        if (siteUrl != null) {
                            prize.productId?.let { id ->
                                navigateTo(WebViewFragment.newInstance(siteUrl, id.toLong()))
                            }
                            // The qualified this is needed because inside apply the receiver is
                            // mainActivity, whose own dismiss would not close this dialog.
                            this@PrizeDetailsDialog.dismiss()
                        } else {
                            getString(R.string.error_occurred_open_url).createMessageDialog(
                                this@PrizeDetailsDialog.context,
                                this@PrizeDetailsDialog.style
                            )
                        }
                    }
                } else {
                    // The plural form is chosen by prize.value, so a value of 1 and a value of 5
                    // can pick different confirmation sentences. Declining runs the empty lambda
                    // and leaves the dialog open.
                    DialogHelper.createDialog(
                        requireContext(),
                        resources.getQuantityString(
                            R.plurals.prize_details_confirm_prize,
                            prize.value,
                            prize.value,
                            prize.name
                        ),
                        getString(R.string.yes_text),
                        getString(R.string.no_text),
                        style,
                        {
                            redeemPoints()
                        },
                        {}
                    )
                }
            }
            prize.prizeType == 3 -> {
                // Example: an amount of 10 checked at 250 points shows the voucher confirmation
                // with 250 and 10.0. Either value at 0 shows the enter-a-value message.
                if (pointsNeeded > 0 && enteredAmount > 0f) {
                    DialogHelper.createDialog(
                        requireContext(),
                        resources.getQuantityString(
                            R.plurals.prize_details_confirm_voucher,
                            pointsNeeded,
                            pointsNeeded,
                            enteredAmount
                        ),
                        getString(R.string.yes_text),
                        getString(R.string.no_text),
                        style,
                        {
                            redeemPoints()
                        },
                        {}
                    )
                } else {
                    getString(R.string.prize_details_enter_value).createMessageDialog(context, style)
                }
            }
        }
    }

    /**
     * Each call, including every retry from the failure dialog, rebuilds the request, so a retry
     * carries a fresh timestamp and the current comment text.
     */
    private fun redeemPoints() {
        (context as MainActivity).setBackHandled(false)

        // The comment comes from nameInput even when its container is hidden, in which case it is
        // whatever text the field holds.
        val redeemRequest = RedeemPointsRequest(
            AppPreferences.getGuestId(),
            prize.value,
            null,
            null,
            AppPreferences.getLanguage2(),
            prize.id.toLong(),
            binding.nameInput.text.toString(),
            DateUtils.currentUtcTimestamp(),
            enteredAmount,
            AppPreferences.getGuestId())

        // The progress dialog is shown before the call, and both callbacks dismiss it first.
        ProgressDialog.show(requireContext(), style?.getColorForLayout(style?.activeElementsColor), true)
        App.getInstance().raldeRelService.redeemPoints(redeemRequest)
            .enqueue(object : Callback<BaseResponse> {
                override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                    ProgressDialog.dismiss()
                    requireContext().showRetryDialog(style, getString(R.string.connection_error)) {
                        redeemPoints()
                    }
                }

                override fun onResponse(
                    call: Call<BaseResponse>,
                    response: Response<BaseResponse>
                ) {
                    ProgressDialog.dismiss()
                    var message: String
                    var isSuccess: Boolean = false

                    if (response.isSuccessful) {
                        // Only SUCCESS clears the PIN failure record and refreshes the activity
                        // history. Named failure codes map to fixed strings, and any other code
                        // gets its message through ApiStatus.getApiStatusByCode.
                        when (response.body()!!.statusId) {
                            ApiStatus.SUCCESS.code -> {
                                AppPreferences.clearPinFailure()
                                mainActivity.updateActivityHistory2()
                                message = getString(R.string.redeem_points_successful)
                                isSuccess = true
                            }
                            ApiStatus.INTERNAL_SERVER_ERROR.code -> {
                                message = getString(R.string.unexpected_error_occurred)
                                isSuccess = false
                            }
                            ApiStatus.INCORRECT_POINTS_VALUE.code -> {
                                message = getString(R.string.no_points_available)
                                isSuccess = false
                            }
                            ApiStatus.TOO_MANY_REQUEST.code -> {
                                message = getString(R.string.too_many_requests)
                                isSuccess = false
                            }
                            ApiStatus.VOUCHER_NOT_FOUND.code -> {
                                message = getString(ApiStatus.VOUCHER_NOT_FOUND.message)
                                isSuccess = false
                            }
                            ApiStatus.CHECK_NOT_FOUND.code -> {
                                message = getString(R.string.api_status_check_not_found)
                                isSuccess = false
                            }
                            ApiStatus.INCORRECT_LOCATION_PIN.code -> {
                                message = getString(ApiStatus.INCORRECT_LOCATION_PIN.message)
                                isSuccess = false
                            }
                            ApiStatus.INSUFFICIENT_CHECK_VALUE.code -> {
                                message = getString(ApiStatus.INSUFFICIENT_CHECK_VALUE.message)
                                isSuccess = false
                            }
                            ApiStatus.LOCATION_NOT_FOUND.code -> {
                                message = getString(ApiStatus.LOCATION_NOT_FOUND.message)
                                isSuccess = false
                            }
                            else -> {
                                message =
                                    getString(ApiStatus.getApiStatusByCode(response.body()!!.statusId).message)
                                isSuccess = false
                            }
                        }
                    } else {
                        message = getString(R.string.unexpected_error_occurred)
                        isSuccess = false
                    }

                    // This dialog closes before the result is shown, so the OK dialog appears over
                    // the screen beneath it.
                    dismiss()
                    when {
                        // Types 3 and 1 show a failure every time but show a success only when
                        // voucherConfigId is above 0. With null or 0, the method returns with no
                        // message and no sync. Type 2 always shows the message, and other types
                        // end silently. Pressing OK calls requestSync(true).
                        prize.prizeType == 3 || prize.prizeType == 1 -> {
                            if (isSuccess) {
                                if (prize.voucherConfigId == null) return@onResponse
                                if (prize.voucherConfigId!! <= 0) return@onResponse
                                message.createOkDialog(requireContext(), style) {
                                    mainActivity.requestSync(true)
                                }
                            } else {
                                message.createOkDialog(requireContext(), style) {
                                    mainActivity.requestSync(true)
                                }
                            }
                        }
                        prize.prizeType == 2 -> {
                            message.createOkDialog(requireContext(), style) {
                                mainActivity.requestSync(true)
                            }
                        }
                        else -> {
                            return@onResponse
                        }
                    }
                }
            })
    }
}
