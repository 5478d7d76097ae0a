/*
 * Shows a section of menu buttons as a two-column grid of at most six, with a see-all link when
 * there are more. createView must run first: it stores the context, style, listeners, title and
 * position and adds the grid layout to the section container. bindUdfs then sorts the items,
 * builds the favourite flags and creates the adapter, whose clicks come back here and go on to the
 * listener given to createView. The sorted list is shared by the field, the see-all click and an
 * event-bus handler that removes unavailable items.
 */
package udf

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.section2.SectionView
import ui.support.ElementIsNotAvailable
import ui.support.EventBus
import com.ralderel.MainActivity
import com.ralderel.model.AppButton
import com.ralderel.model.Favourites
import com.ralderel.model.MenuSetItem
import com.ralderel.model.Style
import pl.selvario.mylbpro.R

class ButtonsSectionView : SectionView(), Udf3Adapter.ClickListener {

    private lateinit var viewUdf3: View
    private lateinit var udf3Adapter: Udf3Adapter
    private lateinit var udfs: List<MenuSetItem>
    private lateinit var favouritesList: MutableList<Boolean>
    lateinit var seeAllListener: SeeAllListener
    lateinit var listener: Udf3Adapter.ClickListener

    /**
     * Builds one flag list for the whole section, where index i tells whether udfs[i] is a
     * favourite, and stores that same list under the title key in every item's favourites map. The
     * adapter reads it by position, so adapter positions must match indexes in udfs. An item
     * counts when a saved record has its documentTemplateId as elementId plus this section's
     * position and title. Example: three items with only the second one saved give [false, true,
     * false] on all three items.
     */
    fun updateFavouriteStates() {
        favouritesList = ArrayList()
        val favourites = database.readFavourites()
        for ((index, item) in udfs.withIndex()) {
            favouritesList.add(false)
            for (favourite in favourites) {
                if (item.documentTemplateId == favourite.elementId &&
                    favourite.sectionType == position && favourite.sectionName == title
                ) {
                    favouritesList[index] = true
                }
            }
            if (item.favourites.containsKey(title)) {
                item.favourites.remove(title)
            }
            item.favourites[title] = favouritesList as ArrayList<Boolean>
        }
        // On the first call from bindUdfs the adapter does not exist yet, so only the flags are
        // built. Later calls give the adapter the whole list and refresh it.
        if (::udf3Adapter.isInitialized) {
            udf3Adapter.items = udfs
            udf3Adapter.notifyDataSetChanged()
        }
    }

    fun createView(
        listener: Udf3Adapter.ClickListener, seeAllListener: SeeAllListener,
        context: Context, style: Style,
        itemName: String, position: Int
    ): View {
        this.context = context
        this.style = style
        this.listener = listener
        this.seeAllListener = seeAllListener
        this.title = itemName
        this.position = position
        val inflater = LayoutInflater.from(context)
        viewUdf3 = inflater.inflate(R.layout.buttons_view, null)
        createView(context, style, itemName)
        val sectionContainer = baseView.findViewById<LinearLayout>(R.id.sectionContainer)
        sectionContainer.addView(viewUdf3)
        return baseView
    }

    fun bindUdfs(udfs: ArrayList<MenuSetItem>) {
        // The sorted copy is kept in the field and is used by the rest of this method.
        val udfs = udfs.sortedBy { it.listOrder }.toMutableList()
        this.udfs = udfs
        if (udfs.size < 1) {
            baseView.visibility = View.GONE
            return
        }
        val tvSeeAll = baseView.findViewById<TextView>(R.id.tvSeeAll)
        // Only the first six sorted items go to the adapter. The see-all link passes the full
        // list.
        if (udfs.size > 6) {
            tvSeeAll.visibility = View.VISIBLE
            tvSeeAll.setOnClickListener { seeAllListener.onClickButtonsSeeAll(title, udfs) }
        } else {
            tvSeeAll.visibility = View.GONE
        }
        updateFavouriteStates()
        udf3Adapter = Udf3Adapter(
            this,
            context, udfs.take(6), title, style, position
        )
        val rvUdf3 = viewUdf3.findViewById<RecyclerView>(R.id.rvUdf3)
        rvUdf3.layoutManager =
            GridLayoutManager(rvUdf3.context, 2)
        rvUdf3.isNestedScrollingEnabled = false
        rvUdf3.adapter = udf3Adapter
        rvUdf3.setItemViewCacheSize(50)
        udf3Adapter.notifyDataSetChanged()
        // The context must be a MainActivity, and the subscription is added to its disposables, so
        // its lifetime is tied to that collection.
        val mainActivity = context as MainActivity
        val disposables = mainActivity.disposables
        val disposable = EventBus.ofType(ElementIsNotAvailable::class.java)
            .subscribe { elementNotAvailable ->
                val objectId = elementNotAvailable.objectId
                if (objectId != null) {
                    // The item is removed from the shared list, so the see-all link then also
                    // passes the shorter list. Flags are rebuilt before the adapter shows the
                    // first six again.
                    udfs.removeAll { item -> item.infSurveyId == objectId.toLong() }
                    updateFavouriteStates()
                    udf3Adapter.items = udfs.take(6)
                    udf3Adapter.notifyDataSetChanged()
                }
            }
        disposables.add(disposable)
    }

    override fun onButtonClick(appButton: AppButton) {
        listener.onButtonClick(appButton)
    }

    override fun onFavouriteClick(favourites: Favourites) {
        listener.onFavouriteClick(favourites)
    }

    interface SeeAllListener {
        fun onClickButtonsSeeAll(documentType: String?, listItems: MutableList<MenuSetItem>?)
    }

    companion object
}
