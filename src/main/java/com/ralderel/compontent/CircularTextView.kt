/*
 * Shows text inside a circle. The outline provider reads the view's current width and height each
 * time the outline is requested, so the oval matches the square size that onMeasure sets. With
 * clipToOutline on, anything outside that oval is not drawn, including the background and the
 * text.
 */
package com.ralderel.compontent

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import androidx.appcompat.widget.AppCompatTextView

/**
 * TextView drawn as a circle: it measures square (the larger side) and clips itself, background
 * included, to the inscribed oval.
 */
class CircularTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        // The square side can be larger than the text needs, so the text is centred on both axes
        // to sit in the middle of the circle.
        gravity = android.view.Gravity.CENTER
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setOval(0, 0, view.width, view.height)
            }
        }
        clipToOutline = true
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // For example, a text measured at 120×80 becomes 120×120, and the centred text then lies
        // in the middle of the circle.
        val side = maxOf(measuredWidth, measuredHeight)
        setMeasuredDimension(side, side)
    }
}
