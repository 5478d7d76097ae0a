package app.tabs

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * Builds the view for a layout tag whose name is tagName.
 */
interface ViewCreator<T : View> {
    val tagName: String

    fun createView(context: Context, attrs: AttributeSet?): T
}
