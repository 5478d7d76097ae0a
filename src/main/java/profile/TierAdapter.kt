/*
 * Shows a list of loyalty tiers as RecyclerView rows, each with the tier name, plain-text
 * benefits, a points range and an icon marking the current tier. onCreateViewHolder inflates a row
 * binding, and onBindViewHolder fills it by position from tierList, using fonts and colours from
 * the single Style passed at construction. The last row hides its divider.
 */
package profile

import android.content.Context
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.TierItemBinding
import app.ui2.setFormattedText
import app.util.FontCache
import app.util.TextFormatter
import com.ralderel.model.Style
import com.ralderel.model.Tier
import pl.selvario.mylbpro.R

class TierAdapter(private var tierList: List<Tier>, private var style: Style, private var context: Context) :
    RecyclerView.Adapter<TierAdapter.TierViewHolder>() {

    inner class TierViewHolder(val binding: TierItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TierViewHolder {
        val binding = TierItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TierViewHolder(binding)
    }

    override fun getItemCount() = tierList.size

    /**
     * The style is set on the binding first because the style?.apply block below reads it back
     * from holder.binding.style.
     */
    override fun onBindViewHolder(holder: TierViewHolder, position: Int) {
        val item = tierList[position]
        holder.binding.style = style
        holder.binding.apply {
            titleText.text = item.tierName
            val benefit = item.tierBenefits
            // Benefits arrive as HTML and are shown as plain text. The view is set to GONE when
            // benefits are null or empty, so no blank gap is left. Visibility is set in both
            // branches because recycled holders keep whatever the previous row left.
            if (benefit.isNullOrEmpty().not()) {
                valueText.visibility = View.VISIBLE
                val plainBenefits = TextFormatter.htmlToPlainText(item.tierBenefits!!)
                valueText.text = plainBenefits
            } else {
                valueText.visibility = View.GONE
            }
            // Both bounds give a range, only an upper bound gives "below", and only a lower bound
            // gives "above". With neither, the points text is cleared.
            if (item.tierPointsFrom != null && item.tierPointsTo != null) {
                subtitleText.setFormattedText(
                    R.string.profile_points_range,
                    item.tierPointsFrom,
                    item.tierPointsTo
                )
            } else if (item.tierPointsTo != null) {
                subtitleText.setFormattedText(R.string.profile_points_range_below, item.tierPointsTo)
            } else if (item.tierPointsFrom != null) {
                subtitleText.setFormattedText(R.string.profile_points_range_above, item.tierPointsFrom)
            } else {
                subtitleText.text = ""
            }

            // This whole block is skipped when the binding has no style. The icon shows only when
            // isCurrentTier is exactly true, so null counts as not current. The icon is tinted
            // with activeElementsColor using SRC_ATOP.
            holder.binding.style?.apply {
                if (item.isCurrentTier == true) {
                    iconView.visibility = View.VISIBLE
                } else {
                    iconView.visibility = View.GONE
                }
                iconView.setColorFilter(getColorForLayout(activeElementsColor), PorterDuff.Mode.SRC_ATOP)
                FontCache.applyToTextView(header3FontName, header3FontSize, titleText)
                FontCache.applyToTextView(header3FontName, header3FontSize, subtitleText)
                FontCache.applyToTextView(paragraphFontName, paragraphFontSize, valueText)
            }
            // With 3 tiers, lastIndex is 2, so only position 2 hides its divider. The else branch
            // restores visibility on recycled rows.
            if (tierList.lastIndex == position) divider.visibility = View.GONE else divider.visibility = View.VISIBLE
        }
    }

}
