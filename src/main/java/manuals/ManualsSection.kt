/*
 * Builds one section of manual cards. createView wraps an inflated list layout in the base section
 * view, and setForms then fills it with the sorted items, a horizontal grid and a ManualsAdapter.
 * Favourite flags are read from the database into each item's favourites map before the adapter is
 * created, and again whenever the list shrinks. An event bus subscription removes items that
 * become unavailable. Adapter callbacks go unchanged to the ManualsListener, so createView must
 * run before setForms, which needs baseView, viewManuals and the listener.
 */
package manuals

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.section2.SectionView
import com.ralderel.MainActivity
import com.ralderel.model.AppButton
import com.ralderel.model.Favourites
import com.ralderel.model.MenuSetItem
import com.ralderel.model.Style
import pl.selvario.mylbpro.R
import ui.support.ElementIsNotAvailable
import ui.support.EventBus

class ManualsSection : SectionView(), ManualsAdapter.ItemActionListener {

    companion object Factory {
        fun create(): ManualsSection = ManualsSection()
    }

    private lateinit var viewManuals: View
    private lateinit var manualsAdapter: ManualsAdapter
    lateinit var listener: ManualsListener

    private lateinit var formsList: MutableList<MenuSetItem>
    private var selectedIndex: Int? = null
    /**
     * Favourite flags indexed by position in formsList; rebuilt on each refresh and shared by
     * reference with every item's favourites map.
     */
    private lateinit var favouritesList: MutableList<Boolean>
    private var sectionName: String = ""

    fun createView(
        context: Context,
        style: Style,
        listener: ManualsListener,
        itemName: String,
        sectionNo: Int
    ): View {
        // Context and style are set before super.createView, which builds the base view.
        // baseView can only be used after that call.
        this.context = context
        this.style = style
        this.listener = listener
        this.sectionName = itemName
        val inflater = LayoutInflater.from(context)
        viewManuals = inflater.inflate(R.layout.simple_view, null)
        super.createView(context, style, itemName)
        val mainView = baseView.findViewById<LinearLayout>(R.id.sectionContent)
        mainView.addView(viewManuals)
        return baseView
    }

    fun refreshFavourites() {
        // A new list is made on each refresh, so lists stored in items by an earlier refresh are
        // no longer updated.
        favouritesList = ArrayList()
        val favourites = database.readFavourites()
        for ((i, menuItem) in formsList.withIndex()) {
            for (favourite in favourites) {
                // One false is appended for every pair of item and stored favourite, so with no
                // stored favourites the list stays empty and the adapter shows no markers; a match
                // sets index i, the item's position in formsList.
                favouritesList.add(false)
                if (menuItem.documentTemplateId == favourite.elementId
                    && favourite.sectionType == position
                    && favourite.sectionName == sectionName
                ) {
                    favouritesList[i] = true
                }
            }
            if (menuItem.favourites.containsKey(sectionName)) {
                menuItem.favourites.remove(sectionName)
            }
            // The same list object is stored under sectionName in every item, replacing any
            // earlier entry.
            menuItem.favourites[sectionName] = favouritesList as ArrayList<Boolean>
        }
        // On the first call from setForms the adapter does not exist yet; it is built right after,
        // with the refreshed items.
        if (this::manualsAdapter.isInitialized) {
            manualsAdapter.setItems(formsList)
            manualsAdapter.notifyDataSetChanged()
        }
    }

    fun setForms(formsL: ArrayList<MenuSetItem>, indexTag: Int) {
        // Sorted by listOrder, then copied into an ArrayList.
        formsList = formsL.sortedBy { it.listOrder }.toMutableList()
        selectedIndex = indexTag
        formsList = ArrayList(formsList)

        val titleTextView = baseView.findViewById<TextView>(R.id.sectionTitle)
        // An empty section hides itself and skips building the list and the event subscription.
        if (formsList.size < 1) {
            titleTextView.visibility = View.GONE
            baseView.visibility = View.GONE
            return
        } else {
            titleTextView.visibility = View.GONE
        }

        val recyclerView = viewManuals.findViewById<RecyclerView>(R.id.sectionItems)
        // In a horizontal GridLayoutManager the span count is the number of rows, capped at 3: 2
        // items give 2 rows of one card each, and 7 items give 3 rows filled column by column.
        if (formsList.size < 3) {
            recyclerView.layoutManager = GridLayoutManager(context, formsList.size, RecyclerView.HORIZONTAL, false)
        } else {
            recyclerView.layoutManager = GridLayoutManager(context, 3, RecyclerView.HORIZONTAL, false)
        }

        refreshFavourites()
        val currentStyle = style
        manualsAdapter = ManualsAdapter(formsList, sectionName, currentStyle, this)
        recyclerView.adapter = manualsAdapter
        // Keeps up to 50 scrolled-off cards in the cache, where they can be reused without being
        // bound again.
        recyclerView.setItemViewCacheSize(50)
        manualsAdapter.notifyDataSetChanged()

        (context as MainActivity).disposables.add(
            EventBus.ofType(ElementIsNotAvailable::class.java).subscribe { elementNotAvailableEvent ->
                val infoSurveyId = elementNotAvailableEvent.objectId
                // Events without an object id are ignored; the subscription lives in
                // MainActivity's disposables. After a removal, refreshFavourites rebuilds the
                // flags for the new positions and notifies the adapter.
                if (infoSurveyId != null) {
                    formsList.removeAll { it.infSurveyId == infoSurveyId.toLong() }
                    if (formsList.size == 0) baseView.visibility = View.GONE
                    refreshFavourites()
                }
            }
        )
    }

    /**
     * Both callbacks pass straight through, so the listener set in createView must exist before
     * any card is tapped.
     */
    override fun onButtonClick(appButton: AppButton) {
        listener.onButtonClick(appButton)
    }

    override fun onFavouriteClick(favourites: Favourites) {
        listener.onFavouriteClick(favourites)
    }

    interface ManualsListener {
        fun onButtonClick(appButton: AppButton)
        fun onFavouriteClick(favourites: Favourites)
    }
}
