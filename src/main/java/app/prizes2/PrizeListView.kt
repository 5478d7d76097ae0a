/*
 * Shows one section's prizes as a horizontal strip in one of three layouts and keeps each prize's
 * purchased and favourite flags in step with stored data. createView must run first: it fills the
 * lateinit fields and inflates the list view in which showPrizes later finds its RecyclerView.
 * showPrizes stores the list, marks each prize through refreshAdapters, builds the adapter for the
 * chosen layout and wires the see-all link. Prize and favourite clicks from the adapters come back
 * here and are forwarded to the listener given to createView.
 */
package app.prizes2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.prizes.PrizeAdapter
import app.prizes.PrizeClickListener
import app.prizes.SquarePrizeAdapter
import app.section2.SectionView
import com.ralderel.MainActivity
import com.ralderel.model.Favourites
import com.ralderel.model.Prize
import com.ralderel.model.Style
import pl.selvario.mylbpro.R

class PrizeListView : SectionView(), PrizeClickListener {
    private lateinit var viewPrizeList: View
    private lateinit var listenerSeeAll: OnSeeAllListener
    private lateinit var listenerClick: PrizeClickListener
    /**
     * Each adapter is set only by showPrizes for its layout code; while one is null,
     * refreshAdapters skips it.
     */
    private var prizeListCardAdapter: PrizeAdapter? = null
    private var prizeListSquareAdapter: SquarePrizeAdapter? = null
    private var prizeListRoundAdapter: RoundPrizeAdapter? = null
    private lateinit var itemName: String
    private lateinit var prizes: List<Prize>
    /**
     * Starts as 0, but createView replaces it, possibly with null, before any adapter receives it.
     */
    private var userPoints: Int? = 0

    fun refreshAdapters() {
        // Only favourites with sectionType 70 are taken, and their elementId is matched against
        // Prize.id.
        val fav = database.readFavourites().filter { fav -> fav.sectionType == 70 }.map { fav -> fav.elementId }.toSet()
        // The context must be a MainActivity or the cast throws; deal vouchers are dropped, so a
        // prize counts as purchased only through a non-deal active voucher with the same config
        // id.
        val vouchers = (context as MainActivity).currentProgramData.activeVouchers.filter { v -> !v.isDeal }
            .map { v -> v.voucherConfigId }.toSet()
        // The map result is discarded; it runs to set both flags on each Prize object in place,
        // and the sorted copies below hold the same objects.
        prizes.map { p ->
            p.isRewardPurchased = vouchers.contains(p.voucherConfigId)
            p.isFavourites = fav.contains(p.id)
        }
        // Each existing adapter gets a freshly sorted copy, since a changed flag can move a prize
        // into or out of the purchased group, and then redraws all rows.
        prizeListCardAdapter?.also {
            prizeListCardAdapter!!.prizes = prizes.sortedWith(RewardComparator())
            prizeListCardAdapter!!.notifyDataSetChanged()
        }
        prizeListSquareAdapter?.also {
            prizeListSquareAdapter!!.prizes = prizes.sortedWith(RewardComparator())
            prizeListSquareAdapter!!.notifyDataSetChanged()
        }
        prizeListRoundAdapter?.also {
            prizeListRoundAdapter!!.prizes = prizes.sortedWith(RewardComparator())
            prizeListRoundAdapter!!.notifyDataSetChanged()
        }
    }

