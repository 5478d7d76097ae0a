/*
 * Shows the details screen for one location and fills it from the web service. On view creation it
 * marks the favourite icon, tints and wires the social icons, and after a 200 ms delay requests
 * the location's details. A successful response is stored in locationDetails, drives the contact
 * rows and logo, and adds sections to detailsList in a fixed order, with opening hours shown
 * separately. Gallery, files and timeline come from a second, chained request, so they always land
 * after the sections added from the details response. onClick routes every wired view through one
 * dispatch using location and locationDetails.
 */
package app.location.details

import app.ui2.logAnalyticsEvent
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseFragment
import app.ui.binding.LocationDetailsFragmentBinding
import files.FileSectionBuilder
import app.findus.FindUsSection
import gallery2.GallerySectionView
import app.htmlsection.HtmlSectionView
import app.links2.LinksSection
import app.nearby.NearbyLocationsView
import app.timeline.TimelineSection
import app.util.AppPreferences
import app.util.FontCache
import app.util.ImageLoader
import app.util.MenuViewHelper
import app.util.ViewHelper
import ui.vouchers.VoucherOffersView
import com.google.android.material.snackbar.Snackbar
import com.ralderel.App
import com.ralderel.fragments.rollerFragment.RollerFragment
import com.ralderel.model.Favourites
import com.ralderel.model.Links
import com.ralderel.model.Location
import com.ralderel.model.Voucher
import com.ralderel.webservice.model.request.GetFilesByFilterRequest
import com.ralderel.webservice.model.request.GetLocationDetailsRequest
import com.ralderel.webservice.model.response.FileGallery
import com.ralderel.webservice.model.response.GetFilesByFilterResponse
import com.ralderel.webservice.model.response.GetLocationDetailsResponse
import com.ralderel.webservice.model.response.LocationDetails
import com.ralderel.webservice.model.response.WorkingHours
import java.util.Calendar
import pl.selvario.mylbpro.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Acts as the click listener for the social icons and the contact rows, so onClick must tell them
 * apart by identity.
 */
class LocationDetailsFragment : BaseFragment(), View.OnClickListener {

    private val tag: String = LocationDetailsFragment::class.java.simpleName

    private lateinit var binding: LocationDetailsFragmentBinding
    /**
     * The location's name, or an empty string when it has none, which is sent as the section name
     * of a favourite.
     */
    private lateinit var sectionName: String
    /**
     * Holds the map section only when coordinates were valid, so onDestroyView knows whether there
     * is a map fragment to remove.
     */
    private var findUsSection: FindUsSection? = null

    /**
     * Set only through newInstance and not stored in the arguments Bundle, as are location and
     * rollerFragment.
     */
    private lateinit var listener: FavouriteListener
    private var location: Location? = null

    private lateinit var rollerFragment: RollerFragment
    /**
     * newInstance always overwrites this default, so a fragment built there holds null unless a
     * type is passed.
     */
    private var requestedType: Int? = 128
    /**
     * Set in onResponse before setupContactButtons runs, because that method and the contact-row
     * clicks read it and a lateinit read before assignment throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var locationDetails: LocationDetails

    /**
     * Receives the favourite record each time the favourite row is toggled, in either direction.
     */
    interface FavouriteListener {
        fun onFavouriteClick(favourite: Favourites)
    }

    companion object Factory {

        /**
         * Fields are assigned directly on the new instance, while only the background type and
         * title go into the arguments Bundle.
         */
        fun newInstance(
            sectionType: Int,
            location: Location,
            rollerFragment: RollerFragment,
            listener: FavouriteListener,
            requestedType: Int? = null
        ): LocationDetailsFragment {

            val fragment = LocationDetailsFragment()
            fragment.sectionName = location.name ?: ""
            fragment.rollerFragment = rollerFragment
            fragment.location = location
            fragment.listener = listener
            fragment.requestedType = requestedType

            val args = Bundle()
            args.putInt("KEY_EXTRA_BACKGROUND_TYPE", sectionType)
            args.putString("KEY_EXTRA_FRAGMENT_TITLE", location.name)
            fragment.arguments = args

            return fragment
        }
    }

    /**
     * Falls back to an empty string when the style has no background image guid; the animation,
     * header and type overrides below return fixed values.
     */
    override fun getBackgroundImageGuid() = style.backgroundImageGuid ?: ""

