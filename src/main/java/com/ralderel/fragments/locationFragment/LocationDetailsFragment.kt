/*
 * Shows the detail screen for one location. Social icons and the saved favourite state are set up
 * as soon as the view exists, and the web-service request for the location's details is delayed by
 * 200 ms. A successful reply fills in the logo, the contact buttons and the opening hours, and
 * appends sections to llMain in a fixed order: description, links, vouchers, then the map with the
 * closest-location section. It then requests the location's files, whose reply appends the
 * gallery, the documents and a timeline, so those always land below the earlier sections. The
 * location comes from newInstance and the details from the first reply; onClick reads both for
 * every tap.
 */
package com.ralderel.fragments.locationFragment

import android.content.Intent
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.snackbar.Snackbar
import com.ralderel.RaldeRelApplication
import com.ralderel.MainActivity
import com.ralderel.R
import com.ralderel.database.DatabaseHelper
import com.ralderel.databinding.FragmentLocationDetailsBinding
import com.ralderel.dialogs.VoucherDialog
import com.ralderel.dialogs.VoucherQRDialog
import com.ralderel.fragments.BaseFragment
import com.ralderel.fragments.rollerFragment.RollerFragment
import com.ralderel.fragments.rollerFragment.closestLocationSection.ClosestLocationSection
import files.FileSectionBuilder
import app.findus.FindUsSection
import gallery.UploadDateComparator as FileGalleryComparator
import gallery2.GallerySectionView
import app.htmlsection.HtmlSectionView
import app.links2.LinksSection
import com.ralderel.fragments.rollerFragment.offersSection.OffersSection
import app.timeline.TimelineSection
import com.ralderel.model.AppComponent
import com.ralderel.model.Favourites
import com.ralderel.model.Links
import com.ralderel.model.Location
import com.ralderel.model.Voucher
import com.ralderel.utils.AppUtils
import com.ralderel.utils.BindingUtils
import com.ralderel.utils.DownloadableFontsUtils
import com.ralderel.utils.SharedPrefsUtils
import com.ralderel.webservice.model.request.GetFilesByFilterRequest
import com.ralderel.webservice.model.request.GetLocationDetailsRequest
import com.ralderel.webservice.model.response.FileGallery
import com.ralderel.webservice.model.response.GetFilesByFilterResponse
import com.ralderel.webservice.model.response.GetLocationDetailsResponse
import com.ralderel.webservice.model.response.LocationDetails
import com.ralderel.webservice.model.response.WorkingHours

import java.util.Locale

