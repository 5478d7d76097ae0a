package app.survey2

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.children
import androidx.fragment.app.f_2
import app.answer.Answer
import app.media.MediaUtils
import app.survey.ExternalSurveyQuestion
import app.survey.ExternalSurveySubquestion
import app.theme.UiTheme
import app.ui.ImageUtil
import app.ui.ThemeViewUtil
import survey.LayoutIds
import survey.StringIds
import survey.SurveyController
import survey.ViewIds

/**
 * Renders closed-answer questions as a dropdown that opens a filterable list dialog, and reports
 * the chosen answers back to the survey controller.
 */
class SurveyDropdownRenderer : MediaUtils(), SurveyQuestionView2.QuestionComponent {

    private var uiTheme: UiTheme? = null
    private lateinit var surveyManager: SurveyController

    override fun applyTheme(theme: UiTheme?) { uiTheme = theme }

    override fun getTheme(): UiTheme? = uiTheme

    private val answers: MutableList<SurveyQuestionView2.AnswerItem> = mutableListOf()

    private val clickListener: View.OnClickListener = View.OnClickListener { surveyManager.setQuestionListener(this) }

    fun onFragmentAttached(fragment: f_2) {
        SurveyQuestionView2.QuestionComponent.QuestionRenderer.onAttachContext(this, fragment)
    }

    override fun renderQuestion(
        container: ViewGroup,
        question: ExternalSurveyQuestion,
        languageId: Int,
        pageNumber: Int,
        uiTheme: UiTheme,
        surveyManager: SurveyController
    ) {
        SurveyQuestionView2.QuestionComponent.QuestionRenderer.renderQuestion(
            this, container, question, languageId, pageNumber, surveyManager.styleConfig, surveyManager
        )

        // Must stay before the bind call below, because bind's applyTextStyle reads
        // surveyManager.styleConfig and the lateinit property would otherwise throw on first
        // access.
        this.surveyManager = surveyManager
        val answerArea = container.findViewById<LinearLayout>(ViewIds.answerArea)

        // Only question types 1 to 9 are rendered as a dropdown
        val typeId = question.questionTypeId ?: return
        // A missing type id or a type outside 1..9 renders nothing further and adds no answer
        // view.
        if (typeId !in 1..9) return

        val dropdownView = DropdownAnswerView(container.context)
        // Set before bind so the dialog rows and the selected text are looked up in this language.
        dropdownView.languageId = languageId
        // Each call appends a view, so answers holds one entry per rendered dropdown question.
        answers.add(dropdownView)
        dropdownView.bind(pageNumber, answerArea, question, null, null, clickListener)
    }

