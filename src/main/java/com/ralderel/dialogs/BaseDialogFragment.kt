package com.ralderel.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.RelativeLayout
import androidx.fragment.app.DialogFragment
import app.util.ViewHelper
import com.ralderel.MainActivity
import com.ralderel.model.Style
import pl.selvario.mylbpro.R

open class BaseDialogFragment : DialogFragment() {

    lateinit var mainActivity: MainActivity

    /** Program style; subclasses assign it directly or through setStyle(Style?). */
    var style: Style? = null
        @JvmName("assignStyle") set

    fun setStyle(style: Style?) {
        this.style = style
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only a MainActivity host is kept; dialogs that use mainActivity must be shown from one.
        // Others (ServerErrorDialog on the loading screen) run without it.
        (activity as? MainActivity)?.let { mainActivity = it }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val windowManager: WindowManager = requireContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val size: Point = Point()
        // getSize reports pixels, which is why the margin is converted from dp.
        windowManager.defaultDisplay.getSize(size)
        val container = RelativeLayout(activity)
        // Horizontal margin kept free on either side of the dialog
        val margin = ViewHelper.dpToPx(20f, context).toInt()
        // Width is the display width minus the margin, both in pixels. For example, a 1080 px
        // display at density 3 gives 1080 − 60 = 1020 px.
        val containerParams = ViewGroup.LayoutParams(size.x - margin, ViewGroup.LayoutParams.WRAP_CONTENT)
        container.layoutParams = containerParams
        val builder = Dialog(requireActivity())
        builder.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // No content is set here: subclasses request window features in onCreateView, which
        // Android refuses once content is set; their view becomes the content.
        builder.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The window gets the same width as the container, so the window itself is limited and not
        // just its root layout. Height follows the content.
        builder.window!!.setLayout(size.x - margin, ViewGroup.LayoutParams.WRAP_CONTENT)
        builder.window!!.attributes.windowAnimations = R.style.SlideDialogAnimation
        return builder
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
