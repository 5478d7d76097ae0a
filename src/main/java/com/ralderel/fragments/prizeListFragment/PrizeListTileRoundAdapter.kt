/*
 * Shows a list of Prize objects as round tiles in a RecyclerView, styled with one shared Style.
 * onCreateViewHolder inflates the item layout, the holder gets its data binding from the root
 * view, and onBindViewHolder passes the prize at each position to setData. setData fills in the
 * text, image, fonts, favourite marker and point-based dimming. A tap hands the prize to the
 * listener. A long press opens a favourites bottom sheet whose callback flips the prize's
 * favourite flag, updates the marker and sends a Favourites record to the listener.
 */
package com.ralderel.fragments.prizeListFragment

import app.prizes.PrizeClickListener
import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.ralderel.RaldeRelApplication
import com.ralderel.MainActivity
import com.ralderel.R
import com.ralderel.databinding.PrizeListTileRoundItemBinding
import com.ralderel.dialogs.FavouritesBottomSheetDialogFragment
import com.ralderel.model.Favourites
import com.ralderel.model.Prize
import com.ralderel.model.Style
import com.ralderel.utils.DownloadableFontsUtils
import app.util.TextFormatter
import com.ralderel.utils.formatText
import com.ralderel.utils.hideDecimalPlacesIfZero

class PrizeListTileRoundAdapter(
    val listener: PrizeClickListener,
    val context: Context,
    val prizes: List<Prize>,
    val style: Style,
    val points: Int?,
    val sectionName: String
) : RecyclerView.Adapter<PrizeListTileRoundAdapter.PrizeListTileViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PrizeListTileViewHolder {
        // The view is inflated through the generic ViewDataBinding type, and only its root is
        // passed on; the holder gets the binding again from that view.
        var itemBinding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.prize_list_tile_round_item, parent, false
        )
        return PrizeListTileViewHolder(itemBinding.root)
    }

    override fun getItemCount(): Int {
        return prizes.size
    }

    override fun onBindViewHolder(holder: PrizeListTileViewHolder, position: Int) {
        holder.setData(prizes.get(position))
    }

    inner class PrizeListTileViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        /**
         * Nullable because DataBindingUtil.bind can return null; setData casts it to
         * PrizeListTileRoundItemBinding, so the item layout must keep producing that binding
         * class.
         */
        val binding: ViewDataBinding?

        init {
            binding = DataBindingUtil.bind(itemView)
        }

        @SuppressLint("SetTextI18n")
        fun setData(prize: Prize) {
            (binding as PrizeListTileRoundItemBinding).apply {
                // Puts the adapter's Style into the binding's variable so layout expressions can
                // use it; the qualifier is needed because inside apply a bare style means the
                // binding's own property.
                style = this@PrizeListTileRoundAdapter.style
                // For prizeType 3 the label shows the points-to-cash conversion, using 0 when
                // pointsToBeExchangeForCash is null and trimming zero decimals from the available
                // amount; every other type shows the prize value as points.
                if (prize.prizeType == 3) {
                    tvPoints.formatText(
                        R.string.prize_details_converter_short,
                        prize.pointsToBeExchangeForCash ?: 0,
                        prize.amountAvailableForPoints.hideDecimalPlacesIfZero()
                    )
                } else
                    tvPoints.formatText(R.string.points_s, prize.value)
                tvName.text = prize.name
                // Visibility is set in both branches because a recycled holder keeps whatever the
                // previous prize left.
                prize.description?.let {
                    tvDescription.visibility = View.VISIBLE
                    tvDescription.text = TextFormatter.formatText(it)
                } ?: kotlin.run {
                    tvDescription.visibility =
                        View.GONE
                }
                if (prize.pictureFileGuid != null)
                    RaldeRelApplication.loadImage(
                        context,
                        prize.pictureFileGuid,
                        ivGuid,
                        640,
                        this@PrizeListTileRoundAdapter.style
                    )
                else
                    RaldeRelApplication.loadImage(
                        context,
                        null,
                        ivGuid,
                        640,
                        this@PrizeListTileRoundAdapter.style
                    )
                // The description and points use the header3 font, while the name uses the
                // paragraph font.
                DownloadableFontsUtils.setTextViewFont(
                    this@PrizeListTileRoundAdapter.style.header3FontName,
                    this@PrizeListTileRoundAdapter.style.header3FontSize,
                    tvDescription
                )
                DownloadableFontsUtils.setTextViewFont(
                    this@PrizeListTileRoundAdapter.style.header3FontName,
                    this@PrizeListTileRoundAdapter.style.header3FontSize,
                    tvPoints
                )
                DownloadableFontsUtils.setTextViewFont(
                    this@PrizeListTileRoundAdapter.style.paragraphFontName,
                    this@PrizeListTileRoundAdapter.style.paragraphFontSize,
                    tvName
                )
                // Both branches are set so that a recycled tile never keeps another prize's
                // favourite marker.
                if (prize.isFavourites) ivFavourite.visibility =
                    View.VISIBLE else ivFavourite.visibility = View.GONE
                // Runs only when the user's points are known: with 500 points, a prize worth 400
                // is drawn at full opacity and one worth 600 at half.
                points?.let {
                    if (prize.value <= points!!) {
                        tvPoints.setTextColor(
                            this@PrizeListTileRoundAdapter.style.getColorForLayout(
                                this@PrizeListTileRoundAdapter.style.headerFontColor
                            )!!
                        )
                        tvPoints.alpha = 1F
                    } else {
                        tvPoints.setTextColor(
                            this@PrizeListTileRoundAdapter.style.getColorForLayout(
                                this@PrizeListTileRoundAdapter.style.headerFontColor
                            )!!
                        )
                        tvPoints.alpha = 0.5F
                    }
                }
                // Listeners are set again on every bind so they capture the prize now shown, not
                // one from an earlier use of this holder.
                llBase.setOnClickListener { listener.onPrizeClick(prize) }
                llBase.setOnLongClickListener {
                    // Built from the prize's fields at the moment of the press, so it carries the
                    // name, description and picture current at that time.
                    val favourite = Favourites(
                        prize.id, 5, sectionName,
                        prize.name, prize.description, prize.pictureFileGuid
                    )
                    FavouritesBottomSheetDialogFragment().newInstance(
                        prize.isFavourites,
                        this@PrizeListTileRoundAdapter.style
                    )
                    {
                        // The flag is flipped on the shared Prize object itself, so later rebinds
                        // of this position show the new state; the marker is also updated at once.
                        prize.isFavourites = !prize.isFavourites
                        if (!prize.isFavourites)
                            ivFavourite.visibility = View.GONE
                        else ivFavourite.visibility = View.VISIBLE
                        listener.onFavouriteClick(favourite)
                    }
                        .show((itemView.context as MainActivity).supportFragmentManager, "FavouriteBottomSheetDialogFragment")

                    // Returning true consumes the long press, so the click listener does not fire
                    // as well.
                    true
                }
            }

        }
    }

}
