/*
 * Shows the guest's card screen. onCreate reads the QR payload that newInstance put into the
 * arguments. onCreateView then encodes that payload as a QR code in the style's colors, applies
 * the style's fonts and tints, and fills the points and voucher counts from the MainActivity's
 * stored guest and current program data. The points and vouchers panels get tap handlers only when
 * their counts are positive, and a tap is forwarded to onClickSeeAll on myCardInterface when that
 * interface is a RollerFragment.
 */
package com.ralderel.fragments.rollerFragment.myCardSection

import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.os.bundleOf
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.ralderel.MainActivity
import com.ralderel.R
import com.ralderel.databinding.MyCardDialogBinding
import com.ralderel.fragments.BaseFragment
import com.ralderel.fragments.rollerFragment.RollerFragment
import com.ralderel.model.Prize
import com.ralderel.utils.DownloadableFontsUtils
import com.ralderel.utils.formatText
import java.nio.charset.Charset
import java.util.EnumMap

class MyCardFragment : BaseFragment() {
    /**
     * Assigned in onCreateView, and formatStyleFonts reads it, so that method must only run after
     * inflation.
     */
    private lateinit var binding: MyCardDialogBinding
    /**
     * Set directly on the instance by newInstance rather than passed through the arguments bundle.
     */
    var myCardInterface: MyCardDialog.MyCardInterface? = null

    /**
     * Stays empty when the fragment has no arguments or the key is absent.
     */
    private var qrData = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // onCreate runs before onCreateView, so qrData is ready by the time it is encoded.
        this.arguments?.let {
            this.qrData =
                it.getString(KEY_EXTRA_QR_DATA, "")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = MyCardDialogBinding.inflate(inflater)

        hideProgressDialog()
        // From here on, style and binding.style refer to the same value, and later code reads
        // colors through both.
        binding.style = style

        // The text goes to UTF-8 bytes and back through String(bytes), which decodes with the
        // platform default charset, and that is UTF-8 on Android.
        val charset = Charset.forName(
            Charsets.UTF_8.name()
        )
        val hintMap: MutableMap<EncodeHintType, Any?> =
            EnumMap(EncodeHintType::class.java)
        // Level H is the highest QR error correction level, so the matrix holds more redundancy
        // modules.
        hintMap[EncodeHintType.ERROR_CORRECTION] = ErrorCorrectionLevel.H

// Now with the MultiFormatWriter we can create a BitMatrix, which is another representation of an image (a raster):
        val write = MultiFormatWriter()

// the QR code is encoded at a size of 700*700 pixels
        val bitMatrix =
            write.encode(String(qrData.toByteArray(charset)), BarcodeFormat.QR_CODE, 700, 700, hintMap)
        // These are read back from the matrix rather than assumed to be 700, because the writer
        // can return a larger matrix when the code needs more modules than fit.
        val width = bitMatrix.width
        val height = bitMatrix.height
        // One ARGB int per pixel in row-major order, so pixel (x, y) sits at y * width + x; for
        // example, x = 3, y = 2 at width 700 is index 1403.
        val pixels = IntArray(width * height)
// set modules in the header font color and the rest in the background color
        for (y in 0 until height) {
            val offset = y * width
            for (x in 0 until width) {
                // The !! throws when getColorForLayout yields null, so both the header font color
                // and the background color must resolve.
                pixels[offset + x] = style.getColorForLayout(
                    if (bitMatrix.get(
                            x,
                            y
                        )
                    ) style.headerFontColor else style.backgroundColor
                )!!
            }
        }
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        // The stride equals the width because the rows are packed in the array with no padding.
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height)

        formatStyleFonts()

        binding.ivQrCode.setImageBitmap(bitmap)
        // The scroll container takes the same background color as the light QR modules.
        binding.nsvContainer.setBackgroundColor(binding.style?.getColorForLayout(binding.style?.backgroundColor)!!)

