/*
 * Shows the details of a scanned voucher in a full-screen styled dialog and redeems it through the
 * web service. newInstance packs style, guest, voucher details and code into the arguments,
 * onCreate reads them back, and onCreateView inflates the binding and calls initView, which fills
 * the labels and then updateStyles. The button either calls redeemVoucher at once or first opens
 * ConfirmRedeemVoucherDialog, whose onRedeem comes back into redeemVoucher. A MULTIPLE_ORDERS
 * error opens OpenedOrdersDialog, whose onOrderSelected retries with the chosen transaction id.
 * Every dismissal is reported to the Listener, so the lateinit fields must be set before the view
 * is built.
 */
package com.ralderel.dialogs

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.widget.AppCompatImageView
import com.ralderel.MainActivity
import com.ralderel.webservice.model.response.ApiStatus
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ralderel.App
import com.ralderel.compontent.CustomButton
import com.ralderel.model.Style
import com.ralderel.webservice.model.request.RedeemVoucherCouponRequest
import com.ralderel.webservice.model.response.BaseResponseWithData
import com.ralderel.webservice.model.response.CheckVoucherCouponResponse
import com.ralderel.webservice.model.response.GuestDetails
import com.ralderel.webservice.model.response.RedeemVoucherCouponResponse
import app.ui.binding.RedeemVoucherDialogBinding
import app.ui2.createMessageDialog
import app.ui2.createOkDialog
import app.ui2.format
import app.ui2.logAnalyticsEvent
import app.ui2.setFormattedText
import org.parceler.Parcels
import pl.selvario.mylbpro.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.util.AppPreferences
import app.util.DateUtils
import app.util.FontCache
import app.util.GuestVoucherHelper
import app.util.ImageLoader
import app.util.LanguageIndexProvider
import app.util.TextFormatter
import java.util.Date

/**
 * Implements both child-dialog callbacks itself, so the confirmation and order-picker dialogs hand
 * their results back to this same instance, which then calls redeemVoucher.
 */
class RedeemVoucherDialog : StyledDialogFragment(), View.OnClickListener, ConfirmRedeemVoucherDialog.VoucherRedeemListener,OpenedOrdersDialog.OrderSelectionListener {

    /**
     * Valid only from onCreateView onward; initView, updateStyles and onClick all read it.
     */
    private lateinit var binding: RedeemVoucherDialogBinding
    /**
     * Read from the arguments in onCreate and never changed afterwards; initView, updateStyles and
     * onClick all branch on its fields.
     */
    private lateinit var voucherDetails: CheckVoucherCouponResponse
    /**
     * Set either by newInstance or by the fallback in onCreate; onDismiss calls it
     * unconditionally, so it must be initialised before the dialog can close.
     */
    private lateinit var listener: Listener
    private lateinit var voucherCode: String
    /**
     * Nullable; when it is null, the header is left unbound.
     */
    private var guestDetails: GuestDetails? = null

