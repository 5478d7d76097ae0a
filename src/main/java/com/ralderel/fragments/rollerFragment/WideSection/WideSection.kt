/*
 * Shows a section of list rows, up to five at a time, with a See all link to the full list. Setup
 * takes two calls in order: prepareBaseWideView builds the shell and stores the listeners, name
 * and type. prepareWide then sorts the items, marks favourites from the database and fills the
 * RecyclerView adapter. Row clicks and favourite clicks from the adapter are passed straight
 * through to the outer listener.
 */
package com.ralderel.fragments.rollerFragment.WideSection

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralderel.R
import com.ralderel.database.DatabaseHelper
import com.ralderel.fragments.rollerFragment.BaseSection
import com.ralderel.model.AppButton
import com.ralderel.model.Favourites
import com.ralderel.model.MenuSetItem
import com.ralderel.model.Style

class WideSection : BaseSection(), WideSectionAdapter.OnUdfListWideAdapterClickListener {
   private lateinit var viewUdf3: View
   private lateinit var udfListWideAdapter: WideSectionAdapter
   private lateinit var listenerSeeAll: OnSeeAllUdfListWideClick
   var sectionName: String? = null
   lateinit var listener: WideSectionAdapter.OnUdfListWideAdapterClickListener
   private lateinit var udfs: List<MenuSetItem>
   private lateinit var favouritesList: ArrayList<Boolean>

   companion object Factory {
      fun create(): WideSection = WideSection()
   }

   fun prepareBaseWideView(listener: WideSectionAdapter.OnUdfListWideAdapterClickListener, listenerSeeAll: OnSeeAllUdfListWideClick, context: Context, style: Style, itemName: String, _sectionType: Int): View {
      this.context = context
      this.style = style
      this.listener = listener
      this.sectionName = itemName
      this.sectionType = _sectionType
      this.listenerSeeAll = listenerSeeAll
      val inflater = LayoutInflater.from(context)
      viewUdf3 = inflater.inflate(R.layout.wide_view, null)
      prepareBaseView(context, style, itemName)
      val llContainerRow = baseView.findViewById<LinearLayout>(R.id.llContainer)
      llContainerRow.addView(viewUdf3)
      baseView.findViewById<TextView>(R.id.tvSeeAll).visibility = View.GONE
      return baseView
   }

   /**
    * This must follow prepareBaseWideView, because it uses the sectionName, baseView and
    * listenerSeeAll set there.
    */
   fun prepareWide(udfs: ArrayList<MenuSetItem>) {
      // The sorted copy goes to this.udfs, which getFavourites, the rows and See all read.
      this.udfs = udfs.sortedBy { it.listOrder }.toMutableList()
      if (udfs.size < 1) {
         baseView.visibility = View.GONE
         return
      }
      // With five or more items, See all appears and hands over a copy of the whole sorted list,
      // while the rows below get only the first five. With seven items, See all carries seven and
      // the list shows five.
      if (udfs.size > 4) {
         baseView.findViewById<TextView>(R.id.tvSeeAll).visibility = View.VISIBLE
         baseView.findViewById<TextView>(R.id.tvSeeAll).setOnClickListener { listenerSeeAll.onClickSeeAll(ArrayList(this.udfs), sectionName!!, sectionType) }
      }
      // This runs before the adapter exists, so here getFavourites only fills the favourites maps
      // and skips the adapter refresh.
      getFavourites()
      val firstItems = ArrayList<MenuSetItem>()
      var i = 0
      this.udfs.forEach {
         // i counts from 0 to 4 before the check fails, which gives at most five rows.
         if (i <= 4) {
            firstItems.add(it)
            i++
         }
      }
      udfListWideAdapter = WideSectionAdapter(this, context, firstItems, sectionName!!, style, sectionType)
      viewUdf3.findViewById<RecyclerView>(R.id.rvUdfListWide).apply {
         layoutManager = LinearLayoutManager(this@WideSection.context)
         adapter = udfListWideAdapter
      }
      udfListWideAdapter.notifyDataSetChanged()
   }

   /**
    * Rebuilds one favourites list from all stored favourites and puts it under sectionName in each
    * item's favourites map. A stored entry matches an item when its elementId equals the item's
    * listOrder and its section type and name equal this section's.
    */
   fun getFavourites() {
      val dbHelper = DatabaseHelper(context)
      favouritesList = ArrayList()
      udfs.forEachIndexed { index, it ->
         dbHelper.readFavourites().forEach { fav ->
            favouritesList.add(false)
            if (it.listOrder == fav.elementId &&
               fav.sectionType == sectionType &&
               fav.sectionName == sectionName) {
                  favouritesList[index] = true
            }
         }
         if (it.favourites.containsKey(sectionName)) {
            it.favourites.remove(sectionName)
            it.favourites[sectionName] = favouritesList
         } else {
            it.favourites[sectionName] = favouritesList
         }
      }
      val firstItems = ArrayList<MenuSetItem>()
      var i = 0
      udfs.forEach {
         if (i <= 4) {
            firstItems.add(it)
            i++
         }
      }
      // When this is called again after prepareWide, it also resends the first five items to the
      // adapter and redraws it.
      if (this::udfListWideAdapter.isInitialized) {
         udfListWideAdapter.setNewList(firstItems)
         udfListWideAdapter.notifyDataSetChanged()
      }
   }

   /**
    * Both callbacks pass their argument unchanged to the listener given to prepareBaseWideView.
    */
   override fun onButtonClick(appButton: AppButton) {
      listener.onButtonClick(appButton)
   }

   override fun onFavouriteClick(favourites: Favourites) {
      listener.onFavouriteClick(favourites)
   }

   interface OnSeeAllUdfListWideClick {
      fun onClickSeeAll(udfs: ArrayList<MenuSetItem>, title: String, sectionType: Int)
   }
}
