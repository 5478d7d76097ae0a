package com.ralderel.utils

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager

/**
 * Soft keyboard helpers for screens that start with a text field to type into (search).
 */
object KeyboardTools {

    /**
     * Shows the soft keyboard for the view that has focus in the activity's window (its decor view
     * when nothing has focus yet). A null activity shows nothing.
     */
    @JvmStatic
    fun showSoftKeyboard(activity: Activity?) {
        if (activity == null) return
        val view = activity.currentFocus ?: activity.window?.decorView ?: return
        val inputMethodManager =
            activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }
}
