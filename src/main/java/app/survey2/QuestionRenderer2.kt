/*
 * Renders one open-text input field for a survey question and reports the typed text back to the
 * survey controller. renderQuestion runs the superclass rendering and stores the controller. For
 * question types 1 through 9 it then creates one AnswerView inside the answer area; any other type
 * id adds no input. Each AnswerView inflates an input layout and configures it from the question's
 * default text and validation tag: a placeholder, a prefilled and locked value, or a date picker.
 * It then applies the controller's style config. The renderer reads answers back through
 * answerViews: getSurveyQuestionItems collects non-blank text, selectItem restores saved text by
 * componentId, and getNextSurveyId picks a branch target.
 */
package app.survey2

import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnClickListener
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import survey.Answer
import app.survey.ExternalSurveyQuestion
import app.survey.ExternalSurveySubquestion
import app.ui.DateUtil
import survey.SurveyController
import pl.selvario.mylbpro.R
import app.media.MediaUtils
import app.media.withAlpha
import surveyui.UiTheme
import java.time.Year
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Holds every AnswerView created by renderQuestion and answers the QuestionComponent queries by
 * scanning them. Entries pile up across renderQuestion calls.
 */
class QuestionRenderer2 : MediaUtils(), SurveyQuestionView2.QuestionComponent {
    private var uiTheme: UiTheme? = null
    /**
     * Backing list exposed through answers. Views are appended in creation order, and
     * getNextSurveyId depends on that order.
     */
    private val answerViews = mutableListOf<SurveyQuestionView2.AnswerItem>()
    /**
     * lateinit, so reading it before renderQuestion has run throws
     * UninitializedPropertyAccessException. AnswerView methods read it through the outer instance.
     */
    private lateinit var surveyManager: SurveyController

    /**
     * Создание типов ответа
     */
    override fun renderQuestion(
        container: ViewGroup,
        question: ExternalSurveyQuestion,
        languageId: Int,
        pageNumber: Int,
        uiTheme: UiTheme,
        surveyManager: SurveyController
    ) {
        // The superclass receives the controller's style config in the theme position, not the
        // uiTheme argument.
        val styleConfig = surveyManager.styleConfig
        super.renderQuestion(
            container,
            question,
            languageId,
            pageNumber,
            styleConfig,
            surveyManager
        )
        // Must be assigned before any bindAnswer call below. bindAnswer's gross/net branches and
        // bindTextStyle both read surveyManager.
        this.surveyManager = surveyManager
        // The rendered container must include an answerArea LinearLayout; every AnswerView is
        // added to it.
        val answersContainer = container.findViewById<LinearLayout>(R.id.answerArea)
        // Every handled type builds the same AnswerView with a null closedAnswerId and a null
        // subquestion. The branches differ only in which onType handler the passed listener calls.
        when (question.questionTypeId) {
            1 -> {
                val answerView = AnswerView(container.context).apply {
                    this.languageId = languageId
                }
                answerViews.add(answerView)
                val clickListener = OnClickListener { view -> onTypeOneClick(view) }
                answerView.bindAnswer(
                    pageNumber,
                    answersContainer,
                    question,
                    null,
                    null,
                    clickListener
                )
            }

            2 -> {
                val answerView = AnswerView(container.context).apply {
                    this.languageId = languageId
                }
                answerViews.add(answerView)
                val clickListener = OnClickListener { view -> onTypeTwoClick(view) }
                answerView.bindAnswer(
                    pageNumber,
                    answersContainer,
                    question,
                    null,
                    null,
                    clickListener
                )
            }

            3 -> {
                val answerView = AnswerView(container.context).apply {
                    this.languageId = languageId
                }
                answerViews.add(answerView)
                val clickListener = OnClickListener { view -> onTypeThreeClick(view) }
                answerView.bindAnswer(
                    pageNumber,
                    answersContainer,
                    question,
                    null,
                    null,
                    clickListener
                )
            }

            4 -> {
                val answerView = AnswerView(container.context).apply {
                    this.languageId = languageId
                }
                answerViews.add(answerView)
                val clickListener = OnClickListener { view -> onTypeFourClick(view) }
                answerView.bindAnswer(
                    pageNumber,
                    answersContainer,
                    question,
                    null,
                    null,
                    clickListener
                )
            }

            5 -> {
                val answerView = AnswerView(container.context).apply {
                    this.languageId = languageId
                }
                answerViews.add(answerView)
                val clickListener = OnClickListener { view -> onTypeFiveClick(view) }
                answerView.bindAnswer(
                    pageNumber,
                    answersContainer,
                    question,
                    null,
                    null,
                    clickListener
                )
            }

            6 -> {
                val answerView = AnswerView(container.context).apply {
                    this.languageId = languageId
                }
                answerViews.add(answerView)
                val clickListener = OnClickListener { view -> onTypeSixClick(view) }
                answerView.bindAnswer(
                    pageNumber,
                    answersContainer,
                    question,
                    null,
                    null,
                    clickListener
                )
            }

            7 -> {
                val answerView = AnswerView(container.context).apply {
                    this.languageId = languageId
                }
                answerViews.add(answerView)
                val clickListener = OnClickListener { view -> onTypeSevenClick(view) }
                answerView.bindAnswer(
                    pageNumber,
                    answersContainer,
                    question,
                    null,
                    null,
                    clickListener
                )
            }

            8 -> {
                val answerView = AnswerView(container.context).apply {
                    this.languageId = languageId
                }
                answerViews.add(answerView)
                val clickListener = OnClickListener { view -> onTypeEightClick(view) }
                answerView.bindAnswer(
                    pageNumber,
                    answersContainer,
                    question,
                    null,
                    null,
                    clickListener
                )
            }

            9 -> {
                val answerView = AnswerView(container.context).apply {
                    this.languageId = languageId
                }
                answerViews.add(answerView)
                val clickListener = OnClickListener { view -> onTypeNineClick(view) }
                answerView.bindAnswer(
                    pageNumber,
                    answersContainer,
                    question,
                    null,
                    null,
                    clickListener
                )
            }
        }
    }

