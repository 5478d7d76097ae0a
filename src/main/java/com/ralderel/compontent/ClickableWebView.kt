/*
 * Turns a short, nearly still touch into a click while the WebView keeps its own touch handling.
 * onTouchEvent stores the position and time of each ACTION_DOWN. The matching ACTION_UP is
 * compared against those stored values. Every event, matched or not, is then passed on to WebView.
 */
package com.ralderel.compontent

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.webkit.WebView
import kotlin.math.abs

/**
 * WebView that reports a tap (a touch released close to where it started, within the tap
 * timeout) to its OnClickListener; a plain WebView consumes touches without clicking.
 */
class ClickableWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.webViewStyle
) : WebView(context, attrs, defStyleAttr) {

    private var downX = 0f
    private var downY = 0f
    private var downTime = 0L
    /**
     * The slop is read once at construction, in pixels scaled for the screen.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                downTime = event.eventTime
            }
            MotionEvent.ACTION_UP -> {
                // Both axes must stay under the slop, and the press must be shorter than the
                // long-press timeout. A drag or a long press therefore never clicks.
                if (abs(event.x - downX) < touchSlop && abs(event.y - downY) < touchSlop &&
                    event.eventTime - downTime < ViewConfiguration.getLongPressTimeout()
                ) {
                    performClick()
                }
            }
        }
        // The superclass result is returned in every case, so scrolling, zooming and link taps
        // still reach the WebView alongside the click.
        return super.onTouchEvent(event)
    }

    /**
     * Clicks from onTouchEvent and from accessibility services both go through this method.
     */
    override fun performClick(): Boolean {
        return super.performClick()
    }
}