        // The cancel control is hidden, but its icon is still tinted with the style's dark text
        // color.
        binding.viewCancel.visibility = View.GONE
        binding.ivCancel.setColorFilter(binding.style?.getColorForLayout(binding.style?.imageTextDarkColor)!!, PorterDuff.Mode.SRC_ATOP)

        // update points /vouchers values
        val guest = (activity as MainActivity).databaseHelper.readGuest()
        val points = guest.currentLevelValue
        // This is the size of the active voucher list, so an empty list gives 0 and leaves the
        // vouchers panel without a listener.
        val vouchers = (activity as MainActivity).currentProgramData.activeVouchers.size

        binding.tvWelcome.formatText(R.string.my_card_welcome, (activity as MainActivity).currentProgramData.guest.firstName)

        binding.tvPointsValue.setText(points.toString())
        binding.tvVouchersValue.setText(vouchers.toString())

        // vouchers are only clickable when there are active vouchers
        if (vouchers > 0) {
            // The tap does nothing if myCardInterface is null or is not a RollerFragment.
            binding.clVouchers.setOnClickListener {
                (myCardInterface as? RollerFragment)?.onClickSeeAll(13, "")
            }
        }

        // collect the prizes of all prize categories
        val relatedLinkedPrizes = mutableListOf<Prize>()
        // The prize references are copied into a new list when the view is created, so the click
        // passes that list and not later changes to the program's prize list.
        relatedLinkedPrizes.addAll((activity as MainActivity).currentProgramData.prizes)
        // Zero or negative points leave the points panel without a click handler.
        if (points > 0) {
            binding.clPoints.setOnClickListener {
                (myCardInterface as? RollerFragment)?.onClickSeeAll(
                    relatedLinkedPrizes,
                    4,
                    ""
                )
            }
        }

        // update qr box border color here
        binding.clBorder.background.colorFilter = BlendModeColorFilterCompat
            .createBlendModeColorFilterCompat(style.getColorForLayout(style.qrCodeFrameColor)!!, BlendModeCompat.SRC_ATOP)
        return binding.root
    }

    /**
     * Pairs each text view with one font name and size slot of the bound style: header1 for the
     * welcome text, header2 for the QR tip, paragraph for the labels and huge for the two numbers.
     */
    private fun formatStyleFonts() {
        // title
        DownloadableFontsUtils.setTextViewFont(
            binding.style?.header1FontName,
            binding.style?.header1FontSize,
            binding.tvWelcome
        )

        //text
        DownloadableFontsUtils.setTextViewFont(
            binding.style?.header2FontName,
            binding.style?.header2FontSize,
            binding.tvQrTip
        )
        DownloadableFontsUtils.setTextViewFont(
            binding.style?.paragraphFontName,
            binding.style?.paragraphFontSize,
            binding.tvPoints
        )
        DownloadableFontsUtils.setTextViewFont(
            binding.style?.hugeFontName,
            binding.style?.hugeFontSize,
            binding.tvPointsValue
        )
        DownloadableFontsUtils.setTextViewFont(
            binding.style?.paragraphFontName,
            binding.style?.paragraphFontSize,
            binding.tvVouchers
        )
        DownloadableFontsUtils.setTextViewFont(
            binding.style?.hugeFontName,
            binding.style?.hugeFontSize,
            binding.tvVouchersValue
        )
    }

    companion object {
        private const val KEY_EXTRA_QR_DATA = "KEY_EXTRA_QR_DATA"

        /**
         * The title is stored in the same arguments bundle as the QR payload, and the interface is
         * set on the new instance.
         */
        fun newInstance(qrData: String, myCardInterface: MyCardDialog.MyCardInterface, title: String)=
            MyCardFragment().apply {
                arguments = bundleOf(KEY_EXTRA_QR_DATA to qrData, "KEY_EXTRA_FRAGMENT_TITLE" to title)
                this.myCardInterface = myCardInterface
            }
    }

    // abstracts implementation
    override fun getBackgroundGuidFile(): String? = style.backgroundImageGuid

    override fun getBackgroundLayout(): Int = 0
}
