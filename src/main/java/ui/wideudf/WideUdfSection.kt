/*
 * Builds a titled section that lists up to five MenuSetItem entries in a vertical RecyclerView,
 * with a see-all link when more than four items exist. createView must run first: it stores the
 * context, style, title, position and listeners and inflates the views. setUdfs then sorts the
 * items, works out per-section favourite flags and creates the UdfListAdapter. Row events pass
 * through this class to the outer listener. An EventBus subscription removes items reported as not
 * available and refreshes the list.
 */
package ui.wideudf

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.section2.SectionView
import com.ralderel.model.AppButton
import com.ralderel.model.Favourites
import com.ralderel.model.MenuSetItem
import com.ralderel.model.Style
import pl.selvario.mylbpro.R
import ui.support.ElementIsNotAvailable
import ui.support.EventBus

class WideUdfSection : SectionView(), UdfListAdapter.UdfActionListener {
    private var udfListWideAdapter: UdfListAdapter? = null


    private lateinit var udfs: List<MenuSetItem>
    lateinit var listener: UdfListAdapter.UdfActionListener
    private lateinit var listenerSeeAll: SeeAllListener

    private lateinit var favouritesList: MutableList<Boolean>
    /**
     * An item counts as favourite when its documentTemplateId, this section's position and its
     * title equal a stored favourite's elementId, sectionType and sectionName. The one flag list
     * built here is stored under the title key in every item's favourites map, replacing any
     * earlier entry, and the adapter reads it by row position. The adapter then gets the first
     * five items and redraws.
     */
    fun refreshFavourites() {
        favouritesList = arrayListOf()

        val favourites = database.readFavourites()
        udfs.forEachIndexed { i, it ->
            favourites.forEach { f ->
                favouritesList.add(false)
                if (it.documentTemplateId == f.elementId && f.sectionType == position && f.sectionName == title)
                    favouritesList[i] = true
            }
            if (it.favourites.containsKey(title))
                it.favourites.remove(title)
            it.favourites[title] = favouritesList as ArrayList<Boolean>
        }


        var number = 0

        // only the first five items are shown in this section
        val list = ArrayList<MenuSetItem>()
        udfs.forEach {
            // number runs from 0 to 4, so at most five items are taken.
            if (number <= 4) {
                list.add(it)
                number++
            }
        }
        // Null until setUdfs creates the adapter, so earlier calls only update the flags.
        udfListWideAdapter?.let {
            it.updateList(list)
            it.notifyDataSetChanged()
        }

    }

    private lateinit var viewUdf3: View
    /**
     * Stores the settings that setUdfs and refreshFavourites read later, inflates the wide layout
     * into the base view's container and starts with the see-all link hidden.
     */
    fun createView(listener: UdfListAdapter.UdfActionListener, listenerSeeAll: SeeAllListener, context: Context, style: Style, itemName: String, position: Int): View {
        this.context = context
        this.style = style
        this.listener = listener
        this.title = itemName
        this.position = position
        this.listenerSeeAll = listenerSeeAll

        val inflater: LayoutInflater = LayoutInflater.from(context)
        viewUdf3 = inflater.inflate(R.layout.wide_view, null)

        // baseView is read right after this base call, so the call must come first.
        createView(context, style, itemName)
        baseView.findViewById<LinearLayout>(R.id.sectionContainer).addView(viewUdf3)

        baseView.findViewById<TextView>(R.id.tvSeeAll).visibility = View.GONE

        return baseView
    }

    fun setUdfs(udfs: ArrayList<MenuSetItem>) {
        // Sorting by listOrder comes first, so the five rows shown are the lowest-ordered items.
        this.udfs = udfs.sortedWith(Comparator { obj, other -> compareValues(obj.listOrder, other.listOrder) }).toMutableList()


        // An empty list hides the whole section, and no adapter is created.
        if (udfs.size < 1) {
            baseView.visibility = View.GONE
            return
        }
        var number = 0
        // With six items, for example, the link appears and hands over all six sorted items, while
        // the list below shows five.
        if (udfs.size > 4) {
            baseView.findViewById<TextView>(R.id.tvSeeAll).visibility = View.VISIBLE
            baseView.findViewById<TextView>(R.id.tvSeeAll).setOnClickListener { listenerSeeAll.onClickSeeAll(ArrayList(this.udfs), title, position) }
        }
        refreshFavourites()
        val list = ArrayList<MenuSetItem>()
        this.udfs.forEach {
            if (number <= 4) {
                list.add(it)
                number++
            }
        }

        udfListWideAdapter = UdfListAdapter(this, context, list, title, style, position)

        viewUdf3.findViewById<RecyclerView>(R.id.udfRecyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            setItemViewCacheSize(50)

            adapter = udfListWideAdapter
            udfListWideAdapter?.notifyDataSetChanged()
        }


        (context as com.ralderel.MainActivity).disposables.add(EventBus.ofType(ElementIsNotAvailable::class.java).subscribe { event ->
            event.objectId?.let { notAvailableId ->
                udfs.removeAll { it.infSurveyId == notAvailableId.toLong() }
                // Drops items whose infSurveyId equals the event's objectId after toLong.
                // refreshFavourites then recomputes the flags and pushes the new first five to the
                // adapter. The section hides when the passed-in list becomes empty.
                this.udfs = this.udfs.filterNot { it.infSurveyId == notAvailableId.toLong() }
                refreshFavourites()
                if (udfs.size == 0)
                    baseView.visibility = View.GONE
                udfListWideAdapter?.notifyDataSetChanged()

            }
        })

    }

    /**
     * Both callbacks forward row events to the listener given in createView.
     */
    override fun onButtonClick(appButton: AppButton) {
        listener.onButtonClick(appButton)
    }

    override fun onFavouriteClick(favourites: Favourites) {
        listener.onFavouriteClick(favourites)
    }

    companion object

    /**
     * Receives the full sorted list, the section title and the section's position as the section
     * type id.
     */
    interface SeeAllListener {
        fun onClickSeeAll(udfs: ArrayList<MenuSetItem>, title: String, sectionTypeId: Int)
    }
}