    override fun applyTheme(uiTheme: UiTheme?) {
        this.uiTheme = uiTheme
    }

    override fun getTheme(): UiTheme? = uiTheme

    override val answers: MutableList<SurveyQuestionView2.AnswerItem> get() = answerViews

    /**
     * Skips views whose text is blank and builds one componentId-keyed Answer per remaining view.
     * Example: views holding "abc" and "  " yield a single pair. isAnswered is therefore true for
     * every item returned. surveyQuestionItemId stays null here because bindAnswer was given no
     * subquestion.
     */
    override fun getSurveyQuestionItems(): List<Pair<String, Answer>> {
        return answers
            .filterIsInstance<AnswerView>()
            .filter { it.getOpenAnswer().isNotBlank() }
            .map {
                Pair(
                    it.componentId,
                    Answer(
                        it.surveyQuestionId,
                        it.surveyQuestionItemId,
                        it.surveyClosedAnswerId,
                        it.getOpenAnswer(),
                        isAnswered = it.getOpenAnswer().isNotBlank(),
                        componentId = it.componentId
                    )
                )
            }
    }

    /**
     * Writes the saved text into every view whose componentId matches. If no view matches, nothing
     * changes. A null openAnswer clears the field, because EditText.setText(null) shows empty
     * text.
     */
    override fun selectItem(item: Answer) {
        val componentItems = answers.filterIsInstance<AnswerView>()

        componentItems.forEach { answerView ->
            if (answerView.componentId == item.componentId) {
                answerView.setAnswer(item.openAnswer)
            }
        }
    }

    /**
     * Returns the nextSurveyId of the first view, in creation order, that has both a target and
     * non-blank text. Returns null if no view has both.
     */
    override fun getNextSurveyId(): Int? {
        val componentItems = answers.filterIsInstance<AnswerView>()

        componentItems.forEach { answerView ->
            if (answerView.nextSurveyId != null && answerView.getOpenAnswer().isNotBlank()) {
                return answerView.nextSurveyId
            }
        }
        return null
    }

