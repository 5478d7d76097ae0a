// Stand-in for the in-house survey library (not served by any registry): one answer given in a
// question component, keyed by componentId; the controller turns the given ones into save items.
package survey

data class Answer(
    val surveyQuestionId: Int? = null,
    val surveyQuestionItemId: Int? = null,
    val surveyClosedAnswerId: Int? = null,
    val openAnswer: String? = null,
    val realOpenAnswer: String? = null,
    val isChecked: Boolean? = null,
    val isAnswered: Boolean? = null,
    val componentId: String? = null,
)
