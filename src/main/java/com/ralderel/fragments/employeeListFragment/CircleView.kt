/*
 * Draws a round badge: a filled circle with a faint shadow and one centred character. The radius
 * comes once from the first layout pass. onDraw reads it along with the text and style fields.
 * Setting text or style does not redraw the view by itself.
 */
package com.ralderel.fragments.employeeListFragment

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver.OnGlobalLayoutListener
import app.util.FontCache
import app.util.ViewHelper
import com.ralderel.model.Style

class CircleView constructor(context: Context?, attrs: AttributeSet?) : View(context, attrs) {
    /**
     * Stays 0 until the first layout, so a draw before then has zero radius.
     */
    private var radius = 0f
    var text: Char? = null
    var style: Style? = null

    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        paint.isAntiAlias = true
        paint.setShadowLayer(1f ,0f ,1.0f , Color.argb(17, 0, 0, 0))
        // Software rendering lets the paint's shadow layer show under the drawn circle.
        setLayerType(View.LAYER_TYPE_SOFTWARE, paint)
        initLayoutListener()
    }

    private fun removeLayoutListener(listener: OnGlobalLayoutListener) {
        viewTreeObserver.removeOnGlobalLayoutListener(listener)
    }

    // Takes the radius from the first layout pass, then stops listening.
    private fun initLayoutListener() {
        viewTreeObserver.addOnGlobalLayoutListener(object : OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                removeLayoutListener(this)
                // Half the measured width: a view 120 px wide gives 60, centring the circle at
                // (60, 60); the height is not used.
                radius = (measuredWidth / 2).toFloat()
            }
        })
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val style = style

        paint.color = Color.parseColor(style?.topBarColor)
        canvas.drawCircle(radius, radius, radius, paint)
        val textPaint = TextPaint()
        textPaint.isAntiAlias = true
        textPaint.isFakeBoldText = true
        textPaint.isFakeBoldText = true
        textPaint.textAlign = Paint.Align.CENTER
        if (style != null) {
            FontCache.applyToPaint(style.header1FontName, style.header1FontSize, textPaint)
            textPaint.color = style.getColorForLayout(style.backgroundColor)
        }
        // This is set after the font step, so the fixed 22 dp size is the one the text uses.
        textPaint.textSize = ViewHelper.dpToPx(22f, context)
        // The baseline sits 9 dp below the centre so the glyph looks vertically centred.
        canvas.drawText(text.toString(), radius, radius + ViewHelper.dpToPx(9f, context), textPaint)
    }
}
