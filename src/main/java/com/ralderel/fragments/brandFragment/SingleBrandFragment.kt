/*
 * Shows one brand's locations in a two-column grid through a BrandAdapter. onCreateView reads the
 * brand id, name and section name from the arguments. It uses the locations given to newInstance,
 * or, when that list is empty, the activity's activeLoyaltyLocations filtered by brand id.
 * Favourite clicks go to the roller fragment, which then refreshes its favourites. newInstance
 * also sets plain fields (roller, view type, locations) that are not kept when the fragment is
 * recreated.
 */
package com.ralderel.fragments.brandFragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralderel.MainActivity
import com.ralderel.R
import com.ralderel.fragments.BaseFragment
import com.ralderel.fragments.locationFragment.LocationFragment
import com.ralderel.fragments.rollerFragment.RollerFragment
import app.brands3.BrandAdapter
import com.ralderel.model.Favourites
import com.ralderel.model.Location

class SingleBrandFragment : BaseFragment(), BrandAdapter.LocationClickListener, LocationFragment.LocationFragmentListener {

    /**
     * Replaced in onCreateView: null when there are no arguments, otherwise the stored id
     * (Bundle.getLong gives 0 for a missing key).
     */
    var brandId: Long? = 0L
    var brandName: String? = ""
    var sectionName: String? = null
    var locations: List<Location> = emptyList()
    /**
     * Passed to BrandAdapter. A recreated fragment falls back to 6 because newInstance's value is
     * not in the arguments.
     */
    var viewType: Int = 6
    /**
     * Assigned by newInstance; a fragment recreated by the system takes the activity's instead.
     */
    lateinit var rollerFragment: RollerFragment
    lateinit var adapter: BrandAdapter

    override fun getBackgroundGuidFile() = style.backgroundImageGuid

    override fun getBackgroundLayout(): Int = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.single_brand_fragment, container, false)

        brandId = arguments?.getLong(KEY_EXTRA_BRAND_ID)
        brandName = arguments?.getString(KEY_EXTRA_BRAND_NAME)
        sectionName = arguments?.getString(KEY_EXTRA_SECTION_NAME)
        // Reached when newInstance got an empty list or the fragment was recreated. For brandId 4,
        // only locations whose brandId is 4 are kept.
        if (locations.isEmpty()) {
            locations = (activity as MainActivity).currentProgramData.activeLoyaltyLocations
                .filter { loc -> loc.brandId == brandId }
        }
        // sectionName!! throws if the arguments carry no section name.
        adapter = BrandAdapter(locations, style, requireContext(), this, sectionName!!, true, viewType)
        view.findViewById<RecyclerView>(R.id.rvLocations).adapter = adapter
        view.findViewById<RecyclerView>(R.id.rvLocations).layoutManager = GridLayoutManager(context, 2)

        return view
    }

    override fun onLocationClick(location: Location?, sectionName: String, sectionId: Int?) {

    }

    fun onLocationLongClick(location: Location?) {

    }

    override fun onFavouriteClick(favourites: Favourites) {
        // Falls back to the activity's roller the first time a click arrives without one.
        if (!::rollerFragment.isInitialized) rollerFragment = (activity as MainActivity).rollerFragment
        rollerFragment.onFavouriteClick(favourites)
        // Refreshes after the click so the roller shows the changed favourites.
        rollerFragment.refreshFavourites()
    }

    companion object {
        const val KEY_EXTRA_BRAND_ID = "KEY_EXTRA_BRAND_ID"
        const val KEY_EXTRA_BRAND_NAME = "KEY_EXTRA_BRAND_NAME"
        const val KEY_EXTRA_SECTION_NAME = "KEY_EXTRA_SECTION_NAME"


        fun newInstance(
            backgroundType: Int,
            brandId: Long,
            title: String,
            sectionName: String,
            rollerFragment: RollerFragment,
            viewType: Int,
            locations: List<Location>
        ): SingleBrandFragment {
            val fragment = SingleBrandFragment()
            val args = Bundle()
            args.putInt("KEY_EXTRA_BACKGROUND_TYPE", backgroundType)
            args.putLong(KEY_EXTRA_BRAND_ID, brandId)
            args.putString(KEY_EXTRA_BRAND_NAME, title)
            args.putString(KEY_EXTRA_SECTION_NAME, sectionName)
            fragment.arguments = args
            // Held only in fields, so these three values exist only on instances built here.
            fragment.rollerFragment = rollerFragment
            fragment.viewType = viewType
            fragment.locations = locations
            return fragment
        }
    }
}
