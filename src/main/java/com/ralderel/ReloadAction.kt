/*
 * Callback that calls reload on the registration activity when it is invoked.
 */
package com.ralderel

class ReloadAction(private val activity: RegisterActivity) : () -> Unit {
    override fun invoke() {
        activity.reload()
    }
}
