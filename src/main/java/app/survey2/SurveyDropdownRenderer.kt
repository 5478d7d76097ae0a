/*
 * Renders a choice question as a dropdown. renderQuestion creates one DropdownAnswerView for a
 * question of type 1 to 9, adds it to `answers` and binds it into the answer area. Tapping the
 * view opens a dialog that lists the closed answers and filters them by typed text. Picking an
 * answer stores its ids and routing targets on the view, shows its name and fires the shared click
 * listener. selectItem restores a saved choice, while getSurveyQuestionItems and getNextSurveyId
 * read back only views whose shown text is not the placeholder. renderQuestion must run first,
 * because it sets `surveyManager`, which later calls read.
 */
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
import androidx.fragment.app.Fragment
import survey.Answer
import app.media.MediaUtils
import app.survey.ExternalSurveyQuestion
import app.survey.ExternalSurveySubquestion
import app.ui.applyThemeToViews
import app.ui.createTintFilter
import surveyui.UiTheme
import surveyui.primaryColor
import survey.SurveyController
import pl.selvario.mylbpro.R

class SurveyDropdownRenderer : MediaUtils(), SurveyQuestionView2.QuestionComponent {

    private var uiTheme: UiTheme? = null
    /**
     * Set only in renderQuestion; the click listener, the dialog and applyTextStyle read it, so
     * using them earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var surveyManager: SurveyController

    override fun applyTheme(theme: UiTheme?) { uiTheme = theme }

    override fun getTheme(): UiTheme? = uiTheme

    /**
     * Every view made by renderQuestion is appended here; the readers below keep only
     * DropdownAnswerView entries.
     */
    override val answers: MutableList<SurveyQuestionView2.AnswerItem> = mutableListOf()

    /**
     * Registers this renderer as the controller's questionListener; a view fires it after an
     * answer is picked in the dialog.
     */
    private val clickListener: View.OnClickListener = View.OnClickListener { surveyManager.questionListener = this }

    fun onFragmentAttached(fragment: Fragment) {
        super.onAttachContext(fragment)
    }

    override fun renderQuestion(
        container: ViewGroup,
        question: ExternalSurveyQuestion,
        languageId: Int,
        pageNumber: Int,
        uiTheme: UiTheme,
        surveyManager: SurveyController
    ) {
        super.renderQuestion(
            container, question, languageId, pageNumber, surveyManager.styleConfig, surveyManager
        )

        // Stored before bind, because bind's applyTextStyle reads the style config through it.
        this.surveyManager = surveyManager
        val answerArea = container.findViewById<LinearLayout>(R.id.answerArea)

        // Only question types 1 to 9 are rendered as a dropdown
        val typeId = question.questionTypeId ?: return
        // For example, a null type id returns through the elvis and a type id of 10 returns here,
        // so neither adds a view to `answers`.
        if (typeId !in 1..9) return

        // Added to `answers` before bind, so selectItem can reach it; bind itself attaches it to
        // the answer area with no closed answer and no subquestion.
        val dropdownView = DropdownAnswerView(container.context)
        dropdownView.languageId = languageId
        answers.add(dropdownView)
        dropdownView.bind(pageNumber, answerArea, question, null, null, clickListener)
    }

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
        /**
         * Placeholder text, loaded in bind; it stays empty until then.
         */
        private var defaultText: String = ""

        override fun isMandatoryAnswer(): Boolean = mandatory
        override fun isRequired(): Boolean = multipleChoice
        override val componentId: String get() = describe()

        /**
         * True only once a closed answer id has been stored, either picked in the dialog or
         * restored by setAnswer(Int?); the placeholder alone does not count.
         */
        fun getIsAnswered(): Boolean {
            return surveyClosedAnswerId != null
        }

        // Selected text, or empty while the placeholder is still shown
        val openAnswer: String
            get() = findViewById<TextView>(R.id.tvSelectedAnswer)
                ?.text?.takeIf { it.isNotBlank() && it.toString() != context.getString(R.string.nsa_survey_select) }
                ?.toString() ?: ""

