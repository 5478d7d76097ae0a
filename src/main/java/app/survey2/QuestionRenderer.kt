/*
 * Builds the answer rows for one survey question inside the page's answerArea container and reads
 * their state back as Answer records. renderQuestion creates one OptionAnswerView per closed
 * answer for every question type except type 6 with tag validation 16, which gets a single
 * TextAnswerView. Each row goes both into the container and into the shared answers list, which
 * getSurveyQuestionItems, selectItem and getNextSurveyId then walk in creation order. One shared
 * clickListener keeps the option rows mutually exclusive. surveyManager is set in renderQuestion
 * before any row is bound, so renderQuestion must run before anything else that reaches it.
 */
package app.survey2

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.CompoundButtonCompat
import androidx.fragment.app.Fragment

import app.media.MediaUtils
import app.survey.ExternalSurveyQuestion
import app.survey.ExternalSurveySubquestion

import survey.Answer
import surveyui.UiTheme

import survey.SurveyController
import pl.selvario.mylbpro.R

/**
 * The theme read by OptionAnswerView for its vertical padding is the one stored through
 * applyTheme; the uiTheme parameter of renderQuestion is not stored in the field.
 */
class QuestionRenderer : MediaUtils(), SurveyQuestionView2.QuestionComponent {
    /**
     * Reading this before renderQuestion has assigned it throws
     * UninitializedPropertyAccessException, and applyAnswer, applyStyles, setIsChecked and the
     * click listener all read it.
     */
    private lateinit var surveyManager: SurveyController
    var uiTheme: UiTheme? = null
    override fun getTheme(): UiTheme? = uiTheme
    override fun applyTheme(theme: UiTheme?) { uiTheme = theme }
    /**
     * Rows are appended in the order they are built, and nothing in this class clears the list, so
     * a second renderQuestion call adds further rows after the first set.
     */
    override val answers: MutableList<SurveyQuestionView2.AnswerItem> = mutableListOf()

    /**
     * Marks this renderer as the controller's question listener, then checks only the row that is
     * the clicked view, compared by reference, and unchecks every other option row. For example,
     * with rows A, B, C and B tapped, the rows receive false, true, false. Text rows are not
     * touched.
     */
    private val clickListener = View.OnClickListener { view ->
        surveyManager.questionListener = this
        answers.filterIsInstance<OptionAnswerView>().forEach { it.setIsChecked(view == it) }
    }

