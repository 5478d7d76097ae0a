/*
 * A single flag, scrollEnabled, gates all three ways the app bar can move: its drag callback, the
 * start of a nested scroll, and touch interception. setScrollEnabled changes all three at once.
 * The new value takes effect at the next drag, touch or nested-scroll start.
 */
package com.ralderel.compontent

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout

/**
 * AppBarLayout behavior whose scrolling (nested scrolls, touches and drags) can be switched off.
 */
class CustomAppBarLayoutBehavior @JvmOverloads constructor(
    context: Context? = null,
    attrs: AttributeSet? = null
) : AppBarLayout.Behavior(context, attrs) {

    /**
     * The flag starts true, so the bar behaves like a plain AppBarLayout.Behavior until it is
     * switched off.
     */
    private var scrollEnabled = true

    init {
        // canDrag is asked when the user drags on the bar itself rather than on the scrolling
        // content.
        setDragCallback(object : DragCallback() {
            override fun canDrag(appBarLayout: AppBarLayout): Boolean = scrollEnabled
        })
    }

    fun setScrollEnabled(enabled: Boolean) {
        scrollEnabled = enabled
    }

    /**
     * The check runs only when a nested scroll begins. Returning false means the bar ignores that
     * scroll's pre- and post-scroll steps until the next one starts.
     */
    override fun onStartNestedScroll(
        parent: CoordinatorLayout,
        child: AppBarLayout,
        directTargetChild: View,
        target: View,
        nestedScrollAxes: Int,
        type: Int
    ): Boolean = scrollEnabled &&
        super.onStartNestedScroll(parent, child, directTargetChild, target, nestedScrollAxes, type)

    /**
     * When disabled, touches on the bar are not intercepted and fall through to its children.
     */
    override fun onInterceptTouchEvent(
        parent: CoordinatorLayout,
        child: AppBarLayout,
        ev: MotionEvent
    ): Boolean = scrollEnabled && super.onInterceptTouchEvent(parent, child, ev)
}
