/*
 * Shows the current program's brands in a two-column grid, in order of each brand's orderNo. When
 * the view is created it logs an analytics event, and then populateBrands copies the activity's
 * filtered locations and brands into this fragment's own lists, sorts them, and writes on each
 * brand how many of those locations carry its id. The brand list then goes to a BrandsAdapter. The
 * adapter gets the roller passed to create, or the activity's roller when none was passed.
 */
package app.brands

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import app.base.BaseFragment
import app.brands2.BrandsAdapter
import app.ui.binding.StyledListBinding3
import app.ui2.logAnalyticsEvent
import com.ralderel.fragments.rollerFragment.RollerFragment
import com.ralderel.model.Brand
import com.ralderel.model.Location
import pl.selvario.mylbpro.R

class BrandFragment : BaseFragment() {
    override fun getHeaderGuidFile(): String? {
        return null
    }

    /**
     * Sorted copy of the activity's filtered locations; it is used only to count each brand's
     * locations.
     */
    private val locations = java.util.ArrayList<Location>()

    /**
     * This same list object is handed to the adapter, so populateBrands clears and refills what
     * the grid is built from.
     */
    private val brands = java.util.ArrayList<Brand>()

    /**
     * Set only by create; an instance built any other way leaves it null.
     */
    private var rollerFragment: RollerFragment? = null
    companion object {
        private val TAG = BrandFragment::class.java.simpleName

        /**
         * rollerFragment is kept in a field, not in the Bundle, so only an instance built here has
         * it; one the system recreates uses the activity's roller.
         */
        fun create(backgroundType: Int, title: String?, rollerFragment: RollerFragment?): BrandFragment {
            val fragment = BrandFragment()
            val args = Bundle()
            with(args){
                putInt("KEY_EXTRA_BACKGROUND_TYPE", backgroundType)
                putString("KEY_EXTRA_FRAGMENT_TITLE", title)

            }

            fragment.arguments = args
            fragment.rollerFragment = rollerFragment
            return fragment
        }

    }

    /**
     * The lists are cleared and then refilled, so each call shows the program data once.
     */
    private fun populateBrands(){
        locations.clear()
        brands.clear()
        locations.addAll(mainActivity.currentProgramData.locationsFiltered)
        // compareValues treats null as smaller than any value, so locations with a null
        // brandLocationOrderNo sort first.
        locations.sortWith(Comparator<Location> { b1: Location, b2: Location ->
            compareLocationsByOrder(
                b1,
                b2
            )
        })

        // When the program data has no brand list, brands stays empty and the grid shows nothing.
        if (mainActivity.currentProgramData.brands != null){
            brands.addAll(mainActivity.currentProgramData.brands)
            brands.sortWith(Comparator<Brand> { b1: Brand, b2: Brand -> compareBrands(b1, b2) })
        }

        val locationsSorted= java.util.ArrayList<Location>()
        val brandsSorted = java.util.ArrayList<Brand>()
        // Every location is scanned once per brand, so the cost grows as brands times locations;
        // 20 brands and 300 locations give 6,000 checks.
        for(brand in brands){
            val brandLocations = java.util.ArrayList<Location>()
            var brandLocationsCount = 0
            for(location in locations){
                // The null check keeps a location with no brandId from matching a brand whose id
                // is also null.
                if (location.brandId != null && location.brandId == brand.id){
                    brandLocations.add(location)
                    brandLocationsCount++
                }
            }
            // The count is written onto the shared Brand object itself, so it stays there after
            // this call. A brand matched by three locations gets 3, and one with no matches gets
            // 0.
            brand.locationsSize = brandLocationsCount
            if (brandLocationsCount == 0){
                brandsSorted.add(brand)
            } else {
                brandLocations.sortWith(Comparator<Location> { b1: Location, b2: Location ->
                    compareLocationsByBrandOrder(b1, b2)
                })
                locationsSorted.addAll(brandLocations)
            }
        }

        // The activity's roller is used when create was given null or when the system recreated
        // the fragment without create.
        val adapter =  BrandsAdapter(requireContext(), brands, rollerFragment ?: mainActivity.rollerFragment, style, 1)
        binding.list.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.list.adapter = adapter
        adapter.notifyDataSetChanged()

    }

    private fun compareLocationsByOrder(b1: Location, b2: Location): Int {
        return compareValues(b1.brandLocationOrderNo, b2.brandLocationOrderNo)
    }

    private fun compareBrands(b1: Brand, b2: Brand): Int {
        return compareValues(b1.orderNo, b2.orderNo)
    }

    private fun compareLocationsByBrandOrder(b1: Location, b2: Location): Int {
        return compareValues(b1.brandLocationOrderNo, b2.brandLocationOrderNo)
    }


    /**
     * Assigned in onCreateView before populateBrands runs; populateBrands reads binding.list, so
     * calling it any earlier would throw.
     */
    private lateinit var binding: StyledListBinding3
    override fun getBackgroundImageGuid(): String? {
        // A null guid from the style comes back as an empty string, so this override never returns
        // null.
        return style.backgroundImageGuid ?: ""
    }

    override fun getBackgroundAnimationGuid(): String? {
        return null
    }

    override fun getBackgroundType(): Int {
        return 0
    }

    fun onLocationTagClick(view: View) {
        val viewTag = view.tag
        if (viewTag is Location) {
            val location = viewTag
            if (location.brandId != null) {
                for (brand in brands) {
                    if (brand.id == location.brandId) {
                        // nothing is done with the matching brand
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflation must come first because populateBrands attaches the adapter to binding.list.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.brand_fragment,
            container,
            false
        )
        // Logged on every view creation, including when the fragment comes back from the back
        // stack.
        logAnalyticsEvent("brands_list")
        populateBrands()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
