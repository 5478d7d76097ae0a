/*
 * Builds the main roller screen from the synced program data and acts as the one listener for its
 * sections and the screens they open. initSections asks the section factory for one view per
 * menu-set button and stores each list in rollersSectionsList under its menu item's orderNo.
 * setMenuSections then puts the chosen list into llMain and records that key in menuSetId, which
 * the voucher, news and vacation handlers use to find their sections. Most other handlers open a
 * fragment through mainActivity and pass this fragment back as listener. Values cached from
 * section callbacks feed the see-all screens. onCreateView must run first, because viewRoller is
 * lateinit.
 */
package com.ralderel.fragments.rollerFragment

import com.ralderel.fragments.rollerFragment.brandListSection.BrandListSectionAdapter
import com.ralderel.fragments.activityFragment.ActivityFragment
import teaminfo.TeamInfoFragment
import addnews.AddNewsFragment
import app.allemployees.AllEmployeesSection
import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Intent
import android.content.res.Resources
import android.graphics.PorterDuff
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import app.brands3.BrandAdapter
import app.brands3.BrandSectionView
import app.brands2.BrandsAdapter
import app.brands.BrandFragment
import app.brands.BrandLocationsFragment
import app.section.SectionFragment
import udf.ButtonsSectionView
import udf.Udf3Adapter
import checkinout.CheckInOutSection
import app.nearby.NearbyLocationsView
import app.brivizo.BriviZoFragment
import app.brivizo.BriviZoFragment3
import com.ralderel.fragments.briviZo.BriviZoStartFragment
import brivizo.BriviZoSection
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.ralderel.App
import com.ralderel.MainActivity
import com.ralderel.SplashActivity
import com.ralderel.compontent.CustomAppBarLayoutBehavior
import com.ralderel.dialogs.AddPointsDialog
import com.ralderel.dialogs.PointsExchangeDialog
import com.ralderel.dialogs.PrizeDetailsDialog
import com.ralderel.dialogs.VoucherDialog
import com.ralderel.dialogs.VoucherPinDialog
import com.ralderel.dialogs.VoucherQRDialog
import com.ralderel.fragments.rollerFragment.weatherSection.WeatherSection
import com.ralderel.fragments.scanFragment.ScanFragment
import com.ralderel.fragments.weatherFragment.WeatherFragment
import com.ralderel.model.AppButton
import com.ralderel.model.AppComponent
import com.ralderel.model.AppComponentSection
import com.ralderel.model.AssetDetailed
import com.ralderel.model.Brand
import com.ralderel.model.DotykackaBusinessUnit
import com.ralderel.model.Employee
import com.ralderel.model.Favourites
import com.ralderel.model.Links
import com.ralderel.model.Location
import com.ralderel.model.MenuSetItem
import com.ralderel.model.News
import com.ralderel.model.Prize
import com.ralderel.model.Projects
import com.ralderel.model.Style
import com.ralderel.model.TimelineNews
import com.ralderel.model.Voucher
import com.ralderel.services.CheckNearbyLocationsWorker
import com.ralderel.webservice.model.request.GetNewsForTimelineAssignment
import com.ralderel.webservice.model.response.FileGallery
import com.ralderel.webservice.model.response.GetScoreAndCollectItemResult
import com.ralderel.webservice.model.response.GetSyncDataResponse
import com.ralderel.webservice.model.response.LbpulseHolidaysResponse
import com.ralderel.webservice.model.response.WeatherApiResponse
import commissions.CommissionsFragment
import ui.commissions.CommissionsSection
import app.base.BaseFragment
import app.base.ImageZoomFragment
import history.TransactionHistoryFragment
import app.base.HtmlFragment
import app.contact.ContactUsFragment
import app.contact.ContactUsFragment2
import app.employees.EmployeeListFragment
import enums.NotificationType
import enums.PointsType
import app.ui2.createMessageDialog
import app.ui2.extractGuid
import app.ui2.formatThousands
import app.ui2.logAnalyticsEvent
import favourites.FavouritesFragment
import files.FilesFragment
import app.leads.section.LeadsSection
import gallery.GalleryFragment
import gallery2.GallerySectionView
import app.invoices.InvoicesFragment
import ui.knowledgebase.KnowledgeBaseFragment
import ui.knowledge.KnowledgeBaseSectionView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.milaro.edit.FreshSalesLeadsListFragment
import app.milaro.edit.MilaRoFragment
import app.links.LinksFragment
import app.links2.LinksSection
import app.location.details.LocationDetailsFragment
import app.location.LocationsMapFragment
import app.ui.mycard.CardInterface
import app.ui.mycard.MyCardFragment
import app.news.NewsListFragment
import app.news.NewsListPagerFragment
import app.news2.NewsAdapter
import app.news2.NewsBannerSection
import app.news2.NewsRollerSection
import pl.selvario.mylbpro.R
import app.prizes2.PrizeListView
import app.prizes.PrizeClickListener
import app.prizes.PrizeListFragment
import com.ralderel.fragments.profileFragment.EditProfileFragment
import com.ralderel.model.Guest
import profile.ProfileFragment
import com.ralderel.fragments.profileFragment.ProfileOverviewFragment
import com.ralderel.fragments.locationFragment.LocationDetailsFragment as LocationFragment
import profile2.ProfileView
import app.projects.list.ProjectsAdapter
import app.projects.list.ProjectSectionView
import app.projectdetails.ui.ProjectDetailsFragment
import app.projectdetails.ui.ProjectsFragment
import app.roller.menu.RollerMenuDispatcher
import app.roller.menu.RollerSectionFactory
import app.locations.LocationMapView
import app.invoices2.InvoicesSectionView
import ui.addnews.AddNewsSectionView
import app.externallink.ExternalLinkSection
import app.game.GameSection
import app.section2.SectionView
import app.scan.ScanSectionView
import com.ralderel.fragments.searchFragment.SearchFragment
import manuals.ManualsSection
import stickers.StickersFragment
import app.stickers.StickersSection
import spinningwheel.SpinningWheelFragment
import elmetor.ElmeTorFragment
import forms.tiles.FormsTilesFragment
import timeline.TimelineFragment
import app.timeline.TimelineSection
import ui.udf.UdfListWideFragment
import ui.wideudf.WideUdfSection
import app.util.AppPreferences
import app.util.FileUtils
import app.util.ImageLoader
import app.util.PermissionUtils
import com.ralderel.utils.AppUtils
import app.util.FontCache
import app.util.ViewHelper
import app.presenter.AddHolidayFragment
import app.presenter.VacationFragment
import vacations.VacationsView
import app.vouchers.VouchersFragment
import ui.vouchers.VoucherOffersView
import ui.wideudf.UdfListAdapter
import java.io.File
import java.util.concurrent.TimeUnit
import kotlin.math.abs

/**
 * Implements every section, dialog and child-screen listener itself, so one instance can be handed
 * as `this` to the section factory, the see-all fragments and the dialogs, and all their callbacks
 * land here.
 */
