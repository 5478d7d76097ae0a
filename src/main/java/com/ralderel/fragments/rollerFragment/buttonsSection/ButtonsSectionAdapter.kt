/*
 * Shows each menu item as a fixed-width card in a RecyclerView, with either an image or its name,
 * plus a favourite marker. Card widths come from the screen width captured when the adapter is
 * attached and from the number of items. Each view holder reads its favourite flag from the list
 * stored under this section's name. It sends taps to the listener as AppButton values and
 * confirmed favourite toggles as Favourites values.
 */
package com.ralderel.fragments.rollerFragment.buttonsSection

import android.content.Context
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
import com.ralderel.databinding.Udf3ItemSectionBinding
import com.ralderel.dialogs.FavouritesBottomSheetDialogFragment
import com.ralderel.model.AppButton
import com.ralderel.model.Favourites
import com.ralderel.model.MenuSetItem
import com.ralderel.model.Style

class ButtonsSectionAdapter(val listener: OnUdf3AdapterClickListener,
                            var ctx: Context,
                            udfs: ArrayList<MenuSetItem>,
                            sectionName: String,
                            var style: Style,
                            var sectionType: Int) : RecyclerView.Adapter<ButtonsSectionAdapter.Udf3ViewHolder>() {

    private var itemWidth: Int = 0
    private var itemWidthWhenTwo: Int = 0
    /**
     * Fractions of the display width: ratioSingle for a lone card, ratioTwo for each of two cards,
     * and ratio when there are three or more.
     */
    private var ratio = 0.45f
    private var ratioSingle = 0.94f
    private var ratioTwo = 0.47f
    private var itemWidthWhenSingle: Int = 0

    var udfs: List<MenuSetItem> = udfs
    var sectionName: String? = sectionName

    /**
     * Does not notify the RecyclerView, so callers must call notifyDataSetChanged afterwards, as
     * ButtonsSection does.
     */
    fun setNewList(list: List<MenuSetItem>) {
        this.udfs = list
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Udf3ViewHolder {
        var inflater = LayoutInflater.from(parent.context);
        var binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.udf3_item_section, parent, false)

        val root = binding.root
        // The width is fixed when the holder is created, so recycled holders keep the width chosen
        // for the list size at that time.
        if (udfs.size == 1) {
            root.layoutParams.width = itemWidthWhenSingle
        } else if (udfs.size == 2) {
            root.layoutParams.width = itemWidthWhenTwo
        } else {
            root.layoutParams.width = itemWidth
        }

        return Udf3ViewHolder(root)
    }

    override fun getItemCount(): Int {
        return udfs.size
    }

    override fun onBindViewHolder(holder: Udf3ViewHolder, position: Int) {
        holder.setData(udfs.get(position))
    }

    interface OnUdf3AdapterClickListener {
        fun onButtonClick(appButton: AppButton)
        fun onFavouriteClick(favourites: Favourites)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Uses the system display width, not the RecyclerView's width. On a 1080-pixel screen,
        // after truncation, one card is 1015, two cards are 507 each, and more cards are 486.
        // Setting the adapter on a RecyclerView attaches it before any holder is created.
        val displayWidth = Resources.getSystem().displayMetrics.widthPixels.toFloat()

        itemWidthWhenSingle = (displayWidth * ratioSingle).toInt()
        itemWidthWhenTwo = (displayWidth * ratioTwo).toInt()
        itemWidth = (displayWidth * ratio).toInt()
    }

    inner class Udf3ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: ViewDataBinding? = DataBindingUtil.bind(itemView)
        lateinit var udf: MenuSetItem

        fun setData(udf: MenuSetItem) {
            this.udf = udf
            var favourite = false
            (binding as Udf3ItemSectionBinding).tvName.text = udf.itemName

            if (udf.buttonFileGuid != null) {
                (binding as Udf3ItemSectionBinding).udf3Icon.visibility = View.VISIBLE
                RaldeRelApplication.loadImage(ctx, udf.buttonFileGuid, (binding as Udf3ItemSectionBinding).udf3Icon, 640, style)
                (binding as Udf3ItemSectionBinding).tvName.visibility = View.GONE
            } else {
                (binding as Udf3ItemSectionBinding).udf3Icon.visibility = View.GONE
                (binding as Udf3ItemSectionBinding).tvName.visibility = View.VISIBLE
            }
            // The flag is read at the holder's layoutPosition, not at the item's listOrder. An
            // empty list leaves the item unmarked.
            if (udf.favourites.containsKey(sectionName)) {
                val favs = udf.favourites.get(sectionName)
                if (favs?.size!! > 0) {
                    favourite = favs[layoutPosition]
                }
            }
            if (favourite) {
                (binding as Udf3ItemSectionBinding).ivFavourite.visibility = View.VISIBLE
            } else {
                (binding as Udf3ItemSectionBinding).ivFavourite.visibility = View.GONE
            }
            // A long press opens a bottom sheet showing the current state. Its callback flips the
            // local flag and the marker, then sends this item's Favourites record to the listener.
            // The item's context must be a MainActivity, or the cast throws.
            binding.rvUdf3.setOnLongClickListener {
                val fav = Favourites(udf.listOrder, sectionType, sectionName, udf.itemName, null, udf.buttonFileGuid)

                var frag = FavouritesBottomSheetDialogFragment()
                frag = frag.newInstance(favourite, style) {
                    favourite = !favourite
                    if (!favourite) {
                        (binding as Udf3ItemSectionBinding).ivFavourite.visibility = View.GONE
                    } else {
                        (binding as Udf3ItemSectionBinding).ivFavourite.visibility = View.VISIBLE
                    }
                    listener.onFavouriteClick(fav)
                }
                frag.show(((itemView.context as MainActivity).supportFragmentManager), "FavouriteBottomSheetDialogFragment")
                true
            }
            // A tap copies the item's document template and file fields into an AppButton and
            // forwards it.
            binding.rvUdf3.setOnClickListener {
                val appButton = AppButton(name = udf.item, objectType = udf.documentTemplateContentType,
                        sourceObjectId = udf.infGameAccountId, fileGuid = udf.fileGuid, fileExtension = udf.documentTemplateExtension, url = udf.documentTemplateContent)

                listener.onButtonClick(appButton)
            }

            // Runs any pending binding updates now rather than on the next frame.
            binding.executePendingBindings();
        }
    }
}
