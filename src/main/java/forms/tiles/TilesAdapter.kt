/*
 * Turns a list of menu items into tappable image tiles for a RecyclerView, in grid mode (the
 * default) or list mode. The tile size is worked out from the screen width when the adapter is
 * attached to a RecyclerView. Each bind then applies that size, shows either a painted icon or a
 * loaded image, and wires up the holder. The holder shows a favourite marker read from the item's
 * flags for this section, opens a favourites sheet on long press, and reports taps and favourite
 * changes to the Listener.
 */
package forms.tiles

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.util.AppPreferences
import app.util.ImageLoader
import app.util.ViewHelper
import com.ralderel.MainActivity
import app.ui.binding.CardBinding
import com.ralderel.dialogs.FavouritesBottomSheet
import com.ralderel.model.AppButton
import com.ralderel.model.Favourites
import com.ralderel.model.MenuSetItem
import com.ralderel.model.Style
import pl.selvario.mylbpro.R

class TilesAdapter(
    private var menuItemList: List<MenuSetItem>,
    val listener: Listener,
    var sectionName: String,
    var style: Style,
    private var layoutMode: Int? = GRID_MODE
) : RecyclerView.Adapter<TilesAdapter.TileViewHolder>() {

    interface Listener {
        fun onButtonClick(appButton: AppButton)
        fun onFavouriteClick(favourites: Favourites)
    }

    /**
     * Only the reference is replaced; the caller must notify the adapter, as FormsTilesFragment
     * does.
     */
    fun setMenuItems(list: List<MenuSetItem>) {
        this.menuItemList = list
    }

    override fun onBindViewHolder(holder: TileViewHolder, position: Int) {
        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            // tileHeight is 0 until onAttachedToRecyclerView has run. Width is fixed only in
            // LIST_MODE, while grid tiles keep WRAP_CONTENT width.
            height = tileHeight
            when(layoutMode){
                LIST_MODE -> width = tileWidth
            }
        }
        holder.itemView.findViewById<AppCompatImageView>(R.id.tileImage)
            ?.layoutParams = layoutParams

        // Copies the width and height above. Margins are raw pixels: 7 on every side in list mode,
        // left and right only otherwise.
        val marginLayoutParams = ViewGroup.MarginLayoutParams(layoutParams).apply {
            when(layoutMode){
                LIST_MODE -> setMargins(7, 7, 7, 7)
                else -> setMargins(7, 0, 7, 0)
            }
        }
        holder.itemView.layoutParams = marginLayoutParams

        val item = menuItemList[position]
        val imageView =
            holder.itemView.findViewById<AppCompatImageView>(R.id.tileImage)

        when {
            // When a file GUID is present, the image is loaded further down. In list mode it is
            // cropped to fill the tile, while in grid mode the current scale type is left as it
            // is.
            !item.buttonFileGuid.isNullOrEmpty() && (layoutMode == LIST_MODE) ->
                imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            // When there is no GUID, a painted icon is built from documentTemplateContent. The
            // method binds and returns early, so loadImage never gets an empty GUID.
            item.buttonFileGuid.isNullOrEmpty() -> {
                // Set painted icon as button image
                val icon = ImageLoader.iconFromContent(item.documentTemplateContent)
                // If no icon can be built, the image view is cleared.
                if (icon != null) {
                    when(layoutMode){
                        LIST_MODE -> imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                        else -> imageView.scaleType = ImageView.ScaleType.FIT_CENTER
                    }
                    imageView
                        .apply { ImageLoader.setPaintedIcon(this, icon, style) }
                } else {
                    imageView.setImageDrawable(null)
                }
                holder.bind(menuItemList[position])
                return
            }
        }
        ImageLoader
            .loadImage(imageView.context, item.buttonFileGuid, imageView, 720, style)

        holder.bind(menuItemList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TileViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding: ViewDataBinding =
            DataBindingUtil.inflate(inflater, R.layout.item_form_section, parent, false)
        return TileViewHolder(binding.root)
    }

    override fun getItemCount(): Int {
        return menuItemList.size
    }

    inner class TileViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val binding: ViewDataBinding?

        init {
            this.binding = DataBindingUtil.bind(itemView)
        }

        lateinit var menuItem: MenuSetItem

        fun bind(menuItem: MenuSetItem) {
            this.menuItem = menuItem
            // Set the colors
            ViewHelper.applyBorder(((binding as CardBinding).contentLayout!!), style)

            val sectionFavourites = menuItem.favourites
            // The flag is false when the section has no entry or an empty list; otherwise the
            // entry at adapterPosition is used.
            var isFav = if (sectionFavourites.containsKey(sectionName)) {
                if (sectionFavourites[sectionName]?.size!! > 0) sectionFavourites[sectionName]?.get(adapterPosition) else false
            } else false

            // Switch on and off the favourite indicator
            binding.leftIcon?.visibility =
                if (isFav!!) View.VISIBLE else View.GONE

            binding.contentLayout?.apply {
                setOnLongClickListener {
                    // When the favourites section is unavailable, nothing opens, yet the long
                    // press is still consumed.
                    if (AppPreferences.isFavouritesSectionAvailable()) {
                        val favourites = Favourites(
                            menuItem.documentTemplateId,
                            15,
                            sectionName,
                            menuItem.itemName,
                            null,
                            menuItem.buttonFileGuid
                        )
                        val favouritesSheet = FavouritesBottomSheet().newInstance(
                            isFav!!, style
                        ) {
                            // The toggle flips only this holder's local flag and marker; the
                            // stored flags change only if the listener writes to the database and
                            // refreshFavourites runs again.
                            isFav = !isFav!!
                            // Toggle the favourite indicator
                            binding.leftIcon?.visibility =
                                if (isFav!!) View.VISIBLE else View.GONE
                            // Notify the listener about the favourite change
                            listener.onFavouriteClick(favourites)
                        }
                        favouritesSheet.show(
                            (itemView.context as MainActivity).supportFragmentManager,
                            "FavouriteBottomSheetDialogFragment"
                        )
                    }
                    // Returning true consumes the long press, so the tap listener below does not
                    // also fire.
                    return@setOnLongClickListener true
                }
            }

            binding.contentLayout?.setOnClickListener {
                val button = AppButton(
                    name = menuItem.itemName,
                    objectType = menuItem.documentTemplateContentType,
                    sourceObjectId = menuItem.infGameAccountId,
                    fileExtension = menuItem.documentTemplateExtension,
                    fileGuid = menuItem.fileGuid,
                    url = menuItem.documentTemplateContent
                )

                // The button is built fresh on each tap from the item's current fields.
                listener.onButtonClick(button)
            }
        }
    }

    /**
     * Both sizes are set by onAttachedToRecyclerView and are 0 until then.
     */
    private var tileHeight: Int = 0
    private var tileWidth: Int = 0

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val displayMetrics = Resources.getSystem().displayMetrics
        val width = displayMetrics.widthPixels
        val hFactor = when(layoutMode){
            LIST_MODE -> 0.31
            else -> 0.33
        }
        // On a 1080 px wide screen, grid mode gives a height of 356 (1080 × 0.33 = 356.4) and a
        // width of 248, while list mode gives 334 and 237. The sizes are truncated toward zero and
        // use the full device width, not the RecyclerView's width.
        tileHeight = (width * hFactor).toInt()
        val wFactor = when(layoutMode){
            LIST_MODE -> 0.22
            else -> 0.23
        }
        tileWidth = (width * wFactor).toInt()
    }

    companion object {
        const val LIST_MODE = 1
        const val GRID_MODE = 0
    }
}
