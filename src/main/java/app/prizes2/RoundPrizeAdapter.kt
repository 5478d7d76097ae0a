/*
 * Shows prizes as avatar-style cards in a RecyclerView, each 40 percent of the screen width, and
 * passes taps and favourite changes to a PrizeClickListener. Each holder records the card's layout
 * radius and background when it is created. This lets bind restore them when a recycled holder
 * that showed a purchased prize is reused for one that is not. bind sets the title, subtitle text
 * and colours, image, favourite icon and fonts; onBindViewHolder then hides the separator on the
 * last item and forces the item width computed in onAttachedToRecyclerView. A long press opens a
 * favourites bottom sheet whose callback toggles the flag on the Prize itself.
 */
package app.prizes2

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.prizes.PrizeClickListener
import app.ui2.format
import app.ui2.setFormattedText
import app.util.AppPreferences
import app.util.FontCache
import app.util.ImageLoader
import com.ralderel.MainActivity
import app.ui.binding.ItemAvatarBinding
import com.ralderel.dialogs.FavouritesBottomSheet
import com.ralderel.model.Favourites
import com.ralderel.model.Prize
import com.ralderel.model.Style
import pl.selvario.mylbpro.R

class RoundPrizeAdapter(
    val listener: PrizeClickListener,
    val context: Context,
    var prizes: List<Prize>,
    val style: Style,
    val userPoints: Int?,
    val sectionName: String,
) : RecyclerView.Adapter<RoundPrizeAdapter.RoundPrizeViewHolder>() {

    /**
     * Set by onAttachedToRecyclerView and applied to every item in onBindViewHolder.
     */
    private var itemWidth: Int = 0
    /**
     * A fixed ratio: on a 1080 px wide display each item is 432 px wide.
     */
    private val widthRatio: Float = 0.4f

    inner class RoundPrizeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding: ViewDataBinding? = DataBindingUtil.bind(itemView)  // Binding instance
        /**
         * Read once from the freshly inflated layout, before any bind changes cardRoot, so this
         * and the next field hold the layout defaults that the unpurchased branch restores.
         */
        private val defaultCardRadius = (binding as ItemAvatarBinding).cardRoot.radius
        private val defaultCardBackground = (binding as ItemAvatarBinding).cardRoot.background


        fun bind(prize: Prize) {

            (binding as ItemAvatarBinding).setStyle(style)


            // Set item name text
            binding.titleText.text = prize.name

            // Type 3 prizes show the exchange text from pointsToBeExchangeForCash and the
            // formatted amountAvailableForPoints; other types show value as points. For purchased
            // prizes this text is replaced further down with prize_details_use.
            if (prize.prizeType == 3)
            {
                binding.subtitleText.setFormattedText(R.string.prize_details_converter_short, prize.pointsToBeExchangeForCash, prize.amountAvailableForPoints.format)
            }else{
                binding.subtitleText.setFormattedText(R.string.points_s, prize.value)
            }



            if (prize.isRewardPurchased != true) {
                // The colours are reset first, so a recycled holder loses any purchased colours.
                // When userPoints is known the subtitle switches to voucherFontColor, and only
                // alpha marks affordability: a value of 500 against 300 points gives 0.5.
                binding.subtitleText.setTextColor(style.getColorForLayout(style.headerFontColor))
                binding.titleText.setTextColor(style.getColorForLayout(style.paragraphFontColor))
                userPoints?.let {
                    if (prize.value <= it) {
                        binding.subtitleText.setTextColor(style.getColorForLayout(style.voucherFontColor))
                        binding.subtitleText.alpha = 1f
                    }else{
                        binding.subtitleText.setTextColor(style.getColorForLayout(style.voucherFontColor))
                        binding.subtitleText.alpha = 0.5f
                    }
                }

                if (prize.prizeType == 3)
                {
                    binding.subtitleText.setFormattedText(R.string.prize_details_converter_short, prize.pointsToBeExchangeForCash, prize.amountAvailableForPoints.format)
                }else{
                    binding.subtitleText.setFormattedText(R.string.points_s, prize.value)
                }
                // Clears the padding, background and radius that a purchased prize may have left on
                // a recycled holder.
                binding.cardRoot.setContentPadding(0,0,0,0)
                binding.cardRoot.background = defaultCardBackground
                binding.cardRoot.radius = defaultCardRadius


            }  else {
                binding.subtitleText.setFormattedText(R.string.prize_details_use)
                // Both colour changes are posted to the views' message queues, so they run after
                // bind returns rather than right away.
                binding.subtitleText.post {
                    binding.subtitleText.setTextColor(style.getColorForLayout(style.activeElementsColor))
                }
                binding.titleText.post {
                    binding.titleText.setTextColor(style.getColorForLayout(style.activeElementsColor))
                }

                binding.cardRoot.apply {
                    // The radius, the padding and the applyStyle fill and stroke in
                    // activeElementsColor are what the unpurchased branch undoes with the saved
                    // defaults.
                    radius = 999f

                    setContentPadding(10,10,10,10)

                    val strokeColor = style.getColorForLayout(style.activeElementsColor)
                    ImageLoader.applyStyle(binding.cardRoot,strokeColor, strokeColor, 999f)
                }
            }

            val prizeFileGuid = prize.pictureFileGuid
            // Load the prize image
            ImageLoader.loadImage(
                context,
                prizeFileGuid,
                binding.avatarView,
                720,
                style
            )

            // iconView follows isFavourites on every bind, because holders are reused for other
            // prizes.
            if(prize.isFavourites)
            {
                binding.iconView.visibility = View.VISIBLE
            }else{
                binding.iconView.visibility = View.GONE
            }


            FontCache.applyToTextView(
                style.header3FontName,
                style.header3FontSize,
                binding.subtitleText
            )
            FontCache.applyToTextView(
                style.paragraphFontName,
                style.paragraphFontSize,
                binding.titleText
            )

            binding.contentLayout.setOnClickListener {
                listener.onPrizeClick(prize)
            }

            // Returning true consumes the long press, so no click follows. The Favourites record
            // is built from the prize before the sheet changes its flag.
            binding.contentLayout.setOnLongClickListener {
                if (AppPreferences.isFavouritesSectionAvailable())
                {
                    val favouriteData = Favourites(prize.id, 70, sectionName, prize.name, prize.description, prize.pictureFileGuid)


                    val favouritesBottomSheet = FavouritesBottomSheet().newInstance(prize.isFavourites, style) {
                        // Flipping the flag on the Prize object itself keeps the new state when
                        // this position is rebound.
                        prize.isFavourites = !prize.isFavourites
                        binding.iconView.visibility = if (prize.isFavourites) View.VISIBLE else View.GONE
                        listener.onFavouriteClick(
                            favouriteData
                        )

                    }
                    // The item must be hosted in a MainActivity; any other context throws
                    // ClassCastException.
                    favouritesBottomSheet.show((itemView.context as MainActivity).supportFragmentManager, "FavouriteBottomSheetDialogFragment")
                }
                true
            }

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoundPrizeViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.prize_list_round_item_section,
            parent,
            false
        )
        return RoundPrizeViewHolder(binding.root)
    }



    override fun onBindViewHolder(holder: RoundPrizeViewHolder, position: Int) {
        val prize = prizes[position]

        holder.bind(prize)

        // The separator is hidden on the last item
        if ((position+1) == prizes.size) {
            // With 5 prizes, only position 4 hides the separator. The else branch shows it again
            // on holders recycled from the last slot.
            holder.itemView.findViewById<View>(R.id.separator).visibility = View.GONE
        }
        else
        {
            holder.itemView.findViewById<View>(R.id.separator).visibility = View.VISIBLE
        }

        // New LinearLayout params replace the item's params on every bind, so the width is always
        // itemWidth and the height wraps its content.
        val lp = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // Width in pixels, as a share of the screen width
        lp.width = itemWidth

        holder.itemView.layoutParams = lp
    }

    override fun getItemCount(): Int {
        return prizes.size
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Uses the whole display width from system resources, not the RecyclerView's own width.
        itemWidth = (Resources.getSystem().displayMetrics.widthPixels * widthRatio).toInt()
    }





    @JvmName("replacePrizes")
    fun setPrizes(list: List<Prize>) {
        this.prizes = list
    }

}
