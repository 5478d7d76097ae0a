/*
 * Builds a section that shows a transaction image and, when asked, a QR code generated from a
 * string. createTransactionView inflates the transaction layout into the section, loads the image
 * and sets a tap handler that is gated by the activity's back-handled flag. It draws the QR code
 * in a background coroutine and then posts the bitmap to its image view on the main thread. It
 * also hides the title, divider and info line as the inputs require.
 */
package app.transaction

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import app.section2.SectionView
import app.util.ImageLoader
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.ralderel.MainActivity
import com.ralderel.model.Style
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pl.selvario.mylbpro.R
import java.nio.charset.Charset
import java.util.HashMap

class TransactionQrView : SectionView() {

    private lateinit var transactionView: View

    companion object {
        fun create(): TransactionQrView {
            return TransactionQrView()
        }
    }

    fun createTransactionView(context: Context, style: Style, itemName: String, image: String?, qrData: String, qr:Boolean, onClick: () -> Unit): View {
        this.context = context
        this.style = style

        val transactionView = LayoutInflater.from(context).inflate(R.layout.transaction_view, null)
        this.transactionView = transactionView
        createView(context, style, itemName)

        baseView.findViewById<LinearLayout>(R.id.sectionContent).layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        );

        // With no image the whole section is hidden, and that includes any QR code drawn into it
        // later.
        if (image == null) {
            baseView.visibility = View.GONE
        } else {
            ImageLoader.loadImage(context, image, transactionView.findViewById<AppCompatImageView>(R.id.ivTransaction), style)
        }

        transactionView.findViewById<AppCompatImageView>(R.id.ivTransaction).setOnClickListener {
            val activity = context as MainActivity
            // onClick runs only while the activity's back-handled flag is false and then sets the
            // flag, so further taps do nothing as long as it stays true.
            if (!activity.isBackHandled()) {
                onClick.invoke()
                activity.setBackHandled(true)
            }
        }

        baseView.findViewById<LinearLayout>(R.id.sectionContent).addView(transactionView)

        if (qr) {
            // Render the QR code off the main thread in the style's colours
            (context as MainActivity).lifecycleScope.launch(Dispatchers.Default) {
                val charset = Charset.forName("UTF-8")
                val hintMap = HashMap<EncodeHintType, Any>()
                // Uses the highest error correction level, which makes the symbol denser for the
                // same data.
                hintMap[EncodeHintType.ERROR_CORRECTION] = ErrorCorrectionLevel.H
                val qrCodeWriter = MultiFormatWriter()
                // The data is passed through UTF-8 bytes and encoded into a matrix requested at
                // 700 by 700; the actual width and height are read back below rather than assumed.
                val byteMatrix = qrCodeWriter.encode(String(qrData.toByteArray(charset), charset), BarcodeFormat.QR_CODE, 700, 700, hintMap)
                val width = byteMatrix.width
                val height = byteMatrix.height
                val pixels = IntArray(width * height)
                for (y in 0..height - 1) {
                    // Pixels are stored row by row: with width 700, cell (3, 2) lands at index 2 *
                    // 700 + 3 = 1403.
                    val offset = y * width
                    for (x in 0..width - 1) {
                        // Set cells take the header font colour and clear cells take the
                        // background colour, and both pass through getColorForLayout.
                        val color = if (byteMatrix.get(x, y)) {
                            style.headerFontColor
                        } else {
                            style.backgroundColor
                        }
                        pixels[offset + x] = style.getColorForLayout(color)
                    }
                }
                val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                bitmap.setPixels(pixels, 0, width, 0, 0, width, height)

                // Views may only be touched on the main thread, so only the finished bitmap is
                // handed back there.
                withContext(Dispatchers.Main) {
                    transactionView.findViewById<AppCompatImageView>(R.id.ivQrCode).setImageBitmap(bitmap)
                    transactionView.findViewById<AppCompatImageView>(R.id.ivQrCode).visibility = View.VISIBLE
                }
            }
        } else {
            transactionView.findViewById<AppCompatImageView>(R.id.ivQrCode).visibility = View.GONE
        }

        // A blank item name hides both the title and the divider under it.
        baseView.findViewById<TextView>(R.id.tvSectionTitle).visibility = if (itemName.isBlank()) View.GONE else View.VISIBLE
        baseView.findViewById<View>(R.id.sectionDivider).visibility = if (itemName.isBlank()) View.GONE else View.VISIBLE
        baseView.findViewById<TextView>(R.id.tvSectionInfo).visibility = View.GONE
        // The info line is hidden and its margins are cleared to zero.
        var param = baseView.findViewById<TextView>(R.id.tvSectionInfo).layoutParams as ConstraintLayout.LayoutParams;
        param.setMargins(0, 0, 0, 0)
        baseView.findViewById<TextView>(R.id.tvSectionInfo).layoutParams = param

        return baseView
    }

}
