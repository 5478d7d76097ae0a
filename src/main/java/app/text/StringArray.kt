/*
 * Holds a list of strings with an isText flag and converts it to and from a JSON object with a
 * value array and an isText boolean. When isText is true, fromJson parses each item as HTML into
 * styled text, and toJson turns each item back into a plain string.
 */
package app.text

import androidx.core.text.HtmlCompat
import org.json.JSONArray
import org.json.JSONObject

data class StringArray(
    val value: List<CharSequence>,
    val isText: Boolean
) {
    companion object {
        fun fromJson(jsonString: String): StringArray {
            val jsonObj = JSONObject(jsonString)

            // Parse "value" array with HTML parsing
            val valueArray = jsonObj.getJSONArray("value")
            val isText = jsonObj.getBoolean("isText") // Parse "isText" field
            val items = mutableListOf<CharSequence>()

            for (i in 0 until valueArray.length()) {
                val htmlFlags = HtmlCompat.FROM_HTML_MODE_COMPACT
                val htmlItem = valueArray.getString(i)
                val textItem:CharSequence =  if (isText) HtmlCompat.fromHtml(htmlItem, htmlFlags) else htmlItem
                items.add(textItem)
            }

            return StringArray(items, isText)
        }
    }

    fun toJson(): String {
        val jsonObj = JSONObject()

        // Create JSONArray for "value"
        val list = if(isText) this.value.map{t -> t.toString()} else this.value
        val valueArray = JSONArray(list)
        jsonObj.put("value", valueArray)

        // Add "isText" field
        jsonObj.put("isText", isText)
        return jsonObj.toString()
    }
}
