package com.ralderel.compontent.banerViewPager

import android.content.Context
import android.util.AttributeSet
import android.view.animation.DecelerateInterpolator
import android.widget.Scroller
import androidx.viewpager.widget.ViewPager

/**
 * ViewPager whose page changes (setCurrentItem with smooth scroll) take a fixed, slower time.
 * The pager's private scroller is replaced through reflection; if that fails the default
 * duration stays.
 */
class ViewPagerCustomDuration @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    private val scrollDurationMs = 1000

    init {
        try {
            val field = ViewPager::class.java.getDeclaredField("mScroller")
            field.isAccessible = true
            field.set(this, object : Scroller(context, DecelerateInterpolator()) {
                override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
                    super.startScroll(startX, startY, dx, dy, scrollDurationMs)
                }
            })
        } catch (e: ReflectiveOperationException) {
            // keep the default scroller
        }
    }
}
