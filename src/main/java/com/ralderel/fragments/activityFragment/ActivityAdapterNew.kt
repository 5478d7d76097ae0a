/*
 * Shows a fixed list of transaction history rows in a RecyclerView, each inflated from one item
 * layout and painted with fonts and colours from one shared Style. The list and the style are set
 * only at construction and the adapter has no way to replace them, so ActivityFragment builds a
 * new adapter whenever its filters change. Binding applies the fonts first, then sets the colour
 * and text of the date, message and points views.
 */
package com.ralderel.fragments.activityFragment

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralderel.R
import com.ralderel.model.Style
import com.ralderel.model.TransactionHistory
import com.ralderel.utils.DownloadableFontsUtils
import com.ralderel.utils.inflate
import com.ralderel.utils.tFormat

/**
 * The list and the style stay the same for the adapter's whole life, and both are read on every
 * bind.
 */
class ActivityAdapterNew(private var historyList: List<TransactionHistory>,
                         private var style: Style) : RecyclerView.Adapter<RecyclerView.ViewHolder>()
{
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder
    {
        // Every row uses this one layout and holder type, which the cast in onBindViewHolder
        // relies on.
        return Holder(parent.inflate(R.layout.item_activity_history, false))
    }

    override fun getItemCount(): Int
    {
        return historyList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int)
    {
        (holder as Holder).bind(historyList[position], style)
    }

    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView)
    {
        /**
         * A null item shows empty date, message and points text.
         */
        fun bind(item: TransactionHistory?, style: Style)
        {
            // Fonts are set on every bind, so a recycled row is restyled along with its new text.
            DownloadableFontsUtils.setTextViewFont(
                style.secondaryTextFontName,
                style.secondaryTextFontSize,
                itemView.findViewById<TextView>(R.id.tvDate)
            )
            DownloadableFontsUtils.setTextViewFont(
                style.header3FontName,
                style.header3FontSize,
                itemView.findViewById<TextView>(R.id.tvPoints)
            )
            DownloadableFontsUtils.setTextViewFont(
                style.paragraphFontName,
                style.paragraphFontSize,
                itemView.findViewById<TextView>(R.id.tvMessage)
            )

            itemView.findViewById<TextView>(R.id.tvDate)?.let {
                // getColorForLayout must return a colour for each of the three font colours used
                // here, or the !! throws while the row is bound.
                it.setTextColor(style.getColorForLayout(style.secondaryFontColor)!!)
                it.text = item?.date
            }

            itemView.findViewById<TextView>(R.id.tvMessage)?.let {
                it.setTextColor(style.getColorForLayout(style.paragraphFontColor)!!)
                it.text = item?.message
            }

            itemView.findViewById<TextView>(R.id.tvPoints).let {
                it.setTextColor(style.getColorForLayout(style.headerFontColor)!!)
                // Points are shown without a sign, and status supplies it. Status 1 prefixes "+"
                // and 2 prefixes "-", so 50 with status 2 reads "- 50". Any other status leaves
                // the text empty.
                when (item?.transactionStatus) {
                    1 -> {
                        it.text = "+ ${item.points?.tFormat()}"
                    }
                    2 -> {
                        it.text = "- ${item.points?.tFormat()}"
                    }
                    else -> {
                        it.text = ""
                    }
                }
            }
        }
    }
}
