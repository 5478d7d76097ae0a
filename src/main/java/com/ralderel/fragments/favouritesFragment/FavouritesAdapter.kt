/*
 * Shows a mixed list of section headers and favourite cards, choosing each row's type from the
 * isSection flag of its Favourites entry. getItemViewType, onCreateViewHolder and onBindViewHolder
 * all branch on that same flag, which keeps the holder casts in step with the views created. Card
 * width is worked out when the adapter attaches to a RecyclerView and is applied to each card as
 * it is created. Taps, favourite-icon clicks and the long-press bottom sheet all report back
 * through OnFavouritesAdapterClickListener, and changeList swaps the data and redraws every row.
 */
package com.ralderel.fragments.favouritesFragment

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.ralderel.RaldeRelApplication
import com.ralderel.MainActivity
import com.ralderel.R
import com.ralderel.databinding.ItemFavouritesBinding
import com.ralderel.dialogs.FavouritesBottomSheetDialogFragment
import com.ralderel.model.Favourites
import com.ralderel.model.Style
import com.ralderel.utils.DownloadableFontsUtils
import app.util.TextFormatter
import com.ralderel.utils.titlecaseFirstCharIfItIsLowercase

class FavouritesAdapter(
    private var favouritesList: List<Favourites>,
    var style: Style,
    val listener: OnFavouritesAdapterClickListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * ratio is never changed here, so cards span the full screen: on a 1080px-wide screen, 1080 *
     * 1f gives an itemWidth of 1080.
     */
    private var ratio = 1f
    /**
     * itemWidth holds 0 until onAttachedToRecyclerView computes it.
     */
    private var itemWidth = 0

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)

        // Resources.getSystem() reports the whole device display, not the RecyclerView's own
        // width.
        val screenWidth: Int = Resources.getSystem().displayMetrics.widthPixels
        itemWidth = (screenWidth * ratio).toInt()

    }


    /**
     * The list reference itself is replaced, and notifyDataSetChanged rebinds every row without
     * per-item animations.
     */
    fun changeList(fav: MutableList<Favourites>) {
        favouritesList = fav
        notifyDataSetChanged()

    }


    // view type 1 is a section header, 2 a favourite item
    override fun getItemViewType(position: Int): Int {
        // This flag test must match the one in onBindViewHolder, or the holder casts there fail.
        return if (favouritesList[position].isSection) {
            1
        } else {
            2
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 1) {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.item_favourite_section, parent, false)

            ViewHolderSection(view)
        } else {
            val binding: ViewDataBinding =
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.item_favourites,
                    parent,
                    false
                )

            // Inflating with the parent gives the root layoutParams, which makes this width
            // override possible.
            binding.root.layoutParams.width = itemWidth
            FavouritesAdapterHolder(binding.root)
        }
    }

    override fun getItemCount(): Int {
        return favouritesList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (favouritesList[position].isSection) {
            (holder as ViewHolderSection).bind(favouritesList[position])
        } else {
            (holder as FavouritesAdapterHolder).setData(favouritesList[position])
        }

    }


    inner class FavouritesAdapterHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The binding comes from the already-inflated root, and setData casts it to
         * ItemFavouritesBinding, which matches the item_favourites layout.
         */
        private val binding: ViewDataBinding? = DataBindingUtil.bind(itemView)
        fun setData(favourites: Favourites) {
            val itemBackgroundBinding = (binding as ItemFavouritesBinding)
            itemBackgroundBinding.style = style

            // When there is no buttonFileGuid, the image is cleared so a recycled card does not
            // show an earlier brand image.
            if (favourites.buttonFileGuid != null) {
                RaldeRelApplication.loadImage(
                    itemView.context,
                    favourites.buttonFileGuid!!,
                    itemBackgroundBinding.ivFavouriteBrand,
                    640,
                    style
                )
            } else {
                itemBackgroundBinding.ivFavouriteBrand.setImageDrawable(null)
            }

            DownloadableFontsUtils.setTextViewFont(
                style.header3FontName,
                style.header3FontSize,
                itemBackgroundBinding.tvName
            )

            DownloadableFontsUtils.setTextViewFont(
                style.paragraphFontName,
                style.paragraphFontSize,
                itemBackgroundBinding.tvDescription
            )

            // Leading whitespace is stripped from the name, and a null name shows as empty text.
            itemBackgroundBinding.tvName.text = favourites.itemName?.trimStart() ?: ""

            // A null or empty description hides the view so that it takes no space in the card.
            if (favourites.description.isNullOrEmpty()) {
                itemBackgroundBinding.tvDescription.visibility = View.GONE
            } else {
                itemBackgroundBinding.tvDescription.visibility = View.VISIBLE
                itemBackgroundBinding.tvDescription.text =
                    TextFormatter.formatText(favourites.description)
            }
            itemBackgroundBinding.llBase.setOnClickListener {
                listener.onElementClick(favourites)
            }

            itemBackgroundBinding.ivFavourite.setOnClickListener {
                // layoutPosition is read when the click happens, so it reflects the row's current
                // place rather than its place at bind time.
                listener.onFavouriteClick(favourites, layoutPosition)
            }
            itemBackgroundBinding.llBase.setOnLongClickListener {
                // The bottom sheet's callback repeats the same onFavouriteClick call as the icon,
                // and dismissOnClick closes the sheet after the tap; the context must be a
                // MainActivity.
                FavouritesBottomSheetDialogFragment().newInstance(true, style) {
                    listener.onFavouriteClick(
                        favourites,
                        layoutPosition
                    )
                }.apply {
                    dismissOnClick = true
                }.show(
                    (itemView.context as MainActivity).supportFragmentManager,
                    "FavouriteBottomSheetDialogFragment"
                )
                return@setOnLongClickListener true
            }
        }
    }

    private inner class ViewHolderSection(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(favourites: Favourites) {
            // The safe call skips setting the text if tvSectionName is missing, and only a
            // lowercase first character is titlecased.
            itemView.findViewById<TextView>(R.id.tvSectionName)?.text =
                favourites.sectionName.titlecaseFirstCharIfItIsLowercase()
            DownloadableFontsUtils.setTextViewFont(
                style.header2FontName,
                style.header2FontSize,
                itemView.findViewById(R.id.tvSectionName)
            )
        }
    }

    /**
     * onFavouriteClick receives the adapter position, so the caller can update that row.
     */
    interface OnFavouritesAdapterClickListener {
        fun onFavouriteClick(favourites: Favourites, position: Int)
        fun onElementClick(favourites: Favourites)
    }
}
