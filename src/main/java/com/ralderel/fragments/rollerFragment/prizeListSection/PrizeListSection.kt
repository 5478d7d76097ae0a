/*
 * Builds a horizontally scrolling prize list inside the base section view, marks which prizes are
 * favourites, and passes prize and favourite clicks on to an outside listener. Callers first call
 * preparePrizeListView, which stores the listeners, style, points and title and places the
 * inflated list layout into the base container. preparePrizeList must come after it, because it
 * reads baseView and viewPrizeList, which are set there. preparePrizeList sets the favourite flags
 * from the database, picks one of three adapters by list id, and wires the see-all link.
 * getFavourites can run again later to refresh the flags and push the list to whichever adapters
 * exist.
 */
package com.ralderel.fragments.rollerFragment.prizeListSection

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
import app.prizes.PrizeClickListener
import app.prizes.SquarePrizeAdapter
import app.prizes2.RoundPrizeAdapter
import com.ralderel.fragments.rollerFragment.BaseSection
import com.ralderel.model.Favourites
import com.ralderel.model.Prize
import com.ralderel.model.Style
import com.ralderel.utils.showELog

class PrizeListSection : BaseSection(), PrizeClickListener {

    /**
     * Nullable, and handed unchanged to each adapter.
     */
    private var points: Int? = 0
    private lateinit var itemName: String
    private lateinit var listenerSeeAll: OnSeeAllPrizesListClick
    private lateinit var listenerClick: PrizeClickListener
    private lateinit var prizes: List<Prize>
    private lateinit var viewPrizeList: View


    /**
     * A single preparePrizeList call sets at most one of these three, and getFavourites refreshes
     * every one that is non-null.
     */
    private var prizeListSquareSectionAdapter: SquarePrizeAdapter? = null
    private var prizeListTileSectionAdapter: PrizeListTileSectionAdapter? = null
    private var prizeListRoundSectionAdapter: RoundPrizeAdapter? = null

    companion object Factory {
        fun create(): PrizeListSection = PrizeListSection()
    }

    /**
     * Returns baseView, not viewPrizeList; the inflated list is added into baseView's llContainer,
     * and _sectionType is stored on the base section.
     */
    fun preparePrizeListView(
        listenerClick: PrizeClickListener,
        listener: OnSeeAllPrizesListClick,
        context: Context,
        style: Style,
        itemName: String,
        points: Int?,
        _sectionType: Int
    ): View {
        this.context = context
        this.style = style
        this.listenerSeeAll = listener
        this.itemName = itemName
        this.listenerClick = listenerClick
        this.points = points
        this.sectionType = _sectionType

        val inflater = LayoutInflater.from(context)
        // Inflated with no parent, so it only appears once addView below attaches it.
        viewPrizeList = inflater.inflate(R.layout.prize_list_image_view, null)
        // Runs before baseView is used in the lookup of llContainer below.
        prepareBaseView(context, style, itemName)
        val layout = baseView.findViewById<LinearLayout>(R.id.llContainer)
        layout.addView(viewPrizeList)

        return baseView
    }

    fun preparePrizeList(prizes: List<Prize>, prizeListId: Int) {
        this.prizes = prizes

        // The link starts hidden and is shown again only when there are more than three prizes.
        baseView.findViewById<TextView>(R.id.tvSeeAll).visibility = View.GONE

        // An empty list hides the whole section, title included.
        if (prizes.size < 1) {
            baseView.visibility = View.GONE
        } else {
            val rv = viewPrizeList.findViewById<View>(R.id.rvPrizes) as RecyclerView
            rv.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            rv.isNestedScrollingEnabled = false
            // Runs before this call builds its adapter, so the new adapter receives prizes whose
            // flags are already set; an adapter left from an earlier call is also given the new
            // list.
            getFavourites()
            // 2 = square, 3 = round, 4 = tile grid with up to three rows
            when(prizeListId){
                2 -> {
                    prizeListSquareSectionAdapter =  SquarePrizeAdapter(this, context, prizes, style, points, itemName, 0.4F)
                    rv.adapter = prizeListSquareSectionAdapter
                    prizeListSquareSectionAdapter!!.notifyDataSetChanged()
                }
                3 -> {
                    prizeListRoundSectionAdapter =  RoundPrizeAdapter(this, context, prizes, style, points, itemName)
                    rv.adapter = prizeListRoundSectionAdapter
                    prizeListRoundSectionAdapter!!.notifyDataSetChanged()
                }
                // Any id other than 2, 3 or 4 leaves the RecyclerView without an adapter while the
                // section stays visible.
                4 -> {
                    // With a horizontal grid the span count is the row count, capped at three: two
                    // prizes give two rows, and five prizes give three rows that scroll sideways.
                    if (prizes.size < 3) {
                        rv.layoutManager = GridLayoutManager(context, prizes.size, LinearLayoutManager.HORIZONTAL, false)
                    } else {
                        rv.layoutManager = GridLayoutManager(context, 3, LinearLayoutManager.HORIZONTAL, false)
                    }
                    prizeListTileSectionAdapter = PrizeListTileSectionAdapter(this, context, prizes, style, points, itemName)
                    rv.adapter = prizeListTileSectionAdapter
                    prizeListTileSectionAdapter!!.notifyDataSetChanged()
                }
            }

            if (prizes.size > 3) {
                baseView.findViewById<TextView>(R.id.tvSeeAll).visibility = View.VISIBLE
            }
            // The listener is set even while the link is hidden, and it passes the full list and
            // the id on to the receiver.
            baseView.findViewById<TextView>(R.id.tvSeeAll).setOnClickListener {
                showELog("CLICK")
                listenerSeeAll.onClickSeeAll(prizes, prizeListId, itemName)
            }
        }
    }

    /**
     * Needs prizes to be set by preparePrizeList first. Each prize's flag is cleared, then set if
     * any stored favourite has the same element id and section type 70. readFavourites is called
     * again for every prize.
     */
    fun getFavourites() {
        val dbHelper = DatabaseHelper(context);

        for (prize in prizes) {
            prize.isFavourites = false
            for (fav in dbHelper.readFavourites()) {
                // 70 marks favourites saved from a prize list
                if (prize.id == fav.elementId && fav.sectionType == 70) {
                    prize.isFavourites = true
                }
            }
        }

        if (prizeListSquareSectionAdapter != null) {
            prizeListSquareSectionAdapter!!.setPrizes(prizes)
            prizeListSquareSectionAdapter!!.notifyDataSetChanged()
        }

        if (prizeListTileSectionAdapter != null) {
            prizeListTileSectionAdapter!!.setNewList(prizes)
            prizeListTileSectionAdapter!!.notifyDataSetChanged()
        }

        if (prizeListRoundSectionAdapter != null) {
            prizeListRoundSectionAdapter!!.setPrizes(prizes)
            prizeListRoundSectionAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Receives the prizes, list id and section title when the see-all link is tapped.
     */
    interface OnSeeAllPrizesListClick {
        fun onClickSeeAll(prizes: List<Prize>, prizeListId: Int, title: String)
    }

    /**
     * The adapters receive this section as their click listener, and both callbacks pass straight
     * through to listenerClick.
     */
    override fun onPrizeClick(prize: Prize) {
        listenerClick.onPrizeClick(prize)
    }

    override fun onFavouriteClick(favourites: Favourites) {
        listenerClick.onFavouriteClick(favourites)
    }

}
