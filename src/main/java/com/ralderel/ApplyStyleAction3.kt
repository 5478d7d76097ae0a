/*
 * Shows a progress dialog tinted with the style's active-elements color, then sends registration
 * with the held pin, which may be null.
 */
package com.ralderel

import ui.widget.ProgressDialog

class ApplyStyleAction3(private val activity: RegisterActivity, private val pin: String?) : () -> Unit {
    override fun invoke() {
        ProgressDialog.show(activity, activity.syncData.style.getColorForLayout(activity.syncData.style.activeElementsColor), true)
        activity.sendRegistrationWithPin(pin)
    }

}
