/*
 * Style callback that always stores the theme and calls notifyFinished with true only when a style
 * arrived; a null style reports nothing.
 */
package app.managers

import app.util.AppPreferences
import com.ralderel.model.Style

internal class OnStyleReceived(
    private val theme: Int,
    private val manager: SyncManager
) : (Style?) -> Unit {
    override fun invoke(style: Style?) {
        AppPreferences.appStyleTheme = theme
        if (style != null) manager.notifyFinished(true)
    }
}