    override fun getBackgroundAnimationGuid(): String? {
        return null
    }

    override fun getHeaderGuidFile(): String? {
        return null
    }

    override fun getBackgroundType(): Int {
        return 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without a parent, and the style is put on the binding so the layout's bound
        // views can read its colours and fonts.
        binding = LocationDetailsFragmentBinding.inflate(inflater)
        binding.style = style

        return binding.root
    }

    @SuppressLint("CommitTransaction")
    override fun onDestroyView() {
        // After the view is gone, the map fragment held by the find-us section is removed through
        // the fragment manager.
        super.onDestroyView()

        // Any exception here, including requireFragmentManager throwing IllegalStateException when
        // the fragment is no longer attached, is printed and not rethrown.
        try {
            if (findUsSection != null) {
                val transaction = requireFragmentManager().beginTransaction()
                val mapFragment = findUsSection!!.mapFragment
                transaction.remove(mapFragment).commit()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The event name joins the location id and name, so with a null location both parts read
        // "null".
        logAnalyticsEvent("location_details_${location?.id}_${location?.name}")
        markFavourites()

        // The details request starts 200 ms later on the main thread, so the social icons below
        // are set up first; the callbacks check isAdded before touching the view.
        Handler(Looper.getMainLooper()).postDelayed({
            loadLocationDetails()
        }, 200)
        setupSocialButtons()
    }

    /**
     * Only sets the filled icon when a stored favourite has section type 21 and an element id
     * equal to this location's id; it does not change location.isFavourites.
     */
    private fun markFavourites() {
        val favourites = databaseHelper.readFavourites()
        if (favourites != null) {
            for (favourite in favourites) {
                // The element id is widened to Long before comparing, because location.id is a
                // Long.
                if (location != null && location!!.id == favourite.getElementId().toLong() && favourite.getSectionType() == 21) {
                    binding.phoneIcon.setImageResource(R.drawable.ic_employee_fav_clicked)
                }
            }
        }
    }

    /**
     * Does nothing when location is null, in which case neither request is made and no sections
     * are added.
     */
    private fun loadLocationDetails() {
        location?.let {

            val locationId = it.id
            // The account id is parsed from a string resource with toLong, which throws
            // NumberFormatException if the resource is not numeric.
            App.instance.raldeRelService.getLocationDetails(
                GetLocationDetailsRequest(
                    AppPreferences.getGuestId(),
                    getString(R.string.account_id).toLong(),
                    locationId,
                    AppPreferences.getLanguage2()
                ).queryMap
            ).enqueue(object : Callback<GetLocationDetailsResponse> {
                // Even on failure the file request still runs, so gallery, files and timeline can
                // appear without the details sections.
                override fun onFailure(call: Call<GetLocationDetailsResponse>, t: Throwable) {
                    if (!isAdded) return
                    loadGalleryFiles()
                    hideProgressDialog()
                    Snackbar.make(binding.detailsList, getString(R.string.unexpected_error_occurred), Snackbar.LENGTH_SHORT).show()
                }

                override fun onResponse(
                    call: Call<GetLocationDetailsResponse>,
                    response: Response<GetLocationDetailsResponse>
                ) {
                    // A response arriving after the fragment is detached is ignored entirely,
                    // including hiding the progress dialog.
                    if (!isAdded) return
                    if (response.isSuccessful) {
                        if (response.body() != null && response.body()!!.details != null) {
                            // This local shadows the locationDetails field, which is assigned a
                            // few lines below.
                            val locationDetails = response.body()!!.details!!
                            val logoGuid = locationDetails.logoGuid
                            // With a logo guid the ivLogo view is shown and loaded; without one,
                            // the fallback text is shown in the activity's view rather than this
                            // fragment's.
                            if (logoGuid != null) {
                                binding.root.findViewById<ImageView>(R.id.ivLogo).visibility = View.VISIBLE
                                ImageLoader.loadLogo(requireContext(), logoGuid, binding.root.findViewById(R.id.ivLogo), binding.style)
                            } else {
                                mainActivity.findViewById<TextView>(R.id.logoFallbackText).visibility = View.VISIBLE
                            }
                            // Must come before setupContactButtons, which reads this field for the
                            // phone and email rows.
                            this@LocationDetailsFragment.locationDetails = response.body()!!.details!!
                            setupContactButtons()
                            addAboutSection(locationDetails.description)

                            if (locationDetails.linksList != null && locationDetails.linksList.size > 0) {
                                addLinksSection(locationDetails.linksList)
                            }

                            // With a null type, or any type other than 128, the vouchers section
                            // is added; 128 skips it.
                            if (requestedType == null || requestedType != 128) {
                                addVouchersSection()
                            }

                            // Sections appear in detailsList in call order: about, links, find us
                            // with nearby places, then the asynchronously added gallery, files and
                            // timeline.
                            addFindUsSection()
                            loadGalleryFiles()

                            binding.thirdRow.visibility = View.VISIBLE

                            // Opening hours are drawn into their own views, not into detailsList,
                            // so their place on screen does not depend on this order.
                            if (locationDetails.workingHours != null) {
                                addOpeningHours(locationDetails.workingHours)
                            }
                        }
                    }
                    // Reached for unsuccessful responses and empty bodies too, so the progress
                    // dialog is hidden whenever the fragment is still added.
                    hideProgressDialog()
                }
            })
        }

    }
    /**
     * Every icon is tinted and wired, but an icon is made visible only when its URL is non-null,
     * which keeps hidden icons from starting a view intent with a null URL.
     */
    private fun setupSocialButtons() {
        binding.pinIcon.setColorFilter(style.getColorForLayout(style.activeElementsColor), PorterDuff.Mode.SRC_ATOP)
        binding.mapIcon.setColorFilter(style.getColorForLayout(style.activeElementsColor), PorterDuff.Mode.SRC_ATOP)
        binding.mailIcon.setColorFilter(style.getColorForLayout(style.activeElementsColor), PorterDuff.Mode.SRC_ATOP)
        binding.callIcon.setColorFilter(style.getColorForLayout(style.activeElementsColor), PorterDuff.Mode.SRC_ATOP)
        binding.favoriteIcon.setColorFilter(style.getColorForLayout(style.activeElementsColor), PorterDuff.Mode.SRC_ATOP)


        // With a null location all five icons keep the layout's default visibility.
        location?.let {

            if (it.facebookUrl != null) binding.pinIcon.visibility = View.VISIBLE
            if (it.twitterUrl != null) binding.mapIcon.visibility = View.VISIBLE
            if (it.instagramUrl != null) binding.mailIcon.visibility = View.VISIBLE
            if (it.tripAdvisorUrl != null) binding.callIcon.visibility = View.VISIBLE
            if (it.zomatoUrl != null) binding.favoriteIcon.visibility = View.VISIBLE


        }

        binding.pinIcon.setOnClickListener(this)
        binding.mapIcon.setOnClickListener(this)
        binding.mailIcon.setOnClickListener(this)
        binding.callIcon.setOnClickListener(this)
        binding.favoriteIcon.setOnClickListener(this)
    }

    /**
     * A missing or empty phone number disables the fourth row and greys its icon without changing
     * its visibility; the email and second row follow the same rule.
     */
    private fun setupContactButtons() {
        ViewHelper.applyBorder(binding.fourthRow, style)
        if (locationDetails.phoneNo != null && locationDetails.phoneNo!!.isNotEmpty()) {
            binding.editIcon.setColorFilter(style.getColorForLayout(style.activeElementsColor))
            binding.fourthRow.visibility = View.VISIBLE
        } else {
            binding.fourthRow.isEnabled = false
            binding.fourthRow.isClickable = false
            binding.editIcon.setColorFilter(style.getColorForLayout(style.secondaryFontColor))
        }

        ViewHelper.applyBorder(binding.secondRow, style)
        if (locationDetails.email != null && locationDetails.email!!.isNotEmpty()) {
            binding.shareIcon.setColorFilter(style.getColorForLayout(style.activeElementsColor))
            binding.secondRow.visibility = View.VISIBLE
        } else {
            binding.secondRow.isEnabled = false
            binding.secondRow.isClickable = false
            binding.shareIcon.setColorFilter(style.getColorForLayout(style.secondaryFontColor))
        }

        // These listeners are set only after locationDetails exists, so clicks on the rows can
        // read it.
        binding.firstRow.setOnClickListener(this)
        binding.secondRow.setOnClickListener(this)
        binding.fourthRow.setOnClickListener(this)

        ViewHelper.applyBorder(binding.firstRow, binding.style)
        binding.phoneIcon.setColorFilter(binding.style!!.getColorForLayout(binding.style!!.activeElementsColor))

        // The favourite row is visible only when the favourites section is available; otherwise it
        // keeps its layout visibility.
        if (AppPreferences.isFavouritesSectionAvailable()) {
            binding.firstRow.visibility = View.VISIBLE
        }
    }

    /**
     * Branches that return handle the click themselves; every other branch assigns intent, which
     * is started at the end.
     */
    override fun onClick(view: View?) {
        val intent: Intent
        if (view === binding.pinIcon) {
            // When the Facebook app is installed and openFacebookPage returns true nothing more
            // happens; if it returns false, or the app is missing, the URL opens through
            // ACTION_VIEW.
            if (ViewHelper.isAppInstalled(context, ViewHelper.facebookPackage)) {
                if (ViewHelper.openFacebookPage(context, location!!.facebookUrl)) {
                    return
                }
                intent = Intent(Intent.ACTION_VIEW, Uri.parse(location!!.facebookUrl))
            } else {
                intent = Intent(Intent.ACTION_VIEW, Uri.parse(location!!.facebookUrl))
            }
        } else if (view === binding.mapIcon) {
            // For Twitter, Instagram, TripAdvisor and Zomato an installed app means the helper
            // opens the target and returns; otherwise an ACTION_VIEW intent is built from the URL.
            if (ViewHelper.isAppInstalled(context, ViewHelper.twitterPackage)) {
                ViewHelper.openTwitterProfile(context, location!!.twitterUrl)
                return
            } else {
                intent = Intent(Intent.ACTION_VIEW, Uri.parse(location!!.twitterUrl))
            }
        } else if (view === binding.mailIcon) {
            if (ViewHelper.isAppInstalled(context, ViewHelper.instagramPackage)) {
                ViewHelper.openInstagramProfile(context, location!!.instagramUrl)
                return
            } else {
                intent = Intent(Intent.ACTION_VIEW, Uri.parse(location!!.instagramUrl))
            }
        } else if (view === binding.callIcon) {
            if (ViewHelper.isAppInstalled(context, ViewHelper.tripadvisorPackage)) {
                ViewHelper.openUrl(context, location!!.tripAdvisorUrl)
                return
            } else {
                intent = Intent(Intent.ACTION_VIEW, Uri.parse(location!!.tripAdvisorUrl))
            }
        } else if (view === binding.favoriteIcon) {
            if (ViewHelper.isAppInstalled(context, ViewHelper.zomatoPackage)) {
                ViewHelper.openUrl(context, location!!.zomatoUrl)
                return
            } else {
                intent = Intent(Intent.ACTION_VIEW, Uri.parse(location!!.zomatoUrl))
            }
        } else if (view === binding.firstRow) {
            // Flips the icon and location.isFavourites together, then reports the favourite
            // whether it was added or removed.
            if (location!!.isFavourites) {
                binding.phoneIcon.setImageResource(R.drawable.ic_employee_fav)
                location!!.isFavourites = false
            } else {
                binding.phoneIcon.setImageResource(R.drawable.ic_employee_fav_clicked)
                location!!.isFavourites = true
            }
            // The record carries the id narrowed with toInt, section type 21, the section name,
            // the location name, null and the logo file guid.
            listener.onFavouriteClick(
                Favourites(
                    location!!.id.toInt(),
                    21,
                    sectionName,
                    location!!.name,
                    null,
                    location!!.logoFileGuid
                )
            )
            return
        } else if (view === binding.fourthRow) {
            // Dial and email use values from locationDetails, which exist once setupContactButtons
            // has wired these rows.
            ViewHelper.dialPhone(context, locationDetails.phoneNo)
            return
        } else if (view === binding.secondRow) {
            ViewHelper.sendEmail(requireContext(), locationDetails.email)
            return
        } else {
            return
        }

        // Only reached from the social icon branches whose app was missing, or where the Facebook
        // helper returned false.
        startActivity(intent)
    }

    /**
     * A null or empty description adds nothing; otherwise an HTML section with the about-us title
     * is added and its header hidden.
     */
    private fun addAboutSection(description: String?) {
        val context = context
        if (context != null) {
            if (description != null && description.isNotEmpty()) {
                val htmlView = HtmlSectionView.create()
                binding.detailsList.addView(htmlView.build(context, style, getString(R.string.about_us), description, true))
                htmlView.hideHeaderContainer()
            }
        }
    }

    /**
     * The map section is kept in findUsSection so onDestroyView can remove its map fragment.
     */
    private fun addFindUsSection() {
        val context = context
        if (context != null) {
            // Only non-zero coordinates on both axes add the map. A zero latitude or longitude
            // skips both this section and the nearby section.
            if (locationDetails.gpsLat != 0.0) {
                if (locationDetails.gpsLon != 0.0) {
                    val section = FindUsSection()
                    findUsSection = section
                    binding.detailsList.addView(section.createView2(context, style, getString(R.string.find_us_title)))

                    // Longitude is passed before latitude, matching the parameter order of
                    // showLocation; location!! throws if location was cleared.
                    section.showLocation(
                        requireFragmentManager(),
                        locationDetails.gpsLon,
                        locationDetails.gpsLat,
                        location?.name ?: "",
                        location!!.googlePlaceAddress
                    )
                    section.hideHeaderContainer()

                    // The nearby section is added only here, so it appears only together with a
                    // map.
                    addMapSection()
                }
            }
        }
    }

    /**
     * The nearby view gets an empty title and its header is hidden, so it shows under the map with
     * no heading of its own.
     */
    private fun addMapSection() {
        val nearbyView = NearbyLocationsView.create()
        val context = requireContext()
        binding.detailsList.addView(
            nearbyView.createView(
                rollerFragment,
                context,
                style,
                "",
                location,
                null
            )
        )
        nearbyView.hideHeaderContainer()
    }

    /**
     * Only called with a non-empty list; the list is copied into a mutable list before it is
     * handed to the section.
     */
    private fun addLinksSection(linksList: List<Links>) {
        val context = context
        if (context != null) {
            val linksSection = LinksSection.newInstance()

            // The copy keeps the section from holding the response's own list.
            linksSection.setLinks(linksList.toMutableList())
            binding.detailsList.addView(
                linksSection.inflateView(
                    context,
                    style,
                    getString(R.string.projects_links),
                    2,
                    rollerFragment
                )
            )

            linksSection.hideHeaderContainer()
        }
    }

    /**
     * Every completed file request calls this, so the timeline is always the last section that
     * request adds.
     */
    private fun addTimelineSection() {
        val context = context
        if (context != null) {
            val timelineSection = TimelineSection.create()
            binding.detailsList.addView(
                timelineSection.createView(
                    context,
                    style,
                    getString(R.string.projects_timeline),
                    rollerFragment,
                    2,
                    location!!.id
                )
            )
            timelineSection.hideHeaderContainer()
        }
    }

    /**
     * Hides the main activity's navigation whenever vouchers are shown for this location.
     */
    private fun addVouchersSection() {
        val context = context
        if (context != null) {
            // This happens before the vouchers view is built, even if the container below is not
            // found.
            mainActivity.setNavigationVisible(false)

            val vouchersView = VoucherOffersView.create()
            vouchersView.layoutMode = 3

            // The vouchers go into vouchersContainer, not detailsList; if the view is gone,
            // addView is skipped but showOffers still runs.
            this.view?.findViewById<LinearLayout>(R.id.vouchersContainer)
            ?.addView(
                vouchersView.createOffersView(
                    rollerFragment,
                    context,
                    style,
                    currentProgramData.getActiveLocationVouchers(currentProgramData.activeVouchers, location!!.id) as ArrayList<Voucher>,
                    getString(R.string.voucher_title)
                )
            )

            // The cast above throws ClassCastException if the active vouchers for this location do
            // not come back as an ArrayList.
            vouchersView.showOffers(rollerFragment)
            vouchersView.hideHeaderContainer()
        }
    }

    /**
     * Sorts the location's files newest first and splits them by displayType: 1 goes to the
     * gallery, 2 to the files sections, and any other type is dropped.
     */
    private fun loadGalleryFiles() {

        location?.let {

            val locationId = it.id
            // The account id is null if the fragment has lost its context by the time this request
            // is built.
            App.instance.raldeRelService.getFilesByFilter(
                GetFilesByFilterRequest(
                    2,
                    locationId,
                    context?.getString(R.string.account_id)?.toLong()
                ).queryMap
            ).enqueue(object : Callback<GetFilesByFilterResponse> {
                // A failed request still adds the timeline, so the timeline appears whether or not
                // files load.
                override fun onFailure(call: Call<GetFilesByFilterResponse>, t: Throwable) {
                    addTimelineSection()
                }

                override fun onResponse(call: Call<GetFilesByFilterResponse>, response: Response<GetFilesByFilterResponse>) {

                    // A body with no data, or data with a null file list, skips gallery and files
                    // but still falls through to the timeline.
                    if (response.body()?.data != null) {
                        val photoArrayList = java.util.ArrayList<FileGallery>()
                        val filesArrayList = java.util.ArrayList<FileGallery>()
                        val fileList = response.body()?.data!!.fileList
                        if (fileList != null) {
                            // Example: uploads dated 3, 1 and 2 come out as 3, 2, 1, and entries
                            // with a null date go last.
                            for (file in fileList.sortedWith(FileUploadDateComparator())) {
                                if (file.displayType == 1) {
                                    photoArrayList.add(file)
                                } else if (file.displayType == 2) {
                                    filesArrayList.add(file)
                                }
                            }

                            // The gallery is added only when there is at least one photo, which
                            // lets addGallerySection read the first element.
                            if (photoArrayList.size > 0) {
                                addGallerySection(photoArrayList)
                            }

                            // Called even with an empty list, in which case distinctBy yields
                            // nothing and no section is added.
                            addFilesSection(filesArrayList)
                            addTimelineSection()
                            return
                        }
                    }
                    addTimelineSection()
                }
            })
        }
    }

    /**
     * Example: categories A, B, A give two sections, A with two files and B with one, in the order
     * each category first appears.
     */
    private fun addFilesSection(filesArrayList: java.util.ArrayList<FileGallery>) {
        val context = context
        if (context != null) {
            // The permission check returns a nullable Boolean, so only an explicit true shows the
            // files; null counts as no access.
            val hasObjectFileAccess = databaseHelper.checkUserPermission(403)
            if (hasObjectFileAccess == true) {
                // One section per file category
                filesArrayList.distinctBy { it.fileCategoryId }.forEach { file ->
                    val fileSectionBuilder = FileSectionBuilder.create()
                    // Each section keeps the newest-first order of the sorted input.
                    fileSectionBuilder.files = ArrayList(filesArrayList.filter { it.fileCategoryId == file.fileCategoryId })
                    binding.detailsList.addView(fileSectionBuilder.createView(context, style, getString(R.string.files_title), rollerFragment))
                    fileSectionBuilder.hideHeaderContainer()
                }
            }
        }
    }

    /**
     * Needs permission 402 to be exactly true, and a non-empty photo list from loadGalleryFiles.
     */
    private fun addGallerySection(photoArrayList: java.util.ArrayList<FileGallery>) {
        val context = context
        if (context != null) {
            val hasObjectPhotoAccess = databaseHelper.checkUserPermission(402)
            if (hasObjectPhotoAccess == true) {
                val gallerySectionView = GallerySectionView()
                gallerySectionView.images = photoArrayList
                binding.detailsList.addView(
                    gallerySectionView.buildView(
                        rollerFragment,
                        context,
                        style,
                        getString(R.string.gallery_title),
                        2,
                        location!!.id,
                        false,
                        false,
                        null
                    )
                )
                // The category filter comes from the newest photo, since the list was sorted by
                // upload date descending.
                gallerySectionView.fileCategoryFilter = photoArrayList[0].fileCategoryId
                gallerySectionView.hideHeaderContainer()
            }
        }
    }


    /**
     * Sorts by upload date descending: compareValues gets its arguments swapped, so null dates,
     * which compareValues ranks lowest, end up last.
     */
    private class FileUploadDateComparator : Comparator<FileGallery?> {
        override fun compare(o1: FileGallery?, o2: FileGallery?): Int {
            return compareValues(o2?.uploadDate, o1?.uploadDate)
        }
    }

    /**
     * Rebuilds the week as seven entries, one per day, then fills a whole-week list and a
     * today-only list and wires the header icon that expands and collapses the details.
     */
    private fun addOpeningHours(list: List<WorkingHours>) {
        requireView().findViewById<AppCompatImageView>(R.id.openingHoursIcon).apply {
            setColorFilter(style.getColorForLayout(style.activeElementsColor), PorterDuff.Mode.SRC_ATOP)
            visibility = View.VISIBLE
        }
        requireView().findViewById<AppCompatTextView>(R.id.openingHoursTitle)?.apply {
            visibility = View.VISIBLE
            text = getString(R.string.location_opening_hours)
        }

        // firstOrNull keeps only the first entry for a day number, so duplicate days after it are
        // ignored.
        val saturdayHours = list.firstOrNull { it.dayNumber == 6 }
        val sundayHours = list.firstOrNull { it.dayNumber == 0 }
        val mondayHours = list.firstOrNull { it.dayNumber == 1 }
        val tuesdayHours = list.firstOrNull { it.dayNumber == 2 }
        val wednesdayHours = list.firstOrNull { it.dayNumber == 3 }
        val thursdayHours = list.firstOrNull { it.dayNumber == 4 }
        val fridayHours = list.firstOrNull { it.dayNumber == 5 }

        // One entry for every weekday, with empty times where the location sent none
        val workingHours = listOf(
            WorkingHours(1, saturdayHours?.timeFrom ?: "", saturdayHours?.timeTo ?: "", 7),
            WorkingHours(2, sundayHours?.timeFrom ?: "", sundayHours?.timeTo ?: "", 1),
            WorkingHours(3, mondayHours?.timeFrom ?: "", mondayHours?.timeTo ?: "", 2),
            WorkingHours(4, tuesdayHours?.timeFrom ?: "", tuesdayHours?.timeTo ?: "", 3),
            WorkingHours(5, wednesdayHours?.timeFrom ?: "", wednesdayHours?.timeTo ?: "", 4),
            WorkingHours(6, thursdayHours?.timeFrom ?: "", thursdayHours?.timeTo ?: "", 5),
            WorkingHours(7, fridayHours?.timeFrom ?: "", fridayHours?.timeTo ?: "", 6)
        )
        val workingHoursAdapter = OpeningHoursAdapter(workingHours.sortedWith(WorkingHoursOrderComparator()), false, style)

        // Calendar numbers days Sunday = 1 through Saturday = 7; the entries above carry these
        // numbers, mapped from incoming day numbers where 0 is Sunday and 6 is Saturday. Example:
        // on a Wednesday this is 4, matching the entry built from incoming day 3.
        val today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)
        // Filters on the same day number, so the today list holds exactly one entry, with empty
        // times when the location sent none for today.
        val todayWorkingHoursAdapter = OpeningHoursAdapter(workingHours.filter { it.dayNumber == today }, true, style)

        // The whole week goes to openingHoursList; the single-day adapter goes to
        // todayOpeningHoursList below.
        val weekHoursList = requireView().findViewById<RecyclerView>(R.id.openingHoursList)
        weekHoursList.adapter = workingHoursAdapter
        weekHoursList.layoutManager = LinearLayoutManager(weekHoursList.context)

        val todayHoursList = requireView().findViewById<RecyclerView>(R.id.todayOpeningHoursList)
        todayHoursList.adapter = todayWorkingHoursAdapter
        todayHoursList.layoutManager = LinearLayoutManager(todayHoursList.context)

        // Each click on the icon collapses or expands photoList and turns the icon another half
        // turn.
        binding.deleteIcon.setOnClickListener {
            toggleOpeningHours(it)
        }

        // The opening-hours heading takes the style's header font name and size.
        FontCache.applyToTextView(
            style.header1FontName,
            style.header1FontSize,
            binding.root.findViewById(R.id.tvOpeningHours)
        )
    }

    /**
     * Chooses expand or collapse from photoList's current on-screen state, so repeated clicks
     * alternate.
     */
    private fun toggleOpeningHours(view: View) {
        if (binding.photoList.isShown) {
            MenuViewHelper.collapseView(binding.photoList)
        } else {
            MenuViewHelper.expandView(binding.photoList)
        }
        // rotationBy adds to the current angle, so the icon ends up at 0 or 180 degrees after each
        // 300 ms animation.
        view.animate().rotationBy(180f).setDuration(300).start()
    }

    /**
     * Orders entries by their order value ascending, with a null order first.
     */
    class WorkingHoursOrderComparator : Comparator<WorkingHours> {
        override fun compare(o1: WorkingHours?, o2: WorkingHours?): Int {
            return compareValues(o1?.order, o2?.order)
        }
    }
}
