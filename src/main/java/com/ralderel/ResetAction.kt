/*
 * Stateless singleton callback that dismisses the progress dialog through ProgressDialog when
 * invoked.
 */
package com.ralderel

import ui.widget.ProgressDialog

object ResetAction : () -> Unit {
    override fun invoke() {
        ProgressDialog.dismiss()
    }
}
