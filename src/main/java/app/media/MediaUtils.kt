package app.media

import android.content.ContentResolver
import android.content.Context
import android.content.res.ColorStateList
import android.net.Uri
import android.text.InputType
import android.view.View
import android.widget.EditText
import app.survey.ExternalSurveyTranslation
import java.io.File
import java.io.FileNotFoundException

/**
 * Base of the survey question renderers (app.survey2) and file helper of the survey screen: the
 * survey language, answer-label lookup, input types and input borders, and local paths of picked
 * files.
 */
open class MediaUtils {

    /** Index in the survey's language list of the language to show; 0 is the survey's default language. */
    val languageIndex: Int get() = 0

    /**
     * The path of a local file Uri. A content Uri is copied into the cache first (same name), so the
     * upload can read it as a plain file. Null when the content cannot be opened.
     */
    fun getFilePath(context: Context, uri: Uri): String? {
        if (uri.scheme == null || uri.scheme == ContentResolver.SCHEME_FILE) return uri.path
        val input = try {
            context.contentResolver.openInputStream(uri)
        } catch (e: FileNotFoundException) {
            null
        } catch (e: SecurityException) {
            null
        } ?: return null
        val file = File(context.cacheDir, uri.lastPathSegment?.substringAfterLast('/') ?: "upload")
        input.use { src -> file.outputStream().use { src.copyTo(it) } }
        return file.path
    }

    /** The answer label in the wanted language (same fallback order as findItemByTypeIn). */
    fun findNameByType(translations: List<ExternalSurveyTranslation>, languageId: Int): String? =
        translations.findItemByTypeIn(languageId)?.text

    /** Input type for a question's validation tag: 4 is a (decimal) number, anything else free text. */
    fun applyInputType(editText: EditText, tagValidationId: Int) {
        editText.inputType = when (tagValidationId) {
            4 -> InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            else -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
        }
    }

    /** Tints the input's underline/border with color, or with fallback when color is null. */
    fun setBorderColor(view: View, color: Int?, fallback: Int?) {
        (color ?: fallback)?.let { view.backgroundTintList = ColorStateList.valueOf(it) }
    }

    @JvmName("setBorderColorOf")
    fun View.setBorderColor(color: Int?, fallback: Int?) = setBorderColor(this, color, fallback)
}
