/*
 * Shows a horizontally scrolling strip of bitmap banners for a ViewPager, one inflated page per
 * bitmap. Each page takes the fixed fraction of the pager width given by pageWidth. Pages are
 * created on demand in instantiateItem and removed in destroyItem. The pager pairs each page with
 * its view through isViewFromObject.
 */
package app.adapters

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.PagerAdapter

import pl.selvario.mylbpro.R

class BannerPagerAdapter(private val context: Context, private val images: List<Bitmap>, private val pageWidth: Float) :
		PagerAdapter() {
	
	override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
		container.removeView(obj as ConstraintLayout)
	}
	
	override fun getCount() = images.size
	
	override fun getPageWidth(position: Int): Float {
		return pageWidth
	}
	
	/**
	 * Inflates without attaching and then adds the view by hand, because a PagerAdapter must put
	 * its own page into the container and return a key for it.
	 */
	override fun instantiateItem(container: ViewGroup, position: Int): Any {
		val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
		val itemView = inflater.inflate(R.layout.roller_banner_item, container, false)
		itemView.findViewById<AppCompatImageView>(R.id.ivBanner).setImageBitmap(images[position])
		container.addView(itemView)
		return itemView
	}
	
	/**
	 * The returned view is itself the key, so a page matches only its own view.
	 */
	override fun isViewFromObject(view: View, obj: Any): Boolean {
		return view == obj as ConstraintLayout
	}
}
