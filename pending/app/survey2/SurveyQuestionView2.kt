package app.survey2

import android.annotation.SuppressLint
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
import androidx.fragment.app.f_2
import app.media.SurveyUtils
import app.survey.ExternalSurveyQuestion
import app.survey.ExternalSurveySubquestion
import app.ui.ThemeViewUtil
import model.Answer
import survey.LayoutIds
import survey.StringIds
import survey.SurveyController
import survey.ViewIds
import theme.UiTheme

class SurveyQuestionView2(context: Context) : RelativeLayout(context) {

    interface QuestionComponent {
        fun update(
            component: QuestionComponent,
            languageId: Int?,
            type: Int?,
            pageNumber: Int?,
            questionNumber: Any?,
        ) {
        }

        fun applyTheme(theme: UiTheme)

        fun renderQuestion(
            container: ViewGroup,
            question: ExternalSurveyQuestion,
            languageId: Int,
            questionNumber: Int,
            uiTheme: UiTheme,
            surveyManager: SurveyController
        ) {
            applyTheme(uiTheme)

            // Render Title
            question.translationList?.let { translations ->
                SurveyUtils.findItemByType(translations, languageId)?.let { title ->
                    LayoutInflater.from(container.context).inflate(
                        LayoutIds.questionTitle, container, false
                    ).apply {
                        title.detailedDescription?.takeIf { it.isNotEmpty() }?.let { description ->
                            findViewById<AppCompatImageView>(ViewIds.ivInfo)?.apply {
                                visibility = View.VISIBLE
                                setOnClickListener {
                                    ThemeViewUtil.showOkDialog(
                                        container, uiTheme, container.context.getString(StringIds.infoDialogTitle), description, true
                                    )
                                }
                            }
                        }

                        val titleText = question.questionNumber?.let {
                            "$it. ${title.text}"
                        } ?: title.text ?: ""

                        findViewById<TextView>(ViewIds.tvQuestion)?.apply {
                            if (titleText.isNotEmpty()) {
                                visibility = View.VISIBLE
                                text = titleText
                                setPadding(0, getUiTheme()?.topPadding ?: 0, 0, 0)
                            }
                        }

                        if (question.questionTypeId == 3) {
                            val answersListSize = question.closedAnswerList?.size ?: 0
                            if (answersListSize > 1) {
                                findViewById<View>(ViewIds.separator)?.apply {
                                    visibility = View.VISIBLE
                                }
                            }
                        }

                        question.isRequired?.takeIf { it }?.let {
                            val requiredTitle = SpannableString("$titleText *")
                            requiredTitle.setSpan(
                                ForegroundColorSpan(Color.RED), titleText.length + 1, titleText.length + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            findViewById<TextView>(ViewIds.tvQuestion)?.text = requiredTitle
                        }

                        container.findViewById<LinearLayout>(ViewIds.questionContainer).addView(this)
                    }
                }
            }

            // Render Description
            question.translationList?.let { translations ->
                SurveyUtils.findTextByType(translations, languageId)?.let { description ->
                    LayoutInflater.from(container.context).inflate(LayoutIds.questionDescription, container, false)
                        .apply {
                            findViewById<WebView>(ViewIds.webView).apply {
                                configureWebView(this)
                                visibility = View.GONE
                                loadDataWithBaseURL(null, buildHtml(description, uiTheme), "text/html", "utf-8", "")
                                reload()
                                visibility = View.VISIBLE
                                isEnabled = false
                            }
                            container.findViewById<LinearLayout>(ViewIds.questionContainer).addView(this)
                        }
                }
            }

            applyStyles(container, uiTheme)
        }

        fun renderSubQuestion(
            container: ViewGroup,
            subQuestion: ExternalSurveySubquestion,
            languageId: Int,
            questionNumber: Int,
            uiTheme: UiTheme
        ) {
            applyTheme(uiTheme)

            subQuestion.translationList?.let { translations ->
                SurveyUtils.findItemByTypeIn(translations, languageId)?.let { title ->

                    val titleText = if (uiTheme.showSubQuestionNumbers == true) {
                        "${subQuestion.orderNo}. ${title.text}"
                    } else {
                        title.text ?: ""
                    }
                    container.findViewById<TextView>(ViewIds.tvSubQuestion)?.apply {
                        setText(titleText)
                        tag = subQuestion.id
                    }

                    if (subQuestion.required == true) {
                        val requiredTitle = SpannableString("$titleText *")
                        requiredTitle.setSpan(
                            ForegroundColorSpan(Color.RED), titleText.length + 1, titleText.length + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        container.findViewById<TextView>(ViewIds.tvSubQuestion)?.text = requiredTitle
                    }

                    title.description?.let { description ->
                        if (description.isNotEmpty()) {
                            container.findViewById<AppCompatImageView>(ViewIds.ivInfo)?.apply {
                                this.visibility = View.VISIBLE
                                setOnClickListener {
                                    ThemeViewUtil.showOkDialog(
                                        container, uiTheme, container.context.getString(StringIds.infoDialogTitle), description, true
                                    )
                                }
                            }
                        }
                    }

                    applyStyles(container, uiTheme)
                }
            }
        }

        fun onAttachContext(context: f_2) {
        }

        private fun buildHtml(
            textContent: String,
            theme: UiTheme
        ): String {
            val textAline = theme.text_alignment
            val htmlTextAline = when (textAline) {
                1 -> "center"
                2 -> "left"
                3 -> "right"
                else -> {
                    "initial"
                }
            }
            val style = "<style>img{display: inline;height: auto;max-width: 100%;}</style> "
            val align = "<style type=\"text/css\">body{margin:0 auto;text-align:$htmlTextAline;}</style>"
            return style + align + textContent
        }

        // Opens clicked links outside the WebView
        @SuppressLint("SetJavaScriptEnabled")
        private fun configureWebView(webView: WebView) {
            webView.webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {

                    val intent = run { Intent(Intent.ACTION_VIEW, Uri.parse(url)) }
                    webView.context.startActivity(intent)

                    return true
                }
            }

            webView.settings.javaScriptEnabled = true
            webView.settings.defaultTextEncodingName = "utf-8"
        }

        private fun applyStyles(
            container: ViewGroup,
            theme: UiTheme
        ) {
            container.findViewById<TextView>(ViewIds.tvQuestion)?.apply {
                theme.textColor?.let { setTextColor(it) }
                theme.typeface?.let { typeface = it }
                theme.textSize?.let { textSize = it }
            }

            container.findViewById<View>(ViewIds.separator)?.apply {
                theme.accentColor?.let {
                    setBackgroundColor(it)
                }
            }

            container.findViewById<TextView>(ViewIds.tvSubQuestion)?.apply {
                theme.textColor?.let { setTextColor(it) }
                theme.typeface?.let { typeface = it }
                theme.textSize?.let { textSize = it }
            }

            theme.webViewBackgroundColor?.let {
                container.findViewById<WebView>(ViewIds.webView)?.setBackgroundColor(it)
            }

            container.findViewById<ImageView>(ViewIds.ivInfo)?.apply {
                setColorFilter(theme.accentColor?.let {
                    PorterDuffColorFilter(
                        it,
                        PorterDuff.Mode.SRC_ATOP
                    )
                })
            }
        }

        fun getUiTheme(): UiTheme?

        fun getAnswers(): List<AnswerItem>

        fun getNextSurveyId(): Int?

        fun getItems(): List<Pair<String, Answer>>

        fun selectItem(answer: Answer)
    }

