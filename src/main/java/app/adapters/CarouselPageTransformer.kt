/*
 * Fades ViewPager pages in place instead of sliding them, so neighbouring banners cross-fade.
 */
package app.adapters

import android.view.View
import androidx.viewpager.widget.ViewPager

import kotlin.math.abs

class CarouselPageTransformer : ViewPager.PageTransformer {
	override fun transformPage(page: View, position: Float) {
		page.translationX = position * -page.width
		
		// A page one full width or more from centre is hidden, and a page at 0.5 shows at alpha
		// 0.5.
		if (position <= -1 || position >= 1) {
			page.alpha = 0f
		} else {
			page.alpha = if (position == 0f) 1f else 1 - abs(position)
		}
	}
}
