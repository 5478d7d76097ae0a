/*
 * Shows each form as a fixed-size card in a RecyclerView, sized from the screen width, and turns
 * taps and long presses into callbacks. A tap builds an AppButton from the form's document fields,
 * while a long press opens a favourites bottom sheet and, on confirmation, flips the card's icon
 * and reports a Favourites element. Each card's favourite state is read at bind time from the
 * form's favourites map under this adapter's section name, indexed by the holder's layout
 * position.
 */
package com.ralderel.fragments.rollerFragment.tileSection

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.ralderel.RaldeRelApplication
import com.ralderel.MainActivity
import com.ralderel.R
import app.ui.binding.CardBinding
import com.ralderel.dialogs.FavouritesBottomSheetDialogFragment
import com.ralderel.model.AppButton
import com.ralderel.model.Favourites
import com.ralderel.model.MenuSetItem
import com.ralderel.model.Style
import com.ralderel.utils.AppUtils

class TileSectionAdapter(
    var formsList: List<MenuSetItem>,
    val listener: OnFormsAdapterClickListener,
    var sectionName: String,
    var style: Style
) :
    RecyclerView.Adapter<TileSectionAdapter.FormsSectionAdapterHolder>() {
    private var itemWidth = 0

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Roughly three tiles across the screen width
        itemWidth = (Resources.getSystem().displayMetrics.widthPixels / 3) - 10
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FormsSectionAdapterHolder {
        val binding: ViewDataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_form_section, parent, false
        )
        // Relies on itemWidth set in onAttachedToRecyclerView, which runs before any holder is
        // created; height is 1.2 times width, so a 1080-pixel-wide screen gives 360 - 10 = 350 by
        // 420 pixels.
        binding.root.layoutParams.width = itemWidth
        binding.root.layoutParams.height = (itemWidth * 1.2).toInt()
        return FormsSectionAdapterHolder(
            binding.root
        )
    }

    /**
     * Replaces the data without notifying; callers follow with notifyDataSetChanged.
     */
    fun setNewList(list: List<MenuSetItem>) {
        this.formsList = list
    }

    override fun getItemCount(): Int {
        return formsList.size
    }

    override fun onBindViewHolder(holder: FormsSectionAdapterHolder, position: Int) {
        holder.setData(formsList[position])
    }

    inner class FormsSectionAdapterHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        private val binding: ViewDataBinding? = DataBindingUtil.bind(itemView)
        lateinit var form: MenuSetItem

        fun setData(form: MenuSetItem) {
            this.form = form

            if (form.buttonFileGuid != null) {
                RaldeRelApplication.loadImage(
                    itemView.context,
                    form.buttonFileGuid,
                    itemView.findViewById(R.id.tileImage),
                    520,
                    style
                )
            }

            // The cast assumes item_form_section is bound to CardBinding; contentLayout and
            // leftIcon below come from it.
            AppUtils.setBorder((binding as CardBinding).contentLayout!!, style)

            // The flag list is indexed by layoutPosition, matching the sorted order TileSection
            // used to build it; a missing section key or an empty list means not favourite.
            var favourite: Boolean? = if (form.favourites.containsKey(sectionName)) {
                val list = form.favourites[sectionName]
                if (list!!.size > 0)
                    list[layoutPosition]
                else
                    false
            } else
                false

            if (favourite!!) {
                binding.leftIcon!!.visibility = View.VISIBLE
            } else {
                binding.leftIcon!!.visibility = View.GONE
            }

            // Returning true consumes the long press, so no click follows it.
            binding.contentLayout!!.setOnLongClickListener {
                val favouriteElement = Favourites(
                    form.listOrder,
                    15, sectionName, form.itemName,
                    null, form.buttonFileGuid
                )

                val bottomSheetFragment = FavouritesBottomSheetDialogFragment()
                    .newInstance(
                        favourite!!, style
                    ) {
                        // Runs when the sheet confirms: toggles only the flag captured for this
                        // bind and the icon, leaving the form's stored flag list as it is, then
                        // forwards the element to the listener.
                        favourite = !favourite!!
                        if (!favourite!!) {
                            binding.leftIcon!!.visibility = View.GONE
                        } else {
                            binding.leftIcon!!.visibility = View.VISIBLE
                        }

                        listener.onFavouriteClick(favouriteElement)
                    }
                // Requires the RecyclerView to live in MainActivity, since the context is cast to
                // it to reach the fragment manager.
                bottomSheetFragment.show(
                    (itemView.context as MainActivity).supportFragmentManager,
                    "FavouriteBottomSheetDialogFragment"
                )
                true
            }

            binding.contentLayout!!.setOnClickListener {
                val button = AppButton(
                    name = form.item,
                    objectType =
                    form.documentTemplateContentType,
                    sourceObjectId = form.infGameAccountId,
                    fileExtension = form.documentTemplateExtension,
                    url = form.documentTemplateContent,
                    fileGuid = form.fileGuid,
                )

                listener.onButtonClick(button)
            }
        }
    }

    interface OnFormsAdapterClickListener {
        fun onButtonClick(appButton: AppButton)
        fun onFavouriteClick(favourites: Favourites)
    }
}
