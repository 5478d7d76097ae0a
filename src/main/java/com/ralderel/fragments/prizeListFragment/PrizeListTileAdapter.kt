/*
 * Shows a list of prizes as tiles in a RecyclerView, each built from a data-bound tile layout. On
 * every bind the holder applies the shared Style, picks the points text, loads the picture, sets
 * fonts and shows or hides the favourite marker. When a points balance is given, tiles for prizes
 * costing more than it are faded. A tap passes the prize to the listener. A long press opens a
 * bottom sheet whose callback flips the prize's favourite flag in place, updates the marker and
 * reports a Favourites record to the listener.
 */
package com.ralderel.fragments.prizeListFragment

import app.prizes.PrizeClickListener
import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.ralderel.RaldeRelApplication
import com.ralderel.MainActivity
import com.ralderel.R
import com.ralderel.databinding.PrizeListTileItemFragmentBinding
import com.ralderel.dialogs.FavouritesBottomSheetDialogFragment
import com.ralderel.model.Favourites
import com.ralderel.model.Prize
import com.ralderel.model.Style
import com.ralderel.utils.DownloadableFontsUtils
import app.util.TextFormatter
import com.ralderel.utils.formatText
import com.ralderel.utils.hideDecimalPlacesIfZero

/**
 * Items are read from prizes by position. A null points value turns off the affordability fading,
 * and sectionName is only copied into the Favourites records built on long press.
 */
class PrizeListTileAdapter(val listener: PrizeClickListener,
                           val context: Context,
                           val prizes: List<Prize>,
                           val style: Style,
                           val points: Int?,
                           val sectionName: String) :
    RecyclerView.Adapter<PrizeListTileAdapter.PrizeListTileViewHolder>(){

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PrizeListTileViewHolder {
        // Only the root of the inflated binding is handed over (attachToRoot false, since
        // RecyclerView attaches item views itself); the holder gets the binding back from the
        // view.
        return PrizeListTileViewHolder(DataBindingUtil.inflate<PrizeListTileItemFragmentBinding>(LayoutInflater.from(parent.context), R.layout.prize_list_tile_item_fragment, parent, false).getRoot())
    }

    override fun getItemCount(): Int {
        return prizes.size
    }

    override fun onBindViewHolder(holder: PrizeListTileViewHolder, position: Int) {
        holder.setData(prizes[position])
    }

    inner class PrizeListTileViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The view was inflated through DataBindingUtil, so bind returns its existing binding,
         * which setData then casts to the tile binding type.
         */
        val binding: ViewDataBinding? = DataBindingUtil.bind<ViewDataBinding>(itemView)

        fun setData(prize: Prize) {
            (binding as PrizeListTileItemFragmentBinding).style = style

            // Prize type 3 shows the points-to-cash conversion instead of the plain points value
            if (prize.prizeType != null && prize.prizeType == 3) {
                // A missing pointsToBeExchangeForCash is shown as 0.
                binding.tvPoints.formatText(R.string.prize_details_converter_short,
                    prize.pointsToBeExchangeForCash ?: 0, prize.amountAvailableForPoints.hideDecimalPlacesIfZero())
            } else {
                binding.tvPoints.formatText(R.string.points_s, prize.value)
            }

            binding.tvName.text = prize.name

            val description = prize.description
            if (description != null) {
                binding.tvDescription.visibility = View.VISIBLE
                binding.tvDescription.text = TextFormatter.formatText(description)
            } else {
                binding.tvDescription.visibility = View.GONE
            }
            // Both branches request a 640-wide image; the null case passes no picture id.
            if (prize.pictureFileGuid != null) {
                RaldeRelApplication.loadImage(context, prize.pictureFileGuid!!, binding.ivGuid, 640, style)
            } else {
                RaldeRelApplication.loadImage(context, null, binding.ivGuid, 640, style)
            }
            DownloadableFontsUtils.setTextViewFont(style.header3FontName, style.header3FontSize, binding.tvDescription)
            DownloadableFontsUtils.setTextViewFont(style.header3FontName, style.header3FontSize, binding.tvPoints)
            DownloadableFontsUtils.setTextViewFont(style.paragraphFontName, style.paragraphFontSize, binding.tvName)

            binding.tvPoints.setTypeface(null, Typeface.BOLD)

            if (prize.isFavourites) {
                binding.ivFavourite.visibility = View.VISIBLE
            } else {
                binding.ivFavourite.visibility = View.GONE
            }

            // Example: with points 100, a prize valued 100 stays fully opaque because equality
            // counts as affordable, while one valued 150 gets alpha 0.5. The colour is the same in
            // both branches.
            if (points != null) {
                if (prize.value <= points) {
                    binding.tvPoints.setTextColor(style.getColorForLayout(style.voucherFontColor)!!)
                    binding.tvPoints.alpha = 1f
                } else {
                    binding.tvPoints.setTextColor(style.getColorForLayout(style.voucherFontColor)!!)
                    binding.tvPoints.alpha = 0.5f
                }
            }

            binding.llBase.setOnClickListener {
                listener.onPrizeClick(prize)
            }

            binding.llBase.setOnLongClickListener {

                // The record is built when the press happens, so it captures the prize's name,
                // description and picture at that moment.
                val favourites = Favourites(prize.id, 5, sectionName, prize.name, prize.description, prize.pictureFileGuid)
                // The callback flips prize.isFavourites on the shared Prize object, so a later
                // rebind of this prize shows the new state. The listener is told only after the
                // toggle.
                val fragment = FavouritesBottomSheetDialogFragment().newInstance(prize.isFavourites, style) {
                    prize.isFavourites = !prize.isFavourites
                    if (!prize.isFavourites) {
                        binding.ivFavourite.visibility = View.GONE
                    } else {
                        binding.ivFavourite.visibility = View.VISIBLE
                    }

                    listener.onFavouriteClick(favourites)

                }
                // Requires the item view's context to be a MainActivity; any other context makes
                // this cast throw.
                fragment.show((itemView.context as MainActivity).supportFragmentManager, "FavouriteBottomSheetDialogFragment")

                // Returning true consumes the long press so the tap handler does not also fire.
                true
            }

        }
    }


}
