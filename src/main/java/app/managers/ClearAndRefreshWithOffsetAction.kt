/*
 * Clears the sync-in-progress flag, raises appVersion by 10 (for example 5 becomes 15), then
 * reruns the sync API instances.
 */
package app.managers

private class ClearAndRefreshWithOffsetAction(
    private val manager: SyncManager
) : () -> Unit {
    override fun invoke() {
        manager.setSyncInProgress(false)
        manager.appVersion += 10
        manager.runSyncApiInstances()
    }
}
