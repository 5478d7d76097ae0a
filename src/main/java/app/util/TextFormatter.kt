/*
 * Stateless companion helpers that turn raw values, HTML and templates into text for display or
 * for file names. They work only on their arguments, apart from reading string resources from a
 * Context or the laid-out lines of a TextView.
 */
package app.util

import android.content.Context
import android.text.Html
import android.text.TextUtils
import android.util.Patterns
import android.widget.TextView

import com.ralderel.model.Location

import pl.selvario.mylbpro.R

import java.text.Normalizer
import java.util.Locale

import kotlin.math.roundToInt

class TextFormatter {

    companion object{

        fun formatDistance(context: Context,distanceInMeters: Float): String {
            // Below 1000 the metres are rounded, so 999.6 shows as 1000 under the metre string;
            // from 1000 up the raw value is divided, so 2500 gives 2.5 km.
            return if (distanceInMeters < 1000) {
                context.getString(R.string.map_s_m, distanceInMeters.roundToInt())
            } else {
                val distanceInKm = distanceInMeters / 1000
                context.getString(R.string.map_s_km,distanceInKm)
            }
        }

        /**
         * Cuts text to the part shown in the first [maxLines] lines of the view's layout.
         */
        fun ellipsizeToLines(descView: TextView, text: String, maxLines: Int): String {
            // A view with no layout yet returns text unchanged; otherwise the cut falls at the end
            // of line maxLines - 1, so text must match what the view displays.
            val layout = descView.layout ?: return text
            return if (layout.lineCount > maxLines) {
                val endOffset = layout.getLineEnd(maxLines - 1)
                text.substring(0, endOffset).trimEnd()
            } else {
                text
            }
        }

        fun isValidEmail(target: CharSequence?): Boolean {
            // Null or empty input is rejected before the platform email pattern runs.
            return (!TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches())
        }

        /**
         * A null template throws at the !!; missing location fields are replaced with empty text.
         */
        fun fillLocationPlaceholders(template: String?, location: Location): String {
            return template
                ?.replace("#LOCATION_NAME#", location.name ?: "")
                ?.replace("#LOCATION_ADDRESS#", location.googlePlaceAddress ?: "")!!
        }

        /**
         * E.g. "Zoë Plan!" becomes "zoe_plan": marks and symbols are dropped, spaces become
         * underscores, then the result is cut to maxLen.
         */
        fun toFileSafeName(input: String, maxLen: Int): String {
            // Decompose accented characters and strip the combining marks
            val normalized = Normalizer.normalize(input, Normalizer.Form.NFD)
                .replace("\\p{InCombiningDiacriticalMarks}+".toRegex(), "")
            // Remove invalid file chars, downcase, & shorten
            return normalized
                .replace("[^a-zA-Z0-9_ ]".toRegex(), "")
                .lowercase(Locale.ROOT)
                .replace(" ", "_")
                .take(maxLen)
        }

        fun htmlToPlainText(html: String): String {
            val plain = android.text.Html.fromHtml(html, android.text.Html.FROM_HTML_MODE_LEGACY)
                .toString()
                .replace("\n", " ")
            // Collapse repeated whitespace
            return plain.replace("\\s+".toRegex(), " ").trim()
        }

        /** The HTML [html] as styled text, without the trailing blank lines paragraphs leave. */
        fun formatText(html: String): CharSequence =
            Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY).trimEnd()

        /**
         * Paragraph and break tags become newlines before other tags are removed, so
         * "<p>a</p><br>b" yields "a\n\nb" after trimming.
         */
        fun stripTags(input: String): String {
            return input
                .replace(Regex("<p.*?>"), "\n")
                .replace(Regex("</p>"), "\n")
                .replace(Regex("<br.*?>"), "\n")
                .replace(Regex("<.*?>"), "")
                .trim()
        }

        /**
         * Polish keywords are matched case-insensitively in this order, the first hit winning;
         * anything else maps to "Free".
         */
        fun translateLeaveType(type: String): String {
            return when {
                type.contains("wypoczynkowy", true) -> "Vacation leave"
                type.contains("dziec", true) -> "Parental leave"
                type.contains("bezpłatny", true) -> "Unpaid leave"
                type.contains("Ślub", true) -> "Wedding leave"
                type.contains("Śmierć", true) -> "Bereavement leave"
                else -> "Free"
            }
        }


    }


}
