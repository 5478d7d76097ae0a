/*
 * Supplies Html with images from inline data sources by decoding the base64 payload into a bitmap.
 * Each image is scaled to the full display width while keeping its aspect ratio.
 */
package com.ralderel.utils

import android.app.Activity
import android.graphics.BitmapFactory
import android.graphics.Point
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Html
import android.util.Base64
import android.view.Display
import com.ralderel.RaldeRelApplication
import kotlin.text.Regex

class HtmlImageGetter(val activity: Activity) : Html.ImageGetter {
    override fun getDrawable(source: String?): Drawable {

        val imageBytes =
            Base64.decode(
            source!!.replace(Regex("data:image.*base64"), ""),
            Base64.DEFAULT)
        val bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
        val display: Display =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // On API 30 and above the activity's own display is used, and the older
                // defaultDisplay is used below that.
                activity.display!!
            } else
                activity.windowManager.defaultDisplay
        val outMetrics = Point()
        display.getSize(outMetrics)
        val width = outMetrics.x
        val drawable = BitmapDrawable(
            RaldeRelApplication.getIseeApplicationContext().resources, bitmap)
        // Height follows the aspect ratio with integer division. For example, a 200×100 bitmap on
        // a 1080-pixel-wide display gets bounds of 1080×540.
        drawable.setBounds(0, 0, width, width * drawable.intrinsicHeight / drawable.intrinsicWidth)
        return drawable
    }
}
