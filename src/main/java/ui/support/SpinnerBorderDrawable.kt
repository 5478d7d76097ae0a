package ui.support

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue

/**
 * Spinner background: a rounded (7 dp) box filled with [fillColor] (0 = transparent) and outlined
 * 1 dp wide in [borderColor].
 */
class SpinnerBorderDrawable(context: Context, fillColor: Int, borderColor: Int) : GradientDrawable() {
    init {
        val metrics = context.resources.displayMetrics
        setColor(fillColor)
        setStroke(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, metrics).toInt().coerceAtLeast(1), borderColor)
        cornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 7f, metrics)
    }
}
