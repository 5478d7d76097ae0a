/*
 * Clears the stored servers, posts a SyncStateEvent with true, tells the listener false, and sets
 * the shared flag to true.
 */
package app.managers

import app.util.AppPreferences
import ui.support.EventBus
import ui.support.SyncStateEvent

private class CheckForChangesAction(
    private val manager: SyncManager,
    private val inProgress: kotlin.jvm.internal.Ref.BooleanRef
) : () -> Unit {
    override fun invoke() {
        AppPreferences.clearServers()
        EventBus.post(SyncStateEvent(true))
        manager.listener.onSyncStateChanged(false)
        // Writes through the shared reference, so anyone holding the same BooleanRef sees the flag
        // set after this runs.
        inProgress.element = true
    }
}
