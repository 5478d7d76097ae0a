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
import al.Answer
import app.survey.ExternalSurveyQuestion
import app.survey.ExternalSurveySubquestion
import app.ui.DateUtil
import survey.LayoutIds
import survey.StringIds
import survey.StyleIds
import survey.SurveyController
import survey.ViewIds
import app.media.MediaUtils
import app.media.SurveyUtils
import yk.UiTheme
import java.time.Year
import java.util.Calendar
import java.util.Date
import java.util.Locale

class QuestionRenderer2 : MediaUtils(), QuestionView.QuestionComponent {
    private var uiTheme: UiTheme? = null
    /**
     * Each bindQuestion call adds views to this list. Nothing in this class removes them.
     */
    private val answerViews = mutableListOf<QuestionView.SurveyItem>()
    private lateinit var surveyManager: SurveyController

    /**
     * Создание типов ответа
     */
    override fun bindQuestion(
        container: ViewGroup,
        question: ExternalSurveyQuestion,
        languageId: Int,
        pageNumber: Int,
        uiTheme: UiTheme,
        surveyManager: SurveyController
    ) {
        val styleConfig = surveyManager.getStyleConfig()
        super.bindQuestion(
            container,
            question,
            languageId,
            pageNumber,
            styleConfig,
            surveyManager
        )
        // AnswerView reads surveyManager while binding and styling. It must be assigned before any
        // bindAnswer call, because reading the lateinit earlier throws.
        this.surveyManager = surveyManager
        val answersContainer = container.findViewById<LinearLayout>(ViewIds.answerArea)
        // Each type from 1 to 9 adds one AnswerView bound the same way, and only the click handler
        // differs. Any other type id adds no view.
        when (question.getQuestionTypeId()) {
            1 -> {
                val answerView = AnswerView(container.context).apply {
                    setLanguageId(languageId)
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
                    setLanguageId(languageId)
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
                    setLanguageId(languageId)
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
                    setLanguageId(languageId)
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
                    setLanguageId(languageId)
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
                    setLanguageId(languageId)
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
                    setLanguageId(languageId)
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
                    setLanguageId(languageId)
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
                    setLanguageId(languageId)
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

    override fun getAnswers(): MutableList<QuestionView.SurveyItem> = answerViews

    override fun getSurveyQuestionItems(): List<Pair<String, Answer>> {
        // Views with blank text are skipped, so every returned Answer has isAnswered set to true.
        // The result is empty when nothing is filled in.
        return getAnswers()
            .filterIsInstance<AnswerView>()
            .filter { it.getOpenAnswer().isNotBlank() }
            .map {
                Pair(
                    it.getComponentId(),
                    Answer(
                        it.getSurveyQuestionId(),
                        it.getSurveyQuestionItemId(),
                        it.getSurveyClosedAnswerId(),
                        it.getOpenAnswer(),
                        isAnswered = it.getOpenAnswer().isNotBlank(),
                        componentId = it.getComponentId()
                    )
                )
            }
    }

    /**
     * Every view whose component id matches receives the text. With no match, nothing changes.
     */
    override fun selectItem(item: Answer) {
        val componentItems = getAnswers().filterIsInstance<AnswerView>()

        componentItems.forEach { answerView ->
            if (answerView.getComponentId() == item.componentId) {
                answerView.setAnswer(item.openAnswer)
            }
        }
    }

    /**
     * Views are checked in the order they were bound. The first one with a next survey id and
     * non-blank text decides the result, and otherwise the result is null.
     */
    override fun getNextSurveyId(): Int? {
        val componentItems = getAnswers().filterIsInstance<AnswerView>()

        componentItems.forEach { answerView ->
            if (answerView.getNextSurveyId() != null && answerView.getOpenAnswer().isNotBlank()) {
                return answerView.getNextSurveyId()
            }
        }
        return null
    }

    /**
     * Класс отображения ответа
     */
    inner class AnswerView(context: Context) : RelativeLayout(context),
        QuestionView.SurveyItem {
        private var surveyQuestionId: Int = 0
        private var surveyQuestionItemId: Int? = null
        private var closedAnswerId: Int? = null
        private var subQuestionId: Int? = null
        private var surveyClosedAnswerId: Int? = null
        private var pageNumber: Int = 0
        private var questionNumber: Int? = null
        private var mandatory: Boolean = false
        private var subMandatory: Boolean = false
        private var multipleChoice: Boolean = false
        /**
         * Language 1 applies until setLanguageId is called. bindQuestion sets it before binding.
         */
        private var languageId: Int = 1
        private var nextSurveyId: Int? = null
        private var nextQuestionId: Int? = null

        fun setSurveyQuestionId(i: Int) {
            surveyQuestionId = i
        }

        fun setSurveyQuestionItemId(i: Int?) {
            surveyQuestionItemId = i
        }

        fun setClosedAnswerId(i: Int?) {
            closedAnswerId = i
        }

        fun setSubQuestionId(i: Int?) {
            subQuestionId = i
        }

        fun setSurveyClosedAnswerId(i: Int?) {
            surveyClosedAnswerId = i
        }

        fun setPageNumber(i: Int) {
            pageNumber = i
        }

        fun setQuestionNumber(i: Int?) {
            questionNumber = i
        }

        fun setMandatory(bo: Boolean) {
            mandatory = bo
        }

        fun setSubMandatory(bo: Boolean) {
            subMandatory = bo
        }

        fun setMultipleChoice(bo: Boolean) {
            multipleChoice = bo
        }

        fun setLanguageId(bo: Int) {
            languageId = bo
        }

        fun setNextSurveyId(i: Int?) {
            nextSurveyId = i
        }

        fun setNextQuestionId(i: Int?) {
            nextQuestionId = i
        }

        override fun getSurveyQuestionId(): Int {
            return surveyQuestionId
        }

        override fun getSurveyQuestionItemId(): Int? {
            return surveyQuestionItemId
        }

        override fun getClosedAnswerId(): Int? {
            return closedAnswerId
        }

        override fun getSubQuestionId(): Int? {
            return subQuestionId
        }

        override fun getSurveyClosedAnswerId(): Int? {
            return surveyClosedAnswerId
        }

        override fun getPageNumber(): Int {
            return pageNumber
        }

        override fun getQuestionNumber(): Int? {
            return questionNumber
        }

        override fun isRequired(): Boolean {
            return mandatory
        }

        override fun isMultipleChoice(): Boolean {
            return multipleChoice
        }

        override fun getLanguageId(): Int {
            return languageId
        }

        override fun getNextSurveyId(): Int? {
            return nextSurveyId
        }

        override fun getNextQuestionId(): Int? {
            return nextQuestionId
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
            // A missing question id becomes 0. The subquestion id fills both the item id and the
            // subquestion id, and both are null without a subquestion.
            setSurveyQuestionId(question.getId() ?: 0)
            setSurveyQuestionItemId(subquestion?.getId())
            setClosedAnswerId(closedAnswerId)
            setSubQuestionId(subquestion?.getId())
            setPageNumber(pageNumber)
            setQuestionNumber(question.getQuestionNumber())
            setMandatory(question.getIsRequired() ?: false)
            setSubMandatory(subquestion?.getRequired() ?: false)
            setMultipleChoice(question.getIsMultipleAnswer() ?: false)

            val layoutInflater: LayoutInflater =
                LayoutInflater.from(context)
            // The view is inflated without attaching so it can be configured first. It is added to
            // this view, and this view to the parent, only at the end.
            val child: View? = layoutInflater.inflate(LayoutIds.openAnswerItem, this, false)
            child?.apply {
                // The validation tag is applied first. The tag branches below then apply their own
                // language setting on top of it.
                question.getTagValidationId()?.let { tagValidationId ->
                    findViewById<EditText>(ViewIds.etQuestion)?.apply {
                        applyLanguageToText(this, tagValidationId)
                    }
                }
                val defaultOpenAnswerText = question.getDefaultOpenAnswerText()
                // The default text is compared with string resources in order, and the first match
                // wins. Null or empty text gets the generic hint, and any other text becomes the
                // hint itself.
                if (defaultOpenAnswerText == context.getString(StringIds.validatedInputTag)) {
                    findViewById<EditText>(ViewIds.etQuestion)?.apply {
                        applyLanguageToText(this, 4)
                    }
                    findViewById<EditText>(ViewIds.etQuestion)?.setHint(
                        this.context.getString(StringIds.validatedInputHint)
                    )
                } else if (defaultOpenAnswerText == context.getString(StringIds.secondValidatedInputTag)) {
                    findViewById<EditText>(ViewIds.etQuestion)?.apply {
                        applyLanguageToText(this, 4)
                    }
                    findViewById<EditText>(ViewIds.etQuestion)?.setHint(
                        this.context.getString(StringIds.secondValidatedInputHint)
                    )
                } else if (defaultOpenAnswerText == context.getString(StringIds.thirdValidatedInputTag)) {
                    findViewById<EditText>(ViewIds.etQuestion)?.apply {
                        applyLanguageToText(this, 4)
                    }
                    findViewById<EditText>(ViewIds.etQuestion)?.setHint(
                        this.context.getString(StringIds.thirdValidatedInputHint)
                    )
                } else if (defaultOpenAnswerText == context.getString(StringIds.grossValueTag)) {
                    // The gross value (first of the pair) is prefilled and the field disabled, so
                    // the user cannot change it. The net branch below does the same with the
                    // second value.
                    findViewById<EditText>(ViewIds.etQuestion)?.apply {
                        setText(surveyManager.getGrossAndNetValue().first.toString())
                    }
                    findViewById<EditText>(ViewIds.etQuestion)?.setHint(
                        this.context.getString(StringIds.grossValueHint)
                    )
                    findViewById<EditText>(ViewIds.etQuestion)?.apply {
                        isEnabled = false
                    }
                } else if (defaultOpenAnswerText == context.getString(StringIds.netValueTag)) {
                    findViewById<EditText>(ViewIds.etQuestion)?.apply {
                        setText(surveyManager.getGrossAndNetValue().second.toString())
                    }
                    findViewById<EditText>(ViewIds.etQuestion)?.setHint(
                        this.context.getString(StringIds.netValueHint)
                    )
                    findViewById<EditText>(ViewIds.etQuestion)?.apply {
                        isEnabled = false
                    }
                } else if (defaultOpenAnswerText == context.getString(StringIds.previousQuarterEndTag)) {
                    // The year comes from the system clock in the default time zone. The resulting
                    // date is written as yyyy-MM-dd and the field is disabled.
                    val currentYear = Year.now()
                    val currentQuarterDate = DateUtil.currentQuarterRange(currentYear.value, -1).end
                    findViewById<EditText>(ViewIds.etQuestion)?.apply {
                        setText(DateUtil.formatLocalDate(currentQuarterDate, "yyyy-MM-dd"))
                    }
                    findViewById<EditText>(ViewIds.etQuestion)?.apply {
                        isEnabled = false
                    }
                } else if (question.getDefaultOpenAnswerText().isNullOrEmpty()) {
                    findViewById<EditText>(ViewIds.etQuestion)?.apply {
                        hint = context.getString(StringIds.defaultOpenAnswerHint)
                    }
                } else {
                    findViewById<EditText>(ViewIds.etQuestion)?.apply {
                        hint = question.getDefaultOpenAnswerText()
                    }
                }

                // Поле с выбором даты через диалог вместо ввода с клавиатуры
                if (question.getTagValidationId() == 23) {
                    // Only fields still enabled become date pickers. The gross, net and
                    // previous-quarter branches have already disabled theirs, so those keep their
                    // prefilled text.
                    if (findViewById<EditText>(ViewIds.etQuestion).isEnabled) {
                        findViewById<EditText>(ViewIds.etQuestion)?.apply {
                            hint = context.getString(StringIds.selectDateHint)
                        }
                        findViewById<EditText>(ViewIds.etQuestion)?.apply {
                            // Removing the key listener stops keyboard input but leaves the field
                            // enabled and focusable. The date picker becomes the only way to fill
                            // it.
                            keyListener = null
                        }
                        findViewById<EditText>(ViewIds.etQuestion)?.apply {
                            setOnFocusChangeListener { view , bool -> onFocusChanged(view, bool)}
                        }

                        findViewById<EditText>(ViewIds.etQuestion)?.apply {
                            setOnClickListener(clickListener)
                        }
                    }
                }
            }

            // This view attaches itself to the parent, so the caller does not add it again.
            addView(child)
            parent.addView(this)

            // bindTextStyle looks the input up through this view, so it must run after the
            // inflated child is added above. Before that, findViewById returns null and the
            // non-null EditText access fails.
            bindTextStyle()
        }

        private fun bindTextStyle () {
            val inputText = findViewById<EditText>(ViewIds.etQuestion)

            // This check can only switch the field off, never on. Fields disabled while binding
            // stay disabled, and in review mode every field is disabled.
            if (inputText.isEnabled) {
                inputText.isEnabled = !surveyManager.isReviewMode()
            }

            val textColor = surveyManager.getStyleConfig().textColor ?: null
            // When the style config has no text colour, the layout's own text, hint and tint
            // colours stay.
            if (textColor != null) {
                inputText.setTextColor(textColor)
            }
            val fontStyle = surveyManager.getStyleConfig().typeface
            inputText.setTypeface(fontStyle)
            surveyManager.getStyleConfig().textSize
            val textSize = surveyManager.getStyleConfig().textSize
            inputText.setTextSize(textSize)
            val borderStyle = surveyManager.getStyleConfig().borderStyle
            setBorderColor(inputText, surveyManager.getStyleConfig().borderColor, borderStyle)
            val colorIntValue = surveyManager.getStyleConfig().textColor ?: null
            val alpha = 0.5f
            colorIntValue?.let {
                // With alpha 0.5 this passes 50 to withAlpha. The hint is drawn in the text colour
                // at that alpha, and the underline tint uses the full colour.
                val semiTransparentColor = SurveyUtils.withAlpha(colorIntValue, (alpha * 100).toInt())
                inputText.setHintTextColor(semiTransparentColor)
                inputText.backgroundTintList = ColorStateList.valueOf(colorIntValue)
            }
        }

        private fun onDateFieldClick(
            v: View
        ) {
            val calendar = Calendar.getInstance()

            val editText = v as EditText

            // The picker and Calendar both count months from zero, so the month is passed through
            // unchanged. The calendar keeps the current time of day, so the recorded epoch
            // milliseconds include it. The field shows dd-MM-yyyy.
            val datePickerListener = { _: DatePicker, selectedYear: Int, selectedMonth: Int, selectedDay: Int ->
                calendar.set(Calendar.YEAR, selectedYear)
                calendar.set(Calendar.MONTH, selectedMonth)
                calendar.set(Calendar.DAY_OF_MONTH, selectedDay)

                // Установка текста в EditText
                editText.setText(DateUtil.formatDateWithLocale(calendar.time, "dd-MM-yyyy", Locale.getDefault()))
                surveyManager.recordComponentResponse(getComponentId(), calendar.time.time)
            }

            // The dialog opens on today's date.
            val picker = DatePickerDialog(
                context,
                StyleIds.datePickerDialogTheme,
                datePickerListener,
                calendar[Calendar.YEAR],
                calendar[Calendar.MONTH],
                calendar[Calendar.DAY_OF_MONTH]
            )
            val datePicker = picker.datePicker

            // The earliest selectable date is the route value for this component, if any.
            // Otherwise it is the current moment, which blocks past dates.
            datePicker.minDate =
                surveyManager.resolveComponentRoute(getComponentId()) ?: Date().time

            // AlertDialog buttons exist only after show(). Styling them earlier would get null
            // from getButton.
            picker.show()
            picker.getButton(DialogInterface.BUTTON_NEGATIVE)
                .setTextColor(Color.BLACK)
            picker.getButton(DialogInterface.BUTTON_POSITIVE)
                .setTextColor(surveyManager.getStyleConfig().buttonColor)
            picker.getButton(DialogInterface.BUTTON_NEGATIVE).background = null
            picker.getButton(DialogInterface.BUTTON_POSITIVE).background = null
        }

        /**
         * This property is initialised during construction, before any caller can reach
         * bindAnswer. The date field therefore always gets a non-null listener, even though the
         * declaration sits below the methods.
         */
        private val clickListener: OnClickListener = OnClickListener {
                view -> onDateFieldClick(view)
        }

        /**
         * An EditText takes focus on the first tap without firing a click. This focus handler
         * opens the picker on that first tap, and the click listener covers later taps while the
         * field keeps focus.
         */
        private fun onFocusChanged (view: View, show: Boolean){
            if (show){
                clickListener.onClick(view)
            }
        }

        fun setAnswer(answer: String?) {
            findViewById<EditText>(ViewIds.etQuestion)?.apply {
                setText(answer)
            }
        }

        /**
         * A missing field and an empty field both give an empty string. Callers can then filter on
         * isNotBlank without null checks.
         */
        fun getOpenAnswer(): String {
            return findViewById<EditText>(ViewIds.etQuestion)?.getText()?.toString()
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
