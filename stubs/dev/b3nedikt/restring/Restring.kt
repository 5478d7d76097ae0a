// Stand-in for Restring (dev.b3nedikt.restring:restring, not served by any registry): an in-memory
// store of strings, quantity strings and string arrays per locale, put there at run time (e.g. from
// the server), and a context wrapper whose Resources answer string lookups from that store (by the
// resource's entry name, for Restring.locale) before falling back to the app's own resources.
package dev.b3nedikt.restring

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

object Restring {
    private val strings = ConcurrentHashMap<Locale, MutableMap<String, CharSequence>>()
    private val quantityStrings = ConcurrentHashMap<Locale, MutableMap<String, Map<PluralKeyword, CharSequence>>>()
    private val stringArrays = ConcurrentHashMap<Locale, MutableMap<String, Array<CharSequence>>>()

    /** The locale whose texts the wrapped resources return; the device locale until set. */
    @JvmStatic
    var locale: Locale = Locale.getDefault()

    @JvmStatic
    fun putStrings(locale: Locale, strings: Map<String, CharSequence>) {
        this.strings.getOrPut(locale) { ConcurrentHashMap() }.putAll(strings)
    }

    @JvmStatic
    fun putQuantityStrings(locale: Locale, quantityStrings: Map<String, Map<PluralKeyword, CharSequence>>) {
        this.quantityStrings.getOrPut(locale) { ConcurrentHashMap() }.putAll(quantityStrings)
    }

    @JvmStatic
    fun putStringArrays(locale: Locale, stringArrays: Map<String, Array<CharSequence>>) {
        this.stringArrays.getOrPut(locale) { ConcurrentHashMap() }.putAll(stringArrays)
    }

    /** [base] with Resources that consult the store first. */
    @JvmStatic
    fun wrapContext(base: Context): Context = RestringContextWrapper(base)

    internal fun string(key: String): CharSequence? = lookup(strings, key)

    internal fun quantityString(key: String, quantity: Int): CharSequence? {
        val texts = lookup(quantityStrings, key) ?: return null
        return texts[PluralKeyword.of(locale, quantity)] ?: texts[PluralKeyword.OTHER]
    }

    internal fun stringArray(key: String): Array<CharSequence>? = lookup(stringArrays, key)

    /** The exact locale first, then any stored locale of the same language. */
    private fun <T> lookup(store: Map<Locale, Map<String, T>>, key: String): T? {
        val current = locale
        store[current]?.get(key)?.let { return it }
        return store.entries.firstOrNull { it.key.language == current.language }?.value?.get(key)
    }
}

private class RestringContextWrapper(base: Context) : ContextWrapper(base) {
    private val restringResources: Resources by lazy {
        try {
            RestringResources(base.resources)
        } catch (e: RuntimeException) {
            base.resources
        }
    }

    override fun getResources(): Resources = restringResources
}

@Suppress("DEPRECATION")
private class RestringResources(private val base: Resources) :
    Resources(base.assets, base.displayMetrics, base.configuration) {

    init {
        // This constructor takes the system class loader; drawables named by class load through the framework's.
        try {
            Resources::class.java.getDeclaredField("mClassLoader").apply { isAccessible = true }
                .set(this, Resources::class.java.classLoader)
        } catch (e: ReflectiveOperationException) {
        }
    }

    private fun entryName(id: Int): String? = try {
        base.getResourceEntryName(id)
    } catch (e: NotFoundException) {
        null
    }

    override fun getText(id: Int): CharSequence =
        entryName(id)?.let { Restring.string(it) } ?: base.getText(id)

    override fun getText(id: Int, def: CharSequence?): CharSequence? =
        entryName(id)?.let { Restring.string(it) } ?: base.getText(id, def)

    override fun getString(id: Int): String = getText(id).toString()

    override fun getQuantityText(id: Int, quantity: Int): CharSequence =
        entryName(id)?.let { Restring.quantityString(it, quantity) } ?: base.getQuantityText(id, quantity)

    override fun getQuantityString(id: Int, quantity: Int): String = getQuantityText(id, quantity).toString()

    override fun getQuantityString(id: Int, quantity: Int, vararg formatArgs: Any?): String =
        String.format(Restring.locale, getQuantityString(id, quantity), *formatArgs)

    override fun getTextArray(id: Int): Array<CharSequence> =
        entryName(id)?.let { Restring.stringArray(it) } ?: base.getTextArray(id)

    override fun getStringArray(id: Int): Array<String> =
        entryName(id)?.let { name -> Restring.stringArray(name)?.map { it.toString() }?.toTypedArray() }
            ?: base.getStringArray(id)
}
