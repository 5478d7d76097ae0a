/*
 * Shared helpers for the Android UI layer: extension functions on Context, View, TextView, numbers
 * and strings for dialogs, toasts, text styling, number formatting, dp conversion and window
 * insets, plus top-level functions that fetch one device location and open coordinates in the Maps
 * app. Most functions stand alone. View.dpToPx and View.set reuse Context.dpToPx.
 * applyBottomInsetPadding posts the private applyInsetsListener to run later on the root view's
 * queue. requestCurrentLocation reports through callbacks, calling onLocationFound on success and
 * onTimeout on any failure. From Java, all of these are called as static methods of ExtensionsKt.
 */
@file:JvmName("ExtensionsKt")

package app.ui2

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment

import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.ralderel.App
import com.ralderel.dialogs.DialogHelper
import com.ralderel.model.Style

import app.util.TextFormatter
import app.util.FontCache

import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withTimeout

import pl.selvario.mylbpro.R

/**
 * The tag is the runtime class's simple name of the receiver, and the returned Int is whatever
 * Log.e returns.
 */
fun Any.logError(log: String) : Int {
    return Log.e(this::class.java.simpleName, log)
}

/**
 * A null receiver shows nothing and never calls onRetry; a null msg falls back to the server_error
 * string.
 */
fun Context?.showRetryDialog(style: Style?, msg: String?, onRetry: () -> Unit) {
    this?.let {
        DialogHelper.showConfirmDialog(
            it,
            msg?: it.getString(R.string.server_error),
            it.getString(R.string.try_again),
            style,
            onRetry
        )
    }
}

/**
 * Grouping follows the default locale, e.g. 1234567 becomes "1,234,567" in an English locale.
 */
fun Int.formatThousands(): String =
    "%,d".format(this)

/**
 * For example, true.nullUnless(5) is 5 and false.nullUnless(5) is null.
 */
fun <T> Boolean.nullUnless(value: T): T? =
    if (this) value else null

/**
 * Only a lowercase first character is changed, so "élan" becomes "Élan", while "Abc" and "" are
 * returned as they are.
 */
fun String.capitalizeFirst(): String =
    if (isEmpty()) this else this[0].let {
        if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
    } + substring(1)

fun Activity.showToast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

fun Fragment.showToast(message: String) {
    Toast.makeText(this.context, message, Toast.LENGTH_SHORT).show()
}

/**
 * The name goes through TextFormatter.toFileSafeName before logging, and the event carries an
 * empty Bundle, so no parameters are attached.
 */
fun logAnalyticsEvent(name: String) {
    App.analytics().logEvent(
        TextFormatter.toFileSafeName(name, 40),
        Bundle()
    )
}

// Replaces the alpha channel with the given percentage (0..100) of full opacity.
fun Int.withAlphaPercent(alphaPercent: Int): Int {
    val clampedAlpha = alphaPercent.coerceIn(0, 100)
    // For example, 50 gives 0.5 * 255 = 127.5, which truncates to 127 (0x7F); 100 gives 255 and 0
    // gives a fully transparent colour.
    val alphaValue = (clampedAlpha / 100.0 * 255).toInt()
    return (this and 0x00FFFFFF) or (alphaValue shl 24)
}

fun TextView.setColoredText(
    color: Int,
    fontName: String?,
    fontSize: Int
) {
    setTextColor(color)
    FontCache.applyToTextView(
        fontName,
        fontSize,
        this
    )
}

fun applyBoldColor(
    start: Int,
    end: Int,
    textView: TextView,
    @ColorInt color: Int
) {
    // The current text is copied into a SpannableString, so start and end must lie within its
    // length or setSpan throws.
    val spannable = SpannableString(textView.text)
    spannable.setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    spannable.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    textView.text = spannable
}

/**
 * The result is truncated, not rounded: at density 2.625, 1dp is 2.625 px and becomes 2.
 */