    interface AnswerItem {
        fun isRequired(): Boolean
        fun isSelected(): Boolean
        fun getNextSurveyId(): Int?
        fun getSubQuestionId(): Int?
        fun getQuestionNumber(): Int?
        fun getNextQuestionId(): Int?
        fun getSurveyQuestionItemId(): Int?
        fun getSurveyQuestionId(): Int
        fun getComponentId(): String
        fun getLanguageId(): Int
        fun getClosedAnswerId(): Int?
        fun getSurveyClosedAnswerId(): Int?
        fun getPageNumber(): Int

        fun describe(): String {
            return "surveyQuestionId=" + getSurveyQuestionId() + "." +
                    "surveyQuestionItemId=" + getSurveyQuestionItemId() + "." +
                    "closedAnswerId=" + getClosedAnswerId() + "." +
                    "surveyClosedAnswerId=" + getSurveyClosedAnswerId() + "." +
                    "subQuestionId=" + getSubQuestionId() + "." +
                    "pageNumber=" + getPageNumber() + "." +
                    "questionNumber=" + getQuestionNumber() + "." +
                    "nextSurveyId=" + getNextSurveyId() + "." +
                    "nextQuestionId=" + getNextQuestionId() + "." +
                    "languageId=" + getLanguageId()
        }
    }


