package app.brands3

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.brands3.BrandAdapter.LocationClickListener
import app.section2.SectionView
import com.ralderel.MainActivity
import com.ralderel.model.Favourites
import com.ralderel.model.Location
import com.ralderel.model.Style
import pl.selvario.mylbpro.R

class BrandSectionView : SectionView(), LocationClickListener {

    companion object {
        fun create(): BrandSectionView {
            return BrandSectionView()
        }
    }

    private var locationListener: LocationClickListener? = null
    private var locations: ArrayList<Location> = ArrayList<Location>()
    private var columns = 6

    lateinit var adapter: BrandAdapter

    private lateinit var viewBrand: View
    private var sectionId: Int? = null

    interface SeeAllListener {
        fun onClickBrandSeeAll(sectionId: Long, title: String, columns: Int, locations: List<Location?>?)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun refreshFavourites() {

        val favouritesList: List<Favourites> = database.readFavourites()

        for (location in locations) {
            location.isFavourites = false

            for (fav in favouritesList) {
                // Type 21 must match the section type BrandAdapter uses when it builds a
                // Favourites record for a location. Only those entries mark a location here.
                if (location.id.toInt() == fav.elementId && fav.sectionType == 21) {
                    // Found a match where both elementId and sectionType match
                    location.isFavourites = true
                }
            }
        }

        if (this::adapter.isInitialized) {
            adapter.setLocations(ArrayList(this.locations.take(6)))
            adapter.notifyDataSetChanged()
        }
    }

    fun showSection(
        onLocationClickListener: LocationClickListener, seeAllListener: SeeAllListener,
        context: Context, style: Style, itemName: String
        , sectionId: Long, position: Int, columns: Int, validSectionId: Int?
    ): View? {
        this.context = context
        this.style = style
        this.locationListener = onLocationClickListener
        this.title = itemName
        this.position = position
        this.columns = columns
        this.sectionId = validSectionId

        val inflater = LayoutInflater.from(context)

        // Inflated without a parent and attached to the section content below, once createView has
        // built baseView.
        this.viewBrand = inflater.inflate(R.layout.current_projects_view, null)

        this.createView(context, style, itemName)
        val container = baseView.findViewById<LinearLayout>(R.id.sectionContent)
        container.addView(this.viewBrand)

        val seeAllView = baseView.findViewById<TextView>(R.id.tvSeeAll)
        seeAllView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Passes the full list, not just the six shown in the grid.
                seeAllListener.onClickBrandSeeAll(sectionId, itemName, columns, this@BrandSectionView.locations)
            }
        })

        return baseView
    }

    @SuppressLint("NotifyDataSetChanged")
    fun addLocations(dataLocations: List<Location>) {
        // Appends rather than replaces, so each call grows the list. The See All link appears once
        // more than six are held, while the grid gets only the first six.
        this.locations.addAll(dataLocations)

        if (this.locations.size > 6) {

            baseView.findViewById<TextView>(R.id.tvSeeAll).setVisibility(View.VISIBLE)
        } else {
            baseView.findViewById<TextView>(R.id.tvSeeAll).setVisibility(View.GONE)
        }

        if (this.locations.size < 1) {
            this.baseView.setVisibility(View.GONE)
        }

        // Runs before the new adapter is built so favourite flags are already set on the Location
        // objects it will hold. The isInitialized check skips the adapter on the first call.
        refreshFavourites()

        this.adapter = BrandAdapter(
            this.locations.take(6), this.style, this.context, this,
            title, true, columns, sectionId
        )

        val recyclerView = viewBrand.findViewById<RecyclerView>(R.id.rvItems)
        // The grid always uses two spans; columns is only passed on to the adapter and the See All
        // callback.
        recyclerView.setLayoutManager(GridLayoutManager(this.context, 2))
        recyclerView.setAdapter(this.adapter)
        this.adapter.notifyDataSetChanged()
        }

    override fun onFavouriteClick(favourites: Favourites) {
        locationListener?.onFavouriteClick(favourites)
    }

    override fun onLocationClick(location: Location?, sectionName: String, sectionId: Int?) {
        // Forwards only while the activity's isBackHandled flag is clear, then sets it, so further
        // taps are dropped until the flag is cleared again. The context must be a MainActivity.
        if (!(context as MainActivity).isBackHandled) {
            locationListener?.onLocationClick(location, sectionName, sectionId)
            (context as MainActivity).isBackHandled = true
        }
    }
}
