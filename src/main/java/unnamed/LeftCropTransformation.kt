package unnamed

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest
import kotlin.math.max

class LeftCropTransformation : BitmapTransformation()  {

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // The key is fixed because the crop has no parameters, so every instance shares cached
        // results.
        messageDigest.update("left_crop".toByteArray())
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // Compute the dimensions assuming we will take the whole image:
        val cropWidth = toTransform.width
        val cropHeight = toTransform.height

        // Scale so that the image covers the output in both dimensions:
        val scale: Float = max(outWidth.toFloat() / cropWidth, outHeight.toFloat() / cropHeight)

        // Size of the scaled image:
        val scaledWidth: Int = max(outWidth, (cropWidth * scale).toInt())
        val scaledHeight = max(outHeight, (cropHeight * scale).toInt())

        // Crop from the top-left corner of the scaled image:
        val cropX = 0
        val cropY = 0

        return Bitmap.createScaledBitmap(toTransform, scaledWidth, scaledHeight, true).let {
            Bitmap.createBitmap(it, cropX, cropY, outWidth, outHeight)
        }
    }
}
