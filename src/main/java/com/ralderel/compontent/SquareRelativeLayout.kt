/*
 * Lays out its children in a square whose side is set by the width constraint.
 */
package com.ralderel.compontent

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

/**
 * RelativeLayout whose height always equals its measured width.
 */
class SquareRelativeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // For example, a width of exactly 300 px yields a height of 300 px.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }
}
