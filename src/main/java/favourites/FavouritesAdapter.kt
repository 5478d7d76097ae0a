/*
 * Shows saved favourites as a mixed list of section headers and favourite rows, telling the two
 * apart by each entry's isSection flag. Header rows are plain inflated views, and favourite rows
 * use data binding and fill in the image, fonts, name and description from the current Style.
 * Clicks, the delete icon and long presses on a favourite row are passed on to the
 * FavouriteListener. The row width is worked out when the adapter is attached to its RecyclerView,
 * and onCreateViewHolder then applies it to every favourite row it inflates.
 */
package favourites

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.ralderel.MainActivity
import com.ralderel.databinding.ItemFavouritesBinding
import com.ralderel.dialogs.FavouritesBottomSheet
import com.ralderel.model.Favourites
import com.ralderel.model.Style
import pl.selvario.mylbpro.R
import app.ui2.capitalizeFirst
import app.util.FontCache
import app.util.ImageLoader
import app.util.TextFormatter

/**
 * The favourites list is expected to be already flattened, with each header entry placed before
 * its items. FavouritesFragment.loadFavourites builds it in that form.
 */
class FavouritesAdapter(
    private var favourites: List<Favourites>,
    style: Style,
    val listener: FavouriteListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Nothing in this class assigns style after construction, so every row is drawn with the Style
     * given to the constructor.
     */
    var style: Style = style
        private set

    interface FavouriteListener {
        fun onFavouriteSelected(favourites: Favourites)
        fun onFavouriteDeleted(favourites: Favourites, position: Int)
    }

    /**
     * Replaces the whole list and redraws every row without diffing. The fragment calls this with
     * a freshly loaded list after each deletion.
     */
    fun setFavourites(fav: List<Favourites>) {
        favourites = fav
        notifyDataSetChanged()
    }

    /**
     * Nothing here changes widthScale from 1, so itemWidth ends up as the full screen width in
     * pixels.
     */
    private var widthScale = 1f
    private var itemWidth = 0

    override fun getItemCount(): Int {
        return favourites.size
    }

    // 1 = section header, 2 = favourite item
    override fun getItemViewType(position: Int): Int {
        // onBindViewHolder checks the same flag, so the cast there always matches the holder type
        // created for this position.
        return if (favourites[position].isSection) {
            1
        } else {
            2
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // The width comes from the system display and not from the RecyclerView. For example, a
        // 1080 px wide screen with a scale of 1f gives itemWidth = 1080.
        val displayMetrics = Resources.getSystem().displayMetrics
        itemWidth = (displayMetrics.widthPixels * widthScale).toInt()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (favourites[position].isSection) {
            val sectionViewHolder = holder as SectionViewHolder
            sectionViewHolder.bindSection(favourites[position])
        } else {
            val favouriteViewHolder = holder as FavouriteViewHolder
            favouriteViewHolder.bind(favourites[position])
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        if (viewType == 1) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_favourite_section, parent, false)
            viewHolder = SectionViewHolder(view)
        } else {
            val binder = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context), R.layout.item_favourites, parent, false
            )
            val view = binder.root
            // Inflating with the parent and attachToRoot false gives the root layoutParams from
            // the parent, so the width can be overwritten here. If itemWidth is still 0 at this
            // point, the row gets zero width.
            view.layoutParams.width = itemWidth
            viewHolder = FavouriteViewHolder(view)
        }
        return viewHolder
    }

    inner class FavouriteViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        /**
         * DataBindingUtil.bind returns the binding already attached to the view that
         * onCreateViewHolder inflated.
         */
        private val binding: ViewDataBinding? = DataBindingUtil.bind(itemView)

        fun bind(favourites: Favourites) {
            (binding as ItemFavouritesBinding).style = style

            // The image is cleared when there is no GUID, so a recycled row does not keep the
            // previous favourite's picture.
            if (favourites.buttonFileGuid != null) {
                ImageLoader.loadImage(
                    itemView.context,
                    favourites.buttonFileGuid,
                    binding.ivFavouriteBrand,
                    720,
                    style
                )
            } else {
                binding.ivFavouriteBrand.setImageDrawable(null)
            }

            // Fonts are applied on every bind because rows are reused.
            FontCache.applyToTextView(
                style.header3FontName, style.header3FontSize, binding.tvName
            )

            FontCache.applyToTextView(
                style.paragraphFontName, style.paragraphFontSize, binding.tvDescription
            )

            // A null name is shown as an empty string, and surrounding whitespace is trimmed.
            val itemName = favourites.itemName?.trim() ?: ""
            binding.tvName.text = itemName

            val description = favourites.description
            // A null or empty description hides the view completely (GONE), so it takes up no
            // space in the row.
            if (description != null && description.isNotEmpty()) {
                binding.tvDescription.text = TextFormatter.htmlToPlainText(description)
                binding.tvDescription.visibility = View.VISIBLE
            } else {
                binding.tvDescription.visibility = View.GONE
            }

            binding.llBase.setOnClickListener { listener.onFavouriteSelected(favourites) }
            // adapterPosition is read when the click happens, so it reflects the row's current
            // place in the list.
            binding.ivFavourite.setOnClickListener { listener.onFavouriteDeleted(favourites, adapterPosition) }
            binding.llBase.setOnLongClickListener(object : View.OnLongClickListener {
                override fun onLongClick(v: View): Boolean {
                    // A long press offers the same deletion through a bottom sheet, and its
                    // callback reaches the same listener method as the delete icon.
                    val favouritesBottomSheet = FavouritesBottomSheet().newInstance(true, style) {
                        listener.onFavouriteDeleted(favourites, adapterPosition)
                    }
                    favouritesBottomSheet.setDismissOnSelect(true)
                    // The host context has to be a MainActivity, otherwise this cast throws.
                    val mainActivity = itemView.context as MainActivity
                    favouritesBottomSheet.show(mainActivity.supportFragmentManager, "FavouriteBottomSheetDialogFragment")
                    // Returning true consumes the long press, so the click listener does not also
                    // fire.
                    return true
                }
            })
        }
    }

    private inner class SectionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindSection(favourites: Favourites) {
            val sectionTitle: TextView? = itemView.findViewById(R.id.tvSectionName)
            // Section names are shown with their first letter capitalised, and the header font
            // comes from the style's header2 settings.
            sectionTitle?.text = favourites.sectionName.capitalizeFirst()
            FontCache.applyToTextView(style.header2FontName, style.header2FontSize, itemView.findViewById(R.id.tvSectionName))
        }
    }
}
