/*
 * Sets a view's width to half its measured width, minus a small dp gap, on the next global layout,
 * then unregisters itself.
 */
package app.survey2

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewTreeObserver

class HalfWidthLayoutListener(private val view: View, private val surveyQuestionView: SurveyQuestionView2) : ViewTreeObserver.OnGlobalLayoutListener {
    @SuppressLint("ObsoleteSdkInt")
    override fun onGlobalLayout() {
        val width = view.getMeasuredWidth()
        val height = view.getMeasuredHeight()

        val layoutParams = view.getLayoutParams()
        // Integer half of the measured width, less dpToPx(4f): a width of 401 gives 200 minus that.
        layoutParams.width = (width) / 2 - surveyQuestionView.dpToPx(4f, view.getContext()).toInt()
        view.setLayoutParams(layoutParams)
        // Unregistering stops later layout passes from halving the already narrowed width again.
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this)
    }
}
