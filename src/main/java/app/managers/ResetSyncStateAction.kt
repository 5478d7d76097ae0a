/*
 * Clears the sync-in-progress flag and the stored servers, then reruns the sync API instances.
 */
package app.managers

import app.util.AppPreferences

private class ResetSyncStateAction(
    private val manager: SyncManager
) : () -> Unit {
    override fun invoke() {
        manager.setSyncInProgress(false)
        AppPreferences.clearServers()
        manager.runSyncApiInstances()
    }
}
