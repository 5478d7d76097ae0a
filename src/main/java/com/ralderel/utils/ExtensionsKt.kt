/*
 * Small extension and helper functions for inflating views, chunked error logging, loading server
 * images with Picasso, dp and sp conversion, bitmap overlay, toasts, number formatting, one-shot
 * location updates and opening the Google Maps app. Most helpers are independent. The margin
 * helper depends on the reified layoutParams cast and on dpToPx.
 */
package com.ralderel.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.location.Location
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.ralderel.R
import com.squareup.picasso.Picasso
import java.io.File
import java.io.InputStream
import java.util.Locale

fun ViewGroup.inflate(layoutId: Int, attachToRoot: Boolean = false): View {
    return LayoutInflater.from(context).inflate(layoutId, this, attachToRoot)
}

val Context.layoutInflater: LayoutInflater get() =
    getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

fun Any.showELog(log: String) =
    Log.e(this::class.java.simpleName, log)

/**
 * Splits the text into 4000-character pieces and logs each one recursively. For example, 9000
 * characters become entries of 4000, 4000 and 1000.
 */
fun Any.showELongLog(log: String): Unit {
    val logOneLineNum = 4000
    if (log.length > logOneLineNum) {
        showELog(log.substring(0, logOneLineNum))
        showELongLog(log.substring(logOneLineNum))
    } else {
        showELog(log)
    }
}

fun Picasso.loadImage(fileGuid: String?, imageView: AppCompatImageView, typeOfServer: Int?) {
    // A null or unrecognised typeOfServer falls back to the same base address as 1.
    val baseAddress = when (typeOfServer) {
        1 -> "https://primary.example/"
        2 -> "https://staging.example/"
        3 -> "https://qa.example/"
        else -> "https://primary.example/"
    }
    val targetMaxRes = 480
    // A null fileGuid is formatted by %s as the text "null", so the request is still made.
    val url: String = String.format(baseAddress + "FileDownload.ashx?id=%s&MaxResolution=%d",
        fileGuid, targetMaxRes)
    load(url)
        .fit().centerCrop()
        .placeholder(R.drawable.ic_image_black_24dp)
        .fit()
        .into(imageView)
}

fun Picasso.loadEmoticon(fileGuid: String?, imageView: AppCompatImageView, serverName: String?) {
    val baseAddress = when (serverName) {
        "52D6" -> "https://emoticons.example/"
        else -> "https://emoticons.example/"
    }
    val targetMaxRes = 480
    val url: String = String.format(baseAddress + "FileDownload.ashx?emoticon=%s&MaxResolution=%d",
        fileGuid, targetMaxRes)
    load(url)
        .fit().centerCrop()
        .placeholder(R.drawable.ic_image_black_24dp)
        .fit()
        .into(imageView)
}

fun View.margin(
    left: Float? = null,
    top: Float? = null,
    right: Float? = null,
    bottom: Float? = null
) {
    // Values are in dp and are converted to pixels. Nothing is applied unless the current layout
    // params are MarginLayoutParams, and a null argument leaves that side's margin unchanged.
    layoutParams<ViewGroup.MarginLayoutParams> {
        left?.run { leftMargin = dpToPx(this) }
        top?.run { topMargin = dpToPx(this) }
        right?.run { rightMargin = dpToPx(this) }
        bottom?.run { bottomMargin = dpToPx(this) }
    }
}

inline fun <reified T : ViewGroup.LayoutParams> View.layoutParams(block: T.() -> Unit) {
    if (layoutParams is T) block(layoutParams as T)
}

fun View.dpToPx(dp: Float): Int = context.dpToPx(dp)
/**
 * toInt truncates, so 1.5 dp at density 2.75 gives 4.125, which becomes 4 px.
 */
fun Context.dpToPx(dp: Float): Int = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP,
    dp,
    resources.displayMetrics
).toInt()
fun Context.dpToSp(dp: Float): Int = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_SP,
    dp,
    resources.displayMetrics
).toInt()

fun TextView.formatText(@StringRes id: Int, vararg args: Any?) {
    text = String.format(context.getString(id), *args)
}

fun InputStream.toFile(path: String) {
    File(path).outputStream().use { this.copyTo(it) }
}

