/*
 * Builds a horizontally scrolling row of form tiles inside a section view and marks which tiles
 * are stored as favourites. prepareBaseTileView must run first, since it sets the context, style,
 * section name, type and inflated views that setTiles then fills. setTiles sorts the forms,
 * attaches favourite flags read from the database and hands them to TileSectionAdapter, whose tile
 * and favourite callbacks are forwarded unchanged to the listener given at setup.
 */
package com.ralderel.fragments.rollerFragment.tileSection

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

class TileSection : BaseSection(), TileSectionAdapter.OnFormsAdapterClickListener {

    private lateinit var viewTile: View
    private lateinit var formsList: MutableList<MenuSetItem>
    private var formsAdapter: TileSectionAdapter? = null
    lateinit var listener: OnTileSectionClickListener
    private var sectionName: String? = null
    private lateinit var favouritesList: ArrayList<Boolean>

    fun prepareBaseTileView(
        context: Context,
        style: Style,
        listener: OnTileSectionClickListener,
        itemName: String,
        sectionType: Int
    ): View {
        this.context = context
        this.style = style
        this.listener = listener
        this.sectionName = itemName
        this.sectionType = sectionType

        val inflater = LayoutInflater.from(context)
        viewTile = inflater.inflate(R.layout.tile_view, null)

        prepareBaseView(context, style, itemName)

        val llContainer = baseView.findViewById<LinearLayout>(R.id.llContainer)
        llContainer.addView(viewTile)
        baseView.findViewById<TextView>(R.id.tvSeeAll).visibility = View.GONE

        return baseView
    }

    fun setTiles(formsL: ArrayList<MenuSetItem>) {
        // Tiles show in ascending listOrder, and listOrder is also the id compared with stored
        // favourites, so the sorted index is the one getFavourites flags.
        formsList = formsL.sortedBy { it.listOrder }.toMutableList()

        getFavourites()

        formsAdapter = TileSectionAdapter(formsList, this, sectionName!!, style)

        if (formsList.size < 1)
            baseView.visibility = View.GONE
        viewTile.findViewById<RecyclerView>(R.id.rvTiles).adapter = formsAdapter
        viewTile.findViewById<RecyclerView>(R.id.rvTiles).layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        formsAdapter!!.notifyDataSetChanged()
    }

    // Flags the forms stored as favourites for this section and attaches the flags to each form
    fun getFavourites() {
        val databaseHelper = DatabaseHelper(context)

        favouritesList = ArrayList()
        // All forms share one list, and the same list object goes into each form's map under the
        // section name, with form i's flag at index i. One false is appended per stored favourite
        // per form, so 3 forms and 2 favourites end with 6 entries and index i always exists; with
        // no favourites the list stays empty, which the adapter reads as not favourite.
        for ((i, form) in formsList.withIndex()) {
            for (favourite in databaseHelper.readFavourites()) {
                favouritesList.add(false)
                if (form.listOrder == favourite.elementId)
                    if (favourite.sectionType == sectionType) {
                        if (favourite.sectionName == sectionName)
                            favouritesList[i] = true
                    }
            }
            val map = form.favourites
            map[sectionName] = favouritesList
        }

        // When called from setTiles the adapter is still null, so these do nothing and setTiles
        // creates the adapter afterwards.
        formsAdapter?.setNewList(formsList)
        formsAdapter?.notifyDataSetChanged()
    }

    override fun onButtonClick(appButton: AppButton) {
        listener.onButtonClick(appButton)
    }

    override fun onFavouriteClick(favourites: Favourites) {
        listener.onFavouriteClick(favourites)
    }

    interface OnTileSectionClickListener {
        fun onButtonClick(appButton: AppButton)
        fun onFavouriteClick(favourites: Favourites)
    }

    companion object Factory {
        fun create(): TileSection = TileSection()
    }
}
