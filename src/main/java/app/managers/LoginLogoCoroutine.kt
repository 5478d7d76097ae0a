/*
 * Passes the style's login logo GUID to the listener and does nothing if the style or GUID is
 * null.
 */
package app.managers

internal suspend fun loginLogoCoroutine(manager: SyncManager) {
    manager.syncData.style?.loginPageLogoGuid?.let { manager.listener.onLoginLogoGuid(it) }
}
