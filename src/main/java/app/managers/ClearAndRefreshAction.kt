/*
 * Clears the manager's sync-in-progress flag, then reruns its sync API instances.
 */
package app.managers

private class ClearAndRefreshAction(
    private val manager: SyncManager
) : () -> Unit {
    override fun invoke() {
        manager.setSyncInProgress(false)
        manager.runSyncApiInstances()
    }
}
