/*
 * Binds menu items to grid cells that show an image or a name and a favourite marker, and that
 * open the item on tap. Cell width is set when a holder is created, from the screen width taken on
 * attach and the item count at that moment. Each holder reads its favourite flag from the item's
 * favourites map under sectionName, at its adapter position. A long press opens a bottom sheet
 * that toggles the flag and reports it through ClickListener, and a tap sends the item as an
 * AppButton to the same listener.
 */
package udf

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.util.AppPreferences
import app.util.ImageLoader
import com.ralderel.MainActivity
import com.ralderel.databinding.Udf3ItemSectionBinding
import com.ralderel.dialogs.FavouritesBottomSheet
import com.ralderel.model.AppButton
import com.ralderel.model.Favourites
import com.ralderel.model.MenuSetItem
import com.ralderel.model.Style
import pl.selvario.mylbpro.R

class Udf3Adapter(
    val listener: ClickListener,
    val context: Context,
    var items: List<MenuSetItem>, val sectionName: String,
    val style: Style, val sectionType: Int
) : RecyclerView.Adapter<Udf3Adapter.Udf3ViewHolder>() {
    /**
     * Pixel widths filled in by onAttachedToRecyclerView; they stay 0 until then.
     */
    private var udf3Width = 0
    private var singleWidth = 0
    private var doubleWidth = 0
    private val manyRatio = 0.45f
    private val singleRatio = 0.94f
    private val doubleRatio = 0.47f

    override fun onBindViewHolder(holder: Udf3ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Udf3ViewHolder {
        val binding: ViewDataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.udf3_item_section, parent, false
        )
        val view = binding.root
        // Example on a 1080-pixel-wide screen: one item gives 1015 (1080 × 0.94, truncated), two
        // give 507 and three or more give 486. A holder keeps the width it was created with, even
        // after items changes size.
        val width = when (items.size) {
            1 -> singleWidth
            2 -> doubleWidth
            else -> udf3Width
        }
        view.layoutParams.width = width
        return Udf3ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Uses the full display width from the system resources, not the RecyclerView's own width.
        val maxWidth = Resources.getSystem().displayMetrics.widthPixels.toFloat()
        singleWidth = (maxWidth * singleRatio).toInt()
        doubleWidth = (maxWidth * doubleRatio).toInt()
        udf3Width = (maxWidth * manyRatio).toInt()
    }

    interface ClickListener {
        fun onButtonClick(appButton: AppButton)
        fun onFavouriteClick(favourites: Favourites)
    }

    inner class Udf3ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Set in init from itemView. bind casts it to the udf3_item_section binding class, so the
         * holder only works with views inflated from that layout.
         */
        private val binding: ViewDataBinding?
        lateinit var item: MenuSetItem
        fun bind(menuItem: MenuSetItem) {
            item = menuItem
            val itemBinding = binding as Udf3ItemSectionBinding
            val textView = itemBinding.tvName
            textView.text = menuItem.itemName
            textView.setTextColor(style.getColorForLayout(style.imageTextLightColor))
            val buttonFileGuid = menuItem.buttonFileGuid
            // A button image, when present, replaces the name text. Otherwise an icon is looked up
            // from documentTemplateContent, and the icon view is hidden when none is found.
            if (!buttonFileGuid.isNullOrEmpty()) {
                itemBinding.udf3Icon.visibility = View.VISIBLE
                val imageView = itemBinding.udf3Icon
                ImageLoader.loadImage(
                    context,
                    buttonFileGuid,
                    imageView,
                    720,
                    style,
                    true
                )
                itemBinding.tvName.visibility = View.GONE
            } else {
                val imageFileGuid = ImageLoader.getImageFileGuidFromBytes(menuItem.documentTemplateContent)
                if (imageFileGuid != null) {
                    itemBinding.udf3Icon.visibility = View.VISIBLE
                    val imageView = itemBinding.udf3Icon
                    ImageLoader.setIconImage(imageView, imageFileGuid, style)
                } else {
                    itemBinding.udf3Icon.visibility = View.GONE
                }
            }
            // The flag comes from the shared list built by ButtonsSectionView, at this holder's
            // adapter position. With no entry for sectionName, or an empty list, it stays false.
            var favourite: Boolean? = false
            if (menuItem.favourites.containsKey(sectionName)) {
                val favorites = menuItem.favourites[sectionName]
                if (favorites?.size!! > 0) favourite = menuItem.favourites[sectionName]?.get(adapterPosition)
            }
            itemBinding.ivFavourite.visibility = if (favourite!!) View.VISIBLE else View.GONE
            // Returning true consumes the long press. The sheet opens with the current flag, and
            // its callback flips the captured favourite, updates the marker and reports the record
            // built from this item.
            itemBinding.rvUdf3.setOnLongClickListener { view: View? ->
                if (AppPreferences.isFavouritesSectionAvailable()) {
                    val favourites = Favourites(
                        menuItem.documentTemplateId,
                        sectionType,
                        sectionName,
                        menuItem.itemName,
                        null,
                        menuItem.buttonFileGuid
                    )
                    FavouritesBottomSheet().newInstance(
                        favourite!!, style
                    ) {
                        favourite = !favourite!!
                        itemBinding.ivFavourite.visibility =
                            if (favourite!!) View.VISIBLE else View.GONE
                        listener.onFavouriteClick(favourites)
                    }.show((itemView.context as MainActivity).supportFragmentManager, "FavouriteBottomSheetDialogFragment")
                }
                true
            }
            itemBinding.rvUdf3.setOnClickListener { view: View ->
                onItemClick(
                    menuItem,
                    view
                )
            }
            // Applies pending binding changes now instead of waiting for the next frame.
            itemBinding.executePendingBindings()
        }

        private fun onItemClick(item: MenuSetItem, view: View) {
            // infGameAccountId becomes the source id and documentTemplateContent becomes the url
            // of the button.
            val appButton = AppButton(
                name = item.itemName,
                objectType = item.documentTemplateContentType,
                sourceObjectId = item.infGameAccountId,
                fileGuid = item.fileGuid,
                fileExtension = item.documentTemplateExtension,
                url = item.documentTemplateContent
            )
            listener.onButtonClick(appButton)
        }

        init {
            binding = DataBindingUtil.bind(itemView)
        }
    }
}
