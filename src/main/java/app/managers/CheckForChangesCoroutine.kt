/*
 * Refreshes the Firebase token, waits half a second, then asks the manager to run its change
 * check.
 */
package app.managers

import kotlinx.coroutines.delay
import unnamed.FirebaseManager

internal suspend fun checkForChangesCoroutine(manager: SyncManager) {
    FirebaseManager.refreshFirebaseToken(manager.context)
    delay(500)
    manager.runCheckForChanges()
}
