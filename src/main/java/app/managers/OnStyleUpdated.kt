/*
 * Style callback that stores the theme and passes the style to the manager even when it is null.
 * Only a non-null style is forwarded to the listener's onStyleUpdated.
 */
package app.managers

import app.util.AppPreferences
import com.ralderel.model.Style

private class OnStyleUpdated(
    private val theme: Int,
    private val manager: SyncManager
) : (Style?) -> Unit {
    override fun invoke(style: Style?) {
        AppPreferences.appStyleTheme = theme
        manager.setStyle(style)
        if (style != null) manager.listener.onStyleUpdated(style)
    }
}
