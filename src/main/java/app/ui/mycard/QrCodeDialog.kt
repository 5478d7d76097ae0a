/*
 * Shows the guest's card as a full-screen dialog with a QR code of the passed data in the
 * program's colours, the guest's points, a voucher count and buttons that open the voucher and
 * prize lists. newInstance puts the data into the fragment arguments and the listener into a
 * field. onCreate reads the data back, onCreateView builds the whole screen from the activity's
 * current program data, and onStart stretches the window. When the dialog is dismissed, it asks
 * the web service for fresh guest info and passes any new points value to the listener.
 */
package app.ui.mycard

import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.ralderel.App
import com.ralderel.MainActivity
import com.ralderel.dialogs.StyledDialogFragment
import com.ralderel.model.Voucher
import com.ralderel.webservice.model.request.GetGuestInfoRequest
import com.ralderel.webservice.model.response.GetGuestInfoResponse
import app.ui.binding.MyCardFragmentBinding
import app.ui2.logAnalyticsEvent
import app.ui2.setFormattedText
import pl.selvario.mylbpro.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.util.AppPreferences
import app.util.FontCache
import java.nio.charset.Charset
import java.util.Locale

class QrCodeDialog : StyledDialogFragment() {

    /**
     * Set in onCreate from the arguments, so it is ready before onCreateView encodes it.
     */
    lateinit var qrData: String

    /**
     * Kept only in this field, not in the arguments, so a dialog recreated by the system has no
     * listener and the points refresh reaches no one.
     */
    var listener: GuestPointsListener? = null

