/*
 * Shows each MenuSetItem of one section as a fixed-width card in a RecyclerView, with a name, an
 * image and a favourite marker. The adapter sets the card width from the screen width when it is
 * attached. On bind, the view holder fills the card and reads its favourite flag from the item's
 * favourites map, under the section name, at the holder's position. Taps and long presses go out
 * through ItemActionListener; a long press opens a bottom sheet that toggles the marker and then
 * reports a Favourites record.
 */
package manuals

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.util.AppPreferences
import app.util.FontCache
import app.util.ImageLoader
import com.ralderel.MainActivity
import com.ralderel.databinding.ItemManualsSectionBinding
import com.ralderel.dialogs.FavouritesBottomSheet
import com.ralderel.model.AppButton
import com.ralderel.model.Favourites
import com.ralderel.model.MenuSetItem
import com.ralderel.model.Style
import pl.selvario.mylbpro.R

class ManualsAdapter(
    menuItemList: List<MenuSetItem>,
    val sectionName: String,
    val style: Style,
    val listener: ItemActionListener
) : RecyclerView.Adapter<ManualsAdapter.ManualsViewHolder>() {

    /**
     * Replaced by setItems, which does not notify the RecyclerView, so callers must call a notify
     * method afterwards, as ManualsSection does.
     */
    private var items: List<MenuSetItem> = menuItemList
    /**
     * Stays 0 until onAttachedToRecyclerView runs; RecyclerView calls that when the adapter is
     * set, before it creates any holders, so every card gets the computed width.
     */
    private var itemWidth: Int = 0
    private val widthRatio: Float = 0.65f

    override fun onBindViewHolder(holder: ManualsViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ManualsViewHolder {
        val view = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_manuals_section,
            parent,
            false
        ).root
        view.layoutParams.width = itemWidth
        return ManualsViewHolder(view)
    }

    fun setItems(menuItemList: List<MenuSetItem>) {
        items = menuItemList
    }

    override fun getItemCount(): Int = items.size

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val displayMetrics = Resources.getSystem().displayMetrics
        // For example, a 1080 px wide screen gives 1080 * 0.65 = 702 px per card; the width comes
        // from the system display metrics, not from the RecyclerView's own size.
        itemWidth = (displayMetrics.widthPixels * widthRatio).toInt()
    }

    inner class ManualsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Created once per holder and reused on every bind, so each bind must reset every field it
         * sets.
         */
        private val binding = DataBindingUtil.bind<ViewDataBinding>(itemView)
        fun bind(menuItem: MenuSetItem) {
            val itemBinding = binding as ItemManualsSectionBinding
            itemBinding.setStyle(style)
            itemBinding.textManualName.text = menuItem.itemName

            val buttonFileGuid = menuItem.buttonFileGuid
            // The image is chosen in order: the button file, then a URL resolved from the template
            // content, then the download_image placeholder background.
            if (!buttonFileGuid.isNullOrEmpty()) {
                ImageLoader.load(itemView.context, menuItem.buttonFileGuid, itemBinding.manualImage, 720, style)
            } else {
                // Without a button image, resolve one from the template content
                val url = ImageLoader.resolveUrl(menuItem.documentTemplateContent)
                if (url != null) {
                    ImageLoader.loadInto(itemBinding.manualImage, url, style)
                } else {
                    // Clearing the drawable keeps a recycled holder from showing the previous
                    // item's image over the placeholder.
                    itemBinding.manualImage.setImageDrawable(null)
                    itemBinding.manualImage.setBackgroundResource(R.drawable.download_image)
                }
            }

            // The section's entry is a list of flags indexed by adapter position, built by
            // ManualsSection.refreshFavourites; a missing or empty list means not a favourite. It
            // is a var because the long-press callback flips it.
            var isFavourite: Boolean? = if (menuItem.favourites.containsKey(sectionName) &&
                menuItem.favourites[sectionName]!!.size > 0) {
                menuItem.favourites[sectionName]?.get(bindingAdapterPosition)
            } else false

            itemBinding.ivFavourite.visibility = if (isFavourite!!) View.VISIBLE else View.GONE

            FontCache.applyToTextView(
                style.header3FontName,
                style.header3FontSize,
                itemBinding.textManualName
            )

            // Only the item fields that the AppButton needs are copied; the other constructor
            // arguments are null.
            itemBinding.llBase.setOnClickListener {
                listener.onButtonClick(
                    AppButton(
                        null, null, null, null,
                        menuItem.itemName,
                        menuItem.documentTemplateContentType,
                        menuItem.infGameAccountId,
                        null, menuItem.fileGuid, null,
                        menuItem.documentTemplateExtension,
                        menuItem.documentTemplateContent,
                        null, null
                    )
                )
            }

            itemBinding.llBase.setOnLongClickListener {
                // When the favourites section is unavailable, the press is still consumed but
                // nothing happens.
                if (AppPreferences.isFavouritesSectionAvailable()) {
                    val favourites = Favourites(
                        menuItem.documentTemplateId,
                        16,
                        sectionName,
                        menuItem.itemName,
                        null,
                        menuItem.buttonFileGuid
                    )
                    // The sheet gets the current flag; its callback flips the captured flag so
                    // later long presses on this binding see the new state.
                    val sheet = FavouritesBottomSheet().newInstance(
                        isFavourite!!,
                        style
                    ) {
                        // Toggle the state, update the marker and notify the listener
                        isFavourite = !isFavourite!!
                        itemBinding.ivFavourite.visibility = if (isFavourite!!) View.VISIBLE else View.GONE
                        listener.onFavouriteClick(favourites)
                    }
                    (itemView.context as MainActivity).supportFragmentManager.let {
                        sheet.show(it, "FavouriteBottomSheetDialogFragment")
                    }
                }
                // Returning true consumes the long press, so the click listener does not also
                // fire.
                true
            }
        }
    }

    /**
     * Implemented by ManualsSection, which forwards both calls to its own ManualsListener.
     */
    interface ItemActionListener {
        fun onButtonClick(appButton: AppButton)
        fun onFavouriteClick(favourites: Favourites)
    }
}