        /**
         * Looks up the bound question's closed answer whose question-specific id matches. On a
         * match it copies the translated name, falling back to the placeholder, and the routing
         * and answer ids. With no match, including a null id or no bound question, only the text
         * resets to the placeholder and the ids already stored stay as they were.
         */
        fun setAnswer(
            surveyClosedAnswerId: Int?
        ) {
            val closedAnswer = question?.closedAnswerList?.firstOrNull {
                it.surveyQuestionClosedAnswerId == surveyClosedAnswerId
            }
            if (closedAnswer != null) {
                findViewById<TextView>(R.id.tvSelectedAnswer)?.text =
                    closedAnswer.translationList?.let { findNameByType(it, languageId) } ?: defaultText
                nextSurveyId = closedAnswer.nextSurveySectionId
                nextQuestionId = closedAnswer.nextSurveyQuestionId
                this.surveyClosedAnswerId = closedAnswer.surveyQuestionClosedAnswerId
                closedAnswerId = closedAnswer.closedAnswerId
            } else {
                findViewById<TextView>(R.id.tvSelectedAnswer)?.text = defaultText
            }
        }

        fun setAnswer(openAnswer: String?) {
            // Null, blank or placeholder input is ignored; otherwise only the shown text changes
            // and no ids are set, so getIsAnswered is unaffected.
            if (openAnswer.isNullOrBlank() || openAnswer == defaultText) return
            findViewById<TextView>(R.id.tvSelectedAnswer)?.text = openAnswer
        }

        fun bind(
            pageNumber: Int,
            container: ViewGroup,
            _question: ExternalSurveyQuestion,
            closedAnswerId: Int?,
            subquestion: ExternalSurveySubquestion?,
            _onClickListener: OnClickListener
        ) {
            // A question without an id binds as 0.
            this.surveyQuestionId = _question.id ?: 0
            this.surveyQuestionItemId = subquestion?.id
            this.closedAnswerId = closedAnswerId
            this.questionNumber = _question.questionNumber
            this.subQuestionId = subquestion?.id
            this.pageNumber = pageNumber
            this.mandatory = _question.isRequired ?: false
            this.subMandatory = subquestion?.isRequired ?: false
            this.multipleChoice = _question.isMultipleAnswer ?: false
            this.question = _question

            // Inflated with attachToRoot false and then added explicitly, so the layout's views
            // exist before tvSelectedAnswer is looked up below.
            addView(LayoutInflater.from(context).inflate(R.layout.survey_dropdown, this, false))

            this.defaultText = context.getString(R.string.nsa_survey_select)
            findViewById<TextView>(R.id.tvSelectedAnswer)?.text = defaultText

            // Each tap builds a new dialog and new item views, so the filter text and item list
            // start fresh every time it opens.
            setOnClickListener {
                val dialogView = LayoutInflater.from(context).inflate(R.layout.survey_list_dialog, null)
                val alertDialog = AlertDialog.Builder(context).create().apply { setView(dialogView) }
                alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialogView.findViewById<TextView>(R.id.tvDialogTitle).text = context.getText(R.string.nsa_survey_select)
                // Cleared so the list holds only the answer rows added below.
                dialogView.findViewById<LinearLayout>(R.id.llButtons).removeAllViews()
                applyThemeToViews(dialogView, surveyManager.styleConfig)

                // A null answer list leaves the dialog with no rows.
                _question.closedAnswerList?.forEach { item ->
                    val itemView = LayoutInflater.from(context).inflate(R.layout.survey_list_item,
                        dialogView.findViewById(R.id.llButtons),
                        false
                    )
                    itemView.findViewById<TextView>(R.id.tvLocationName)?.let { textView ->
                        textView.text = item.translationList?.let { findNameByType(it, languageId) }
                        surveyManager.styleConfig.textColor?.let { textView.setTextColor(it) }
                        surveyManager.styleConfig.typeface?.let { textView.typeface = it }
                        surveyManager.styleConfig.textSize?.let { textView.textSize = it.toFloat() }
                    }
                    // Picking a row stores its routing targets and both answer ids and then shows
                    // its name. If the name is null, the text is left empty, so openAnswer reads
                    // as blank and the readers below skip this view even though an id was stored.
                    itemView.setOnClickListener {
                        nextSurveyId = item.nextSurveySectionId
                        nextQuestionId = item.nextSurveyQuestionId
                        surveyClosedAnswerId = item.surveyQuestionClosedAnswerId
                        this.closedAnswerId = item.closedAnswerId
                        findViewById<TextView>(R.id.tvSelectedAnswer)?.text =
                            item.translationList?.let { findNameByType(it, languageId) }
                        alertDialog.dismiss()
                        // Fired after the dismiss, passing this view, so the controller's
                        // questionListener becomes this renderer.
                        this@SurveyDropdownRenderer.clickListener.onClick(this@DropdownAnswerView)
                    }
                    dialogView.findViewById<LinearLayout>(R.id.llButtons)?.addView(itemView)
                }

                val primaryColor = surveyManager.styleConfig.primaryColor
                dialogView.findViewById<EditText>(R.id.etSelection)?.apply {
                    // Tints the search field's icons with the accent colour; null drawable slots
                    // are skipped.
                    compoundDrawablesRelative.forEach { it?.colorFilter = PorterDuffColorFilter(
                        surveyManager.styleConfig.accentColor, PorterDuff.Mode.SRC_IN
                    ) }
                    setBorderColor(surveyManager.styleConfig.backgroundColor, primaryColor)
                }

                // Hides the answers that do not contain the typed text
                dialogView.findViewById<EditText>(R.id.etSelection).addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                    // Matching ignores case, so "war" keeps a row named "Warsaw" visible; a blank
                    // query shows every row, and children without tvLocationName are left
                    // untouched.
                    override fun afterTextChanged(s: Editable?) {
                        dialogView.findViewById<ViewGroup>(R.id.llButtons).children.forEach { item ->
                            item.findViewById<TextView>(R.id.tvLocationName)?.let { textView ->
                                if (s != null) {
                                    val query = s.toString()
                                    item.visibility = if (textView.text?.contains(query, true) == true || query.isBlank()) View.VISIBLE else View.GONE
                                }
                            }
                        }
                    }
                })

