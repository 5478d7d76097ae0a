/*
 * Shows loyalty locations as clustered markers on a Google map, with a bottom sheet listing up to
 * three nearest and a searchable list. After the view is created, a delayed post asks the child
 * SupportMapFragment for the map. onMapReady then builds the cluster items and fills locations,
 * and asks for the device position; when the position arrives it stamps each location's distance,
 * frames the camera and rebuilds the sheet. The mapInitialized flag blocks further map requests
 * until onResume clears the map and resets it. Adapter callbacks collapse the sheet, move the
 * camera, open directions or open a details screen.
 */
package app.location

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseFragment
import app.location.details.LocationDetailsFragment
import app.ui.binding.FragmentMapBinding
import app.ui2.logAnalyticsEvent
import app.ui2.openDirections
import app.ui2.openLocationInMaps
import app.ui2.requestCurrentLocation
import app.util.ImageLoader
import app.util.KeyboardUtils
import app.util.PermissionUtils
import app.util.ViewHelper
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.maps.android.clustering.ClusterManager
import com.ralderel.MainActivity
import com.ralderel.model.Location
import com.ralderel.model.MarkerClusterItem
import com.ralderel.fragments.mapFragment.MapClusterRenderer
import kotlinx.coroutines.runBlocking
import pl.selvario.mylbpro.R

/**
 * The fragment is its own map-ready, map-loaded, cluster-item-click and LocationAdapter listener,
 * so every callback lands on this instance and works on the same fields.
 */