    override fun renderQuestion(
        parentView: ViewGroup,
        question: ExternalSurveyQuestion,
        preselectedLanguageId: Int,
        pageNumber: Int,
        uiTheme: UiTheme,
        surveyManager: SurveyController
    ) {
        // The controller's styleConfig is passed to the superclass where the uiTheme argument
        // would go.
        super.renderQuestion(
            parentView,
            question,
            preselectedLanguageId,
            pageNumber,
            surveyManager.styleConfig,
            surveyManager
        )
        // Assigned before any row is bound because each bindQuestion reads the controller for
        // review mode, layout state and styling.
        this.surveyManager = surveyManager
        // Every row built below is added to this container from the inflated question layout.
        val questionContainer =
            parentView.findViewById<LinearLayout>(R.id.answerArea)
        // A null closedAnswerList builds no rows, and a type id outside 1 to 9 leaves both the
        // container and answers unchanged.
        when (question.questionTypeId) {
            1 -> {
                // languageId is set before binding because bindQuestion uses it to pick the
                // translated label, and the row joins answers before it is bound.
                question.closedAnswerList?.forEach { closedAnswer ->
                    val optionView = OptionAnswerView(parentView.context)
                    optionView.languageId = preselectedLanguageId
                    answers += optionView
                    optionView.bindQuestion(
                        pageNumber, questionContainer, question, closedAnswer.closedAnswerId, null,
                        clickListener,
                    )
                }
            }

            2 -> {
                question.closedAnswerList?.forEach { closedAnswer ->
                    val optionView = OptionAnswerView(parentView.context)
                    optionView.languageId = preselectedLanguageId
                    answers += optionView
                    optionView.bindQuestion(
                        pageNumber, questionContainer, question, closedAnswer.closedAnswerId, null,
                        clickListener,
                    )
                }
            }

            3 -> {
                question.closedAnswerList?.forEach { closedAnswer ->
                    val optionView = OptionAnswerView(parentView.context)
                    optionView.languageId = preselectedLanguageId
                    answers += optionView
                    optionView.bindQuestion(
                        pageNumber, questionContainer, question, closedAnswer.closedAnswerId, null,
                        clickListener,
                    )
                }
            }

            4 -> {
                question.closedAnswerList?.forEach { closedAnswer ->
                    val optionView = OptionAnswerView(parentView.context)
                    optionView.languageId = preselectedLanguageId
                    answers += optionView
                    optionView.bindQuestion(
                        pageNumber, questionContainer, question, closedAnswer.closedAnswerId, null,
                        clickListener,
                    )
                }
            }

            5 -> {
                question.closedAnswerList?.forEach { closedAnswer ->
                    val optionView = OptionAnswerView(parentView.context)
                    optionView.languageId = preselectedLanguageId
                    answers += optionView
                    optionView.bindQuestion(
                        pageNumber, questionContainer, question, closedAnswer.closedAnswerId, null,
                        clickListener,
                    )
                }
            }

            6 -> {
                // Tag validation 16 turns the question into a single free-text row; any other
                // value keeps option rows.
                when (question.tagValidationId) {
                    16 -> {
                        // Only one text row is built, with no closed answer id, and its languageId
                        // stays at the default of 1.
                        val textAnswerView = TextAnswerView(parentView.context)
                        answers += textAnswerView
                        textAnswerView.bindQuestion(
                            pageNumber, questionContainer, question, null, null,
                            clickListener,
                        )
                    }
                    else -> {
                        // For these rows the tag validation id is later handed to applyInputType
                        // for any comment field.
                        question.closedAnswerList?.forEach { closedAnswer ->
                            val optionView = OptionAnswerView(parentView.context)
                            optionView.languageId = preselectedLanguageId
                            answers += optionView
                            optionView.bindQuestion(
                                pageNumber,
                                questionContainer,
                                question,
                                closedAnswer.closedAnswerId,
                                null,
                                clickListener,
                            )
                        }
                    }
                }
            }

            7 -> {
                question.closedAnswerList?.forEach { closedAnswer ->
                    val optionView = OptionAnswerView(parentView.context)
                    optionView.languageId = preselectedLanguageId
                    answers += optionView
                    optionView.bindQuestion(
                        pageNumber, questionContainer, question, closedAnswer.closedAnswerId, null,
                        clickListener,
                    )
                }
            }

            8 -> {
                question.closedAnswerList?.forEach { closedAnswer ->
                    val optionView = OptionAnswerView(parentView.context)
                    optionView.languageId = preselectedLanguageId
                    answers += optionView
                    optionView.bindQuestion(
                        pageNumber, questionContainer, question, closedAnswer.closedAnswerId, null,
                        clickListener,
                    )
                }
            }

            9 -> {
                question.closedAnswerList?.forEach { closedAnswer ->
                    val optionView = OptionAnswerView(parentView.context)
                    optionView.languageId = preselectedLanguageId
                    answers += optionView
                    optionView.bindQuestion(
                        pageNumber, questionContainer, question, closedAnswer.closedAnswerId, null,
                        clickListener,
                    )
                }
            }
        }
    }


    /**
     * Passes every argument to the superclass unchanged.
     */
    override fun update(
        prevState: SurveyQuestionView2.QuestionComponent?,
        parentViewId: Int?,
        instanceId: Int?,
        viewId: Int?,
        payload: Any?
    ) {
        super.update(prevState, parentViewId, instanceId, viewId, payload)
    }