    /**
     * Runs once from onCreateView. The guest header is bound only when both the binding style and
     * guestDetails are non-null.
     */
    private fun initView() {
        binding.style?.let { style ->
            guestDetails?.let { details ->

                GuestVoucherHelper.bindGuestDetails(
                    style,
                    mainActivity.sessionData.guest.pointsType,
                    details,
                    binding.header,
                    requireContext()
                )
            }
        }

        ImageLoader.loadImage(requireContext(), voucherDetails.pictureGuid, binding.imageTwo, binding.style)

        // Only the translation whose languageId equals the current language index is used; with no
        // match, the subtitle and title text are left untouched.
        voucherDetails.configTranslationList?.firstOrNull { it.languageId == LanguageIndexProvider.INSTANCE.getLanguageIndex() }
            ?.let { configTranslation ->
                binding.subtitleText.text = configTranslation.title
                // A non-empty HTML content wins over the plain description; an empty HTML string
                // counts as missing, so the description is shown instead, and with neither the
                // title is not changed.
                configTranslation.htmlContent?.takeIf { it.isNotEmpty() }?.let { htmlContent ->

                    binding.titleText.text = TextFormatter.formatText(htmlContent)
                    binding.titleText.visibility = View.VISIBLE
                } ?: run {
                    configTranslation.description?.let { description ->
                        binding.titleText.text = description
                        binding.titleText.visibility = View.VISIBLE
                    }


                }
            }


        // The usage line appears only when both the usage count and the limit are present; for
        // example, count 1 and limit 3 fill the voucher_used string with 1 and 3.
        voucherDetails.voucherUsageCount?.toInt()?.let { used ->
            voucherDetails.redemptionLimitValue?.toInt()?.let { limit ->
                binding.firstLabel.visibility = View.VISIBLE
                binding.firstLabel.setFormattedText(
                    R.string.voucher_used,
                    used,
                    limit
                )
            }
        }



        // Both dates must be present. If the start date lies after the current time, the full
        // range is shown; if it lies before, only the end date is shown. Both use the dd.MM.yy
        // form.
        voucherDetails.voucherItemExpirationDateFrom?.let { from ->
            voucherDetails.voucherItemExpirationDateTo?.let { to ->
                binding.secondLabel.visibility = View.VISIBLE


                if (DateUtils.parseDate(from, "yyyy-MM-dd'T'HH:mm:ss").after(Date())) {
                    binding.secondLabel.setFormattedText(
                        R.string.voucher_valid_dates,
                        DateUtils.reformatDate(from, "yyyy-MM-dd'T'HH:mm:ss", "dd.MM.yy"), DateUtils.reformatDate(to, "yyyy-MM-dd'T'HH:mm:ss", "dd.MM.yy")
                    )
                } else if (DateUtils.parseDate(from, "yyyy-MM-dd'T'HH:mm:ss").before(Date())) {
                    binding.secondLabel.setFormattedText(
                        R.string.voucher_valid_to,
                        DateUtils.reformatDate(to, "yyyy-MM-dd'T'HH:mm:ss", "dd.MM.yy")
                    )
                }
            }
        }



        val promotionType = voucherDetails.promotionType

        // A missing value becomes 0. When remainingValue exists, it replaces the value for
        // display: a value of 50 with 20 remaining shows 20.
        val value = voucherDetails.value?.toFloat() ?: 0f
        var valueForDialog: Float = value
        voucherDetails.remainingValue?.let {
            valueForDialog = it.toFloat()
        }


        // Only promotion types 2 and 3 show the value label; every other type hides it.
        when (promotionType) {
            2 -> { //procent
                binding.thirdLabel.text = String.format(getString(R.string.percentage), valueForDialog.format)
                binding.thirdLabel.visibility = View.VISIBLE
            }

            3 -> {  // amount in the default currency
                binding.thirdLabel.text = String.format(
                    getString(R.string.s__s),
                    valueForDialog.format,
                    getString(R.string.default_currency)
                )
                binding.thirdLabel.visibility = View.VISIBLE
            }

            else -> {
                binding.thirdLabel.visibility = View.GONE
            }
        }


        binding.imageOne.setOnClickListener(this)
        binding.button.setOnClickListener(this)

        // Must run after the labels are filled, because it overrides the fonts, colours and
        // visibility they were given.
        updateStyles()
    }

