/*
 * Builds the header shell that roller sections are placed into: prepareBaseView inflates the
 * layout, styles the divider, title and See all label from a Style, and keeps the view, style and
 * context in fields. The other methods restyle that stored view, so prepareBaseView has to run
 * first.
 */
package com.ralderel.fragments.rollerFragment

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.ralderel.R
import com.ralderel.model.Style
import com.ralderel.utils.DownloadableFontsUtils
import com.ralderel.utils.margin

open class BaseSection {

   lateinit var baseView: View
   lateinit var style: Style
   lateinit var context: Context
   var sectionType: Int = 0
   var ratio = 0.08f
   val metrics: DisplayMetrics = Resources.getSystem().displayMetrics
   val width = metrics.widthPixels
   /**
    * Set once from the system display width when the object is built, so a later change to ratio
    * does not alter itemWidth; on a 1080-pixel-wide screen it is (1080 * 0.08).toInt() = 86.
    */
   val itemWidth = (width * ratio).toInt()

   fun prepareBaseView(context: Context, style: Style, title: String): View {
      this.style = style
      this.context = context
      val inflater = LayoutInflater.from(context)
      baseView = inflater.inflate(R.layout.base_section_view, null)
      baseView.findViewById<View>(R.id.divView).layoutParams.width = itemWidth
      // When getColorForLayout returns null, the divider falls back to black and the texts below
      // fall back to white.
      baseView.findViewById<View>(R.id.divView).setBackgroundColor(style.getColorForLayout(style.mainScreenHeaderLinesColor) ?: Color.BLACK)
      baseView.findViewById<TextView>(R.id.tvSeeAll).setTextColor(style.getColorForLayout(style.activeElementsColor) ?: Color.WHITE)
      DownloadableFontsUtils.setTextViewFont(style.header3FontName, style.header3FontSize, baseView.findViewById<TextView>(R.id.tvSeeAll))
      baseView.findViewById<TextView>(R.id.tvTitle).text = title
      baseView.findViewById<TextView>(R.id.tvTitle).setTextColor(style.getColorForLayout(style.headerFontColor) ?: Color.WHITE)
      DownloadableFontsUtils.setTextViewFont(style.header1FontName, style.header1FontSize, baseView.findViewById<TextView>(R.id.tvTitle))
      // A blank title such as " " hides both the title and the divider, but leaves See all as it
      // is.
      if (title.isBlank()) {
         baseView.findViewById<TextView>(R.id.tvTitle).visibility = View.GONE
         baseView.findViewById<View>(R.id.divView).visibility = View.GONE
      }
      return baseView
   }

   /**
    * Switches the title to the header2 font with no padding and no divider; it reads style and
    * baseView, so calling it before prepareBaseView throws.
    */
   fun disableStyleForSectionTitle() {
      baseView.findViewById<View>(R.id.divView).visibility = View.GONE
      baseView.findViewById<TextView>(R.id.tvTitle).setPadding(0, 0, 0, 0)
      baseView.findViewById<TextView>(R.id.tvTitle).margin(4f, 0f, 0f, 4f)
      DownloadableFontsUtils.setTextViewFont(style.header2FontName, style.header2FontSize, baseView.findViewById<TextView>(R.id.tvTitle))
   }

   fun hideDiv() {
      baseView.findViewById<View>(R.id.divView).visibility = View.GONE
   }

   interface OnClickSeeAllInterface {
      fun onClickSeeAll(sectionType: Int, title: String)
   }
}