    /**
     * One dropdown answer for a question; it holds the chosen closed answer's ids and jump
     * targets, and the shown text is the selection or a placeholder.
     */
    inner class DropdownAnswerView(
        context: Context
    ) : RelativeLayout(context), SurveyQuestionView2.AnswerItem {
        private var question: ExternalSurveyQuestion? = null
        override var surveyQuestionId: Int = 0
        override var surveyQuestionItemId: Int? = null
        override var surveyClosedAnswerId: Int? = null
        override var closedAnswerId: Int? = null
        override var subQuestionId: Int? = null

        override var pageNumber: Int = 0
        override var questionNumber: Int? = null

        var mandatory: Boolean = false
        var subMandatory: Boolean = false
        override var nextSurveyId: Int? = null
        override var nextQuestionId: Int? = null
        var multipleChoice: Boolean = false
        override var languageId: Int = 1
        private var defaultText: String = ""

        override fun isMandatoryAnswer(): Boolean = mandatory
        override fun isRequired(): Boolean = multipleChoice
        override fun getComponentId(): String = SurveyQuestionView2.AnswerItem.AnswerDescriber.describe(this)

        fun getIsAnswered(): Boolean {
            return surveyClosedAnswerId != null
        }

        // Selected text, or empty while the placeholder is still shown
        val openAnswer: String
            get() = findViewById<TextView>(ViewIds.tvSelectedAnswer)
                ?.text?.takeIf { it.isNotBlank() && it.toString() != context.getString(StringIds.nsa_survey_select) }
                ?.toString() ?: ""

        fun setAnswer(
            surveyClosedAnswerId: Int?
        ) {
            val closedAnswer = question?.closedAnswerList?.firstOrNull {
                it.surveyQuestionClosedAnswerId == surveyClosedAnswerId
            }
            // With no matching closed answer, including a null id, only the text is reset; the
            // previously stored ids and jump targets stay as they were.
            if (closedAnswer != null) {
                findViewById<TextView>(ViewIds.tvSelectedAnswer)?.text =
                    closedAnswer.translationList?.let { findNameByType(it, languageId) } ?: defaultText
                nextSurveyId = closedAnswer.nextSurveySectionId
                nextQuestionId = closedAnswer.nextSurveyQuestionId
                this.surveyClosedAnswerId = closedAnswer.surveyQuestionClosedAnswerId
                closedAnswerId = closedAnswer.closedAnswerId
            } else {
                findViewById<TextView>(ViewIds.tvSelectedAnswer)?.text = defaultText
            }
        }

        fun setAnswer(openAnswer: String?) {
            // Only the displayed text changes here; no ids or jump targets are set, and null,
            // blank or placeholder input is ignored.
            if (openAnswer.isNullOrBlank() || openAnswer == defaultText) return
            findViewById<TextView>(ViewIds.tvSelectedAnswer)?.text = openAnswer
        }

        fun bind(
            pageNumber: Int,
            container: ViewGroup,
            _question: ExternalSurveyQuestion,
            closedAnswerId: Int?,
            question2: ExternalSurveySubquestion?,
            _onClickListener: OnClickListener
        ) {
            this.surveyQuestionId = _question.id ?: 0
            // Both surveyQuestionItemId and subQuestionId come from the subquestion id, and both
            // are null when no subquestion is given.
            this.surveyQuestionItemId = question2?.id
            this.closedAnswerId = closedAnswerId
            this.questionNumber = _question.questionNumber
            this.subQuestionId = question2?.id
            this.pageNumber = pageNumber
            this.mandatory = _question.isRequired ?: false
            this.subMandatory = question2?.required ?: false
            this.multipleChoice = _question.isMultipleAnswer ?: false
            this.question = _question

            // Inflated without attaching so the view gets layout params from this RelativeLayout,
            // then added explicitly.
            addView(LayoutInflater.from(context).inflate(LayoutIds.survey_dropdown, this, false))

            // Set only after inflation, since tvSelectedAnswer exists only once the layout is
            // added.
            this.defaultText = context.getString(StringIds.nsa_survey_select)
            findViewById<TextView>(ViewIds.tvSelectedAnswer)?.text = defaultText

            // The dialog and its rows are rebuilt on every tap, so the filter text starts empty
            // each time it opens.
            setOnClickListener {
                val dialogView = LayoutInflater.from(context).inflate(LayoutIds.survey_list_dialog, null)
                val alertDialog = AlertDialog.Builder(context).create().apply { setView(dialogView) }
                alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialogView.findViewById<TextView>(ViewIds.tvDialogTitle).text = context.getText(StringIds.nsa_survey_select)
                // Cleared first so the list holds only the rows added for the closed answers
                // below.
                dialogView.findViewById<LinearLayout>(ViewIds.llButtons).removeAllViews()
                ThemeViewUtil.applyThemeToViews(dialogView, surveyManager.styleConfig)

                _question.closedAnswerList?.forEach { item ->
                    val itemView = LayoutInflater.from(context).inflate(LayoutIds.survey_list_item,
                        dialogView.findViewById(ViewIds.llButtons),
                        false
                    )
                    itemView.findViewById<TextView>(ViewIds.tvLocationName)?.let { textView ->
                        textView.text = item.translationList?.let { findNameByType(it, languageId) }
                        surveyManager.styleConfig.textColor?.let { textView.setTextColor(it) }
                        surveyManager.styleConfig.typeface?.let { textView.typeface = it }
                        surveyManager.styleConfig.textSize?.let { textView.textSize = it.toFloat() }
                    }
                    itemView.setOnClickListener {
                        nextSurveyId = item.nextSurveySectionId
                        nextQuestionId = item.nextSurveyQuestionId
                        surveyClosedAnswerId = item.surveyQuestionClosedAnswerId
                        this.closedAnswerId = item.closedAnswerId
                        findViewById<TextView>(ViewIds.tvSelectedAnswer)?.text =
                            item.translationList?.let { findNameByType(it, languageId) }
                        alertDialog.dismiss()
                        // Runs after the ids and text are updated and the dialog is dismissed, so
                        // the controller sees the new selection.
                        this@SurveyDropdownRenderer.clickListener.onClick(this@DropdownAnswerView)
                    }
                    dialogView.findViewById<LinearLayout>(ViewIds.llButtons)?.addView(itemView)
                }

                val primaryColor = surveyManager.styleConfig.primaryColor
                dialogView.findViewById<EditText>(ViewIds.etSelection)?.apply {
                    compoundDrawablesRelative.forEach { it?.colorFilter = PorterDuffColorFilter(
                        surveyManager.styleConfig.accentColor, PorterDuff.Mode.SRC_IN
                    ) }
                    setBorderColor(surveyManager.styleConfig.backgroundColor, primaryColor)
                }

                // Hides the answers that do not contain the typed text
                dialogView.findViewById<EditText>(ViewIds.etSelection).addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                    override fun afterTextChanged(s: Editable?) {
                        dialogView.findViewById<ViewGroup>(ViewIds.llButtons).children.forEach { item ->
                            item.findViewById<TextView>(ViewIds.tvLocationName)?.let { tr ->
                                if (s != null) {
                                    val query = s.toString()
                                    // Case-insensitive substring match, so typing "yes" keeps a
                                    // row reading "Yes, often"; a blank query shows every row
                                    // again.
                                    item.visibility = if (tr.text?.contains(query, true) == true || query.isBlank()) View.VISIBLE else View.GONE
                                }
                            }
                        }
                    }
                })

                dialogView.findViewById<View>(ViewIds.btnClose).setOnClickListener { alertDialog.dismiss() }
                alertDialog.show()
            }

