/*
 * Refreshes the Firebase token, marks the sync app as not running, clears the stored servers, then
 * reruns the sync API instances.
 */
package app.managers

import app.util.AppPreferences
import unnamed.FirebaseManager

internal suspend fun refreshGuestInfoCoroutine(manager: SyncManager) {
    FirebaseManager.refreshFirebaseToken(manager.context)

    AppPreferences.isSyncAppRunning = false
    AppPreferences.clearServers()
    manager.runSyncApiInstances()
}