fun Context.dpToPx(dp: Float): Int {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp,
        resources.displayMetrics
    ).toInt()
}

@JvmName("viewDpToPx")
fun View.dpToPx(dp: Float): Int = this.context.dpToPx(dp)

/**
 * Returns null when the URL has no guid query parameter.
 */
fun extractGuid(url: String): String? = Uri.parse(url).getQueryParameter("guid")

fun TextView.setFormattedText(
    @StringRes id: Int,
    vararg args: Any?
) {
    // Uses the default locale, and args must match the placeholders in the resource string or
    // String.format throws.
    text = String.format(context.getString(id), *args)
}

fun String?.prefixWithAppName(): String? = this?.let { "sampleapp_$it" }

// Uses the last known location; otherwise waits up to 5 seconds for a fresh one.
@SuppressLint("MissingPermission")
fun requestCurrentLocation(
    context: Context,
    onLocationFound: (Location) -> Unit,
    onTimeout: () -> Unit
) {
    val fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context)
    val locationRequest = LocationRequest.Builder(
        Priority.PRIORITY_BALANCED_POWER_ACCURACY,
        0L
    )
        .setWaitForAccurateLocation(false)
        .setMinUpdateIntervalMillis(0)
        .setMaxUpdateDelayMillis(0).build()

    CoroutineScope(Dispatchers.Main)
        .launch {
            try {
                // This is the cached fix, which can be null when the provider has none; in that
                // case a fresh update is awaited below.
                val lastKnownLocation = fusedLocationProviderClient.lastLocation.await()
                if (lastKnownLocation != null) {
                    return@launch onLocationFound(lastKnownLocation)
                }
                // After 5000 ms, withTimeout cancels the inner wait and throws, and the catch
                // below turns that into onTimeout.
                val loc = withTimeout(5000) {
                    suspendCancellableCoroutine<Location> { continuation ->
                        val callback = object : LocationCallback() {
                            override fun onLocationResult(locationResult: LocationResult) {
                                // Updates are removed on the first result, so the callback
                                // delivers at most one location.
                                fusedLocationProviderClient.removeLocationUpdates(this)
                                val location = locationResult.lastLocation
                                if (location != null) {
                                    if (continuation.isActive) {
                                        continuation.resume(location) {}
                                    }
                                } else {
                                    // Cancelling makes suspendCancellableCoroutine throw a
                                    // CancellationException, which the Exception catch also routes
                                    // to onTimeout.
                                    continuation.cancel()
                                }
                            }

                            override fun onLocationAvailability(availability: LocationAvailability) {
                                if (!availability.isLocationAvailable) {
                                    continuation.cancel()
                                }
                            }
                        }

                        // Callbacks run on the main looper, the same thread the coroutine was
                        // launched on.
                        fusedLocationProviderClient.requestLocationUpdates(locationRequest, callback, Looper.getMainLooper())
                        // On timeout or cancellation, the update request is removed so the
                        // callback is not left registered.
                        continuation.invokeOnCancellation {
                            fusedLocationProviderClient.removeLocationUpdates(callback)
                        }
                    }
                }
                onLocationFound(loc)
            } catch (e: Exception) {
                onTimeout.invoke()
            }
        }
}

fun openDirections(context: Context, startLocation: Location, destLocation: Location) {
    val uri = Uri.parse("https://maps.google.com/maps?saddr=${startLocation.latitude},${startLocation.longitude}&daddr=${destLocation.latitude},${destLocation.longitude}")

    val intent = Intent(android.content.Intent.ACTION_VIEW, uri)
    // The explicit class name sends the intent only to the Maps activity rather than to any
    // handler of the URL.
    intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity")
    context.startActivity(intent)
}

fun openLocationInMaps(context: Context, point: Location) {
    val gmmIntentUri =
        Uri.parse("https://maps.google.com?q=${point.latitude},${point.longitude}")
    val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
    mapIntent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity")
    context.startActivity(mapIntent)
}