    fun showPrizes(prizes: List<Prize>, layout: Int) {
        this.prizes = prizes
        baseView.findViewById<TextView>(R.id.tvSeeAll).visibility = View.GONE
        // With no prizes the whole section is hidden and no adapter is built, which also keeps the
        // grid span count below at 1 or more.
        if (prizes.isEmpty()) {
            baseView.visibility = View.GONE
            return
        }
        val listRecyclerView: RecyclerView = viewPrizeList.findViewById(R.id.rvPrizeList)
        listRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        listRecyclerView.isNestedScrollingEnabled = false
        // Must run before sorting, because it sets isRewardPurchased, which the comparator reads;
        // on a first show the adapters are still null, so only the flags change.
        refreshAdapters()
        val sortedPrizes = prizes.sortedWith(RewardComparator())
        // Layout codes other than 2, 3 and 4 leave the RecyclerView without an adapter.
        when (layout) {
            2 -> {
                prizeListCardAdapter = PrizeAdapter(this, context, sortedPrizes, style, userPoints, itemName, 0.65F)
                listRecyclerView.adapter = prizeListCardAdapter
                prizeListCardAdapter!!.notifyDataSetChanged()
            }
            3 -> {
                prizeListRoundAdapter = RoundPrizeAdapter(this, context, sortedPrizes, style, userPoints, itemName)
                listRecyclerView.adapter = prizeListRoundAdapter
                prizeListRoundAdapter!!.notifyDataSetChanged()
            }
            4 -> {
                // In a horizontal grid the span count is the number of rows, capped at 3: 2 prizes
                // give 2 rows, while 7 prizes give 3 rows filled column by column.
                listRecyclerView.layoutManager = if (prizes.size < 3) {
                    GridLayoutManager(context, prizes.size, GridLayoutManager.HORIZONTAL, false)
                } else {
                    GridLayoutManager(context, 3, GridLayoutManager.HORIZONTAL, false)
                }
                prizeListSquareAdapter = SquarePrizeAdapter(this, context, sortedPrizes, style, userPoints, itemName, 0.85F)
                listRecyclerView.adapter = prizeListSquareAdapter
                prizeListSquareAdapter!!.notifyDataSetChanged()
            }
            else -> {
            }
        }
        // The link appears only with more than three prizes; exactly three keeps it hidden.
        if (prizes.size > 3) {
            baseView.findViewById<TextView>(R.id.tvSeeAll).visibility = View.VISIBLE
        }
        // The listener receives the list as passed in, not the sorted order the adapter shows.
        baseView.findViewById<TextView>(R.id.tvSeeAll).setOnClickListener { v ->
            listenerSeeAll.onClickSeeAll(prizes, layout, itemName)
        }
    }

    fun createView(prizeClickListener: PrizeClickListener, onSeeAllListener: OnSeeAllListener,
            context: Context, style: Style, itemName: String, userPoints: Int?, position: Int): View {
        this.context = context
        this.style = style
        this.listenerSeeAll = onSeeAllListener
        this.itemName = itemName
        this.listenerClick = prizeClickListener
        this.userPoints = userPoints
        this.position = position

        viewPrizeList = LayoutInflater.from(context).inflate(R.layout.prize_list_image_view, null)
        createView(context, style, itemName)
        // addView returns Unit, so run only serves to return baseView as the result.
        return (baseView.findViewById<LinearLayout>(R.id.llContainer) as ViewGroup).addView(this.viewPrizeList).run { baseView }
    }

    override fun onFavouriteClick(favourites: Favourites) {
        // Calling this before createView throws, because listenerClick is lateinit.
        listenerClick.onFavouriteClick(favourites)
    }

    override fun onPrizeClick(prize: Prize) {
        listenerClick.onPrizeClick(prize)
    }

    // Purchased rewards are listed first
    class RewardComparator : Comparator<Prize> {
        /**
         * compareValues puts false before true, so a purchased prize maps to false and sorts
         * first; null and false both count as not purchased, and sortedWith is stable, so each
         * group keeps its incoming order.
         */
        override fun compare(o1: Prize, o2: Prize): Int {
            return compareValues(o1.isRewardPurchased != true, o2.isRewardPurchased != true)
        }
    }

    companion object {
        fun create(): PrizeListView = PrizeListView()
    }

    /**
     * Called with the full list, the layout code and the item name when the see-all link is
     * tapped.
     */
    interface OnSeeAllListener {
        fun onClickSeeAll(prizes: List<Prize>, layout: Int, itemName: String)
    }
}
