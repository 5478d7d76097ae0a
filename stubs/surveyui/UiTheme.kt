// Stand-in for the in-house survey library (not served by any registry): the survey theme.
// The host (ElmeTorFragment.createStyleConfig) supplies the style values; the members below them are
// what the renderers and dialogs read, derived from those values.
package surveyui

import android.graphics.Typeface
import android.graphics.drawable.Drawable
import androidx.coordinatorlayout.widget.CoordinatorLayout

interface UiTheme {
    val backgroundDrawable: Drawable?
    val overlayDrawable: Drawable?
    val appRed: Int
    val questionFontColor: Int
    val answerFontColor: Int?
    val answerDetailsFontColor: Int?
    val noneColor: Int
    val backgroundColor: Int
    val activeElementsColor: Int
    val buttonTextColor: Int
    val buttonSelectedTextColor: Int
    val buttonNPTextColor: Int?
    val buttonBackgroundColor: Int
    val buttonNPBackgroundColor: Int?
    val buttonSelectedBackgroundColor: Int
    val backgroundImagePath: String
    val questionFont: Typeface
    val questionFontAlt: Typeface
    val questionFontSize: Float?
    val questionFontSizeDefault: Float
    val questionSpacing: Int
    val answerFont: Typeface
    val answerFontSize: Float?
    val answerSpacing: Int
    val answerDetailsFont: Typeface
    val answerDetailsFontSize: Float?
    val backgroundLayout: Int?
    val transparency: Int?
    val questionNumbering: Int?
    val subquestionNumbering: Boolean?
    val progressBarVisible: Boolean?
    val progressBarFont: Typeface
    val progressBarHeight: Float?
    val progressBarFontColor: Int?
    val errorFont: Typeface
    val errorFontSize: Float?
    val errorFontColor: Int?
    val examPassedText: String
    val examFailedText: String
    val showAnswersText: String
    val coordinatorLayout: CoordinatorLayout

    // Answer text style used by the answer rows.
    val textColor: Int? get() = answerFontColor
    val typeface: Typeface? get() = answerFont
    val textSize: Float get() = answerFontSize ?: 15F
    val accentColor: Int get() = activeElementsColor
    val borderColor: Int? get() = answerFontColor
    val borderStyle: Int get() = activeElementsColor
    val buttonColor: Int get() = buttonBackgroundColor
    val showSubQuestionNumbers: Boolean? get() = subquestionNumbering
    /** 1 center, 2 left, 3 right; null keeps the page default. */
    val text_alignment: Int? get() = null
    val webViewBackgroundColor: Int? get() = backgroundColor
    val topPadding: Int get() = questionSpacing
    val padding: Int get() = answerSpacing
    /** Minimum tab width; null when the theme sets none. */
    val newTabMinWidth: Int? get() = null

    // Dialog styles (title / body / selected / buttons).
    fun titleColor(): Int? = questionFontColor
    fun titleTypeface(): Typeface? = questionFont
    fun titleSize(): Float? = questionFontSize
    fun bodyColor(): Int? = answerFontColor
    fun bodyTypeface(): Typeface? = answerFont
    fun bodySize(): Float? = answerFontSize
    fun selectedColor(): Int? = buttonSelectedTextColor
    fun selectedTypeface(): Typeface? = answerFont
    fun selectedSize(): Float? = answerFontSize
    fun buttonColor(): Int? = buttonBackgroundColor
    fun accentColor(): Int? = activeElementsColor
    fun tintColor(): Int? = backgroundColor
    fun tintAlpha(): Int? = transparency
}

/** Main color of the survey controls (not a member: hosts keep their own private primaryColor). */
val UiTheme.primaryColor: Int get() = activeElementsColor
