/*
 * Builds a page of search results from the current program's menu. For each menu item it takes the
 * menu sets with the same id, orders their items by list order, and turns each matching item into
 * a section view appended to one vertical container. A match is a case-insensitive hit of the
 * search text in a section's content, such as child items, vouchers, brands, prizes, timeline
 * news, projects, news, inventory rows, employees or locations. When nothing in the content
 * matches but the section's own title does, all of its content is shown; sections without content
 * are shown on a title hit alone. Each run clears the previous views and shows the no-results
 * panel when nothing was appended; a run starts from onViewCreated when an initial phrase came in
 * the arguments, or from a tapped previous search.
 */
package com.ralderel.fragments.searchFragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.ralderel.MainActivity
import com.ralderel.R
import com.ralderel.database.DatabaseHelper
import com.ralderel.databinding.FragmentSearchBinding
import com.ralderel.dialogs.VoucherDialog
import com.ralderel.dialogs.VoucherQRDialog
import com.ralderel.fragments.BaseFragment
import com.ralderel.fragments.rollerFragment.RollerFragment
import com.ralderel.fragments.rollerFragment.WideSection.WideSection
import app.teaminfo.AbsenceView
import com.ralderel.fragments.rollerFragment.allEmployeesSection.AllEmployeesSection
import com.ralderel.fragments.rollerFragment.brandListSection.BrandListSection
import app.brands3.BrandSectionView
import com.ralderel.fragments.rollerFragment.buttonsSection.ButtonsSection
import app.locations.LocationMapView
import com.ralderel.fragments.rollerFragment.closestLocationSection.ClosestLocationSection
import com.ralderel.fragments.rollerFragment.briviZoSection.BriviZoSection
import ui.favourites.FavouritesSection
import gallery2.GallerySectionView
import com.ralderel.fragments.rollerFragment.myCardSection.MyCardDialog
import app.ui.mycard.MyCardFragment
import com.ralderel.fragments.rollerFragment.myCardSection.MyCardSection
import com.ralderel.fragments.rollerFragment.myInventorySection.MyInventory2Section
import com.ralderel.fragments.rollerFragment.newsSection.NewsSection
import com.ralderel.fragments.rollerFragment.newsSection.NewsSectionListAdapter
import com.ralderel.fragments.rollerFragment.offersSection.OffersSection
import com.ralderel.fragments.rollerFragment.prizeListSection.PrizeListSection
import com.ralderel.fragments.rollerFragment.projectSection.ProjectsSection
import com.ralderel.fragments.rollerFragment.registerSection.RegisterSection
import com.ralderel.fragments.rollerFragment.scanSection.ScanSection
import com.ralderel.fragments.rollerFragment.simpleSection.SimpleSection
import com.ralderel.fragments.rollerFragment.spinningWheelSection.SpinningWheelSection
import com.ralderel.fragments.rollerFragment.tileSection.TileSection
import app.timeline.TimelineSection
import app.news2.NewsRollerSection
import app.transaction.TransactionQrView
import app.externallink.ExternalLinkSection
import com.ralderel.fragments.rollerFragment.twitterSection.TwitterSection
import vacations.VacationsView
import com.ralderel.fragments.rollerFragment.weatherSection.WeatherSection
import com.ralderel.model.Employee
import com.ralderel.model.LastSearch
import com.ralderel.model.Location
import com.ralderel.model.MenuSetItem
import com.ralderel.model.News
import com.ralderel.model.Projects
import com.ralderel.model.TimelineNews
import com.ralderel.model.Voucher
import com.ralderel.utils.DownloadableFontsUtils
import com.ralderel.utils.KeyboardTools
import java.util.Collections

/**
 * Search results screen that reruns search() when a previous search is tapped, through
 * SearchAdapter.OnSearchAdapterClickListener. Its view must exist while search() runs, because
 * search() reads views through view!!.
 */
class SearchFragment : BaseFragment(), SearchAdapter.OnSearchAdapterClickListener {

    /**
     * Data binding for fragment_search. It is assigned in onCreateView, so reading it any earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentSearchBinding
    /**
     * Supplies child items, prizes, projects, news, locations and employee ids to the sections,
     * and is the listener passed into many of them. newInstance assigns it directly on the new
     * object.
     */
    lateinit var rollerFragment: RollerFragment
    lateinit var adapter: SearchAdapter

    /**
     * Container that receives every section view. It is set from the binding in onViewCreated and
     * is null before that; while it is null, the safe-call addView calls in createSection do
     * nothing. Its child count is what search() uses to choose between showing results and showing
     * the no-results panel.
     */
    private var llMain: LinearLayout? = null
    private var lastSearchList: List<LastSearch> = ArrayList()
    /**
     * Sections built by the last search, keyed by each menu item's category type id. Because this
     * is a HashMap, two menu items with the same id leave only the later item's list. It is
     * cleared at the start of each search.
     */
    private val rollersSectionsList: HashMap<Int, ArrayList<Any>> = java.util.HashMap()

    /**
     * Filtered news of the most recent type 69 section. Each such section replaces it, so after a
     * search it holds only the last one's list.
     */
    var news: ArrayList<News> = ArrayList()
    /**
     * Vouchers shown by the most recent type 25 section, replaced in the same way as news.
     */
    var vouchers: ArrayList<Voucher> = ArrayList()

    /**
     * Initial search text, empty unless given to newInstance; it travels in the arguments.
     */
    private var search: String = ""

    companion object {
        private val TAG = "SearchFragment"

        /**
         * Creates the fragment with the background type and the search text in its arguments
         * bundle, so the framework keeps them across recreation; the roller fragment is only
         * assigned to the field. Passing an empty search opens the screen on the enter-phrase
         * prompt instead of running a search.
         */
        @JvmStatic
        fun newInstance(backgroundType: Int, rollerFragment: RollerFragment, search: String): SearchFragment {
            val bundle = Bundle()
            bundle.putInt("KEY_EXTRA_BACKGROUND_TYPE", backgroundType)
            bundle.putString("KEY_EXTRA_SEARCH", search)
            val fragment = SearchFragment()
            fragment.arguments = bundle
            fragment.rollerFragment = rollerFragment
            return fragment
        }
    }

