/*
 * Helpers for survey screens: colour arithmetic on packed ints, tab width padding, language
 * fallback over translation lists, and a Completable that caches answer images on disk.
 * createImageQueue turns each closed answer's emoticon or file id into a (name, kind, local name)
 * triple and wraps a downloadImage call for each triple in a deferred action. Nothing downloads
 * until the Completable is subscribed, and files already on disk are skipped.
 */
package app.media

import android.content.Context
import android.graphics.Color
import io.reactivex.rxjava3.core.Completable
import app.survey.ExternalSurveyQuestionTranslation
import app.survey.ExternalSurveyTranslation
import app.survey.GetSurveyDefinitionResponse
import app.ui.fileExists
import app.ui.saveBitmap
import surveyui.UiTheme
import com.squareup.picasso.Picasso
import java.io.File

/**
 * Alpha is a percentage, so 50 becomes (0.5 * 255).toInt() = 127. That value replaces the top
 * byte, and the RGB bits are kept.
 */
fun withAlpha(color: Int, alpha: Int): Int {
    val sanitizedAlpha = alpha.coerceIn(0, 100)
    val alphaColor = ( sanitizedAlpha / 100.0 * 255 ).toInt()
    return color and (0x00ffffff) or (alphaColor shl 24)
}

// Prefers the requested language, then language 2, then language 1, then the last entry
fun List<ExternalSurveyQuestionTranslation>.findTextByType(
    languageId: Int
): String? =
    this.firstOrNull { it.languageId == languageId }?.htmlDescription
    ?:this.firstOrNull { it.languageId == 2 }?.htmlDescription
    ?:this.firstOrNull { it.languageId == 1 }?.htmlDescription
    ?:this.lastOrNull()?.htmlDescription

/**
 * Only the first entry per language is checked, and a null text there moves on to the next
 * fallback. An empty list yields null, as does a last entry with no text.
 */
fun List<ExternalSurveyQuestionTranslation>.findItemByType(
    languageId: Int
): ExternalSurveyQuestionTranslation? =
    this.firstOrNull { it.languageId == languageId }?.takeIf { it.text != null }
        ?:this.firstOrNull { it.languageId == 2 }?.takeIf { it.text != null }
        ?:this.firstOrNull { it.languageId == 1 }?.takeIf { it.text != null }
        ?:this.lastOrNull()?.takeIf { it.text != null }


/**
 * Uses the same fallback order and null rules as findItemByType.
 */
fun List<ExternalSurveyTranslation>.findItemByTypeIn(
    languageId: Int
): ExternalSurveyTranslation? =
    this.firstOrNull { it.languageId == languageId }?.takeIf { it.text != null }
        ?:this.firstOrNull { it.languageId == 2 }?.takeIf { it.text != null }
        ?:this.firstOrNull { it.languageId == 1 }?.takeIf { it.text != null }
        ?:this.lastOrNull()?.takeIf { it.text != null }


/**
 * Adds 10 percent, truncated, so 200 gives 220 and 15 gives 16; a null theme or width gives 0.
 */
fun withPadding(theme: UiTheme?): Int {
    return (theme?.newTabMinWidth?.let { it + (it * 0.1).toInt() } ?: 0)
}


/**
 * Moves each channel toward 255, so red 100 at 50 percent becomes 100 + 155*50/100 = 177. The
 * result is opaque.
 */
fun lightenColor(color: Int, percent: Int): Int {
    val percent = percent.coerceIn(0, 100)

    val r = Color.red(color)
    val g = Color.green(color)
    val b = Color.blue(color)

    return Color.rgb(
        r + ((255 - r) * percent / 100),
        g + ((255 - g) * percent / 100),
        b + ((255 - b) * percent / 100)
    )
}


/**
 * A null question list gives an empty merge that completes at once. An error from any download
 * ends the merge with that error.
 */
fun createImageQueue(
    activeSurveyData: GetSurveyDefinitionResponse,
    context: Context,
    picasso: Picasso,
    server: String
) = Completable.merge(
    activeSurveyData.surveyQuestions?.flatMap { q ->
        (q.closedAnswerList ?: listOf()).flatMap { a ->
            listOfNotNull(
                a.emoticonFileName?.let { Triple(it, 1, it) },
                a.fileId?.toInt()?.let { Triple(it.toString(), 2, a.pictureFileName) }
            )
        }
    }?.map { triple ->
        Completable.fromAction {
            downloadImage(triple, context, picasso, server)
        }
    } ?: listOf()
)

private fun downloadImage(item: Triple<String, Int, String?>, context: Context, picasso: Picasso, server: String) {
    when(item.second) {
        1 -> {
            if(!isPlainFileName(item.first)) return
            if(!fileExists(context, item.first)) {
                val imageUrl = "%sFileDownload.ashx?emoticon=%s&MaxResolution=%d".format(server, item.first, 480)
                // get() blocks, so this runs on the subscribing thread, which must not be the main
                // thread.
                val bitmap = picasso.load(imageUrl).get()
                saveBitmap(context, bitmap, item.first)
            }
        }
        2, 3 -> {
            // answer
            val localName = item.third ?: (item.first + ".jpg")
            if(!isPlainFileName(localName)) return
            if(!fileExists(context, localName)) {
                val imageUrl =
                    "%sFileDownload.ashx?id=%s&MaxResolution=%d".format(server, item.first, 480)
                val bitmap = picasso.load(imageUrl).get()
                saveBitmap(context, bitmap, localName)
            }
        }
    }
}

/**
 * Rejects names such as "../x" or "a/b.png", so that the file checked and saved stays a single
 * plain name.
 */
private fun isPlainFileName(name: String): Boolean =
    name.isNotEmpty() &&
        name != "." &&
        name != ".." &&
        !name.contains('/') &&
        !name.contains('\\') &&
        File(name).name == name
