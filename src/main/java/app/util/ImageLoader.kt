package app.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import app.ui2.dpToPx
import android.location.LocationManager
import android.provider.Settings
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.location.LocationManagerCompat
import android.view.View
import android.view.Window
import android.widget.ImageView
import androidx.core.graphics.ColorUtils
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import app.ui2.prefixWithAppName
import com.bumptech.glide.Glide
import com.google.gson.JsonObject
import com.ralderel.model.Style
import kotlinx.coroutines.CompletableDeferred
import enums.ServerType
import android.Manifest
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.os.Build
import android.widget.Spinner
import androidx.core.content.ContextCompat
import com.bumptech.glide.request.target.AppWidgetTarget
import com.ralderel.RaldeRelApplication
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bumptech.glide.request.transition.Transition
import com.caverock.androidsvg.SVG
import com.caverock.androidsvg.SVGParseException
import com.google.mlkit.vision.face.Face
import com.ralderel.App
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import pl.selvario.mylbpro.R
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.net.InetAddress
import kotlin.math.ceil

/**
 * Glide targets and small callbacks that load, render, save and annotate images in an ImageView.
 */
object ImageLoader {

    /** Server image by file name, through the application's loader (1080 px wide). */
    @JvmStatic
    fun loadImage(context: Context?, filename: String?, imageView: ImageView, style: Style?) {
        context ?: return
        App.loadImage(context, filename, imageView, style)
    }

    @JvmStatic
    fun loadImage(context: Context?, filename: String?, imageView: ImageView, size: Int, style: Style?) {
        context ?: return
        App.loadImage(context, filename, imageView, size, style)
    }

    /**
     * As the 5-argument form. The loader always keeps fetched images in its disk cache, so
     * [useCache] and [circleCrop] leave the request unchanged.
     */
    @JvmStatic
    @JvmOverloads
    fun loadImage(context: Context?, filename: String?, imageView: ImageView, size: Int, style: Style?, useCache: Boolean, circleCrop: Boolean = false) {
        loadImage(context, filename, imageView, size, style)
    }

