/*
 * Shows the program's brands in a two-column grid, reading brands and filtered locations from the
 * hosting MainActivity's currentProgramData. onCreateView inflates the binding, then setData
 * refills the local lists and sorts them by their order numbers. It sets each brand's
 * locationsSize from the locations that match its id, and passes the sorted brands to a
 * BrandListSectionAdapter together with a roller fragment. onLastBrandClick uses the adapter that
 * setData creates, so it only works after the view has been built.
 */
package com.ralderel.fragments.brandFragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.ralderel.MainActivity
import com.ralderel.R
import com.ralderel.databinding.BrandFragmentBinding
import com.ralderel.fragments.BaseFragment
import com.ralderel.fragments.locationFragment.LocationFragment
import com.ralderel.fragments.rollerFragment.RollerFragment
import com.ralderel.fragments.rollerFragment.brandListSection.BrandListSectionAdapter
import com.ralderel.model.Brand
import com.ralderel.model.Favourites
import com.ralderel.model.Location

class BrandListFragment : BaseFragment(), LocationFragment.LocationFragmentListener {
    private lateinit var binding: BrandFragmentBinding
    private var adapter: BrandListSectionAdapter? = null
    /**
     * Both lists belong to the fragment and are cleared at the start of setData, so calling it
     * again rebuilds them rather than adding to them.
     */
    private val brands: ArrayList<Brand> = ArrayList()
    private val locations: ArrayList<Location> = ArrayList()
    private var rollerFragment: RollerFragment? = null

    override fun getBackgroundLayout(): Int = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        binding = DataBindingUtil.inflate(inflater, R.layout.brand_fragment, container, false)

        setData()

        return binding.root
    }

    private fun setData() {

        val brandsInActive: MutableList<Brand> = ArrayList()
        val brandLocationsActive: MutableList<Location> = ArrayList()

        locations.clear()
        brands.clear()
        // Throws if the fragment is detached (null activity) or its host is not a MainActivity.
        locations.addAll((activity as MainActivity?)!!.currentProgramData.locationsFiltered)
        // Ascending by brandLocationOrderNo, e.g. order numbers 3, 1, 2 become 1, 2, 3.
        locations.sortWith { o1: Location, o2: Location -> o1.brandLocationOrderNo.compareTo(o2.brandLocationOrderNo) }

        // When brands is null the list stays empty and the adapter gets no brands.
        if ((activity as MainActivity?)!!.currentProgramData.brands != null) {
            brands.addAll((activity as MainActivity?)!!.currentProgramData.brands)
            brands.sortWith { brandObject1: Brand, brandObject2: Brand -> brandObject1.orderNo.compareTo(brandObject2.orderNo) }
        }

        // Count each brand's locations; brands without any are collected separately
        for (brand in brands) {
            val brandLocations: MutableList<Location> = ArrayList()
            var locationCount = 0
            for (location in locations) {
                // A location with a null brandId never counts. For a brand with id 5 and locations
                // whose brandIds are 5, 5 and 7, locationCount ends at 2.
                if (location.brandId != null && location.brandId == brand.id) {
                    locationCount++
                    brandLocations.add(location)
                }
            }
            // The Brand objects are the ones referenced by currentProgramData, so the count is
            // written onto them as well.
            brand.locationsSize = locationCount
            if (locationCount == 0) {
                brandsInActive.add(brand)
            } else {
                brandLocations.sortWith { o1: Location, o2: Location -> o1.brandLocationOrderNo.compareTo(o2.brandLocationOrderNo) }
                brandLocationsActive.addAll(brandLocations)
            }
        }

        // All brands go to the adapter, including those with zero locations. Without the rollerFragment
        // from newInstance (a recreated fragment) the activity's roller is used.
        val sectionAdapter = BrandListSectionAdapter(requireContext(), brands, rollerFragment ?: mainActivity.rollerFragment, style, 1)
        adapter = sectionAdapter
        // Two columns per row.
        binding.rvLocations.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.rvLocations.adapter = sectionAdapter
        sectionAdapter.notifyDataSetChanged()
    }

    override fun onFavouriteClick(favourites: Favourites) {}

    /**
     * A null background image guid is returned as an empty string.
     */
    override fun getBackgroundGuidFile(): String = style.backgroundImageGuid ?: ""

    fun onLocationClick(view: View) {

        if (view.tag is Location) {
            val location: Location = view.tag as Location

            if (location.brandId != null) {
                for (brand in brands) {
                    if (brand.id == location.brandId) {

                    }
                }
            }
        }
    }

    fun onLastBrandClick() {
        // adapter is assigned in setData, so this throws before onCreateView has run. With 10
        // items it scrolls to position 9.
        binding.rvLocations.smoothScrollToPosition(adapter!!.itemCount - 1)
    }

    companion object {
        private val TAG = "BrandListFragment"
        /**
         * rollerFragment is kept on the instance, not in the arguments Bundle, so only an instance
         * built here has it; one the system recreates uses the activity's roller.
         */
        fun newInstance(backgroundType: Int, title: String?, rollerFragment: RollerFragment?): BrandListFragment {
            val fragment = BrandListFragment()
            val args = Bundle()
            // Background type and title go in the arguments Bundle, which is kept when the system
            // recreates the fragment.
            args.putInt("KEY_EXTRA_BACKGROUND_TYPE", backgroundType)
            args.putString("KEY_EXTRA_FRAGMENT_TITLE", title)
            fragment.arguments = args
            fragment.rollerFragment = rollerFragment
            return fragment
        }
    }
}