class LocationsMapFragment : BaseFragment(), OnMapReadyCallback, LocationAdapter.LocationListener,
    GoogleMap.OnMapLoadedCallback, ClusterManager.OnClusterItemClickListener<MarkerClusterItem> {

    companion object {
        private val TAG = LocationsMapFragment::class.java.simpleName

        /**
         * Only type and title go into the arguments bundle. buttonLocations is set directly on the
         * field, so a fragment recreated by the system starts with an empty list, and onMapReady
         * then falls back to the activity's synced locations.
         */
        fun newInstance(
            type: Int,
            title: String,
            buttonLocations: List<Location>
        ): LocationsMapFragment =
            LocationsMapFragment().apply {
                arguments = Bundle().apply {
                    putInt("KEY_EXTRA_BACKGROUND_TYPE", type)
                    putString("KEY_EXTRA_FRAGMENT_TITLE", title)
                }
                this.loyaltyLocations = buttonLocations
            }
    }

    /**
     * Null between onDestroyView and the next onCreateView; attachMapCallback checks it so a
     * delayed post does not ask for the map once the view is gone.
     */
    private var binding: FragmentMapBinding? = null
    /**
     * clusterManager, bottomSheetBehavior and googleMap are created in onMapReady or
     * setupBottomSheet, so callbacks that can run earlier check isInitialized first.
     */
    private lateinit var clusterManager: ClusterManager<MarkerClusterItem>
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>
    private lateinit var googleMap: GoogleMap


    /**
     * searchAdapter lists every matched location, while bottomSheetAdapter lists at most three or
     * a single selected one.
     */
    private lateinit var searchAdapter: LocationAdapter
    private lateinit var bottomSheetAdapter: LocationAdapter

    /**
     * Rebuilt in onMapReady from the loyalty locations that have both coordinates, so search and
     * the sheet only see locations that also got a marker.
     */
    private var locations: MutableList<Location> = mutableListOf()
    /**
     * Set by the location callback in onMapReady. While it is null, onNavigate opens a plain map
     * view and setupBottomSheet collapses the sheet.
     */
    private var currentLocation: android.location.Location? = null
    /**
     * Set only in onViewCreated. Once true, onResume no longer tries to refresh the map.
     */
    private var locationPermissionGranted = false
    /**
     * Set true in onMapReady and false in onResume before a new map request, so attachMapCallback
     * asks for the map only while this is false.
     */
    private var mapInitialized = false

    private var loyaltyLocations = emptyList<Location>()

    override fun getBackgroundImageGuid(): String = style.backgroundImageGuid ?: ""

    override fun getHeaderGuidFile(): String? = null

    override fun getBackgroundAnimationGuid(): String? = null

    override fun getBackgroundType(): Int = 0

    /**
     * Each comparison builds two temporary Location objects and measures both from origin. Both
     * items need non-null coordinates, otherwise the !! throws.
     */
    class DistanceComparator(private val origin: android.location.Location) : Comparator<Location> {
        override fun compare(o1: Location, o2: Location): Int {
            val location1 = android.location.Location(null as String?)
            location1.latitude = o1.latitude!!
            location1.longitude = o1.longitude!!
            val distance1 = origin.distanceTo(location1)
            val location2 = android.location.Location(null as String?)
            location2.latitude = o2.latitude!!
            location2.longitude = o2.longitude!!
            return compareValues(distance1, origin.distanceTo(location2))
        }
    }

    /**
     * Orders by the precomputed distance field. Kotlin's compareValues ranks null below any value,
     * so locations with no distance yet sort first.
     */
    class DistanceAscComparator : Comparator<Location> {
        override fun compare(o1: Location, o2: Location): Int {
            return compareValues(o1.distance, o2.distance)
        }
    }

    /**
     * Same ordering as DistanceAscComparator; setupBottomSheet uses it to pick the first three
     * entries.
     */
    class DistanceSortComparator : Comparator<Location> {
        override fun compare(o1: Location, o2: Location): Int {
            return compareValues(o1.distance, o2.distance)
        }
    }

    /**
     * Runs once the map has rendered, so the sheet list appears together with the map and the
     * progress dialog is dismissed then.
     */
    override fun onMapLoaded() {
        view?.findViewById<RecyclerView>(R.id.rvLocations)?.isVisible = true
        hideProgressDialog()
    }

    /**
     * LatLngBounds.Builder.build throws when nothing was included, so the only caller checks that
     * locations is not empty first.
     */
    private fun locationBounds(): LatLngBounds =
        LatLngBounds.Builder().apply {
            locations.forEach { location ->
                include(
                    LatLng(
                        location.latitude!!,
                        location.longitude!!
                    )
                )
            }
        }.build()


    /**
     * The sheet container is looked up in the activity's views, but the list and header are looked
     * up in this fragment's view. The method can run twice per map load, once from the location
     * callback and once at the end of onMapReady.
     */
    private fun setupBottomSheet() {
        activity?.findViewById<ConstraintLayout>(R.id.clBottomSheetLocations)?.let {
            bottomSheetBehavior = BottomSheetBehavior.from(
                it
            )
            ViewHelper.setGradientColor(it, style.getColorForLayout(style.backgroundColor))
            bottomSheetBehavior
                .apply {
                    isHideable = false
                    isFitToContents = true
                    setPeekHeight(100, true)
                    // With no known position the sheet is set expanded and then immediately
                    // collapsed, so it ends up at the peek height of 100 px.
                    state = BottomSheetBehavior.STATE_EXPANDED
                    if (currentLocation == null) state =
                        BottomSheetBehavior.STATE_COLLAPSED
                }

            if (locations.isNotEmpty()) {
                // sortedWith returns a new list, so locations keeps its order. take(3) on two
                // locations gives both.
                val closest3Locations = locations.sortedWith(DistanceSortComparator()).take(3)

                context?.let { context ->
                    bottomSheetAdapter = LocationAdapter(
                        closest3Locations,
                        style,
                        context,
                        this
                    )
                }
                view?.findViewById<RecyclerView>(R.id.rvLocations)?.apply {
                    adapter = bottomSheetAdapter
                    layoutManager = LinearLayoutManager(requireContext())
                }
                // Tapping the header flips the sheet between expanded and collapsed.
                view?.findViewById<ConstraintLayout>(R.id.clBottomSheetHeader)?.setOnClickListener {
                    toggleBottomSheet(
                        bottomSheetBehavior,
                        it
                    )
                }
            }
        }

    }

    private fun toggleBottomSheet(
        behavior: BottomSheetBehavior<*>,
        view: View
    ) {
        // Any state other than expanded, including dragging or settling, leads to expanded.
        val newState =
            if (behavior.state == BottomSheetBehavior.STATE_EXPANDED) BottomSheetBehavior.STATE_COLLAPSED else BottomSheetBehavior.STATE_EXPANDED
        behavior.state = newState
    }

    // Mirrors the original point around the pivot
    private fun reflectLatLng(original: LatLng, pivot: LatLng): LatLng =
        pivot.let { LatLng(it.latitude - (original.latitude - it.latitude), it.longitude - (original.longitude - it.longitude)) }

    /**
     * Sorts the whole list by distance from currentLocation and takes the first entry. Returns
     * null for an empty list.
     */
    private fun findNearestLatLng(currentLocation: android.location.Location): LatLng? =
        if (locations.isNotEmpty())
            locations.sortedWith(DistanceComparator(currentLocation))[0].let { location ->
                LatLng(
                    location.latitude!!,
                    location.longitude!!
                )
            }
        else null


    /**
     * Runs attachMapCallback 100 ms later on the main thread. By then the fragment may be
     * detached, which is why attachMapCallback re-checks its state.
     */
    private fun requestMapCallback() {
        Handler(Looper.getMainLooper()).postDelayed({
            attachMapCallback()
        }, 100)
    }

    private fun attachMapCallback() {
        if (!mapInitialized) {
            // Requests the map only while the view binding exists and the fragment is still added.
            // The child with id mapFragment is cast to SupportMapFragment.
            if (binding != null && fragmentManager != null && isAdded) {
                childFragmentManager.findFragmentById(R.id.mapFragment)
                    ?.let { (it as SupportMapFragment).getMapAsync(this) }
            }
        }
    }

    private fun setupSearchAdapter() {
        // Starts with the full locations list; filterLocations and clearSearch later replace its
        // content through updateLocations.
        searchAdapter = LocationAdapter(
            locations,
            style,
            requireContext(),
            this
        )
        view?.findViewById<RecyclerView>(R.id.rvSearchLocations)?.apply {
            adapter = searchAdapter
            layoutManager = LinearLayoutManager(requireContext())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passes the fragment's style into the binding before the view is returned.
        binding = FragmentMapBinding.inflate(inflater).apply { style = this@LocationsMapFragment.style }
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Acts only while permission was missing at view creation, so granting it in settings and
        // returning triggers a refresh here.
        if (!locationPermissionGranted) {

            showProgressDialog()

            if (PermissionUtils.hasLocationPermission(requireContext()) && ImageLoader.checkLocationSettings(
                    requireContext(),
                    style,
                    false,
                    false
                )
            ) {
                // With a map present, markers are cleared and mapInitialized is reset, so the
                // posted callback can request the map again and onMapReady runs again. If there is
                // no map yet, the dialog stays up until onMapReady hides it.
                if (::googleMap.isInitialized)
                    googleMap.apply {
                        clear()
                        mapInitialized = false

                        requestCurrentLocation(requireContext(), {
                            requestMapCallback()
                            hideProgressDialog()
                        }, { hideProgressDialog() })
                    }
            } else
                hideProgressDialog()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Asks for the position and then the map when the settings check passes. A map request is
        // posted at the end in every case.
        logAnalyticsEvent("locations_map_list")
        if (ImageLoader.checkLocationSettings(requireContext(), style, false, true))
            requestCurrentLocation(requireContext(), {
                requestMapCallback()
            }, {})

        if (PermissionUtils.hasLocationPermission(requireContext()) && ImageLoader.checkLocationSettings(
                requireContext(),
                style,
                false,
                false
            )
        )
            locationPermissionGranted = true

        requestMapCallback()
    }

    override fun onLocationSelected(location: Location) {
        // Collapses the sheet, hides the keyboard and zooms to level 15 on the chosen location.
        if (::bottomSheetBehavior.isInitialized) bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED

        KeyboardUtils.hideKeyboardFromFocus(requireActivity())
        if (::googleMap.isInitialized)
            googleMap.apply {
                animateCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        LatLng(
                            location.latitude!!,
                            location.longitude!!
                        ), 15f
                    )
                )
            }
        requireView().findViewById<RecyclerView>(R.id.rvSearchLocations).apply {

            // If the search list was showing, the sheet is narrowed to just this location before
            // the search list is hidden.
            if (isVisible && ::bottomSheetAdapter.isInitialized) {
                bottomSheetAdapter.updateLocations(mutableListOf(location))
            }
            isVisible = false
        }
    }

    override fun onNavigate(location: Location) {
        KeyboardUtils.hideKeyboardFromFocus(requireActivity())
        val destination = android.location.Location(null as String?).apply {
            latitude = location.latitude!!
            longitude = location.longitude!!
        }
        // With a known position, directions run from the user to the destination. Otherwise only
        // the destination is shown in the maps app.
        currentLocation
            ?.let {
                openDirections(
                    requireContext(),
                    it,
                    destination
                )
            }
            ?: openLocationInMaps(requireContext(), destination)
    }

    override fun onShowOnMap(location: Location) {
        (requireActivity() as MainActivity).apply {
            playAnimation()
            navigateTo(
                LocationDetailsFragment.newInstance(
                    2,
                    location,
                    rollerFragment,
                    rollerFragment
                )
            )
        }
    }

    @SuppressLint("MissingPermission", "NotifyDataSetChanged")
    override fun onMapReady(map: GoogleMap) {
        // The order matters. locations is reset and refilled by the marker loop below, and
        // loyaltyLocations falls back to the activity's list when none were passed in.
        hideProgressDialog()

        mapInitialized = true
        locations = mutableListOf()

        if (loyaltyLocations.isEmpty())
            loyaltyLocations = (context as MainActivity).syncResponse.activeLoyaltyLocations

        googleMap = map
        googleMap.setOnMapLoadedCallback(this)

        clusterManager = ClusterManager(requireContext(), googleMap)

        MapClusterRenderer(
            requireContext(),
            googleMap,
            clusterManager
        )

        runBlocking {
            // MissingPermission is suppressed for the my-location layer, which is enabled here
            // only after a position was obtained.
            requestCurrentLocation(requireContext(), { currentLocation ->
                googleMap.isMyLocationEnabled = true
                this@LocationsMapFragment.currentLocation = currentLocation
                val current = LatLng(currentLocation.latitude, currentLocation.longitude)
                // Bounds take the user, the nearest location and that location mirrored through
                // the user, so the user stays centered. Example: user (10, 20), nearest (10.5,
                // 19.8), mirror (9.5, 20.2); the bounds span latitudes 9.5 to 10.5 and longitudes
                // 19.8 to 20.2, centered on (10, 20).
                val boundsWithCurrentPosition = LatLngBounds.Builder()
                    .apply {
                        include(current)
                        findNearestLatLng(currentLocation)?.let { nearest ->
                            include(nearest)
                            include(reflectLatLng(nearest, current))
                        }
                    }

                loyaltyLocations.forEach { location ->
                    if (location.latitude != null && location.longitude != null)
                        // The platform Location only carries the coordinates for distanceTo. The
                        // result is stored on the loyalty Location, and the marker loop adds those
                        // same objects to locations.
                        android.location.Location(location.name).apply {
                            latitude = location.latitude!!
                            longitude = location.longitude!!
                            location.distance = currentLocation.distanceTo(this)
                        }
                }

                locations = locations.sortedWith(DistanceAscComparator()).toMutableList()

                setupBottomSheet()
                googleMap.moveCamera(
                    CameraUpdateFactory.newLatLngBounds(
                        boundsWithCurrentPosition.build(),
                        100
                    )
                )
            }, {
                // Without a position, the camera frames all known locations with 50 px padding,
                // and skips this when there are none.
                if (locations.isNotEmpty())
                    googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(locationBounds(), 50))
            })

            // cluster
            loyaltyLocations.forEach { location ->
                if (location.latitude != null && location.longitude != null) {
                    // Each location with both coordinates gets a marker drawn from the launcher
                    // foreground scaled to 150 by 150.
                    val marker = MarkerOptions()
                        .position(
                            LatLng(
                                location.latitude!!,
                                location.longitude!!
                            )
                        )
                        .title(location.name)
                        .icon(
                            BitmapDescriptorFactory.fromBitmap(
                                ViewHelper.scaleDrawableToBitmap(
                                    ContextCompat.getDrawable(requireContext(), R.mipmap.ic_launcher_foreground), 150, 150
                                )
                            )
                        )

                    // The item keeps the location id, which onClusterItemClick uses to find the
                    // location again.
                    clusterManager.addItem(
                        MarkerClusterItem(
                            marker,
                            location.id
                        )
                    ) // Add items to ClusterManager
                    locations.add(location)
                }
            }

            clusterManager.apply {
                setAnimation(true)
                // With the camera idle listener the manager re-clusters after zoom or pan, and
                // marker clicks go through it to onClusterItemClick.
                googleMap.setOnCameraIdleListener(this) // Set listeners
                googleMap.setOnMarkerClickListener(this)
                setOnClusterItemClickListener(this@LocationsMapFragment)
                cluster() // Cluster initial items
            }

            // Sorts by the stamped distances. Locations without a distance yet compare as null and
            // come first.
            locations = locations.sortedWith(DistanceAscComparator()).toMutableList()

            googleMap.uiSettings.isMyLocationButtonEnabled = false

            // Tapping empty map collapses the sheet, if it exists.
            googleMap.setOnMapClickListener { if (::bottomSheetBehavior.isInitialized) bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED }

            // The search adapter is created before the sheet, and both use the freshly sorted
            // locations.
            setupSearchAdapter()
            setupBottomSheet()
        }
    }

    override fun onClusterItemClick(item: MarkerClusterItem?): Boolean {
        KeyboardUtils.hideKeyboardFromFocus(requireActivity())
        // Finds the location whose id matches the item's locationId. Returning true consumes the
        // click, so the map's default marker behavior does not run.
        locations
            .filter { item != null && item.locationId == it.id }
            .apply {
                val location = this[0]
                (requireActivity() as MainActivity).apply {
                    playAnimation()
                    navigateTo(
                        LocationDetailsFragment.newInstance(
                            2,
                            location,
                            rollerFragment,
                            rollerFragment
                        )
                    )
                }
            }
        return true
    }

    /**
     * Shows the search list and hides the sheet container. An empty query restores both lists and
     * shows the sheet again.
     */
    fun filterLocations(query: String) {
        if (::searchAdapter.isInitialized) {
            requireView().findViewById<RecyclerView>(R.id.rvSearchLocations)!!.visibility = View.VISIBLE

            requireView().findViewById<ConstraintLayout>(R.id.clBottomSheetContainer)!!.visibility = View.GONE
            // Return if query is empty (no need to filter)
            if (query.isEmpty()) {
                clearSearch()
                requireView().findViewById<ConstraintLayout>(R.id.clBottomSheetContainer)!!.visibility = View.VISIBLE
                return
            }

            // Filter locations based on query (case-insensitive)
            searchAdapter.updateLocations(locations.filter { location ->
                location.name?.contains(query, ignoreCase = true) == true ||
                        location.googlePlacePostalCode?.contains(query, ignoreCase = true) == true ||
                        location.googlePlaceCityName?.contains(query, ignoreCase = true) == true
            })
        }
    }

    /**
     * Hides the search list and restores the full list there. The sheet gets the first three of
     * locations, which are the nearest three once distances are stamped.
     */
    fun clearSearch() {
        if (::searchAdapter.isInitialized) {
            requireView().findViewById<RecyclerView>(R.id.rvSearchLocations)!!.visibility = View.GONE
            searchAdapter.updateLocations(locations)
            if (::bottomSheetAdapter.isInitialized)
                bottomSheetAdapter.updateLocations(locations.take(3))
        }
    }
}
