/*
 * Shows a list of MenuSetItem entries as tiles in one section, and reports taps and favourite
 * changes through a listener. The adapter holds the item list, and onBindViewHolder hands each
 * item to the holder's setData. setData shows either the icon or the name and shows or hides the
 * favourite marker. It also wires the click and long-click handlers. A click builds an AppButton
 * for the listener. A long-click opens a favourites bottom sheet, whose callback toggles the
 * marker and reports a Favourites object.
 */
package com.ralderel.fragments.rollerFragment.WideSection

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
import com.ralderel.databinding.UdfListWideItemSectionBinding
import com.ralderel.dialogs.FavouritesBottomSheetDialogFragment
import com.ralderel.model.AppButton
import com.ralderel.model.Favourites
import com.ralderel.model.MenuSetItem
import com.ralderel.model.Style

import java.util.ArrayList

class WideSectionAdapter(
    val listener: OnUdfListWideAdapterClickListener,
    var ctx: Context,
    var udfs: ArrayList<MenuSetItem>,
    var sectionName: String,
    var style: Style,
    var sectionType: Int,
) :
    RecyclerView.Adapter<WideSectionAdapter.UdfListWideViewHolder>() {

    /**
     * Only the reference is swapped; the RecyclerView is not notified here, so rows change on
     * screen only after a separate notify call.
     */
    fun setNewList(list: ArrayList<MenuSetItem>) {
        udfs = list
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UdfListWideViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.udf_list_wide_item_section,
            parent,
            false
        )
        // The holder receives only the root view and obtains its binding again from it.
        return UdfListWideViewHolder(binding.root)
    }

    override fun getItemCount(): Int {
        return udfs.size
    }

    override fun onBindViewHolder(holder: UdfListWideViewHolder, position: Int) {
        holder.setData(udfs[position])
    }

    interface OnUdfListWideAdapterClickListener {

        fun onButtonClick(appButton: AppButton)

        fun onFavouriteClick(favourites: Favourites)

    }

    inner class UdfListWideViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = DataBindingUtil.bind<ViewDataBinding>(itemView)
        lateinit var udf: MenuSetItem

        fun setData(udf: MenuSetItem) {
            this.udf = udf
            // This cast matches the layout that onCreateViewHolder always inflates.
            val binding = binding as UdfListWideItemSectionBinding
            binding.tvName.text = udf.itemName
            // When an icon guid exists, the loaded image takes the place of the name text.
            if (udf.buttonFileGuid != null) {
                binding.udf3Icon.visibility = View.VISIBLE
                RaldeRelApplication.loadImage(
                    ctx,
                    udf.buttonFileGuid,
                    binding.udf3Icon,
                    640,
                    style
                )
                binding.tvName.visibility = View.GONE
            } else binding.udf3Icon.visibility = View.GONE

            // The flag is looked up by sectionName and indexed by the holder's layoutPosition. For
            // example, a "Main" entry of [false, true] at position 1 gives true. A missing key or
            // an empty list gives false.
            var favourite = if (udf.favourites.containsKey(sectionName)) {
                if (udf.favourites[sectionName]?.count()!! > 0) {
                    udf.favourites[sectionName]?.get(layoutPosition)
                } else false
            } else false

            if (favourite!!) {
                binding.ivFavourite.visibility = View.VISIBLE
            } else binding.ivFavourite.visibility = View.GONE

            // Returning true consumes the long press, so the click listener below does not also
            // fire.
            binding.rvUdf3.setOnLongClickListener {
                val favourites =
                    Favourites(udf.listOrder, sectionType, sectionName, udf.itemName, null, udf.buttonFileGuid)

                // The callback flips the favourite variable captured by this closure, so the next
                // long-click opens the sheet with the toggled state.
                val menu = FavouritesBottomSheetDialogFragment().newInstance(favourite!!,style) {
                    favourite = !favourite!!
                    if (!favourite!!) {
                        binding.ivFavourite.visibility = View.GONE
                    } else {
                        binding.ivFavourite.visibility = View.VISIBLE
                    }
                    listener.onFavouriteClick(favourites)
                }
                // This relies on the item view's context being a MainActivity.
                menu.show(
                    (itemView.context as MainActivity).supportFragmentManager,
                    "FavouriteBottomSheetDialogFragment"
                )

                true
            }

            binding.rvUdf3.setOnClickListener {
                // Copies the item's template fields into the AppButton that the listener receives.
                val appButton = AppButton(
                    name = udf.item,
                    objectType = udf.documentTemplateContentType,
                    sourceObjectId = udf.infGameAccountId,
                    url = udf.documentTemplateContent,
                    fileExtension = udf.documentTemplateExtension,
                    fileGuid = udf.fileGuid
                )
                listener.onButtonClick(appButton)
            }

            // Applies binding changes at once rather than on the next frame, so a recycled row
            // does not briefly show the previous item.
            binding.executePendingBindings()
        }
    }
}
