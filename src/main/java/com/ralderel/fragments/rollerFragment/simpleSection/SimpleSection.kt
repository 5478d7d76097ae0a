/*
 * Shows a set of menu items as a horizontal grid inside the shared base view and marks the ones
 * the database lists as favourites. prepareBaseSimpleView must run first to inflate the layout and
 * store context, style, listener and name. setSimple then sorts the items, picks the grid size,
 * fills the favourite flags through getFavourites and attaches the adapter. Button and favourite
 * taps from the adapter go straight to the outer listener.
 */
package com.ralderel.fragments.rollerFragment.simpleSection

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ralderel.R
import com.ralderel.database.DatabaseHelper
import com.ralderel.fragments.rollerFragment.BaseSection
import com.ralderel.model.AppButton
import com.ralderel.model.Favourites
import com.ralderel.model.MenuSetItem
import com.ralderel.model.Style

class SimpleSection() : BaseSection(), SimpleSectionAdapter.OnManualsAdapterClickListener {
    private lateinit var favouritesList: MutableList<Boolean>
    private lateinit var formsList: MutableList<MenuSetItem>
    private var manualsAdapter: SimpleSectionAdapter? = null
    private lateinit var viewManuals: View
    var itemName: String = ""
    lateinit var listener: OnManualSectionClickListener
    var manualsSetId: Int? = null

    interface OnManualSectionClickListener {
        fun onButtonClick(appButton: AppButton)
        fun onFavouriteClick(favourites: Favourites)
    }

    fun prepareBaseSimpleView(
        context: Context,
        style: Style,
        listener: OnManualSectionClickListener,
        itemName: String,
        _sectionType: Int,
    ): View {
        this.context = context
        this.style = style
        this.listener = listener
        this.itemName = itemName
        val inflater = LayoutInflater.from(context)
        viewManuals = inflater.inflate(R.layout.simple_view, null)

        prepareBaseView(context, style, itemName)
        val llContainer: LinearLayout = baseView.findViewById(R.id.llContainer) as LinearLayout
        llContainer.addView(viewManuals)

        return baseView
    }

    /**
     * Items are sorted by listOrder. An empty list hides the whole section, one or two items give
     * that many rows, and three or more give three rows. For example, seven items take three rows
     * across three columns.
     */
    fun setSimple(formsL: ArrayList<MenuSetItem>, manualsSetId: Int) {
        formsList = formsL.sortedBy { it.listOrder }.toMutableList()
        this.manualsSetId = manualsSetId
        formsList = ArrayList(formsList)

        (baseView.findViewById(R.id.tvSeeAll) as TextView).visibility = View.GONE

        if (formsList.size < 1) {
            baseView.visibility = View.GONE
            return
        } else if (formsList.size < 3) {
            (viewManuals.findViewById(R.id.rvSimple) as RecyclerView).layoutManager =
                GridLayoutManager(context, formsList.size, LinearLayoutManager.HORIZONTAL, false)
        } else {
            (viewManuals.findViewById(R.id.rvSimple) as RecyclerView).layoutManager =
                GridLayoutManager(context, 3, LinearLayoutManager.HORIZONTAL, false)
        }

        // At this point the adapter does not exist yet, so the refresh inside getFavourites is
        // skipped and the flags reach the new adapter through formsList.
        getFavourites()

        manualsAdapter = SimpleSectionAdapter(formsList, itemName, style, this)
        viewManuals.findViewById<RecyclerView>(R.id.rvSimple).adapter = manualsAdapter

        manualsAdapter?.notifyDataSetChanged()
    }

    companion object Factory {
        fun create(): SimpleSection = SimpleSection()
    }

    fun getFavourites() {
        val dbHelper: DatabaseHelper = DatabaseHelper(context)
        favouritesList = arrayListOf()
        // readFavourites is queried again for every item, and one false is appended for each
        // stored row before the match test. With two items and three stored favourites, the list
        // ends with six entries.
        formsList.forEachIndexed { index, form ->
            dbHelper.readFavourites().forEach { j ->
                favouritesList.add(false)
                // A stored favourite matches when its elementId equals the item's listOrder and
                // its section type and name equal this section's.
                if (form.listOrder == j.elementId && j.sectionType == sectionType &&
                    j.sectionName == itemName
                ) {
                    favouritesList[index] = true
                }
            }
            // The item's favourites map keeps one flag list per section name, and each call
            // replaces it.
            if (form.favourites.containsKey(itemName)) {
                form.favourites.remove(itemName)
                form.favourites[itemName] = favouritesList as ArrayList<Boolean>

            } else {
                form.favourites.put(itemName, favouritesList as ArrayList<Boolean>)
            }
        }
        manualsAdapter?.setNewList(formsList)
        manualsAdapter?.notifyDataSetChanged()
    }

    override fun onButtonClick(appButton: AppButton) {
        listener.onButtonClick(appButton)
    }

    override fun onFavouriteClick(favourites: Favourites) {
        listener.onFavouriteClick(favourites)
    }

}
