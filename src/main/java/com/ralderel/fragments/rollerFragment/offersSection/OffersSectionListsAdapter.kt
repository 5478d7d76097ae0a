/*
 * Splits offerList into pages of up to three vouchers and shows each page as an offers_item_view.
 * Each page holds a nested vertical RecyclerView driven by an OffersSectionItemsAdapter over that
 * page's slice. The page width comes from itemWidth, which is computed when the adapter is
 * attached to its RecyclerView and so is set before views are created.
 */
package com.ralderel.fragments.rollerFragment.offersSection

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralderel.R
import com.ralderel.model.Style
import com.ralderel.model.Voucher

class OffersSectionListsAdapter(
    val offerList: List<Voucher>,
    private val style: Style,
    private val onClick: ((Voucher) -> Unit)? = null,
    private val viewType: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val countItemsVertical = 3
    private val ratio = 0.75f
    private var itemWidth = 0

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // The width is taken from the whole display, not the parent view; for example, 1080 px ×
        // 0.75 gives 810.
        itemWidth = (Resources.getSystem().displayMetrics.widthPixels * ratio).toInt()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layout =
            LayoutInflater.from(parent.context).inflate(R.layout.offers_item_view, parent, false)
        val resultLayout = layout.also {
            // A lone page is made about 11% wider; for example, 810 becomes 899.
            it.layoutParams.width = if (itemCount > 1) itemWidth else (itemWidth * 1.11F).toInt()
        }

        return ListHolder(resultLayout)
    }


    // Each page holds up to countItemsVertical vouchers
    override fun getItemCount(): Int =
        (offerList.size / countItemsVertical) + if (offerList.size % countItemsVertical == 0) 0 else 1

    /**
     * The cast holds because onCreateViewHolder only ever returns ListHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ListHolder).bind(position)
    }

    inner class ListHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

        fun bind(position: Int) {
            // Page p covers indices 3p up to 3p+3, and the last page stops at offerList.size; with
            // 7 vouchers, page 2 is [6, 7). toList copies the slice.
            val list: List<Voucher> = offerList.subList(
                countItemsVertical * position,
                if (position == itemCount - 1) offerList.size else countItemsVertical + countItemsVertical * position
            ).toList()

            itemView.findViewById<RecyclerView>(R.id.rvOffers).apply {
                // A new layout manager and adapter are created on every bind, using a copy of this
                // page's part of offerList.
                layoutManager = LinearLayoutManager(context)
                // The callback and the constructor's viewType are passed unchanged to the inner
                // adapter.
                adapter = OffersSectionItemsAdapter(list, style, context, viewType, onClick)
            }
        }
    }
}
