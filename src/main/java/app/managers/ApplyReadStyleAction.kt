/*
 * Stores the given theme, applies the style read back from the local database to the manager, then
 * calls notifyFinished with false.
 */
package app.managers

import app.util.AppPreferences

internal class ApplyReadStyleAction(
    private val theme: Int,
    private val manager: SyncManager
) : () -> Unit {
    override fun invoke() {
        AppPreferences.appStyleTheme = theme
        manager.setStyle(manager.dbHelper.readStyle())
        manager.notifyFinished(false)
    }
}