                // Closing this way keeps the current selection unchanged.
                dialogView.findViewById<View>(R.id.btnClose).setOnClickListener { alertDialog.dismiss() }
                alertDialog.show()
            }

            // Added to the container before styling; applyTextStyle only reads views inside this
            // layout.
            container.addView(this)
            applyTextStyle()
        }

        /**
         * Style values that are null leave the layout's own text colour, typeface and size in
         * place; the arrow and underline always take the accent colour.
         */
        private fun applyTextStyle() {
            findViewById<TextView>(R.id.tvSelectedAnswer)?.let { tv ->
                surveyManager.styleConfig.textColor?.let { tv.setTextColor(it) }
                surveyManager.styleConfig.typeface?.let { tv.typeface = it }
                surveyManager.styleConfig.textSize?.let { tv.textSize = it.toFloat() }
            }
            val accentColor = surveyManager.styleConfig.accentColor
            findViewById<AppCompatImageView>(R.id.ivArrow)?.colorFilter =
                createTintFilter(accentColor)
            findViewById<View>(R.id.vUnderline)?.setBackgroundColor(accentColor)
        }

    }

    /**
     * Restores the closed answer on every dropdown view whose question id equals the item's, not
     * only the first one.
     */
    override fun selectItem(item: Answer) {
        answers.filterIsInstance<DropdownAnswerView>().forEach { answer ->
            if(answer.surveyQuestionId ==  item.surveyQuestionId) {
                answer.setAnswer(item.surveyClosedAnswerId)
            }
        }
    }

    /**
     * Only views whose shown text is neither blank nor the placeholder are reported, each keyed by
     * its question id as a string. A view whose text came from setAnswer(String) is included with
     * the ids it already had, possibly null, and isAnswered then follows those ids.
     */
    override fun getSurveyQuestionItems(): List<Pair<String, Answer>> =
        answers.filterIsInstance<DropdownAnswerView>().let { dropdownViews ->
            dropdownViews.filter { it.openAnswer.isNotBlank() }
        }.map { it.surveyQuestionId.toString() to Answer(
            surveyQuestionId = it.surveyQuestionId,
            surveyQuestionItemId = it.surveyQuestionItemId,
            surveyClosedAnswerId = it.surveyClosedAnswerId,
            componentId = it.componentId,
            isAnswered = it.getIsAnswered()
        ) }

    /**
     * Checks views in `answers` order and returns the first non-null routing target among views
     * showing an answer. It returns null when none qualifies.
     */
    override fun getNextSurveyId(): Int? =
        answers.filterIsInstance<DropdownAnswerView>().firstNotNullOfOrNull {
            it.nextSurveyId.takeIf { _ -> it.openAnswer.isNotBlank() }
        }

    /**
     * Passes every argument straight to the base implementation.
     */
    override fun update(
        questionComponent: SurveyQuestionView2.QuestionComponent?,
        surveyQuestionId: Int?,
        surveyQuestionItemId: Int?,
        surveyClosedAnswerId: Int?,
        textAnswer: Any?
    ) {
        super.update(
            questionComponent, surveyQuestionId, surveyQuestionItemId, surveyClosedAnswerId, textAnswer
        )
    }
}
