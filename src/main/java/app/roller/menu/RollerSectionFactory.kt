/*
 * Builds roller sections from menu items. createSection only accepts items whose item string
 * contains "UDF" and whose content type is 7. It then dispatches on infWalletCategoryTypeId, and
 * for some types also on listVisualizationType or gameType. Each branch creates a section object,
 * appends its view to the fragment's llMain container, binds data taken from the fragment, and
 * returns the section tagged with the category type. Most branches return null instead when a
 * numbered permission check fails or a required file guid, location list or component list is
 * missing. State carries across calls: the latest check-in/out section and its location flag, the
 * latest prize list and employees section, and an employee from openEmployee that later employees
 * sections preselect.
 */
package app.roller.menu

import android.widget.TextView
import app.allemployees.AllEmployeesSection
import app.banner.BannerSectionView
import app.brands2.BrandsView
import app.brands3.BrandSectionView
import app.externallink.ExternalLinkSection
import app.game.GameSection
import app.invoices2.InvoicesSectionView
import app.leads.section.LeadsSection
import app.locations.LocationMapView
import app.nearby.NearbyLocationsView
import app.news2.NewsBannerSection
import app.news2.NewsRollerSection
import app.prizes2.PrizeListView
import app.projects.list.ProjectSectionView
import app.scan.ScanSectionView
import app.section2.SectionView
import app.stickers.StickersSection
import app.teaminfo.AbsenceView
import app.timeline.TimelineSection
import app.transaction.TransactionQrView
import app.ui.mycard.MyCardFragment
import app.ui.mycard.MyCardSection
import app.ui2.logError
import brivizo.BriviZoSection
import com.ralderel.MainActivity
import com.ralderel.dialogs.PointsExchangeDialog
import com.ralderel.fragments.rollerFragment.RollerFragment
import com.ralderel.fragments.rollerFragment.weatherSection.WeatherSection
import com.ralderel.model.Employee
import com.ralderel.model.MenuSetItem
import com.ralderel.model.News
import checkinout.CheckInOutSection
import dialog.SingleItemSection
import forms.tiles.FormsTilesFragment
import gallery2.GallerySectionView
import manuals.ManualsSection
import profile2.ProfileView
import pl.selvario.mylbpro.R
import udf.ButtonsSectionView
import ui.addnews.AddNewsSectionView
import ui.commissions.CommissionsSection
import ui.favourites.FavouritesSection
import ui.knowledge.KnowledgeBaseSectionView
import ui.vouchers.VoucherOffersView
import ui.wideudf.WideUdfSection
import vacations.VacationsView

/**
 * The fragment is passed into each createSection call and is never stored here, so only the fields
 * below carry over from one call to the next. They make the factory's results depend on which
 * items were built earlier and in what order.
 */
class RollerSectionFactory {
    /**
     * Assigned only when a permitted type-77 item has a buttonFileGuid. Until then it is null, and
     * a later type-77 item without a guid leaves the earlier section in place.
     */
    var checkInOutSection: CheckInOutSection? = null
    /**
     * Last employee passed to openEmployee. Each type-47 section built afterwards starts with it
     * selected. Stays null until openEmployee is first called.
     */
    var employee: Employee? = null
    /**
     * Assigned by the type-70 branches for every list visualization except 9. Reading it before
     * any such item has been built throws UninitializedPropertyAccessException, and each later
     * type-70 item replaces the previous list.
     */
    lateinit var prizeListSection: PrizeListView
    /**
     * Recomputed by every permitted type-77 item before its guid is checked. parametersFlags 2
     * gives true and any other value, for example 1, gives false. It stays false if no type-77
     * item is built.
     */
    var checkInOut: Boolean = false
    /** The most recent employees section (type 47), where openEmployee shows the card. */
    private var employeesSection: AllEmployeesSection? = null

    /** Only flag value 2 of the check-in/out item requires the location. */
    fun isLocationRequired(): Boolean = checkInOut

    /**
     * The property checkInOutSection already compiles to a JVM getter named getCheckInOutSection.
     * A function with the same name and signature would clash on the JVM, so this one is renamed
     * there. Kotlin callers still write getCheckInOutSection(), while Java sees
     * findCheckInOutSection(); both return the same field.
     */
    @JvmName("findCheckInOutSection")
    fun getCheckInOutSection(): CheckInOutSection? = checkInOutSection

    /** Keeps the employee for the next employees section and opens its card in the current one. */
    fun openEmployee(employee: Employee) {
        // Stored first, so a type-47 section created later by createSection can preselect this
        // employee even when no such section exists yet.
        this.employee = employee
        // Only the section recorded by the latest type-47 build is updated. If none has been
        // built, the call just stores the employee and nothing is redrawn.
        employeesSection?.let {
            it.selectedEmployee = employee
            // Setting selectedEmployee is followed by an explicit render, so the change shows in
            // the existing section right away rather than waiting for the next build.
            it.renderEmployees()
        }
    }

