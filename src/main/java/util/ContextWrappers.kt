package util

import android.content.Context
import dev.b3nedikt.restring.Restring

/**
 * Wraps an activity's base context so string look-ups go through the translations SyncManager
 * registers with Restring.
 */
object ContextWrappers {
    @JvmStatic
    fun wrap(context: Context): Context = Restring.wrapContext(context)
}
