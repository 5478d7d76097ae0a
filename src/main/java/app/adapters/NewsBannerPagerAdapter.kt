/*
 * Builds ViewPager banner pages that show a bitmap and a badge counting the user's active vouchers
 * tied to each news item. The page count comes from images, while news is read at the same
 * position, so news must be at least as long as images. Voucher data is read from the MainActivity
 * sync response when each page is created, so the hosting context must be MainActivity. The badge
 * is styled before it is filled, and pages are torn down and matched by their root view as in any
 * PagerAdapter.
 */
package app.adapters

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.PagerAdapter

import app.util.FontCache
import app.util.ViewHelper

import com.ralderel.MainActivity
import com.ralderel.model.News
import com.ralderel.model.Style

import pl.selvario.mylbpro.R

class NewsBannerPagerAdapter(
		private val context: Context,
		private val images: List<Bitmap>,
		private val pageWidth: Float,
		private val news: List<News>,
		private val style: Style
) : PagerAdapter() {

	override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
		container.removeView(obj as ConstraintLayout)
	}

	override fun getCount(): Int = images.size

	override fun getPageWidth(position: Int): Float = pageWidth

	override fun instantiateItem(container: ViewGroup, position: Int): Any {
		val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
		val itemView = inflater.inflate(R.layout.roller_banner_item, container, false)

		// Set image
		itemView.findViewById<AppCompatImageView>(R.id.ivBanner).setImageBitmap(images[position])

		// Apply header3 font to the vouchers count
		itemView.findViewById<AppCompatTextView>(R.id.tvVouchersCount).apply {
			FontCache.applyToTextView(style.header3FontName, style.header3FontSize, this)
		}
		
		itemView.findViewById<AppCompatTextView>(R.id.tvVouchersCount).apply {
			// Fills the badge with the style's background colour before the border is drawn, and
			// uses the header font colour for its text.
			ViewHelper.setBackgroundFillColor(this, style.getColorForLayout(style.backgroundColor))
		}
		
		itemView.findViewById<AppCompatTextView>(R.id.tvVouchersCount).apply {
			ViewHelper.applyBorder(this, style)
		}
		
		itemView.findViewById<AppCompatTextView>(R.id.tvVouchersCount).apply {
			setTextColor(style.getColorForLayout(style.headerFontColor))
		}
		
		// Casting the page's context to MainActivity fails with ClassCastException if the page is
		// inflated from any other context.
		val activeVouchers = (itemView.context as MainActivity).getSyncResponse().activeVouchers
		// Counts the active vouchers whose voucherConfigId equals this news item's
		// contentVoucherConfigId. For example, three matching vouchers give a badge showing "3",
		// and none hides the badge.
		val count = activeVouchers.count { news[position].contentVoucherConfigId == it.voucherConfigId }
		
		if (count > 0) {
			itemView.findViewById<AppCompatTextView>(R.id.tvVouchersCount).apply {
				visibility = View.VISIBLE
			}
			itemView.findViewById<AppCompatTextView>(R.id.tvVouchersCount).apply {
				text = count.toString()
			}
		} else {
			itemView.findViewById<AppCompatTextView>(R.id.tvVouchersCount).apply {
				visibility = View.GONE
			}
			itemView.findViewById<AppCompatTextView>(R.id.tvVouchersCount).apply {
				// The hidden badge still gets "0", so its text never keeps an earlier value.
				text = "0"
			}

		}

		container.addView(itemView)
		return itemView
	}

	override fun isViewFromObject(view: View, obj: Any): Boolean {
		return view == obj as ConstraintLayout
	}
}