            container.addView(this)
            applyTextStyle()
        }

        private fun applyTextStyle() {
            findViewById<TextView>(ViewIds.tvSelectedAnswer)?.let { tv ->
                surveyManager.styleConfig.textColor?.let { tv.setTextColor(it) }
                surveyManager.styleConfig.typeface?.let { tv.typeface = it }
                surveyManager.styleConfig.textSize?.let { tv.textSize = it.toFloat() }
            }
            val accentColor = surveyManager.styleConfig.accentColor
            findViewById<AppCompatImageView>(ViewIds.ivArrow)?.colorFilter =
                ImageUtil.createTintFilter(accentColor)
            findViewById<View>(ViewIds.vUnderline)?.setBackgroundColor(accentColor)
        }

    }

    override fun getAnswers(): List<SurveyQuestionView2.AnswerItem> = answers

    override fun selectItem(item: Answer) {
        answers.filterIsInstance<DropdownAnswerView>().forEach { answer ->
            if(answer.surveyQuestionId ==  item.surveyQuestionId) {
                answer.setAnswer(item.surveyClosedAnswerId)
            }
        }
    }

    /**
     * Only views showing a real selection are reported, keyed by the question id as a string; a
     * view whose chosen answer had no translation shows no text and is left out even though its
     * closed answer id is set.
     */
    override fun getSurveyQuestionItems(): List<Pair<String, Answer>> =
        answers.filterIsInstance<DropdownAnswerView>().let { answers1 ->
            answers1.filter { it.openAnswer.isNotBlank() }
        }.map { it.surveyQuestionId.toString() to Answer(
            surveyQuestionId = it.surveyQuestionId,
            surveyQuestionItemId = it.surveyQuestionItemId,
            surveyClosedAnswerId = it.surveyClosedAnswerId,
            componentId = it.getComponentId(),
            isAnswered = it.getIsAnswered()
        ) }

    override fun getNextSurveyId(): Int? =
        answers.filterIsInstance<DropdownAnswerView>().firstNotNullOfOrNull {
            // firstNotNullOfOrNull skips views whose nextSurveyId is null, so an answered view
            // without a jump target lets a later answered view decide.
            it.nextSurveyId.takeIf { _ -> it.openAnswer.isNotBlank() }
        }

    override fun updateSurveyQuestionItems(
        questionComponent: SurveyQuestionView2.QuestionComponent?,
        surveyQuestionId: Int?,
        surveyQuestionItemId: Int?,
        surveyClosedAnswerId: Int?,
        textAnswer: Any?
    ) {
        SurveyQuestionView2.QuestionComponent.QuestionRenderer.onBindEmpty(
            this, questionComponent, surveyQuestionId, surveyQuestionItemId, surveyClosedAnswerId, textAnswer
        )
    }
}
