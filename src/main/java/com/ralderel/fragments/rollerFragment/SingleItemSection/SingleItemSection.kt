/*
 * Shows one tappable image section inside the shared header shell. prepareSingleItem inflates its
 * own body, nests it in the base view's llContainer and binds only the first MenuSetItem. Tapping
 * anywhere on the section turns that item into an AppButton and sends it to the listener.
 */
package com.ralderel.fragments.rollerFragment.SingleItemSection

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.ralderel.RaldeRelApplication
import com.ralderel.R
import com.ralderel.fragments.rollerFragment.BaseSection
import com.ralderel.fragments.rollerFragment.simpleSection.SimpleSection
import com.ralderel.model.AppButton
import com.ralderel.model.MenuSetItem
import com.ralderel.model.Style
import com.ralderel.utils.AppUtils

class SingleItemSection : BaseSection() {

   private var listener: SimpleSection.OnManualSectionClickListener? = null
   private lateinit var viewUdfSingleItemSection: View

   companion object Factory {
      fun create(): SingleItemSection = SingleItemSection()
   }

   fun prepareSingleItem(listener: SimpleSection.OnManualSectionClickListener, context: Context, udfs: ArrayList<MenuSetItem>, style: Style, itemName: String): View {
      this.context = context
      this.style = style
      this.listener = listener
      val inflater = LayoutInflater.from(context)
      viewUdfSingleItemSection = inflater.inflate(R.layout.single_item_section, null)
      // prepareBaseView replaces baseView, so the body can only be added to llContainer after this
      // call.
      prepareBaseView(context, style, itemName)
      val llContainerRow = baseView.findViewById<LinearLayout>(R.id.llContainer)
      llContainerRow.addView(viewUdfSingleItemSection)
      // See all is always hidden because this section shows at most one item.
      baseView.findViewById<TextView>(R.id.tvSeeAll).visibility = View.GONE
      AppUtils.setBorder(baseView.findViewById<ConstraintLayout>(R.id.rlContainer), style)
      // Items after the first are ignored; an empty list hides the whole section and sets no click
      // handler.
      if (udfs.size > 0) {
         RaldeRelApplication.loadImage(context, udfs[0].buttonFileGuid, baseView.findViewById<ImageView>(R.id.ivSingleItem), style)
         val item = udfs[0]
         baseView.setOnClickListener {
            // The list is read only at setup, and a tap sends the fields of the item captured at
            // that time.
            listener.onButtonClick(AppButton(name = item.item, objectType = item.documentTemplateContentType, sourceObjectId = item.infGameAccountId, fileGuid = item.fileGuid, fileExtension = item.documentTemplateExtension, url = item.documentTemplateContent))
         }
      } else {
         baseView.visibility = View.GONE
      }
      return baseView
   }
}
