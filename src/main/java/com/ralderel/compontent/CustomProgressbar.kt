/*
 * Keeps one progress dialog in a companion-level field shared by all callers. showProgressBar
 * first hides the current one, so at most one is held at a time. hideProgressBar dismisses it if
 * it is showing and clears the reference.
 */
package com.ralderel.compontent

import android.app.Dialog
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.widget.ProgressBar

/**
 * A single full-screen progress spinner shown in a transparent dialog.
 */
class CustomProgressbar {

    companion object {
        /**
         * This is null whenever no spinner has been shown, or after hideProgressBar.
         */
        private var dialog: Dialog? = null

        /** Shows the spinner tinted [color]; a spinner already shown is closed first. */
        fun showProgressBar(context: Context, color: Int, cancelable: Boolean) {
            // Closing the previous dialog first prevents its reference from being overwritten
            // while it is still on screen.
            hideProgressBar()
            val progressBar = ProgressBar(context).apply {
                isIndeterminate = true
                indeterminateTintList = ColorStateList.valueOf(color)
            }
            dialog = Dialog(context).apply {
                // The window feature has to be requested before setContentView, or the dialog
                // throws.
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                setContentView(progressBar)
                // A transparent window leaves only the spinner visible over the screen.
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                // A cancelable dialog can be closed with Back. The field then still holds it, and
                // the isShowing check in hideProgressBar skips the dismiss.
                setCancelable(cancelable)
                show()
            }
        }

        fun hideProgressBar() {
            dialog?.let { if (it.isShowing) it.dismiss() }
            dialog = null
        }
    }
}
