/*
 * Shows prize tiles in a RecyclerView, each filled from a Prize and styled from one shared Style.
 * The adapter computes a single tile width when it is attached to its RecyclerView and applies
 * that width to every inflated tile. The inner view holder binds the name, points, description,
 * image, fonts and favourite marker. A tap passes the prize to the listener. A long press opens a
 * favourites bottom sheet; its callback flips the prize's favourite flag, updates the marker and
 * reports a Favourites record to the listener.
 */
package com.ralderel.fragments.rollerFragment.prizeListSection

import android.content.Context
import android.content.res.Resources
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
import com.ralderel.databinding.PrizeListTileItemSectionBinding
import com.ralderel.dialogs.FavouritesBottomSheetDialogFragment
import app.prizes.PrizeClickListener
import com.ralderel.model.Favourites
import com.ralderel.model.Prize
import com.ralderel.model.Style
import com.ralderel.utils.DownloadableFontsUtils
import app.util.TextFormatter
import com.ralderel.utils.formatText
import com.ralderel.utils.hideDecimalPlacesIfZero

class PrizeListTileSectionAdapter(
    val listener: PrizeClickListener,
    val context: Context,
    var prizes: List<Prize>,
    val style: Style,
    val points: Int?,
    val sectionName: String

) : RecyclerView.Adapter<PrizeListTileSectionAdapter.PrizeListTileViewHolder>() {

    /**
     * Tile width in pixels. It stays 0 until onAttachedToRecyclerView sets it.
     */
    private var itemWidth = 0
    /**
     * Fraction of the screen width that each tile takes.
     */
    private var ratio = .85f

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PrizeListTileViewHolder {
        val view = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.prize_list_tile_item_section,
            parent,
            false
        ).root
        // Every tile gets the same fixed width, whatever the parent's size. The layout params
        // exist because the view was inflated against the parent without attaching to it.
        view.layoutParams.width = itemWidth
        return PrizeListTileViewHolder(view)
    }

    /**
     * Only swaps the backing list. No notify call is made here, so the caller has to trigger a
     * refresh for the change to show.
     */
    fun setNewList(list: List<Prize>) {
        prizes = list
    }

    override fun getItemCount(): Int  = prizes.size

    override fun onBindViewHolder(holder: PrizeListTileViewHolder, position: Int) {
        holder.setData(prizes[position])

    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Based on the whole device display width, not the RecyclerView's width. For example, 1080
        // px × 0.85 gives 918 px per tile.
        itemWidth = (Resources.getSystem().displayMetrics.widthPixels * ratio).toInt()

    }

    inner class PrizeListTileViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Looks up the binding from the view inflated in onCreateViewHolder. setData then casts it
         * to the generated binding type.
         */
        private val binding: ViewDataBinding? = DataBindingUtil.bind(itemView)
        fun setData(prize: Prize) {
            (binding as PrizeListTileItemSectionBinding).run {
                // Inside run, a bare `style` is the binding's variable, so the qualified form is
                // needed to reach the adapter's style.
                style = this@PrizeListTileSectionAdapter.style
                // Prize type 3 shows the points-to-cash conversion instead of the plain points value
                if (prize.prizeType == 3) {
                    tvPoints.formatText(
                        R.string.prize_details_converter_short,
                        prize.pointsToBeExchangeForCash, prize.run {
                            amountAvailableForPoints.hideDecimalPlacesIfZero()
                        }
                    )
                } else {
                    tvPoints.formatText(R.string.points_s, prize.value)
                }
                tvName.text = prize.name
                val description = prize.description
                if (description != null) {
                    tvDescription.apply {
                        visibility = View.VISIBLE
                        text = TextFormatter.formatText(description)
                    }
                } else {
                    tvDescription.visibility = View.GONE
                }
                if (prize.pictureFileGuid == null) {
                    RaldeRelApplication.loadImage(context, null, ivGuid, 640, style)
                } else {
                    RaldeRelApplication.loadImage(
                        context,
                        prize.pictureFileGuid,
                        ivGuid,
                        640,
                        style
                    )
                }
                // The description and points use the header3 font, while the name uses the
                // paragraph font.
                DownloadableFontsUtils.setTextViewFont(
                    style!!.header3FontName,
                    style!!.header3FontSize,
                    tvDescription
                )
                DownloadableFontsUtils.setTextViewFont(
                    style!!.header3FontName,
                    style!!.header3FontSize,
                    tvPoints
                )
                DownloadableFontsUtils.setTextViewFont(
                    style!!.paragraphFontName
                    , style!!.paragraphFontSize, tvName
                )
                tvPoints.setTypeface(null, Typeface.BOLD)
                tvName.setTypeface(null, Typeface.BOLD)
                if (prize.isFavourites) ivFavourite.visibility = View.VISIBLE
                else ivFavourite.visibility = View.GONE
                // Runs only when the user's points are known. The colour is the same either way;
                // only the opacity marks whether the prize is affordable. For example, with points
                // 500, a prize worth 600 gets alpha 0.5.
                points?.let { points ->
                    if (prize.value <= points) {
                        tvPoints.setTextColor(style!!.getColorForLayout(style!!.voucherFontColor)!!)
                        tvPoints.alpha = 1f
                    } else {
                        tvPoints.setTextColor(style!!.getColorForLayout(style!!.voucherFontColor)!!)
                        tvPoints.alpha = 0.5f
                    }
                }

                llBase.setOnClickListener { listener.onPrizeClick(prize) }
                llBase.setOnLongClickListener {
                    // 70: action type of a favourite prize
                    val favourites =
                        Favourites(
                            prize.id,
                            70,
                            sectionName, prize.name,
                            prize.description,
                            prize.pictureFileGuid
                        )
                    val favouritesBottomSheetDialogFragment = FavouritesBottomSheetDialogFragment()
                        .newInstance(prize.isFavourites, style!!) {
                            // Flips the flag on the prize object itself, so a later bind of the
                            // same object shows the new state. Only after that is the record
                            // handed to the listener.
                            prize.isFavourites = !prize.isFavourites
                            if (!prize.isFavourites) {
                                ivFavourite.visibility = View.GONE
                            } else {
                                ivFavourite.visibility = View.VISIBLE

                            }
                            listener.onFavouriteClick(favourites)
                        }
                    // Casts the item view's context to MainActivity to get its fragment manager.
                    // Any other context makes this cast throw.
                    favouritesBottomSheetDialogFragment.show(
                        (itemView.context as MainActivity).supportFragmentManager,
                        "FavouriteBottomSheetDialogFragment"
                    )
                    // Returning true consumes the long press, so a normal click is not fired as
                    // well.
                    return@setOnLongClickListener true
                }
            }
        }

    }
}