    /**
     * Every parameter defaults to null, so a plain call sends only the code and the account,
     * location, guest and user ids. The loader shown here is hidden in both callbacks.
     */
    private fun redeemVoucher(
        transactionId: Int? = null,
        actualValueToDeduct: Double? = null,
        voucherItemId: String? = null
    ) {
        mainActivity.showLoader()

        // A null amount stays null, so the request carries no valueToRedeem.
        val value: Float? = try {
            actualValueToDeduct?.toFloat()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

        App.getInstance().erewardMeService.redeemVoucherCoupon(
            RedeemVoucherCouponRequest(
                valueToRedeem = value,
                voucherCode = voucherCode,
                accountId = getString(R.string.account_id).toLong(),
                locationId = AppPreferences.getCheckedInLocationId(),
                guestId = AppPreferences.getGuestId(),
                userId = mainActivity.sessionData.guest.userId,
                voucherItemId = voucherItemId,
                orderId = transactionId
            )
        ).enqueue(object : Callback<BaseResponseWithData<RedeemVoucherCouponResponse>> {
            override fun onResponse(
                call: Call<BaseResponseWithData<RedeemVoucherCouponResponse>>,
                response: Response<BaseResponseWithData<RedeemVoucherCouponResponse>>
            ) {
                // If the fragment was detached while the request ran, only the loader is hidden,
                // because requireContext would throw.
                if (!isAdded) {
                    mainActivity.hideLoader()
                    return
                }
                if (response.isSuccessful) {
                    // On success, confirming the OK dialog dismisses this dialog, which triggers
                    // onDismiss and the listener.
                    getString(R.string.voucher_redeemed_subtitle).createOkDialog(requireContext(), style) {
                        dismiss()
                    }
                } else {
                    // The error body is read once as a string and then parsed with the same
                    // generic type as a successful response, so statusId and data come from the
                    // error payload.
                    val errorJson = response.errorBody()?.string()
                    if (!errorJson.isNullOrEmpty()) {
                        try {
                            val type = object : TypeToken<BaseResponseWithData<RedeemVoucherCouponResponse>>() {}.type
                            val parsed = Gson().fromJson<BaseResponseWithData<RedeemVoucherCouponResponse>>(errorJson, type)

                            val statusId = parsed?.statusId
                            // A missing status, or any status other than MULTIPLE_ORDERS, shows
                            // the generic server-error message.
                            if (statusId == null || statusId != ApiStatus.MULTIPLE_ORDERS.code) {
                                context?.getString(R.string.api_status_internal_server_error).createMessageDialog(
                                    requireContext(), style
                                )
                            } else {
                                // Several open orders: let the user pick the one to redeem the voucher on
                                val openOrders = parsed?.data?.openOrders
                                // With an open-orders list, the user picks one order; the choice
                                // returns through onOrderSelected with the same voucherItemId and
                                // amount passed along here.
                                if (openOrders != null) {
                                    OpenedOrdersDialog().newInstance(style!!, openOrders, voucherItemId, actualValueToDeduct, this@RedeemVoucherDialog)
                                        .show(mainActivity.supportFragmentManager, AddPointsDialog2.logTag)
                                } else {
                                    // MULTIPLE_ORDERS without an orders list shows the message
                                    // that ApiStatus maps to that code.
                                    context?.getString(ApiStatus.getApiStatusByCode(statusId).message).createMessageDialog(
                                        requireContext(), style
                                    )
                                }
                            }
                        } catch (e: Exception) {
                            context?.getString(R.string.api_status_internal_server_error).createMessageDialog(
                                requireContext(), style
                            )
                        }
                    } else {
                        context?.getString(R.string.api_status_internal_server_error).createMessageDialog(
                            requireContext(), style
                        )
                    }
                }
                // Reached on every branch where the fragment is still added, so the loader is
                // hidden after whichever dialog was opened.
                mainActivity.hideLoader()
            }

            // On a network failure, the loader is hidden even when the fragment is detached, but
            // the message is shown only while it is attached.
            override fun onFailure(call: Call<BaseResponseWithData<RedeemVoucherCouponResponse>>, t: Throwable) {
                mainActivity.hideLoader()
                if (!isAdded) return
                getString(R.string.api_status_internal_server_error).createMessageDialog(requireContext(), style)
            }
        })
    }

    /**
     * Applies fonts, borders and the status-dependent badge and button, all taken from the current
     * binding style; without a style, nothing is changed.
     */
    private fun updateStyles() {


        binding.style = binding.style
        if (binding.style != null) {
            binding.style!!.let { style ->
                FontCache.applyToTextView(style.header1FontName, style.header1FontSize, binding.subtitleText)
                FontCache.applyToTextView(style.paragraphFontName, style.paragraphFontSize, binding.fourthLabel)
                FontCache.applyToTextView(style.paragraphFontName, style.paragraphFontSize, binding.firstLabel)
                FontCache.applyToTextView(style.paragraphFontName, style.paragraphFontSize, binding.titleText)
                FontCache.applyToTextView(style.paragraphFontName, style.paragraphFontSize, binding.secondLabel)
                FontCache.applyToTextView(style.header3FontName, style.header3FontSize, binding.thirdLabel)



                binding.button.style = style


                // The border is drawn in the divider colour, with the same colour at alpha 70 as
                // the second colour.
                ImageLoader.applyBorders(
                    binding.rootLayout,
                    style.getColorForLayout(style.bordersAndDividersColor), style.getColorForLayout(
                        ImageLoader.withAlpha(70, style.bordersAndDividersColor)
                    )
                )


                // Sets the default colour first, so that the used status below can override it.
                binding.fourthLabel.setTextColor(style.getColorForLayout(style.paragraphFontColor))

                // Statuses 0 and 2 show the badge image and the button. Statuses 1 and 3 hide the
                // image and return early, leaving the button as the layout set it. Any other value
                // changes nothing.
                when (voucherDetails.voucherItemStatus) {
                    0 -> {
                        binding.fourthLabel.text = getString(R.string.voucher_status_active)
                        binding.imageThree.visibility = View.VISIBLE
                        binding.button.visibility = View.VISIBLE
                    }

                    1 -> {
                        binding.fourthLabel.text = getString(R.string.voucher_status_used)
                        binding.fourthLabel.setTextColor(style.getColorForLayout(style.voucherUsedColor))
                        binding.imageThree.visibility = View.GONE
                        return
                    }

                    2 -> {
                        binding.fourthLabel.text = getString(R.string.voucher_status_partially_redeemed)
                        binding.imageThree.visibility = View.VISIBLE
                        binding.button.visibility = View.VISIBLE
                    }

                    3 -> {
                        binding.fourthLabel.text = getString(R.string.voucher_status_inactive)
                        binding.imageThree.visibility = View.GONE
                        return
                    }
                }


            }
        }

    }

    /**
     * Handles only the redeem button and the close image; clicks from other views are ignored.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            binding.button.id -> {
                val pointsBalanceOnly: Boolean
                val canBePartiallyRedeemed: Boolean
                val remainingValue: Double?

                if (AppPreferences.getPosIntegration() == 1) {
                    pointsBalanceOnly = true
                    canBePartiallyRedeemed = voucherDetails.promotionType == 3 && voucherDetails.canBePartiallyRedeemed == true
                    remainingValue = voucherDetails.remainingValue
                } else {
                    // Without that setting, types 1 and 2 redeem at once. Type 3 redeems at once
                    // unless partial redemption is allowed, in which case it falls through to the
                    // confirmation. Other types do nothing.
                    when (voucherDetails.promotionType) {
                        2 -> { redeemVoucher(); return }
                        1 -> { redeemVoucher(); return }
                        3 -> {
                            pointsBalanceOnly = false
                            canBePartiallyRedeemed = voucherDetails.canBePartiallyRedeemed == true
                            remainingValue = voucherDetails.remainingValue
                            if (!canBePartiallyRedeemed) { redeemVoucher(); return }
                        }
                        else -> return
                    }
                }

                // Passes the remaining value and both flags; the chosen amount comes back through
                // onRedeem.
                ConfirmRedeemVoucherDialog().newInstance(
                    style!!,
                    remainingValue,
                    pointsBalanceOnly,
                    canBePartiallyRedeemed,
                    this
                ).show(mainActivity.supportFragmentManager, ConfirmRedeemVoucherDialog.getTagName())
            }

            // The close image only dismisses the dialog, which still notifies the listener through
            // onDismiss.
            binding.imageOne.id -> {
                dismiss()
            }
        }
    }



    /**
     * Restores all state from the arguments, so a dialog recreated by the system has the same
     * voucher, code and style as one built through newInstance.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireArguments().let {
            setStyle(Parcels.unwrap<Style>(it.getParcelable("KEY_EXTRA_STYLE")))
            guestDetails = it.getSerializable("KEY_EXTRA_GUEST") as GuestDetails?
            voucherDetails = it.getSerializable("KEY_EXTRA_VOUCHER_DETAILS") as CheckVoucherCouponResponse
            // The code is asserted non-null; newInstance always stores one.
            voucherCode = it.getString("KEY_EXTRA_VOUCHER_CODE")!!
        }
        // After recreation the listener is the restored screen the dialog was opened over (ScanFragment).
        if (!::listener.isInitialized) listener = (activity as? MainActivity)?.topFragment() as Listener
        // Applied after the Style overload, so that the dialog theme is in place before the view
        // is created.
        setStyle(STYLE_NORMAL, R.style.CustomDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding style is set before initView because initView and updateStyles read
        // binding.style, not the fragment field.
        binding = RedeemVoucherDialogBinding.inflate(inflater)
        binding.style = style
        mainActivity.setFullScreenMode(true)

        // Removes the title bar, makes the window background transparent so the layout's own
        // borders show, and sets the open animation.
        dialog?.let { current ->
            current.window?.let { window ->
                window.attributes?.apply {
                    windowAnimations = R.style.BounceFromCornerDialogAnimation
                }
                window.requestFeature(Window.FEATURE_NO_TITLE)
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }

        // The event name joins the voucher's name and item id.
        logAnalyticsEvent("redeem_voucher_${voucherDetails.name}_${voucherDetails.voucherItemId}")
        initView()


        return binding.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Reports every dismissal, whether it comes from the close image, the success dialog or the
     * system.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener.onDialogDismissed()
    }

    /**
     * Callback from ConfirmRedeemVoucherDialog. It carries no transaction id, so the request is
     * sent without an order id.
     */
    override fun onRedeem(amount: Double?, tableNumber: String?) {
        redeemVoucher(actualValueToDeduct = amount, voucherItemId = tableNumber)
    }

    companion object {
        /**
         * The class's simple name, also returned by getTag.
         */
        val TAG: String = RedeemVoucherDialog::class.java.simpleName

        fun getTag(): String {
            return TAG
        }


        /**
         * Style, guest, voucher details and code travel in the arguments, read back in onCreate;
         * the listener is set here and, after recreation, is the restored screen it was opened over.
         */
        fun newInstance(
            style: Style,
            guestDetails: GuestDetails?,
            voucherDetails: CheckVoucherCouponResponse,
            voucherCode: String,
            listener: Listener
        ): RedeemVoucherDialog {
            // The listener is set directly on the instance because it cannot travel in the
            // arguments; everything else goes through the bundle.
            val dialog = RedeemVoucherDialog()
            dialog.arguments = Bundle().apply {
                putSerializable("KEY_EXTRA_VOUCHER_DETAILS", voucherDetails)
                putParcelable("KEY_EXTRA_STYLE", Parcels.wrap(style))
                putString("KEY_EXTRA_VOUCHER_CODE", voucherCode)
                putSerializable("KEY_EXTRA_GUEST", guestDetails)
            }
            dialog.listener = listener
            return dialog
        }
    }


    /**
     * Implemented by the screen that opens this dialog, which is told when the dialog closes.
     */
    interface Listener {
        fun onDialogDismissed()
    }

    /**
     * Callback from OpenedOrdersDialog. It repeats the redemption with the selected order's
     * transaction id, which the first attempt lacked.
     */
    override fun onOrderSelected(transactionId: Int,voucherItemId: String?,actualValueToDeduct: Double?) {
        redeemVoucher(transactionId, actualValueToDeduct, voucherItemId)
    }

}