    /**
     * Reads the initial search text back from the arguments. requireArguments throws
     * IllegalStateException when no arguments were set, so the fragment expects to be created
     * through newInstance. A missing or null value under the key gives the empty string.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        search = requireArguments().getString("KEY_EXTRA_SEARCH", "")
    }

    /**
     * Falls back to the empty string when the style has no background image guid, so callers
     * always get a non-null value.
     */
    override fun getBackgroundGuidFile(): String {
        return style.backgroundImageGuid ?: ""
    }

    /**
     * Returns 0, which is the null resource id on Android, as this screen's background layout.
     */
    override fun getBackgroundLayout(): Int {
        return 0
    }

    /**
     * Inflates through DataBindingUtil so that binding gets the generated FragmentSearchBinding.
     * attachToRoot is false because the fragment manager adds the returned root to the container
     * itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search, container, false)
        return binding.root
    }

    /**
     * Order matters here: llMain, rollerFragment and databaseHelper must all be set before
     * search() runs below. createSection adds views to llMain, reads data through rollerFragment,
     * and queries databaseHelper for types 57, 50 and 47. The soft keyboard is shown on every view
     * creation, whether or not a search runs.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        llMain = binding.llMain
        // rollerFragment is not in the arguments; after a recreation it is the main activity's.
        if (!::rollerFragment.isInitialized) rollerFragment = (activity as MainActivity).rollerFragment

        // Assign database helper
        databaseHelper = (activity as MainActivity).databaseHelper
        // Hands the current style to the layout's binding expressions before any content is shown.
        binding.style = style
        KeyboardTools.showSoftKeyboard(activity)

        // With an initial phrase the results are built at once; for example, newInstance(type,
        // roller, "menu") searches for "menu". With an empty phrase, the prompt text and the
        // no-results text get the style's paragraph font and size instead.
        if (search.isNotEmpty()) {
            search(search)
        } else {
            DownloadableFontsUtils.setTextViewFont(
                style.paragraphFontName,
                style.paragraphFontSize,
                binding.tvEnterPhrase
            )
            DownloadableFontsUtils.setTextViewFont(
                style.paragraphFontName,
                style.paragraphFontSize,
                binding.tvNoResults
            )
        }
    }

    /**
     * Rebuilds the results for searchText in four steps: hide the enter-phrase panel, clear the
     * views and the section map, walk every menu item through its menu sets, then toggle the
     * no-results panel from the number of views added. It must be called while the fragment's view
     * exists, because view!! throws NullPointerException otherwise. Calling it twice with
     * different text replaces the first results rather than adding to them.
     */
    fun search(searchText: String) {

        // The prompt is hidden even when the search finds nothing; from then on only clNoResults
        // tells the user about an empty result.
        view!!.findViewById<ConstraintLayout>(R.id.clEnterPhrase).visibility = View.GONE
        // Both resets happen before the walk, so views and sections from an earlier phrase never
        // mix with the new ones.
        llMain?.removeAllViews()
        rollersSectionsList.clear()

        // Menu Items of the main section
        currentProgramData.menuItems?.forEach { menuItem ->
            val menuSections = ArrayList<Any>()

            // Get menu set for each menu item of main section
            currentProgramData.menuSets.forEach { menuSet ->
                if (menuItem.menuSetId == menuSet.menuSetId) {

                    // Get menu section items of each menu set, sorted by list order
                    val menuSetItems = menuSet.menuSetItems
                    // Sorts the menu set's own list in place, ascending by listOrder, so the new
                    // order stays in currentProgramData. The sort is stable, so items with equal
                    // listOrder keep their relative order. For list orders 3, 1 and 2, the
                    // sections are appended as 1, 2, 3, which is also their order on screen.
                    Collections.sort(menuSetItems) { o1, o2 -> o1.listOrder.compareTo(o2.listOrder) }

                    // Each item becomes at most one section. Its position in this loop fixes where
                    // its view lands in llMain, because createSection always appends to the end.
                    menuSetItems.forEach { menuSectionItem ->

                        val section = createSection(menuSectionItem, menuSections, searchText)
                        // A null result means the item failed the outer gate, had an unhandled
                        // type, or matched nothing in a branch that returns null, so it is left
                        // out of the map.
                        if (section != null) {
                            menuSections.add(section)
                        }
                    }
                }
            }

            // Stored even when menuSections is empty, so every menu item walked gets a key.
            rollersSectionsList[menuItem.getiNFWalletCategoryTypeId()] = menuSections
        }


        // Counts views, not sections. Types 25, 26, 50, 57, 58, 69, 70 and 21 can return a section
        // object without adding a view, and those do not count here. The !! throws if llMain is
        // still null, so search() relies on onViewCreated having set it.
        val shownSectionsCount: Int = llMain?.childCount!!

        // Example: a phrase that matches two section titles adds two views, so the count is 2 and
        // the no-results panel is hidden; a phrase matching nothing leaves 0 and shows the panel.
        if (shownSectionsCount > 0) {
            view!!.findViewById<ConstraintLayout>(R.id.clNoResults).visibility = View.GONE
        } else {
            view!!.findViewById<ConstraintLayout>(R.id.clNoResults).visibility = View.VISIBLE
        }
    }

