/*
 * A RelativeLayout that shows one survey question and checks whether its answers are complete. The
 * nested QuestionComponent renders a question's title and description, or a sub-question's title,
 * into a container that holds a questionContainer LinearLayout, using the UiTheme and a language
 * id. It also exposes the answer items and checked states that validate reads. The host sets
 * questionComponent before calling validate, since validate reads every answer, selection and
 * theme colour through it. The outer view inflates question_view when it is constructed.
 */
package app.survey2

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import app.media.findItemByType
import app.media.findItemByTypeIn
import app.media.findTextByType
import app.survey.ExternalSurveyQuestion
import app.survey.ExternalSurveySubquestion
import app.ui.showOkDialog
import pl.selvario.nativesurveys_android.domain.methods.request.ExternalSurveyResponseItemFile
import survey.Answer
import survey.SurveyController
import pl.selvario.mylbpro.R
import surveyui.UiTheme

class SurveyQuestionView2(context: Context) : RelativeLayout(context) {

    /**
     * A renderer for one kind of question. The default methods build the shared title, description
     * and sub-question views, and implementers supply the theme, answers, checked items and
     * next-survey lookup.
     */
    interface QuestionComponent {
        /**
         * The default body does nothing, so implementers that don't override it ignore updates.
         */
        fun update(
            component: QuestionComponent?,
            languageId: Int?,
            type: Int?,
            pageNumber: Int?,
            questionNumber: Any?,
        ) {
        }

        fun applyTheme(theme: UiTheme?)

