/*
 * On the next global layout, gives a view inside a RelativeLayout a width and left margin, each
 * multiplied by width_scale, then unregisters itself.
 */
package app.survey2

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewTreeObserver
import android.widget.RelativeLayout

class ScaledWidthLayoutListener(private val view: View, private val width: Int, private val width_scale: Float, private val left_margin: Int) : ViewTreeObserver.OnGlobalLayoutListener {
    @SuppressLint("ObsoleteSdkInt")
    override fun onGlobalLayout() {
        val layoutParams = view.getLayoutParams()
        // Both values are truncated after scaling: a width of 100 at scale 1.5 gives 150, and a
        // margin of 15 gives 22.
        layoutParams.width = (width * width_scale).toInt()
        (layoutParams as RelativeLayout.LayoutParams).setMargins((left_margin * width_scale).toInt(), 0, 0, 0)
        view.setLayoutParams(layoutParams)
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this)
    }
}
