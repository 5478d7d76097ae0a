/*
 * Builds the "my card" section for the roller. It prepares the base section view, adds the
 * inflated card layout into its container, and shows the QR payload as a QR bitmap in the style's
 * colors with the launcher icon drawn over the centre. A tap on the QR image calls the onClick
 * lambda. The title and divider are hidden when the item name is blank, and the "see all" label is
 * always hidden.
 */
package com.ralderel.fragments.rollerFragment.myCardSection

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
import com.ralderel.R
import com.ralderel.fragments.rollerFragment.BaseSection
import com.ralderel.model.Style
import java.nio.charset.Charset
import java.util.HashMap

class MyCardSection : BaseSection() {
    companion object Factory {
        fun create(): MyCardSection = MyCardSection()
    }

    private lateinit var viewMyCard: View

    fun prepareBaseMyCardView(
        context: Context,
        style: Style,
        itemName: String,
        qrData: String,
        onClick: () -> Unit
    ): View {

        // Stored on the section before the base view is prepared and used.
        this.context = context
        this.style = style

        val inflater = LayoutInflater.from(context)
        // Inflated with no parent, so it only joins the hierarchy through the addView call below,
        // and the root layout params from the XML are not applied.
        viewMyCard = inflater.inflate(R.layout.my_card_section, null)

        // attach our base section layout to the view
        prepareBaseView(context, style, itemName)

        // search for the layout to add our product section into
        val layout = baseView.findViewById<LinearLayout>(R.id.llContainer)
        layout.addView(viewMyCard)

        viewMyCard.findViewById<RelativeLayout>(R.id.rlContainer)?.setBackgroundColor(
            style.getColorForLayout(style.backgroundColor)!!
        )

        val charset = Charset.forName(Charsets.UTF_8.name())

        val hintMap: MutableMap<EncodeHintType, Any> = HashMap()
        // Level H lets a QR code still read with about 30% of it damaged, which leaves room for
        // the logo that covers the middle.
        hintMap[EncodeHintType.ERROR_CORRECTION] = ErrorCorrectionLevel.H

        val write = MultiFormatWriter()

        val bitMatrix =
            write.encode(String(qrData.toByteArray(charset)), BarcodeFormat.QR_CODE, 700, 700, hintMap)
        val width = bitMatrix.width
        val height = bitMatrix.height
        // The pixels use the same row-major layout as the matrix, with dark modules in the header
        // font color and the others in the background color.
        val pixels = IntArray(width * height)
        for (y in 0 until height) {
            val offset = y * width
            for (x in 0 until width) {
                pixels[offset + x] = style.getColorForLayout(
                    if (bitMatrix.get(x, y)) style.headerFontColor else style.backgroundColor
                )!!
            }
        }
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height)

        // the launcher icon is drawn in the centre of the QR code
        val iseeClientLogo: Bitmap =
            BitmapFactory.decodeResource(context.resources, R.mipmap.ic_launcher)
        // The safe calls skip the image and the click handler silently if ivQrCode is missing from
        // the layout.
        viewMyCard.findViewById<AppCompatImageView>(R.id.ivQrCode)
            ?.setImageBitmap(mergeBitmaps(iseeClientLogo, bitmap))

        viewMyCard.findViewById<AppCompatImageView>(R.id.ivQrCode)
            ?.setOnClickListener { onClick() }

        // hide title from layout when there is no item name
        baseView.findViewById<TextView>(R.id.tvTitle).visibility =
            if (itemName.isBlank()) View.GONE else View.VISIBLE
        baseView.findViewById<View>(R.id.divView).visibility =
            if (itemName.isBlank()) View.GONE else View.VISIBLE

        // hide 'see all' label as we are not going to use it here
        baseView.findViewById<TextView>(R.id.tvSeeAll).visibility = View.GONE

        return baseView
    }

    /**
     * Returns a new bitmap with the QR bitmap's size and config, with the overlay drawn at its own
     * pixel size and not scaled. Integer division centres it: a 700-wide canvas with a 192-wide
     * overlay gives an offset of 254. An overlay larger than the canvas gets a negative offset and
     * is clipped at the edges.
     */
    private fun mergeBitmaps(overlay: Bitmap, bitmap: Bitmap): Bitmap {
        val combined = Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config)
        val canvas = Canvas(combined)
        val canvasWidth = canvas.width
        val canvasHeight = canvas.height
        // The identity matrix draws the QR bitmap at the origin without scaling, underneath the
        // overlay.
        canvas.drawBitmap(bitmap, Matrix(), null)
        val centreX = (canvasWidth - overlay.width) / 2
        val centreY = (canvasHeight - overlay.height) / 2
        canvas.drawBitmap(overlay, centreX.toFloat(), centreY.toFloat(), null)
        return combined
    }
}
