/*
 * Shows prizes as styled cards in a RecyclerView and passes taps and favourite changes to a
 * PrizeClickListener. The holder's bind fills one card from a Prize and the shared Style: the
 * name, an optional description, the image and the fonts. It then shows either a points price, for
 * prizes not yet bought, or the purchased styling. The card width is the screen width times
 * widthRatio, computed when the adapter is attached and applied in onCreateViewHolder only when
 * the ratio is under 1. A long press opens a favourites bottom sheet, and its callback flips the
 * prize's favourite flag, updates imageA and notifies the listener.
 */
package app.prizes

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.ui2.setFormattedText
import app.ui2.format
import app.util.AppPreferences
import app.util.FontCache
import app.util.ImageLoader
import app.util.TextFormatter
import com.ralderel.MainActivity
import app.ui.binding.StyledCardBinding2
import com.ralderel.dialogs.FavouritesBottomSheet
import com.ralderel.model.Favourites
import com.ralderel.model.Prize
import com.ralderel.model.Style
import pl.selvario.mylbpro.R

class SquarePrizeAdapter(
    val listener: PrizeClickListener,
    val context: Context,
    var prizes: List<Prize>,
    val style: Style,
    val userPoints: Int?,
    val sectionName: String,
    private val widthRatio: Float
) : RecyclerView.Adapter<SquarePrizeAdapter.SquarePrizeViewHolder>() {

    /**
     * Pixel width for new cards. It stays 0 until onAttachedToRecyclerView sets it, and that runs
     * when the adapter is set, before any holder is created.
     */
    private var itemWidth: Int = 0

    inner class SquarePrizeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding: ViewDataBinding? = DataBindingUtil.bind(itemView)  // Binding instance
        fun bind(prize: Prize) {

            (binding as StyledCardBinding2).setStyle(style)


            // Set item name text
            binding.textB.text = prize.name

            // A null description hides textA. A non-null one shows it after formatting by
            // TextFormatter.
            prize.description?.let {
                binding.textA.visibility = View.VISIBLE
                binding.textA.text = TextFormatter.formatText(it)
            } ?: run {
                (binding as StyledCardBinding2).textA.visibility = View.GONE
            }


            val prizeFileGuid = prize.pictureFileGuid
            // Load the prize image
            ImageLoader.loadImage(
                context,
                prizeFileGuid,
                binding.imageB,
                720,
                style
            )

            FontCache.applyToTextView(
                style.paragraphFontName,
                style.paragraphFontSize,
                binding.textA
            )
            FontCache.applyToTextView(
                style.paragraphFontName,
                style.paragraphFontSize,
                binding.textC
            )


            FontCache.applyToTextView(
                style.header3FontName,
                style.header3FontSize,
                binding.textB
            )
            FontCache.applyToTextView(
                style.header3FontName,
                style.header3FontSize,
                binding.textD
            )

            if (prize.isFavourites) {
                binding.imageA.visibility = View.VISIBLE
            } else {
                binding.imageA.visibility = View.GONE
            }

            // A null isRewardPurchased counts as not bought, so the price line is shown.
            if (prize.isRewardPurchased != true) {

                // Type 3 prizes show the exchange text built from pointsToBeExchangeForCash and
                // the formatted amountAvailableForPoints. All other types show value as points.
                if (prize.prizeType == 3)
                {
                    binding.textC.setFormattedText(R.string.prize_details_converter_short, prize.pointsToBeExchangeForCash, prize.amountAvailableForPoints.format)
                }else{
                    binding.textC.setFormattedText(R.string.points_s, prize.value)
                }
                binding.textC.visibility = View.VISIBLE
                binding.textD.visibility = View.GONE
                // Both branches set the same colour, so only alpha marks whether the prize is
                // affordable. With value 500 and userPoints 300 the price is drawn at half
                // opacity. When userPoints is null, colour and alpha keep whatever they were
                // before.
                userPoints?.let {
                    if (prize.value <= it) {
                        binding.textC.setTextColor(style.getColorForLayout(style.voucherFontColor))
                        binding.textC.alpha = 1f
                    }else{
                        binding.textC.setTextColor(style.getColorForLayout(style.voucherFontColor))
                        binding.textC.alpha = 0.5f
                    }
                }
            }  else {
                binding.textD.visibility = View.VISIBLE
                // A purchased prize gets a 10 px inset on every side but the bottom, and a
                // background and stroke both in activeElementsColor, with a 12f radius passed to
                // ImageLoader.applyStyle.
                binding.listLayout.setPadding(10,10,10,0)

                val backgroundColor = style.getColorForLayout(style.activeElementsColor)
                val strokeColor = style.getColorForLayout(style.activeElementsColor)
                ImageLoader.applyStyle(binding.listLayout,backgroundColor, strokeColor, 12f)

                binding.textC.visibility = View.GONE
            }
            binding.rootLayout.setOnClickListener {
                listener.onPrizeClick(prize)
            }


            // Returning true consumes the long press, so the click listener does not also fire.
            binding.rootLayout.setOnLongClickListener {
                if (AppPreferences.isFavouritesSectionAvailable())
                {
                    // The Favourites record is built before the sheet opens, so it carries the
                    // prize's state at the moment of the press.
                    val favouriteData = Favourites(prize.id, 70, sectionName, prize.name, prize.description, prize.pictureFileGuid)


                    // The callback changes the shared Prize object, so the new flag survives a
                    // later rebind of this position.
                    val favouritesBottomSheet = FavouritesBottomSheet().newInstance(prize.isFavourites, style) {
                        prize.isFavourites = !prize.isFavourites
                        binding.imageA.visibility = if (prize.isFavourites) View.VISIBLE else View.GONE
                        listener.onFavouriteClick(
                            favouriteData
                        )
                    }
                    // The item must be hosted in a MainActivity; any other context throws
                    // ClassCastException here.
                    favouritesBottomSheet.show((itemView.context as MainActivity).supportFragmentManager, "FavouriteBottomSheetDialogFragment")
                }
                true
            }

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SquarePrizeViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.prize_list_square_item,
            parent,
            false
        )

        // Ratios of 1 or more keep the width set in the layout.
        if (widthRatio < 1F) {
            binding.root.layoutParams.width = itemWidth
        }

        return SquarePrizeViewHolder(binding.root)
    }

    override fun onBindViewHolder(holder: SquarePrizeViewHolder, position: Int) {
        val prize = prizes[position]
        holder.bind(prize)
    }

    override fun getItemCount(): Int {
        return prizes.size
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Uses the full display width from system resources, not the RecyclerView's own width. For
        // example, 1080 px at ratio 0.45 gives 486.
        itemWidth = (Resources.getSystem().displayMetrics.widthPixels * widthRatio).toInt()
    }

    @JvmName("replacePrizes")
    fun setPrizes(list: List<Prize>) {
        this.prizes = list
    }
}
