/*
 * Loads a list of named typefaces into an in-memory cache and applies them to views and paints by
 * name. initialize records how many names to expect. loadFont then either builds a bundled asset
 * typeface at once or asks the downloadable fonts provider on a background handler, and
 * FontLoadCallback stores either the result or an asset fallback. Each stored entry goes through
 * onFontLoaded, and the listener fires once the count reaches the expected total. The apply and
 * find methods only read the cache, so they do nothing useful for a name whose load has not
 * finished.
 */
package app.util

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.os.Handler
import android.os.HandlerThread
import android.text.TextPaint
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.ralderel.compontent.CustomButton
import pl.selvario.mylbpro.R
import androidx.core.provider.FontRequest
import androidx.core.provider.FontsContractCompat

object FontCache {

    /**
     * Entries are only appended and never removed, so calling initialize again can leave several
     * entries with the same name.
     */
    private val fonts = mutableListOf<CachedFont>()

    private var fontHandler: Handler? = null

    private var listener: FontsLoadedListener? = null

    private var loadedCount = 0

    private var totalCount = 0

    /**
     * Both the bundled path and both callback outcomes land here, so a failed download still
     * counts. With an empty font list nothing is loaded, and the listener is never called.
     */
    private fun onFontLoaded() {
        loadedCount++
        if (loadedCount >= totalCount) {
            listener?.onFontsLoaded()
        }
    }

    fun initialize(
        context: Context?,
        fontsList: List<String>,
        listener: FontsLoadedListener? = null
    ) {
        context ?: return
        // A null listener keeps the previously registered one rather than clearing it.
        if (listener != null) this.listener = listener
        loadedCount = 0
        // Set before loading, since bundled fonts report as loaded right away
        totalCount = fontsList.size
        for (font in fontsList) {
            loadFont(context, font)
        }
    }

    /**
     * The style comes from substrings, for example "Lato-Bold" gives BOLD and "Lato-Bold-Italic"
     * gives BOLD_ITALIC. A name with neither marker gives NORMAL.
     */
    private fun styleFromName(
        fontName: String
    ): Int {
        return when {
            fontName.contains("-Bold") && !fontName.contains(
                "-Italic"
            ) -> Typeface.BOLD

            fontName.contains("-Italic") && !fontName.contains(
                "-Bold"
            ) -> Typeface.ITALIC

            fontName.contains("-Italic") && fontName.contains(
                "-Bold"
            ) -> Typeface.BOLD_ITALIC

            else -> Typeface.NORMAL
        }
    }

    /**
     * One "fonts" HandlerThread is started on first use, and every later provider request reuses
     * it.
     */
    private fun getHandler(): Handler {
        val fontHandler = fontHandler
        return if (fontHandler == null) {
            val handlerThread = HandlerThread("fonts")
            handlerThread.start()
            handlerThread.looper.let {
                this.fontHandler = Handler(it)
                this.fontHandler!!
            }
        } else {
            fontHandler
        }
    }

    private fun createAssetTypeface(fontName: String, context: Context): Typeface {
        return try {
            Typeface.createFromAsset(context.assets, "fonts/$fontName.ttf")
        } catch (e: Exception) { // Fall back to Arial when the asset is missing
            Typeface.createFromAsset(context.assets, "fonts/Arial.ttf")
        }
    }

    /**
     * A name counts as bundled if it contains either marker as a substring, so
     * "Baloo2-Bold-Italic" also loads from assets as fonts/Baloo2-Bold-Italic.ttf.
     */
    private fun loadBundledTypeface(context: Context, fontName: String): Typeface? {
        val bundledMarkers = listOf("Baloo2-Bold", "Baloo2-Regular")
        return if (bundledMarkers.any { fontName.contains(it) }) {
            createAssetTypeface(fontName, context)
        } else {
            null
        }
    }

    private fun loadFont(context: Context, fontName: String?) {
        if (fontName == null) return
        if (loadBundledTypeface(context, fontName) != null) {
            fonts.add(
                CachedFont(
                    loadBundledTypeface(context, fontName)!!, fontName, styleFromName(fontName)
                )
            )
            onFontLoaded()
        } else {
            // The provider takes a family query, for example "OpenSans-SemiBold" becomes "Open
            // Sans". The cache entry keeps the full name so that later lookups match.
            val name = cleanFontName(fontName)
            val request = FontRequest(
                "com.google.android.gms.fonts",
                "com.google.android.gms",
                name,
                R.array.com_google_android_gms_fonts_certs
            )
            FontsContractCompat.requestFont(
                context, request, FontLoadCallback(fontName, name, context), getHandler()
            )
        }
    }

