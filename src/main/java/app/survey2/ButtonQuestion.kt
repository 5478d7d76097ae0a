package app.survey2

/**
 * A question answered on a grid of buttons (one row per sub-question); it is valid only when at
 * least as many items are chosen as the grid has columns (see SurveyQuestionView2.validate).
 */
interface ButtonQuestion : SurveyQuestionView2.QuestionComponent {
    fun getGridColumns(): Int
}