    /**
     * Класс отображения ответа
     */
    inner class AnswerView(context: Context) : RelativeLayout(context),
        SurveyQuestionView2.AnswerItem {
        /**
         * Falls back to 0 when the question has no id; see bindAnswer.
         */
        override var surveyQuestionId: Int = 0
        /**
         * Set to the subquestion id, the same value as subQuestionId. Both are null for every view
         * renderQuestion creates.
         */
        override var surveyQuestionItemId: Int? = null
        override var closedAnswerId: Int? = null
        override var subQuestionId: Int? = null
        override var surveyClosedAnswerId: Int? = null
        override var pageNumber: Int = 0
        override var questionNumber: Int? = null
        /**
         * Taken from question.isRequired, with null treated as false. isRequired reports only this
         * flag, not subMandatory.
         */
        private var mandatory: Boolean = false
        private var subMandatory: Boolean = false
        private var multipleChoice: Boolean = false
        /**
         * Language 1 applies until it is set. bindQuestion sets it before binding.
         */
        override var languageId: Int = 1
        /**
         * Read by getNextSurveyId; bindAnswer does not assign it.
         */
        override var nextSurveyId: Int? = null
        override var nextQuestionId: Int? = null

        override fun isRequired(): Boolean {
            return mandatory
        }

        override fun isMultipleChoice(): Boolean {
            return multipleChoice
        }

        /**
         * Создание ответа
         * question - вопрос
         * pageNumber - номер страницы вопроса
         * subquestion - подвопрос
         */
        fun bindAnswer(
            pageNumber: Int,
            parent: ViewGroup,
            question: ExternalSurveyQuestion,
            closedAnswerId: Int?,
            subquestion: ExternalSurveySubquestion?,
            onClickListener: OnClickListener,
        ) {
            // Copies identifiers and flags from the question first, so the getters are valid once
            // the view is attached. Null ids become 0 and null Boolean flags become false.
            surveyQuestionId = question.id ?: 0
            surveyQuestionItemId = subquestion?.id
            this.closedAnswerId = closedAnswerId
            subQuestionId = subquestion?.id
            this.pageNumber = pageNumber
            questionNumber = question.questionNumber
            mandatory = question.isRequired ?: false
            subMandatory = subquestion?.isRequired ?: false
            multipleChoice = question.isMultipleAnswer ?: false

            val layoutInflater: LayoutInflater =
                LayoutInflater.from(context)
            // Inflated with attachToRoot false so the layout params come from this RelativeLayout;
            // the child is attached explicitly further down.
            val child: View? = layoutInflater.inflate(R.layout.open_answer_item, this, false)
            child?.apply {
                // The validation tag's input type is applied first. The tag branches below may
                // override it by applying input type 4.
                question.tagValidationId?.let { tagValidationId ->
                    findViewById<EditText>(R.id.etQuestion)?.apply {
                        applyInputType(this, tagValidationId)
                    }
                }
                // Compares the default text with marker strings from resources, and the first
                // match wins. A matching marker is never shown as a hint. Otherwise null or empty
                // text gets the generic hint, and any other text, even whitespace, becomes the
                // hint itself.
                val defaultOpenAnswerText = question.defaultOpenAnswerText
                if (defaultOpenAnswerText == context.getString(R.string.validatedInputTag)) {
                    findViewById<EditText>(R.id.etQuestion)?.apply {
                        applyInputType(this, 4)
                    }
                    findViewById<EditText>(R.id.etQuestion)?.setHint(
                        this.context.getString(R.string.validatedInputHint)
                    )
                } else if (defaultOpenAnswerText == context.getString(R.string.secondValidatedInputTag)) {
                    findViewById<EditText>(R.id.etQuestion)?.apply {
                        applyInputType(this, 4)
                    }
                    findViewById<EditText>(R.id.etQuestion)?.setHint(
                        this.context.getString(R.string.secondValidatedInputHint)
                    )
                } else if (defaultOpenAnswerText == context.getString(R.string.thirdValidatedInputTag)) {
                    findViewById<EditText>(R.id.etQuestion)?.apply {
                        applyInputType(this, 4)
                    }
                    findViewById<EditText>(R.id.etQuestion)?.setHint(
                        this.context.getString(R.string.thirdValidatedInputHint)
                    )
                } else if (defaultOpenAnswerText == context.getString(R.string.grossValueTag)) {
                    findViewById<EditText>(R.id.etQuestion)?.apply {
                        // Prefills the first value of the controller's gross/net pair and disables
                        // the field. The disabled state keeps bindTextStyle from re-enabling it
                        // and skips the date-picker setup below.
                        setText(surveyManager.getGrossAndNetValue().first.toString())
                    }
                    findViewById<EditText>(R.id.etQuestion)?.setHint(
                        this.context.getString(R.string.grossValueHint)
                    )
                    findViewById<EditText>(R.id.etQuestion)?.apply {
                        isEnabled = false
                    }
                } else if (defaultOpenAnswerText == context.getString(R.string.netValueTag)) {
                    findViewById<EditText>(R.id.etQuestion)?.apply {
                        setText(surveyManager.getGrossAndNetValue().second.toString())
                    }
                    findViewById<EditText>(R.id.etQuestion)?.setHint(
                        this.context.getString(R.string.netValueHint)
                    )
                    findViewById<EditText>(R.id.etQuestion)?.apply {
                        isEnabled = false
                    }
                } else if (defaultOpenAnswerText == context.getString(R.string.previousQuarterEndTag)) {
                    // Uses the second element of the range DateUtil returns for the current year
                    // and offset -1, formatted as yyyy-MM-dd. The field is then locked like the
                    // gross/net fields.
                    val currentYear = Year.now()
                    val previousQuarterEnd = DateUtil.currentQuarterRange(currentYear.value, -1).second
                    findViewById<EditText>(R.id.etQuestion)?.apply {
                        setText(DateUtil.formatLocalDate(previousQuarterEnd, "yyyy-MM-dd"))
                    }
                    findViewById<EditText>(R.id.etQuestion)?.apply {
                        isEnabled = false
                    }
                } else if (question.defaultOpenAnswerText.isNullOrEmpty()) {
                    findViewById<EditText>(R.id.etQuestion)?.apply {
                        hint = context.getString(R.string.defaultOpenAnswerHint)
                    }
                } else {
                    findViewById<EditText>(R.id.etQuestion)?.apply {
                        hint = question.defaultOpenAnswerText
                    }
                }

                // Поле с выбором даты через диалог вместо ввода с клавиатуры
                if (question.tagValidationId == 23) {
                    // Only a still-enabled field becomes a date picker, so prefilled locked fields
                    // stay read-only text even when they carry validation tag 23.
                    if (findViewById<EditText>(R.id.etQuestion).isEnabled) {
                        findViewById<EditText>(R.id.etQuestion)?.apply {
                            hint = context.getString(R.string.selectDateHint)
                        }
                        findViewById<EditText>(R.id.etQuestion)?.apply {
                            // With no key listener the keyboard cannot edit the text; it changes
                            // only through the date dialog or setAnswer.
                            keyListener = null
                        }
                        findViewById<EditText>(R.id.etQuestion)?.apply {
                            // Opening the dialog on focus gain as well as on click means the tap
                            // that first focuses the field also shows the picker.
                            setOnFocusChangeListener { view , hasFocus -> onFocusChanged(view, hasFocus)}
                        }

                        findViewById<EditText>(R.id.etQuestion)?.apply {
                            setOnClickListener(clickListener)
                        }
                    }
                }
            }

            // Order matters: the child joins this view, this view joins the answer area, and only
            // then is styling applied to the inflated EditText.
            addView(child)
            parent.addView(this)

            bindTextStyle()
        }

        private fun bindTextStyle () {
            val inputText = findViewById<EditText>(R.id.etQuestion)

            // Only enabled fields are touched. In review mode a plain field becomes disabled,
            // while a locked prefilled field stays disabled in either mode and is never re-enabled
            // here.
            if (inputText.isEnabled) {
                inputText.isEnabled = !surveyManager.isReviewMode()
            }

            // With no configured text color, the layout's own text color, hint color and
            // background tint are all kept.
            val textColor = surveyManager.styleConfig.textColor ?: null
            if (textColor != null) {
                inputText.setTextColor(textColor)
            }
            val fontStyle = surveyManager.styleConfig.typeface
            inputText.setTypeface(fontStyle)
            surveyManager.styleConfig.textSize
            val textSize = surveyManager.styleConfig.textSize
            inputText.setTextSize(textSize)
            val borderStyle = surveyManager.styleConfig.borderStyle
            // setBorderColor receives the EditText together with the configured border color and
            // border style.
            setBorderColor(inputText, surveyManager.styleConfig.borderColor, borderStyle)
            val colorIntValue = surveyManager.styleConfig.textColor ?: null
            val alpha = 0.5f
            colorIntValue?.let {
                // 0.5f times 100 gives 50, the alpha value passed to withAlpha to produce the hint
                // color. The background tint uses the unmodified text color.
                val semiTransparentColor = withAlpha(colorIntValue, (alpha * 100).toInt())
                inputText.setHintTextColor(semiTransparentColor)
                inputText.backgroundTintList = ColorStateList.valueOf(colorIntValue)
            }
        }

        private fun onDateFieldClick(
            v: View
        ) {
            // Starts at the current time, so the dialog opens on today. Only year, month and day
            // are overwritten later, so the stored value keeps today's time of day.
            val calendar = Calendar.getInstance()

            // The cast holds because this handler is attached only to the etQuestion EditText.
            val editText = v as EditText

            // DatePicker months are zero-based, like Calendar.MONTH, so selectedMonth 0 is January
            // and is set unchanged. The field shows dd-MM-yyyy in the default locale, while the
            // controller receives the epoch milliseconds for the same instant.
            val datePickerListener = { _: DatePicker, selectedYear: Int, selectedMonth: Int, selectedDay: Int ->
                calendar.set(Calendar.YEAR, selectedYear)
                calendar.set(Calendar.MONTH, selectedMonth)
                calendar.set(Calendar.DAY_OF_MONTH, selectedDay)

                // Установка текста в EditText
                editText.setText(DateUtil.formatDateWithLocale(calendar.time, "dd-MM-yyyy", Locale.getDefault()))
                surveyManager.recordComponentResponse(componentId, calendar.time.time)
            }

            val picker = DatePickerDialog(
                context,
                R.style.datePickerDialogTheme,
                datePickerListener,
                calendar[Calendar.YEAR],
                calendar[Calendar.MONTH],
                calendar[Calendar.DAY_OF_MONTH]
            )
            val datePicker = picker.datePicker

            // The earliest selectable date comes from the controller's route value for this
            // component. When that value is null it falls back to now, which rules out past dates.
            datePicker.minDate =
                surveyManager.resolveComponentRoute(componentId) ?: Date().time

            // The dialog's buttons exist only after show, so the color and background changes must
            // follow this call.
            picker.show()
            picker.getButton(DialogInterface.BUTTON_NEGATIVE)
                .setTextColor(Color.BLACK)
            picker.getButton(DialogInterface.BUTTON_POSITIVE)
                .setTextColor(surveyManager.styleConfig.buttonColor)
            picker.getButton(DialogInterface.BUTTON_NEGATIVE).background = null
            picker.getButton(DialogInterface.BUTTON_POSITIVE).background = null
        }

        /**
         * Initialized as part of construction, so it is ready before bindAnswer attaches it. The
         * focus listener and the click listener share this one instance.
         */
        private val clickListener: OnClickListener = OnClickListener {
                view -> onDateFieldClick(view)
        }

        /**
         * Reacts only to gaining focus; losing focus opens nothing.
         */
        private fun onFocusChanged (view: View, hasFocus: Boolean){
            if (hasFocus){
                clickListener.onClick(view)
            }
        }

        /**
         * Does nothing if the layout has no etQuestion. The text is written directly and is not
         * reported to the controller.
         */
        fun setAnswer(answer: String?) {
            findViewById<EditText>(R.id.etQuestion)?.apply {
                setText(answer)
            }
        }

        /**
         * Returns the raw, untrimmed text, or an empty string when the field is missing. Callers
         * do their own blank checks.
         */
        fun getOpenAnswer(): String {
            return findViewById<EditText>(R.id.etQuestion)?.getText()?.toString()
                ?: ""
        }
    }

    private fun onTypeOneClick(view: View) {
    }

    private fun onTypeTwoClick(view: View) {
    }

    private fun onTypeThreeClick(view: View) {
    }

    private fun onTypeFourClick(view: View) {
    }

    private fun onTypeFiveClick(view: View) {
    }

    private fun onTypeSixClick(view: View) {
    }

    private fun onTypeSevenClick(view: View) {
    }

    private fun onTypeEightClick(view: View) {
    }

    private fun onTypeNineClick(view: View) {
    }
}