class RollerFragment : BaseFragment(), SectionView.OnSeeAllListener,
	BaseSection.OnClickSeeAllInterface, BrandListSectionAdapter.OnBrandClickListener,
	VacationsView.HolidaysListener, AddHolidayFragment.VacationAddListener,
	ProfileView.ProfileEditListener, EditProfileFragment.OnProfileEditListener,
	FormsTilesFragment.Listener, ManualsSection.ManualsListener,
	Udf3Adapter.ClickListener, UdfListAdapter.UdfActionListener,
	ButtonsSectionView.SeeAllListener, WideUdfSection.SeeAllListener,
	BrandAdapter.LocationClickListener, BrandSectionView.SeeAllListener,
	BrandsAdapter.OnBrandClickListener,
	PrizeListView.OnSeeAllListener,
	PrizeClickListener,
	CardInterface,
	PrizeListFragment.PrizeListListener,
	AddPointsDialog.GuestPointsListener,
	AllEmployeesSection.EmployeesListener,
	EmployeeListFragment.RefreshListener,
	GallerySectionView.SeeAllListener,
	GalleryFragment.GalleryListener,
	VouchersFragment.VoucherListener,
	WeatherSection.WeatherListener,
	TimelineSection.Listener,
	ProjectSectionView.SeeAllListener,
	ProjectsAdapter.ProjectListener,
	LinksSection.LinksSeeAllListener,
	WeatherFragment.WeatherListener,
	VoucherDialog.VoucherListener,
	VoucherPinDialog.VoucherDialogListener,
	LocationDetailsFragment.FavouriteListener,
	LocationFragment.LocationFragmentListener,
	PointsExchangeDialog.PointsExchangeListener,
	StickersSection.Listener,
	NewsRollerSection.SeeAllListener,
	NewsAdapter.OnNewsClickListener,
	BriviZoSection.SeeAllListener,
	BriviZoFragment3.RefreshListener,
	BriviZoStartFragment.StartGameListener,
	KnowledgeBaseSectionView.SeeAllListener,
	CommissionsSection.SeeAllListener,
	LeadsSection.OnSeeAllListener,
	ScanSectionView.SeeAllListener,
	LocationMapView.LocationMapListener,
	InvoicesSectionView.SeeAllListener,
	AddNewsSectionView.SeeAllListener,
	ExternalLinkSection.Listener,
	GameSection.Listener,
	MilaRoFragment.ProfileEditListener,
	// The old sections SearchFragment builds its results with call the same handlers.
	com.ralderel.fragments.rollerFragment.tileSection.TileSection.OnTileSectionClickListener,
	com.ralderel.fragments.rollerFragment.buttonsSection.ButtonsSectionAdapter.OnUdf3AdapterClickListener,
	com.ralderel.fragments.rollerFragment.WideSection.WideSectionAdapter.OnUdfListWideAdapterClickListener,
	com.ralderel.fragments.rollerFragment.WideSection.WideSection.OnSeeAllUdfListWideClick,
	com.ralderel.fragments.rollerFragment.simpleSection.SimpleSection.OnManualSectionClickListener,
	com.ralderel.fragments.rollerFragment.prizeListSection.PrizeListSection.OnSeeAllPrizesListClick,
	com.ralderel.fragments.rollerFragment.projectSection.ProjectsAdapter.OnProjectClickListener,
	com.ralderel.fragments.rollerFragment.projectSection.ProjectsSection.ProjectSectionListener,
	com.ralderel.fragments.rollerFragment.myCardSection.MyCardDialog.MyCardInterface {

	// Unregistered in onDestroy through removeNetworkReceivers, where any failure is swallowed.
	private var inventoryReceiver: BroadcastReceiver? = null

	// Set to true by initSections only after the last menu item has been processed, in the same
	// step that reports the sections as loaded to mainActivity.
	var onLoaded = false

	lateinit var viewRoller: View
	var llMain: LinearLayout? = null
	// Working list that syncVouchers merges incoming items into before handing it to
	// currentProgramData.setNews.
	var news: ArrayList<News> = ArrayList()
	var vouchers: ArrayList<Voucher> = ArrayList()
	// Holds the value last passed to setMenuSections. That value is compared with menu item
	// orderNo, so it is also the key of rollersSectionsList. Handlers that call getValue with it
	// throw NoSuchElementException if no list was stored under it, including the initial 0 when no
	// menu item has orderNo 0.
	var menuSetId: Int = 0
	// Set only when onClickNews opens a voucher dialog; onDismissVoucherDialog reads and clears it
	// to choose between refreshing the news sections and refreshing the offers.
	private var openedNewsVoucher: Boolean = false
	// Maps a menu item's orderNo to the section views built for its menu set, in listOrder order;
	// buttons for which the factory returned null have no entry in the list.
	var rollersSectionsList = hashMapOf<Int, ArrayList<SectionView>>()
	var hasEmployeeSection = false
	var hasProjectsSection = false
	private var inventoryV2List: List<AssetDetailed> = arrayListOf()
	private var employeeList: List<Employee> = arrayListOf()
	// Stored by setBrandId and passed to EmployeeListFragment; it stays 0 until a section reports
	// a brand.
	private var iNFBrandId: Long = 0
	var isBriviZoEnded: Boolean = false
	// Creates section views from buttons and also answers whether check-in needs location, returns
	// the check-in section and opens employees.
	private val rollerComponentController: RollerSectionFactory = RollerSectionFactory()
	// Handles menu items that are not multiple. initSections calls it with true to learn a tab
	// index, and setMenuSections calls it with false to show the menu.
	private val rollerBottomMenuController: RollerMenuDispatcher = RollerMenuDispatcher()

	// Stays -1 until initSections meets a program info button. handleToolbarConfiguration compares
	// the current menu index with it to decide whether to show the expanded header with program
	// info.
	private var menuIndexWithProgramInfo = -1

	// Cached by getHolidays; the vacations see-all turns a null value into empty lists and a null
	// summary.
	private var holidays: LbpulseHolidaysResponse? = null

	//For opening page as a silent notification
	private var notificationSectionType: Int = -1
	// -1 and false mean no pending notification; onCreateView fills these from the arguments that
	// newInstanceWithSection puts in.
	private var notificationObjectID: Long = -1
	private var isSilentNotification = false

	// Guest level value passed to prize lists and prize dialogs; may be null when the guest has
	// none, and updatePointsValue keeps it in step with the header.
	var points: Int? = null

	//For opening voucher after clicking on notification with delay
	private var lastOpenedVoucherFromNotificationCurrentTime: Long = 0
	// Throttle window in milliseconds for voucher notifications. The stored time starts at 0, so
	// the first one always opens. Another arriving 4000 ms later gives a difference below 10000
	// and is ignored, and one arriving 10000 ms or more later opens again.
	private var lastOpenedVoucherFromNotificationDelayTime: Long = 10000

	// Steps run in a fixed order: views and arguments first, then the header, then the sections,
	// then the nearby-location work and header image. The pending notification is handled last,
	// once rollersSectionsList is filled.
	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		// Every other method here looks views up in viewRoller, so it must be assigned before any
		// of them run.
		viewRoller = inflater.inflate(R.layout.fragment_roller, container, false)
		llMain = viewRoller.findViewById(R.id.llMain)
		// Only newInstanceWithSection writes these keys; a fragment made by newInstance gets the
		// defaults -1, -1 and false, so openFromNotification does nothing.
		arguments?.let {
			notificationSectionType = it.getInt("KEY_SECTION_TYPE", -1)
			notificationObjectID = it.getLong("KEY_OBJECT_ID", -1)
			isSilentNotification = it.getBoolean("KEY_IS_SILENT_NOTIFICATION", false)
		}
		viewRoller.findViewById<TextView>(R.id.toolbarText).apply {
			text = getString(R.string.app_name)
		}

		viewRoller.findViewById<Toolbar>(R.id.toolbar).inflateMenu(R.menu.main_menu)
		// The menu item may have no icon, hence the null check; when present it is tinted with the
		// top bar font colour.
		val searchIcon = viewRoller.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.menu_search).icon
		if (searchIcon != null) searchIcon.setColorFilter(
			style.getColorForLayout(style.topBarFontColor),
			PorterDuff.Mode.SRC_ATOP
		)
		// Only the search item opens a screen, but the listener returns true for every item, so
		// all clicks count as handled.
		viewRoller.findViewById<Toolbar>(R.id.toolbar).setOnMenuItemClickListener { item ->
			if (item.itemId == R.id.menu_search) {
				mainActivity.openFragment(
					SearchFragment.newInstance(
						2,
						this,
						""
					)
				)
			}
			return@setOnMenuItemClickListener true
		}
		viewRoller.findViewById<CollapsingToolbarLayout>(R.id.collapsingToolbar)
			.setContentScrimColor(style.getColorForLayout(style.topBarColor))

		// Registers the collapse listener before the initial visibility is set, so both the first
		// state and later scrolling pass through changePointsVisibility.
		setHeaderOffset()
		changePointsVisibility(true)
		setHeaderTexts()

		// Read from the guest before the sections are built.
		points = currentProgramData.guest?.currentLevelValue
		initSections()
		// Passing false keeps the background-location time delay in effect when checking
		// permission.
		initCheckNearbyLocationsShowPush(false)
		setHeaderImage()
		// Depends on menuIndexWithProgramInfo, which initSections has just set.
		handleToolbarConfiguration(MainActivity.getCurrentMenuIndex())
		viewRoller.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).setOnRefreshListener {
			doSwipeRefresh()
		}

		hideProgressDialog()

		// Runs after initSections so handlers that look up sections or vouchers find them.
		openFromNotification(
			notificationSectionType,
			notificationObjectID, isSilentNotification
		)

		return viewRoller
	}

	// Collects the infLocationId of every button in each menu set with this id and keeps the
	// prizes whose id is among them. Prizes then follow button order. For ids [7, 3, 9], prizes
	// with ids 3 and 7 come back as 7, 3. A prize listed twice is still added once, because the
	// loop runs over prizes and not over buttons.
	fun findPrizeList(menuSetId: Int): List<Prize> {

		val prizes = arrayListOf<Prize>()

		val menuSets = currentProgramData.menuSets.filter { it.menuSetId == menuSetId }

		val prizeIds = arrayListOf<Int>()

		menuSets.forEach {
			// Each button's infLocationId is read as a prize id.
			val ids = it.menuSetItems.map { button -> button.infLocationId.toInt() }
			prizeIds.addAll(ids)
		}
		currentProgramData.prizes.let {
			it.forEach { prize ->
				val isInMenuSet = prizeIds.any { prizeId ->
					prizeId == prize.id.toInt()
				}
				if (isInMenuSet) {
					prizes.add(prize)
				}
			}
		}
		// Prizes keep the order of their buttons in the menu set
		val prizesOrder = prizeIds.withIndex().associate { it.value to it.index }
		if (prizes.size > 1) {
			prizes.sortWith(compareBy { prizesOrder[it.id] })
		}

		return prizes

	}

	// Passing true is only a request. Points are shown only when the guest's pointsType is set and
	// differs from NO_POINTS; in every other case the method calls itself with false and hides
	// both texts.
	private fun changePointsVisibility(visible: Boolean) {
		if (visible) {
			val pointsType = currentProgramData.guest.pointsType
			if (pointsType != null) {
				if (pointsType.toInt() != PointsType.NO_POINTS.value) {
					viewRoller.findViewById<TextView>(R.id.tvPoints).visibility = View.VISIBLE
					viewRoller.findViewById<TextView>(R.id.tvSpendText).visibility = View.VISIBLE
				} else {
					changePointsVisibility(false)
				}
			} else {
				changePointsVisibility(false)
			}
		} else {
			viewRoller.findViewById<TextView>(R.id.tvPoints).visibility = View.GONE
			viewRoller.findViewById<TextView>(R.id.tvSpendText).visibility = View.GONE
		}
	}

	private fun doSwipeRefresh() {
		// The spinner the swipe starts stays visible until stopRefresh sets isRefreshing back to
		// false.
		mainActivity.syncData(false, true, true)
	}

	@SuppressLint("SuspiciousIndentation")
	private fun initSections() {
		rollersSectionsList.clear()
		val expandedMenuIndexes = arrayListOf<Int>()

		val menuItems = currentProgramData.menuItems
		menuItems?.forEachIndexed { index, menuItem ->
			val sectionsList = arrayListOf<SectionView>()
			val menuSets = currentProgramData.menuSets
			// Only the first menu set with a matching id is used; a menu item without one gets an
			// empty section list.
			val menuSet = menuSets.find { it.menuSetId == menuItem.menuSetId }

			menuSet?.menuSetItems?.sortedBy { it.listOrder }?.forEach { appButton ->

				if (appButton.infWalletCategoryTypeId == AppComponent.SECTION_PROGRAM_INFO) {
					// If several menu items hold a program info button, the last one processed
					// wins.
					menuIndexWithProgramInfo = menuItem.orderNo
				}

				run {
					// A null from the factory means the button yields no section and is skipped.
					val section = rollerComponentController.createSection(appButton, this)
					if (section != null) sectionsList.add(section)
				}
			}

			// Stored even when empty, so setMenuSections can call getValue for every menu item's
			// orderNo.
			rollersSectionsList[menuItem.orderNo] = sectionsList

			if (menuItem.isMultiple) {
				// Visibility is read from each section's layout right after creation; a multiple
				// menu with no visible section is marked by its zero-based index, orderNo - 1.
				val noVisibleSections = sectionsList.none { it.getLayout().visibility == View.VISIBLE }
				if (noVisibleSections) {
					expandedMenuIndexes.add(menuItem.orderNo - 1)
				}
			} else {
				// For a single-item menu the dispatcher returns a one-based tab index or -1. For
				// orderNo 3, -1 gives index 2 and a return of 5 gives index 4; a null return adds
				// nothing.
				rollerBottomMenuController.dispatchMenuItem(menuItem.orderNo, true, this)
					?.let {
						val idxInTabs = if (it.toInt() == -1) menuItem.orderNo - 1 else it.toInt() - 1
						expandedMenuIndexes.add(idxInTabs)
					}
			}
			// The final step runs only on the last index, after every menu item's sections exist,
			// so mainActivity gets the complete index list once.
			if (currentProgramData.menuItems.size - 1 == index) {
				mainActivity.updateMenuIndexes(expandedMenuIndexes)
				onLoaded = true
				mainActivity.setSectionsLoaded(true)
			}
		}
	}

	override fun onVacationAdd(vacations: LbpulseHolidaysResponse) {
		// Only acts on the roller currently shown, the one keyed by menuSetId; VacationsView
		// sections in other menus are not updated.
		rollersSectionsList.getValue(menuSetId).forEach {
			if (it is VacationsView) {
				it.addVacation(vacations)
			}
		}
	}

	override fun onProfileEdit() {}

	// Both overloads end in the empty no-argument version, so a profile edit started from these
	// listeners refreshes nothing here.
	override fun onProfileEdit(guest: Guest) {
		onProfileEdit()
	}

	fun onVoucherDialogClick(voucher: Voucher?) {
		// A null voucher is ignored; otherwise the offers are reset and activity history is synced
		// through onRedeemRemoveOffer.
		voucher?.let {
			onRedeemRemoveOffer(it)
		}
	}

	override fun onProfileSectionEditClick(title: String) {
		mainActivity.openFragment(
			EditProfileFragment.getInstance(
				2,
				this,
				title
			)
		)
	}

	// response must be non-null; the !! throws a NullPointerException otherwise.
	fun onClickAddVacation(response: LbpulseHolidaysResponse?, title: String) {
		mainActivity.openFragment(
			AddHolidayFragment.newInstance(
				response!!,
				2,
				null,
				title
			)
		)
	}

	// sectionType is not read. groupId is narrowed to Int and used as the menu set id whose active
	// buttons choose the news, and the list is opened for a placeholder location with id 0.
	fun onClickSeeAll(sectionType: Int, title: String, groupId: Long) {
		mainActivity.openFragment(
			NewsListFragment.newInstance(
				Location().apply { id = 0 },
				2,
				title,
				null,
				getNews(groupId.toInt()),
				null
			)
		)
	}

	override fun onClickSeeAll(
		sectionType: Int,
		title: String,
		actionId: Long,
		gameInfo: GetScoreAndCollectItemResult?,
		gameStyle: Style
	) {
		if (gameInfo == null) return
		// Status 0 (not started, with this fragment as its refresh listener) and 1 open the start
		// screen, 3/4 open the result. Any other status opens nothing.
		when (gameInfo.gameStatus) {
			0 -> {
				// Only the not-started status shows the progress dialog before the screen opens.
				showProgressDialog()
				mainActivity.openFragment(
					BriviZoFragment3.newInstance(
						2,
						title,
						actionId,
						gameInfo,
						gameStyle,
						this
					)
				)
			}
			1 -> {
				mainActivity.openFragment(
					BriviZoFragment3.newInstance(
						2,
						title,
						actionId,
						gameInfo,
						gameStyle,
						this
					)
				)
			}
			3, 4 -> {
				if (gameInfo.isAutorewarded != true) {
					mainActivity.openFragment(
						BriviZoFragment.newInstance(
							2,
							title,
							actionId,
							gameInfo,
							gameStyle
						)
					)
				} else {
					mainActivity.openFragment(
						BriviZoFragment.newInstance(
							2,
							title,
							actionId,
							gameInfo,
							gameStyle
						)
					)
				}
			}
		}
	}

	// Opens the list with a copy of employeeList and with iNFBrandId. Both are filled by the
	// getEmployees and setBrandId callbacks; before those run, the list is empty and the brand is
	// 0. movementType is not read.
	override fun onClickSeeAll(
		movementType: Int,
		title: String,
		showSeachIcon: Boolean,
		employeesIds: List<Int>?
	) {
		mainActivity.openFragment(
			EmployeeListFragment.newInstance(
				null,
				title,
				2,
				employeeList.toMutableList(),
				this,
				iNFBrandId,
				this,
				showSeachIcon,
				employeesIds
			)
		)
	}

	override fun onClickSeeAll(
		title: String,
		response: WeatherApiResponse,
		weatherLocations: HashMap<Long, String>
	) {
		// Passes this fragment as weather listener, so a location picked there comes back through
		// refreshWeather to every weather section.
		mainActivity.openFragment(
			WeatherFragment.newInstance(
				2,
				title,
				response,
				this,
				weatherLocations
			)
		)
	}

	// The list screen receives this fragment as UdfActionListener, so its clicks are handled by
	// the same methods as the roller's own buttons.
	override fun onClickSeeAll(udfs: ArrayList<MenuSetItem>, title: String, menuSetId: Int) {

		mainActivity.openFragment(
			UdfListWideFragment.newInstance(
				udfs,
				title,
				this,
				menuSetId
			)
		)
	}

	override fun onClickSeeAll(
		prizes: List<Prize>,
		sectionType: Int,
		title: String
	) {
		// sectionType 2, 3 and 4 are passed on unchanged as the list's display type; any other
		// value opens nothing. points may be null.
		when (sectionType) {

			2 -> {
				mainActivity.openFragment(
					PrizeListFragment.newInstance(
						2,
						ArrayList(prizes),
						2,
						title,
						points,
						this
					)
				)
			}
			3 -> {
				mainActivity.openFragment(
					PrizeListFragment.newInstance(
						2,
						ArrayList(prizes),
						3,
						title,
						points,
						this
					)
				)
			}
			4 -> {
				mainActivity.openFragment(
					PrizeListFragment.newInstance(
						2,
						ArrayList(prizes),
						4,
						title,
						points,
						this
					)
				)
			}

		}
	}

	override fun onClickSeeAll(
		images: List<FileGallery>,
		title: String,
		gallerySectionId: Int?,
		infAssociatedObjectId: Long?,
		isActiveSection: Boolean,
		gallerySection: GallerySectionView,
		gallerySectionButtonId: Int?
	) {
		// The gallery section itself is passed along, so onImagesRefresh can push refreshed images
		// back into the section that opened the screen.
		mainActivity.openFragment(
			GalleryFragment.newInstance(
				2,
				title,
				images.toMutableList(),
				gallerySectionId,
				infAssociatedObjectId,
				isActiveSection,
				this,
				gallerySection,
				gallerySectionButtonId
			)
		)
	}

	override fun onClickFreshSalesLeadsSeeAll(title: String, style: Style?) {

		// launch on Dispatchers.Main posts the call instead of running it at once, so when this
		// runs on the main thread the dialog appears after openFragment has returned.
		lifecycleScope.launch(Dispatchers.Main) {
			showProgressDialog()
		}

		mainActivity.openFragment(
			FreshSalesLeadsListFragment.newInstance(
				2,
				title,
				style
			)
		)

	}

	override fun onClickLocationMapSeeAll(
		title: String,
		locations: List<Location>
	) {
		// The progress dialog is shown before the map screen opens.
		showProgressDialog()
		mainActivity.openFragment(
			LocationsMapFragment.newInstance(
				2,
				title,
				locations
			)
		)
	}

	// Passes this fragment as project listener, so project clicks in the full list reach
	// onProjectClick.
	override fun onClickProjectSeeAll(sectionName: String, sectionType: Int, projects: List<Projects>) {
		mainActivity.openFragment(
			ProjectsFragment.newInstance(
				2,
				sectionName,
				sectionType,
				this,
				projects
			)
		)
	}

	fun onClickVoucherSeeAll(
		title: String,
		sorting: Int?,
		showSeachIcon: Boolean,
		isPurchasedSection: Boolean,
		vouchersElements: ArrayList<MenuSetItem>?
	) {
		// A 0 first argument and this fragment as voucher listener are passed on every call.
		val vouchersFragment = VouchersFragment.newInstance(
			0,
			2,
			title,
			this,
			sorting,
			showSeachIcon,
			isPurchasedSection,
			vouchersElements
		)
		// showSeachIcon decides whether the list replaces the current fragment or opens over it.
		if (showSeachIcon) {
			mainActivity.replaceFragment(vouchersFragment)
		} else {
			mainActivity.openFragment(vouchersFragment)
		}
	}

	override fun onClickTimelineSeeAll(
		title: String,
		timelineAssignment: GetNewsForTimelineAssignment
	) {
		// This fragment is passed in as the timeline listener, so item taps reach
		// onClickTimelineNews.
		mainActivity.openFragment(
			TimelineFragment.newInstance(
				2,
				title,
				this,
				timelineAssignment
			)
		)
	}

	fun onFindUsClick() {
	}

	override fun onClickCommissionsSeeAll(
		title: String,
		businessUnit: DotykackaBusinessUnit?
	) {
		mainActivity.openFragment(
			CommissionsFragment.newInstance(
				2,
				title,
				businessUnit
			)
		)
	}

	// showType 1 opens a scrolling list and 2 a pager; null or any other value opens nothing. Both
	// use a placeholder location with id 0.
	override fun onClickNewsSeeAll(
		title: String,
		news: List<News>,
		showType: Int?,
		showAsHtml: Boolean?
	) {
		val location = Location()
		location.id = 0
		if (showType == 1) {
			mainActivity.openFragment(
				NewsListFragment.newInstance(
					location,
					2,
					title,
					null,
					news,
					showAsHtml
				)
			)
		} else if (showType == 2) {
			mainActivity.openFragment(
				NewsListPagerFragment.newInstance(
					location,
					2,
					title,
					news,
					showAsHtml
				)
			)
		}
	}

	override fun onClickAddNewsSeeAll(
		title: String,
		groupIds: List<Int>
	) {
		mainActivity.openFragment(
			AddNewsFragment.create(
				2,
				title,
				groupIds
			)
		)
	}

	// For timeline items the description field does two jobs. HTML puts it in the content argument
	// of HtmlFragment.create, WWW puts it in the URL argument, and VIDEO treats it as the video
	// link.
	override fun onClickTimelineNews(selectedNews: TimelineNews) {
		if (selectedNews == null) return
		when {
			// NONE does nothing.
			selectedNews.contentType != null && selectedNews.contentType == News.NONE -> {
			}
			selectedNews.contentType != null && selectedNews.contentType == News.HTML -> {
				(requireActivity() as MainActivity).openFragment(
					HtmlFragment.create(
						selectedNews.description,
						null,
						2
					)
				)
			}
			selectedNews.contentType != null && selectedNews.contentType == News.WWW -> {
				(requireActivity() as MainActivity).openFragment(
					HtmlFragment.create(
						null,
						selectedNews.description,
						2
					)
				)
			}
			selectedNews.contentType != null && selectedNews.contentType == News.APP_REDIRECTION -> {
				Toast.makeText(context, "Some App Redirect", Toast.LENGTH_LONG).show()
			}
			selectedNews.contentType != null && selectedNews.contentType == News.NONE -> {
				Toast.makeText(context, "Some Nothing", Toast.LENGTH_LONG).show()
			}
			selectedNews.contentType != null && selectedNews.contentType == News.SURVEY -> {
				Toast.makeText(context, "Some Survey", Toast.LENGTH_LONG).show()
			}
			selectedNews.contentType != null && selectedNews.contentType == News.VIDEO -> {
				// A missing link shows the not-available message instead of opening anything.
				if (selectedNews.description != null) {
					// Any link containing "youtu" plays inside the app; any other link goes to an
					// ACTION_VIEW intent.
					if (selectedNews.description!!.contains("youtu")) {
						mainActivity.playYoutubeVideo(selectedNews.description, selectedNews.name)
					} else {
						val intent =
							Intent(Intent.ACTION_VIEW, Uri.parse(selectedNews.description))
						// If no app can open the link, the exception is swallowed and the tap does
						// nothing.
						try {
							startActivity(intent)
						} catch (ignored: ActivityNotFoundException) {
						}
					}
				} else {
					Toast.makeText(
						context,
						R.string.news_video_not_available,
						Toast.LENGTH_LONG
					).show()
				}
			}
			else -> {
				// Types with no branch of their own treat description as a link in the same way;
				// with no description, the file guid is shown zoomed.
				if (selectedNews.description != null) {
					if (selectedNews.description!!.contains("youtu")) {
						mainActivity.playYoutubeVideo(selectedNews.description, selectedNews.name)
					} else {
						val intent =
							Intent(Intent.ACTION_VIEW, Uri.parse(selectedNews.description))
						// startActivity throws ActivityNotFoundException when no app can open
						// the URI.
						try {
							startActivity(intent)
						} catch (ignored: Exception) {
						}
					}
				} else {
					if (selectedNews.description != null) {
						(requireActivity() as MainActivity).openFragment(
							HtmlFragment.create(
								selectedNews.description,
								null,
								2
							)
						)
					} else if (selectedNews.fileGuid != null) {
						(requireActivity() as MainActivity).openFragment(
							ImageZoomFragment.create(
								selectedNews.fileGuid,
								2
							)
						)
					}
				}

			}
		}
	}

	// Runs on every voucher dialog dismissal. When the dialog came from a news item it starts a
	// sync and rebinds the news sections of the shown roller with the activeNews currently held.
	// Otherwise it may sync, resets the roller's offers and refreshes whichever card or profile
	// screen is on top. getValue requires menuSetId to be a stored key.
	@SuppressLint("NotifyDataSetChanged")
	override fun onDismissVoucherDialog(fromBuyDialog: Boolean) {
		mainActivity.onDialogDismissed()
		if (openedNewsVoucher) {
			openedNewsVoucher = false
			// Clearing the flag before the refresh means the next dismissal takes the offers path
			// unless another news voucher sets it again.
			mainActivity.syncData(false)
			(rollersSectionsList.getValue(menuSetId).find { it is NewsRollerSection } as NewsRollerSection?)?.let {
				it.bindNews(activity as MainActivity, currentProgramData.activeNews)
			}
			(rollersSectionsList.getValue(menuSetId).find { it is NewsBannerSection } as NewsBannerSection?)?.let {
				it.showNews(currentProgramData.activeNews)
			}
		} else {
			// A buy dialog triggers a sync only when neither MyCardFragment nor
			// ProfileOverviewFragment is on top; those two screens are refreshed directly below.
			if (fromBuyDialog && (_mActivity as MainActivity).getCurrentFragment() !is MyCardFragment && (_mActivity as MainActivity).getCurrentFragment() !is ProfileOverviewFragment) {
				mainActivity.syncData(false, true)
			}
			(rollersSectionsList.getValue(menuSetId).find { it is VoucherOffersView } as VoucherOffersView?)?.let { offersView ->
				offersView.resetOffers()
			}
			if ((_mActivity as MainActivity).getCurrentFragment() is ProfileOverviewFragment) {
				val profileOverview = (_mActivity as MainActivity).getCurrentFragment() as ProfileOverviewFragment
				profileOverview.offersSection?.let { offersSection ->
					offersSection.notifyDataSetChanged()
				}
			}
			if ((_mActivity as MainActivity).getCurrentFragment() is MyCardFragment) {
				// Passing voucherPurchase true makes refreshVouchers build and load a new offers
				// view for the card screen.
				refreshVouchers(null, null, true, null)
			}
		}
	}

	// Resets the offers section of the roller keyed by menuSetId, then syncs activity history so
	// points and data follow the change. getValue requires that key to exist.
	fun onRedeemRemoveOffer(voucher: Voucher) {
		(rollersSectionsList.getValue(menuSetId).find { it is VoucherOffersView } as VoucherOffersView?)?.let { vouchersSectionView ->
			vouchersSectionView.resetOffers()
		}
		updateActivityHistory()
	}

	override fun onDestroy() {
		// Any Throwable from unregistering is swallowed so super.onDestroy still runs.
		try {
			removeNetworkReceivers()
		} catch (ignored: Throwable) {
		}
		super.onDestroy()
	}

	override fun onButtonClick(appButton: AppButton) {
		// All button clicks go to mainActivity, which decides what the button opens.
		mainActivity.onAppButtonClick(appButton)
	}

	fun onClickFilesSeeAll(filesList: List<FileGallery>, sectionName: String) {
		// Passes this fragment as the files screen's listener.
		mainActivity.openFragment(
			FilesFragment.newInstance(
				2,
				sectionName,
				filesList,
				this
			)
		)
	}

	override fun onClickKnowledgeBaseSeeAll(title: String, appComponentSections: List<AppComponentSection>) {
		// This fragment is passed as the knowledge base screen's listener.
		mainActivity.openFragment(
			KnowledgeBaseFragment.newInstance(
				2,
				title,
				appComponentSections,
				this
			)
		)
	}

	override fun onClickButtonsSeeAll(title: String?, buttonsList: MutableList<MenuSetItem>?) {
		// A null title becomes an empty string and a null list an empty list, so SectionFragment
		// always gets non-null values.
		mainActivity.openFragment(
			SectionFragment.newInstance(
				2,
				title ?: "",
				buttonsList.orEmpty()
			)
		)
	}

	override fun onClickInvoicesSeeAll(title: String, infAssociatedObjectId: Long?) {
		mainActivity.openFragment(
			InvoicesFragment.newInstance(
				2,
				title,
				infAssociatedObjectId
			)
		)
	}

	override fun onClickScanSeeAll(reference: Int?, itemName: String) {

		// The reference value is passed on as parameterFlags and the code is null.
		mainActivity.openFragment(
			ScanFragment.newCodeInstance(
				null,
				2,
				itemName,
				parameterFlags = reference
			)
		)

	}

	override fun onProjectClick(projectId: Int, sectionName: String, projectName: String) {
		// The progress dialog is shown before the details screen opens, and this fragment is
		// passed as that screen's listener.
		showProgressDialog()
		mainActivity.openFragment(
			ProjectDetailsFragment.newInstance(
				2,
				sectionName,
				projectId,
				projectName,
				this
			)
		)
	}

	// Switches on the SECTION_TYPE constants of the companion object; any other value opens
	// nothing.
	override fun onClickSeeAll(
		sectionType: Int,
		title: String
	) {

		when (sectionType) {

			SECTION_TYPE_VACATIONS -> {
				// Built from the cached holidays; when getHolidays has not supplied any, every
				// list is empty and the summary is null.
				val userHolidays = ArrayList(holidays?.userHolidays ?: listOf())
				val holidayTypes = ArrayList(holidays?.holidayTypes ?: listOf())
				val holidayProjects = ArrayList(holidays?.projects ?: listOf())
				mainActivity.openFragment(
					VacationFragment.newInstance(
						SECTION_TYPE_VACATIONS,
						2,
						title,
						userHolidays,
						holidays?.userHolidaySummary,
						holidayTypes,
						holidayProjects
					)
				)
			}

			SECTION_TYPE_ABSENCES -> {
				mainActivity.openFragment(
					TeamInfoFragment.newInstance(
						0L,
						2,
						title,
						this,
						null
					)
				)
			}

			SECTION_TYPE_ACTIVITY -> {
				mainActivity.openFragment(
					ActivityFragment.newInstance(
						title,
						2
					)
				)
			}

			SECTION_TYPE_BRAND_LIST -> {
				mainActivity.openFragment(
					BrandFragment.create(
						2,
						title,
						this
					)
				)
			}
			SECTION_TYPE_FAVOURITES -> {
				mainActivity.openFragment(
					FavouritesFragment.newInstance(
						2,
						title,
						this
					)
				)
			}
			SECTION_TYPE_REGISTER -> {
				// Starts over from the splash screen with no stored data. Preferences are cleared
				// before the timestamp is written, because clearAll would erase it otherwise, and
				// the database is emptied before SplashActivity starts.
				val mainAct = mainActivity
				AppPreferences.clearAll()
				AppPreferences.putValue("KEY_MAIN_TIMESTAMP", 0L)
				mainAct.getDatabaseHelper3().clearDatabase()
				val intent = Intent(mainAct, SplashActivity::class.java)
				// An open-fragment request carried by the current intent is forwarded, so the
				// splash screen still receives it.
				if (mainAct.intent.hasExtra("KEY_OPEN_FRAGMENT")) {
					intent.putExtra("KEY_OPEN_FRAGMENT", mainAct.intent.getStringExtra("KEY_OPEN_FRAGMENT"))
				}
				mainAct.startActivity(intent)
			}
		}

	}

	fun onTransactionClick(title: String) {
		mainActivity.openFragment(
			TransactionHistoryFragment.newInstance(
				title, 2
			)
		)
	}

	// The full sticker list receives the button list and style taken from the section.
	override fun onClickStickersSeeAll(title: String, stickersTypes: List<MenuSetItem>, style: Style?) {
		mainActivity.openFragment(
			StickersFragment.newInstance(
				2,
				title,
				style,
				stickersTypes
			)
		)
	}

	override fun onExternalLinkClick(title: String, url: String) {
		// External links open in HtmlFragment, with the URL in the second argument and no HTML
		// content.
		mainActivity.openFragment(
			HtmlFragment.create(
				null,
				url,
				2
			)
		)
	}

	override fun onClickGameSeeAll(sectionType: Int, title: String, gameAccountId: Long) {
		mainActivity.openFragment(
			SpinningWheelFragment.newInstance(
				2,
				title,
				gameAccountId
			)
		)
	}

	override fun getHolidays(holidays: LbpulseHolidaysResponse?) {
		// Cached for the vacations see-all; a null response replaces any earlier value.
		this.holidays = holidays
	}

	// Refreshes only sections whose sectionType matches the toggled favourite, across every roller
	// and not just the one shown. The forms, files and URL types try four view classes in turn.
	// All employees, type 58 and rewards use hard casts, so each section with those types must be
	// of that class or a ClassCastException is thrown.
	private fun refreshFavouritesBySectionType(sectionType: Int) {
		rollersSectionsList.forEach {
			val sectionList = it.value

			sectionList.forEach { sectionView ->
				if (sectionView.sectionType == sectionType) {

					when (sectionType) {
						AppComponent.SECTION_FORMS, AppComponent.SECTION_FILES, AppComponent.SECTION_URL -> if (sectionView is ManualsSection) {
							sectionView.refreshFavourites()
						} else if (sectionView is ButtonsSectionView) {
							sectionView.updateFavouriteStates()
						} else if (sectionView is FormsTilesFragment) {
							sectionView.refreshFavourites()
						} else if (sectionView is WideUdfSection) {
							sectionView.refreshFavourites()
						}
						AppComponent.SECTION_LOCATION_LIST, AppComponent.SECTION_BRAND_LIST -> {
							(sectionView as? BrandSectionView)?.refreshFavourites()
						}
						AppComponent.SECTION_ALL_EMPLOYEES -> {
							val view = (sectionView as AllEmployeesSection)
							// The cached employeeList is pushed in again; the list itself is not
							// reloaded here.
							view.updateEmployeeList(employeeList)
						}
						58 -> {
							(sectionView as ProjectSectionView).refreshFavourites()
						}
						AppComponent.SECTION_REWARD -> {
							(sectionView as PrizeListView).refreshAdapters()
						}
					}
				}
			}
		}
	}

	// Asks every BriviZoSection in every roller to request game info again. Matching compares
	// simple class names, so only sections whose runtime class has exactly that name are
	// refreshed.
	override fun refreshBriviZoSection() {
		rollersSectionsList.forEach {
			val sectionList = it.value

			sectionList.forEach { sectionView ->
				if (sectionView::class.java.simpleName == BriviZoSection::class.java.simpleName) {
					(sectionView as BriviZoSection).requestGameInfo()
				}
			}
		}
	}

	// Walks every section of every roller and calls the refresh that fits its class, found by
	// comparing simple class names; each comparison builds a new instance of the class only to
	// read its name.
	override fun refreshFavourites() {
		rollersSectionsList.forEach {
			val sectionList = it.value

			sectionList.forEach { sectionView ->
				if (sectionView::class.java.simpleName == PrizeListView()::class.java.simpleName) {
					(sectionView as PrizeListView).refreshAdapters()
				}
				if (sectionView::class.java.simpleName == FormsTilesFragment()::class.java.simpleName) {
					(sectionView as FormsTilesFragment).refreshFavourites()
				}
				if (sectionView::class.java.simpleName == ManualsSection()::class.java.simpleName) {
					(sectionView as ManualsSection).refreshFavourites()
				}
				if (sectionView::class.java.simpleName == ButtonsSectionView()::class.java.simpleName) {
					(sectionView as ButtonsSectionView).updateFavouriteStates()
				}
				if (sectionView::class.java.simpleName == BrandSectionView()::class.java.simpleName) {
					(sectionView as BrandSectionView).refreshFavourites()
				}
				// For each all-employees section, the cached employee list is pushed in and
				// redrawn, and mainActivity.refreshEmployeeSections is called once per such
				// section.
				if (sectionView::class.java.simpleName == AllEmployeesSection()::class.java.simpleName) {
					val view = sectionView as AllEmployeesSection
					view.updateEmployeeList(employeeList)
					view.renderEmployees()
					mainActivity.refreshEmployeeSections()
				}
				if (sectionView::class.java.simpleName == WideUdfSection()::class.java.simpleName) {
					(sectionView as WideUdfSection).refreshFavourites()
				}
				if (sectionView::class.java.simpleName == ProjectSectionView()::class.java.simpleName) {
					(sectionView as ProjectSectionView).refreshFavourites()
				}
			}
		}
	}

	override fun onClickLinksSeeAll(links: List<Links>, sectionName: String) {
		mainActivity.openFragment(
			LinksFragment.create(
				2,
				sectionName,
				links
			)
		)
	}

	override fun setBrandId(brandId: Long) {
		// Read later by the employees see-all.
		iNFBrandId = brandId
	}

	override fun getEmployees(employeeList: List<Employee>) {
		// Cached for the employees see-all, which opens with a copy of it; refreshFavourites and
		// refreshFavouritesBySectionType also push it into the all-employees sections.
		this.employeeList = employeeList
	}

	// locationSize is not read. The translated brand name is the title, the raw name (or an empty
	// string) the second label, and 1 with an empty list is passed in place of counted locations.
	override fun onBrandClick(brand: Brand, locationSize: Int) {
		mainActivity.openFragment(
			BrandLocationsFragment.create(
				2,
				brand.id,
				AppUtils.getTranslation(brand.name, null),
				brand.name ?: "",
				this,
				1,
				listOf()
			)
		)
	}

	// Null entries are dropped from locations, and a null list becomes empty.
	override fun onClickBrandSeeAll(brandId: Long, title: String, locationSize: Int, locations: List<Location?>?) {
		mainActivity.openFragment(
			BrandLocationsFragment.create(
				2,
				brandId,
				title,
				title,
				this,
				locationSize,
				locations.orEmpty().filterNotNull()
			)
		)
	}

	// A new offers view is built and loaded only when vouchersAndOffers or pointsPurchase is
	// non-null or voucherPurchase is true. So (null, null, true, true) loads, while (null, null,
	// null, true) only reaches the profile step. Any exception in either step is caught and
	// ignored.
	override fun refreshVouchers(
		vouchersAndOffers: Long?,
		pointsPurchase: Long?,
		voucherPurchase: Boolean?,
		achievements: Boolean?
	) {
		try {
			if (vouchersAndOffers != null || pointsPurchase != null || voucherPurchase == true) {
				val vouchersView = VoucherOffersView.create()
				// The view gets a copy of activeVouchers, and this fragment is set as its see-all
				// listener.
				vouchersView.createOffersView(
					this,
					mainActivity,
					mainActivity.currentProgramData.style,
					ArrayList(mainActivity.currentProgramData.activeVouchers),
					""
				)
				vouchersView.seeAllListener = this
				vouchersView.showOffers(this)
				vouchersView.loadVouchers(
					vouchersAndOffers,
					pointsPurchase,
					voucherPurchase,
					achievements
				) {
					// When loading ends, card text styles are applied again if MyCardFragment is
					// still on top.
					if (mainActivity.getCurrentFragment() is MyCardFragment) {
						(mainActivity.getCurrentFragment() as MyCardFragment).applyTextStyles()
					}
				}
			}
			// Runs on every call, whether or not the condition above held; the profile overview
			// reloads its offers with pointsPurchase.
			if (mainActivity.getCurrentFragment() is ProfileOverviewFragment) {
				(mainActivity.getCurrentFragment() as ProfileOverviewFragment).offersSection?.let {
					it.getOffers(null, pointsPurchase)
				}
			}
		} catch (e: Exception) {

		}
	}

	override fun changeGuestPoints(points: Int) {
		// The header and the stored value are updated at once, before the history sync returns.
		updatePointsValue(points)
		updateActivityHistory()
	}

	override fun onImagesRefresh(gallerySection: GallerySectionView, images: List<FileGallery>) {
		// The section that opened the gallery gets a mutable copy of the new images.
		gallerySection.showImages(images.toMutableList())
	}

	// Ignored while any dialog is marked shown. A purchased reward opens its voucher by config id
	// behind a progress dialog; otherwise the shown flag is set and the details dialog opens with
	// the current points.
	override fun onPrizeClick(prize: Prize) {
		if (!(context as MainActivity).isDialogShown()) {
			if (prize.isRewardPurchased == true) {
				showProgressDialog()
				mainActivity.openPurchasedVoucher(prize.voucherConfigId)
			} else {
				(context as MainActivity).setDialogShown(true)
				PrizeDetailsDialog.newInstance(prize, points).show(
					mainActivity.supportFragmentManager,
					PrizeDetailsDialog.getTag()
				)
			}
		}
	}

	override fun onClickNews(news: News) {

		if (news == null) return
		// The event name joins the news id and name, for example news_12_Summer.
		logAnalyticsEvent("news_${news.id}_${news.name}")
		when (news.contentType) {
			News.NONE -> {

			}
			News.WWW -> {
				// This exact link opens profile editing instead of a web page.
				if (news.contentLink == "#EDIT_PROFILE#")
					mainActivity.openFragment(
						ProfileFragment.newInstance(
							2,
							getString(R.string.edit_profile_tag),
							this
						)
					)
				else
					(requireActivity() as MainActivity).openFragment(
						HtmlFragment.create(
							null,
							news.contentLink,
							2
						)
					)
			}
			News.HTML -> {
				mainActivity.openFragment(
					HtmlFragment.create(
						news.htmlContent,
						null,
						2
					)
				)
			}
			// Links containing "youtu" play in the app, others go to an ACTION_VIEW intent, and a
			// missing link shows the not-available message.
			News.VIDEO -> {
				if (news.videoLink != null) {
					if (news.videoLink!!.contains("youtu")) {
						mainActivity.playYoutubeVideo(news.videoLink, news.name)
					} else {
						val intent =
							Intent(Intent.ACTION_VIEW, Uri.parse(news.videoLink))
						try {
							startActivity(intent)
						} catch (ignored: ActivityNotFoundException) {
						}
					}
				} else {
					Toast.makeText(
						context,
						R.string.news_video_not_available,
						Toast.LENGTH_LONG
					).show()
				}
			}
			News.NONE -> {
				Toast.makeText(context, "Some Nothing", Toast.LENGTH_LONG).show()
			}
			News.SURVEY -> {
				Toast.makeText(context, "Some Survey", Toast.LENGTH_LONG).show()
			}
			News.APP_REDIRECTION -> {
				Toast.makeText(context, "Some App Redirect", Toast.LENGTH_LONG).show()
			}
			News.VOUCHER -> {
				// The flag is set only when the voucher dialog below opens.
				val voucher = currentProgramData.activeVouchers.find {
					it.voucherConfigId == news.contentVoucherConfigId
				}
				voucher?.let {
					// A dialog already marked shown blocks a second one; the shown flag is set
					// before the dialog is built.
					if (!(context as MainActivity).isDialogShown()) {
						(context as MainActivity).setDialogShown(true)
						openedNewsVoucher = true
						// The account setting isEnspectMeEnabled picks the QR dialog. The same
						// check, repeated when adding, picks the tag that matches the dialog type.
						val dialog = if ((context as MainActivity).currentProgramData.configuration?.account?.isEnspectMeEnabled == true) {
							VoucherQRDialog().newInstance(
								voucher,
								style,
								getString(R.string.default_currency),
								(context as MainActivity).getRollerFragment()
							)
						} else {
							VoucherDialog().newInstance(
								voucher,
								style,
								getString(R.string.default_currency),
								(context as MainActivity).getRollerFragment(),
								(context as MainActivity).getRollerFragment()
							)
						}
						dialog?.let {
							(if ((context as MainActivity).currentProgramData.configuration?.account?.isEnspectMeEnabled == true) (context as MainActivity).supportFragmentManager.beginTransaction()
								.add(
									dialog,
									VoucherQRDialog.getTag()
								).commit()
							else (context as MainActivity).supportFragmentManager.beginTransaction()
								.add(dialog, VoucherDialog.getTagName()).commit())
						}
					}
				}
			}
			News.REWARD -> {
				// contentRewardId selects a prize read from the local database; a null id or a
				// missing prize opens nothing.
				val prize = news.contentRewardId?.let { rewardId ->
					databaseHelper.readPrizeById(rewardId.toLong())
				}
				prize?.let {
					// The prize dialog opens only when no other dialog is marked shown, and it is
					// given the current points.
					if (!mainActivity.isDialogShown()) {
						mainActivity.setDialogShown(true)
						PrizeDetailsDialog.newInstance(prize, points).show(
							fragmentManager ?: return,
							PrizeDetailsDialog.getTag()
						)
					}
				}
			}
			else -> {
				// Types with no branch of their own try fields in order: videoLink, then
				// htmlContent, then contentLink, and the picture only when there is no link.
				if (news.videoLink != null) {
					if (news.videoLink!!.contains("youtu")) {
						mainActivity.playYoutubeVideo(news.videoLink, news.name)
					} else {
						val intent =
							Intent(Intent.ACTION_VIEW, Uri.parse(news.videoLink))
						try {
							startActivity(intent)
						} catch (ignored: ActivityNotFoundException) {
						}
					}
				} else {
					if (news.htmlContent != null) {
						(requireActivity() as MainActivity).openFragment(
							HtmlFragment.create(
								news.htmlContent,
								null,
								2
							)
						)
					} else if (news.contentLink == null) {
						// With no picture either, nothing opens.
						if (news.pictureGuid != null) (requireActivity() as MainActivity).openFragment(
							ImageZoomFragment.create(
								news.pictureGuid,
								2
							)
						)
					} else {
						(requireActivity() as MainActivity).openFragment(
							HtmlFragment.create(
								null,
								news.contentLink,
								2
							)
						)
					}
				}
			}
		}
	}

	// Toggles a favourite. A matching stored entry is deleted; otherwise the new one is saved.
	// Reward favourites match on type, element id and item name, while every other type also needs
	// the same section name. In both cases only the sections of that type are refreshed.
	override fun onFavouriteClick(favourites: Favourites) {
		val favouritesList = databaseHelper.readFavourites()

		if (favouritesList.isNotEmpty()) {
			val isExistingInDatabase = favouritesList.find {
				if (favourites.sectionType != AppComponent.SECTION_REWARD) {
					favourites.sectionType == it.sectionType && favourites.elementId == it.elementId && favourites.sectionName == it.sectionName && favourites.itemName == it.itemName
				} else {
					favourites.sectionType == it.sectionType && favourites.elementId == it.elementId && favourites.itemName == it.itemName
				}
			}

			if (isExistingInDatabase != null) {
				// The early return keeps the save step and the trailing refresh from running after
				// a delete.
				databaseHelper.deleteFavourites(isExistingInDatabase)
				refreshFavouritesBySectionType(favourites.sectionType)
				return
			} else if (!favouritesList.contains(isExistingInDatabase)) {
				databaseHelper.saveFavourites(favourites)
			}

		} else {
			// With no stored favourites there is nothing to match against, so the item is saved
			// directly.
			databaseHelper.saveFavourites(favourites)
		}
		refreshFavouritesBySectionType(favourites.sectionType)
	}

	// Colours are set at once, while fonts are applied in posted runnables that run after the
	// current main-thread work.
	private fun setHeaderTexts() {
		viewRoller.findViewById<TextView>(R.id.toolbarText)
			.setTextColor(style.getColorForLayout(style.topBarFontColor))
		viewRoller.findViewById<TextView>(R.id.toolbarText).post {
			FontCache.applyToTextView(
				style.header2FontName,
				style.header2FontSize,
				viewRoller.findViewById(R.id.toolbarText)
			)
		}

		viewRoller.findViewById<TextView>(R.id.tvSpendText)
			.setTextColor(style.getColorForLayout(style.mainScreenTopFontColor))
		viewRoller.findViewById<TextView>(R.id.tvPoints)
			.setTextColor(style.getColorForLayout(style.mainScreenTopFontColor))

		// Shows the stored guest's level value with thousands formatting; with no stored guest,
		// the text is set to null.
		viewRoller.findViewById<TextView>(R.id.tvPoints).text =
			databaseHelper.readGuest()?.let { it.currentLevelValue.formatThousands() }
		viewRoller.findViewById<TextView>(R.id.tvPoints).post {
			FontCache.applyToTextView(
				style.hugeFontName,
				style.hugeFontSize,
				viewRoller.findViewById(R.id.tvPoints)
			)
		}
		viewRoller.findViewById<TextView>(R.id.tvSpendText).post {
			FontCache.applyToTextView(
				style.paragraphFontName,
				style.paragraphFontSize,
				viewRoller.findViewById(R.id.tvSpendText)
			)
		}
	}

	private fun setSwipeDistance() {
		// Raises the pull distance to SWIPE_REFRESH_DISTANCE so a short pull does not start a
		// sync.
		viewRoller.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)
			.setDistanceToTriggerSync(SWIPE_REFRESH_DISTANCE)
	}

	// Hides the points when the bar is fully collapsed and shows them otherwise. With a range of
	// 400, an offset of -400 gives 400 - 400 = 0 and hides them, while -120 shows them. A null
	// pointsType still ends hidden, because changePointsVisibility(true) hides on null.
	private fun setHeaderOffset() {
		viewRoller.findViewById<AppBarLayout>(R.id.appBar)
			.addOnOffsetChangedListener { appbarLayout, verticalOffset ->
				if (abs(verticalOffset) - appbarLayout.totalScrollRange == 0) {
					changePointsVisibility(false)
				} else {
					val pointsType = currentProgramData.guest.pointsType
					if (pointsType != null) {
						if (pointsType.toInt() != PointsType.NO_POINTS.value) {
							changePointsVisibility(true)
						}
					} else {
						changePointsVisibility(true)
					}
				}
			}
	}

	// Merges list into news by id. A live item (not expired, status other than 1, not deleted)
	// replaces each entry with the same id, or is appended when none exists. A dead item removes
	// its existing entries. The merged list is then stored through currentProgramData.setNews.
	private fun syncVouchers(list: List<News>) {
		val addedNews = arrayListOf<News>()
		val removedNews = arrayListOf<News>()
		for (item in list) {
			if (!item.isExpired && item.status != 1 && !item.isDeleted) {
				var isNew = true
				for (existingNews in news) {
					if (item.id == existingNews.id) {
						// Replacing by index inside the loop is allowed because set does not
						// change the list's size; new items are only appended after the loop.
						news[news.indexOf(existingNews)] = item
						isNew = false
					}
				}
				if (isNew) {
					addedNews.add(item)
				}
			} else {
				for (existingNews in news) {
					if (item.id == existingNews.id) {
						removedNews.add(existingNews)
					}
				}
			}
		}
		// Removals run before additions, so an item appended in this call is not removed.
		news.removeAll(removedNews.toSet())
		news.addAll(addedNews)
		currentProgramData.setNews(news)
	}

	// Handles a URL passed in the intent at most once per activity. Only https URLs qualify, and
	// the opened flag is set before the checks. If a location check fails and returns, a later
	// call therefore leaves this URL alone.
	fun appOpenedFromUrl() {
		if (activity?.intent?.hasExtra("KEY_OPENED_FROM_EXTERNAL_URL") == true) {
			val url = activity?.intent?.getStringExtra("KEY_OPENED_FROM_EXTERNAL_URL")
			if (url != null && url.startsWith("https://") && !mainActivity.isOpenedFromUrl()) {
				mainActivity.setOpenedFromUrl(true)
				// URLs carrying this marker go to the check-in scanner, and only for users with
				// permission 435; others get the message dialog.
				if (url.contains("#06#")) {
					if (databaseHelper.checkUserPermission(435)) {
						val checkInOutSection: CheckInOutSection
						if (rollerComponentController.isLocationRequired()) {
							// When check-in needs location, background and foreground location
							// must both be granted; otherwise the blocker is shown and nothing
							// opens.
							if (!ImageLoader.hasBackgroundLocationPermission(requireContext(), style, false, false)) {
								mainActivity.showLocationBlocker(true)
								return
							}
							if (!PermissionUtils.hasLocationPermission(requireContext())) {
								mainActivity.showLocationBlocker(true)
								return
							}
							mainActivity.showLocationBlocker(false)
							// With no check-in section available, nothing opens.
							checkInOutSection = rollerComponentController.getCheckInOutSection() ?: return
						} else {
							checkInOutSection = rollerComponentController.getCheckInOutSection() ?: return
						}
						checkInOutSection.openScanner(url)
					} else {
						getString(R.string.locations_permissions_blocker_title).createMessageDialog(
							requireContext(),
							style
						)
					}
				} else {
					// The scan code is the path segment before the last "/"
					val code = url.substringBeforeLast("/").substringAfterLast("/")
					// For a path ending in /scan/ABC/x, substringBeforeLast gives .../scan/ABC and
					// substringAfterLast gives ABC.
					mainActivity.openFragment(
						ScanFragment.newCodeInstance(code, 2, getString(R.string.scan_title))
					)
				}
			}
		}
	}

	// True if any button in any menu set has this section type, whether or not it is active.
	fun checkSectionExists(sectionType: Int): Boolean {
		return currentProgramData.menuSets.any { menuSet ->
			menuSet.menuSetItems.any { it.infWalletCategoryTypeId == sectionType }
		}
	}

	// Removes any scheduled nearby-location work, then schedules it again only when nearby pushes
	// are enabled, both location permissions are granted and the configuration asks for approach
	// notifications. Any exception is printed, and nothing runs when the activity is gone.
	fun initCheckNearbyLocationsShowPush(ignoreTimeDelay: Boolean) {
		_mActivity?.applicationContext?.let { applicationContext ->
			try {
				WorkManager.getInstance(applicationContext)
					.cancelAllWorkByTag("CheckNearbyLocations")

				if (AppPreferences.isNearbyPushEnabled() == true &&
					PermissionUtils.hasLocationPermission(requireContext()) &&
					ImageLoader.hasBackgroundLocationPermission(
						requireContext(),
						style,
						false,
						ignoreTimeDelay
					) &&
					currentProgramData.configuration?.pushApproachingLocation?.isApproachingLocationNotified == true
				) {
					// The frequency is in minutes, 60 when the configuration gives none;
					// WorkManager does not run periodic work more often than every 15 minutes.
					val delay = currentProgramData.configuration?.pushApproachingLocation?.approachingLocationFrequency
						?: 60L
					val locationCheckWork = PeriodicWorkRequest.Builder(
						CheckNearbyLocationsWorker::class.java,
						delay, TimeUnit.MINUTES
					)
						.addTag("CheckNearbyLocations")
						.build()

					// The work under this name was just cancelled, and KEEP keeps only unfinished
					// work, so the new request is the one scheduled.
					WorkManager.getInstance(applicationContext).enqueueUniquePeriodicWork(
						"CheckNearbyLocations",
						ExistingPeriodicWorkPolicy.KEEP, locationCheckWork
					)
				}
			} catch (ex: Exception) {
				ex.printStackTrace()
			}
		}
	}

	fun openEmployee(employee: Employee) {
		rollerComponentController.openEmployee(employee)
	}

	// location must be non-null, because the !! throws otherwise; the brand is recorded in
	// mainActivity before the details screen opens.
	override fun onLocationClick(location: Location?, sectionName: String, showFromPosition: Int?) {
		showProgressDialog()

		mainActivity.setSelectedBrandId(location?.brandId)
		mainActivity.openFragment(
			LocationDetailsFragment.newInstance(
				2,
				location!!,
				this,
				this,
				showFromPosition
			)
		)
	}

	// Returns the active loyalty locations named by active buttons of this menu set, in button
	// order. With includeFilesFilter, only buttons that have a file count. A matching button's
	// file guid replaces the location's logo on the shared object, and an empty result is returned
	// as null.
	fun getLocations(menuSetId: Int, includeFilesFilter: Boolean = true): List<Location>? {

		val activeLocations = arrayListOf<MenuSetItem>()
		val activeGameLocations = mutableListOf<Location>()

		currentProgramData.menuSets.filter { it.menuSetId == menuSetId }.let { menuSets ->
			menuSets.forEach {
				it.menuSetItems.filter {
					if (includeFilesFilter) return@filter it.buttonFileGuid != null && it.isActive
					else return@filter it.isActive
				}
						.let { filteredLocations ->
							activeLocations.addAll(filteredLocations)
						}
			}
		}

		currentProgramData.activeLoyaltyLocations.let {
			it.forEach { location ->
				activeLocations.find { it.infLocationId == location.id }
						?.let { matchingAppButton ->

							matchingAppButton.buttonFileGuid?.let { buttonFileGuid ->
								location.logoFileGuid = buttonFileGuid
							}
							activeGameLocations.add(location)

						}
			}
		}

		// Locations keep the order of their buttons in the menu set
		val locationsOrder = activeLocations.withIndex().associate { it.value.infLocationId to it.index }
		// Sorting uses each location's button position. With buttons for ids [5, 2], locations
		// with ids 2 and 5 come back as 5, 2.
		if (activeGameLocations.size > 1) {
			activeGameLocations.sortWith(compareBy { locationsOrder[it.id] })
		}

		return activeGameLocations.ifEmpty { null }

	}

	// Returns projects from the database that have a matching button with a file in this menu set,
	// each given that button's file as logo and ordered by button listOrder. Unlike getLocations,
	// buttons are not filtered by isActive, and an empty result is an empty list.
	fun getProjects(menuSetId: Int): List<Projects> {

		val projectsList = arrayListOf<Projects>()
		val projectButtons = arrayListOf<MenuSetItem>()

		currentProgramData.menuSets.filter { it.menuSetId == menuSetId }.forEach { menuSet ->
			projectButtons.addAll(
				menuSet.menuSetItems.filter { it.buttonFileGuid != null }.sortedBy { it.listOrder }
			)
		}

		databaseHelper.readProjects().forEach { project ->
			projectButtons.find { it.infLocationId.toInt() == project.projectId }
				?.let { matchingAppButton ->
					matchingAppButton.buttonFileGuid?.let { buttonFileGuid ->
						project.logoGuid = buttonFileGuid
					}
					projectsList.add(project)
				}
		}

		// Projects keep the order of their buttons in the menu set
		val projectsOrder = projectButtons.withIndex().associate { it.value.infLocationId.toInt() to it.index }
		if (projectsList.size > 1) {
			projectsList.sortWith(compareBy { projectsOrder[it.projectId] })
		}

		return projectsList
	}

	// Active buttons with a file, sorted by listOrder within each matching menu set.
	fun getStickers(menuSetId: Int): ArrayList<MenuSetItem> {

		val stickerButtons = arrayListOf<MenuSetItem>()

		currentProgramData.menuSets.forEach { menuSet ->
			if (menuSet.menuSetId == menuSetId) {
				stickerButtons.addAll(
					menuSet.menuSetItems.filter { it.buttonFileGuid != null && it.isActive }
						.sortedBy { it.listOrder }
				)
			}
		}

		return stickerButtons

	}

	// Keeps active buttons that have either a file guid or an image URL that ImageLoader can
	// resolve from the template content, sorted by listOrder.
	fun getUdfs(menuSetId: Int): ArrayList<MenuSetItem> {

		val udfButtons = arrayListOf<MenuSetItem>()

		currentProgramData.menuSets.forEach { menuSet ->
			if (menuSet.menuSetId == menuSetId) {
				udfButtons.addAll(
					menuSet.menuSetItems.filter {
						(it.buttonFileGuid != null || ImageLoader.resolveImageUrl(it.documentTemplateContent) != null) && it.isActive
					}.sortedBy { it.listOrder }
				)
			}
		}

		return udfButtons

	}

	// Active buttons with a file, kept in menu set order without sorting.
	fun getVouchersByGroup(menuSetId: Int): ArrayList<MenuSetItem> {

		val voucherButtons = arrayListOf<MenuSetItem>()

		currentProgramData.menuSets.forEach { menuSet ->
			if (menuSet.menuSetId == menuSetId) {
				menuSet.menuSetItems.filter { it.buttonFileGuid != null && it.isActive }
						.let { filteredButtons ->
							voucherButtons.addAll(filteredButtons)
						}
			}
		}

		return voucherButtons
	}

	// Skips menu sets with this id that have no items and returns the first item of the first
	// non-empty one, or null.
	fun getAppButtonByChildSet(menuSetId: Int): MenuSetItem? {

		return currentProgramData.menuSets.find { menuSet -> menuSet.menuSetId == menuSetId && menuSet.menuSetItems.isNotEmpty() }?.menuSetItems?.firstOrNull()

	}

	// Sets the app-wide header drawable. A locally stored file is read directly. Otherwise the
	// bitmap loads on Dispatchers.IO and is set on the main thread, where
	// handleToolbarConfiguration runs again to read the new drawable. Without a header guid the
	// bundled background is used.
	private fun setHeaderImage() {
		if (style.mainPageHeaderImageGuid != null) {
			val headerImageFile = extractGuid(style.mainPageHeaderImageGuid!!)?.let {
				File(requireContext().filesDir, it)
			}
			if (!FileUtils.hasFile(requireContext(), headerImageFile?.name ?: "")) {
				lifecycleScope.launch(Dispatchers.IO) {
					val resource: Resources = resources
					val bitmap = ImageLoader.loadBitmap(
						requireContext(),
						style.mainPageHeaderImageGuid
					)
					val bitmapDrawable = BitmapDrawable(resource, bitmap)
					withContext(Dispatchers.Main) {
						App.setHeaderBackground(bitmapDrawable)
						handleToolbarConfiguration(MainActivity.getCurrentMenuIndex())
					}
				}
			} else {
				App.setHeaderBackground(
					Drawable.createFromPath(headerImageFile?.path)
				)
			}
		} else {
			App.setHeaderBackground(
				AppCompatResources.getDrawable(requireContext(), R.drawable.ic_bg_menu)
			)
		}
	}

	//return news by id
	fun getNews(menuSetId: Int): List<News> {

		val activeNews = arrayListOf<News>()

		val menuSets = currentProgramData.menuSets
		val newsButtons = arrayListOf<MenuSetItem>()

		menuSets.filter { it.menuSetId == menuSetId }.forEach { menuSet ->
			newsButtons.addAll(menuSet.menuSetItems.filter { it.isActive })
		}

		val currentActiveNews = currentProgramData.activeNews

		currentActiveNews.forEach { news ->
			val matchingAppButton = newsButtons.find {
				if (it.newsGroupId != null) {
					// Buttons without a newsGroupId never match.
					it.newsGroupId!! == news.id
				} else {
					false
				}
			}
			matchingAppButton?.apply {
				matchingAppButton.buttonFileGuid?.let { newsFileGuid ->
					news.pictureGuid = newsFileGuid
				}
				activeNews.add(news)
			}

		}

		activeNews.sortWith(compareBy<News> { it.status }.thenByDescending { it.id })

		return activeNews

	}

	fun onLocationLongClick(location: Location?) {
	}

	override fun getBackgroundType(): Int {
		return 0
	}

	override fun getBackgroundImageGuid(): String? {
		return style.backgroundImageGuid
	}

	override fun getBackgroundAnimationGuid(): String? {
		return null
	}

	override fun getHeaderGuidFile(): String? {
		return null
	}

	// Replaces only this fragment's copy; sections keep whatever data they were built from.
	fun changeProgramData(programData: GetSyncDataResponse) {
		currentProgramData = programData
	}

	fun onContactUsClick() {
		mainActivity.openFragment(
			ContactUsFragment.create(null, 2)
		)
	}

	fun onContactUsNoLocationClick() {
		mainActivity.openFragment(
			ContactUsFragment2()
		)
	}

	private fun removeNetworkReceivers() {
		// Called from onDestroy, whose catch absorbs anything this throws.
		requireContext().unregisterReceiver(inventoryReceiver)
	}

	// Non-silent notifications open the matching item. Afterwards the pending type is reset in
	// both the fields and the arguments, so a recreated view does not open it again. Silent
	// notifications instead start a full sync, but only when no dialog is shown, the app is
	// visible and no sync is running.
	fun openFromNotification(reference: Int, objectId: Long, isSilentNotification: Boolean) {
		if (reference != -1 && !isSilentNotification) {

			when (reference) {

				NotificationType.NEWS.value -> {
					// Skipped while an HtmlFragment is on top; otherwise the matching active news
					// is opened through onClickNews 100 ms later on the main looper.
					if (mainActivity.getCurrentFragment() !is HtmlFragment) {
						val news = mainActivity.currentProgramData.activeNews.find { it.id == objectId }
						news?.let {
							Handler(Looper.getMainLooper()).postDelayed({ onClickNews(it) }, 100L)
						}
					}
				}

				NotificationType.COLLECT_GAME.value -> {
				}

				NotificationType.VOUCHER.value -> {
					// Uses the throttle fields, so a second voucher notification within 10000 ms
					// opens nothing.
					if (System.currentTimeMillis() - lastOpenedVoucherFromNotificationCurrentTime >= lastOpenedVoucherFromNotificationDelayTime) {
						lastOpenedVoucherFromNotificationCurrentTime = System.currentTimeMillis()
						val voucher = currentProgramData.vouchers.find { it.id == objectId }
						voucher?.let {
							// The QR dialog gets the activity's roller fragment as listener; the
							// other dialog gets this fragment for both listener arguments.
							if (currentProgramData.configuration?.account?.isEnspectMeEnabled == true) {
								val dialog = VoucherQRDialog().newInstance(
									voucher,
									style,
									getString(R.string.default_currency),
									(context as MainActivity).getRollerFragment()
								)
								(context as MainActivity).supportFragmentManager.beginTransaction()
									.add(dialog, VoucherQRDialog.getTag()).commit()
							} else {
								VoucherDialog().newInstance(
									voucher,
									style,
									getString(R.string.default_currency),
									this,
									this
								)?.let { dialog ->
									activity?.supportFragmentManager?.beginTransaction()
										?.add(dialog, VoucherDialog.getTagName())?.commit()
								}
							}
						}
					}
				}

				NotificationType.ADD_POINTS.value -> {
					// voucherPurchase and achievements are true, so refreshVouchers builds and
					// loads a new offers view.
					refreshVouchers(null, null, true, true)
				}

				NotificationType.SURVEY.value -> {
					mainActivity.openFragment(
						ElmeTorFragment.newInstance(
							-1, objectId,
							mainActivity.currentProgramData.style, mainActivity.currentProgramData.guest,
							true
						)
					)
				}

				NotificationType.DOTYKACKA_LEAD.value -> {
					// Opens the leads list only when a style for the leads section exists in the
					// database.
					databaseHelper.readStyleByComponentType(AppComponent.SECTION_LEADS)
						?.let {
							mainActivity.openFragment(
								FreshSalesLeadsListFragment.newInstance(
									2,
									"",
									it
								)
							)
						}
				}

				NotificationType.SILENT_PUSH.value -> {
					showProgressDialog()
					mainActivity.syncData(
						true,
						fromSwipeRefresh = false,
						isSilentPush = false
					)
				}
			}
			notificationSectionType = -1
			notificationObjectID = -1
			arguments?.putInt("KEY_SECTION_TYPE", -1)
		}

		if (isSilentNotification && !mainActivity.isDialogShown() && mainActivity.isAppVisible() && !AppPreferences.isSyncInProgress()) {
			mainActivity.setDialogShown(false)
			showProgressDialog()
			mainActivity.syncData(true)
		}
	}

	// Shows the sections stored under this key. llMain is cleared and gets an empty 15sp TextView
	// first. The menu item at current menu index - 1 decides the path: a multiple menu shows the
	// toolbar and its sections, any other goes to the dispatcher. Exceptions, including a bad
	// index, are swallowed, and the swipe distance is set in every case.
	fun setMenuSections(menuSetIdForSections: Int) {
		menuSetId = menuSetIdForSections
		try {
			if ((_mActivity as MainActivity).currentProgramData.menuItems != null && context != null) {
				val textView = TextView(context)
				textView.textSize = 15f
				llMain?.removeAllViews()
				llMain?.addView(textView)
				if (menuSetIdForSections > 0) {

					// getCurrentMenuIndex is treated as one-based; an index outside menuItems
					// throws and lands in the catch.
					if (currentProgramData.menuItems[MainActivity.getCurrentMenuIndex() - 1].isMultiple) {

						mainActivity.setToolbarHidden(false)
						viewRoller.findViewById<AppBarLayout>(R.id.appBar)
							.visibility = View.VISIBLE

						currentProgramData.menuItems.forEach {
							if (it.orderNo == menuSetIdForSections) {
								viewRoller.findViewById<TextView>(R.id.toolbarText).text =
									it.name
								// A name of "." hides the title.
								if (viewRoller.findViewById<TextView>(R.id.toolbarText).text == ".") {
									viewRoller.findViewById<TextView>(R.id.toolbarText).visibility =
										View.GONE
								} else viewRoller.findViewById<TextView>(R.id.toolbarText).visibility =
									View.VISIBLE
							}
						}
						// getValue requires initSections to have stored a list under this key;
						// layouts already inside llMain are not added twice.
						rollersSectionsList.getValue(menuSetIdForSections).forEach { sectionView ->
							if (llMain?.indexOfChild(sectionView.getLayout()) == -1) llMain?.addView(
								sectionView.getLayout()
							)
						}
					} else {
						// The dispatcher call runs inside a lifecycleScope coroutine tied to this
						// fragment's lifecycle.
						lifecycleScope.launch {
							rollerBottomMenuController.dispatchMenuItem(
								menuSetIdForSections,
								false,
								this@RollerFragment
							)
						}
					}
				}
			}
		} catch (ignored: Exception) {
		}
		setSwipeDistance()
	}

	// Active buttons' infLocationId values, read as employee ids, across all menu sets with this
	// id.
	fun getEmployeeIds(menuSetId: Int): List<Int> {
		val matchingSetItems =
			currentProgramData.menuSets.filter { it.menuSetId == menuSetId }
		return matchingSetItems.flatMap { it.menuSetItems.filter { it.isActive }.map { it.infLocationId.toInt() } }
	}

	fun goToSearchFragment(search: String, title: String) {

		// title is not read; only the search text is passed on.
		mainActivity.openFragment(
			SearchFragment.newInstance(
				2,
				this,
				search
			)
		)

	}

	// The menu holding program info gets the tall header: the header image, program info as the
	// preference allows, an expanded bar and scrolling enabled. Every other menu gets a solid top
	// bar colour, no program info, fixed scrolling and the search item. The app bar's layout
	// behavior must be CustomAppBarLayoutBehavior, or the cast throws.
	fun handleToolbarConfiguration(menuIndex: Int) {
		val headerImage = viewRoller.findViewById<ImageView>(R.id.ivHeader)
		var drawable: Drawable? = null
		if (menuIndex == menuIndexWithProgramInfo) {
			viewRoller.findViewById<ImageView>(R.id.ivHeader).background = null
			if (AppPreferences.isProgramInfoHidden()) {
				viewRoller.findViewById<LinearLayout>(R.id.llProgramInfo).visibility = View.GONE
			} else {
				viewRoller.findViewById<LinearLayout>(R.id.llProgramInfo).visibility = View.VISIBLE
			}
			viewRoller.findViewById<AppBarLayout>(R.id.appBar).setExpanded(true)
			val layoutParams = viewRoller.findViewById<AppBarLayout>(R.id.appBar).layoutParams as CoordinatorLayout.LayoutParams
			(layoutParams.behavior as CustomAppBarLayoutBehavior).setScrollEnabled(true)
			viewRoller.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.menu_redeem).isVisible = false
			viewRoller.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.menu_search).isVisible = false
			drawable = App.getHeaderBackground()
		} else {
			viewRoller.findViewById<ImageView>(R.id.ivHeader)
				.setBackgroundColor(style.getColorForLayout(style.topBarColor))
			viewRoller.findViewById<LinearLayout>(R.id.llProgramInfo).visibility = View.GONE
			val layoutParams = viewRoller.findViewById<AppBarLayout>(R.id.appBar).layoutParams as CoordinatorLayout.LayoutParams
			(layoutParams.behavior as CustomAppBarLayoutBehavior).setScrollEnabled(false)
			viewRoller.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.menu_redeem).isVisible = false
			viewRoller.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.menu_search).isVisible = true
		}
		// drawable stays null on the other path, so the image is cleared and only the background
		// colour shows.
		headerImage.setImageDrawable(drawable)
	}

	fun showToolbar() {
		view?.findViewById<AppBarLayout>(R.id.appBar)?.visibility = View.VISIBLE
	}

	fun hideToolbar() {
		view?.findViewById<AppBarLayout>(R.id.appBar)?.visibility = View.GONE
	}

	fun stopRefresh() {
		// Skipped once the fragment is detached.
		if (activity != null) {
			viewRoller.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)?.isRefreshing = false
		}
	}

	override fun onRequestPermissionsResult(
		requestCode: Int,
		permissions: Array<String>,
		grantResults: IntArray
	) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults)
		// For request code 823, weather sections refresh, nearby-location sections reload and
		// check-in sections run check-in, all matched by simple class name.
		if (requestCode == 823) {
			rollersSectionsList.forEach {
				it.value.forEach { sectionView ->
					val simpleName = sectionView::class.java.simpleName
					if (simpleName == WeatherSection::class.java.simpleName) {
						(sectionView as WeatherSection).refreshWeather()
					} else if (simpleName == NearbyLocationsView::class.java.simpleName) {
						(sectionView as NearbyLocationsView).loadLocations()
					} else if (simpleName == CheckInOutSection::class.java.simpleName) {
						(sectionView as CheckInOutSection).performCheckInOut()
					}
				}
			}
		}
	}

	// Every weather section fetches weather for this location; latitude and longitude must be
	// non-null, because the !! throws otherwise.
	override fun refreshWeather(location: Location) {
		rollersSectionsList.forEach {
			it.value.forEach { sectionView ->
				if (sectionView::class.java.simpleName == WeatherSection()::class.java.simpleName) {
					(sectionView as WeatherSection).fetchWeather(location.latitude!!, location.longitude!!)
				}
			}
		}
	}

	// After the history sync, the synced data is read back from the database and given to both
	// this fragment and mainActivity. The stored and shown points come from the response guest
	// only when the response carries balance changes; a null response only reloads the data.
	fun updateActivityHistory() {
		mainActivity.getSyncManager().syncActivityHistory { response ->
			val syncData = databaseHelper.readSyncData()
			currentProgramData = syncData
			mainActivity.updateProgramData(syncData)
			mainActivity.onProgramDataUpdated()
			response?.history?.let { history ->
				history.balanceChanges?.let {
					databaseHelper.updateGuestCurrentLevelValue(response.guest.currentLevelValue)
					mainActivity.updatePoints(response.guest.currentLevelValue)
				}
			}
		}
	}

	fun updatePointsValue(currentLevelValue: Int) {
		// Does nothing before onCreateView, since viewRoller is lateinit. Otherwise it updates the
		// in-memory guest, the database, the header text and points together.
		if (::viewRoller.isInitialized) {
			currentProgramData.guest.currentLevelValue = currentLevelValue
			databaseHelper.updateGuestCurrentLevelValue(currentLevelValue)
			viewRoller.findViewById<TextView>(R.id.tvPoints)?.text = currentLevelValue.toString()
			points = currentLevelValue
		}
	}

	fun scrollNestedToTop() {
		viewRoller.findViewById<NestedScrollView>(R.id.nestedScrollView).scrollTo(0, 0)
	}

	companion object {

		/**
		 * Pull distance used by setSwipeDistance.
		 */
		const val SWIPE_REFRESH_DISTANCE = 300

		/**
		 * Sets only the background type, so onCreateView reads no pending notification.
		 */
		fun newInstance(backgroundType: Int): RollerFragment {
			val fragment = RollerFragment()
			val bundle = Bundle()
			bundle.putInt("KEY_EXTRA_BACKGROUND_TYPE", backgroundType)
			fragment.arguments = bundle
			return fragment
		}

		/**
		 * Writes the keys onCreateView reads into notificationSectionType, notificationObjectID
		 * and isSilentNotification.
		 */
		fun newInstanceWithSection(
			backgroundType: Int,
			sectionType: Int,
			objectId: Long, isSilentNotification: Boolean
		): RollerFragment {
			val fragment = RollerFragment()
			val bundle = Bundle()
			bundle.putInt("KEY_EXTRA_BACKGROUND_TYPE", backgroundType)
			bundle.putInt("KEY_SECTION_TYPE", sectionType)
			bundle.putLong("KEY_OBJECT_ID", objectId)
			bundle.putBoolean("KEY_IS_SILENT_NOTIFICATION", isSilentNotification)
			fragment.arguments = bundle
			return fragment
		}

		const val SECTION_TYPE_INGAGE_INVENTORY = 21

		/**
		 * Values from this group are the cases of the two-argument onClickSeeAll switch.
		 */
		const val SECTION_TYPE_ABSENCES = 4
		const val SECTION_TYPE_INFO_CHAT = 20
		const val SECTION_TYPE_BRAND_LIST = 14
		const val SECTION_TYPE_FAVOURITES = 15
		const val SECTION_TYPE_MAP = 23
		const val SECTION_TYPE_ACTIVITY = 8
		const val SECTION_TYPE_SPINNING_WHEEL = 24
		const val SECTION_TYPE_COLLECT_GAME = 25
		const val SECTION_TYPE_VACATIONS = 1
		const val SECTION_TYPE_REGISTER = 19
		const val SECTION_TYPE_ALL_EMPLOYEES = 18
		const val SECTION_TYPE_KNOWLEDGE_BASE = 26

		const val UDF_TEXT = "UDF"
	}
}