        /**
         * Adds a title view and then a description view to the container's questionContainer. Each
         * view is added only when translationList holds an entry for languageId. It then restyles
         * whatever question views the container holds.
         */
        fun renderQuestion(
            container: ViewGroup,
            question: ExternalSurveyQuestion,
            languageId: Int,
            questionNumber: Int,
            uiTheme: UiTheme,
            surveyManager: SurveyController
        ) {
            // Runs before any view is built, so the getTheme call further down in this method can
            // already read the theme.
            applyTheme(uiTheme)

            // Render Title
            question.translationList?.let { translations ->
                translations.findItemByType(languageId)?.let { title ->
                    LayoutInflater.from(container.context).inflate(
                        R.layout.question_title, container, false
                    ).apply {
                        // The info icon appears only for a non-empty detailed description, and
                        // tapping it shows that text in an OK dialog.
                        title.detailedDescription?.takeIf { it.isNotEmpty() }?.let { description ->
                            findViewById<AppCompatImageView>(R.id.ivInfo)?.apply {
                                visibility = View.VISIBLE
                                setOnClickListener {
                                    showOkDialog(
                                        container, uiTheme, container.context.getString(R.string.infoDialogTitle), description, true
                                    )
                                }
                            }
                        }

                        // With a questionNumber of 4 and the text "Age", the title is "4. Age".
                        // With no number, the plain text is used, or an empty string if there is
                        // none.
                        val titleText = question.questionNumber?.let {
                            "$it. ${title.text}"
                        } ?: title.text ?: ""

                        findViewById<TextView>(R.id.tvQuestion)?.apply {
                            // An empty title leaves tvQuestion in its layout state and gets no top
                            // padding.
                            if (titleText.isNotEmpty()) {
                                visibility = View.VISIBLE
                                text = titleText
                                setPadding(0, getTheme()?.topPadding ?: 0, 0, 0)
                            }
                        }

                        // The separator is shown only for question type 3 with at least two closed
                        // answers.
                        if (question.questionTypeId == 3) {
                            val answersListSize = question.closedAnswerList?.size ?: 0
                            if (answersListSize > 1) {
                                findViewById<View>(R.id.separator)?.apply {
                                    visibility = View.VISIBLE
                                }
                            }
                        }

                        question.isRequired?.takeIf { it }?.let {
                            // Appends " *" and colours only the asterisk. For "4. Age", of length
                            // 6, the span runs from index 7 to 8 of "4. Age *". This replaces the
                            // text set above.
                            val requiredTitle = SpannableString("$titleText *")
                            requiredTitle.setSpan(
                                ForegroundColorSpan(Color.RED), titleText.length + 1, titleText.length + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            findViewById<TextView>(R.id.tvQuestion)?.text = requiredTitle
                        }

                        // Assumes the container holds a LinearLayout with id questionContainer,
                        // because the lookup result is not null-checked.
                        container.findViewById<LinearLayout>(R.id.questionContainer).addView(this)
                    }
                }
            }

            // Render Description
            question.translationList?.let { translations ->
                translations.findTextByType(languageId)?.let { description ->
                    LayoutInflater.from(container.context).inflate(R.layout.question_description, container, false)
                        .apply {
                            findViewById<WebView>(R.id.webView).apply {
                                // The WebView is hidden while its HTML loads, then shown again and
                                // disabled. Link taps are still handled by the client set in
                                // configureWebView.
                                configureWebView(this)
                                visibility = View.GONE
                                // With a null base URL, relative links in the description have no
                                // base to resolve against.
                                loadDataWithBaseURL(null, buildHtml(description, uiTheme), "text/html", "utf-8", "")
                                reload()
                                visibility = View.VISIBLE
                                isEnabled = false
                            }
                            container.findViewById<LinearLayout>(R.id.questionContainer).addView(this)
                        }
                }
            }

            // Runs after both views are added, so the theme reaches the new title, separator,
            // WebView and info icon.
            applyStyles(container, uiTheme)
        }

        /**
         * Unlike renderQuestion, this inflates nothing. It fills a tvSubQuestion and an ivInfo
         * that the container must already hold, and does nothing when no translation matches
         * languageId.
         */
        fun renderSubQuestion(
            container: ViewGroup,
            subQuestion: ExternalSurveySubquestion,
            languageId: Int,
            questionNumber: Int,
            uiTheme: UiTheme
        ) {
            applyTheme(uiTheme)

            subQuestion.translationList?.let { translations ->
                translations.findItemByTypeIn(languageId)?.let { title ->

                    val titleText = if (uiTheme.showSubQuestionNumbers == true) {
                        "${subQuestion.orderNo}. ${title.text}"
                    } else {
                        title.text ?: ""
                    }
                    // The sub-question id is stored as the view's tag, so validate can find this
                    // TextView with findViewWithTag and turn it red.
                    container.findViewById<TextView>(R.id.tvSubQuestion)?.apply {
                        setText(titleText)
                        tag = subQuestion.id
                    }

                    // Uses the same asterisk span as the question title. Sub-question numbering
                    // comes from orderNo, and only when the theme's showSubQuestionNumbers flag is
                    // true.
                    if (subQuestion.isRequired == true) {
                        val requiredTitle = SpannableString("$titleText *")
                        requiredTitle.setSpan(
                            ForegroundColorSpan(Color.RED), titleText.length + 1, titleText.length + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        container.findViewById<TextView>(R.id.tvSubQuestion)?.text = requiredTitle
                    }

                    title.description?.let { description ->
                        if (description.isNotEmpty()) {
                            container.findViewById<AppCompatImageView>(R.id.ivInfo)?.apply {
                                this.visibility = View.VISIBLE
                                setOnClickListener {
                                    showOkDialog(
                                        container, uiTheme, container.context.getString(R.string.infoDialogTitle), description, true
                                    )
                                }
                            }
                        }
                    }

                    applyStyles(container, uiTheme)
                }
            }
        }

        fun onAttachContext(context: Fragment) {
        }

        /**
         * Prepends two style blocks to the description HTML. Images are scaled to fit the width,
         * and the body is aligned by text_alignment: 1 gives center, 2 gives left, 3 gives right,
         * and any other value gives initial.
         */
        private fun buildHtml(
            textContent: String,
            theme: UiTheme
        ): String {
            val textAlignment = theme.text_alignment
            val htmlTextAlign = when (textAlignment) {
                1 -> "center"
                2 -> "left"
                3 -> "right"
                else -> {
                    "initial"
                }
            }
            val style = "<style>img{display: inline;height: auto;max-width: 100%;}</style> "
            val align = "<style type=\"text/css\">body{margin:0 auto;text-align:$htmlTextAlign;}</style>"
            return style + align + textContent
        }

        // Opens clicked links outside the WebView
        @SuppressLint("SetJavaScriptEnabled")
        private fun configureWebView(webView: WebView) {
            // Every URL the page tries to load is handed to an ACTION_VIEW intent, and true is
            // returned, so the WebView itself never navigates.
            webView.webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {

                    val intent = run { Intent(Intent.ACTION_VIEW, Uri.parse(url)) }
                    try {
                        webView.context.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        // No installed app can open this link
                    }

                    return true
                }
            }

            // JavaScript is turned on for the description HTML that loadDataWithBaseURL shows.
            webView.settings.javaScriptEnabled = true
            webView.settings.defaultTextEncodingName = "utf-8"
        }

        /**
         * Looks up views by id inside the container and applies only the theme values that are
         * non-null. Views that are missing are skipped.
         */
        private fun applyStyles(
            container: ViewGroup,
            theme: UiTheme
        ) {
            container.findViewById<TextView>(R.id.tvQuestion)?.apply {
                theme.textColor?.let { setTextColor(it) }
                theme.typeface?.let { typeface = it }
                theme.textSize?.let { textSize = it }
            }

            container.findViewById<View>(R.id.separator)?.apply {
                theme.accentColor?.let {
                    setBackgroundColor(it)
                }
            }

            container.findViewById<TextView>(R.id.tvSubQuestion)?.apply {
                theme.textColor?.let { setTextColor(it) }
                theme.typeface?.let { typeface = it }
                theme.textSize?.let { textSize = it }
            }

            theme.webViewBackgroundColor?.let {
                container.findViewById<WebView>(R.id.webView)?.setBackgroundColor(it)
            }

            // A null accentColor passes a null filter, which clears any tint already on the icon.
            container.findViewById<ImageView>(R.id.ivInfo)?.apply {
                setColorFilter(theme.accentColor?.let {
                    PorterDuffColorFilter(
                        it,
                        PorterDuff.Mode.SRC_ATOP
                    )
                })
            }
        }

        fun getTheme(): UiTheme?

        val answers: List<AnswerItem>

        fun getNextSurveyId(): Int?

        fun getSurveyQuestionItems(): List<Pair<String, Answer>>

        fun selectItem(answer: Answer)
    }