import kotlin.jvm.JvmStatic

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LocationDetailsFragment : BaseFragment(), View.OnClickListener {

    /**
     * Copied from the location's name in newInstance (empty when the name is null) and later sent
     * as the section name of the Favourites record built in onClick.
     */
    private lateinit var sectionName: String
    /**
     * Passed into every section this screen builds and into the voucher dialogs; set only by
     * newInstance.
     */
    private lateinit var rollerFragment: RollerFragment
    /**
     * Set only by newInstance; many methods read it with !!, and a null location or id makes
     * getLocationDetails and getLocationFiles skip their requests entirely.
     */
    private var location: Location? = null
    private lateinit var listener: LocationFragmentListener

    /**
     * Created in onCreateView; most UI work goes through safe calls on it, so steps run while it
     * is null simply do nothing.
     */
    private var binding: FragmentLocationDetailsBinding? = null
    /**
     * Assigned only in a successful details reply, just before initContactButtons;
     * initContactButtons, initMap and the phone and mail clicks read it, and those clicks are
     * wired only after it is set.
     */
    private lateinit var locationDetails: LocationDetails
    /**
     * Kept so onDestroyView can remove the map fragment this section added; stays null when the
     * coordinates hid the map.
     */
    private var findUsLocationSection: FindUsSection? = null
    /**
     * Runs on the main thread, so the posted details request can touch views directly.
     */
    private val detailsHandler = Handler(Looper.getMainLooper())
    /**
     * A single runnable instance is needed so onDestroyView can cancel exactly the callback that
     * onViewCreated posted.
     */
    private val detailsRunnable = Runnable { getLocationDetails() }


    companion object {

        private const val TAG = "LocationDetailsFragment"

        /**
         * Sets the private fields directly, so only this factory yields a usable instance. The
         * arguments bundle carries just the background type and the title, under these two keys.
         */
        @JvmStatic
        fun newInstance(
            backgroundType: Int,
            location: Location,
            rollerFragment: RollerFragment,
            listener: LocationFragmentListener
        ): LocationDetailsFragment {
            val locationsFragment = LocationDetailsFragment()
            locationsFragment.sectionName = location.name ?: ""
            locationsFragment.rollerFragment = rollerFragment
            locationsFragment.location = location
            locationsFragment.listener = listener

            val args = Bundle().apply {
                putInt("KEY_EXTRA_BACKGROUND_TYPE", backgroundType)
                putString("KEY_EXTRA_FRAGMENT_TITLE", location.name)
            }
            locationsFragment.arguments = args
            return locationsFragment
        }
    }

    override fun getBackgroundLayout() = 0

    override fun getBackgroundGuidFile() =
        style.backgroundImageGuid ?: ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent container; the non-null assertion below holds because binding
        // was assigned on the line just before it.
        binding = FragmentLocationDetailsBinding.inflate(inflater)
        binding?.style = style
        return binding?.root!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be created before getFavourites, which reads the favourites table through it.
        databaseHelper = DatabaseHelper(context)
        getFavourites()

        // The details request starts 200 ms after view creation, and onDestroyView cancels it if
        // the view is torn down first.
        detailsHandler.postDelayed(detailsRunnable, 200)
        // Uses only the Location passed to newInstance, not the fetched details, so the social
        // icons show before any request completes.
        initSocialLinks()


    }

    /**
     * A present phone number or e-mail gets the active colour. When it is null or empty, its
     * button is disabled and tinted with the secondary font colour. The favourite button is always
     * active-coloured, and all three get the same border style first.
     */
    private fun initContactButtons() {

        AppUtils.setBorder(binding?.clPhone, style)
        if (!locationDetails.phoneNo.isNullOrEmpty()) {
            binding?.ivPhone?.setColorFilter(
                style.getColorForLayout(style.activeElementsColor)!!
            )
        } else {
            binding?.clPhone?.isEnabled = false
            binding?.clPhone?.isClickable = false

            binding?.ivPhone?.setColorFilter(
                style.getColorForLayout(style.secondaryFontColor)!!
            )
        }

        AppUtils.setBorder(binding?.clMail, style)
        if (!locationDetails.email.isNullOrEmpty()) {
            binding?.ivMail?.setColorFilter(
                style.getColorForLayout(style.activeElementsColor)!!
            )
        } else {
            binding?.clMail?.isEnabled = false
            binding?.clMail?.isClickable = false

            binding?.ivMail?.setColorFilter(
                style.getColorForLayout(style.secondaryFontColor)!!
            )
        }

        AppUtils.setBorder(binding?.clFav, style)

        binding?.ivFav?.setColorFilter(
            style.getColorForLayout(style.activeElementsColor)!!
        )


        // The listeners are attached even to disabled buttons; onClick tells them apart by
        // comparing the tapped view with the binding fields.
        binding?.apply {
            // Favorites
            binding?.clFav?.setOnClickListener(this@LocationDetailsFragment)
            binding?.clMail?.setOnClickListener(this@LocationDetailsFragment)
            binding?.clPhone?.setOnClickListener(this@LocationDetailsFragment)
        }

    }

    /**
     * Tints all five social icons with SRC_ATOP. This method only ever sets VISIBLE, so an icon
     * whose URL is null keeps the visibility the layout gives it.
     */
    private fun initSocialLinks() {
        val style = style
        binding?.apply {
            ivFacebook?.setColorFilter(
                style.getColorForLayout(style.activeElementsColor)!!,
                PorterDuff.Mode.SRC_ATOP
            )

            ivTwitter?.setColorFilter(
                style.getColorForLayout(style.activeElementsColor)!!,
                PorterDuff.Mode.SRC_ATOP
            )
            ivInstagram?.setColorFilter(
                style.getColorForLayout(style.activeElementsColor)!!,
                PorterDuff.Mode.SRC_ATOP
            )
            ivTripadvisor?.setColorFilter(
                style.getColorForLayout(style.activeElementsColor)!!,
                PorterDuff.Mode.SRC_ATOP
            )
            ivZomato?.setColorFilter(
                style.getColorForLayout(style.activeElementsColor)!!,
                PorterDuff.Mode.SRC_ATOP
            )
            if (location?.facebookUrl != null) {
                ivFacebook.visibility = View.VISIBLE
            }
            if (location?.twitterUrl != null) {
                ivTwitter.visibility = View.VISIBLE
            }
            if (location?.instagramUrl != null) {
                ivInstagram.visibility = View.VISIBLE
            }
            if (location?.tripAdvisorUrl != null) {
                ivTripadvisor.visibility = View.VISIBLE
            }
            if (location?.zomatoUrl != null) {
                ivZomato.visibility = View.VISIBLE
            }


            ivFacebook.setOnClickListener(this@LocationDetailsFragment)
            ivTwitter.setOnClickListener(this@LocationDetailsFragment)
            ivInstagram.setOnClickListener(this@LocationDetailsFragment)
            ivTripadvisor.setOnClickListener(this@LocationDetailsFragment)
            ivZomato.setOnClickListener(this@LocationDetailsFragment)
        }
    }

    /**
     * The request carries the guest id, the account id parsed from a string resource as a Long,
     * the location id and the device language. With no location id nothing is sent, so the
     * progress dialog is not hidden and no files request starts.
     */
    private fun getLocationDetails() {
        location?.id?.let {
            RaldeRelApplication.getRaldeRelClient().raldeRelService
                .getLocationDetails(
                    GetLocationDetailsRequest(
                        SharedPrefsUtils.getGuestId(context),
                        getString(R.string.account_id).toLong(),
                        it, Locale.getDefault().language
                    ).queryMap
                ).enqueue(object : Callback<GetLocationDetailsResponse> {

                    override fun onResponse(
                        call: Call<GetLocationDetailsResponse>,
                        response: Response<GetLocationDetailsResponse>
                    ) {
                        // A failed status or a null body skips every section and the files
                        // request; only hideProgressDialog below still runs.
                        if (response.isSuccessful && response.body() != null) {
                            response.body()?.details?.also { details ->
                                binding?.let {
                                    // The logo loads only while the binding exists and the details
                                    // carry a logo guid.
                                    details.logoGuid?.let {
                                        RaldeRelApplication.loadImage(
                                            context,
                                            details.logoGuid,
                                            binding?.ivLogo,
                                            binding?.style
                                        )

                                    }

                                }
                                // Must be assigned before initContactButtons and initMap, which
                                // both read the lateinit field.
                                locationDetails = response.body()?.details!!

                                initContactButtons()

                                // Each init call below appends to llMain, so this order of calls
                                // is the order of sections on screen.
                                initDescription(details.description)

                                // The links section is added only for a non-null, non-empty list.
                                if (details.linksList != null && details.linksList.isNotEmpty()) {
                                    initLinksList(details.linksList)
                                }

                                initVouchers()

                                initMap()

                               // Started only after the synchronous sections, so the gallery,
                               // documents and timeline from its reply are appended beneath them.
                               getLocationFiles()


                                binding?.clMain?.visibility = View.VISIBLE
                                // Opening hours are built only when the reply includes a
                                // working-hours list.
                                details.workingHours?.let {
                                    initOpeningHours(details.workingHours)
                                }
                            }

                        }

                        hideProgressDialog()
                    }

                    // The files request still runs after a failure, so the gallery, documents and
                    // timeline can appear without any details; the snackbar anchors on llMain with
                    // a non-null assertion.
                    override fun onFailure(call: Call<GetLocationDetailsResponse>, t: Throwable) {

                        getLocationFiles()
                        hideProgressDialog()
                        Snackbar.make(
                            binding?.llMain!!,
                            getString(R.string.unexpected_error_occured),
                            Snackbar.LENGTH_SHORT
                        ).show()
                    }

                })
        }
    }


    /**
     * Requests the location's files using the constant 2, the location id and the account id,
     * which is null when the fragment has no context. Every outcome ends in exactly one
     * initTimeline call, so the timeline is always the last section.
     */
    private fun getLocationFiles() {
        location?.id?.let {
            RaldeRelApplication.getRaldeRelClient().raldeRelService
                .getFilesByFilter(
                    GetFilesByFilterRequest(2,
                        it,
                        context?.getString(R.string.account_id)?.toLong()
                    ).queryMap
                ).enqueue(object :
                    Callback<GetFilesByFilterResponse> {


                    override fun onResponse(
                        call: Call<GetFilesByFilterResponse>,
                        response: Response<GetFilesByFilterResponse>
                    ) {
                        // A null body, null data or a null file list each fall to their own run
                        // branch, so a missing piece still yields the timeline.
                        response.body()?.let { body ->
                            body.data?.let { data ->
                                val images = arrayListOf<FileGallery>()
                                val files = arrayListOf<FileGallery>()
                                data.fileList
                                    ?.sortedWith(FileGalleryComparator())
                                    ?.run {
                                        // Files with any displayType other than 1 or 2 are
                                        // dropped.
                                        forEach {
                                            // Files with displayType 1 go to the gallery and 2
                                            // to the documents. Sorting happens first, so both
                                            // keep the comparator's order.
                                            if (it.displayType == 1) {
                                                images.add(it)
                                            } else if (it.displayType == 2) {
                                                files.add(it)
                                            }
                                        }
                                        // The gallery needs at least one image because initGallery
                                        // reads the first element; documents are called even with
                                        // an empty list, which then adds nothing.
                                        if (images.size > 0) {
                                            initGallery(images)
                                        }
                                        initDocuments(files)
                                        initTimeline()


                                    }
                                    ?: run { initTimeline() }

                            } ?: run { initTimeline() }

                        } ?: run { initTimeline() }

                       
                    }

                    // A network failure adds only the timeline, with no gallery or documents.
                    override fun onFailure(call: Call<GetFilesByFilterResponse>, t: Throwable) {
                        initTimeline()
                     
                    }

                })
        }
    }


    private fun initMap() {
        context?.also { mContext ->
            if (locationDetails.gpsLat.toDouble() != 0.0) {
                if (locationDetails.gpsLon.toDouble() != 0.0) {
                    findUsLocationSection = FindUsSection()
                    binding?.llMain?.addView(
                        findUsLocationSection!!.createView2(
                            mContext,
                            style,
                            getString(R.string.find_us_title)
                        )
                    )

                    // The longitude is passed before the latitude, in the order showLocation's
                    // parameters expect.
                    findUsLocationSection!!.showLocation(
                        requireFragmentManager(),
                        locationDetails.gpsLon,
                        locationDetails.gpsLat,
                        location!!.name ?: "",
                        location!!.googlePlaceAddress
                    )

                    findUsLocationSection!!.hideHeaderContainer()

                    // The closest-location section is added only together with the map, directly
                    // beneath it.
                    initClosestLocation()
                }
            }

        }
    }


    /**
     * The list is copied into a mutable list for the section, and the section's own header is
     * hidden after the view is added.
     */
    private fun initLinksList(linksList: List<Links>) {
        context?.also { mContext ->
            val style = style
            LinksSection.newInstance().apply {
                this.setLinks(linksList.toMutableList())
                binding?.llMain?.addView(
                    this.inflateView(
                        mContext,
                        style,
                        getString(R.string.projects_links),
                        2,
                        rollerFragment
                    )
                )
                this.hideHeaderContainer()
            }
        }
    }

    /**
     * Casts the host activity to MainActivity and resets its isDialogOpened flag before building
     * the offers. The vouchers shown are the active ones that getActiveLocationVouchers selects
     * for this location's id.
     */
    private fun initVouchers() {
        context?.also { mContext ->
            (activity as MainActivity).isDialogOpened = false
            val style = style
            OffersSection.Factory.create().apply {
                // Looks llMain up through requireView instead of the binding, so this throws if
                // the view has already been destroyed.
                requireView().findViewById<LinearLayout>(R.id.llMain)?.addView(
                    this.prepareOffersView(rollerFragment,
                        mContext,
                        style, currentProgramData.getActiveLocationVouchers(currentProgramData.activeVouchers, location!!.id) as ArrayList<Voucher>,
                        getString(R.string.voucher_title)))

                // A tap opens a dialog only while MainActivity's isDialogOpened is false. The
                // account's isEnspectMeEnabled flag chooses the QR dialog over the plain voucher
                // dialog, and either one is added through the activity's fragment manager under
                // its class's tag.
                this.prepareOffers { offer ->
                    if (!(activity as MainActivity).isDialogOpened) {
                        // here we need to add offer for check, if enspectMe is activate
                        if(currentProgramData.configuration?.account?.isEnspectMeEnabled == true){
                            val voucherQRDialog = VoucherQRDialog().newInstance(
                                offer,
                                style,
                                (activity as MainActivity).currentProgramData.guest.defaultCurrencyCode,
                                rollerFragment)
                            if (voucherQRDialog != null) {
                                activity?.supportFragmentManager?.beginTransaction()
                                    ?.add(voucherQRDialog, VoucherQRDialog.getTag())
                                    ?.commit()
                            }
                        }else{
                            val voucherDialog = VoucherDialog().newInstance(
                                offer,
                                style,
                                (activity as MainActivity).currentProgramData.guest.defaultCurrencyCode,
                                rollerFragment as BaseFragment,
                                rollerFragment)
                            if (voucherDialog != null) {
                                activity?.supportFragmentManager?.beginTransaction()
                                    ?.add(voucherDialog, VoucherDialog.getTagName())
                                    ?.commit()
                            }
                        }
                    }
                }
                // The section's divider is hidden after its view and click handler are set up.
                this.hideDiv()
            }
        }
    }


    /**
     * Needs permission 403. It makes one file section per distinct fileCategoryId, in the order
     * each category first appears. For categories [A, B, A, C], the result is three sections: A
     * with two files, then B, then C.
     */
    private fun initDocuments(fileList: List<FileGallery>) {
        context?.also { mContext ->

            if (databaseHelper.checkUserPermission(403)) {
                val uniqueListCategotyId = arrayListOf<FileGallery>()
                // HashSet.add returns false for an id already seen, so only the first file of each
                // category is kept as its representative; a null id also counts as one category.
                val duplicateTestSet = HashSet<Any?>()
                for (eachModel in fileList) {
                    if (duplicateTestSet.add(eachModel.fileCategoryId)) {
                        uniqueListCategotyId.add(eachModel)
                    }
                }
                for (eachCategory in uniqueListCategotyId) {

                    FileSectionBuilder.create().apply {
                        val newList = arrayListOf<FileGallery>()
                        // Rescans the whole list for each category, so files keep the sorted order
                        // they were given in.
                        fileList.forEach {
                            if (it.fileCategoryId == eachCategory.fileCategoryId) {
                                newList.add(it)
                            }
                        }
                        this.files = newList
                        binding?.llMain?.addView(
                            this.createView(
                                mContext,
                                this@LocationDetailsFragment.style,
                                getString(R.string.files_title),
                                rollerFragment
                            )
                        )
                        this.hideHeaderContainer()
                    }
                }
            }
        }


    }

    /**
     * Tints and shows the expand icon and the title, then builds a seven-day table. Days missing
     * from the reply get empty start and end times.
     */
    private fun initOpeningHours(openingHours: List<WorkingHours>) {
        requireView().findViewById<AppCompatImageView>(R.id.ivShowOpeningHours).setColorFilter(
            style?.getColorForLayout(style?.activeElementsColor)!!,
            PorterDuff.Mode.SRC_ATOP
        )
        requireView().findViewById<AppCompatImageView>(R.id.ivShowOpeningHours)?.visibility =
            View.VISIBLE
        requireView().findViewById<AppCompatTextView>(R.id.tvOpeningHours)?.visibility =
            View.VISIBLE

        // A day is matched by dayNumber plus 2: dayNumber 0 gives 2, Monday, through 5, which
        // gives 7, Saturday. Sunday is the entry whose dayNumber is -1. A null dayNumber never
        // matches, and only the first match for a day is used.
        val monday = openingHours.firstOrNull { it.dayNumber?.plus(2) == 2 }
        val tuesday = openingHours.firstOrNull { it.dayNumber?.plus(2) == 3 }
        val wednesday = openingHours.firstOrNull { it.dayNumber?.plus(2) == 4 }
        val thursday = openingHours.firstOrNull { it.dayNumber?.plus(2) == 5 }
        val friday = openingHours.firstOrNull { it.dayNumber?.plus(2) == 6 }
        val saturday = openingHours.firstOrNull { it.dayNumber?.plus(2) == 7 }
        val sunday = openingHours.firstOrNull { it.dayNumber?.plus(2) == 1 }

        val openingHoursArray = arrayOfNulls<WorkingHours>(7)
        // The first constructor argument runs from Sunday as 1 to Saturday as 7, and the last from
        // Monday as 1 to Sunday as 7. The sortedBy on order below decides the displayed sequence.
        openingHoursArray[0] = WorkingHours(1, sunday?.timeFrom ?: "", sunday?.timeTo ?: "", 7)
        openingHoursArray[1] = WorkingHours(2, monday?.timeFrom ?: "", monday?.timeTo ?: "", 1)
        openingHoursArray[2] = WorkingHours(3, tuesday?.timeFrom ?: "", tuesday?.timeTo ?: "", 2)
        openingHoursArray[3] = WorkingHours(4, wednesday?.timeFrom ?: "", wednesday?.timeTo ?: "", 3)
        openingHoursArray[4] = WorkingHours(5, thursday?.timeFrom ?: "", thursday?.timeTo ?: "", 4)
        openingHoursArray[5] = WorkingHours(6, friday?.timeFrom ?: "", friday?.timeTo ?: "", 5)
        openingHoursArray[6] = WorkingHours(7, saturday?.timeFrom ?: "", saturday?.timeTo ?: "", 6)

        // Each adapter gets its own sorted copy; the false and true flags are the only difference,
        // with the true one shown in the today list.
        val openingHoursAdapter = OpeningHoursAdapter(openingHoursArray.filterNotNull().sortedBy { it.order }.toMutableList(),false,style)
        val openingTodayHoursAdapter = OpeningHoursAdapter(openingHoursArray.filterNotNull().sortedBy { it.order }.toMutableList(),true,style)

        requireView().findViewById<RecyclerView>(R.id.rvOpeningAllHours).apply {
            this.adapter = openingHoursAdapter
            this.layoutManager = LinearLayoutManager(this.context)
        }
        requireView().findViewById<RecyclerView>(R.id.rvOpeningTodayHours).apply {
            this.adapter = openingTodayHoursAdapter
            this.layoutManager = LinearLayoutManager(this.context)
        }

        // Each tap switches between the two lists, depending on whether the full list is currently
        // shown. The icon rotates by 180 degrees each time, so it alternates between two
        // orientations.
        binding?.ivShowOpeningHours?.apply {
            setOnClickListener { v ->
                if (binding?.rvOpeningAllHours?.isShown!!) {
                    BindingUtils.collapse(binding?.rvOpeningAllHours)
                    BindingUtils.expand(binding?.rvOpeningTodayHours)
                    v.animate().rotationBy(180f).setDuration(300).start()
                } else {
                    BindingUtils.expand(binding?.rvOpeningAllHours)
                    BindingUtils.collapse(binding?.rvOpeningTodayHours)
                    v.animate().rotationBy(180f).setDuration(300).start()
                }

            }
        }

        DownloadableFontsUtils.setTextViewFont(style.header1FontName,
            style.header1FontSize,binding?.tvOpeningHours
        )

    }


    /**
     * Appended last by every path of getLocationFiles, using the constant 2 and the location id;
     * nothing is added when the fragment has no context.
     */
    private fun initTimeline() {
        context?.also { mContext ->
            val style = style
            TimelineSection.create().apply {
                binding?.llMain?.addView(
                    this.createView(
                        mContext,
                        style,
                        getString(R.string.projects_timeline),
                        rollerFragment,
                        2,
                        location!!.id
                    )
                )
                this.hideHeaderContainer()
            }
        }
    }


    /**
     * Called only from initMap, inside its context guard, so requireContext has a context here.
     * The section is built with an empty title and a null last argument, and its divider is
     * hidden.
     */
    private fun initClosestLocation() {
        val style = style
        ClosestLocationSection.Factory.create().apply {
            this@LocationDetailsFragment.binding?.llMain?.addView(
                this.prepareMapView(
                    rollerFragment,
                    requireContext(),
                    style,
                    "",
                    location,
                    null
                )
            )
        }.hideDiv()
    }

    /**
     * Needs permission 402. The caller guarantees a non-empty list, so reading the first element
     * is safe from an empty-list exception. The category filter is taken from the first image
     * after the view is built.
     */
    private fun initGallery(fileGallery: List<FileGallery>) {
        context?.also { mContext ->
            if (databaseHelper.checkUserPermission(402)) {
                val style = style
                GallerySectionView().apply {
                    images = fileGallery.toMutableList()
                    binding?.llMain?.addView(
                        this.buildView(
                            rollerFragment,
                            mContext,
                            style,
                            getString(R.string.gallery_title),
                            2,
                            location!!.id,
                            false,
                            false,
                            null
                        )
                    )
                    fileCategoryFilter = fileGallery[0].fileCategoryId
                    this.hideHeaderContainer()
                }
            }
        }
    }

    /**
     * A null or empty description adds no about-us section; otherwise the text goes to the HTML
     * section with the true flag.
     */
    private fun initDescription(description: String?) {
        context?.also { mContext ->
            if (!description.isNullOrEmpty()) {
                val style = style
                HtmlSectionView.create().apply {
                    description.also {
                        binding?.llMain?.addView(
                            this.build(
                                mContext, style, getString(
                                    R.string.SWLocationMenuViewController_About_Us
                                ), description, true
                            )
                        )
                    }
                    this.hideHeaderContainer()
                }
            }
        }
    }

    /**
     * Only ever switches the icon to the filled state, when a stored favourite has this location's
     * id and the location-list section type. Otherwise the layout's icon stays, and
     * location.isFavourites is not changed here.
     */
    private fun getFavourites() {
        val list = databaseHelper.readFavourites()
        list?.forEach {
            if (location?.id == it.elementId.toLong() && it.sectionType == AppComponent.SECTION_LOCATION_LIST
            ) {
                binding?.ivFav?.setImageResource(R.drawable.ic_employee_fav_clicked)
            }
        }
    }

    /**
     * Every tap on the screen arrives here and is matched against the binding's views. For a
     * social icon, the helper for the installed app is used; when the app is missing, a generic
     * VIEW intent with the stored URL is started.
     */
    override fun onClick(v: View?) {
        if (v == binding?.ivFacebook) {
            if (AppUtils.isAppInstalled(this.context, AppUtils.PACKAGE_FACEBOOK)) {
                // For Facebook only, a false result from the helper falls back to the VIEW intent,
                // so the link still opens in another handler.
                if (!AppUtils.openFacebookUrl(this.context, location!!.facebookUrl)) {
                    val viewIntent =
                        Intent("android.intent.action.VIEW", Uri.parse(location!!.facebookUrl))
                    startActivity(viewIntent)
                }
            } else {
                val viewIntent =
                    Intent("android.intent.action.VIEW", Uri.parse(location!!.facebookUrl))
                startActivity(viewIntent)
            }
        } else if (v == binding?.ivTwitter) {
            if (AppUtils.isAppInstalled(this.context, AppUtils.PACKAGE_TWITTER)) {
                AppUtils.openTwitterUrl(this.context, location!!.twitterUrl)
            } else {
                val viewIntent =
                    Intent("android.intent.action.VIEW", Uri.parse(location!!.twitterUrl))
                startActivity(viewIntent)
            }
        } else if (v == binding?.ivInstagram) {
            if (AppUtils.isAppInstalled(this.context, AppUtils.PACKAGE_INSTAGRAM)) {
                AppUtils.openInstagramUrl(this.context, location!!.instagramUrl)
            } else {
                val viewIntent =
                    Intent("android.intent.action.VIEW", Uri.parse(location!!.instagramUrl))
                startActivity(viewIntent)
            }
        } else if (v == binding?.ivTripadvisor) {
            if (AppUtils.isAppInstalled(this.context, AppUtils.PACKAGE_TRIPADVISOR)) {
                AppUtils.openUrl(this.context, location!!.tripAdvisorUrl)
            } else {
                val viewIntent =
                    Intent("android.intent.action.VIEW", Uri.parse(location!!.tripAdvisorUrl))
                startActivity(viewIntent)
            }
        } else if (v == binding?.ivZomato) {
            if (AppUtils.isAppInstalled(this.context, AppUtils.PACKAGE_ZOMATO)) {
                AppUtils.openUrl(this.context, location!!.zomatoUrl)
            } else {
                val viewIntent =
                    Intent("android.intent.action.VIEW", Uri.parse(location!!.zomatoUrl))
                startActivity(viewIntent)
            }
        } else if (v == binding?.clFav) {
            // Flips the icon and the location's isFavourites flag together, then calls the
            // listener in both directions with the same record: the id as an Int, the
            // location-list section type, sectionName, the name and the logo guid.
            location!!.also {
                if (it.isFavourites) {
                    binding?.ivFav?.setImageResource(R.drawable.ic_employee_fav)
                    it.isFavourites = false
                } else {
                    binding?.ivFav?.setImageResource(R.drawable.ic_employee_fav_clicked)
                    it.isFavourites = true
                }

                listener.onFavouriteClick(
                    Favourites(
                        it.id.toInt(),
                        AppComponent.SECTION_LOCATION_LIST,
                        sectionName,
                        it.name,
                        null,
                        it.logoFileGuid
                    )
                )
            }
        } else if (v == binding?.clPhone) {
            // The phone and mail buttons get listeners only in initContactButtons, after
            // locationDetails is set, so these reads do not hit an uninitialised lateinit field.
            AppUtils.showCallIntent(context, locationDetails.phoneNo)
        } else if (v == binding?.clMail) {
            AppUtils.showEmailIntent(requireContext(), locationDetails.email)
        }
    }

    /**
     * Implemented by whoever calls newInstance; it receives every favourite toggle from this
     * screen.
     */
    interface LocationFragmentListener {
        fun onFavouriteClick(favourites: Favourites)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels the delayed details request if it has not run yet, so no sections are built for
        // a destroyed view.
        detailsHandler.removeCallbacks(detailsRunnable)
        // Removes the map fragment that showLocation added through the same fragment manager, but
        // only when the map section was created.
        findUsLocationSection?.also {
            requireFragmentManager().beginTransaction()
                .remove(it.mapFragment).commit()
        }
    }

}