    /**
     * Builds one roller section for a menu item. A handled branch creates a section, asks it for a
     * view, appends that view to rollerFragment.llMain, binds data, and returns the section. When
     * llMain is null, the safe call skips adding the view but the section is still returned. A
     * null result means no section for this item: an unhandled type or visualization, a failed
     * permission check, or a missing guid or data list. Any non-null result gets sectionType set
     * at the end.
     */
    fun createSection(item: MenuSetItem?, rollerFragment: RollerFragment): SectionView? {
        // Runs for every call before any filtering, so skipped items are logged too. A null item
        // prints as "null | null" because the safe calls interpolate null.
        logError("${item?.itemName} | ${item?.infWalletCategoryTypeId}")
        return when {
            // Entry condition for every type: the item string must contain "UDF" (case-sensitive)
            // and documentTemplateContentType must be 7, otherwise the result is null. A null
            // item, or a null item string, makes the !! throw NullPointerException. Past this
            // check, item is used as non-null in every branch.
            item?.item!!.contains("UDF") && item.documentTemplateContentType == 7 -> {
                // Dispatch on the category type. Types with no branch of their own fall to the
                // final else and yield null, as does everything below the outer else.
                when (item.infWalletCategoryTypeId) {
                    // Type 4 builds no section. With permission 414 it only changes the existing
                    // tvSpendText view in viewRoller to show the item's name. It returns null in
                    // every case, so it never receives a sectionType.
                    4 -> {
                        val isPermitted = rollerFragment.databaseHelper.checkUserPermission(414)
                        if (isPermitted) {
                            val tvSpendPoints = rollerFragment.viewRoller.findViewById<TextView>(
                                R.id.tvSpendText
                            )
                            tvSpendPoints.text = item.itemName
                        }
                        null
                    }
                    8 -> {
                        // Vacations, gated by permission 417. The section comes from
                        // VacationsView.instance rather than a create call. The same fragment is
                        // passed twice to buildView.
                        val isPermitted = rollerFragment.databaseHelper.checkUserPermission(417)
                        if (isPermitted) {
                            val vacationsSection = VacationsView.instance
                            rollerFragment.llMain?.addView(
                                vacationsSection.buildView(
                                    rollerFragment,
                                    rollerFragment,
                                    rollerFragment.requireContext(),
                                    rollerFragment.style,
                                    item.itemName
                                )
                            )
                            // Holidays are requested only after the view has been built and added
                            // to llMain, using the fragment's context.
                            vacationsSection.fetchHolidays(rollerFragment.requireContext())
                            vacationsSection
                        } else {
                            null
                        }
                    }
                    9 -> {
                        // Absence notices, gated by permission 410. After the view is added, the
                        // branch prepares the adapter and only then loads the notices.
                        val isPermitted = rollerFragment.databaseHelper.checkUserPermission(410)
                        if (isPermitted) {
                            val absenceSection = AbsenceView.newInstance()
                            rollerFragment.llMain?.addView(
                                absenceSection.createView(
                                    rollerFragment.requireContext(),
                                    rollerFragment.style,
                                    rollerFragment,
                                    item.itemName
                                )
                            )
                            absenceSection.setupAdapter()
                            absenceSection.loadNotices()
                            absenceSection
                        } else {
                            null
                        }
                    }
                    12 -> {
                        // Profile, gated by permission 413. ProfileView.create() must return
                        // non-null or the !! throws. A null buttonFileGuid is passed to
                        // inflateView as an empty string rather than skipping the section.
                        val isPermitted = rollerFragment.databaseHelper.checkUserPermission(413)
                        if (isPermitted) {
                            val profileSection = ProfileView.create()!!
                            rollerFragment.llMain?.addView(
                                profileSection.inflateView(
                                    rollerFragment,
                                    rollerFragment.requireContext(),
                                    rollerFragment.style,
                                    item.itemName,
                                    item.buttonFileGuid ?: ""
                                )
                            )
                            // The guest is read from mainActivity.currentProgramData at build time
                            // and handed to the section once.
                            profileSection.bindGuest(rollerFragment.mainActivity.currentProgramData.guest)
                            profileSection
                        } else {
                            null
                        }
                    }
                    // Types 15, 16 and 72 all show the UDF forms of item.childMenuSetId and differ
                    // only by listVisualizationType. Value 5 gives tiles, 6 buttons, 7 a wide
                    // layout and 9 a single-item list. Value 1 and any value without its own
                    // branch, for example 3, give the ManualsSection list. None of these checks a
                    // permission or a guid, so they always return a section.
                    15, 16, 72 -> {
                        when (item.listVisualizationType) {
                            1 -> {
                                val formsSection = ManualsSection.create()
                                rollerFragment.llMain?.addView(
                                    formsSection.createView(
                                        rollerFragment.requireContext(),
                                        rollerFragment.style,
                                        rollerFragment,
                                        item.itemName,
                                        item.infWalletCategoryTypeId

                                    )
                                )
                                // setForms also receives childMenuSetId, while the tile, button
                                // and wide variants get only the forms list.
                                formsSection.setForms(
                                    rollerFragment.getUdfs(item.childMenuSetId),
                                    item.childMenuSetId
                                )
                                formsSection
                            }

                            5 -> {
                                val formsTilesSection = FormsTilesFragment.create()
                                rollerFragment.llMain?.addView(
                                    formsTilesSection.createView(
                                        rollerFragment.requireContext(),
                                        rollerFragment.style,
                                        rollerFragment,
                                        item.itemName,
                                        item.infWalletCategoryTypeId
                                    )
                                )
                                // As with the list variant, the forms are bound only after the
                                // view has been attached.
                                formsTilesSection.bindForms((rollerFragment.getUdfs(item.childMenuSetId)))
                                formsTilesSection
                            }

                            6 -> {
                                val buttonsSection = ButtonsSectionView()
                                rollerFragment.llMain?.addView(
                                    buttonsSection.createView(
                                        rollerFragment,
                                        rollerFragment,
                                        rollerFragment.requireContext(),
                                        rollerFragment.style,
                                        item.itemName,
                                        item.infWalletCategoryTypeId
                                    )
                                )
                                // The UDFs of the child menu set are bound after the view exists.
                                // The fragment is passed twice to createView here, as in the wide
                                // variant.
                                buttonsSection.bindUdfs(rollerFragment.getUdfs(item.childMenuSetId))

                                buttonsSection
                            }

                            7 -> {
                                val wideSection = WideUdfSection()
                                rollerFragment.llMain?.addView(
                                    wideSection.createView(
                                        rollerFragment,
                                        rollerFragment,
                                        rollerFragment.requireContext(),
                                        rollerFragment.style,
                                        item.itemName,
                                        item.infWalletCategoryTypeId,
                                    )
                                )
                                // Same pattern as the button variant: build and attach the view,
                                // then hand over the UDF list.
                                wideSection.setUdfs(rollerFragment.getUdfs(item.childMenuSetId))
                                wideSection
                            }

                            9 -> {

                                // Visualization 9 passes the forms straight to buildListView
                                // instead of binding them afterwards, so there is no separate bind
                                // step.
                                val dialogFragment = SingleItemSection()
                                rollerFragment.llMain?.addView(
                                    dialogFragment.buildListView(
                                        rollerFragment,
                                        rollerFragment.requireContext(),
                                        rollerFragment.getUdfs(item.childMenuSetId),
                                        rollerFragment.style,
                                        item.itemName
                                    )
                                )
                                dialogFragment
                            }

                            else -> {
                                // Fallback identical to visualization 1, so an unrecognised
                                // visualization value still produces a forms list instead of null.
                                val formsSection = ManualsSection.create()
                                rollerFragment.llMain?.addView(
                                    formsSection.createView(
                                        rollerFragment.requireContext(),
                                        rollerFragment.style,
                                        rollerFragment,
                                        item.itemName,
                                        item.infWalletCategoryTypeId
                                    )
                                )
                                formsSection.setForms(
                                    rollerFragment.getUdfs(item.childMenuSetId),
                                    item.childMenuSetId
                                )
                                formsSection
                            }
                        }
                    }
                    21 -> {
                        // Type 21 needs a non-null location list for the child menu set; an empty
                        // list still builds the section. getLocations takes one argument here,
                        // while types 65 and 66 also pass false.
                        val listLocations = rollerFragment.getLocations(item.childMenuSetId)
                        if (listLocations != null) {
                            // The literal 21 given to showSection equals the type that selected
                            // this branch. The item's brand id, visualization and parametersFlags
                            // are passed through unchanged.
                            val brandSection = BrandSectionView.create()
                            rollerFragment.llMain?.addView(
                                brandSection.showSection(
                                    rollerFragment,
                                    rollerFragment,
                                    rollerFragment.requireContext(),
                                    rollerFragment.style,
                                    item.itemName,
                                    item.infBrandId,
                                    21,
                                    item.listVisualizationType,
                                    item.parametersFlags
                                )
                            )

                            // Locations are added only after the section view has been created and
                            // attached.
                            brandSection.addLocations(listLocations)
                            brandSection
                        } else {
                            null
                        }
                    }
                    24 -> {
                        // For type 24, buttonFileGuid is what the external link section receives
                        // as its url. Without it, no section is built.
                        val url = item.buttonFileGuid
                        if (url != null) {
                            val externalSection = ExternalLinkSection.create()
                            rollerFragment.llMain?.addView(
                                externalSection.createView(
                                    rollerFragment.requireContext(),
                                    rollerFragment.style,
                                    item.itemName,
                                    url,
                                    rollerFragment
                                )
                            )
                            // The fragment is the last argument of createView here, unlike most
                            // other sections, which take it first.
                            externalSection
                        } else {
                            null
                        }
                    }
                    25, 79 -> {
                        // For every type 25 or 79 item, whatever its visualization, copies the
                        // activity's active vouchers into a new list on the fragment. A later
                        // voucher item replaces that copy.
                        rollerFragment.vouchers =
                            ArrayList(rollerFragment.mainActivity.currentProgramData.activeVouchers)
                        // The voucher detail type changes only when the item defines one.
                        // Otherwise the activity keeps whatever value it had.
                        item.detailedViewVisualizationType?.let {
                            rollerFragment.mainActivity.setVoucherDetailsType(it)
                        }
                        // Visualization 9 shows a single button instead of the offers list. Every
                        // other value builds the full list, limited to deals when the type is 79.
                        if (item.listVisualizationType != 9) {
                            val vouchersSection = VoucherOffersView.create()
                            rollerFragment.llMain?.addView(
                                vouchersSection.createOffersView(
                                    rollerFragment,
                                    rollerFragment.requireContext(),
                                    rollerFragment.style,
                                    rollerFragment.vouchers,
                                    item.itemName,
                                    dealsOnly = item.infWalletCategoryTypeId == 79,
                                    menuSetItems = rollerFragment.getVouchersByGroup(item.childMenuSetId)
                                )
                            )
                            // The see-all listener is attached after the view is built and before
                            // the offers are shown.
                            vouchersSection.seeAllListener = rollerFragment
                            vouchersSection.showOffers(rollerFragment)
                            vouchersSection
                        } else {
                            // The button variant needs a buttonFileGuid; without it this voucher
                            // item yields null even though the voucher list was already copied.
                            val fileGuid = item.buttonFileGuid
                            if (fileGuid != null) {
                                val dialogButton = SingleItemSection()
                                rollerFragment.llMain?.addView(
                                    dialogButton.buildView(
                                        rollerFragment,
                                        rollerFragment.requireContext(),
                                        null,
                                        rollerFragment.style,
                                        item.itemName,
                                        fileGuid
                                    ) {
                                        // Runs on tap, so the voucher groups are looked up then
                                        // rather than when the section is built. The deals flag
                                        // again follows type 79, and the visualization type is
                                        // read from the activity at tap time.
                                        rollerFragment.onClickVoucherSeeAll(
                                            "",
                                            rollerFragment.mainActivity.voucherVisualizationType,
                                            false,
                                            item.infWalletCategoryTypeId == 79,
                                            rollerFragment.getVouchersByGroup(item.childMenuSetId)
                                        )
                                    }
                                )
                                dialogButton
                            } else {
                                null
                            }
                        }
                    }
                    26 -> {


                        // Type 26 has no permission or data check and always returns a section.
                        // The brands come from currentProgramData as they are at build time.
                        val brandsSection = BrandsView.create()
                        rollerFragment.llMain?.addView(
                            brandsSection.createView(
                                rollerFragment,
                                rollerFragment,
                                rollerFragment.requireContext(),
                                rollerFragment.style,
                                item.itemName,
                                item.listVisualizationType
                            )
                        )

                        brandsSection.bindBrands(rollerFragment.currentProgramData.brands)
                        brandsSection
                    }
                    // Type 33 shows the guest's code and opens the card on tap. The code is "#01#"
                    // followed by the guest id, so id 42 gives "#01#42", and the same string goes
                    // to MyCardFragment.
                    33 -> {
                        // The guest's current level logo takes precedence over the item's own image
                        var barcodeGuid = rollerFragment.currentProgramData.guest.currentLevelLogoFileGuid
                        if (!barcodeGuid.isNullOrEmpty()) {
                            barcodeGuid =
                                rollerFragment.currentProgramData.guest.currentLevelLogoFileGuid
                        } else {
                            barcodeGuid = item.buttonFileGuid
                        }
                        // Compared with type 35, createTransactionView gets true instead of false,
                        // a guid that may come from the guest level, and a tap handler that opens
                        // the card.
                        val transactionQrView = TransactionQrView.create()
                        rollerFragment.llMain?.addView(
                            transactionQrView.createTransactionView(
                                rollerFragment.requireContext(),
                                rollerFragment.style,
                                item.itemName,
                                barcodeGuid,
                                "#01#" + rollerFragment.currentProgramData.guest.id,
                                true

                            ) {

                                // The card fragment is created only on tap, with the guest id read
                                // again at that moment and the menu item passed along.
                                val myCardFragment = MyCardFragment.newInstance(
                                    "#01#" + rollerFragment.currentProgramData.guest.id,
                                    rollerFragment,
                                    item
                                )
                                rollerFragment.mainActivity.openFragment(
                                    myCardFragment
                                )
                            }
                        )
                        // Always returned, even when both the level logo and the item guid are
                        // null, because barcodeGuid is passed through without a check.
                        transactionQrView
                    }
                    // Type 35 needs its own buttonFileGuid and, unlike type 33, does not consider
                    // the level logo. Tapping opens the points exchange dialog titled with the
                    // item name.
                    35 -> {
                        val buttonFileGuid = item.buttonFileGuid
                        if (buttonFileGuid != null) {
                            val transactionQrView = TransactionQrView.create()
                            rollerFragment.llMain?.addView(
                                transactionQrView.createTransactionView(
                                    rollerFragment.requireContext(),
                                    rollerFragment.style,
                                    item.itemName,
                                    buttonFileGuid,
                                    "#01#" + rollerFragment.currentProgramData.guest.id,
                                    false
                                ) {
                                    val dialog = PointsExchangeDialog.newInstance(
                                        item.itemName,
                                        rollerFragment,
                                        rollerFragment.style
                                    )
                                    // If the fragment has no fragment manager at tap time, the
                                    // dialog is not shown and the tap does nothing.
                                    val fragmentManager = rollerFragment.fragmentManager
                                    if (fragmentManager != null) {
                                        dialog.show(fragmentManager, PointsExchangeDialog.TAG)
                                    }
                                }
                            )
                            transactionQrView
                        } else {
                            null
                        }
                    }
                    36 -> {
                        // Type 36 needs no guid or permission. Its tap handler opens the same card
                        // fragment, with the same code string, as type 33.
                        val myCardSection = MyCardSection.create()
                        rollerFragment.llMain?.addView(
                            myCardSection.createSectionView(
                                rollerFragment.requireContext(),
                                rollerFragment.style,
                                item.itemName,
                                "#01#" + rollerFragment.currentProgramData.guest.id,

                                ) {
                                val myCardFragment = MyCardFragment.newInstance(
                                    "#01#" + rollerFragment.currentProgramData.guest.id,
                                    rollerFragment,
                                    item
                                )
                                rollerFragment.mainActivity.openFragment(
                                    myCardFragment
                                )
                            }
                        )
                        myCardSection
                    }
                    40 -> {
                        // Favourites need a buttonFileGuid; without it the item yields null.
                        val guidInUse = item.buttonFileGuid
                        if (guidInUse != null) {
                            val favoritesSection = FavouritesSection.create()
                            rollerFragment.llMain?.addView(
                                favoritesSection.inflate(
                                    rollerFragment,
                                    guidInUse,
                                    rollerFragment.requireContext(),
                                    rollerFragment.style,
                                    item.itemName
                                )
                            )
                            favoritesSection
                        } else {
                            null
                        }
                    }
                    47 -> {
                        // Employees directory, gated by permission 404. hasEmployeeSection is set
                        // on the fragment only when access is granted, and is never reset here.
                        val hasAccess = rollerFragment.databaseHelper.checkUserPermission(404)
                        if (hasAccess) {
                            rollerFragment.hasEmployeeSection = true
                            // The literal 47 passed to createSection equals this branch's type.
                            // The employee ids come from the child menu set.
                            val employeesSection = AllEmployeesSection.newInstance()
                            rollerFragment.llMain?.addView(
                                employeesSection.createSection(
                                    rollerFragment.requireContext(),
                                    rollerFragment.style,
                                    rollerFragment,
                                    item.itemName,
                                    rollerFragment,
                                    item.infBrandId,
                                    47,
                                    rollerFragment,
                                    null,
                                    false,
                                    null,
                                    true,
                                    rollerFragment.getEmployeeIds(item.childMenuSetId)
                                )
                            )
                            // Preselects the employee kept by openEmployee, which may still be
                            // null.
                            employeesSection.selectedEmployee = employee
                            // Recorded so that later openEmployee calls update this section. With
                            // several type-47 items, only the last one built receives those
                            // updates.
                            this.employeesSection = employeesSection
                            employeesSection
                        } else {
                            null
                        }
                    }
                    52 -> {
                        // Gallery, gated by permission 400. The account_id string resource is
                        // parsed with toLong, which throws NumberFormatException if it is not a
                        // whole number. Type 57 parses it the same way.
                        val hasAccess = rollerFragment.databaseHelper.checkUserPermission(400)
                        if (hasAccess) {
                            val gallerySection = GallerySectionView.create()
                            rollerFragment.llMain?.addView(
                                gallerySection.buildView(
                                    rollerFragment,
                                    rollerFragment.requireContext(),
                                    rollerFragment.style,
                                    item.itemName,
                                    1,
                                    rollerFragment.getString(R.string.account_id).toLong(),
                                    true,
                                    false,
                                    item.buttonFileGuid
                                )
                            )
                            gallerySection
                        } else {
                            null
                        }
                    }
                    56 -> {
                        // Weather, gated by permission 408. A missing buttonFileGuid becomes an
                        // empty string instead of skipping the section.
                        val hasAccess = rollerFragment.databaseHelper.checkUserPermission(408)
                        if (hasAccess) {
                            val weatherSection = WeatherSection.create()
                            rollerFragment.llMain?.addView(
                                weatherSection.createView(
                                    rollerFragment.requireContext(),
                                    rollerFragment.style,
                                    item.itemName,
                                    rollerFragment,
                                    rollerFragment,
                                    item.buttonFileGuid ?: ""

                                )
                            )
                            weatherSection
                        } else {
                            null
                        }
                    }
                    57 -> {
                        // Timeline, gated by permission 407. It takes the same literal 1 and
                        // parsed account id as the gallery branch, but no file guid.
                        val hasAccess = rollerFragment.databaseHelper.checkUserPermission(407)
                        if (hasAccess) {
                            val timelineSection = TimelineSection.create()
                            rollerFragment.llMain?.addView(
                                timelineSection.createView(
                                    rollerFragment.requireContext(),
                                    rollerFragment.style,
                                    item.itemName,
                                    rollerFragment,
                                    1,
                                    rollerFragment.getString(R.string.account_id).toLong()
                                )

                            )
                            timelineSection
                        } else {
                            null
                        }
                    }
                    58 -> {
                        // Projects, gated by permission 405. hasProjectsSection is set only when
                        // access is granted, and the projects of the child menu set are bound
                        // after the view is attached.
                        val hasAccess = rollerFragment.databaseHelper.checkUserPermission(405)
                        if (hasAccess){
                            rollerFragment.hasProjectsSection = true
                            val projectsSection = ProjectSectionView.create()
                            rollerFragment.llMain?.addView(
                                projectsSection.createView(
                                    rollerFragment,
                                    rollerFragment,
                                    rollerFragment.requireContext(),
                                    rollerFragment.style,
                                    item.itemName,
                                    item.infWalletCategoryTypeId
                                )
                            )
                            projectsSection.setProjects(rollerFragment.getProjects(item.childMenuSetId))
                            projectsSection
                        } else {
                            null
                        }
                    }
                    63 -> {
                        // The scan section needs a buttonFileGuid and also receives the item's
                        // parametersFlags.
                        val guid = item.buttonFileGuid
                        if (guid != null) {
                            val scanSection = ScanSectionView.create()
                            rollerFragment.llMain?.addView(
                                scanSection.inflateScanSection(
                                    rollerFragment,
                                    guid,
                                    rollerFragment.requireContext(),
                                    rollerFragment.style,
                                    item.itemName,
                                    item.parametersFlags
                                )
                            )
                            scanSection
                        } else {
                            null
                        }
                    }
                    65 -> {
                        // Nearby locations are skipped entirely when the activity reports the
                        // location section as disabled. Otherwise the location list must be
                        // non-null; an empty list still builds the section.
                        if (!rollerFragment.mainActivity.isLocationSectionDisabled()) {
                            val locations = rollerFragment.getLocations(item.childMenuSetId, false)
                            if (locations != null) {
                                val nearbySection = NearbyLocationsView.create()
                                rollerFragment.llMain?.addView(
                                    nearbySection.createView(
                                        rollerFragment,
                                        rollerFragment.requireContext(),
                                        rollerFragment.style,
                                        item.itemName,
                                        null,
                                        locations
                                    )
                                )
                                nearbySection
                            } else {
                                null
                            }
                        } else {
                            null
                        }
                    }
                    66 -> {
                        // Unlike type 65, the map does not consult isLocationSectionDisabled. It
                        // needs only a non-null location list.
                        val locations = rollerFragment.getLocations(item.childMenuSetId, false)
                        if (locations != null) {
                            val mapSection = LocationMapView.create()
                            rollerFragment.llMain?.addView(
                                mapSection.show(
                                    rollerFragment,
                                    rollerFragment.requireContext(),
                                    rollerFragment.style,
                                    item.itemName,
                                    locations
                                )
                            )
                            mapSection
                        } else {
                            null
                        }
                    }
                    70 -> {
                        // Prize list, gated by permission 412. The start mode is set from
                        // listVisualizationType before the inner dispatch, for every value
                        // including 9.
                        val hasAccess = rollerFragment.databaseHelper.checkUserPermission(412)
                        if (hasAccess) {
                            rollerFragment.mainActivity.setStartMode(item.listVisualizationType)
                            // Values 2, 3 and 4 pass themselves as the mode to both createView and
                            // showPrizes. Any other value except 9 uses mode 4, so for example 5
                            // renders like 4. Each of these assigns the shared prizeListSection
                            // field, which the branch then returns.
                            when (item.listVisualizationType) {
                                2 -> {
                                    prizeListSection = PrizeListView.create()
                                    rollerFragment.llMain
                                        ?.addView(
                                            prizeListSection.createView(
                                                rollerFragment,
                                                rollerFragment,
                                                rollerFragment.requireContext(),
                                                rollerFragment.style,
                                                item.itemName,
                                                rollerFragment.points,
                                                2
                                            )
                                        )
                                    prizeListSection.showPrizes(
                                        rollerFragment.findPrizeList(item.childMenuSetId), 2
                                    )
                                }
                                3 -> {
                                    prizeListSection = PrizeListView.create()
                                    rollerFragment.llMain
                                        ?.addView(
                                            prizeListSection.createView(
                                                rollerFragment,
                                                rollerFragment,
                                                rollerFragment.requireContext(),
                                                rollerFragment.style,
                                                item.itemName,
                                                rollerFragment.points,
                                                3
                                            )
                                        )
                                    prizeListSection.showPrizes(
                                        rollerFragment.findPrizeList(item.childMenuSetId), 3
                                    )
                                }
                                4 -> {
                                    prizeListSection = PrizeListView.create()
                                    rollerFragment.llMain
                                        ?.addView(
                                            prizeListSection.createView(
                                                rollerFragment,
                                                rollerFragment,
                                                rollerFragment.requireContext(),
                                                rollerFragment.style,
                                                item.itemName,
                                                rollerFragment.points,
                                                4
                                            )
                                        )
                                    prizeListSection.showPrizes(
                                        rollerFragment.findPrizeList(item.childMenuSetId), 4
                                    )
                                }
                                9 -> {
                                    // Visualization 9 uses a button instead of a list and does not
                                    // touch prizeListSection.
                                    val fileGuid = item.buttonFileGuid
                                    if (fileGuid != null) {
                                        val dialogButton = SingleItemSection()
                                        rollerFragment.llMain?.addView(
                                            dialogButton.buildView(
                                                rollerFragment,
                                                rollerFragment.requireContext(),
                                                null,
                                                rollerFragment.style,
                                                item.itemName,
                                                fileGuid
                                            ) {
                                                // The prizes are looked up on tap and shown through
                                                // onClickSeeAll in mode 4, titled with the item
                                                // name.
                                                val prizes =
                                                    rollerFragment.findPrizeList(item.childMenuSetId)
                                                rollerFragment.onClickSeeAll(
                                                    prizes,
                                                    4,
                                                    item.itemName,
                                                )
                                            }
                                        )
                                        // Returns from createSection directly, skipping the
                                        // sectionType assignment at the end, so it is set here.
                                        // Without a guid, the early return of null also skips the
                                        // prize-list return below.
                                        return dialogButton.also { it.sectionType = item.infWalletCategoryTypeId }
                                    } else return null
                                }
                                else -> {
                                    prizeListSection = PrizeListView.create()
                                    rollerFragment.llMain
                                        ?.addView(
                                            prizeListSection.createView(
                                                rollerFragment,
                                                rollerFragment,
                                                rollerFragment.requireContext(),
                                                rollerFragment.style,
                                                item.itemName,
                                                rollerFragment.points,
                                                4
                                            )
                                        )
                                    prizeListSection.showPrizes(
                                        rollerFragment.findPrizeList(item.childMenuSetId), 4
                                    )
                                }
                            }
                            // Reached for every visualization other than 9, and returns whichever
                            // list the inner branch just stored.
                            prizeListSection
                        } else {
                            null
                        }
                    }
                    75 -> {
                        // Invoices, gated by permission 433. The guid comes from the item or, when
                        // that is null, from the app button of the child menu set. For example, a
                        // null item guid and a button with a guid uses the button's.
                        val hasAccess = rollerFragment.databaseHelper.checkUserPermission(433)
                        if (hasAccess) {
                            val buttonGuid = item.buttonFileGuid ?: (rollerFragment.getAppButtonByChildSet(
                                    item.childMenuSetId
                                )?.buttonFileGuid)
                            if (buttonGuid != null) {
                                // getAppButtonByChildSet is called again for infSurveyId, which
                                // comes out null when no button exists for the set.
                                val invoicesSection = InvoicesSectionView.create()
                                rollerFragment.llMain?.addView(
                                    invoicesSection.createView(
                                        rollerFragment,
                                        buttonGuid,
                                        rollerFragment.requireContext(),
                                        rollerFragment.style,
                                        item.itemName,
                                        rollerFragment.getAppButtonByChildSet(item.childMenuSetId)?.infSurveyId
                                    )
                                )
                                invoicesSection
                            } else {
                                null
                            }
                        } else {
                            null
                        }
                    }
                    76 -> {
                        // Leads need a buttonFileGuid and also receive the child menu set id.
                        val buttonFileGuid = item.buttonFileGuid
                        if (buttonFileGuid != null)  {
                            val leadsSection = LeadsSection.create()
                            rollerFragment.llMain?.addView(
                                leadsSection.buildSection(
                                    rollerFragment,
                                    buttonFileGuid,
                                    rollerFragment.requireContext(),
                                    rollerFragment.style,
                                    item.itemName,
                                    item.childMenuSetId
                                )
                            )
                            leadsSection
                        } else {
                            null
                        }
                    }
                    77 -> {
                        // Check-in/out, gated by permission 435.
                        val hasAccess = rollerFragment.databaseHelper.checkUserPermission(435)
                        if (hasAccess) {
                            // Set before the guid check, so an item without a guid still changes
                            // what isLocationRequired reports.
                            checkInOut = item.parametersFlags == 2
                            val buttonFileGuid= item.buttonFileGuid
                            if (buttonFileGuid != null) {
                                // Kept in the field so that getCheckInOutSection returns this
                                // newest section. The same location flag is passed to the view.
                                checkInOutSection = CheckInOutSection.create()
                                rollerFragment.llMain?.addView(
                                    checkInOutSection?.createSectionView(
                                        buttonFileGuid,
                                        rollerFragment.requireContext(),
                                        rollerFragment.style,
                                        item.itemName,
                                        checkInOut
                                    )
                                )
                                checkInOutSection
                            } else {
                                null
                            }
                        } else {
                            null
                        }
                    }
                    78 -> {
                        // The knowledge base needs both a buttonFileGuid and appComponentSections;
                        // if either is null, the item yields null.
                        val buttonFileGuid = item.buttonFileGuid
                        val appComponents = item.appComponentSections
                        if (buttonFileGuid != null && appComponents != null) {
                            val knowledgeBase = KnowledgeBaseSectionView.create()
                            rollerFragment.llMain?.addView(
                                knowledgeBase.createSectionView(
                                    rollerFragment,
                                    buttonFileGuid,
                                    rollerFragment.requireContext(),
                                    rollerFragment.style,
                                    item.itemName,
                                    appComponents
                                )
                            )
                            knowledgeBase
                        } else {
                            null
                        }
                    }
                    80 -> {
                        // Add-news, gated by permission 437, with the same guid fallback as type
                        // 75. The item's groupIds go to the section.
                        val hasAccess = rollerFragment.databaseHelper.checkUserPermission(437)
                        if (hasAccess) {
                            val buttonGuid = item.buttonFileGuid ?: (rollerFragment.getAppButtonByChildSet(
                                    item.childMenuSetId
                                )?.buttonFileGuid)
                            if (buttonGuid != null) {
                                val addNews = AddNewsSectionView.newInstance()
                                rollerFragment.llMain?.addView(
                                    addNews.createSectionView(
                                        rollerFragment,
                                        buttonGuid,
                                        rollerFragment.requireContext(),
                                        rollerFragment.style,
                                        item.itemName,
                                        item.groupIds
                                    )
                                )
                                addNews
                            } else {
                                null
                            }
                        } else {
                            null
                        }
                    }
                    43 -> {
                        // Type 43 always builds a banner with a register view. It has no
                        // permission or guid check and uses only the item name.
                        val announcementSection = BannerSectionView.create()
                        val itemName = item.itemName

                        rollerFragment.llMain?.addView(
                            announcementSection.createRegisterView(
                                rollerFragment.requireContext(),
                                rollerFragment.style,
                                itemName,
                                rollerFragment
                            )
                        )
                        announcementSection
                    }
                    69 -> {
                        // News, gated by permission 415.
                        val hasAccess = rollerFragment.databaseHelper.checkUserPermission(415)
                        if (hasAccess) {
                            // The news of the child menu set is stored on the fragment and must be
                            // an ArrayList, or the cast throws ClassCastException. Each type-69
                            // item overwrites this shared field.
                            rollerFragment.news = rollerFragment.getNews(item.childMenuSetId) as ArrayList<News>
                            when (item.listVisualizationType) {
                                // Visualization 8 shows a banner and 9 a button that opens the
                                // full list. Any other value gives a roller list, which also
                                // receives the visualization value.
                                8 -> {
                                    val newsSection = NewsBannerSection.create()
                                    rollerFragment.llMain?.addView(
                                        newsSection.createView(
                                            rollerFragment.requireContext(),
                                            rollerFragment.style,
                                            item.itemName,
                                            rollerFragment,
                                            rollerFragment
                                        )
                                    )
                                    // The banner gets the list just stored on the fragment.
                                    newsSection.showNews(rollerFragment.news)
                                    newsSection
                                }
                                9 -> {
                                    val fileGuid = item.buttonFileGuid
                                    if (fileGuid != null) {

                                        val dialogButton = SingleItemSection()
                                        rollerFragment.llMain?.addView(
                                            dialogButton.buildView(
                                                rollerFragment,
                                                rollerFragment.requireContext(),
                                                null,
                                                rollerFragment.style,
                                                item.itemName,
                                                fileGuid
                                            ) {
                                                // Reads rollerFragment.news at tap time, so if a
                                                // later type-69 item has replaced the field, the
                                                // button opens that list. parametersFlags 1 turns
                                                // the last flag on.
                                                rollerFragment.onClickNewsSeeAll(
                                                    item.itemName,
                                                    rollerFragment.news,
                                                    item.detailedViewVisualizationType,
                                                    item.parametersFlags == 1
                                                )
                                            }
                                        )
                                        dialogButton
                                    }else{null}
                                }
                                else -> {
                                    val newsSection = NewsRollerSection.create()
                                    rollerFragment.llMain?.addView(
                                        newsSection.createView(
                                            rollerFragment,
                                            rollerFragment,
                                            rollerFragment.requireContext(),
                                            rollerFragment.style,
                                            item.itemName,
                                            item.detailedViewVisualizationType,
                                            item.listVisualizationType,
                                            item.parametersFlags == 1
                                        )
                                    )
                                    // bindNews needs the fragment's activity to be a MainActivity;
                                    // the cast throws otherwise.
                                    newsSection.bindNews(
                                        rollerFragment.activity as MainActivity,
                                        rollerFragment.news
                                    )
                                    newsSection
                                }
                            }
                        } else {
                            null
                        }
                    }
                    71 -> {
                        // Games dispatch on gameType: 2 builds a BriviZoSection with no guid
                        // required, 1 a GameSection that needs a buttonFileGuid, and any other
                        // value yields null. Neither variant checks a permission.
                        when (item.gameType) {
                            2 -> {
                                val infGameAccountId = item.infGameAccountId
                                val briviZoSection = BriviZoSection.newInstance()
                                rollerFragment.llMain?.addView(
                                    briviZoSection.inflateView(
                                        rollerFragment,
                                        rollerFragment.requireContext(),
                                        rollerFragment.style,
                                        item.itemName,
                                        infGameAccountId
                                    )
                                )
                                briviZoSection
                            }
                            1 -> {
                                val infGameAccountId = item.infGameAccountId
                                val buttonFileGuid = item.buttonFileGuid
                                if (buttonFileGuid != null) {
                                    val gameSection = GameSection.create()
                                    rollerFragment.llMain?.addView(
                                        gameSection.createView(
                                            rollerFragment,
                                            buttonFileGuid,
                                            rollerFragment.requireContext(),
                                            rollerFragment.style,
                                            item.itemName,
                                            infGameAccountId
                                        )
                                    )
                                    gameSection
                                } else {
                                    null
                                }
                            }
                            else -> {
                                null
                            }
                        }
                    }
                    74 -> {
                        // Commissions, gated by permission 434, built from the item name alone.
                        val hasAccess = rollerFragment.databaseHelper.checkUserPermission(434)
                        if (hasAccess) {

                            val commissionsSection = CommissionsSection.newInstance()
                            rollerFragment.llMain?.addView(
                                commissionsSection.createSection(
                                    rollerFragment,
                                    rollerFragment.requireContext(),
                                    rollerFragment.style,
                                    item.itemName,
                                )
                            )
                            commissionsSection
                        } else {
                            null
                        }
                    }
                    73 -> {
                        // Type 73 has no permission check. The stickers of the child menu set and
                        // the set id both go to the section.
                        val stickersSection = StickersSection.create()
                        rollerFragment.llMain?.addView(
                            stickersSection.createView(
                                rollerFragment,
                                rollerFragment.requireContext(),
                                rollerFragment.style,
                                item.itemName,
                                rollerFragment.getStickers(item.childMenuSetId),
                                item.childMenuSetId
                            )
                        )
                        stickersSection
                    }
                    else -> null
                }

            }
            else -> null
        }?.also { it.sectionType = item!!.infWalletCategoryTypeId }
    }


}
