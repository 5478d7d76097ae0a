/*
 * Scales a bitmap until it covers the requested size, then cuts an outWidth by outHeight window
 * from its top-right corner; Glide calls transform, and updateDiskCacheKey labels the cached
 * results.
 */
package app.ui

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation

import java.security.MessageDigest

// Scales the bitmap to cover the target size and crops it, keeping its right edge.
class CenterCropTransformation : BitmapTransformation() {
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // The key is one fixed string, so every instance of this transformation shares cached
        // results.
        messageDigest.update("right_crop".toByteArray())
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val origWidth = toTransform.width
        val origHeight = toTransform.height
        val widthRatio = outWidth / origWidth.toFloat()
        val heightRatio = outHeight / origHeight.toFloat()
        // The larger ratio makes both sides reach the target: 200x100 into 100x100 gives ratios
        // 0.5 and 1.0, scale 1.0, a 200x100 bitmap and xOffset 100.
        val scalingFactor = maxOf(widthRatio, heightRatio)
        val newWidth = maxOf(outWidth, (origWidth * scalingFactor).toInt())
        val newHeight = maxOf(outHeight, (origHeight * scalingFactor).toInt())

        val scaledBitmap = Bitmap.createScaledBitmap(toTransform, newWidth, newHeight, true)
        val xOffset = newWidth - outWidth
        val yOffset = 0

        return Bitmap.createBitmap(scaledBitmap, xOffset, yOffset, outWidth, outHeight)
    }
}
