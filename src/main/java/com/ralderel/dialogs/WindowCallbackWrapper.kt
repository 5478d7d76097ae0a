package com.ralderel.dialogs

import android.app.Activity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.Window

/**
 * Window.Callback of a dialog window that forwards everything to the window's own callback and
 * first reports touches and key presses to the host activity as user interaction, so the activity
 * sees activity in its dialogs too.
 */
class WindowCallbackWrapper(
    private val wrapped: Window.Callback,
    private val activity: Activity?
) : Window.Callback by wrapped {

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        activity?.onUserInteraction()
        return wrapped.dispatchTouchEvent(event)
    }

    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        activity?.onUserInteraction()
        return wrapped.dispatchKeyEvent(event)
    }
}
