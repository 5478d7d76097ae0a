/*
 * Shows locations as clustered markers on a Google map, with a draggable bottom sheet of the
 * nearest ones and a searchable list of all of them. View creation and onResume call initMap,
 * which waits briefly and then asks the embedded SupportMapFragment for the map. onMapReady then
 * adds a marker for every location that has coordinates to the ClusterManager and to the shared
 * locations list. Once the last known position arrives, it stores that position in myLocation,
 * sets each location's distance and frames the camera around the user. showBottomSheet and
 * initSearch build adapters from locations, and search, clearSearch and the adapter callbacks
 * switch between the two lists.
 */
package com.ralderel.fragments.mapFragment

import android.content.Context
import android.location.Location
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
import com.google.android.gms.location.FusedLocationProviderClient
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
import com.ralderel.R
import com.ralderel.databinding.FragmentMapBinding
import com.ralderel.fragments.BaseFragment
import com.ralderel.fragments.locationFragment.LocationDetailsFragment
import com.ralderel.model.MarkerClusterItem
import com.ralderel.utils.AppUtils
import app.util.KeyboardUtils
import app.util.PermissionUtils
import com.ralderel.utils.getLocationProvider
import app.ui2.openDirections
import app.ui2.openLocationInMaps
import kotlinx.coroutines.runBlocking

/**
 * Serves as its own map-ready, map-loaded and cluster-item-click callback and as the listener for
 * both MapLocationsAdapter instances, so every user action returns to the methods below.
 */