    /**
     * One selectable answer of a question. componentId is built from describe, and validate
     * matches it against the keys of getSurveyQuestionItems.
     */
    interface AnswerItem {
        fun isRequired(): Boolean
        fun isSelected(): Boolean
        fun isMultipleChoice(): Boolean = false
        /**
         * By default an answer counts as mandatory exactly when it is required. isMandatory reads
         * through this method.
         */
        fun isMandatoryAnswer(): Boolean = isRequired()
        val isMandatory: Boolean get() = isMandatoryAnswer()
        val nextSurveyId: Int?
        val subQuestionId: Int?
        val questionNumber: Int?
        val nextQuestionId: Int?
        val surveyQuestionItemId: Int?
        val surveyQuestionId: Int
        val componentId: String get() = describe()
        val languageId: Int
        val closedAnswerId: Int?
        val surveyClosedAnswerId: Int?
        val pageNumber: Int

        /**
         * Joins the ids into one dot-separated string, with null ids written as "null". Two
         * answers get the same string only if all ten values are equal.
         */
        fun describe(): String {
            return "surveyQuestionId=" + surveyQuestionId + "." +
                    "surveyQuestionItemId=" + surveyQuestionItemId + "." +
                    "closedAnswerId=" + closedAnswerId + "." +
                    "surveyClosedAnswerId=" + surveyClosedAnswerId + "." +
                    "subQuestionId=" + subQuestionId + "." +
                    "pageNumber=" + pageNumber + "." +
                    "questionNumber=" + questionNumber + "." +
                    "nextSurveyId=" + nextSurveyId + "." +
                    "nextQuestionId=" + nextQuestionId + "." +
                    "languageId=" + languageId
        }
    }

    /** An answer that carries attached files (photo answers). */
    interface AnswerItemView {
        /**
         * Holds the files attached to an answer. updateAnswerCount is declared next to it for
         * implementers.
         */
        val files: MutableList<ExternalSurveyResponseItemFile>
        fun updateAnswerCount()
    }


