package app.brands3

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ProfileItemBinding
import app.util.AppPreferences
import app.util.ImageLoader
import app.util.ViewHelper
import com.ralderel.MainActivity
import com.ralderel.dialogs.FavouritesBottomSheet
import com.ralderel.model.Favourites
import com.ralderel.model.Location
import com.ralderel.model.Style
import pl.selvario.mylbpro.R

class BrandAdapter(
    private var locations: List<Location>,
    private val style: Style,
    private val context: Context,
    private val callback: LocationClickListener,
    private val sectionName: String,
    private val showFavourites: Boolean,
    private val columns: Int,
    private val sectionId: Int? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val badgeCounts: HashMap<Int?, String?>

    init {
        // Badge texts are read once, keyed by location id, and later changes are seen only by a
        // new adapter. The context must be a MainActivity and the map non-null, or construction
        // throws.
        badgeCounts = (context as MainActivity).getUnreadMessageCounts()!!
    }

    fun getContext(): Context {
        return context
    }

    fun getStyle(): Style {
        return style
    }

    fun getColumns(): Int {
        return columns
    }

    fun setLocations(locations: List<Location>) {
        this.locations = locations
    }

    override fun getItemCount(): Int {
        return locations.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BrandViewHolder).bind(locations.get(position))

        val location: Location = locations.get(position)

        val itemView = holder.itemView

        // Handle regular click
        itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                callback.onLocationClick(locations.get(position), sectionName, sectionId)
            }
        })

        if (showFavourites) {
            val favouriteIcon = itemView.findViewById<ImageView>(R.id.ivFavourite)
            // Set on every bind so a recycled row never keeps the previous item's star.
            favouriteIcon.visibility = if (location.isFavourites) View.VISIBLE else View.GONE

            itemView.setOnLongClickListener(object : View.OnLongClickListener {
                override fun onLongClick(v: View?): Boolean {
                    if (AppPreferences.isFavouritesSectionAvailable)
                    {
                        val fav = Favourites(
                            location.id.toInt(),
                            21,
                            sectionName,
                            location.name,
                            null,
                            location.logoFileGuid
                        )
                        // Show bottom sheet
                        val bottomSheet: DialogFragment = FavouritesBottomSheet().newInstance(
                            location.isFavourites,
                            style,
                            {
                                // Toggle favourite status
                                if (location.isFavourites) {
                                    location.isFavourites = false
                                    favouriteIcon.visibility = View.GONE
                                } else {
                                    location.isFavourites = true
                                    favouriteIcon.visibility = View.VISIBLE
                                }
                                // The Location and its icon are changed in place without notifying
                                // the adapter. The listener then gets a record with section type
                                // 21, the type refreshFavourites in BrandSectionView matches on.
                                callback.onFavouriteClick(fav)
                            }
                        )

                        bottomSheet.show((itemView.context as MainActivity).supportFragmentManager, "FavouriteBottomSheetDialogFragment")
                    }
                    // Consuming the long press keeps the regular click from firing, even when the
                    // favourites section is unavailable and no sheet is shown.
                    return true
                }
            })
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ViewDataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.getContext()), R.layout.item_brand, parent, false
        )
        // item_brand must inflate to a ProfileItemBinding. The holder's root view is its
        // contentLayout.
        return BrandViewHolder(binding as ProfileItemBinding)
    }


    inner class BrandViewHolder(private val binding: ProfileItemBinding) :
        RecyclerView.ViewHolder(binding.contentLayout!!) {
        fun bind(location: Location) {
            this@BrandAdapter.let {
                binding.setStyle(it.getStyle())
                binding.setLocation(location)


                // Four-column sections get cells half the screen width tall, e.g. 540 px on a 1080
                // px wide display.
                if (it.getColumns() == 4) {
                    binding.contentLayout!!.layoutParams.height =
                        it.getContext().getResources().getDisplayMetrics().widthPixels/2
                    binding.cardView!!.layoutParams.height =
                        it.getContext().getResources().getDisplayMetrics().widthPixels/2

                }



                ViewHelper.applyBorder(binding.contentLayout!!, binding.getStyle())

                // The style must yield a color for the paragraph font color, or the !! throws.
                binding.roundedImage!!.setBackgroundColor(
                    binding.getStyle()?.getColorForLayout(
                        binding.getStyle()?.paragraphFontColor
                    )!!
                )

                if (location.hasLogo()) {
                    ImageLoader.loadScaledImage(
                        it.getContext(),
                        location.logoFileGuid,
                        binding.roundedImage!!, 720,
                        binding.getStyle()
                    )
                }
                if (badgeCounts.containsKey(location.id.toInt())) {
                    var notificationCount: String? =
                        badgeCounts
                            .get(location.id.toInt())
                    // Null, empty or "0" hides the badge. Any other text must parse as an Int: 1
                    // to 999 shows as is ("42"), 1000 and above shows "..." ("1500"), and values
                    // below 1 ("-3") are hidden.
                    if (notificationCount == null || notificationCount == "" || notificationCount == "0") {
                        binding.circularTextView!!.setVisibility(View.GONE)
                    } else {
                        val number = notificationCount.toInt()
                        if (1 <= number && number < 1000) {
                            binding.circularTextView!!.setVisibility(View.VISIBLE)
                            binding.circularTextView!!.setText(notificationCount)
                        } else if (number < 1000) {
                            binding.circularTextView!!.setVisibility(View.GONE)
                        } else {
                            binding.circularTextView!!.setVisibility(View.VISIBLE)
                            notificationCount = "..." // Note: assignment, not comparison
                            binding.circularTextView!!.setText(notificationCount)
                        }
                    }
                } else {
                    binding.circularTextView!!.setVisibility(View.GONE)
                }

                binding.rootLayout!!.setBackgroundColor(Color.TRANSPARENT)
            }
        }
    }

    interface LocationClickListener {
        fun onLocationClick(location: Location?, sectionName: String, sectionId: Int?)

        fun onFavouriteClick(favourites: Favourites)
    }
}