    /**
     * Builds one section for menuSectionItem when it passes the outer gate and its category type
     * is handled. In that case it appends the section's view to llMain and returns the section
     * object; otherwise it returns null. Content types filter their data by searchText and fall
     * back to all their data when nothing matches but the item's title does. Title-only types need
     * a title hit, and some also need extra fields to be present.
     */
    private fun createSection(
        menuSectionItem: MenuSetItem?,
        menuSections: ArrayList<Any>,
        searchText: String
    ): Any? {

        // Only UDF items of document template content type 7 are searched
        if (menuSectionItem?.itemName != null && menuSectionItem.item!!.contains("UDF") && menuSectionItem.documentTemplateContentType == 7) {

            // Category ids not listed in this when, and branches whose conditions fail without
            // returning, all reach the final return null.
            when (menuSectionItem.infWalletCategoryTypeId) {
                // Types 15, 16 and 72 share one flow. It takes the children of childMenuSetId (0
                // when that is null) whose itemName is non-empty and contains searchText ignoring
                // case. Example: children named Holiday policy and Payroll, with searchText pol,
                // leave only Holiday policy.
                15 -> {
                    var list: List<MenuSetItem> =
                        rollerFragment.getUdfs(menuSectionItem.childMenuSetId ?: 0)
                            .filter { !it.itemName.isNullOrEmpty() && it.itemName.contains(searchText, true) }
                    // No child matched but the section title did, so all children are shown.
                    // Example: title HR documents with searchText hr gives no child hit above,
                    // then both Holiday policy and Payroll.
                    if (list.isEmpty() && menuSectionItem.itemName != null && menuSectionItem.itemName.contains(
                            searchText, true
                        )
                    ) {
                        list = rollerFragment.getUdfs(menuSectionItem.childMenuSetId ?: 0)
                    }
                    // With an empty list nothing is added; control leaves the when and ends at
                    // return null.
                    if (list.isNotEmpty()) {
                        // 5: tiles, 6: buttons, 7: wide, otherwise simple list
                        when (menuSectionItem.listVisualizationType) {
                            // Each layout adds its base view to llMain first and then fills it
                            // with the list. Each base view gets the literal 15 as its category.
                            5 -> {
                                val tile = TileSection.Factory.create()
                                llMain?.addView(
                                    tile.prepareBaseTileView(
                                        requireContext(),
                                        style,
                                        rollerFragment,
                                        menuSectionItem.itemName ?: "",
                                        15
                                    )
                                )
                                tile.setTiles(list as ArrayList<MenuSetItem>)
                                return tile
                            }

                            6 -> {
                                val buttons = ButtonsSection()
                                llMain?.addView(
                                    buttons.prepareBaseButtonsView(
                                        rollerFragment,
                                        requireContext(),
                                        style,
                                        menuSectionItem.itemName ?: "",
                                        15
                                    )
                                )
                                buttons.prepareButtons(list as ArrayList<MenuSetItem>)
                                return buttons
                            }

                            // The wide view receives rollerFragment for both of its first two
                            // parameters.
                            7 -> {
                                val wide = WideSection()
                                llMain?.addView(
                                    wide.prepareBaseWideView(
                                        rollerFragment,
                                        rollerFragment,
                                        requireContext(),
                                        style, menuSectionItem.itemName ?: "",
                                        15
                                    )
                                )
                                wide.prepareWide(list as ArrayList<MenuSetItem>)
                                return wide
                            }

                            else -> {
                                // Any other listVisualizationType, including an unknown value,
                                // ends here as a simple list.
                                val simple = SimpleSection.Factory.create()
                                llMain?.addView(
                                    simple.prepareBaseSimpleView(
                                        requireContext(),
                                        style,
                                        rollerFragment,
                                        menuSectionItem.itemName ?: "",
                                        15
                                    )
                                )
                                // setSimple also gets childMenuSetId, with 0 used when it is null.
                                simple.setSimple(
                                    list as ArrayList<MenuSetItem>,
                                    menuSectionItem.childMenuSetId ?: 0
                                )
                                return simple
                            }
                        }
                    }
                }

                // Same flow as 15, passing 16 as the category.
                16 -> {
                    var list: List<MenuSetItem> =
                        rollerFragment.getUdfs(menuSectionItem.childMenuSetId ?: 0)
                            .filter { !it.itemName.isNullOrEmpty() && it.itemName.contains(searchText, true) }
                    if (list.isEmpty() && menuSectionItem.itemName != null && menuSectionItem.itemName.contains(
                            searchText, true
                        )
                    ) {
                        list = rollerFragment.getUdfs(menuSectionItem.childMenuSetId ?: 0)
                    }
                    // The 16 branch differs from 15 only in the category literal given to each
                    // base view, so a change to this flow has to be repeated in all three
                    // branches.
                    if (list.isNotEmpty()) {
                        // 5: tiles, 6: buttons, 7: wide, otherwise simple list
                        when (menuSectionItem.listVisualizationType) {
                            5 -> {
                                val tile = TileSection.Factory.create()
                                llMain?.addView(
                                    tile.prepareBaseTileView(
                                        requireContext(),
                                        style,
                                        rollerFragment,
                                        menuSectionItem.itemName ?: "",
                                        16
                                    )
                                )
                                tile.setTiles(list as ArrayList<MenuSetItem>)
                                return tile
                            }

                            6 -> {
                                val buttons = ButtonsSection()
                                llMain?.addView(
                                    buttons.prepareBaseButtonsView(
                                        rollerFragment,
                                        requireContext(),
                                        style,
                                        menuSectionItem.itemName ?: "",
                                        16
                                    )
                                )
                                buttons.prepareButtons(list as ArrayList<MenuSetItem>)
                                return buttons
                            }

                            7 -> {
                                val wide = WideSection()
                                llMain?.addView(
                                    wide.prepareBaseWideView(
                                        rollerFragment,
                                        rollerFragment,
                                        requireContext(),
                                        style, menuSectionItem.itemName ?: "",
                                        16
                                    )
                                )
                                wide.prepareWide(list as ArrayList<MenuSetItem>)
                                return wide
                            }

                            else -> {
                                val simple = SimpleSection.Factory.create()
                                llMain?.addView(
                                    simple.prepareBaseSimpleView(
                                        requireContext(),
                                        style,
                                        rollerFragment,
                                        menuSectionItem.itemName ?: "",
                                        16
                                    )
                                )
                                simple.setSimple(
                                    list as ArrayList<MenuSetItem>,
                                    menuSectionItem.childMenuSetId ?: 0
                                )
                                return simple
                            }
                        }
                    }
                }

                // Type 72 runs the same filter, fallback and layout choice as 15, with 72 passed
                // as the category.
                72 -> {
                    var list: List<MenuSetItem> =
                        rollerFragment.getUdfs(menuSectionItem.childMenuSetId ?: 0)
                            .filter { !it.itemName.isNullOrEmpty() && it.itemName.contains(searchText, true) }
                    if (list.isEmpty() && menuSectionItem.itemName != null && menuSectionItem.itemName.contains(
                            searchText, true
                        )
                    ) {
                        list = rollerFragment.getUdfs(menuSectionItem.childMenuSetId ?: 0)
                    }
                    if (list.isNotEmpty()) {
                        // 5: tiles, 6: buttons, 7: wide, otherwise simple list
                        when (menuSectionItem.listVisualizationType) {
                            5 -> {
                                val tile = TileSection.Factory.create()
                                llMain?.addView(
                                    tile.prepareBaseTileView(
                                        requireContext(),
                                        style,
                                        rollerFragment,
                                        menuSectionItem.itemName ?: "",
                                        72
                                    )
                                )
                                tile.setTiles(list as ArrayList<MenuSetItem>)
                                return tile
                            }

                            6 -> {
                                val buttons = ButtonsSection()
                                llMain?.addView(
                                    buttons.prepareBaseButtonsView(
                                        rollerFragment,
                                        requireContext(),
                                        style,
                                        menuSectionItem.itemName ?: "",
                                        72
                                    )
                                )
                                buttons.prepareButtons(list as ArrayList<MenuSetItem>)
                                return buttons
                            }

                            7 -> {
                                val wide = WideSection()
                                llMain?.addView(
                                    wide.prepareBaseWideView(
                                        rollerFragment,
                                        rollerFragment,
                                        requireContext(),
                                        style, menuSectionItem.itemName ?: "",
                                        72
                                    )
                                )
                                wide.prepareWide(list as ArrayList<MenuSetItem>)
                                return wide
                            }

                            else -> {
                                val simple = SimpleSection.Factory.create()
                                llMain?.addView(
                                    simple.prepareBaseSimpleView(
                                        requireContext(),
                                        style,
                                        rollerFragment,
                                        menuSectionItem.itemName ?: "",
                                        72
                                    )
                                )
                                simple.setSimple(
                                    list as ArrayList<MenuSetItem>,
                                    menuSectionItem.childMenuSetId ?: 0
                                )
                                return simple
                            }
                        }
                    }
                }

                // Weather has no searchable content, so it appears only when its title contains
                // searchText. Its buttonFileGuid is passed on, or the empty string when that is
                // null.
                56 -> {
                    if (menuSectionItem.itemName != null && menuSectionItem.itemName.contains(
                            searchText, true
                        )
                    ) {
                        val section = WeatherSection.create()
                        llMain?.addView(
                            section.createView(
                                requireContext(),
                                style,
                                menuSectionItem.itemName,
                                rollerFragment,
                                rollerFragment,
                                menuSectionItem.buttonFileGuid ?: ""
                            )
                        )
                        return section
                    }
                }

                // Vacations also match on title alone. The view is added to llMain before
                // fetchHolidays is called on the same object taken from VacationsView.instance.
                8 -> {
                    if (menuSectionItem.itemName != null && menuSectionItem.itemName.contains(
                            searchText, true
                        )
                    ) {
                        val section = VacationsView.instance
                        llMain?.addView(
                            section.buildView(
                                rollerFragment,
                                rollerFragment,
                                requireContext(),
                                style, menuSectionItem.itemName ?: ""
                            )
                        )
                        section.fetchHolidays(requireContext())
                        return section
                    }
                }

                // Absence notices match on title alone. After the view is added, setupAdapter runs
                // before loadNotices on the new instance.
                9 -> {
                    if (menuSectionItem.itemName != null && menuSectionItem.itemName.contains(
                            searchText, true
                        )
                    ) {
                        val section = AbsenceView.newInstance()
                        llMain?.addView(
                            section.createView(
                                requireContext(),
                                style,
                                rollerFragment,
                                menuSectionItem.itemName ?: ""
                            )
                        )
                        section.setupAdapter()
                        section.loadNotices()
                        return section
                    }
                }

                // Needs a non-empty title hit and a non-null buttonFileGuid. An item with a
                // matching title but no guid yields null.
                24 -> {
                    if (!menuSectionItem.itemName.isNullOrEmpty() && menuSectionItem.itemName.contains(
                            searchText, true
                        )
                        && menuSectionItem.buttonFileGuid != null
                    ) {
                        // The button guid field carries the link itself for this type.
                        val section = ExternalLinkSection.create()
                        llMain?.addView(
                            section.createView(
                                requireContext(),
                                style,
                                menuSectionItem.itemName ?: "",
                                menuSectionItem.buttonFileGuid,
                                rollerFragment
                            )
                        )
                        return section
                    }
                }

                // Offers filter the program's active vouchers by name or description, ignoring
                // case. The == true check makes a null name or description count as no hit.
                // Example: a voucher named Coffee deal with a null description matches coffee
                // through its name.
                25 -> {
                    val section = OffersSection.Factory.create()
                    vouchers =
                        currentProgramData.activeVouchers.filter { it.name?.contains(searchText, true) == true || (it.description?.contains(searchText, true) == true) } as ArrayList<Voucher>
                    // With no voucher hit but a title hit, every active voucher is shown.
                    if (vouchers.isEmpty() && menuSectionItem.itemName != null && menuSectionItem.itemName.contains(
                            searchText, true
                        )
                    ) {
                        vouchers = currentProgramData.activeVouchers as ArrayList<Voucher>

                    }
                    // The section object is returned below even when this block is skipped, so an
                    // offers item that reaches this branch never yields null, even though it may
                    // add no view.
                    if (vouchers.isNotEmpty()) {
                        llMain?.addView(
                            section.prepareOffersView(
                                rollerFragment,
                                requireContext(), style, vouchers, menuSectionItem.itemName ?: ""
                            )
                        )

                        // Runs when an offer is tapped, and nothing opens while MainActivity
                        // reports a dialog already open. isEnspectMeEnabled chooses between the QR
                        // dialog and the plain one; a missing configuration or account makes the
                        // check false and picks the plain dialog.
                        section.prepareOffers { offer: Voucher ->
                            if (!(activity as MainActivity).isDialogOpened) {
                                val enspectMeEnabled = currentProgramData.configuration?.account?.isEnspectMeEnabled == true
                                if (enspectMeEnabled) {
                                    val voucherQRDialog = VoucherQRDialog()
                                    // The QR dialog gets the tapped offer, the style, the guest's
                                    // default currency code and rollerFragment.
                                    val instance = voucherQRDialog.newInstance(
                                        offer,
                                        style,
                                        currentProgramData.guest.defaultCurrencyCode,
                                        rollerFragment

                                    )
                                    // A null instance means no dialog is shown. A non-null one is
                                    // added by tag, without a container, through the activity's
                                    // fragment manager; the safe calls do nothing if the activity
                                    // is gone.
                                    if (instance != null) {
                                        activity?.supportFragmentManager?.beginTransaction()
                                            ?.add(instance, VoucherQRDialog.TAG)
                                            ?.commit()
                                    }
                                } else {
                                    // The plain dialog takes the same values, plus rollerFragment
                                    // a second time.
                                    val voucherDialog = VoucherDialog()
                                    val instance = voucherDialog.newInstance(
                                        offer,
                                        style,
                                        currentProgramData.guest.defaultCurrencyCode,
                                        rollerFragment,
                                        rollerFragment
                                    )
                                    if (instance != null) {
                                        activity?.supportFragmentManager?.beginTransaction()
                                            ?.add(instance, VoucherDialog.getTagName())
                                            ?.commit()
                                    }
                                }
                            }
                        }
                    }
                    return section
                }

                // Brands are filtered by name, ignoring case, and fall back to all brands on a
                // title hit. listVisualizationType goes to the base view unchanged, and the
                // section is returned whether or not a view was added.
                26 -> {
                    val section = BrandListSection.Factory.create()
                    var brands = currentProgramData.brands.filter { it.name.contains(searchText, true) }
                    if (brands.isEmpty() && menuSectionItem.itemName != null && menuSectionItem.itemName.contains(
                            searchText, true
                        )
                    ) {
                        brands = currentProgramData.brands
                    }
                    if (brands.isNotEmpty()) {
                        llMain?.addView(
                            section.prepareBaseBrandListView(
                                rollerFragment,
                                rollerFragment,
                                requireContext(),
                                style,
                                menuSectionItem.itemName ?: "",
                                menuSectionItem.listVisualizationType
                            )
                        )
                        section.prepareBrands(brands)
                    }
                    return section
                }

                // Prizes of childMenuSetId match on name or description, with null fields counting
                // as no hit, and fall back to the full prize list on a title hit.
                70 -> {
                    val section = PrizeListSection.Factory.create()
                    var prizes = rollerFragment.findPrizeList(menuSectionItem.childMenuSetId)
                        .filter { it.name?.contains(searchText, true) == true || it.description?.contains(searchText, true) == true }

                    if (prizes.isEmpty() && menuSectionItem.itemName != null && menuSectionItem.itemName.contains(
                            searchText, true
                        )
                    ) {
                        prizes = rollerFragment.findPrizeList(menuSectionItem.childMenuSetId)
                    }
                    if (prizes.isNotEmpty()) {
                        // Keeps types 2, 3 and 4 as they are and maps every other value to 4; for
                        // example, 1 or 9 become 4. The same value is given to the view and to the
                        // list, so the two agree.
                        val listVisualizationType = when (menuSectionItem.listVisualizationType) {
                            2 -> 2
                            3 -> 3
                            4 -> 4
                            else -> 4
                        }
                        // Besides the shared values, the view also receives rollerFragment.points.
                        llMain?.addView(
                            section.preparePrizeListView(
                                rollerFragment,
                                rollerFragment,
                                requireContext(),
                                style, menuSectionItem.itemName ?: "",
                                rollerFragment.points,
                                listVisualizationType
                            )
                        )
                        section.preparePrizeList(
                            prizes, listVisualizationType
                        )
                        // Both returns give the section, so a prize item past the gate always
                        // yields a non-null result, with or without a view.
                        return section
                    }
                    return section
                }

                // Reads the timeline news list from the database and keeps the items whose title
                // contains searchText, ignoring case. A null title never matches.
                57 -> {
                    val timelineNews = ArrayList<TimelineNews>()
                    databaseHelper.readTimelineNewsList().forEach { news ->
                        if (news.title?.contains(searchText, true) == true) {
                            timelineNews.add(news)
                        }
                    }

                    val section = TimelineSection.create()

                    // Title hit with no news hit: the view is added without this branch setting
                    // newsItems. The account id comes from the account_id string resource, which
                    // must hold a whole number, since toLong throws NumberFormatException
                    // otherwise.
                    if (timelineNews.isEmpty() && menuSectionItem.itemName != null && menuSectionItem.itemName.contains(
                            searchText, true
                        )
                    ) {
                        llMain?.addView(
                            section.createView(
                                requireContext(), style,
                                menuSectionItem.itemName ?: "",
                                rollerFragment,
                                1,
                                getString(R.string.account_id).toLong()
                            )
                        )
                    }
                    // The two ifs are exclusive, because the first needs an empty list and this
                    // one a non-empty list, so at most one timeline view is added.
                    if (timelineNews.isNotEmpty()) {
                        section.newsItems = timelineNews
                        llMain?.addView(
                            section.createView(
                                requireContext(), style,
                                menuSectionItem.itemName ?: "",
                                rollerFragment,
                                1,
                                getString(R.string.account_id).toLong()
                            )
                        )
                    }
                    return section
                }

                // Projects of childMenuSetId are kept when their name contains searchText,
                // ignoring case; a null name never matches.
                58 -> {
                    val projects = ArrayList<Projects>()
                    rollerFragment.getProjects(menuSectionItem.childMenuSetId).forEach { project ->
                        if (project.name?.contains(searchText, true) == true) {
                            projects.add(project)
                        }
                    }

                    val section = ProjectsSection.Factory.create()

                    // Title hit with no project hit: getProjects is called again and its full list
                    // is shown.
                    if (projects.isEmpty() && menuSectionItem.itemName != null && menuSectionItem.itemName.contains(
                            searchText, true
                        )
                    ) {
                        llMain?.addView(
                            section.prepareProjectsView(
                                rollerFragment,
                                rollerFragment,
                                requireContext(),
                                style,
                                menuSectionItem.itemName ?: "",
                                58
                            )
                        )
                        section.prepareProjects(rollerFragment.getProjects(menuSectionItem.childMenuSetId))
                    }
                    // Otherwise only the matching projects are shown. As with timeline news, at
                    // most one of the two blocks runs, and the section is returned either way.
                    if (projects.isNotEmpty()) {
                        llMain?.addView(
                            section.prepareProjectsView(
                                rollerFragment,
                                rollerFragment,
                                requireContext(),
                                style,
                                menuSectionItem.itemName ?: "",
                                58
                            )
                        )
                        section.prepareProjects(projects)
                    }
                    return section
                }

                // The register section is shown on a title hit alone.
                43 -> {
                    if (menuSectionItem.itemName != null && menuSectionItem.itemName.contains(
                            searchText, true
                        )
                    ) {
                        val section = RegisterSection.Factory.create()
                        llMain?.addView(
                            section.prepareRegister(
                                requireContext(), style,
                                menuSectionItem.itemName ?: "",
                                rollerFragment
                            )
                        )
                        return section
                    }
                }

                // News of childMenuSetId is matched by name, ignoring case, with the full list
                // shown on a title hit. The result is kept in the news field.
                69 -> {
                    val section = NewsRollerSection.create()
                    news = rollerFragment.getNews(menuSectionItem.childMenuSetId).filter {
                        it.name?.contains(searchText, true) == true
                    } as ArrayList<News>

                    if (news.isEmpty() && menuSectionItem.itemName != null && menuSectionItem.itemName.contains(
                            searchText, true
                        )
                    ) {
                        news =
                            rollerFragment.getNews(menuSectionItem.childMenuSetId) as ArrayList<News>
                    }

                    if (news.isNotEmpty()) {
                        // The last argument is true only when parametersFlags equals exactly 1;
                        // for example, 3 gives false.
                        llMain?.addView(
                            section.createView(
                                rollerFragment, rollerFragment,
                                requireContext(), style, menuSectionItem.itemName ?: "",
                                menuSectionItem.detailedViewVisualizationType,
                                menuSectionItem.listVisualizationType,
                                menuSectionItem.parametersFlags == 1
                            )
                        )
                        // bindNews gets the hosting activity cast to MainActivity, so the cast
                        // throws ClassCastException under any other activity.
                        section.bindNews(
                            activity as MainActivity,
                            news
                        )
                    }
                    return section
                }

                // Inventory rows come from the database helper's own search on searchText, not
                // from a filter over a list held here.
                50 -> {

                    val myInventory2Section = MyInventory2Section.Factory.create()
                    val list = databaseHelper.getAssetDetailedBySearchText(searchText)
                    // Title hit with no rows: the base view gets null in the position that
                    // receives list below, and getInventory is called after the view is added.
                    if (list.isEmpty() && menuSectionItem.itemName != null && menuSectionItem.itemName.contains(
                            searchText, true
                        )
                    ) {
                        llMain?.addView(
                            myInventory2Section.prepareBaseInventoryView(
                                requireContext(),
                                style,
                                rollerFragment,
                                menuSectionItem.itemName ?: "",
                                false,
                                rollerFragment as MyInventory2Section.InventoryListener,
                                null,
                                null
                            )
                        )
                        myInventory2Section.getInventory()
                    }
                    // Rows found: the base view gets them. In both blocks rollerFragment must
                    // implement MyInventory2Section.InventoryListener, because of the cast.
                    if (list.isNotEmpty()) {
                        llMain?.addView(
                            myInventory2Section.prepareBaseInventoryView(
                                requireContext(),
                                style,
                                rollerFragment,
                                menuSectionItem.itemName ?: "",
                                false,
                                rollerFragment as MyInventory2Section.InventoryListener,
                                list,
                                null
                            )
                        )
                        myInventory2Section.getInventory()
                    }
                    // Reached in every case of this branch, including when neither view was added.
                    return myInventory2Section
                }

                // The gallery matches on title alone; buttonFileGuid is passed straight through,
                // even when it is null.
                52 -> {
                    if (menuSectionItem.itemName != null && menuSectionItem.itemName.contains(
                            searchText, true
                        )
                    ) {
                        val section = GallerySectionView.create()
                        llMain?.addView(
                            section.buildView(
                                rollerFragment,
                                requireContext(),
                                style,
                                menuSectionItem.itemName,
                                null,
                                null,
                                true,
                                false,
                                menuSectionItem.buttonFileGuid
                            )
                        )
                        return section
                    }
                }

                // Scan needs a title hit and a non-null buttonFileGuid. itemName is used without a
                // null check because the outer gate has already checked it against null.
                63 -> {
                    if (menuSectionItem.itemName.contains(searchText, true)) {
                        if (menuSectionItem.buttonFileGuid != null) {
                            val section = ScanSection.Factory.create()
                            llMain?.addView(
                                section.prepareScan(
                                    rollerFragment,
                                    menuSectionItem.buttonFileGuid,
                                    requireContext(),
                                    style, menuSectionItem.itemName
                                    ?: ""
                                )
                            )
                            return section
                        }
                    }
                }

                // Reads employees through readEmployees(null) and keeps those whose employeeId is
                // among the ids of childMenuSetId. getEmployeeIds is called once per employee
                // inside the filter.
                47 -> {
                    val inFWalletUserGroupUser =
                        databaseHelper.readEmployees(null).filter { userGroupUser ->
                            rollerFragment.getEmployeeIds(menuSectionItem.childMenuSetId)
                                .contains(userGroupUser.employeeId)
                        }

                    // Employees matching the search text by name or role
                    val employeeListFiltered =
                        if (inFWalletUserGroupUser.isNotEmpty()) {
                            // With a last name, a hit may be in the first, last or full name or in
                            // the role; without one, only the full name and the role are checked.
                            // Both sides are lowercased, so a role of Site Manager is found by
                            // manager, and a null role never matches.
                            inFWalletUserGroupUser.filter { user ->
                                if (user.lastName.isNotEmpty()) {
                                    user.firstName.lowercase().contains(searchText.lowercase()) ||
                                            user.lastName.lowercase().contains(searchText.lowercase()) ||
                                            (user.role != null && user.role.lowercase().contains(searchText.lowercase())) ||
                                            user.fullName.lowercase().contains(searchText.lowercase())
                                } else {
                                    user.fullName.lowercase().contains(searchText.lowercase()) ||
                                            (user.role != null && user.role.lowercase().contains(searchText.lowercase()))
                                }
                            }
                        } else ArrayList<Employee>()

                    // The title check comes first. On a title hit the section lists every employee
                    // id of the set, not just the filtered ones, and returns, so the filtered list
                    // below is used only when the title does not match.
                    if (menuSectionItem.itemName != null && menuSectionItem.itemName.contains(
                            searchText, true
                        )
                    ) {
                        // The fully qualified name selects the AllEmployeesSection in
                        // app.allemployees, not the imported class of the same simple name.
                        val section = app.allemployees.AllEmployeesSection.newInstance()
                        llMain?.addView(
                            section.createSection(
                                requireContext(),
                                style,
                                rollerFragment,
                                menuSectionItem.itemName,
                                rollerFragment,
                                menuSectionItem.infBrandId,
                                47,
                                rollerFragment,
                                null,
                                false,
                                null,
                                true,
                                rollerFragment.getEmployeeIds(menuSectionItem.childMenuSetId)
                            )
                        )
                        return section
                    }

                    // No title hit, but some employees matched: only their ids are handed to the
                    // section. With neither, the branch falls through to return null.
                    if (employeeListFiltered.isNotEmpty()) {
                        val section = app.allemployees.AllEmployeesSection.newInstance()
                        llMain?.addView(
                            section.createSection(
                                requireContext(),
                                style,
                                rollerFragment,
                                menuSectionItem.itemName,
                                rollerFragment,
                                menuSectionItem.infBrandId,
                                47,
                                rollerFragment,
                                null,
                                false,
                                null,
                                true,
                                employeeListFiltered.map { it.employeeId }
                            )
                        )
                        return section
                    }
                }

                // Favourites need a title hit and a non-null buttonFileGuid, which is copied to a
                // local and passed on.
                40 -> {
                    if (menuSectionItem.itemName != null && menuSectionItem.itemName.contains(
                            searchText, true
                        )
                        && menuSectionItem.buttonFileGuid != null
                    ) {
                        val buttonFileGuid = menuSectionItem.buttonFileGuid
                        val section = FavouritesSection.create()
                        llMain?.addView(
                            section.inflate(
                                rollerFragment,
                                buttonFileGuid,
                                requireContext(),
                                style, menuSectionItem.itemName
                            )
                        )
                        return section
                    }
                }

                // Twitter shows on a title hit alone. rollerFragment must be a
                // TwitterSection.OnLbprostoClickListener for the cast to succeed.
                6 -> {
                    if (menuSectionItem.itemName != null && menuSectionItem.itemName.contains(
                            searchText, true
                        )
                    ) {
                        val section = TwitterSection.Factory.create()
                        llMain?.addView(
                            section
                                .prepareTwitterView(
                                    requireContext(),
                                    style,
                                    rollerFragment as TwitterSection.OnLbprostoClickListener,
                                    menuSectionItem.itemName ?: ""
                                )
                        )
                        // The guest's individualTwitterName is preferred, and the URL is used only
                        // when the name is null.
                        val individualTwitterName =
                            if (currentProgramData.guest.individualTwitterName != null) {
                                currentProgramData.guest.individualTwitterName
                            } else {
                                currentProgramData.guest.individualTwitterUrl
                            }
                        // Account name is the first path segment after the profile URL prefix
                        val twitterAccount = individualTwitterName
                            ?.removePrefix("https://twitter.com/")
                            ?.substringBefore("/")
                        // The account comes from that value: removePrefix drops the profile URL
                        // prefix when present, then substringBefore keeps the text before the
                        // first slash. Example: name/extra left after the prefix gives name, and a
                        // bare name without a slash stays unchanged. When both guest fields are
                        // null, null is passed.
                        section.initializeTwitter(activity as MainActivity, twitterAccount)
                        return section
                    }
                }

                // Locations of childMenuSetId are filtered by name, ignoring case. When
                // getLocations returns null, nothing is added and the branch ends at return null.
                21 -> {

                    val section = BrandSectionView.create()

                    var list =
                        rollerFragment.getLocations(menuSectionItem.childMenuSetId)
                            ?.filter { it.name?.contains(searchText, true) == true }
                    if (list != null) {
                        // Title hit with no location hit: getLocations is called again, with an
                        // empty list used if it now returns null.
                        if (list.isEmpty() && menuSectionItem.itemName.contains(searchText, true)) {
                            list = rollerFragment.getLocations(menuSectionItem.childMenuSetId) ?: ArrayList<Location>()
                        }
                        // The view is added before the locations are handed to the section. The
                        // section is returned whenever getLocations was non-null, with or without
                        // a view.
                        if (list.isNotEmpty()) {
                            llMain?.addView(
                                section.showSection(
                                    rollerFragment,
                                    rollerFragment,
                                    requireContext(),
                                    style,
                                    menuSectionItem.itemName ?: "",
                                    menuSectionItem.infBrandId,
                                    21,
                                    menuSectionItem.listVisualizationType,
                                    menuSectionItem.parametersFlags
                                )
                            )
                            section.addLocations(list)
                        }
                        return section
                    }
                }

                // The closest-location map shows on a title hit alone.
                65 -> {
                    if (menuSectionItem.itemName.contains(searchText, true)) {
                        val section = ClosestLocationSection.Factory.create()
                        llMain?.addView(
                            section
                                .prepareMapView(
                                    rollerFragment,
                                    requireContext(),
                                    style,
                                    menuSectionItem.itemName ?: ""
                                )
                        )
                        return section
                    }
                }

                // The location map needs a title hit and a non-null location list, and it gets all
                // locations of the set rather than a filtered list.
                66 -> {
                    if (menuSectionItem.itemName.contains(searchText, true)) {
                        val locations = rollerFragment.getLocations(menuSectionItem.childMenuSetId)
                        if (locations != null) {
                            val section =
                                LocationMapView.create()
                            llMain?.addView(
                                section
                                    .show(
                                        rollerFragment,
                                        requireContext(),
                                        style,
                                        menuSectionItem.itemName ?: "",
                                        locations
                                    )
                            )
                            return section
                        }
                    }
                }

                // Games show on a title hit. gameType 1 also needs infGameAccountId and
                // buttonFileGuid, gameType 2 needs only infGameAccountId, and any other gameType
                // yields null.
                71 -> {
                    if (menuSectionItem.itemName.contains(searchText, true)) {
                        // Game type 1: spinning wheel, 2: collect game
                        if (menuSectionItem.gameType == 1 && menuSectionItem.infGameAccountId != null && menuSectionItem.buttonFileGuid != null) {
                            val section =
                                SpinningWheelSection.Factory.create()
                            llMain?.addView(
                                section.prepareSpinningWheel(
                                    // the roller opens a game through its games callback
                                    object : SpinningWheelSection.SpinningWheelListener {
                                        override fun onClickSeeAll(sectionType: Int, title: String, gameAccountId: Long) =
                                            rollerFragment.onClickGameSeeAll(sectionType, title, gameAccountId)
                                    },
                                    menuSectionItem.buttonFileGuid, requireContext(), style,
                                    menuSectionItem.itemName ?: "",
                                    menuSectionItem.infGameAccountId
                                )
                            )
                            return section
                        } else if (menuSectionItem.gameType == 2 && menuSectionItem.infGameAccountId != null) {
                            val section =
                                BriviZoSection.Factory.create()
                            llMain?.addView(
                                section.prepareBriviZo(
                                    object : BriviZoSection.BriviZoListener {
                                        // Forwards to rollerFragment.onClickSeeAll, replacing a
                                        // null gameStyle with this fragment's style.
                                        override fun onClickSeeAll(sectionType: Int, title: String, gameAccountId: Long,
                                            gameInfo: com.ralderel.webservice.model.response.GetScoreAndCollectItemResult?,
                                            gameStyle: com.ralderel.model.Style?) =
                                            rollerFragment.onClickSeeAll(sectionType, title, gameAccountId, gameInfo, gameStyle ?: style)
                                    },
                                    requireContext(), style, menuSectionItem.itemName
                                        ?: "",
                                    menuSectionItem.infGameAccountId
                                )
                            )
                            return section
                        }
                    }
                }

                // My card shows on a title hit. The same string, the literal prefix followed by
                // the guest id, goes to the view and to MyCardFragment, so for guest id 42 both
                // get #01#42. Tapping the card opens MyCardFragment through
                // MainActivity.addContent with this menu item and title.
                36 -> {
                    if (menuSectionItem.itemName != null && menuSectionItem.itemName.contains(
                            searchText, true
                        )
                    ) {
                        val section = MyCardSection.Factory.create()
                        llMain?.addView(
                            section
                                .prepareBaseMyCardView(
                                    requireContext(), style,
                                    menuSectionItem.itemName ?: "",
                                    "#01#" + currentProgramData.guest.id
                                ) {
                                    (activity as MainActivity).addContent(
                                        MyCardFragment.newInstance(
                                            "#01#" + currentProgramData.guest.id,
                                            rollerFragment, menuSectionItem,
                                            menuSectionItem.itemName ?: ""
                                        )
                                    )
                                }
                        )
                        return section
                    }
                }

                // The transaction QR view shows on a title hit, and tapping it opens
                // MyCardFragment with the same string and arguments as the my card section.
                33 -> {
                    if (menuSectionItem.itemName != null && menuSectionItem.itemName.contains(
                            searchText, true
                        )
                    ) {
                        var logoPath = currentProgramData.guest.currentLevelLogoFileGuid
                        // A null or empty level logo guid falls back to buttonFileGuid, so an
                        // empty level logo guid gives the button guid, while a set one is kept.
                        logoPath = if (!logoPath.isNullOrEmpty()) {
                            currentProgramData.guest.currentLevelLogoFileGuid
                        } else {
                            menuSectionItem.buttonFileGuid
                        }
                        val section = TransactionQrView.create()
                        llMain?.addView(
                            section
                                .createTransactionView(
                                    requireContext(),
                                    style, menuSectionItem.itemName ?: "", logoPath,
                                    "#01#" + currentProgramData.guest.id,
                                    true
                                ) {
                                    (activity as MainActivity).addContent(
                                        MyCardFragment.newInstance(
                                            "#01#" + currentProgramData.guest.id,
                                            rollerFragment, menuSectionItem,
                                            menuSectionItem.itemName ?: ""
                                        )
                                    )
                                }
                        )
                        return section
                    }
                }
            }
        }
        // Reached by items failing the gate, by unhandled category ids, and by branches whose
        // conditions fail without returning.
        return null
    }

    /**
     * Listener callback for a tapped previous search. It reruns search() with that text, which
     * replaces the current results.
     */
    override fun onLastSearchClick(lastSearch: String) {
        search(lastSearch)
    }
}
