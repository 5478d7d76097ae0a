/*
 * Callback that sends the registration through the activity with a null pin.
 */
package com.ralderel

class ClearAction(private val activity: RegisterActivity) : () -> Unit {
    override fun invoke() {
        activity.sendRegistrationWithPin(null)
    }
}
