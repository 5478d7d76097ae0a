/*
 * Clears the sync flag, then blocks the calling thread until refreshGuestInfoCoroutine finishes.
 */
package app.managers

import kotlinx.coroutines.runBlocking

private class GuestInfoAction(
    private val manager: SyncManager
) : () -> Unit {
    override fun invoke() {
        manager.setSyncInProgress(false)
        runBlocking { refreshGuestInfoCoroutine(manager) }
    }
}
