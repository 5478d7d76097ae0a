/*
 * Shows one voucher in a dialog with a QR code, value, status label, validity dates and HTML
 * notes, drawn in the colors and fonts of a Style. newInstance packs the voucher, Style and
 * currency into the argument bundle, onCreate reads them back, and the listener is kept only in a
 * field. For a deal that can still be generated, onCreateView asks the web service for a concrete
 * voucher first. On success it swaps that voucher into the local database, dismisses this dialog
 * and opens a new one that plays the reward animation; otherwise bindVoucher fills the view at
 * once. On dismissal the listener learns whether the dialog closed normally (true) or was replaced
 * by a generated voucher (false).
 */
package com.ralderel.dialogs

import android.animation.Animator
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import com.ralderel.webservice.model.response.ApiStatus

import com.airbnb.lottie.LottieAnimationView
import com.google.gson.Gson
import com.ralderel.App
import com.ralderel.MainActivity
import com.ralderel.model.Style
import com.ralderel.model.Voucher
import com.ralderel.webservice.model.request.GenerateVoucherItems
import com.ralderel.webservice.model.response.BaseResponseWithData

import app.ui.binding.VoucherQrDialogBinding

import org.parceler.Parcels

import pl.selvario.mylbpro.R

import net.glxn.qrgen.android.QRCode

import retrofit2.Call
import retrofit2.Response

import app.ui2.applyBottomInsetPadding
import app.ui2.createMessageDialog
import app.ui2.createOkDialog
import app.ui2.format
import app.ui2.logAnalyticsEvent
import app.ui2.prefixWithAppName
import app.ui2.setFormattedText

import app.util.DateUtils
import app.util.AppPreferences.getGuestId
import app.util.FontCache.applyToTextView
import app.util.ImageLoader.loadImage
import app.util.ViewHelper

import java.util.Date
import java.util.Locale

/**
 * Acts as its own click listener, so the close icon and the reward animation share one onClick
 * that tells them apart by view id.
 */
class VoucherQRDialog : StyledDialogFragment(), View.OnClickListener {

    /**
     * Unwrapped from the arguments in onCreate; stays null if the fragment has no arguments.
     */
    private var voucher: Voucher? = null
    private var currency: String? = null
    /**
     * Set only by newInstance and not kept in the argument bundle, so a fragment recreated by the
     * system has no listener and onDismiss reports to nobody.
     */
    private var listener: VoucherDialog.VoucherListener? = null
    /**
     * Stays null unless a generated voucher replaces this dialog, when it becomes false; onDismiss
     * turns null into true.
     */
    private var dismissResult: Boolean? = null
    /**
     * Set by showVoucherDialog before the new dialog is added, and read in bindVoucher to decide
     * whether the style's reward animation plays.
     */
    var animateReward = false
    private var openedFromScan = false

    /** Marks a dialog opened from the scanner rather than from a list. */
    fun setOpenedFromScan(openedFromScan: Boolean) {
        this.openedFromScan = openedFromScan
    }
    private lateinit var binding: VoucherQrDialogBinding

