/*
 * Base for styled dialogs. onCreate keeps the host as mainActivity, and once the activity is
 * created the dialog window's callback is wrapped in a WindowCallbackWrapper. When style is
 * already set, the status bar takes the style's top bar colour.
 */
package com.ralderel.dialogs

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.ralderel.MainActivity
import com.ralderel.model.Style

open class StyledDialogFragment : DialogFragment() {

    lateinit var mainActivity: MainActivity
    var style: Style? = null
        @JvmName("assignStyle") set

    fun setStyle(style: Style?) {
        this.style = style
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog!!.window?.run {
            this.callback = WindowCallbackWrapper(this.callback, activity)
            style?.run {
                statusBarColor = this.getColorForLayout(this.topBarColor)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            // A host that is not a MainActivity is silently ignored, leaving mainActivity
            // uninitialised, so reading it then throws.
            mainActivity = activity as MainActivity
        } catch (error: Exception) {
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