val Double.format
    get() = if ((this+0.001).times(100).toInt()%100 > 0) String.format("%.2f", this).replace(",", ".") else "$this".substringBefore(".")

val Float.format
    get() = if ((this+0.001).times(100).toInt()%100 > 0) String.format("%.2f", this).replace(",", ".") else "$this".substringBefore(".")

/**
 * For example, a list of size 3 accepts indexes 0, 1 and 2 and rejects -1 and 3.
 */
fun isValidIndex(list: List<*>, index: Int) = index >= 0 && index < list.size

fun catchFirstNumberOrNull(text: String) =
    Regex("""\d+""").find(text)?.range?.first


fun catchLastNumberOrNull(text: String) =
    Regex("""\d+""").find(text)?.range?.last

fun ViewGroup.inflateView(layoutId: Int, attachToRoot: Boolean): View =
    LayoutInflater.from(context).inflate(layoutId, this, attachToRoot)

/**
 * Start and end are written to the left and right margins. A null argument leaves that margin
 * unchanged, and layout params that are not MarginLayoutParams are ignored.
 */
fun View.set(marginStartDp: Float?, marginTopDp: Float?, marginEndDp: Float?, marginBottomDp: Float?) {
    val params = layoutParams
    if (params is ViewGroup.MarginLayoutParams) {
        marginStartDp?.let {
            params.leftMargin = dpToPx(marginStartDp)
        }
        marginTopDp?.let {
            params.topMargin = dpToPx(marginTopDp)
        }
        marginEndDp?.let {
            params.rightMargin = dpToPx(marginEndDp)
        }
        marginBottomDp?.let {
            params.bottomMargin = dpToPx(marginBottomDp)
        }
    }
}

fun applyBottomInsetPadding(root: View, main: View, window: Window) {
    // This lets the window draw behind the system bars, so the bottom inset must be handled by
    // padding instead.
    WindowCompat.setDecorFitsSystemWindows(window, false)

    // Posting defers setup until the root view's message queue runs.
    root.post {
        applyInsetsListener(root, main)
    }
}

private fun applyInsetsListener(root: View, main: View) {
    ViewCompat.setOnApplyWindowInsetsListener(root) { _: View, insets: WindowInsetsCompat ->
        val systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        // Only the bottom padding is replaced, set to the system-bar inset; the other sides keep
        // their current padding.
        main.setPadding(
            main.paddingLeft,
            main.paddingTop,
            main.paddingRight,
            systemBarsInsets.bottom
        )
        // The insets are returned unconsumed, so child views still receive them.
        insets
    }
    // This asks for an insets pass right away, so the padding applies without waiting for the next
    // inset change.
    ViewCompat.requestApplyInsets(root)
}

fun Float.roundToTwoDecimals(): Float {
    // The default locale may use a comma as the decimal separator, so it is turned into a dot
    // before parsing, e.g. 1.234f becomes "1,23", then "1.23", then 1.23f.
    val formatted = String.format("%.2f", this)
    return formatted.replace(",", ".").toFloat()
}

fun String?.createMessageDialog(owner: Context?, style: Style?) =
    DialogHelper.showOkDialog(owner!!, this!!, style!!)

fun String?.createOkDialog(owner: Context?, style: Style?, onOk: () -> Unit) =
    DialogHelper.showActionDialog(owner!!, this!!, owner.getString(R.string.OK), style!!, onOk)


fun showYesNoDialog(
    message: String,
    context: Context,
    style: Style,
    onYes: () -> Unit,
    no: (() -> Unit)? = null
) {
    // When no is null, choosing "no" closes the dialog with no extra action.
    DialogHelper.createDialog(
        context,
        message,
        context.getString(R.string.yes_text),
        context.getString(R.string.no_text),
        style,
        { onYes() },
        { no?.invoke() }
    )
}