    /**
     * A single free-text row; getSurveyQuestionItems reports its typed text and selectItem writes
     * text back into it, both matched by componentId.
     */
    inner class TextAnswerView(context: Context) : RelativeLayout(context),
        SurveyQuestionView2.AnswerItem {
        override var surveyQuestionId: Int = 0
        override var surveyQuestionItemId: Int? = null
        override var surveyClosedAnswerId: Int? = null
        override var closedAnswerId: Int? = null
        override var subQuestionId: Int? = null
        var multipleChoice = false
        override var pageNumber: Int = 0
        /**
         * Recomputed on every read through describe(), so it reflects the ids set in bindQuestion.
         */
        override val componentId: String get() = describe()
        override var questionNumber: Int? = null
        override var languageId: Int = 1
        override var nextSurveyId: Int? = null
        override var nextQuestionId: Int? = null
        var mandatory: Boolean = false
        /**
         * Mirrors question.isRequired as captured in bindQuestion, false when that is null.
         */
        override val isMandatory: Boolean
            get() = mandatory
        override fun isRequired(): Boolean = multipleChoice
        var subMandatory: Boolean = false
        fun setSource(path: String) {
        }

        val path = ""

        /** The typed text; it counts as an answer when it is not blank. */
        val realOpenAnswer: String?
            get() = findViewById<EditText>(R.id.etQuestion)?.text?.toString()

        /**
         * Copies the question ids into the row, inflates the text layout and appends the row to
         * the container. The subquestion is null from renderQuestion, so the item and subquestion
         * ids stay null.
         */
        fun bindQuestion(
            pageNumber: Int,
            questionContainer: ViewGroup,
            question: ExternalSurveyQuestion,
            closedAnswerId: Int?,
            subquestion: ExternalSurveySubquestion?,
            _onClickListener: View.OnClickListener,
        ) {
            this.surveyQuestionId = question.id ?: 0
            this.surveyQuestionItemId = subquestion?.id
            this.closedAnswerId = closedAnswerId
            this.subQuestionId = subquestion?.id
            this.pageNumber = pageNumber
            this.questionNumber = question.questionNumber
            this.mandatory = question.isRequired ?: false
            this.subMandatory = subquestion?.isRequired ?: false
            this.multipleChoice = question.isMultipleAnswer ?: false
            // Inflating with this row as root but not attached gives the layout parameters
            // generated by this RelativeLayout, and addView then attaches it explicitly.
            val layoutInflater = LayoutInflater.from(this.context)
            val view =
                layoutInflater.inflate(
                    R.layout.text_answer_item,
                    this,
                    false
                )
            this.addView(view)
            // The row must hold its content before it joins the container so that etQuestion can
            // be found through this row.
            questionContainer.addView(this)
        }
    }