    fun validate(): Boolean {
        findViewById<TextView>(ViewIds.tvQuestion)?.let { it.setTextColor(questionComponent?.getUiTheme()?.textColor ?: Color.BLACK) }
        val items = questionComponent?.getItems()

        // Check whether none of the answers is required
        val noAnswerRequired = questionComponent?.getAnswers()?.none { it.isRequired() } == true

        // If no answer is required, validation passes
        if (noAnswerRequired) {
            return true
        }

        val selectedItemsCount = items?.count { it.second.checked == true } ?: 0

        if (questionComponent is ButtonQuestion) {
            val questionView = questionComponent as ButtonQuestion
            if (selectedItemsCount < questionView.getGridColumns()) {
                // Validation Error: not enough items checked, marks the unanswered sub-questions
                questionView.getAnswers().forEach { answer ->
                    items?.firstOrNull { it.first == answer.getComponentId() && it.second.value == null }?.run {
                        answer.getSubQuestionId()?.let {
                            findViewWithTag<TextView>(it)?.setTextColor(Color.RED)
                        }
                    }
                }
                findViewById<TextView>(ViewIds.tvQuestion)?.let { it.setTextColor(Color.RED) }
                return false
            }


        }


        // Validation 2: Check required answers based on component ID
        fun isRequiredValidation(answer: AnswerItem): Boolean {
            return items?.firstOrNull { it.first == answer.getComponentId() }?.second?.checked == true
        }

        // Check if any required answer has its item checked
        val requiredValidationPassed = questionComponent?.getAnswers()?.any { answer ->
            answer.isRequired() && isRequiredValidation(answer)
        } == true

        if (requiredValidationPassed) {
            return true
        }

        // Fallback validation: Check SurveyQuestion ID match with required flag for dropdown renderers
        val fallbackValidationPassed = questionComponent?.getAnswers()?.any { answer ->

            answer.isRequired() && items?.firstOrNull { it.first == answer.getSurveyQuestionId().toString() }?.second?.checked == true
        } == true
        if (fallbackValidationPassed && questionComponent is SurveyDropdownRenderer) {

            return true
        }

        // Collects the ids of the answers that are optional or checked; not used further
        var invalidSelections = ""
        questionComponent?.getAnswers()?.forEach { answer ->
            if (!answer.isRequired() || items?.firstOrNull { it.first == answer.getComponentId() }?.second?.checked == true) {
                invalidSelections += "${answer.getSurveyQuestionId()}:${answer.getSurveyQuestionItemId()}, "
            }
        }

        // Validation Error: marks the question title
        findViewById<TextView>(ViewIds.tvQuestion)?.setTextColor(Color.RED)
        return false
    }

    private fun inflateLayout(context: Context, attrs: AttributeSet?, defStyle: Int) {
        val view = LayoutInflater.from(context).inflate(LayoutIds.questionView, this, false)
        addView(view)
    }

    var questionComponent: QuestionComponent? = null

    init {
        inflateLayout(context, null, 0)
    }


}
