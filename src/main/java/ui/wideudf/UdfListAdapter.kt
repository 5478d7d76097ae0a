/*
 * Shows a list of MenuSetItem entries as rows in a RecyclerView, each with a name, an optional
 * icon and a favourite marker, all styled from one shared Style. The owner supplies the list, the
 * section name and the section type. updateList swaps the list, but the caller must then refresh
 * the view. A tap builds an AppButton and a long press opens a FavouritesBottomSheet; both results
 * go out through UdfActionListener.
 */
package ui.wideudf

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.util.AppPreferences
import app.util.FontCache
import app.util.ImageLoader
import app.util.ViewHelper
import com.ralderel.databinding.UdfListWideItemSectionBinding
import com.ralderel.dialogs.FavouritesBottomSheet
import com.ralderel.model.AppButton
import com.ralderel.model.Favourites
import com.ralderel.model.MenuSetItem
import com.ralderel.model.Style
import pl.selvario.mylbpro.R

/**
 * sectionName is the key into each item's favourites map, and, with sectionType, it is copied into
 * every Favourites record built on a long press.
 */
class UdfListAdapter(val listener: UdfActionListener,
                     var context: Context,
                     private var udfs: ArrayList<MenuSetItem>,
                     var sectionName: String,
                     var style: Style,
                     var sectionType: Int) : RecyclerView.Adapter<UdfListAdapter.UdfViewHolder>() {

    override fun onBindViewHolder(holder: UdfViewHolder, i: Int) {
        holder.bind(udfs[i])
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): UdfViewHolder {
        val view = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context),
                R.layout.udf_list_wide_item_section,
                parent,
                false
        ).root
        return UdfViewHolder(view)
    }

    /**
     * Only replaces the backing list and sends no notify call, so the caller must redraw, as
     * WideUdfSection does right after calling this.
     */
    fun updateList(list: ArrayList<MenuSetItem>) {
        udfs = list
    }

    override fun getItemCount(): Int {
        return udfs.size
    }

    inner class UdfViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        lateinit var udf: MenuSetItem
        /**
         * Bound once for each inflated row view and reused across recycles; bind casts it to the
         * concrete row binding type.
         */
        private val binding: ViewDataBinding? = DataBindingUtil.bind(itemView)

        fun bind(udf: MenuSetItem) {
            this.udf = udf
            val binding = (binding as UdfListWideItemSectionBinding)
            val label = binding.tvName

            label.text = udf.itemName
            label.setTextColor(style.getColorForLayout(style.imageTextLightColor))
            ViewHelper.applyBorder(binding.rvUdf3, style)
            FontCache.applyToTextView(style.header1FontName, style.header1FontSize, binding.tvName)
            binding.tvName.setTextColor(style.getColorForLayout(style.imageTextLightColor))

            val buttonFileGuid = udf.buttonFileGuid
            // Icon sources are tried in order: a non-empty buttonFileGuid first, then a URL
            // resolved from documentTemplateContent, otherwise the icon is hidden so a recycled
            // row keeps no old image.
            if (!buttonFileGuid.isNullOrEmpty()) {
                binding.udf3Icon.visibility = View.VISIBLE
                ImageLoader.loadImage(context, buttonFileGuid, binding.udf3Icon, 720, style, true)
            } else {
                val url = ImageLoader.resolveImageUrl(udf.documentTemplateContent)
                if (url != null) {
                    binding.udf3Icon.visibility = View.VISIBLE
                    ImageLoader.showImageUrl(binding.udf3Icon, url, style)
                } else {
                    binding.udf3Icon.visibility = View.GONE
                }
            }

            var isFavourite = false
            if (udf.favourites.containsKey(sectionName))
                // The entry for this section is a list of flags read at the row's adapter
                // position; with flags [false, true], only the second row shows the marker, and an
                // empty list means not favourite.
                isFavourite = udf.favourites[sectionName]!!.let { if (it.isNotEmpty()) it[adapterPosition] else false }

            binding.ivFavourite.visibility = if (isFavourite) View.VISIBLE else View.GONE


            // Returning true consumes the long press even when the favourites section is off and
            // no sheet is shown.
            binding.rvUdf3.setOnLongClickListener {
                if (AppPreferences.isFavouritesSectionAvailable()) {
                    val favourite = Favourites(udf.documentTemplateId, sectionType, sectionName, udf.itemName, null, udf.buttonFileGuid)
                    val sheet = FavouritesBottomSheet().newInstance(isFavourite, style) {
                        // The callback flips the captured flag and the marker at once, then
                        // reports the record, so the next long press passes the flipped state to
                        // the sheet.
                        isFavourite = !isFavourite
                        binding.ivFavourite.visibility = if (isFavourite) View.VISIBLE else View.GONE
                        listener.onFavouriteClick(favourite)
                    }
                    // Reaches the fragment manager by casting the row's context to MainActivity.
                    sheet.show((itemView.context as com.ralderel.MainActivity).supportFragmentManager, "FavouriteBottomSheetDialogFragment")

                }
                true

            }

            binding.rvUdf3.setOnClickListener {
                // Only the name, content type, account id, file guid, extension and content are
                // carried over; the other AppButton fields stay null.
                val button = AppButton(null, null, null, null, udf.itemName, udf.documentTemplateContentType,udf.infGameAccountId,
                        null, udf.fileGuid, null, udf.documentTemplateExtension, udf.documentTemplateContent)
                listener.onButtonClick(button)
            }
            // Applies pending binding changes now so the row draws its new data in this pass.
            binding.executePendingBindings()
        }
    }

    interface UdfActionListener {
        fun onButtonClick(appButton: AppButton)
        fun onFavouriteClick(favourites: Favourites)
    }
}
