/*
 * Builds a horizontally scrolling row of menu buttons inside a base section view and relays the
 * button events to an outside listener. prepareBaseButtonsView must run first, because it stores
 * the context, style, listener, section name and type and inflates the views. prepareButtons then
 * sorts the items, tags them with favourite flags from the database and gives them to a
 * ButtonsSectionAdapter, with this class as the adapter's listener.
 */
package com.ralderel.fragments.rollerFragment.buttonsSection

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

class ButtonsSection : BaseSection() , ButtonsSectionAdapter.OnUdf3AdapterClickListener {
    private lateinit var viewUdf3: View
    private lateinit var udf3Adapter: ButtonsSectionAdapter
    var sectionName: String? = null
    lateinit var listener: ButtonsSectionAdapter.OnUdf3AdapterClickListener
    private lateinit var udfs: List<MenuSetItem>
    private lateinit var favouritesList: ArrayList<Boolean>

    /**
     * Stores the inputs in fields that prepareButtons and getFavourites read later. Returns the
     * base section view with the buttons layout placed in its llContainer and the see-all label
     * hidden.
     */
    fun prepareBaseButtonsView(listener: ButtonsSectionAdapter.OnUdf3AdapterClickListener, context: Context, style: Style, itemName: String, _sectionType: Int): View {
        this.context = context;
        this.style = style;
        this.listener = listener
        this.sectionName = itemName
        this.sectionType = _sectionType
        val inflater = LayoutInflater.from(context);
        this.viewUdf3 = inflater.inflate(R.layout.buttons_view, null)
        prepareBaseView(context, style, itemName)
        val buttonsSectionViewContainer = baseView.findViewById<LinearLayout>(R.id.llContainer)
        buttonsSectionViewContainer.addView(viewUdf3)

        val seeAll = baseView.findViewById<TextView>(R.id.tvSeeAll)
        seeAll.visibility = View.GONE

        return baseView
    }

    /**
     * Items are shown in ascending listOrder. An empty list hides the whole section and returns
     * before the adapter is created. sectionName must be non-null here, which
     * prepareBaseButtonsView ensures.
     */
    fun prepareButtons(udfs: ArrayList<MenuSetItem>) {
        this.udfs = udfs.sortedBy { it.listOrder }.toMutableList()
        if (udfs.size < 1) {
            baseView.visibility = View.GONE
            return
        }

        getFavourites()

        udf3Adapter = ButtonsSectionAdapter(this, context, ArrayList(this.udfs), sectionName!!, style, sectionType)
        viewUdf3.findViewById<RecyclerView>(R.id.rvUdf3).apply {
            layoutManager = LinearLayoutManager(this@ButtonsSection.context, LinearLayout.HORIZONTAL, false)
            setNestedScrollingEnabled(false)

            adapter = udf3Adapter
        }

        udf3Adapter.notifyDataSetChanged()
    }

    /**
     * For each button, one false flag is appended per stored favourite. Index i becomes true when
     * a favourite matches the button's listOrder, this section type and this section name. The one
     * favouritesList is then stored under sectionName in every button's map, replacing any older
     * entry.
     */
    fun getFavourites() {
        val dbHandler = DatabaseHelper(context)
        favouritesList = ArrayList()
        for ((i, udf) in udfs.withIndex()) {
            // Mark the button at index i if it is stored as a favourite of this section
            for (favourite in dbHandler.readFavourites()) {
                favouritesList.add(false)
                if (udf.listOrder == favourite.elementId && favourite.sectionType == sectionType && favourite.sectionName == sectionName) {
                    favouritesList[i] = true
                }
            }
            if (udf.favourites.containsKey(sectionName)) {
                udf.favourites.remove(sectionName)
            }
            udf.favourites.put(sectionName, favouritesList)
        }
        // The adapter is refreshed only if it already exists, which is the case on calls made
        // after prepareButtons has built it.
        if (this::udf3Adapter.isInitialized) {
            udf3Adapter.setNewList(udfs)
            udf3Adapter.notifyDataSetChanged()
        }
    }

    override fun onButtonClick(appButton: AppButton) {
        listener.onButtonClick(appButton)
    }

    override fun onFavouriteClick(favourites: Favourites) {
        listener.onFavouriteClick(favourites)
    }

    companion object Factory {
        fun create(): ButtonsSection = ButtonsSection()
    }
}
