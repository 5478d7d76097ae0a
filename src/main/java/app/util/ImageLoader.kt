package app.util

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.provider.Settings
import android.widget.ImageView
import androidx.core.content.ContextCompat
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
                val svg = SVG.getFromInputStream(FileInputStream(resource))
                val newBitmap = Bitmap.createBitmap(
                    ceil(svg.documentWidth).toInt(),
                    ceil(svg.documentHeight).toInt(),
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
            copyStreamToFile(App.iseeApplicationContext!!, inputStream, "ralderel_$fileName")

            super.onResourceReady(resource, transition)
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
        override fun invoke(p1: List<Face>) {
            applyFaceBoxes(p1)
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
