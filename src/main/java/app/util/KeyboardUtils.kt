/*
 * Hides or shows the soft keyboard through the activity's InputMethodManager, aimed either at a
 * view the caller passes or at whichever view currently holds focus.
 */
package app.util

import android.app.Activity
import android.content.Context.INPUT_METHOD_SERVICE
import android.view.View
import android.view.inputmethod.InputMethodManager

object KeyboardUtils {
    private val TAG: String = KeyboardUtils::class.java.simpleName
    fun hideKeyboard(activity: Activity, currentView: View) {
        val inputMethodManager = activity.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(currentView.windowToken, 0)
    }

    /**
     * Does nothing when no view in the activity holds focus.
     */
    fun hideKeyboardFromFocus(activity: Activity) {
        val inputMethodManager = activity.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        val currentFocus = activity.currentFocus
        if(currentFocus != null) {
            inputMethodManager.hideSoftInputFromWindow(currentFocus.windowToken, 0)
        }
    }

    /**
     * Showing needs a focused view, so focus should be requested first; with none, the call is
     * skipped.
     */
    fun showKeyboard(activity: Activity) {
        val keyboard = activity.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        val currentFocus = activity.currentFocus
        if(currentFocus != null) {
            keyboard.showSoftInput(currentFocus, 0)
        }
    }
}
