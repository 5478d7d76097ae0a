/*
 * Binds a list of MenuSetItem entries into fixed-width cards, each showing a name, an image or a
 * placeholder, and a favourite marker. The adapter measures the card width when it is attached to
 * a RecyclerView, and onCreateViewHolder applies that width to each inflated card, so attachment
 * has to happen before holders are created. Each holder's setData reads the adapter's shared style
 * and sectionName. A tap becomes an AppButton sent to the listener, and a long press opens a
 * favourites bottom sheet whose callback flips the marker and reports a Favourites record.
 */
package com.ralderel.fragments.rollerFragment.simpleSection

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
import com.ralderel.databinding.ItemManualsSectionBinding
import com.ralderel.dialogs.FavouritesBottomSheetDialogFragment
import com.ralderel.model.AppButton
import com.ralderel.model.Favourites
import com.ralderel.model.MenuSetItem
import com.ralderel.model.Style
import com.ralderel.utils.DownloadableFontsUtils
import java.util.ArrayList

class SimpleSectionAdapter(
    private var manualsList: List<MenuSetItem>,
    var sectionName: String,
    var style: Style,
    val listener: OnManualsAdapterClickListener
) : RecyclerView.Adapter<SimpleSectionAdapter.ManualsSectionAdapterHolder>() {

    /**
     * Stays zero until onAttachedToRecyclerView runs, so a card created before then would get a
     * width of 0.
     */
    private var itemWidth = 0
    /**
     * Fraction of the screen width that each card takes; on a 1080-pixel-wide display a card is
     * 702 pixels wide.
     */
    private var ratio = 0.65f

    /**
     * Only replaces the list reference and makes no notify call here, so rows show the new data
     * when the RecyclerView next rebinds them.
     */
    fun setNewList(manuals: List<MenuSetItem>) {
        manualsList = manuals
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Uses the whole device display width from the system resources, not the RecyclerView's
        // own width.
        itemWidth = (Resources.getSystem().displayMetrics.widthPixels * ratio).toInt()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ManualsSectionAdapterHolder {
        val binding: ViewDataBinding = DataBindingUtil
            .inflate(LayoutInflater.from(parent.context), R.layout.item_manuals_section, parent, false)
        binding.root.layoutParams.width = itemWidth //to set item width dynamically
        return ManualsSectionAdapterHolder(binding.root)
    }

    override fun getItemCount(): Int {
        return manualsList.size
    }

    override fun onBindViewHolder(holder: ManualsSectionAdapterHolder, position: Int) = holder.setData(manualsList[position])

    inner class ManualsSectionAdapterHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        // Binds to the view that onCreateViewHolder has already inflated; setData casts it to the
        // generated binding for item_manuals_section.
        val binding: ViewDataBinding? = DataBindingUtil.bind(itemView)

        fun setData(manual: MenuSetItem) {
            (binding as ItemManualsSectionBinding).style = style
            binding.textManualName.text = manual.itemName
            // Items without an image GUID get a placeholder background instead of a loaded image.
            if (manual.buttonFileGuid != null)
                RaldeRelApplication.loadImage(
                    itemView.context,
                    manual.buttonFileGuid,
                    binding.manualImage,
                    520,
                    style
                )
            else
            binding.manualImage.setBackgroundResource(R.drawable.download_image)
            // The favourite flag comes from the list stored under this section's name and is read
            // at the holder's layout position; a missing key or an empty list counts as not
            // favourite.
            var isFavourite: Boolean? = if (manual.favourites.containsKey(sectionName)) {
                if ((manual.favourites[sectionName] as ArrayList<Boolean>?)!!.size > 0) (manual.favourites[sectionName] as ArrayList<Boolean>?)?.get(layoutPosition) else false
            } else {
                false
            }
            if (isFavourite!!)
                binding.ivFavourite.visibility = View.VISIBLE
            else
                binding.ivFavourite.visibility = View.GONE
            DownloadableFontsUtils.setTextViewFont(style.header3FontName, style.header3FontSize, binding.textManualName)
            // A tap copies the item's document template fields into an AppButton for the listener
            // to open.
            binding.llBase.setOnClickListener {
                listener.onButtonClick(
                    AppButton(
                        name = manual.item,
                        objectType = manual.documentTemplateContentType,
                        sourceObjectId = manual.infGameAccountId,
                        fileGuid = manual.fileGuid,
                        fileExtension = manual.documentTemplateExtension,
                        url = manual.documentTemplateContent
                    )
                )
            }
            binding.llBase.setOnLongClickListener {
                // This record is built when the long press happens, so it holds the item's order,
                // section, name and image GUID as they are at that moment.
                val favourites =
                    Favourites(
                        manual.listOrder,
                        16,
                        sectionName,
                        manual.itemName,
                        null,
                        manual.buttonFileGuid
                    )
                FavouritesBottomSheetDialogFragment().newInstance(
                    isFavourite!!,
                    style,
                    {
                        // Flips the captured local flag, so a later long press on this same bound
                        // row opens the sheet with the current state, and the marker's visibility
                        // follows the new value.
                        isFavourite = !isFavourite!!
                        if (!isFavourite!!)
                            binding.ivFavourite.visibility =
                                View.GONE
                        else
                            binding.ivFavourite.visibility =
                                View.VISIBLE
                        listener.onFavouriteClick(favourites)
                    }
                ).show((itemView.context as MainActivity).supportFragmentManager, "FavouriteBottomSheetDialogFragment")
                // Returning true consumes the long press, so no ordinary click fires after it.
                true
            }
        }
    }

    /**
     * The host implements this to handle card taps and favourite toggles coming from this adapter.
     */
    interface OnManualsAdapterClickListener {
        fun onButtonClick(button: AppButton)
        fun onFavouriteClick(favourites: Favourites)
    }

}
