/*
 * Serves as a no-argument callback that removes one attached file: it may show cardView again,
 * drops answerFile from the item's files, detaches its view and refreshes the count.
 */
package app.survey2

import android.view.View
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import app.survey2.SurveyQuestionView2.AnswerItemView
import pl.selvario.nativesurveys_android.domain.methods.request.ExternalSurveyResponseItemFile as AnswerFile

internal class DismissCardAction(
    private val surveyQuestionView: SurveyQuestionView2,
    private val cardView: CardView,
    private val answerItem: AnswerItemView,
    private val answerFile: AnswerFile,
    private val layout: LinearLayout,
    private val itemView: View
) : () -> Unit {
    override fun invoke() {
        // cardView becomes visible only when the first value from getGrossAndNetValue is above
        // zero.
        if (surveyQuestionView.surveyManager.getGrossAndNetValue().first.toFloat() > 0) {
            cardView.setVisibility(View.VISIBLE)
        }
        answerItem.files.remove(answerFile)
        layout.removeView(itemView)
        answerItem.updateAnswerCount()
    }
}