    /**
     * One closed answer shown as a radio row, optionally with a comment field that appears only
     * while the row is checked.
     */
    inner class OptionAnswerView(context: Context) : RelativeLayout(context),
        SurveyQuestionView2.AnswerItem {
        override var surveyQuestionId: Int = 0
        override var surveyQuestionItemId: Int? = null
        override var surveyClosedAnswerId: Int? = null
        override var closedAnswerId: Int? = null
        override var subQuestionId: Int? = null
        var multipleChoice: Boolean = false
        override var pageNumber: Int = 0
        override var questionNumber: Int? = null
        override var languageId: Int = 1
        override var nextSurveyId: Int? = null
        override var nextQuestionId: Int? = null
        var mandatory: Boolean = false
        override val isMandatory: Boolean
            get() = mandatory
        override fun isRequired(): Boolean = multipleChoice
        var subMandatory: Boolean = false

        override val componentId: String get() = describe()

        val realOpenAnswer: String?
            get() = findViewById<EditText>(R.id.etQuestion)?.text?.toString()

        /**
         * A row counts as answered only when its radio is checked and, if the row has a comment
         * field, that field holds non-blank text. For example, checked with "  " gives false,
         * checked with "abc" gives true, and a checked row without etQuestion gives true. A row
         * without a radio button is never answered.
         */
        fun getIsAnswered(): Boolean {
            val radioButton = findViewById<RadioButton>(R.id.radioButton)
            if (radioButton != null) {
                val isChecked = radioButton.isChecked
                val openEndText =
                    findViewById<EditText>(R.id.etQuestion)?.text
                return if (openEndText != null) {
                    !openEndText.toString().isBlank() && isChecked
                } else isChecked
            }
            return false
        }

        /**
         * A null value unchecks the radio. Checking it here can fire the checked-change listener
         * set in bindQuestion, which runs clickListener and so also unchecks the sibling rows.
         */
        fun applyAnswer(value: Boolean?, textInput: String?) {
            // Find the RadioButton by its ID
            val radioButton = this.findViewById<RadioButton>(R.id.radioButton)
            // Check if the RadioButton is not null
            if (radioButton != null) {
                // Set the enabled state based on the review mode
                radioButton.isEnabled = !surveyManager.isReviewMode()
                // Set the checked state based on the provided value, or uncheck if value is null
                radioButton.isChecked = value ?: false
            }

            // Find the EditText by its ID
            val openEnd = this.findViewById<EditText>(R.id.etQuestion)
            // Check if the EditText is not null
            if (openEnd != null) {
                // Set the text to the provided textInput, or an empty string if textInput is null
                openEnd.setText(textInput ?: "")
            }
        }

        /**
         * Applies the controller's styleConfig to the label and comment field; textColor, typeface
         * and textSize are each applied only when non-null.
         */
        private fun applyStyles() {
            val openEnd =
                findViewById<EditText>(R.id.etQuestion)
            // In review mode the comment field is disabled so the stored text cannot be edited.
            openEnd?.isEnabled = !surveyManager.isReviewMode()
            val questionText =
                findViewById<TextView>(R.id.questionText)
            surveyManager.styleConfig.textColor?.let { textColor ->
                questionText?.setTextColor(textColor.toInt())
                openEnd?.setTextColor(textColor.toInt())
            }
            surveyManager.styleConfig.typeface?.let { typeface ->
                questionText?.typeface = typeface
                openEnd?.typeface = typeface
            }
            surveyManager.styleConfig.textSize?.let { textSize ->
                questionText?.textSize = textSize.toFloat()
                openEnd?.textSize = textSize.toFloat()
            }
            val accentColor = surveyManager.styleConfig.accentColor
            openEnd?.let { setBorderColor(it, surveyManager.styleConfig.borderColor, accentColor) }

            // The radio tint is applied only outside review mode.
            if (!surveyManager.isReviewMode()) {

                val radioButton =
                    findViewById<RadioButton>(R.id.radioButton)
                radioButton?.apply {
                    // SRC_ATOP paints the accent color over the opaque pixels of the radio
                    // drawable, so the button shape keeps its outline.
                    val filter =
                        PorterDuffColorFilter(accentColor, PorterDuff.Mode.SRC_ATOP) // Define a filter

                    CompoundButtonCompat.getButtonDrawable(this)?.colorFilter = filter
                }
            }
        }


        /**
         * Copies the question ids, finds this row's closed answer, builds either a plain or a
         * comment layout, adds the row to the container, wires the selection listeners and finally
         * styles it.
         */
        @SuppressLint("CutPasteId")
        fun bindQuestion(
            pageNumber: Int,
            questionContainer: ViewGroup,
            question: ExternalSurveyQuestion,
            closedAnswerId: Int?,
            subquestion: ExternalSurveySubquestion?,
            _onClickListener: View.OnClickListener,
        ) {
            this.surveyQuestionId = question.id ?: 0
            this.surveyQuestionItemId = subquestion?.id
            this.closedAnswerId = closedAnswerId
            this.subQuestionId = subquestion?.id
            this.pageNumber = pageNumber
            this.questionNumber = question.questionNumber
            this.mandatory = question.isRequired ?: false
            this.subMandatory = subquestion?.isRequired ?: false
            this.multipleChoice = question.isMultipleAnswer ?: false
            // When several closed answers share the id, the first match wins; with no match the
            // next-section, next-question and closed answer ids stay null.
            val closedAnswer =
                question.closedAnswerList?.firstOrNull { it.closedAnswerId == closedAnswerId }
            this.nextSurveyId = closedAnswer?.nextSurveySectionId
            this.nextQuestionId = closedAnswer?.nextSurveyQuestionId
            this.surveyClosedAnswerId = closedAnswer?.surveyQuestionClosedAnswerId
            // Any value other than 1, including a null closed answer, builds the plain radio
            // layout.
            if (closedAnswer?.isCommentAnswer != 1) {
                val layoutInflater = LayoutInflater.from(this.context)
                val radioButtonLayout =
                    layoutInflater.inflate(
                        R.layout.radio_answer_item,
                        this,
                        false
                    )
                // Top and bottom padding come from the applied theme, 0 when none has been set.
                radioButtonLayout.setPadding(0, uiTheme?.padding ?: 0, 0, uiTheme?.padding ?: 0)
                // Added before the lookups below because findViewById searches only this row's own
                // subtree.
                this.addView(radioButtonLayout)
                val innerLayout =
                    findViewById<ConstraintLayout>(R.id.answerLayout)
                val radioButton =
                    findViewById<RadioButton>(R.id.radioButton)
                surveyManager.layoutQuestionState(
                    radioButton,
                    innerLayout,
                    closedAnswer,
                    surveyClosedAnswerId,
                    question,
                    surveyClosedAnswerId
                )
                val questionText =
                    findViewById<TextView>(R.id.questionText)
                // The label comes from the translation for this row's languageId and falls back to
                // a literal when translationList is null or no name is found. A label that is
                // empty after trimming is hidden.
                questionText?.apply {
                    this.text =
                        closedAnswer?.translationList?.let { findNameByType(it, this@OptionAnswerView.languageId) }
                            ?: "some Question"
                    this.visibility = if (this.text.trim().isEmpty()) GONE else VISIBLE
                }
                questionContainer.addView(this)


                // Whole-row taps select the row only outside review mode.
                if (!surveyManager.isReviewMode())setOnClickListener(clickListener)

                findViewById<RadioButton>(R.id.radioButton)?.isEnabled =
                    !surveyManager.isReviewMode()

                // Only a change to checked is forwarded, passing this row so the reference check
                // in clickListener matches it. Unchecking the siblings reports false and is
                // ignored, so the listener does not recurse.
                findViewById<RadioButton>(R.id.radioButton)?.setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked) {
                        clickListener.onClick(this)
                    }
                }
            } else {
                // Comment rows use a layout with an etQuestion field, and the inflated layout
                // itself is passed to layoutQuestionState.
                val layoutInflater = LayoutInflater.from(this.context)
                val radioButtonLayout =
                    layoutInflater.inflate(
                        R.layout.radio_comment_answer_item,
                        this,
                        false
                    )
                radioButtonLayout.setPadding(0, uiTheme?.padding ?: 0, 0, uiTheme?.padding ?: 0)
                this.addView(radioButtonLayout)
                val radioButton = findViewById<RadioButton>(R.id.radioButton)
                surveyManager.layoutQuestionState(
                    radioButton,
                    radioButtonLayout,
                    closedAnswer,
                    surveyClosedAnswerId,
                    question,
                    this@OptionAnswerView.surveyQuestionItemId
                )
                val questionText =
                    findViewById<TextView>(R.id.questionText)
                questionText?.apply {
                    // Falls back to the defaultAnswerText string resource rather than a literal.
                    this.text =
                        closedAnswer?.translationList?.let { findNameByType(it, this@OptionAnswerView.languageId) }
                            ?: this.context.getString(
                                R.string.defaultAnswerText
                            )
                    this.visibility = if (this.text.trim().isEmpty()) GONE else VISIBLE
                }
                // Only a non-null tag validation id changes the comment field's input type.
                question.tagValidationId?.let { inputType ->
                    findViewById<EditText>(R.id.etQuestion)?.let {
                        applyInputType(it, inputType)
                    }
                }
                questionContainer.addView(this)
                if (!surveyManager.isReviewMode())
                {
                    setOnClickListener(clickListener)
                    // A tap on the label is forwarded with the row, not the label, as the view, so
                    // clickListener's reference check still selects this row.
                    findViewById<TextView>(R.id.questionText)?.setOnClickListener {
                        clickListener.onClick(this)
                    }
                }
                findViewById<RadioButton>(R.id.radioButton)?.isEnabled =
                    !surveyManager.isReviewMode()

                findViewById<RadioButton>(R.id.radioButton)?.setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked) {
                        clickListener.onClick(this)
                    }
                }

            }
            // Runs after both branches so the views it styles already exist.
            applyStyles()
        }


        /**
         * The radio updates at once, while the comment field changes after a 300 ms delay on the
         * main looper. A checked row shows, focuses and opens the keyboard for its field; an
         * unchecked row hides the field and the keyboard. Posts run in order, so after quick
         * repeated taps the latest one decides.
         */
        fun setIsChecked(isChecked: Boolean) {
            findViewById<RadioButton>(R.id.radioButton)?.apply {
                isEnabled =
                    !surveyManager.isReviewMode()
                this.isChecked = isChecked
            }
            findViewById<EditText>(R.id.etQuestion)?.apply {
                Handler(Looper.getMainLooper())
                    .postDelayed({
                        if (isChecked) {
                            this.visibility = VISIBLE
                            this.requestFocus()
                            surveyManager.showKeyboard(surveyManager.getActivity().requireActivity(), this)
                        } else {
                            this.visibility = GONE
                            surveyManager.hideKeyboardFromView(this@OptionAnswerView)
                        }
                    }, 300)

            }

        }
    }

    /**
     * Option entries always come before the text entry. For option rows isChecked comes from
     * getIsAnswered, so a checked comment row with blank text reports false.
     */
    override fun getSurveyQuestionItems(): List<Pair<String, Answer>> {
        // This yields one entry per option row, keyed by componentId. For example, three closed
        // answers produce three pairs whether or not they are checked. A text field adds one entry
        // with its typed text.
        return answers.filterIsInstance<OptionAnswerView>()
            .map {
                val componentId = it.componentId
                Pair(componentId, Answer(
                    surveyQuestionId = it.surveyQuestionId,
                    surveyQuestionItemId = it.surveyQuestionItemId,
                    surveyClosedAnswerId = it.surveyClosedAnswerId,
                    realOpenAnswer = it.realOpenAnswer,
                    componentId = it.componentId,
                    isChecked = it.getIsAnswered(),
                ))
            } + answers.filterIsInstance<TextAnswerView>()
            .map {
                Pair(it.componentId, Answer(
                    surveyQuestionId = it.surveyQuestionId,
                    surveyQuestionItemId = it.surveyQuestionItemId,
                    realOpenAnswer = it.realOpenAnswer,
                    componentId = it.componentId,
                    isAnswered = !it.realOpenAnswer.isNullOrBlank(),
                ))
            }
    }

    /**
     * Every row whose componentId matches receives the stored state, and a null isChecked counts
     * as false. Rows that do not match are left as they are, although checking a row can uncheck
     * its siblings through the listener.
     */
    override fun selectItem(item: Answer) {
        answers
            .filterIsInstance<OptionAnswerView>()
            .forEach {

                val componentId = it.componentId
                if (componentId == item.componentId) {
                    it.applyAnswer(item.isChecked ?: false, item.realOpenAnswer)
                }
            }
        answers.filterIsInstance<TextAnswerView>()
            .filter { it.componentId == item.componentId }
            .forEach { it.findViewById<EditText>(R.id.etQuestion)?.setText(item.realOpenAnswer ?: "") }
    }

    /**
     * Returns the next-section id of the first row, in creation order, that has one and is
     * answered. The return exits the whole function from inside the inline forEach. For example, A
     * with id 5 unchecked and B with id 7 checked give 7, and no answered row with an id gives
     * null.
     */
    override fun getNextSurveyId(): Int? {

        val optionViews = answers.filterIsInstance<OptionAnswerView>()
        optionViews.forEach {
            if (it.nextSurveyId != null && it.getIsAnswered()) {
                return it.nextSurveyId
            }
        }
        return null
    }

    /**
     * Passes the fragment to the superclass unchanged.
     */
    override fun onAttachContext(f: Fragment) {
        super.onAttachContext(f)
    }

}