/**
 * The Canvas wraps this bitmap, so it must be mutable. The overlay is drawn in place and the same
 * instance is returned.
 */
fun Bitmap.addOverlayToCenter(overlayBitmap: Bitmap): Bitmap {
    val bitmapWidth = overlayBitmap.width
    val bitmapHeight = overlayBitmap.height
    val marginLeft = (this.width * 0.5 - bitmapWidth * 0.5).toFloat()
    val marginTop = (this.height * 0.5 - bitmapHeight * 0.5).toFloat()
    val canvas = Canvas(this)
    canvas.drawBitmap(this, Matrix(), null)
    canvas.drawBitmap(overlayBitmap, marginLeft, marginTop, null)
    return this
}

/**
 * Compares with ==, replaces every match rather than only the first, and returns a new list.
 */
fun <E> Iterable<E>.replace(old: E, new: E): List<E> {
    return this.map { if (it == old) new else it }
}

fun TextView.setTextColorAndFont(color: Int, font: String?, size: Int) {
    setTextColor(color)
    DownloadableFontsUtils.setTextViewFont(font, size, this)
}

fun Activity.toast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

fun Fragment.toast(message: String) {
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
}

fun indexExists(list: List<Any>, index: Int) = index in list.indices

/**
 * Adding 0.001 keeps values such as 2.49999 from truncating down. For example, 2.5 gives 250 % 100
 * = 50, so the result is "2.50", while 3.0 gives 0, so the result is "3". Commas from locale
 * formatting are turned into dots.
 */
fun Float.hideDecimalPlacesIfZero(): String =
    if (((this + 0.001) * 100).toInt() % 100 > 0)
        String.format("%.2f", this).replace(",", ".")
    else
        this.toString().substringBefore(".")

// Requests location updates and stops listening shortly after the first result arrives.
fun getLocationProvider(
    context: Context?,
    onLocation: ((FusedLocationProviderClient) -> Unit)? = null
): FusedLocationProviderClient {
    // Asks for high-accuracy fixes with no minimum interval or batching delay, so results arrive
    // as fast as the provider delivers them.
    val locationRequest = LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 0)
        .setWaitForAccurateLocation(true)
        .setMinUpdateIntervalMillis(0)
        .setMaxUpdateDelayMillis(0)
        .build()
    val locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            context?.let {
                onLocation?.invoke(LocationServices.getFusedLocationProviderClient(it))
                // Removal waits 300 ms. Each result that arrives in that window calls onLocation
                // again and schedules another removal.
                Handler(Looper.getMainLooper()).postDelayed({
                    LocationServices.getFusedLocationProviderClient(it).removeLocationUpdates(this)
                }, 300)
            }
        }
    }
    // A null context throws here, even though the callback tolerates null.
    LocationServices.getFusedLocationProviderClient(context!!)
        .requestLocationUpdates(locationRequest, locationCallback, null)
    return LocationServices.getFusedLocationProviderClient(context)
}

fun goToMapNavigate(context: Context, startLocation: Location, destLocation: Location) {
    val intent = Intent(
        Intent.ACTION_VIEW,
        Uri.parse(
            "https://maps.google.com/maps?saddr=" + startLocation.latitude + "," +
                startLocation.longitude + "&daddr=" + destLocation.latitude + "," +
                destLocation.longitude
        )
    )
    // Pins the intent to the Maps app. If that app is absent, startActivity throws
    // ActivityNotFoundException.
    intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity")
    context.startActivity(intent)
}

fun goToMapWithPoint(context: Context, point: Location) {
    val intent = Intent(
        Intent.ACTION_VIEW,
        Uri.parse("https://maps.google.com?q=" + point.latitude + "," + point.longitude)
    )
    intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity")
    context.startActivity(intent)
}

fun String.titlecaseFirstCharIfItIsLowercase(): String =
    replaceFirstChar {
        if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
    }

/**
 * Uses the default locale's grouping separator, so 1234567 becomes "1,234,567" in English locales.
 */
fun Int.tFormat(): String = String.format("%,d", this)

/**
 * Returns param when the receiver is true and null otherwise, for example (flag then x) ?:
 * fallback.
 */
infix fun <T> Boolean.then(param: T): T? = if (this) param else null
