package app.managers

import app.util.AppPreferences
import com.ralderel.model.Style

private class OnStyleReceived(
    private val theme: Int,
    private val manager: SyncManager
) : (Style?) -> Unit {
    /**
     * Theme is stored even for a null style; finish is reported only for a non-null one.
     */
    override fun invoke(style: Style?) {
        AppPreferences.setAppStyleTheme(theme)
        if (style != null) manager.notifyFinished(true)
    }
}
