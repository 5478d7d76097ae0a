/*
 * Builds a card section that shows a QR code for the given data. The code is painted in the
 * section style's header and background colours, with the launcher icon drawn over its centre.
 * createSectionView inflates the card layout and has the inherited createView build the section
 * frame in baseView. It then adds the card into that frame's llOverAllSection and renders and
 * attaches the code. It returns baseView, not the card view, and tapping the code calls the
 * supplied onClick.
 */
package app.ui.mycard

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.ralderel.model.Style
import pl.selvario.mylbpro.R
import app.section2.SectionView
import java.nio.charset.Charset

class MyCardSection : SectionView() {

    /**
     * Holds the inflated card layout. It is set at the start of createSectionView and read only
     * there, so nothing may use it before that call.
     */
    private lateinit var viewMyCard: View

    companion object {
        fun create(): MyCardSection {
            return MyCardSection()
        }
    }

    // Draws overlay centred on top of a copy of base
    private fun overlayBitmap(overlay: Bitmap, base: Bitmap): Bitmap {
        // The result always has base's size and config. A larger overlay gets negative offsets
        // and is cropped at the edges. Example: a 700 px code under a 192 px icon gives an offset
        // of (700 - 192) / 2 = 254.
        val alteredBitmap = Bitmap.createBitmap(
                base.width, base.height, base.config!!
        )
        val canvas = Canvas(alteredBitmap)
        val width: Int = canvas.width
        val height: Int = canvas.height
        canvas.drawBitmap(base, Matrix(), null)
        canvas.drawBitmap(
                overlay,
                ((width - overlay.width) / 2).toFloat(),
                ((height - overlay.height) / 2).toFloat(),
                null
        )
        return alteredBitmap
    }

    fun createSectionView(
            context: Context, style: Style, itemName: String, qrData: String, onClick: () -> Unit
    ): View? {
        // Stored in the inherited fields before createView runs, and baseView is read only after
        // createView has run.
        this.context = context
        this.style = style
        val inflater = LayoutInflater.from(context)
        // Inflating with a null parent drops the root's XML layout params. The card is attached to
        // the section frame below by addView instead.
        val view = inflater.inflate(R.layout.my_card_section, null)
        viewMyCard = view

        createView(context, style, itemName)
        val llOverAllSection = baseView.findViewById<LinearLayout>(R.id.llOverAllSection)
        llOverAllSection.addView(viewMyCard)

        val rlMyCard = viewMyCard.findViewById<RelativeLayout>(R.id.rlMyCard)
        rlMyCard?.setBackgroundColor(
                style.getColorForLayout(
                        style.backgroundColor
                )
        )

        var charset = Charset.forName("UTF-8")
        val hintMap = HashMap<EncodeHintType, Any>()
        // Level H lets the code still scan with the launcher icon drawn over its centre later.
        hintMap[EncodeHintType.ERROR_CORRECTION] = ErrorCorrectionLevel.H
        val qrCodeWriter = MultiFormatWriter()
        charset = Charset.forName("UTF-8")
        val bytes = qrData.toByteArray(charset)

        // ZXing returns a matrix of at least the requested 700 × 700, so the bitmap below takes
        // the matrix's real size rather than assuming 700.
        val bitMatrix = qrCodeWriter.encode(
                String(bytes, charset),
                BarcodeFormat.QR_CODE, 700, 700, hintMap
        )

        // Paint the QR modules in the section's header and background colours
        val width = bitMatrix.width
        val height = bitMatrix.height
        val pixels = IntArray(width * height)
        for (y in 0 until height) {
            // Row-major index: with width 700, the module at x = 3, y = 2 lands at 2 * 700 + 3 =
            // 1403, which matches the stride passed to setPixels.
            val offset = y * width
            for (x in 0 until width) {
                pixels[offset + x] = style.getColorForLayout(
                        if (bitMatrix.get(x, y))
                            style.headerFontColor else style.backgroundColor
                )
            }
        }
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height)

        // The icon is decoded at its resource density size and drawn unscaled, centred on the
        // code.
        val logo = BitmapFactory.decodeResource(context.resources, R.mipmap.ic_launcher)
        val viewTv = viewMyCard.findViewById<AppCompatImageView>(R.id.ivQrCode)
        viewTv?.setImageBitmap(overlayBitmap(logo, bitmap))
        val qrImg = viewMyCard.findViewById<AppCompatImageView>(R.id.ivQrCode)
        qrImg?.setOnClickListener {
            onClick()
        }

        // A blank item name hides the title and its divider, while the subtitle is hidden in every
        // case.
        baseView.findViewById<TextView>(R.id.tvSectionTitle).visibility =
            if (itemName.isBlank()) View.GONE else View.VISIBLE
        baseView.findViewById<View>(R.id.sectionDivider).visibility =
            if (itemName.isBlank()) View.GONE else View.VISIBLE
        baseView.findViewById<TextView>(R.id.tvSectionSubtitle).visibility = View.GONE
        return baseView
    }
}