internal class MapFragment : BaseFragment(), OnMapReadyCallback, MapLocationsAdapter.MapLocationItemListener, GoogleMap.OnMapLoadedCallback,
    ClusterManager.OnClusterItemClickListener<MarkerClusterItem> {

    private lateinit var googleMap: GoogleMap
    /**
     * Nullable so initMap can skip map setup when the view has not been inflated yet.
     */
    private var binding: FragmentMapBinding? = null
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    private lateinit var clusterManager: ClusterManager<MarkerClusterItem>
    private lateinit var bottomSheetAdapter: MapLocationsAdapter
    private lateinit var searchAdapter: MapLocationsAdapter
    /**
     * Last known device position, set only in the location success listener; when it is null the
     * sheet starts collapsed and navigation falls back to showing the place alone.
     */
    private var myLocation : Location? = null
    /**
     * Set only in onMapReady; initMap checks it so getMapAsync is not requested again after the
     * map is ready, and onResume resets it to force a rebuild.
     */
    private var mapInitialized = false
    /**
     * Becomes true only when the permission request returns true in onViewCreated and location is
     * enabled; while false, every onResume tries to reload the map.
     */
    private var isFullyLoaded = false
    /**
     * Only the locations that have both coordinates, in the same order as the markers added to the
     * cluster manager; the lists, distance sorting and search all read from it.
     */
    private var locations = mutableListOf<com.ralderel.model.Location>()
    /**
     * Source data for markers, filled by newInstance or, when empty, by the activity's active
     * loyalty locations in onMapReady.
     */
    private var buttonLocations = listOf<com.ralderel.model.Location>()

    override fun getBackgroundGuidFile(): String? {
        // A missing background GUID is returned as an empty string rather than null.
        return style.backgroundImageGuid ?: ""
    }

    companion object {
        private val TAG = MapFragment::class.java.simpleName

        /**
         * Zoom level used when a list item is tapped.
         */
        const val DEFAULT_ZOOM = 15f
        /**
         * How many of the nearest locations the bottom sheet lists.
         */
        const val SHOW_LOCATIONS = 3
        /**
         * Width and height passed when resizing the marker drawable into a bitmap.
         */
        const val MARKER_ICON_SIZE = 150

        @JvmStatic
        fun newInstance(
            backgroundType: Int,
            title: String,
            buttonLocations: List<com.ralderel.model.Location>
        ): MapFragment {
            val args = Bundle()
            args.putInt("KEY_EXTRA_BACKGROUND_TYPE", backgroundType)
            args.putString("KEY_EXTRA_FRAGMENT_TITLE", title)
            val fragment = MapFragment()
            fragment.arguments = args
            // The locations are kept on the instance field, not in the argument Bundle, so only
            // the background type and title travel in arguments.
            fragment.buttonLocations = buttonLocations
            return fragment
        }
    }

    override fun getBackgroundLayout(): Int {
        return 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMapBinding.inflate(inflater)
        // The style is bound into the layout so views can take their colours from it.
        binding?.style = style
        return binding!!.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When location is reported as enabled, the provider callback also triggers initMap; the
        // call at the end does the same, and the mapInitialized check inside the delayed post
        // decides whether the map is actually requested.
        if (AppUtils().checkLocationEnabled(context, style, false, true)) {
            getLocationProvider(context) {
                initMap()
            }
        }
        // isFullyLoaded is set only when the permission call returns true and location is enabled,
        // which stops onResume from rebuilding the map.
        if (PermissionUtils.requestLocationPermission(requireContext(), 823)) {
            if (AppUtils().checkLocationEnabled(context, style, false, false)) {
                isFullyLoaded = true
            }
        }
        initMap()
    }

    override fun onResume() {
        super.onResume()
        if (!isFullyLoaded) {
            // The dialog is hidden either in the provider callback below or, when permission or
            // location is missing, right away; when the map exists but has not been created yet,
            // onMapLoaded hides it later.
            showProgressDialog()
            if (PermissionUtils.hasLocationPermission(requireContext()) &&
                AppUtils().checkLocationEnabled(
                    context,
                    style,
                    false,
                    false
                )
            ) {
                if (::googleMap.isInitialized) {
                    // Clearing the markers and resetting mapInitialized lets initMap run the whole
                    // of onMapReady again, this time with a location provider that may now return
                    // a position.
                    googleMap.clear()
                    mapInitialized = false
                    getLocationProvider(context) {
                        initMap()
                        hideProgressDialog()
                    }
                }
            } else {
                hideProgressDialog()
            }
        }
    }

    private fun initMap() {
        // The 100 ms delay runs the lookup on the main thread after the current pass, and the
        // checks skip it if the map is already ready or the fragment has lost its view or manager.
        Handler(Looper.getMainLooper()).postDelayed({
            if (!mapInitialized && binding != null && fragmentManager != null) {
                (childFragmentManager.findFragmentById(R.id.mapFragment) as SupportMapFragment?)?.getMapAsync(this@MapFragment)
            }
        }, 100)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        mapInitialized = true

        // Starts with a fresh list so a repeat of onMapReady after onResume does not duplicate
        // entries.
        locations = mutableListOf()

        if (buttonLocations.isEmpty()) {
            buttonLocations = (context as MainActivity).currentProgramData.activeLoyaltyLocations
        }

        this.googleMap = googleMap

        googleMap.setOnMapLoadedCallback(this)

        clusterManager = ClusterManager(requireContext(), googleMap)

        // The renderer is constructed with the same context, map and cluster manager that the
        // markers below use.
        MapClusterRenderer(requireContext(), googleMap, clusterManager)

        //  location
        fusedLocationClient = getLocationProvider(context)
        runBlocking {
            // This listener fires only when the last location task succeeds, and it reads
            // locations, which the marker loop below fills.
            fusedLocationClient.lastLocation.addOnSuccessListener { location ->
                if (location != null) {
                    googleMap.isMyLocationEnabled = true
                    myLocation = location

                    val myLatLng = LatLng(location.latitude, location.longitude)

                    // The bounds always contain the user, plus the nearest location and its mirror
                    // image through the user when a nearest location exists, so the user ends up
                    // at the centre of the view.
                    val builder = LatLngBounds.Builder()
                    builder.include(myLatLng)
                    // The nearest location is included only when one exists; getClosestLocation
                    // returns null for an empty list.
                    val closest = getClosestLocation(location)
                    if (closest != null) {
                        builder.include(closest)
                        builder.include(calculateMirrorPoint(closest,myLatLng))
                    }

                    // Distances are stored on the shared Location objects, so sorting locations,
                    // which holds those same objects, picks them up.
                    for (loc in buttonLocations) {
                        if (loc.latitude != null && loc.longitude != null) {
                            val locationLoc = Location(loc.name).apply {
                                latitude = loc.latitude!!
                                longitude = loc.longitude!!
                            }
                            loc.distance = location.distanceTo(locationLoc)
                        }
                    }
                    // Sorts whatever list locations points to at this moment, which is the list
                    // reassigned after clustering.
                    locations.sortBy { it.distance }
                    // Rebuilds the sheet now that myLocation and the distances are known:
                    // expanded, with the three nearest locations.
                    showBottomSheet()

                    val bounds = builder.build()
                    // The 100 passed with the bounds is padding in pixels around the framed area.
                    googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds,100))
                } else {
                    // Without a user position the camera fits all markers;
                    // LatLngBounds.Builder.build throws when nothing was included, so the camera
                    // is moved only when there is at least one location.
                    if (locations.isNotEmpty()) {
                        // Uses a padding of 50 around the bounds of every location.
                        val cameraUpdate = CameraUpdateFactory.newLatLngBounds(locationBounds(),50)
                        googleMap.moveCamera(cameraUpdate)
                    }
                }
            }

            //  markers
            buttonLocations.forEach {
                // Locations without both coordinates get no marker and are left out of locations,
                // so later code can use latitude!! and longitude!! on every entry in locations.
                if ( it.latitude != null && it.longitude != null) {
                    val markerOptions = MarkerOptions()
                        .position(LatLng(it.latitude!!,it.longitude!!))
                        .title(it.name)
                        .icon(
                            BitmapDescriptorFactory.fromBitmap(
                                AppUtils.resizeDrawableToBitmap(
                                    ContextCompat.getDrawable(requireContext(),R.mipmap.ic_launcher_foreground),
                                    MARKER_ICON_SIZE,
                                    MARKER_ICON_SIZE
                                )
                            )
                        )
                    // The marker carries the location id, which onClusterItemClick uses to find
                    // the matching entry in locations.
                    clusterManager.addItem(MarkerClusterItem(markerOptions,it.id))
                    locations.add(it)
                }
            }

            clusterManager.run {
                setAnimation(true)
                // With the cluster manager as the camera-idle and marker-click listener, it
                // reclusters when the view settles and sends marker taps to onClusterItemClick;
                // cluster() draws the first grouping.
                googleMap.setOnCameraIdleListener(clusterManager)
                googleMap.setOnMarkerClickListener(clusterManager)
                setOnClusterItemClickListener(this@MapFragment)
                cluster()
            }

            // Sorting here happens before any distances are set on this pass, so the order holds
            // only once the location listener has assigned them and sorted again.
            locations = locations.sortedBy { it.distance }.toMutableList()

            //  bottom sheet

            googleMap.uiSettings.isMapToolbarEnabled = false

            // Tapping empty map collapses the sheet, but only after showBottomSheet has set up its
            // behavior.
            googleMap.setOnMapClickListener {
                if (::bottomSheetBehavior.isInitialized) {
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                }
            }

            // The search adapter gets the current locations list; this call runs before clustering
            // can change it again.
            initSearch()
            showBottomSheet()
        }
    }

    override fun onMapLoaded() {
        // The nearby list is shown only once the map has finished loading, and the progress dialog
        // from onResume is hidden here.
        view!!.findViewById<RecyclerView>(R.id.rvLocations)?.visibility = View.VISIBLE
        hideProgressDialog()
    }

    private fun initSearch() {
        searchAdapter = MapLocationsAdapter(
            locations,
            style,
            requireContext(),
            this
        )
        val rvSearch = view!!.findViewById<RecyclerView>(R.id.rvSearchLocations)
        // The search list is bound only when the layout has that RecyclerView.
        rvSearch?.let {
            rvSearch.adapter = searchAdapter
            rvSearch.layoutManager = LinearLayoutManager(requireContext())
        }
    }

    private fun showBottomSheet() {
        // Initialize the bottom sheet
        val bottomSheet = activity?.findViewById<ConstraintLayout>(pl.selvario.mylbpro.R.id.clBottomSheetLocations)
        bottomSheet?.let {
            bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
            AppUtils.changeDrawableBgColor(bottomSheet, style.getColorForLayout(style.backgroundColor)!!)

            // Keep the bottom sheet visible and draggable
            bottomSheetBehavior.isHideable = false
            bottomSheetBehavior.isDraggable = true

            // Set peek height to control initial visibility
            bottomSheetBehavior.setPeekHeight(100, true)

            // Expanded by default, collapsed when the user's location is unknown
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED

            // Without a known position the list has no meaningful order, so the sheet stays
            // collapsed.
            if (myLocation == null) {
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            }

            if (locations.isNotEmpty()) {
                // Example: distances of 1200, 300, 800 and 50 give a sheet showing 50, 300 and
                // 800.
                val sortedList = locations.sortedBy { it.distance }
                context?.let {
                    val list = sortedList.take(SHOW_LOCATIONS).toMutableList()
                    // The adapter is created only when a context is available.
                    bottomSheetAdapter = MapLocationsAdapter(
                        list,
                        style,
                        it,
                        this
                    )
                }
                view!!.findViewById<RecyclerView>(R.id.rvLocations)?.let {
                    it.adapter = bottomSheetAdapter
                    it.layoutManager = LinearLayoutManager(requireContext())
                }
                // Tapping the handle switches between expanded and collapsed.
                view!!.findViewById<ConstraintLayout>(R.id.clLine)?.setOnClickListener {
                    bottomSheetBehavior.state =
                        if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                            BottomSheetBehavior.STATE_COLLAPSED
                        } else {
                            BottomSheetBehavior.STATE_EXPANDED
                        }
                }
            }
        }
    }

    fun search(search: String) {
        // Does nothing until initSearch has run, which happens inside onMapReady.
        if (::searchAdapter.isInitialized) {
            view!!.findViewById<RecyclerView>(R.id.rvSearchLocations).visibility = View.VISIBLE
            view!!.findViewById<ConstraintLayout>(R.id.clBottomSheetLocations).visibility = View.GONE

            if (search.isNotEmpty()) {
                // Case-insensitive prefix match on name, postal code or city; for example "war"
                // matches a city named "Warsaw", but "saw" does not.
                searchAdapter.updateList(locations.filter {
                    it.name?.startsWith(search, true) == true ||
                            it.googlePlacePostalCode?.startsWith(search, true) == true ||
                            it.googlePlaceCityName?.startsWith(search, true) == true
                })
            } else {
                // An empty query resets both lists and brings the bottom sheet back.
                clearSearch()
                view!!.findViewById<ConstraintLayout>(R.id.clBottomSheetLocations).visibility = View.VISIBLE
            }
        }
    }

    fun clearSearch() {
        if (::searchAdapter.isInitialized) {
            view!!.findViewById<RecyclerView>(R.id.rvSearchLocations).visibility = View.GONE
            // The search list gets back every location, and the sheet goes back to the first three
            // in the current order of locations.
            searchAdapter.updateList(locations)
            val list = locations.take(SHOW_LOCATIONS).toMutableList()
            if (::bottomSheetAdapter.isInitialized) {
                bottomSheetAdapter.updateList(list)
            }
        }
    }

    // Returns the position of the location nearest to myLocation, or null when there are no locations.
    private fun getClosestLocation(myLocation: Location):  LatLng? {
        var result : LatLng? = null

        if (locations.isNotEmpty()) {
            // The nearest entry is found by measuring from the given position again rather than
            // from stored distances, since it runs before they are set.
            val sortedList = locations.sortedBy {
                myLocation.distanceTo(
                    Location(null as String?).apply {
                        latitude = it.latitude!!
                        longitude = it.longitude!!
                    }
                )
            }
            result = LatLng(sortedList[0].latitude!!, sortedList[0].longitude!!)
        }

        return result
    }

    private fun locationBounds() : LatLngBounds {
        // Includes every entry in locations; callers must make sure the list is non-empty, since
        // building empty bounds throws.
        val builder = LatLngBounds.Builder()
        for (loc in locations) {
            builder.include(
                LatLng(loc.latitude!!, loc.longitude!!)
            )
        }
        return builder.build()
    }

    private fun calculateMirrorPoint(pointToMirror: LatLng, pointCenter: LatLng): LatLng {
        // The point is reflected through the centre, for example centre (10, 20) and point (10.5,
        // 20.3) give (9.5, 19.7).
        val mirroredLatitude = pointCenter.latitude - (pointToMirror.latitude - pointCenter.latitude)
        val mirroredLongitude = pointCenter.longitude - (pointToMirror.longitude - pointCenter.longitude)
        return LatLng(mirroredLatitude, mirroredLongitude)
    }

    override fun onItemClick(location: com.ralderel.model.Location) {
        // Assumes showBottomSheet has already set up the sheet.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        KeyboardUtils.hideKeyboardFromFocus(requireActivity())
        if (::googleMap.isInitialized) {
            googleMap.animateCamera(
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(location.latitude!!,
                        location.longitude!!), DEFAULT_ZOOM))
        }
        // The visibility is checked before the list is hidden, so the sheet narrows to the tapped
        // location only when the tap came from search results.
        if (view!!.findViewById<RecyclerView>(R.id.rvSearchLocations).isVisible) {
            bottomSheetAdapter.updateList(mutableListOf(location))
        }
        view!!.findViewById<RecyclerView>(R.id.rvSearchLocations).visibility = View.GONE
    }

    override fun onInfoClick(location: com.ralderel.model.Location) {
        (requireActivity() as MainActivity).let { mainActivity ->
            mainActivity.showProgressDialog()
            // Opens the details screen for the tapped location, with the activity's progress
            // dialog shown first.
            mainActivity.addContentNoAnim(
                LocationDetailsFragment.newInstance(
                    2,
                    location,
                    mainActivity.rollerFragment!!,
                    mainActivity.rollerFragment!!
                )
            )
        }
    }

    override fun onNavigateClick(location: com.ralderel.model.Location) {
        KeyboardUtils.hideKeyboardFromFocus(requireActivity())

        val loc = Location(null as String?).apply {
            latitude = location.latitude!!
            longitude = location.longitude!!
        }

        // With a known position the maps app gets a route from it, otherwise it only shows the
        // destination.
        if (myLocation != null) {
            openDirections(requireContext(), myLocation!!, loc)
        } else {
            openLocationInMaps(requireContext(), loc)
        }
    }

    override fun onClusterItemClick(item: MarkerClusterItem?): Boolean {
        KeyboardUtils.hideKeyboardFromFocus(requireActivity())
        // Picks the entry whose id matches the marker's, relying on markers and locations being
        // added together in onMapReady.
        val loc = locations.filter { l ->
            item?.locationId == l.id
        }[0]
        (requireActivity() as MainActivity).let { mainActivity ->
            mainActivity.showProgressDialog()
            mainActivity.addContentNoAnim(
                LocationDetailsFragment.newInstance(
                    2,
                    loc,
                    mainActivity.rollerFragment!!,
                    mainActivity.rollerFragment!!
                )
            )
        }
        // Returning true marks the tap as handled, so the map's default marker-click behaviour is
        // skipped.
        return true
    }
}
