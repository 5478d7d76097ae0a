/*
 * Shows one row per PrizeCategory: a logo when the category has a picture GUID, its title text
 * otherwise, plus a favourite marker. Each holder binds its root view through DataBindingUtil in
 * init and fills that binding in setData. Tapping the row's rvPriceCategory view hands the
 * category's prizes and title to the listener, or shows a toast when the category has no prize
 * list.
 */
package com.ralderel.fragments.rollerFragment.prizeCategoriesSection

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.ralderel.RaldeRelApplication
import com.ralderel.R
import com.ralderel.databinding.ItemPrizeCategorieSectionBinding
import com.ralderel.model.Favourites
import com.ralderel.model.Prize
import com.ralderel.model.PrizeCategory
import com.ralderel.model.Style

class PrizeCategoriesAdapter(
    var prizeCategoriesList: List<PrizeCategory>,
    val context: Context,
    var sectionName: String,
    val style: Style,
    val points: Int?,
    val listener: PrizeCategoriesAdapterListener
) : RecyclerView.Adapter<PrizeCategoriesAdapter.PrizeCategoriesAdapterHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PrizeCategoriesAdapterHolder {
        // The binding made here is used only to get the root; the holder binds that root again in
        // its init.
        return PrizeCategoriesAdapterHolder(DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context), R.layout.item_prize_categorie_section, parent, false).root)
    }

    /**
     * Only the reference is swapped; getItemCount and onBindViewHolder read the new list on their
     * next calls.
     */
    fun setNewList(list: List<PrizeCategory>){
        this.prizeCategoriesList = list
    }

    override fun getItemCount(): Int = prizeCategoriesList.size

    override fun onBindViewHolder(holder: PrizeCategoriesAdapterHolder, position: Int) {
        holder.setData(prizeCategoriesList[position])
    }


    inner class PrizeCategoriesAdapterHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val binding: ViewDataBinding?

        fun setData(prizeCategory: PrizeCategory) {
            // The cast matches because item_prize_categorie_section is the only layout this
            // adapter inflates.
            val binding = binding as ItemPrizeCategorieSectionBinding

            binding.apply {
                style = this@PrizeCategoriesAdapter.style
                tvPrizeCategoryName.text = prizeCategory.title

                // Both branches set both visibilities so a recycled holder does not keep the other
                // state.
                if(prizeCategory.pictureFileGuid != null) {
                    tvPrizeCategoryName.visibility = View.GONE
                    ivLogo.visibility = View.VISIBLE
                    RaldeRelApplication.loadImage(context, prizeCategory.pictureFileGuid, binding.ivLogo, 640, this@PrizeCategoriesAdapter.style)
                } else {
                    tvPrizeCategoryName.visibility = View.VISIBLE
                    ivLogo.visibility = View.GONE
                }

                if(prizeCategory.isFavourites){
                    ivFavourite.visibility = View.VISIBLE
                } else {
                    ivFavourite.visibility = View.GONE
                }
            }

            // The click target is rvPriceCategory, not itemView, and a null title is passed as an
            // empty string.
            binding.rvPriceCategory.setOnClickListener {
                if (prizeCategory.prizeList != null)
                    listener.onPriceCategoryClick(prizeCategory.prizeList!!, prizeCategory.title ?: "")
                else {
                    Toast.makeText(context, context.getString(R.string.toast_catetory_empty), Toast.LENGTH_LONG).show()
                }

            }
        }

        init {
            // Runs once per holder, so every later setData reuses this binding.
            binding = DataBindingUtil.bind(itemView)
        }

    }

    interface PrizeCategoriesAdapterListener {
        fun onFavouriteClick(favourites: Favourites)
        /**
         * Receives the category's non-null prize list together with its title.
         */
        fun onPriceCategoryClick(list: List<Prize>, title: String)
    }

}