    /**
     * Shows the file a sync downloaded for [guid] (filesDir, app-prefixed name); an SVG file is
     * rendered by [SvgFileTarget]. Without a local file the image is fetched from the server.
     */
    @JvmStatic
    fun load(context: Context?, guid: String?, imageView: ImageView, style: Style?) {
        context ?: return
        val name = guid.prefixWithAppName() ?: return
        val file = File(context.filesDir, name)
        if (file.exists()) {
            Glide.with(context).load(file).into(object : DrawableImageViewTarget(imageView) {
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    Glide.with(context).asFile().load(file).into(SvgFileTarget(imageView))
                    super.onLoadFailed(errorDrawable)
                }
            })
        } else if (style != null) {
            loadImage(context, guid, imageView, style)
        }
    }

    /** As [load], with a server image fetched [size] px wide when there is no local file. */
    @JvmStatic
    fun load(context: Context?, guid: String?, imageView: ImageView, size: Int, style: Style?) {
        context ?: return
        val name = guid.prefixWithAppName() ?: return
        if (File(context.filesDir, name).exists()) load(context, guid, imageView, style)
        else loadImage(context, guid, imageView, size, style)
    }

    /**
     * Paints the status bar in the top-bar colour, with dark icons on a light colour. [root] is
     * the content view the window insets belong to.
     */
    @JvmStatic
    fun applyTopBarColor(activity: Activity, context: Context, root: View, window: Window, color: Int) {
        @Suppress("DEPRECATION")
        window.statusBarColor = color
        WindowCompat.getInsetsController(window, root).isAppearanceLightStatusBars =
            ColorUtils.calculateLuminance(color) > 0.5
    }

    /** The largest centred square of [bitmap]. */
    private fun prepareBitmap(bitmap: Bitmap): Bitmap {
        val side = minOf(bitmap.width, bitmap.height)
        return Bitmap.createBitmap(bitmap, (bitmap.width - side) / 2, (bitmap.height - side) / 2, side, side)
    }

    /** Shows a copy of [bitmap] with [rect] outlined. */
    private fun ImageView.drawBox(bitmap: Bitmap, rect: Rect) {
        val copy = bitmap.copy(Bitmap.Config.ARGB_8888, true)
        val paint = Paint().apply {
            style = Paint.Style.STROKE
            color = Color.RED
            strokeWidth = maxOf(2f, copy.width / 150f)
        }
        Canvas(copy).drawRect(rect, paint)
        setImageBitmap(copy)
    }

    private fun ImageView.showBitmap(bitmap: Bitmap) = setImageBitmap(bitmap)

    /** A region found in an image. */
    class DetectedObject(val boundingBox: Rect)

    /**
     * Object detection fallback for images without a face. No object detector is bundled with
     * this build, so it reports none and the image is shown unmarked.
     */
    private fun detectObjects(bitmap: Bitmap, onResult: (List<DetectedObject>) -> Unit) {
        onResult(emptyList())
    }

    /**
     * The style colour [color] ("RRGGBB" or "#AARRGGBB") with its alpha set to [alphaPercent] of
     * full opacity, as "#AARRGGBB"; a null or empty colour is returned unchanged.
     */
    @JvmStatic
    fun withAlpha(alphaPercent: Number, color: String?): String? {
        val hex = color?.takeIf { it.isNotEmpty() }?.removePrefix("#") ?: return color
        val alpha = alphaPercent.toInt().coerceIn(0, 100) * 255 / 100
        return "#%02X%s".format(alpha, hex.takeLast(6))
    }

    /** A rounded (7 dp) background filled with [backgroundColor] and outlined in [borderColor]. */
    @JvmStatic
    fun applyBorders(view: View, borderColor: Int, backgroundColor: Int) {
        val background = GradientDrawable()
        background.setColor(backgroundColor)
        background.setStroke(3, borderColor)
        background.cornerRadius = view.dpToPx(7f).toFloat()
        view.background = background
    }

    /** Hides ([fullscreen]) or shows the status and navigation bars of [activity]. */
    @JvmStatic
    fun setFullscreen(activity: Activity, fullscreen: Boolean) {
        val controller = WindowCompat.getInsetsController(activity.window, activity.window.decorView)
        if (fullscreen) {
            controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            controller.hide(WindowInsetsCompat.Type.systemBars())
        } else {
            controller.show(WindowInsetsCompat.Type.systemBars())
        }
    }

    /** Shows the test-server marker [view] only while the app talks to the TEST server. */
    @JvmStatic
    fun showTestIndicator(view: View) {
        view.visibility = if (AppPreferences.matchesServerType(ServerType.TEST.value)) View.VISIBLE else View.GONE
    }

    /**
     * Whether the device's location services are on. When they are off and [openSettings] is
     * set, the location settings screen is opened. [ignoreTimeDelay] is accepted for callers that
     * throttle the prompt; the check itself is immediate.
     */
    @JvmStatic
    fun checkLocationSettings(context: Context, style: Style?, openSettings: Boolean, ignoreTimeDelay: Boolean): Boolean {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val enabled = LocationManagerCompat.isLocationEnabled(locationManager)
        if (!enabled && openSettings) LocationSettingsAction(context).invoke()
        return enabled
    }

    /** Every EditText in the tree under [root], in layout order. */
    @JvmStatic
    fun findEditTexts(root: View): List<EditText> = when (root) {
        is EditText -> listOf(root)
        is ViewGroup -> (0 until root.childCount).flatMap { findEditTexts(root.getChildAt(it)) }
        else -> emptyList()
    }

    /** Outlines [field] in the style's border colour (the normal state of a form field). */
    @JvmStatic
    fun resetFieldStyle(field: View, style: Style?) {
        style ?: return
        applyBorders(field, style.getColorForLayout(style.bordersAndDividersColor), Color.TRANSPARENT)
    }

    /** Outlines [field] in the style's alert colour, marking it as wrongly filled. */
    @JvmStatic
    fun markFieldInvalid(field: View, style: Style?) {
        style ?: return
        applyBorders(field, style.getColorForLayout(style.alertsColor), Color.TRANSPARENT)
    }

    /** A rounded box of [radiusDp] filled with [fillColor] and outlined (3 px) in [strokeColor]. */
    private fun boxBackground(view: View, strokeColor: Int?, fillColor: Int, radiusDp: Float): GradientDrawable {
        val background = GradientDrawable()
        background.setColor(fillColor)
        strokeColor?.let { background.setStroke(3, it) }
        background.cornerRadius = view.dpToPx(radiusDp).toFloat()
        return background
    }

    /** Same as [applyBorders]: outline [strokeColor], fill [fillColor], 7 dp corners. */
    @JvmStatic
    fun applyBorder(view: View, strokeColor: Int, fillColor: Int) = applyBorders(view, strokeColor, fillColor)

    @JvmStatic
    fun applyFieldStyle(view: View, strokeColor: Int, fillColor: Int) = applyBorders(view, strokeColor, fillColor)

    @JvmStatic
    fun applyEditTextStyle(view: View, strokeColor: Int, fillColor: Int) = applyBorders(view, strokeColor, fillColor)

    @JvmStatic
    fun applyInputColors(view: View, strokeColor: Int, fillColor: Int) = applyBorders(view, strokeColor, fillColor)

    @JvmStatic
    fun setBorderAndBackground(view: View, strokeColor: Int, fillColor: Int) = applyBorders(view, strokeColor, fillColor)

    /** Fill [backgroundColor] outlined in [borderColor], 7 dp corners. */
    @JvmStatic
    fun setBackgroundColors(view: View, backgroundColor: Int, borderColor: Int) = applyBorders(view, borderColor, backgroundColor)

    /** A spinner box: [backgroundColor] outlined in [frameColor]. */
    @JvmStatic
    fun applySpinnerColors(spinner: Spinner, frameColor: Int, backgroundColor: Int) = applyBorders(spinner, frameColor, backgroundColor)

    /** A top-to-bottom gradient from [startColor] to [endColor] with 7 dp corners. */
    @JvmStatic
    fun applyGradientBackground(view: View, startColor: Int, endColor: Int) {
        val background = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(startColor, endColor))
        background.cornerRadius = view.dpToPx(7f).toFloat()
        view.background = background
    }

    @JvmStatic
    fun setGradientBackground(view: View, startColor: Int, endColor: Int) = applyGradientBackground(view, startColor, endColor)

    /**
     * Outline [strokeColor], fill [fillColor], corners of [radius] px; [corners] (top-left,
     * top-right, bottom-right, bottom-left, 1 = rounded) limits which corners are rounded.
     */
    @JvmStatic
    @JvmOverloads
    fun applyBackground(view: View, strokeColor: Int, fillColor: Int, radius: Float, corners: IntArray? = null) {
        val background = GradientDrawable()
        background.setColor(fillColor)
        background.setStroke(3, strokeColor)
        if (corners == null) {
            background.cornerRadius = radius
        } else {
            val radii = FloatArray(8)
            for (i in 0 until 4) {
                val r = if (corners.getOrElse(i) { 1 } != 0) radius else 0f
                radii[2 * i] = r
                radii[2 * i + 1] = r
            }
            background.cornerRadii = radii
        }
        view.background = background
    }

    /** Fill [fillColor], outline [strokeColor], [radiusDp] corners (7 dp by default). */
    @JvmStatic
    @JvmOverloads
    fun applyStyle(view: View, fillColor: Int, strokeColor: Int, radiusDp: Float = 7f) {
        view.background = boxBackground(view, strokeColor, fillColor, radiusDp)
    }

    /** Outline [strokeColor], fill [fillColor], corners rounded by [radiusDp] dp. */
    @JvmStatic
    fun roundCorners(view: View, strokeColor: Int, fillColor: Int, radiusDp: Float) {
        view.background = boxBackground(view, strokeColor, fillColor, radiusDp)
    }

    /** A fully rounded (pill) outline in [color] with a transparent inside. */
    @JvmStatic
    fun applyRoundedBackground(view: View, color: Int) {
        view.background = boxBackground(view, color, Color.TRANSPARENT, 999f)
    }

    /** An outline in [color] with [radiusDp] corners and a transparent inside. */
    @JvmStatic
    fun setRoundedBackground(view: View, color: Int, radiusDp: Float) {
        view.background = boxBackground(view, color, Color.TRANSPARENT, radiusDp)
    }

    @JvmStatic
    fun setRoundedBorder(view: View, color: Int, radiusDp: Float) = setRoundedBackground(view, color, radiusDp)

    /** Tints an image's drawable, or any other view's background, with [color]. */
    @JvmStatic
    fun applyTint(view: View, color: Int) {
        if (view is ImageView) view.imageTintList = ColorStateList.valueOf(color)
        else view.backgroundTintList = ColorStateList.valueOf(color)
    }

    /** Shows [bitmap] in [imageView]. */
    @JvmStatic
    fun applyBackgroundBitmap(imageView: ImageView, bitmap: Bitmap?) = imageView.setImageBitmap(bitmap)

    /** Dark status-bar icons when [light] is set (for a light top bar). */
    @JvmStatic
    fun setStatusBarLight(activity: Activity, light: Boolean) {
        WindowCompat.getInsetsController(activity.window, activity.window.decorView).isAppearanceLightStatusBars = light
    }

    /** The style's background (image file or colour) as a drawable. */
    @JvmStatic
    fun createBackground(style: Style, context: Context): Drawable? = ViewHelper.createBackgroundDrawable(context, style)

    @JvmStatic
    fun getBackgroundDrawable(style: Style, context: Context): Drawable? = ViewHelper.createBackgroundDrawable(context, style)

    /** Same as [withAlpha]. */
    @JvmStatic
    fun formatColor(alphaPercent: Number, color: String?): String? = withAlpha(alphaPercent, color)

    @JvmStatic
    fun openLocationSettings(context: Context) = LocationSettingsAction(context).invoke()

    /**
     * Whether location may be read in the background: below Android 10 the foreground permission
     * covers it. When it is missing and [openSettings] is set, the app's settings are opened.
     */
    @JvmStatic
    fun hasBackgroundLocationPermission(context: Context, style: Style?, openSettings: Boolean, ignoreTimeDelay: Boolean): Boolean {
        val granted = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED
        } else {
            PermissionUtils.hasLocationPermission(context)
        }
        if (!granted && openSettings) {
            context.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, android.net.Uri.fromParts("package", context.packageName, null)))
        }
        return granted
    }

    /** The server image [filename] as a bitmap; blocks, so call it off the main thread. */
    @JvmStatic
    fun loadBitmap(context: Context, filename: String?): Bitmap? = RaldeRelApplication.loadImageAsBitmap(context, filename)

    /** A widget image: with [target] loaded asynchronously (returns null), else returned at once. */
    @JvmStatic
    fun getBitmap(context: Context, filename: String?, target: AppWidgetTarget?, circleCrop: Boolean): Bitmap? =
        RaldeRelApplication.loadImageIntoWidget(context, filename, target, circleCrop)

    @JvmStatic
    fun loadBackground(context: Context?, filename: String?, imageView: ImageView, style: Style?) = loadImage(context, filename, imageView, style)

    @JvmStatic
    fun loadBackgroundImage(context: Context?, filename: String?, imageView: ImageView, style: Style?) = loadImage(context, filename, imageView, style)

    @JvmStatic
    fun loadImageWithStyle(context: Context?, filename: String?, imageView: ImageView, style: Style?) = loadImage(context, filename, imageView, style)

    @JvmStatic
    fun loadLogo(context: Context?, filename: String?, imageView: ImageView, style: Style?) = loadImage(context, filename, imageView, style)

    /** [refresh] is accepted for callers that reload; the image cache decides whether to fetch. */
    @JvmStatic
    fun loadImageWithOptions(context: Context?, filename: String?, imageView: ImageView, style: Style?, refresh: Boolean) =
        loadImage(context, filename, imageView, style)

    @JvmStatic
    fun loadGalleryImage(context: Context?, filename: String?, imageView: ImageView, style: Style?, refresh: Boolean) =
        loadImage(context, filename, imageView, style)

    @JvmStatic
    fun loadScaledImage(context: Context?, filename: String?, imageView: ImageView, size: Int, style: Style?) =
        loadImage(context, filename, imageView, size, style)

    @JvmStatic
    fun loadVoucherImage(context: Context?, filename: String?, imageView: ImageView, size: Int, style: Style?) =
        loadImage(context, filename, imageView, size, style)

    @JvmStatic
    @JvmOverloads
    fun loadVoucherCardImage(context: Context?, filename: String?, imageView: ImageView, size: Int, style: Style?,
                             useCache: Boolean = true, circleCrop: Boolean = false, refresh: Boolean = false) =
        loadImage(context, filename, imageView, size, style, useCache, circleCrop)

    private val IMAGE_SRC = Regex("""<img[^>]+src\s*=\s*["']([^"']+)["']""", RegexOption.IGNORE_CASE)
    private val IMAGE_URL = Regex("""^https?://\S+\.(png|jpe?g|gif|webp|bmp|svg)(\?\S*)?$""", RegexOption.IGNORE_CASE)
    private val GUID = Regex("""^[0-9a-fA-F]{8}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{12}(\.\w+)?$""")

    /**
     * The image a button without its own picture takes from its template content: an image URL,
     * the first `<img src>` of HTML content, a server file GUID, or a colour (#RRGGBB) to paint.
     * Null when the content names none of these.
     */
    @JvmStatic
    fun resolveImageUrl(content: String?): String? {
        val text = content?.trim().takeUnless { it.isNullOrEmpty() } ?: return null
        return when {
            IMAGE_URL.matches(text) || GUID.matches(text) -> text
            text.startsWith("#") && runCatching { Color.parseColor(text) }.isSuccess -> text
            else -> IMAGE_SRC.find(text)?.groupValues?.get(1)
        }
    }

    @JvmStatic
    fun resolveUrl(content: String?): String? = resolveImageUrl(content)

    @JvmStatic
    fun iconFromContent(content: String?): String? = resolveImageUrl(content)

    @JvmStatic
    fun getImageFileGuidFromBytes(content: String?): String? = resolveImageUrl(content)

    /** Shows what [resolveImageUrl] found: a colour is painted, a URL is fetched, a GUID loaded from the server. */
    @JvmStatic
    fun showImageUrl(imageView: ImageView, url: String, style: Style?) {
        when {
            url.startsWith("#") -> imageView.setImageDrawable(ColorDrawable(Color.parseColor(url)))
            url.startsWith("http", ignoreCase = true) -> Glide.with(imageView.context).load(url).into(imageView)
            else -> load(imageView.context, url, imageView, style)
        }
    }

    @JvmStatic
    fun loadInto(imageView: ImageView, url: String, style: Style?) = showImageUrl(imageView, url, style)

    @JvmStatic
    fun setPaintedIcon(imageView: ImageView, icon: String, style: Style?) = showImageUrl(imageView, icon, style)

    @JvmStatic
    fun setIconImage(imageView: ImageView, imageFileGuid: String, style: Style?) = showImageUrl(imageView, imageFileGuid, style)

    /** The value stored under [key], or null for a null or unknown key. */
    @JvmStatic
    fun lookupValue(map: Map<String, *>, key: String?): Any? = key?.let { map[it] }

    /**
     * Calls [onMatch] with the error's message when the parsed error body carries [statusCode]
     * ("Status"/"status", message under "Message"/"message").
     */
    @JvmStatic
    fun handleErrorBody(errorJson: JsonObject?, statusCode: Int, onMatch: (String) -> Unit) {
        val json = errorJson ?: return
        val status = (json.get("Status") ?: json.get("status"))?.takeIf { it.isJsonPrimitive }?.asInt
        if (status == statusCode) {
            val message = (json.get("Message") ?: json.get("message"))?.takeIf { it.isJsonPrimitive }?.asString
            onMatch(message ?: "")
        }
    }

    /** Whether the guest agreed to location collection (asked on the login screen). */
    fun isCollectLocationEnabledAsync(): Deferred<Boolean> =
        CompletableDeferred(AppPreferences.getCollectLocation() == true)

    /** Whether location may be read now: the permission is granted. */
    fun canCollectLocation(context: Context): Boolean = PermissionUtils.hasLocationPermission(context)

    /**
     * Renders a downloaded SVG file into a bitmap and shows it on a white background.
     */
    class SvgFileTarget(
        private val imageView: ImageView,
    ) : CustomTarget<File>() {
        /**
         * The bitmap size is the SVG document size rounded up, so 10.2 x 5.5 gives an 11 x 6
         * bitmap.
         */
        override fun onResourceReady(resource: File, transition: Transition<in File>?) {
            try {
                val svg = FileInputStream(resource).use { SVG.getFromInputStream(it) }
                val viewBox = svg.documentViewBox
                val newBitmap = Bitmap.createBitmap(
                    ceil(if (svg.documentWidth > 0f || viewBox == null) svg.documentWidth else viewBox.width()).toInt(),
                    ceil(if (svg.documentHeight > 0f || viewBox == null) svg.documentHeight else viewBox.height()).toInt(),
                    Bitmap.Config.ARGB_8888
                )
                val canvas = Canvas(newBitmap)
                svg.renderToCanvas(canvas)
                imageView.setImageBitmap(newBitmap)

                // The white background is set after the bitmap, so transparent parts of the SVG
                // show as white.
                imageView.setBackgroundColor(ContextCompat.getColor(App.iseeApplicationContext!!, R.color.white))
            } catch (e: SVGParseException) {
                // On a parse or missing-file error only the stack trace is printed, and the view
                // keeps what it showed before.
                e.printStackTrace()
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            }
        }

        override fun onLoadCleared(placeholder: Drawable?) {
        }

    }

    class InternetCheckScope(private val scope: CoroutineScope) {
        /**
         * Performs a DNS lookup for `"google.com"`; the result is true when the lookup succeeds.
         */
        fun check(): Deferred<Boolean> {
            // The lookup runs in the caller's scope. An unknown host is an IOException, so it
            // yields false instead of failing the Deferred.
            return scope.async {
                try {
                    val netAddress = InetAddress.getByName("google.com")
                    !netAddress.equals("")
                } catch (e: IOException) {
                    false
                }
            }
        }

    }

    /**
     * Stands in wherever a () -> Unit action is required but nothing should happen.
     */
    object NoOpAction : (() -> Unit) {
        override fun invoke() {
        }

    }

    class LocationSettingsAction(
        private val context: Context
    ) : (() -> Unit) {
        override fun invoke() {
            // No new-task flag is added, so the context is expected to be able to start an
            // activity directly.
            context.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
        }

        companion object {
            /**
             * The site root of [serverUrl], where the file upload handler lives:
             * "https://host/Api/RaldeRel/" gives "https://host/".
             */
            fun buildBaseUrl(serverUrl: String?): String {
                val uri = java.net.URI(serverUrl ?: "")
                return "${uri.scheme}://${uri.rawAuthority}/"
            }
        }

    }

    /**
     * Shows the prepared bitmap and stores a PNG copy of it under "ralderel_" plus the given name.
     */
    class DrawableSaveTarget(
        private val imageView: ImageView,
        private val fileName: String
    ) : DrawableImageViewTarget(imageView) {

        override fun onResourceReady(
            resource: Drawable,
            transition: Transition<in Drawable>?
        ) {
            // Clears any background left by an earlier load before the new bitmap is shown.
            imageView.setBackgroundColor(
                ContextCompat.getColor(
                    App.iseeApplicationContext!!,
                    R.color.transparent
                )
            )

            // Fails with ClassCastException for any drawable that is not a BitmapDrawable. After
            // this line, resource is smart-cast.
            resource as BitmapDrawable

            val bitmap = resource.bitmap
            val croppedBitmap = prepareBitmap(bitmap)
            imageView.setImageBitmap(croppedBitmap)
            val stream = ByteArrayOutputStream()
            // PNG is lossless, so the saved copy keeps exactly the pixels of the prepared bitmap.
            croppedBitmap.compress(Bitmap.CompressFormat.PNG, 0 /*ignored for PNG*/, stream)
            val byteArray = stream.toByteArray()
            val inputStream = ByteArrayInputStream(byteArray)

            // The saved file name is always prefixed with "ralderel_".
            FileUtils.saveStream(App.iseeApplicationContext!!, inputStream, "ralderel_$fileName")

            super.onResourceReady(BitmapDrawable(imageView.resources, croppedBitmap), transition)
        }

    }

    /**
     * Boxes a single detected face; with several faces shows the bitmap as is,
     * with none falls back to object detection.
     */
    class FaceDetectionCallback(
        private val imageView: ImageView,
        private val bitmap: Bitmap
    ) :
        Function1<List<Face>, Unit> {
        override fun invoke(faces: List<Face>) {
            applyFaceBoxes(faces)
        }

        fun applyFaceBoxes(faces: List<Face>) {
            // One face gets its box, several faces show the plain bitmap, and zero faces fall back
            // to object detection.
            if (faces.isNotEmpty() && faces.size == 1) {
                val rect = faces[0].boundingBox
                imageView.drawBox(bitmap, rect)
            } else if (faces.size > 1) {
                imageView.showBitmap(bitmap)
            } else {
                detectObjects(bitmap) { detectedObjects ->
                    if (detectedObjects.isNotEmpty()) {
                        // Only the first detected object is boxed. If there are none, the bitmap
                        // is shown unmarked.
                        val rect = detectedObjects[0].boundingBox
                        imageView.drawBox(bitmap, rect)
                    } else {
                        imageView.setImageBitmap(bitmap)

                    }
                }
            }
        }
    }
}
