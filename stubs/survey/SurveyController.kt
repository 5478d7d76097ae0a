// Stand-in for the in-house survey library (not served by any registry): runs one survey inside the
// host fragment. It reads the definition JSON the host loaded, shows it section by section (with the
// app's own question renderers from app.survey2 when the app has them, else with plain views),
// keeps the answers, checks required questions and hands the answers to SurveyHost.saveSurvey.
package survey

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast
import androidx.core.graphics.ColorUtils
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import app.survey.ExternalSurveyQuestion
import app.survey.ExternalSurveyQuestionClosedAnswer
import app.survey.GetSurveyDefinitionResponse
import com.google.gson.Gson
import pl.selvario.mylbpro.R
import pl.selvario.nativesurveys_android.domain.methods.request.SaveExternalSurveyItem
import pl.selvario.nativesurveys_android.domain.methods.request.SaveSurveyRequest
import surveyui.SurveyHost
import surveyui.UiTheme

class SurveyController(
    private val fragment: Fragment,
    languageIndex: Int,
    private val locationId: Int,
    private val guestId: Long?,
    @Suppress("UNUSED_PARAMETER") token: String,
    definitionJson: String,
    private val grossAndNetValue: Pair<Float, Float?>,
    private val host: SurveyHost
) {
    private val definition: GetSurveyDefinitionResponse =
        Gson().fromJson(definitionJson, GetSurveyDefinitionResponse::class.java)
    private val language = definition.surveyLanguages?.let { it.getOrNull(languageIndex) ?: it.firstOrNull() }
    private val languageId: Int = language?.languageId ?: 1
    private val sections = definition.surveySections.orEmpty().sortedBy { it.orderNo ?: 0 }
    private val questions = definition.surveyQuestions.orEmpty().filter { it.isHidden != true }

    val styleConfig: UiTheme by lazy { host.createStyleConfig() }
    val surveyTitle: String? get() = definition.name

    /** The question component the user touched last. */
    var questionListener: Any? = null
    /** Called by the host after a successful save: shows the end page. */
    var completionCallback: (() -> Unit)? = { showEndPage() }
    /** Called by the host when saving failed. */
    var errorCallback: ((String) -> Unit)? = { showError(it) }
    private var closeListener: ((Boolean) -> Unit)? = null
    /** Registers the listener told (true = closed after answering) when the survey is closed. */
    var closeCallback: (((Boolean) -> Unit) -> Unit)? = { closeListener = it }

    private class Shown(val question: ExternalSurveyQuestion, val view: View, val component: Any?)

    private val shown = ArrayList<Shown>()
    private val answers = LinkedHashMap<String, Answer>()
    private val history = ArrayList<Int>()
    private val componentValues = HashMap<String, Long>()
    private val attachments = HashMap<String, Uri>()
    private var page = 0
    private var reviewMode = false
    private var endPageShown = false
    private lateinit var content: LinearLayout
    private lateinit var backButton: Button
    private lateinit var nextButton: Button

    fun getActivity(): Fragment = fragment
    fun isReviewMode(): Boolean = reviewMode
    fun getGrossAndNetValue(): Pair<Float, Float?> = grossAndNetValue

    fun start() {
        val root = styleConfig.coordinatorLayout
        val ctx = root.context
        root.setBackgroundColor(styleConfig.backgroundColor)
        content = LinearLayout(ctx).apply { orientation = LinearLayout.VERTICAL; setPadding(dp(16), dp(16), dp(16), dp(16)) }
        backButton = Button(ctx).apply { setOnClickListener { goBack() } }
        nextButton = Button(ctx).apply { setOnClickListener { goNext() } }
        listOf(backButton, nextButton).forEach {
            it.setTextColor(styleConfig.buttonTextColor)
            it.setBackgroundColor(styleConfig.buttonBackgroundColor)
        }
        val buttons = LinearLayout(ctx).apply {
            orientation = LinearLayout.HORIZONTAL
            setPadding(dp(16), 0, dp(16), dp(16))
            addView(backButton, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f).apply { marginEnd = dp(8) })
            addView(nextButton, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        }
        val column = LinearLayout(ctx).apply { orientation = LinearLayout.VERTICAL; addView(content); addView(buttons) }
        root.removeAllViews()
        root.addView(NestedScrollView(ctx).apply { addView(column) },
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        host.showSurveyMessage()
        showPage(0)
        host.onSurveyLoaded()
    }

    private fun questionsOf(index: Int) =
        if (sections.isEmpty()) questions else questions.filter { it.sectionId == sections[index].id }

    private fun isLastPage() = page >= sections.size - 1

    private fun showPage(index: Int) {
        page = index
        endPageShown = false
        content.removeAllViews()
        shown.clear()
        sections.getOrNull(index)?.translationList?.let { tr -> tr.firstOrNull { it.languageId == languageId } ?: tr.firstOrNull() }
            ?.name?.takeIf { it.isNotBlank() }?.let { addText(it, styleConfig.questionFontColor, styleConfig.questionFontSizeDefault + 2) }
        questionsOf(index).forEachIndexed { i, q ->
            val item = runCatching { renderWithApp(q, q.questionNumber ?: (i + 1)) }.getOrNull() ?: renderPlain(q)
            content.addView(item.view)
            q.closedAnswerList.orEmpty().filter { it.isPhotoAnswer == 1 }.forEach { content.addView(photoPicker(it)) }
            shown += item
        }
        // Answers given earlier (going back, review) are put back into the components.
        shown.forEach { s -> answers.values.filter { it.surveyQuestionId == s.question.id }.forEach { restore(s, it) } }
        backButton.visibility = if (history.isEmpty()) View.GONE else View.VISIBLE
        backButton.text = language?.backButtonText ?: fragment.getString(R.string.back)
        nextButton.visibility = if (reviewMode && isLastPage()) View.GONE else View.VISIBLE
        nextButton.text = if (isLastPage()) language?.endSurveyText ?: fragment.getString(android.R.string.ok)
            else language?.nextButtonText ?: fragment.getString(R.string.go_next)
    }

    /** One app.survey2.SurveyQuestionView2 with the renderer that fits the question; null without them. */
    private fun renderWithApp(q: ExternalSurveyQuestion, number: Int): Shown {
        val closed = q.closedAnswerList.orEmpty()
        val renderer = when {
            closed.isEmpty() -> "QuestionRenderer2"   // open answer
            closed.size > 8 -> "SurveyDropdownRenderer"
            else -> "QuestionRenderer"                // option rows
        }
        val component = Class.forName("app.survey2.$renderer").getDeclaredConstructor().newInstance()
        val view = Class.forName("app.survey2.SurveyQuestionView2").getConstructor(Context::class.java)
            .newInstance(content.context) as View
        call(view, "setQuestionComponent", component)
        call(view, "setSurveyManager", this)
        call(component, "renderQuestion", view, q, languageId, number, styleConfig, this)
        return Shown(q, view, component)
    }

    private fun call(target: Any, name: String, vararg args: Any?): Any? =
        target.javaClass.methods.first { it.name == name && it.parameterTypes.size == args.size }.invoke(target, *args)

    /** Title plus radio buttons (single answer), check boxes (multiple answers) or a text field. */
    private fun renderPlain(q: ExternalSurveyQuestion): Shown {
        val ctx = content.context
        val box = LinearLayout(ctx).apply { orientation = LinearLayout.VERTICAL; setPadding(0, styleConfig.questionSpacing, 0, styleConfig.answerSpacing) }
        val title = q.translationList?.let { tr -> tr.firstOrNull { it.languageId == languageId } ?: tr.firstOrNull() }?.text.orEmpty()
        box.addView(TextView(ctx).apply {
            text = if (q.isRequired == true) "$title *" else title
            setTextColor(styleConfig.questionFontColor)
            typeface = styleConfig.questionFont
            textSize = styleConfig.questionFontSize ?: styleConfig.questionFontSizeDefault
        })
        val closed = q.closedAnswerList.orEmpty()
        if (closed.isEmpty()) {
            box.addView(EditText(ctx).apply { hint = q.defaultOpenAnswerText; isEnabled = !reviewMode; styleAnswer(this) })
        } else {
            val group = if (q.isMultipleAnswer == true) box else RadioGroup(ctx).also { box.addView(it) }
            closed.forEach { a ->
                group.addView((if (q.isMultipleAnswer == true) CheckBox(ctx) else RadioButton(ctx)).apply {
                    id = View.generateViewId()
                    tag = a
                    text = a.translationList?.let { tr -> tr.firstOrNull { it.languageId == languageId } ?: tr.firstOrNull() }?.text
                    isEnabled = !reviewMode
                    styleAnswer(this)
                })
            }
        }
        return Shown(q, box, null)
    }

    /** A photo answer takes a file: its control starts the picker, whose result the host hands to onActivityResult. */
    private fun photoPicker(answer: ExternalSurveyQuestionClosedAnswer) = Button(content.context).apply {
        text = fragment.getString(R.string.survey_add_photo)
        isEnabled = !reviewMode
        @Suppress("DEPRECATION")
        setOnClickListener { fragment.startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), answer.surveyQuestionClosedAnswerId ?: 0) }
    }

    private fun styleAnswer(v: TextView) {
        styleConfig.textColor?.let { v.setTextColor(it) }
        v.typeface = styleConfig.typeface
        v.textSize = styleConfig.textSize
    }

    private fun addText(text: String, color: Int, size: Float) {
        content.addView(TextView(content.context).apply { this.text = text; setTextColor(color); textSize = size; setPadding(0, 0, 0, dp(12)) })
    }

    private fun descendants(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { descendants(v.getChildAt(it)) } else emptyList()

    @Suppress("UNCHECKED_CAST")
    private fun answersOf(s: Shown): List<Pair<String, Answer>> {
        s.component?.let { return call(it, "getSurveyQuestionItems") as List<Pair<String, Answer>> }
        val qid = s.question.id
        return descendants(s.view).mapNotNull { v ->
            when (v) {
                is EditText -> "q$qid" to Answer(qid, openAnswer = v.text.toString(), isAnswered = v.text.isNotBlank(), componentId = "q$qid")
                is CompoundButton -> (v.tag as ExternalSurveyQuestionClosedAnswer).let { a ->
                    "q$qid-a${a.surveyQuestionClosedAnswerId}" to Answer(qid, surveyClosedAnswerId = a.surveyQuestionClosedAnswerId,
                        isChecked = v.isChecked, componentId = "q$qid-a${a.surveyQuestionClosedAnswerId}")
                }
                else -> null
            }
        }
    }

    private fun restore(s: Shown, answer: Answer) {
        s.component?.let { call(it, "selectItem", answer); return }
        descendants(s.view).forEach { v ->
            when (v) {
                is EditText -> v.setText(answer.openAnswer)
                is CompoundButton -> if ((v.tag as ExternalSurveyQuestionClosedAnswer).surveyQuestionClosedAnswerId == answer.surveyClosedAnswerId)
                    v.isChecked = answer.isChecked == true
            }
        }
    }

    private fun Answer.isGiven() = isChecked == true || isAnswered == true

    /** Stores the answers of the questions on screen, replacing what was stored for them. */
    private fun collect() {
        shown.forEach { s ->
            answers.values.removeAll { it.surveyQuestionId == s.question.id }
            answersOf(s).forEach { (key, answer) -> answers[key] = answer }
        }
    }

    /** Every required question on screen needs a given answer; unanswered ones are marked. */
    private fun validatePage(): Boolean {
        collect()
        val missing = shown.filter { s -> s.question.isRequired == true && answers.values.none { it.surveyQuestionId == s.question.id && it.isGiven() } }
        missing.forEach { s -> if (s.component != null) runCatching { call(s.view, "validate") } }
        if (missing.isNotEmpty()) showError(fragment.getString(R.string.profile_required))
        return missing.isEmpty()
    }

    /** Branch chosen by an answer on this page, else the section's own next section, else the next one. */
    private fun nextPage(): Int {
        val branch = shown.firstNotNullOfOrNull { s ->
            if (s.component != null) call(s.component, "getNextSurveyId") as Int?
            else s.question.closedAnswerList?.firstOrNull { a -> answers.values.any { it.isGiven() && it.surveyClosedAnswerId == a.surveyQuestionClosedAnswerId && it.surveyQuestionId == s.question.id } }?.nextSurveySectionId
        } ?: sections.getOrNull(page)?.nextSurveySectionId
        return sections.indexOfFirst { it.id == branch }.takeIf { it > page } ?: (page + 1)
    }

    private fun goNext() {
        if (reviewMode) { history += page; showPage(page + 1); return }
        if (!validatePage()) return
        if (isLastPage()) save() else { history += page; showPage(nextPage()) }
    }

    private fun goBack() {
        if (!reviewMode) collect()
        if (history.isNotEmpty()) showPage(history.removeAt(history.size - 1))
    }

    private fun save() {
        val items = answers.values.filter { it.isGiven() && it.surveyQuestionId != null }.map {
            SaveExternalSurveyItem(
                surveyQuestionId = it.surveyQuestionId,
                surveyQuestionItemId = it.surveyQuestionItemId,
                closedAnswerId = it.surveyClosedAnswerId,
                openAnswerText = (it.realOpenAnswer ?: it.openAnswer)?.takeIf { text -> text.isNotBlank() },
                files = emptyList(),
                isAnswered = true
            )
        }
        val request = SaveSurveyRequest(languageId, locationId, definition.id, false, guestId, items)
        host.saveSurvey(Gson().toJson(request), HashMap(attachments), definition.isDraft ?: false)
    }

    /** The thank-you page; with a pass limit it also tells whether the exam was passed. */
    private fun showEndPage() {
        endPageShown = true
        content.removeAllViews()
        shown.clear()
        host.resetTitle()
        addText(language?.completeSurveyText ?: surveyTitle.orEmpty(), styleConfig.questionFontColor, styleConfig.questionFontSizeDefault)
        val limit = definition.passLimit ?: 0f
        if (limit > 0f) {
            val points = questions.sumOf { q ->
                q.closedAnswerList.orEmpty().filter { a -> answers.values.any { it.isGiven() && it.surveyQuestionId == q.id && it.surveyClosedAnswerId == a.surveyQuestionClosedAnswerId } }
                    .sumOf { it.weight.toDouble() }
            }
            addText(if (points >= limit) styleConfig.examPassedText else styleConfig.examFailedText,
                if (points >= limit) styleConfig.activeElementsColor else styleConfig.appRed, styleConfig.questionFontSizeDefault)
        }
        backButton.visibility = if (definition.canSeeResults) View.VISIBLE else View.GONE
        backButton.text = styleConfig.showAnswersText
        backButton.setOnClickListener { toggleEndPage() }
        nextButton.visibility = View.VISIBLE
        nextButton.text = language?.endSurveyText ?: fragment.getString(android.R.string.ok)
        nextButton.setOnClickListener { close() }
    }

    private fun close() {
        closeListener?.let { it(true); return }
        @Suppress("DEPRECATION")
        fragment.activity?.onBackPressed()
    }

    /** Switches between the end page and a read-only walk through the given answers. */
    fun toggleEndPage() {
        if (endPageShown) {
            reviewMode = true
            history.clear()
            backButton.setOnClickListener { goBack() }
            nextButton.setOnClickListener { goNext() }
            showPage(0)
        } else if (reviewMode) {
            showEndPage()
        }
    }

    /** Review marking: in review mode of a survey whose results may be seen, scored answers are highlighted. */
    fun layoutQuestionState(
        button: CompoundButton?, layout: View?, closedAnswer: ExternalSurveyQuestionClosedAnswer?,
        surveyClosedAnswerId: Int?, question: ExternalSurveyQuestion, surveyQuestionItemId: Int?
    ) {
        button?.isEnabled = !reviewMode
        if (reviewMode && definition.canSeeResults && (closedAnswer?.weight ?: 0f) > 0f)
            layout?.setBackgroundColor(ColorUtils.setAlphaComponent(styleConfig.activeElementsColor, 60))
    }

    fun showKeyboard(activity: Activity, view: View) {
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    fun hideKeyboardFromView(view: View) {
        (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** A value (e.g. a picked date in epoch ms) recorded for a component... */
    fun recordComponentResponse(componentId: String, value: Long) {
        componentValues[componentId] = value
    }

    /** ...and read back for it (the date picker's lower bound); null when none was recorded. */
    fun resolveComponentRoute(componentId: String): Long? = componentValues[componentId]

    /** A picked file comes back here and is sent with the answers as an attachment. */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) data?.data?.let { uri -> attachments[uri.lastPathSegment ?: "file$requestCode"] = uri }
    }

    /** The stand-in starts no permission requests of its own, so a result changes nothing. */
    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
    }

    private fun showError(message: String) {
        Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_LONG).show()
    }

    private fun dp(v: Int) = (v * fragment.resources.displayMetrics.density).toInt()
}
