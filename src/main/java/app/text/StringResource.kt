package app.text

import androidx.core.text.HtmlCompat
import org.json.JSONObject

data class StringResource(
    val value: CharSequence,
    val isText: Boolean
) {
    companion object {
        fun fromJson(jsonString: String): StringResource {
            val jsonObj = JSONObject(jsonString)

            // Parse "value" as a simple string with HTML parsing
            val value = jsonObj.getString("value")
            // Both fields are required. A missing key throws JSONException.
            val isText = jsonObj.getBoolean("isText") // Parse "isText" field

            // Without isText the value is kept literally, so an entity such as "&amp;" is not
            // decoded.
            val parsedValue:CharSequence =  if (isText) HtmlCompat.fromHtml(value, HtmlCompat.FROM_HTML_MODE_COMPACT) else value

            return StringResource(parsedValue, isText)
        }
    }

    fun toJson(): String {
        val jsonObj = JSONObject()

        // Add "value" field as a string
        jsonObj.put("value", this.value)

        // Add "isText" field
        jsonObj.put("isText", isText)
        return jsonObj.toString()
    }
}