    // Strips style suffixes and digits and splits camel case into words
    private fun cleanFontName(fontName: String): String {
        // Tracing "OpenSans-SemiBold": the suffix is removed to give "OpenSans". The last regex
        // puts a space before "O", which is followed by lowercase, and before "S", which is
        // preceded by lowercase. That gives " Open Sans", which is trimmed. Digits are dropped, so
        // "Baloo2" becomes "Baloo".
        val variationRegex = Regex("-(Bold|Italic|Normal|Light|Medium|Regular|SemiBold)")
        return fontName.replace(variationRegex, "")
            .replace(Regex("\\d+"), "")
            .replace(Regex("((?<=[a-z])[A-Z]|[A-Z](?=[a-z]))"), " \$1")
            .trim()
    }


    @JvmStatic
    @SuppressLint("WrongConstant")
    fun applyToButton(
        fontName: String?,
        size: Int?,
        button: Button
    ) {
        // The first cached entry with this name wins. An unknown or null name leaves the button
        // untouched.
        fonts.find { it.fontName == fontName }?.let {
            button.setTypeface(
                it.typeface,
                it.style
            )
            // The textSize setter treats the value as scaled pixels.
            size?.let { s ->
                button.textSize = s.toFloat()
            }
            button.invalidate()
        }
    }

    @JvmStatic
    @SuppressLint("WrongConstant")
    fun applyToCheckBox(
        fontName: String?,
        size: Int?,
        cb: CheckBox
    ) {
        // This works the same way as applyToButton: the first match is used, nothing happens when
        // there is no match, and the size is in scaled pixels.
        fonts.find { it.fontName == fontName }?.let {
            cb.setTypeface(
                it.typeface,
                it.style
            )
            size?.let { s ->
                cb.textSize = s.toFloat()
            }
            cb.invalidate()
        }
    }

    @JvmStatic
    @SuppressLint("WrongConstant")
    fun applyToTextView(
        fontName: String?,
        size: Int?,
        view: TextView,
        bold: Boolean? = false
    ) {
        // A null value for bold is treated like false.
        fonts.find { it.fontName == fontName }?.let {
            view.setTypeface(
                it.typeface,
                it.style
            )
            size?.let { s ->
                view.textSize = s.toFloat()
            }
            // This keeps the cached typeface and adds bold to its style.
            if (bold == true) view.setTypeface(
                it.typeface, it.style or Typeface.BOLD)
            view.invalidate()
        }
    }

    /**
     * When several entries share the name, the last one wins. With no match, the result is the
     * system default typeface labelled "Arial" with NORMAL style.
     */
    fun findFont(fontName: String?): CachedFont {
        var font = CachedFont(
            Typeface.DEFAULT,
            "Arial",
            Typeface.NORMAL
        )
        fonts.forEach {
            if (it.fontName == fontName) font = it
        }
        return font
    }

    fun applyToCustomButton(
        fontName: String?,
        view: CustomButton
    ) {
        fonts.find { it.fontName == fontName }?.let {
            view.applyTypeface(
                it.typeface,
                it.style
            )
            view.invalidate()
        }
    }

    @SuppressLint("WrongConstant")
    fun applyToPaint(
        fontName: String?,
        size: Int?,
        textPaint: TextPaint
    ) {
        // Only the typeface is set, so the cached style is not applied. TextPaint.setTextSize
        // takes raw pixels, unlike the view setters.
        fonts.find { it.fontName == fontName }?.let {
            size?.let { s ->
                textPaint.setTextSize(s.toFloat())
            }
            textPaint.typeface = it.typeface
        }
    }

    @SuppressLint("WrongConstant")
    fun applyToEditText(
        fontName: String?,
        size: Int?,
        view: EditText
    ) {
        // This follows the same first-match and scaled-pixel rules as the other view helpers.
        fonts.find { it.fontName == fontName }?.let {
            view.setTypeface(
                it.typeface,
                it.style
            )
            size?.let { s ->
                view.textSize = s.toFloat()
            }
            view.invalidate()
        }
    }

    /**
     * This pairs a typeface with the exact name passed to initialize, which is the key every
     * lookup uses, and with the style derived from that name.
     */
    class CachedFont(
        val typeface: Typeface,
        val fontName: String,
        val style: Int
    )

    class FontLoadCallback(
        private val fontName: String,
        private val family: String,
        private val context: Context
    ) :
        FontsContractCompat.FontRequestCallback() {

        /**
         * On failure, the asset is looked up by the cleaned family name, for example fonts/Open
         * Sans.ttf. If that asset is missing, Arial is used. The entry is still stored under the
         * original name.
         */
        override fun onTypefaceRequestFailed(reason: Int) {
            fonts.add(
                CachedFont(
                    createAssetTypeface(
                        family, context
                    ), fontName, styleFromName(fontName)
                )
            )
            onFontLoaded()
            super.onTypefaceRequestFailed(reason)
        }

        override fun onTypefaceRetrieved(typeface: Typeface) {
            fonts.add(
                CachedFont(
                    typeface, fontName, styleFromName(fontName)
                )
            )
            onFontLoaded()
            super.onTypefaceRetrieved(typeface)
        }

    }

    /**
     * This is called from onFontLoaded once every requested name has produced a cache entry.
     */
    interface FontsLoadedListener {
        fun onFontsLoaded()
    }

}
