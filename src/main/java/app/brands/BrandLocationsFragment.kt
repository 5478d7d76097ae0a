/*
 * Shows one brand's locations in a grid through a BrandAdapter and forwards the adapter's
 * favourite and location clicks to a RollerFragment. create puts the brand id, name and section
 * name in the arguments and keeps the roller, span count and location list in fields. onCreateView
 * reads the arguments, and if no locations were handed in, it takes the active loyalty locations
 * whose brandId equals the brand id. The click handlers use the activity's roller when the field
 * was never set.
 */
package app.brands

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import app.base.BaseFragment
import app.brands3.BrandAdapter
import app.ui.binding.SingleBrandFragmentBinding
import com.ralderel.fragments.rollerFragment.RollerFragment
import com.ralderel.model.Favourites
import com.ralderel.model.Location

class BrandLocationsFragment : BaseFragment() , BrandAdapter.LocationClickListener{
    override fun getHeaderGuidFile(): String? {
        return null
    }

    /**
     * getLong returns 0 for a missing key, so this becomes null only when the fragment has no
     * arguments.
     */
    private var brandId: Long? = 0L
    lateinit var rollerFragment: RollerFragment
    private lateinit var binding: SingleBrandFragmentBinding
    /**
     * An empty list makes onCreateView do its own lookup, so passing an empty list to create acts
     * the same as passing none.
     */
    var locations : List<Location> = emptyList()
    var brandName : String? = ""
    private var sectionName : String? = null
    /**
     * Only BrandAdapter receives this value; the grid itself uses 2 columns. A recreated fragment
     * keeps the default of 6.
     */
    var spanCount = 6
    companion object {
        /**
         * Only the Bundle values survive recreation. rollerFragment, spanCount and locations live
         * in fields; an instance built another way takes the activity's rollerFragment on a click.
         */
        fun create(backgroundType: Int, brandId: Long, title:String, sectionName:String, rollerFragment: RollerFragment, spanCount: Int, locations : List<Location>): BrandLocationsFragment{
            val fragment = BrandLocationsFragment()
            val args = Bundle()
            with(args){
                putInt("KEY_EXTRA_BACKGROUND_TYPE", backgroundType)
                putLong("KEY_EXTRA_BRAND_ID", brandId)
                putString("KEY_EXTRA_BRAND_NAME", title)
                putString("KEY_EXTRA_SECTION_NAME", sectionName)
            }
            fragment.arguments = args
            fragment.rollerFragment = rollerFragment
            fragment.spanCount = spanCount
            fragment.locations = locations
            return fragment
        }
    }

    override fun getBackgroundImageGuid(): String? {
        return style.backgroundImageGuid
    }

    override fun getBackgroundAnimationGuid(): String? {
        return null
    }

    override fun getBackgroundType(): Int {
        return 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = SingleBrandFragmentBinding.inflate(inflater)
        binding.setStyle(style)
        brandId = arguments?.getLong("KEY_EXTRA_BRAND_ID")
        brandName = arguments?.getString("KEY_EXTRA_BRAND_NAME")
        sectionName = arguments?.getString("KEY_EXTRA_SECTION_NAME")
        // For example, with brandId 42 only locations whose brandId is 42 are kept; with no
        // arguments, brandId is null and only locations with a null brandId match.
        if (locations.isEmpty())
            locations = mainActivity.currentProgramData.activeLoyaltyLocations.filter { l -> l.brandId == brandId }

        val layoutManager = GridLayoutManager(context, 2)
        with(binding){
            with(recyclerView){
                // sectionName!! throws when the arguments lack KEY_EXTRA_SECTION_NAME; create
                // always supplies it.
                adapter = BrandAdapter(locations, style, requireContext(), this@BrandLocationsFragment, sectionName!!, true, spanCount)
                this.layoutManager = layoutManager
            }
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onFavouriteClick(favourites: Favourites) {
        // Reading an unset lateinit field would throw, and a recreated instance never receives the
        // roller through create.
        if (!::rollerFragment.isInitialized) rollerFragment = mainActivity.rollerFragment
        rollerFragment.onFavouriteClick(favourites)
        // The refresh comes after the change has been handed to the roller.
        rollerFragment.refreshFavourites()
    }

    override fun onLocationClick(location: Location?, sectionName: String, index: Int?) {
        if (!::rollerFragment.isInitialized) rollerFragment = mainActivity.rollerFragment
        // Here sectionName is the adapter's argument, which shadows the field read from the
        // arguments.
        rollerFragment.onLocationClick(location, sectionName, index)
    }
}
