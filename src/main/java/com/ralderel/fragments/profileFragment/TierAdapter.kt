/*
 * Binds a list of tiers into RecyclerView rows, with one TierItemBinding per row.
 * onCreateViewHolder inflates a row, and onBindViewHolder fills it from the tier at that position.
 * It sets the name, optional benefits, a points range text, a dot for the current tier, fonts from
 * the style and a separator line. updateList swaps the whole list and asks for every row to be
 * rebound.
 */
package com.ralderel.fragments.profileFragment

import android.content.Context
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ralderel.R
import com.ralderel.databinding.TierItemBinding
import com.ralderel.model.Style
import com.ralderel.model.Tier
import com.ralderel.utils.DownloadableFontsUtils
import com.ralderel.utils.formatText
import app.util.TextFormatter

class TierAdapter(
    private var tierList: List<Tier>,
    var style: Style,
    var context: Context
) : RecyclerView.Adapter<TierAdapter.TierAdapterHolder>() {

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
    }

    inner class TierAdapterHolder(val binding: TierItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TierAdapterHolder {
        val binding: TierItemBinding =
            TierItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return TierAdapterHolder(binding)
    }

    override fun getItemCount(): Int {
        return tierList.size
    }

    /**
     * The list reference is replaced rather than copied, and notifyDataSetChanged rebinds every
     * visible row because no per-item difference is computed.
     */
    fun updateList(tierList: List<Tier>) {
        this.tierList = tierList
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: TierAdapterHolder, position: Int) {
        val tier = tierList[position]

        holder.binding.style = style

        holder.binding.tvTierName.text = tier.tierName
        // Benefits show only when they are non-null and non-empty. Rows are recycled, so
        // visibility is set in both branches to avoid keeping an earlier row's state.
        if (tier.tierBenefits != null && tier.tierBenefits!!.isNotEmpty()) {
            holder.binding.tvBenefits.visibility = View.VISIBLE
            holder.binding.tvBenefits.text =
                TextFormatter.formatText(tier.tierBenefits!!)
        } else {
            holder.binding.tvBenefits.visibility = View.GONE
        }

        // Both bounds use the range text (for example 100 and 499). Only an upper bound uses the
        // "below" text, and only a lower bound uses the "above" text. With neither bound the text
        // is cleared.
        if (tier.tierPointsFrom != null && tier.tierPointsTo != null) {
            holder.binding.tvPointsRange.formatText(R.string.profile_points_range, tier.tierPointsFrom!!, tier.tierPointsTo!!)
        } else if (tier.tierPointsTo != null) {
            holder.binding.tvPointsRange.formatText(R.string.profile_points_range_below,  tier.tierPointsTo!!)
        } else if (tier.tierPointsFrom != null) {
            holder.binding.tvPointsRange.formatText(R.string.profile_points_range_above, tier.tierPointsFrom!!)
        } else {
            holder.binding.tvPointsRange.text = ""
        }

        // The binding's style is set just above, so this block applies the dot, colors and fonts
        // for each bound row.
        holder.binding.style?.let {
            // A null isCurrentTier counts as not current, so the dot is hidden.
            if (tier.isCurrentTier == true) {
                holder.binding.ivDot.visibility = View.VISIBLE
            } else {
                holder.binding.ivDot.visibility = View.GONE
            }
            holder.binding.ivDot.setColorFilter(
                it.getColorForLayout(it.activeElementsColor)!!,
                PorterDuff.Mode.SRC_ATOP
            )

            DownloadableFontsUtils.setTextViewFont(
                it.header3FontName, it.header3FontSize,
                holder.binding.tvTierName
            )
            DownloadableFontsUtils.setTextViewFont(
                it.header3FontName, it.header3FontSize,
                holder.binding.tvPointsRange
            )
            DownloadableFontsUtils.setTextViewFont(
                it.paragraphFontName, it.paragraphFontSize,
                holder.binding.tvBenefits
            )
        }

        // The separator is hidden only on the final row: with 3 tiers, position 2 gets GONE while
        // positions 0 and 1 show it.
        if (tierList.size - 1 == position) {
            holder.binding.vSeparator.visibility = View.GONE
        } else {
            holder.binding.vSeparator.visibility = View.VISIBLE
        }
    }
}