    companion object {
        private val TAG = QrCodeDialog::class.java.simpleName
        fun getTag(): String {
            return TAG
        }

        fun newInstance(qrData: String, listener: GuestPointsListener): QrCodeDialog {
            val args = Bundle()
            args.putString("QR_DATA", qrData)
            val fragment = QrCodeDialog()
            fragment.arguments = args
            fragment.listener = listener
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument becomes the text "null"
        qrData = arguments?.getString("QR_DATA").toString()
        setStyle(STYLE_NORMAL, R.style.CustomDialogTheme)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        dialog?.window?.attributes?.windowAnimations = R.style.BounceFromCornerDialogAnimation
        val style = mainActivity.currentProgramData.style
        // Requested before the view is returned, since Window.requestFeature must come before any
        // content is added.
        dialog?.window!!.requestFeature(Window.FEATURE_NO_TITLE)

        val binding = MyCardFragmentBinding.inflate(inflater)
        logAnalyticsEvent("my_card")
        binding.style = style

        // Uses the same encoding as the card section: UTF-8 bytes, error correction level H and a
        // requested size of 700 × 700.
        var charset = Charset.forName("UTF-8")
        val hintMap = HashMap<EncodeHintType, Any>()
        hintMap[EncodeHintType.ERROR_CORRECTION] = ErrorCorrectionLevel.H
        val qrCodeWriter = MultiFormatWriter()
        charset = Charset.forName("UTF-8")
        val bytes = qrData.toByteArray(charset)

        val bitMatrix = qrCodeWriter.encode(
            String(bytes, charset), BarcodeFormat.QR_CODE, 700, 700, hintMap
        )

        // Paint the QR modules in the program's header and background colours
        val width = bitMatrix.width
        val height = bitMatrix.height
        val pixels = IntArray(width * height)
        for (y in 0 until height) {
            val offset = y * width
            for (x in 0 until width) {
                pixels[offset + x] = style.getColorForLayout(if (bitMatrix.get(x, y)) style.headerFontColor else style.backgroundColor)
            }
        }
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
        // The redirect flag is cleared while the dialog is built. Only the voucher and prize
        // handlers below set it back to true before dismissing.
        mainActivity.setLoginRedirect(false)

        // Each text view gets the style's font for its role: header fonts for the welcome and
        // instruction lines, huge fonts for the two numbers and paragraph fonts for their labels.
        FontCache.applyToTextView(style.header1FontName, style.header1FontSize, binding.seventhTitle)
        FontCache.applyToTextView(style.header2FontName, style.header2FontSize, binding.thirdTitle)
        FontCache.applyToTextView(style.paragraphFontName, style.paragraphFontSize, binding.secondTitle)
        FontCache.applyToTextView(style.hugeFontName, style.hugeFontSize, binding.firstTitle)
        FontCache.applyToTextView(style.paragraphFontName, style.paragraphFontSize, binding.sixthTitle)
        FontCache.applyToTextView(style.hugeFontName, style.hugeFontSize, binding.fifthTitle)
        binding.fourthIcon.setImageBitmap(bitmap)
        binding.scrollView.setBackgroundColor(style.getColorForLayout(style.backgroundColor))
        // Tapping the footer only dismisses, which still triggers the refresh in onDismiss.
        binding.footerCardView.setOnClickListener { view -> dismiss() }
        binding.firstIcon.setColorFilter(
                style.getColorForLayout(style.imageTextDarkColor), PorterDuff.Mode.SRC_ATOP
        )
        val currentPoints = mainActivity.currentProgramData.guest.currentLevelValue
        val vouchers = mainActivity.currentProgramData.activeVouchers
        val activeVouchers = ArrayList<Voucher>()

        // Vouchers that are deals which can still be generated are left out of the count. Example:
        // 5 active vouchers, of which 2 are such deals, show 3.
        vouchers.forEach { voucher ->
            if (!voucher.isDealAndCanBeGenerated) {
                activeVouchers.add(voucher)
            }
        }
        binding.seventhTitle.setFormattedText(
            R.string.my_card_welcome, mainActivity.currentProgramData.guest.firstName
        )
        val currentVouchers = activeVouchers.size
        binding.firstTitle.text = currentPoints.toString()
        binding.fifthTitle.text = currentVouchers.toString()
        binding.thirdTitle.text = getString(R.string.show_qr_code_to_staff)
        binding.secondTitle.text = getString(R.string.my_card_points)
        binding.sixthTitle.text = getString(R.string.my_card_vouchers)
        // Without vouchers or prizes, the matching icon gets no click listener and does nothing.
        // The handlers open the lists through the activity's RollerFragment, which a recreated
        // dialog reaches too.
        if (currentVouchers > 0) {
            binding.fifthIcon.setOnClickListener {
                mainActivity.getRollerFragment().onClickVoucherSeeAll(
                        "", mainActivity.voucherVisualizationType, false, false, null
                )
                mainActivity.setLoginRedirect(true)
                dismiss()
            }
        }
        if (mainActivity.currentProgramData.prizes.size > 0) {
            binding.thirdIcon.setOnClickListener {
                mainActivity.getRollerFragment().onClickSeeAll(mainActivity.currentProgramData.prizes, 4, "")
                mainActivity.setLoginRedirect(true)
                dismiss()
            }
        }
        // Both list icons are tinted whether or not they got a click listener.
        binding.thirdIcon.setColorFilter(
                style.getColorForLayout(style.bordersAndDividersColor), PorterDuff.Mode.SRC_ATOP
        )
        binding.fifthIcon.setColorFilter(
                style.getColorForLayout(style.bordersAndDividersColor), PorterDuff.Mode.SRC_ATOP
        )
        binding.fourthCardView.background.setColorFilter(
                BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                        style.getColorForLayout(style.qrCodeFrameColor),
                        BlendModeCompat.SRC_ATOP
                )
        )

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The request is built from the stored guest id and application GUID plus the device's
        // current language.
        val service = App.getInstance().erewardMeService
        val applicationGuid = AppPreferences.applicationGuid
        val guestId = AppPreferences.guestId
        val language = Locale.getDefault().language
        val request = GetGuestInfoRequest(guestId, language, applicationGuid)

        // The call is asynchronous. setBackHandled and super.onDismiss run at once, and the
        // listener hears of new points only later, if at all.
        service.getGuestInfo(request.getQueryMap())
                .enqueue(object : Callback<GetGuestInfoResponse> {

                    override fun onFailure(call: Call<GetGuestInfoResponse>, t: Throwable) {
                        // Points stay as they are when the refresh fails
                    }

                    override fun onResponse(
                            call: Call<GetGuestInfoResponse>, response: Response<GetGuestInfoResponse>
                    ) {
                        // A null body, as on an HTTP error, or any null along
                        // data.guest.currentLevelValue leaves the listener uncalled.
                        val getGuestInfoResponse = response.body()

                        getGuestInfoResponse?.data?.guest?.currentLevelValue?.also {
                            listener?.changeGuestPoints(it)
                        }
                    }

                })
        (context as MainActivity).setBackHandled(false)
        super.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            // Runs after super.onStart has shown the dialog, so the full-screen size replaces
            // whatever size the theme gave the window.
            dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    /**
     * Receives the refreshed currentLevelValue from onDismiss and is not called when the refresh
     * fails.
     */
    interface GuestPointsListener {

        fun changeGuestPoints(guestPoints: Int)
    }
}
