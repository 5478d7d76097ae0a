/*
 * Reads, writes and checks files in the app's private internal storage, and offers bitmap scaling
 * and tint helpers. saveBitmap shrinks or enlarges the image with scaleBitmap so its longer side
 * is 800 pixels, then writes it as PNG. fileExists and loadBitmap log and swallow I/O errors,
 * while saveBitmap logs them and rethrows.
 */
@file:JvmName("ImageUtil")

package app.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ColorFilter
import android.graphics.LightingColorFilter
import android.util.Log

import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

import kotlin.math.roundToInt

// Check if file exists in internal storage
fun fileExists(context: Context, filename: String): Boolean {
    // Opening the file is the existence test; the stream is closed only after a successful open.
    val fis = try {
        context.openFileInput(filename)
    } catch (e: FileNotFoundException) {
        Log.d("NativeSurveys/ImageUtil", "file not found")
        e.printStackTrace()
        return false
    } catch (e: IOException) {
        Log.d("NativeSurveys/ImageUtil", "io exception")
        e.printStackTrace()
        return false
    }
    fis?.close()
    return true
}

// Access images from internal storage
fun loadBitmap(context: Context, picName: String?): Bitmap? {
    var bitmap: Bitmap? = null
    var fis: FileInputStream? = null
    try {
        fis = context.openFileInput(picName)
        // decodeStream gives null for data it cannot decode, so a null result does not always mean
        // an exception was caught.
        bitmap = BitmapFactory.decodeStream(fis)
    } catch (e: FileNotFoundException) {
        Log.d("NativeSurveys/ImageUtil", "file not found")
        e.printStackTrace()
    } catch (e: IOException) {
        Log.d("NativeSurveys/ImageUtil", "io exception")
        e.printStackTrace()
    } finally {
        fis?.close()
    }
    return bitmap
}

// Saving images to internal storage
@Throws(IOException::class)
fun saveBitmap(context: Context, bitmap: Bitmap, picName: String) {
    var scaled: Bitmap? = bitmap
    scaled = scaleBitmap(scaled!!, 800f, true) // Resize
    var fos: FileOutputStream? = null
    try {
        fos = context.openFileOutput(picName, Context.MODE_PRIVATE)
        scaled?.compress(Bitmap.CompressFormat.PNG, 100, fos)
    } catch (e: FileNotFoundException) {
        Log.d("NativeSurveys/ImageUtil", "file not found")
        e.printStackTrace()
        throw e
    } catch (e: IOException) {
        Log.d("NativeSurveys/ImageUtil", "io exception")
        e.printStackTrace()
        throw e
    } finally {
        fos?.close()
    }
}

// Scale image bitmap to preferred constraint
fun scaleBitmap(realImage: Bitmap, maxImageSize: Float, filter: Boolean): Bitmap {
    // The smaller ratio fits both sides inside the bound: 1600x1200 gives 0.5 and 800x600, and
    // 400x200 gives 2.0 and 800x400.
    val ratio = (maxImageSize / realImage.width).coerceAtMost(maxImageSize / realImage.height)
    val width = (realImage.width * ratio).roundToInt()
    val height = (ratio * realImage.height).roundToInt()
    return Bitmap.createScaledBitmap(realImage, width, height, filter)
}

// Create a color filter
fun createTintFilter(buttonColor: Int): ColorFilter {
    // -1 - c is the bitwise complement of c, so per channel a white pixel stays white
    // (255·(255-c)/255 + c) and a black pixel becomes the button colour.
    val addColorMul = -0x1 - buttonColor
    return LightingColorFilter(addColorMul, buttonColor)
}
