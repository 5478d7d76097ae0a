package com.ralderel.compontent.banerViewPager

import android.view.View
import androidx.viewpager.widget.ViewPager
import kotlin.math.abs

/**
 * Cross-fades pages in place: each page is held over the pager's centre and its alpha falls
 * from 1 at the centre to 0 one page away.
 */
class ViewPagerFadeTransformer : ViewPager.PageTransformer {

    override fun transformPage(page: View, position: Float) {
        if (position <= -1f || position >= 1f) {
            page.alpha = 0f
            page.translationX = 0f
        } else {
            page.translationX = -position * page.width
            page.alpha = 1f - abs(position)
        }
    }
}