    /**
     * Starts in the space-separated form and is switched for good to the 'T' form the first time
     * an expiration start date contains a 'T'; nothing switches it back.
     */
    private var dateFormat = "yyyy-MM-dd HH:mm:ss"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            style = Parcels.unwrap(requireArguments().getParcelable("KEY_EXTRA_STYLE"))
            voucher = Parcels.unwrap(requireArguments().getParcelable("KEY_EXTRA_VOUCHER"))
            // Bundle.getString falls back to the voucher_default_currency string both when the key
            // is missing and when newInstance stored a null currency.
            currency = requireArguments().getString("KEY_EXTRA_CURRENCY", getString(R.string.voucher_default_currency))
        }
        // A null voucher also gets CustomDialogTheme, because null != true; only a voucher flagged
        // isDealAndCanBeGenerated keeps the default theme.
        if (voucher?.isDealAndCanBeGenerated != true) {
            setStyle(STYLE_NORMAL, R.style.CustomDialogTheme)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        dialog?.let {
            it.window?.let {
                // The window features and background are set here, before the binding's root is
                // returned as the content, because requestFeature must run before any content is
                // added.
                it.attributes?.windowAnimations = R.style.BounceFromCornerDialogAnimation // Apply the custom bounce animation here
                it.requestFeature(Window.FEATURE_NO_TITLE)
                it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }

        // The event name is built by string concatenation, so a voucher without a name logs as
        // "voucher_null".
        logAnalyticsEvent("voucher_" + voucher?.name)

        // Set here and reset in onDismiss, so the flag brackets the lifetime of this dialog.
        mainActivity.isBackHandled = true
        binding = VoucherQrDialogBinding.inflate(inflater)

        dialog?.window?.let { window ->
            applyBottomInsetPadding(binding.root, binding.rootLayout, window)
        }

        // Both flags and a voucherConfigId are needed. In that case the view stays unbound while
        // the request runs, and a successful reply replaces this dialog instead of binding it.
        if (voucher?.isDeal == true && voucher?.isDealAndCanBeGenerated == true) {
            voucher?.voucherConfigId?.let {
                voucher?.let { currentVoucher ->
                    generateVoucher(it.toLong(), currentVoucher.id)
                }
            }
        } else {
            bindVoucher(voucher)
        }
        return binding.root
    }

    /**
     * Requests a concrete voucher for the given configuration on behalf of the current guest,
     * sending the application_guid string and the device language; voucherId names the local
     * record that the reply replaces.
     */
    private fun generateVoucher(voucherConfigId: Long, voucherId: Long) {
        mainActivity.playAnimation()
        val call = App.instance.erewardMeService.generateVoucherItems(GenerateVoucherItems(getGuestId(), voucherConfigId, getString(R.string.application_guid), Locale.getDefault().language))

        call.enqueue(object : retrofit2.Callback<BaseResponseWithData<Voucher>> {
            override fun onResponse(call: Call<BaseResponseWithData<Voucher>>, response: Response<BaseResponseWithData<Voucher>>) {
                // clearCache runs first in every outcome, before the response is examined.
                mainActivity.clearCache()
                if (response.isSuccessful) {
                    val voucherResponse = response.body()
                    // A successful response whose body or data is null leaves the dialog as it is.
                    voucherResponse?.data?.let { generatedVoucher ->
                        dismissResult = false
                        dismiss()
                        val databaseHelper = mainActivity.databaseHelper
                        // The old record is deleted by its local id, and the generated voucher,
                        // flagged as a deal, is saved in its place.
                        databaseHelper.deleteVoucherById(voucherId)
                        generatedVoucher.isDeal = true
                        databaseHelper.saveVouchers(arrayListOf(generatedVoucher))
                        mainActivity.databaseHelper
                        showVoucherDialog(generatedVoucher)
                    }
                } else {
                    // Stops here if the fragment is no longer attached, since requireContext below
                    // would throw.
                    if (!isAdded) return
                    val gson = Gson()
                    // The error body is parsed only for statusId, which ApiStatus maps to a
                    // message resource.
                    val statusId = runCatching { gson.fromJson(response.errorBody()?.charStream(), BaseResponseWithData::class.java)?.statusId }.getOrNull()
                    // A missing error body, unparseable JSON or absent statusId all fall back to
                    // the internal server error message.
                    val message = statusId?.let { context?.getString(ApiStatus.getApiStatusByCode(it).message) } ?: context?.getString(R.string.api_status_internal_server_error)
                    // Pressing OK on the error also closes this dialog, which was never bound.
                    message.createOkDialog(requireContext(), style) {
                        dismiss()
                    }
                }
            }

            // Network and conversion failures show only the generic message, and only while a
            // context is still available.
            override fun onFailure(call: Call<BaseResponseWithData<Voucher>>, t: Throwable) {
                mainActivity.clearCache()
                context?.let { ctx ->
                    ctx.getString(R.string.api_status_internal_server_error).createOkDialog(ctx, style) {
                        dismiss()
                    }
                }
            }
        })
    }

    /**
     * Fills the binding from the voucher and the style. With a null style only the binding
     * variables are set; with a null voucher the fonts are applied too, but nothing else.
     */
    private fun bindVoucher(voucher: Voucher?) {
        binding.let { vb ->
            vb.style = style
            vb.setVoucher(voucher)
            vb.setDialog(this)
            vb.style?.let { style ->
                applyToTextView(style.header1FontName, style.header1FontSize, vb.textFourth)
                applyToTextView(style.hugeFontName, style.hugeFontSize, vb.textThird)
                applyToTextView(style.header2FontName, style.header2FontSize, vb.textFirst)

                voucher?.let { voucher ->
                    vb.cardThird.visibility = View.VISIBLE

                    // The QR bitmap is 550 by 550 pixels. Its payload is "#04#", the guest id, "#"
                    // and the voucher code, so guest 12 with code AB encodes "#04#12#AB".
                    val width = 550
                    val height = 550
                    // The header font color draws the code and the background color fills it; a
                    // style lacking either color makes the !! throw a NullPointerException.
                    val qrCode = QRCode.from("#04#${getGuestId()}#${voucher.code}")
                        .withSize(width, height)
                        .withColor(
                            style.getColorForLayout(style.headerFontColor)!!,
                            style.getColorForLayout(style.backgroundColor)!!
                        )
                        .bitmap()

                    // Only statuses 0 and 2 get the QR code, picture, title, value and notes;
                    // other statuses show just the status label, the validity dates and the close
                    // icon.
                    if (voucher.status == 0 || voucher.status == 2) {
                        voucher.voucherItemExpirationDateFrom?.let { expirationDate ->
                            if (expirationDate.contains('T')) {
                                dateFormat = "yyyy-MM-dd'T'HH:mm:ss"
                            }
                            // The code and cardSecond appear only after the start date and, when
                            // an end date exists, before it. The end date is parsed with the
                            // format chosen from the start date. A window not yet open or already
                            // closed shows no code.
                            if ((Date().after(DateUtils.parseDate(expirationDate, dateFormat)) && voucher.voucherItemExpirationDateTo == null)
                                || (Date().after(DateUtils.parseDate(expirationDate, dateFormat)) && voucher.voucherItemExpirationDateTo != null && Date().before(DateUtils.parseDate(voucher.voucherItemExpirationDateTo, dateFormat)))
                            ) {

                                vb.imageThird.setImageBitmap(qrCode)
                                vb.cardSecond.visibility = View.VISIBLE
                            }
                        } ?: run {
                            vb.imageThird.setImageBitmap(qrCode)
                            vb.cardSecond.visibility = View.VISIBLE
                        }

                        voucher.shortenGuid?.let {
                            vb.textFirst.text = it
                        }

                        voucher.pictureGuid?.let {
                            loadImage(requireContext(), it, vb.imageSecond, vb.style)
                        }

                        // SRC_ATOP tints the frame card's background drawable with the style's QR
                        // frame color.
                        vb.cardThird.background.setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(style.getColorForLayout(style.qrCodeFrameColor)!!, BlendModeCompat.SRC_ATOP))

                        voucher.title?.let { title ->
                            if (title.isNotEmpty()) {
                                vb.textFourth.text = title
                                vb.textFourth.visibility = View.VISIBLE
                            }
                        }

                        val valueType = voucher.valueType
                        // remainingValue overrides value when present: value 50 with
                        // remainingValue 20 shows 20, and with neither set 0 is used.
                        var value = voucher.value?.toFloat() ?: 0f
                        voucher.remainingValue?.let { remainingValue ->
                            value = remainingValue.toFloat()
                        }

                        // Type 2 shows a percentage and type 3 an amount followed by the currency;
                        // type 1 and any other type hide the value field.
                        when (valueType) {
                            2, 3 -> {
                                vb.textThird.text = if (valueType == 2) {
                                    String.format(getString(R.string.percentage), value.format)
                                } else {
                                    String.format(getString(R.string.s__s), value.format, currency)
                                }
                                vb.textThird.visibility = View.VISIBLE
                            }
                            1 -> {
                                vb.textThird.visibility = View.GONE
                            }
                            else -> vb.textThird.visibility = View.GONE
                        }

                        vb.textSecond.text = voucher.description

                        voucher.notes?.let { notes ->
                            if (notes.isNotEmpty()) {
                                vb.webView.let { webView ->
                                    vb.divider.visibility = View.VISIBLE
                                    webView.visibility = View.VISIBLE
                                    // Notes are wrapped first with image styling and then with the
                                    // paragraph text color before loading, and the transparent
                                    // background lets the card color show through.
                                    var htmlText = ViewHelper.wrapHtmlWithImageStyle(notes)
                                    htmlText = ViewHelper.wrapHtmlWithTextColor(htmlText, style.paragraphFontColor)
                                    webView.setBackgroundColor(0x00000000)
                                    webView.isVerticalScrollBarEnabled = false
                                    webView.isHorizontalScrollBarEnabled = false
                                    // A null base URL loads the HTML string directly, with no
                                    // origin for relative links.
                                    webView.loadDataWithBaseURL(null, htmlText, "text/html", "utf-8", "")
                                    webView.reload()
                                    webView.isEnabled = false
                                    webView.webViewClient = object : WebViewClient() {
                                        override fun onPageCommitVisible(view: WebView?, url: String?) {
                                            super.onPageCommitVisible(view, url)
                                        }
                                    }
                                }
                            }
                        }

                    }

                        // Display voucher status
                        when (voucher.status) {
                            // Status 0 shows no label; statuses 1, 2 and 3 each set their own text
                            // and a background color from the style.
                            1 -> {
                                vb.textSixth.visibility = View.VISIBLE
                                vb.textSixth.setBackgroundColor(style.getColorForLayout(style.voucherUsedColor)!!)
                                vb.textSixth.text = getString(R.string.voucher_status_used)
                            }

                            2 -> {
                                vb.textSixth.visibility = View.VISIBLE
                                vb.textSixth.setBackgroundColor(style.getColorForLayout(style.voucherPartiallyUsedColor)!!)
                                vb.textSixth.text = getString(R.string.voucher_status_partially_redeemed)
                            }

                            3 -> {
                                vb.textSixth.visibility = View.VISIBLE
                                vb.textSixth.setBackgroundColor(style.getColorForLayout(style.voucherInactiveColor)!!)
                                vb.textSixth.text = getString(R.string.voucher_status_inactive)
                            }
                        }

                    // Voucher validity
                    voucher.voucherItemExpirationDateFrom?.let { startDate ->
                        voucher.voucherItemExpirationDateTo?.let { endDate ->
                            applyToTextView(style.header3FontName, style.header3FontSize, vb.textFifth)
                            // The font is applied and the label made visible before the dates are
                            // compared, so a start date equal to the current time leaves it
                            // visible without text set here.
                            vb.textFifth.visibility = View.VISIBLE
                            val validityFormat = if (startDate.contains('T')) "yyyy-MM-dd'T'HH:mm:ss" else "yyyy-MM-dd HH:mm:ss"

                            // Shown only when both dates exist, parsed with the start date's format
                            // and printed as dd.MM.yy. A start date still ahead shows both dates;
                            // a start date already passed shows only the end date.
                            if (DateUtils.parseDate(startDate, validityFormat).after(Date())) {
                                vb.textFifth.setFormattedText(
                                    R.string.voucher_valid_dates,
                                    DateUtils.reformatDate(startDate, validityFormat, "dd.MM.yy"),
                                    DateUtils.reformatDate(endDate, validityFormat, "dd.MM.yy")
                                )
                            } else if (DateUtils.parseDate(startDate, validityFormat).before(Date())) {
                                vb.textFifth.setFormattedText(
                                    R.string.voucher_valid_to,
                                    DateUtils.reformatDate(endDate, validityFormat, "dd.MM.yy")
                                )
                            }

                            (vb.textFifth.background as GradientDrawable).setColor(style.getColorForLayout(style.activeElementsColor)!!)
                        }
                    }

                    // Plays only when the style names a success animation; the name gets the app
                    // prefix before loading.
                    if (animateReward) {
                        style.receivedRewardSuccessAnimation?.let { animationName ->
                            vb.animation.visibility = View.VISIBLE
                            ViewHelper.loadLottieAnimation(animationName.prefixWithAppName(), vb.animation, requireContext())
                            // Tapping the animation hides it through onClick, and onAnimationEnd
                            // also hides it when it finishes.
                            vb.animation.setOnClickListener(this@VoucherQRDialog)

                            vb.animation.addAnimatorListener(object : Animator.AnimatorListener {
                                override fun onAnimationStart(animation: Animator) {
                                }

                                override fun onAnimationEnd(animation: Animator) {
                                    vb.animation.visibility = View.GONE
                                }

                                override fun onAnimationCancel(animation: Animator) {
                                }

                                override fun onAnimationRepeat(animation: Animator) {
                                }
                            })
                        }
                    }

                    // The close icon dismisses the dialog through onClick and is tinted with the
                    // style's dark image-text color.
                    vb.imageFirst.setOnClickListener(this@VoucherQRDialog)
                    vb.imageFirst.setColorFilter(style.getColorForLayout(style.imageTextDarkColor)!!, PorterDuff.Mode.SRC_ATOP)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        mainActivity.isBackHandled = false
        // Reports true for a normal close and false only when generateVoucher replaced this
        // dialog.
        listener?.onDismissVoucherDialog(dismissResult ?: true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Called on a throwaway instance to build a configured one. The listener goes into the new
     * fragment's field and the rest into its argument bundle, under the keys that onCreate reads.
     */
    fun newInstance(voucher: Voucher, style: Style, currency: String?, voucherDialogListener: VoucherDialog.VoucherListener): VoucherQRDialog {
        val frag = VoucherQRDialog()
        frag.listener = voucherDialogListener
        val args = Bundle()
        args.putParcelable("KEY_EXTRA_VOUCHER", Parcels.wrap(voucher))
        args.putParcelable("KEY_EXTRA_STYLE", Parcels.wrap(style))
        args.putString("KEY_EXTRA_CURRENCY", currency)
        frag.arguments = args
        return frag
    }

    override fun onClick(v: View?) {
        // The close icon and the reward animation are told apart by comparing view ids.
        if (v?.id == binding.imageFirst.id) {
            dismiss()
        } else if (v?.id == binding.animation.id) {
            v?.visibility = View.GONE
        }
    }

    companion object {
        /**
         * Used as the fragment tag when showVoucherDialog adds the replacement dialog.
         */
        val TAG: String = VoucherQRDialog::class.java.simpleName

        fun getTag(): String {
            return TAG
        }
    }

    private fun showVoucherDialog(generatedVoucher: Voucher) {
        // The replacement dialog uses this dialog's currency. Its listener
        // is the activity's rollerFragment.
        val fragment = VoucherQRDialog().newInstance(generatedVoucher, style!!, currency, mainActivity.rollerFragment)
        // Must be set before the transaction so that the new dialog's bindVoucher sees it when its
        // view is created.
        fragment.animateReward = true
        val fm: FragmentManager?
        try {
            val activity = (requireContext() as MainActivity)
            fm = activity.supportFragmentManager
            val ft: FragmentTransaction? = fm.beginTransaction()
            // Added with a tag but no container, so the fragment shows as its own dialog rather
            // than inside a layout.
            ft?.add(fragment, TAG)
            ft?.commit()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
