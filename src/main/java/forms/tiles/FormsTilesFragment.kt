/*
 * Shows one section's forms as a horizontal strip of tiles and passes tile taps and favourite
 * toggles up to a Listener. createView must run first, because it stores the context, style,
 * title, position and listener and builds the section view. bindForms then sorts the forms by
 * listOrder, marks favourites through refreshFavourites, attaches a TilesAdapter and subscribes to
 * ElementIsNotAvailable events that drop forms and mark favourites again. Taps arrive from the
 * adapter through TilesAdapter.Listener and are forwarded unchanged.
 */
package forms.tiles

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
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

class FormsTilesFragment : SectionView(), TilesAdapter.Listener {

    interface Listener {
        fun onButtonClick(appButton: AppButton)
        fun onFavouriteClick(favourites: Favourites)
    }

    /**
     * Set only in createView, so a forwarded tap before that call throws because the lateinit is
     * still unset.
     */
    lateinit var listener: Listener

    private lateinit var viewTile: View
    private lateinit var tilesAdapter: TilesAdapter
    /**
     * Holds the forms sorted by listOrder in bindForms; the favourite flags and the event handler
     * both index and edit this same list.
     */
    private lateinit var formsList: MutableList<MenuSetItem>
    private lateinit var favouritesList: MutableList<Boolean>

    /**
     * Builds the favourite flags from the database read, then hands formsList to the adapter if
     * one exists. On the first bindForms call no adapter exists yet, so only the flags are built.
     */
    fun refreshFavourites() {
        // Create boolean list for favourites and assign to MenuSetItem
        favouritesList = arrayListOf()
        val favourites = database.readFavourites()
        formsList.forEachIndexed { index, item ->
            for (fav in favourites) {
                // One false is appended per favourite for every item, so 3 forms and 2 favourites
                // end with 6 entries. The entry at the item's index turns true when a favourite's
                // elementId, sectionType and sectionName match this item, the section position and
                // the title.
                favouritesList.add(false)
                if (item.documentTemplateId == fav.elementId && fav.sectionType == position && fav.sectionName == title) {
                    favouritesList[index] = true
                }
            }
            // Every item stores the same list object under the section title, and TilesAdapter
            // reads it at the tile's adapter position.
            item.favourites[title] = favouritesList as ArrayList<Boolean>
        }
        if (::tilesAdapter.isInitialized) {
            tilesAdapter.apply {
                setMenuItems(formsList)
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Must run before bindForms, which reads the title, style, viewTile and baseView that are set
     * here.
     */
    fun createView(
        context: Context,
        style: Style,
        listener: Listener,
        itemName: String,
        position: Int
    ): View {
        this.context = context
        this.style = style
        this.listener = listener
        this.title = itemName
        this.position = position

        val inflater = LayoutInflater.from(context)
        viewTile = inflater.inflate(R.layout.tile_view, null)

        // Create base with container for RecyclerView
        createView(context, style, itemName)
        // baseView is read only after the three-argument createView call above, and the tile
        // layout is placed in its sectionContainer.
        val viewGroup: LinearLayout = baseView.findViewById(R.id.sectionContainer)
        viewGroup.addView(viewTile)

        // Hide the section's text view
        baseView.findViewById<TextView>(R.id.sectionText).run {
            visibility = View.GONE
        }

        return baseView
    }

    /**
     * context must be a MainActivity, whose disposables hold the subscription. On a repeat call,
     * refreshFavourites pushes the new list into the previous adapter before that adapter is
     * replaced.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun bindForms(formsL: ArrayList<MenuSetItem>) {
        // Sort forms by listOrder
        formsList =
            formsL.sortedWith { o1, o2 ->
                compareValues(
                    o1.listOrder,
                    o2.listOrder
                )
            }.toMutableList()

        // Create boolean list for favourites and assign to MenuSetItem
        refreshFavourites()

        val adapter = TilesAdapter(formsList, this, title, style)
        tilesAdapter = adapter

        // An empty list hides the whole section view, not just the strip.
        if (formsList.size < 1) baseView.visibility = View.GONE

        val tilesRecycler: RecyclerView =
            viewTile.findViewById(R.id.tilesRecycler)
        tilesRecycler.run {
            this.adapter = adapter
            // Keeps up to 50 off-screen tile views bound, so scrolling back to them does not call
            // onBindViewHolder.
            setItemViewCacheSize(50)

            layoutManager = LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false)
        }

        // Each bindForms call also adds another ElementIsNotAvailable subscription, which removes
        // forms whose infSurveyId equals the event's objectId.
        adapter.notifyDataSetChanged()

        (context as MainActivity).disposables.add(
            EventBus.ofType(ElementIsNotAvailable::class.java).subscribe { event ->
                event.objectId?.toLong()?.let { id ->
                    formsList.removeAll { it.infSurveyId == id }
                    // Hide section if empty
                    if (formsList.size == 0) baseView.visibility = View.GONE
                    // Removing forms shifts the indexes the flags are read by, so the flags are
                    // built again and the adapter is refreshed.
                    refreshFavourites()
                }
            }
        )
    }

    /**
     * Both overrides pass the adapter's events on unchanged to the section's listener.
     */
    override fun onButtonClick(appButton: AppButton) {
        listener.onButtonClick(appButton)
    }

    override fun onFavouriteClick(favourites: Favourites) {
        listener.onFavouriteClick(favourites)
    }

    companion object {
        /**
         * The fragment is unusable until createView sets its state.
         */
        fun create(): FormsTilesFragment {
            return FormsTilesFragment()
        }
    }
}
