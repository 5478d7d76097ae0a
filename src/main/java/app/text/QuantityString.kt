package app.text

import androidx.core.text.HtmlCompat
import dev.b3nedikt.restring.PluralKeyword
import org.json.JSONObject

data class QuantityString(
    val value: Map<PluralKeyword, CharSequence>,
    val isText: Boolean
) {
    companion object {
        fun fromJson(jsonString: String): QuantityString {
            val jsonObj = JSONObject(jsonString)

            // Parse "value" object
            val valueObj = jsonObj.getJSONObject("value")
            // Throws JSONException when "isText" is missing or is not a boolean. The strings
            // "true" and "false" are also accepted.
            val isText = jsonObj.getBoolean("isText") // Parse "isText" field

            val entries = mutableMapOf<PluralKeyword, CharSequence>()

            // Parse key-value pairs, with HTML parsing when isText is set
            valueObj.names()?.let { keys ->
                for (i in 0 until keys.length()) {
                    val key = keys.getString(i)
                    val value = valueObj.getString(key)
                    val htmlFlags = HtmlCompat.FROM_HTML_MODE_COMPACT
                    // Compact mode separates block elements with single newlines.
                    val parsedValue:CharSequence =  if (isText) HtmlCompat.fromHtml(value, htmlFlags) else value
                    // PluralKeyword.valueOf throws IllegalArgumentException for a name that matches no
                    // constant. This fails the whole parse.
                    entries[PluralKeyword.valueOf(key)] = parsedValue
                }
            }

            return QuantityString(entries, isText)
        }
    }

    fun toJson(): String {
        val jsonObj = JSONObject()

        // Create JSONObject for "value"
        val valueObj = JSONObject()
        for (entry in value) {
            valueObj.put(entry.key.name, entry.value)
        }
        jsonObj.put("value", valueObj)

        // Add "isText" field
        jsonObj.put("isText", isText)
        return jsonObj.toString()
    }
}