    /**
     * Returns true when no answer is required. It also returns true when at least one required
     * answer is checked. A dropdown renderer also passes if a required answer's surveyQuestionId
     * matches a checked item key. Otherwise the title turns red and the method returns false. The
     * checks run in this order.
     */
    fun validate(): Boolean {
        // Resets the title to the theme text colour, or to black, so red from an earlier failed
        // run doesn't stay.
        findViewById<TextView>(R.id.tvQuestion)?.let { it.setTextColor(questionComponent?.getTheme()?.textColor ?: Color.BLACK) }
        val items = questionComponent?.getSurveyQuestionItems()

        // Check whether none of the answers is required
        val noAnswerRequired = questionComponent?.answers?.none { it.isRequired() } == true

        // If no answer is required, validation passes
        if (noAnswerRequired) {
            return true
        }

        // Counts items whose isChecked is true. A null isChecked does not count.
        val selectedItemsCount = items?.count { it.second.isChecked == true } ?: 0

        if (questionComponent is ButtonQuestion) {
            val questionView = questionComponent as ButtonQuestion
            // Example: with 3 grid columns and 2 checked items, this branch fails. Each answer
            // whose item has no openAnswer gets its sub-question title, tagged with subQuestionId,
            // turned red.
            if (selectedItemsCount < questionView.getGridColumns()) {
                // Validation Error: not enough items checked, marks the unanswered sub-questions
                questionView.answers.forEach { answer ->
                    items?.firstOrNull { it.first == answer.componentId && it.second.openAnswer == null }?.run {
                        answer.subQuestionId?.let {
                            findViewWithTag<TextView>(it)?.setTextColor(Color.RED)
                        }
                    }
                }
                findViewById<TextView>(R.id.tvQuestion)?.let { it.setTextColor(Color.RED) }
                return false
            }


        }


        // Validation 2: Check required answers based on component ID
        fun isRequiredValidation(answer: AnswerItem): Boolean {
            // Finds the item whose key equals the answer's componentId. A missing item or a false
            // isChecked makes this false.
            return items?.firstOrNull { it.first == answer.componentId }?.second?.isChecked == true
        }

        // Check if any required answer has its item checked
        val requiredValidationPassed = questionComponent?.answers?.any { answer ->
            answer.isRequired() && isRequiredValidation(answer)
        } == true

        // A single checked required answer is enough to pass, even if other required answers are
        // unchecked.
        if (requiredValidationPassed) {
            return true
        }

        // Fallback validation: Check SurveyQuestion ID match with required flag for dropdown renderers
        val fallbackValidationPassed = questionComponent?.answers?.any { answer ->

            answer.isRequired() && items?.firstOrNull { it.first == answer.surveyQuestionId.toString() }?.second?.isChecked == true
        } == true
        // This second pass keys items by surveyQuestionId instead of componentId, and it only
        // counts for SurveyDropdownRenderer components.
        if (fallbackValidationPassed && questionComponent is SurveyDropdownRenderer) {

            return true
        }

        // Collects the ids of the answers that are optional or checked; not used further
        var invalidSelections = ""
        questionComponent?.answers?.forEach { answer ->
            if (!answer.isRequired() || items?.firstOrNull { it.first == answer.componentId }?.second?.isChecked == true) {
                invalidSelections += "${answer.surveyQuestionId}:${answer.surveyQuestionItemId}, "
            }
        }

        // Validation Error: marks the question title
        findViewById<TextView>(R.id.tvQuestion)?.setTextColor(Color.RED)
        return false
    }

    /**
     * Inflates question_view with attachToRoot false and then adds it, so it becomes this layout's
     * only child. The attrs and defStyle parameters are not used.
     */
    private fun inflateLayout(context: Context, attrs: AttributeSet?, defStyle: Int) {
        val view = LayoutInflater.from(context).inflate(R.layout.question_view, this, false)
        addView(view)
    }

    /**
     * Must be set before validate. Until then validate cannot read answers or theme colours
     * through it.
     */
    var questionComponent: QuestionComponent? = null

    /** The controller of the survey this question belongs to. */
    lateinit var surveyManager: SurveyController

    /**
     * Converts density-independent pixels to pixels. On a screen with density 2.0, 8 dp gives 16
     * px.
     */
    fun dpToPx(dp: Float, context: Context): Float = dp * context.resources.displayMetrics.density

    /**
     * Runs during construction, so the question_view children exist before any caller looks them
     * up.
     */
    init {
        inflateLayout(context, null, 0)
    }


}
