/*
 * Holds the program data and turns it into navigation. onCreate reads the local sync data, and
 * fillMenu converts the stored AppMenu tree into menuItems and menuSets. buildBottomMenu makes one
 * tab per item, and the roller is added to flContainer under ROLLER_TAG. Tabs are only selected
 * after the roller calls setSectionsLoaded, which picks the starting tab and runs the actions
 * queued by runWhenRollerReady. Other screens are added above the hidden top fragment with
 * openFragment, and the back stack listener restores the chrome. SyncManager callbacks reload the
 * data and rebuild the roller, immediately or once it is back on top; the receivers registered in
 * onCreate are unregistered in onDestroy.
 */
package com.ralderel

import android.Manifest
import android.annotation.SuppressLint
import android.appwidget.AppWidgetManager
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.Network
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.provider.Settings
import android.view.HapticFeedbackConstants
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.base.BaseFragment
import app.base.HtmlFragment
import app.base.YouTubeFragment
import app.managers.SyncManager
import app.managers.ZipDownloaderManager
import app.ui.binding.ActivityMainBinding
import app.ui2.prefixWithAppName
import app.util.AppPreferences
import app.util.FileUtils
import app.util.ImageLoader
import app.util.PermissionUtils
import app.util.ViewHelper
import app.viewmodel.WebViewFragment
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.j256.ormlite.dao.Dao
import com.ralderel.fragments.rollerFragment.RollerFragment
import com.ralderel.fragments.searchFragment.SearchFragment
import gallery.GalleryFragment
import history.TransactionHistoryFragment
import com.ralderel.model.AppButton
import com.ralderel.model.AppComponent
import com.ralderel.model.AppMenu
import com.ralderel.model.Employee
import com.ralderel.model.Maintenance
import com.ralderel.model.MenuSet
import com.ralderel.model.MenuSetItem
import com.ralderel.model.News
import com.ralderel.model.Style
import com.ralderel.model.UnreadMessagesLocations
import com.ralderel.webservice.model.response.GetSyncDataResponse
import com.ralderel.widgets.FavEmployeesWidget
import com.ralderel.widgets.ScrollNewsWidget
import elmetor.ElmeTorFragment
import enums.NotificationType
import io.reactivex.rxjava3.disposables.CompositeDisposable
import org.parceler.Parcels
import pl.selvario.mylbpro.R
import ui.widget.ProgressDialog
import java.io.File

/**
 * The single activity hosting every screen after start-up. It holds the program data (the local
 * sync data plus the bottom menu built from the server's AppMenu tree), shows RollerFragment as
 * the home screen in flContainer, stacks the other screens above it, runs later syncs and routes
 * app buttons, notifications, widget taps and deep links.
 */
class MainActivity : BaseActivity(), SyncManager.SyncListener {

    /**
     * These fields live in the companion, so they are shared by every MainActivity instance and
     * outlive a recreated activity. currentMenuIndex therefore keeps the last selected tab across
     * a configuration change until showMenuTab or switchBottomToCurrent writes it again.
     */
    companion object {
        /**
         * onCreate looks up this tag after a recreation and reuses the roller it finds instead of
         * adding a second one. prepare checks it too, and rebuildRoller adds the new roller under
         * the same tag.
         */
        private const val ROLLER_TAG = "RollerFragment"
        /**
         * requestPermissions uses this request code, and notifyLocationPermissionResult hands the
         * same code to the roller so that its own onRequestPermissionsResult reacts to it.
         */
        private const val REQUEST_LOCATION_PERMISSIONS = 823

        /** 1-based orderNo of the selected bottom-menu item; 1 until a menu is selected. */
        private var currentMenuIndex = 1
        /**
         * Set to true at the start of onCreate and to false at the start of onDestroy; read
         * through isRunning by code that must know whether the main screen exists.
         */
        private var running = false

        /**
         * Static accessor for Java callers; it returns the orderNo, not a 0-based position.
         */
        @JvmStatic
        fun getCurrentMenuIndex(): Int = currentMenuIndex

        /** True between onCreate and onDestroy of a MainActivity. */
        @JvmStatic
        fun isRunning(): Boolean = running
    }

    /**
     * Assigned by setContentView in onCreate. The toolbar, bottomNav and root view are all reached
     * through it, so none of the view helpers can run before that line.
     */
    private lateinit var binding: ActivityMainBinding

    /* ------------------------------------------------------------------ program data */

    /** The local sync data with menuItems and menuSets built from the stored AppMenu tree. */
    lateinit var currentProgramData: GetSyncDataResponse

    /**
     * The explicit JvmName keeps the generated getter from clashing with getSyncResponse() below.
     * Both return the same object as currentProgramData, so a later updateProgramData is visible
     * through either one.
     */
    @get:JvmName("syncResponseValue")
    val syncResponse: GetSyncDataResponse get() = currentProgramData
    fun getSyncResponse(): GetSyncDataResponse = currentProgramData

    /**
     * Same clash avoidance as syncResponse: the getter gets its own JVM name so that
     * getProgramData() can exist beside it.
     */
    @get:JvmName("programDataValue")
    val programData: GetSyncDataResponse get() = currentProgramData
    fun getProgramData(): GetSyncDataResponse = currentProgramData

    /**
     * These aliases read currentProgramData on each access; none of them hold a copy of their own.
     */
    val sessionData: GetSyncDataResponse get() = currentProgramData
    val dataSource: GetSyncDataResponse get() = currentProgramData
    val appState: GetSyncDataResponse get() = currentProgramData

    /**
     * Read from the program data on each access, so it follows onStyleUpdated, which stores the
     * new style there.
     */
    val currentStyle: Style get() = currentProgramData.style

    /**
     * Returns the helper inherited from BaseActivity, which onCreate sets from
     * App.getDatabaseHelper().
     */
    fun getDatabaseHelper3() = databaseHelper

    /* ------------------------------------------------------------------ navigation state */

    private var roller: RollerFragment? = null

    /**
     * Non-null view of roller. It throws if read before onCreate has assigned or restored the
     * roller, so callers such as the notification actions go through runWhenRollerReady.
     */
    @get:JvmName("rollerFragmentValue")
    val rollerFragment: RollerFragment get() = roller!!
    fun getRollerFragment(): RollerFragment = rollerFragment

    /** Set by screens that host their own tabs (ProfileTabsFragment); cleared on the next change. */
    private var currentFragmentOverride: Fragment? = null

    @get:JvmName("currentFragmentValue")
    val currentFragment: Fragment? get() = getCurrentFragment()
    /**
     * The override wins only while it is still added. Example: ProfileTabsFragment registers
     * itself; once it is removed, isAdded is false and the visible fragment in flContainer is
     * returned instead.
     */
    fun getCurrentFragment(): Fragment? = currentFragmentOverride?.takeIf { it.isAdded } ?: topFragment()
    /**
     * The stored value is dropped on every back stack change in onTopFragmentChanged, so a screen
     * that wants to be current must set itself again after that change.
     */
    fun setCurrentFragment(fragment: Fragment?) {
        currentFragmentOverride = fragment
    }

    /** orderNo of the last multi-section tab shown in the roller. */
    private var lastRollerMenuIndex = 1
    /**
     * The tab back returns to from any other tab; buildBottomMenu recomputes it every time the
     * menu is rebuilt.
     */
    private var homeMenuIndex = 1
    /**
     * Gates tab selection and runWhenRollerReady. The roller sets it through setSectionsLoaded,
     * and rebuildRoller resets it to false until the new roller reports again.
     */
    private var sectionsLoaded = false
    /**
     * Actions waiting for the roller's sections; setSectionsLoaded runs them in the order they
     * were added.
     */
    private var pendingRollerActions = mutableListOf<() -> Unit>()

    /**
     * The JvmName on the getter and setter avoids a clash with the explicit isBackHandled() and
     * setBackHandled() functions below. clearOpenGuards and onDialogDismissed reset it.
     */
    @get:JvmName("backHandledValue")
    @set:JvmName("backHandledValue")
    var isBackHandled: Boolean = false
    fun isBackHandled(): Boolean = isBackHandled
    fun setBackHandled(handled: Boolean) {
        isBackHandled = handled
    }

    /** Set when a bottom-menu tab opened a full screen; back then returns to the roller tab. */
    @get:JvmName("backInterceptValue")
    @set:JvmName("backInterceptValue")
    var isBackIntercept: Boolean = false
    fun isBackIntercept(): Boolean = isBackIntercept
    fun setBackIntercept(intercept: Boolean) {
        isBackIntercept = intercept
    }

    /** True while the screen on top was opened from a bottom-menu tab. */
    @get:JvmName("openedFromMenuValue")
    val isOpenedFromMenu: Boolean get() = isBackIntercept
    /**
     * Kept as a separate name for callers; it has no state of its own and reads isBackIntercept.
     */
    fun isOpenedFromMenu(): Boolean = isBackIntercept

    /**
     * Remembered so that applyScreenChrome keeps the top bar hidden for every later stacked
     * screen, not only the one that asked for it.
     */
    private var toolbarHidden = false
    private var rollerActive = true
    private var selectedBrandId: Long? = null
    /**
     * Only stored here; other screens read it back through isOpenedFromUrl.
     */
    private var openedFromUrl = false
    private var loginRedirect = false

    /* ------------------------------------------------------------------ dialog and loader flags */

    private var dialogShown = false
    /**
     * dialogShown is the single flag behind isDialogShown, isDialogOpened and dialogOpened, so
     * setting it through any of these names is seen by all of them.
     */
    fun isDialogShown(): Boolean = dialogShown
    fun setDialogShown(shown: Boolean) {
        dialogShown = shown
    }

    /**
     * The getter and setter are renamed for the JVM so they don't clash with the isDialogOpened()
     * and setDialogOpened() functions declared next to them.
     */
    @get:JvmName("dialogOpenedValue")
    @set:JvmName("dialogOpenedValue")
    var isDialogOpened: Boolean
        get() = dialogShown
        set(value) {
            dialogShown = value
        }
    fun isDialogOpened(): Boolean = dialogShown
    fun setDialogOpened(opened: Boolean) {
        dialogShown = opened
    }
    /**
     * A third name for the same flag; only the setter is renamed because the getter's JVM name,
     * getDialogOpened, clashes with nothing.
     */
    @set:JvmName("dialogOpenedSet")
    var dialogOpened: Boolean
        get() = dialogShown
        set(value) {
            dialogShown = value
        }

    /**
     * State kept on the activity so that it lasts while fragments come and go; this class only
     * stores these flags and does not read them.
     */
    var myCardDialogPrevOpened = false
    var isSpinningWheelDialogOpenedBefore = false
    var isSpinnerShown = false
    /**
     * Cleared together with the dialog flags in clearOpenGuards, so a pending action ends with the
     * next back stack change or dialog destruction.
     */
    var isActionPending = false
    /** Set by screens after which the data must be synced once the roller is back on top. */
    var refreshPending = false

    /** Voucher list sorting / details visualisation type requested by the voucher sections. */
    var voucherVisualizationType: Int? = null
    /**
     * Stored for openPurchasedVoucher, which passes it to the roller's voucher list.
     */
    fun setVoucherDetailsType(type: Int) {
        voucherVisualizationType = type
    }

    /** Prize list mode (listVisualizationType of the reward section: 2, 3 or 4). */
    @set:JvmName("startModeValue")
    var startMode: Int = 2
    /**
     * Written by the reward section before it opens the prize list; getSeeAllSource reads the same
     * value back.
     */
    fun setStartMode(mode: Int) {
        startMode = mode
    }
    fun getSeeAllSource(): Int = startMode

    /**
     * Read once in onCreate from the KEY_LOADING_TIME_IS_OVER extra; only this class can change
     * it.
     */
    var isLoadingTimeOver = false
        private set

    /**
     * True from onResume to onPause.
     */
    private var appVisible = false
    fun isAppVisible(): Boolean = appVisible

    /* ------------------------------------------------------------------ misc holders */

    val disposables = CompositeDisposable()
    /**
     * Disposed in onDestroy. RxJava disposes anything added to a CompositeDisposable that is
     * already disposed, so subscriptions added after that never run.
     */
    fun getCompositeDisposable(): CompositeDisposable = disposables

    /** The toolbar's options menu (main_menu); null until it is created. */
    @get:JvmName("menuValue")
    var menu: Menu? = null
        /**
         * Set in onCreateOptionsMenu, or in setupToolbar when the toolbar keeps its own menu;
         * stays null until one of them has run.
         */
        private set
    fun getMenu(): Menu? = menu

    /**
     * Created on first use with this activity as its listener and then reused, so every sync
     * reports to the callbacks below.
     */
    private var syncManager: SyncManager? = null
    fun getSyncManager(): SyncManager {
        return syncManager ?: SyncManager(this, false, false, this).also { syncManager = it }
    }
    /**
     * Blocks a second sync while one is running; only finishSync clears it.
     */
    private var syncRunning = false
    /**
     * Records whether the running sync opened the loader; finishSync resets it.
     */
    private var syncShowsLoader = false

    /* ------------------------------------------------------------------ views */

    private val flContainerId = R.id.flContainer
    /**
     * These view getters look the view up on each access and are nullable, so code that calls them
     * does nothing when the layout lacks the view.
     */
    private val toolbarView: Toolbar? get() = binding.toolbar
    private val topBar: View? get() = findViewById(R.id.rlToolbar)
    private val toolbarTitle: TextView? get() = findViewById(R.id.toolbarText)
    private val bottomNav: BottomNavigationView? get() = binding.bottomNav
    private val inlineLoader: ProgressBar? get() = findViewById(R.id.navBottomProgress)
    private val offlineView: View? get() = findViewById(R.id.clOffline)
    private val welcomeView: View? get() = findViewById(R.id.clWelcomeAnimation)
    private val welcomeAnimation: LottieAnimationView? get() = findViewById(R.id.welcomeAnimation)
    private val permissionsBlocker: View? get() = findViewById(R.id.appPermissionsBlockerLayout)

    /**
     * ConnectivityManager calls these methods off the main thread, so the view update is posted to
     * the UI thread.
     */
    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            runOnUiThread { updateOfflineView() }
        }

        override fun onLost(network: Network) {
            runOnUiThread { updateOfflineView() }
        }
    }

    /* ------------------------------------------------------------------ broadcasts */

    private val syncFinishedReceiver = object : BroadcastReceiver() {
        // A deleted member always logs out and nothing else runs. Otherwise the data is reloaded
        // only when the sync reported changes, and the roller is rebuilt in that case.
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.getBooleanExtra("KEY_MEMBER_IS_DELETED", false)) {
                logout()
                return
            }
            if (intent.getBooleanExtra("KEY_IS_ANY_CHANGES", false)) {
                reloadProgramData(true)
            }
        }
    }

    /**
     * The new style is read from the database; when the read fails, the current style stays as it
     * is.
     */
    private val styleChangedReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val style = try {
                databaseHelper.readStyle()
            } catch (e: Exception) {
                null
            }
            style?.let { onStyleUpdated(it) }
        }
    }

    /**
     * Missing extras become -1 and false. The target is only opened once the roller's sections
     * exist.
     */
    private val notificationReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val type = intent.getIntExtra("KEY_SECTION_TYPE", -1)
            val objectId = intent.getLongExtra("KEY_OBJECT_ID", -1L)
            val silent = intent.getBooleanExtra("KEY_IS_SILENT_NOTIFICATION", false)
            runWhenRollerReady { rollerFragment.openFromNotification(type, objectId, silent) }
        }
    }

    /* ================================================================== lifecycle */

    override fun onCreate(savedInstanceState: Bundle?) {
        // The database helper has to be set before loadProgramData reads it, and
        // currentProgramData has to be set before setupToolbar, applyStyle and buildBottomMenu
        // read it.
        super.onCreate(savedInstanceState)
        running = true
        databaseHelper = App.getDatabaseHelper()
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)

        currentProgramData = loadProgramData()
        isLoadingTimeOver = intent.getBooleanExtra("KEY_LOADING_TIME_IS_OVER", false)

        // The drawer can't be opened by a swipe; navigation goes through the bottom menu and the
        // stacked screens.
        findViewById<DrawerLayout>(R.id.drawer_layout)?.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        setupToolbar()
        setupSearchField()
        applyStyle(currentProgramData.style)
        binding.setGuest(currentProgramData.guest)
        // The tabs and homeMenuIndex exist before the roller is added, so the roller's call to
        // setSectionsLoaded finds them.
        buildBottomMenu()

        // Each push and pop of a stacked screen goes through onTopFragmentChanged, which resets
        // the guards and the top bar.
        supportFragmentManager.addOnBackStackChangedListener { onTopFragmentChanged() }
        // Registered recursively, so a DialogFragment shown by a child fragment also clears the
        // open guards when it is destroyed.
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
                // The roller reports setSectionsLoaded only after its last menu item; with no
                // menu it never does, so its view being ready counts instead.
                if (f === roller && currentProgramData.menuItems.isNullOrEmpty()) setSectionsLoaded(true)
            }

            override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
                if (f is DialogFragment) clearOpenGuards()
            }
        }, true)

        // After a recreation the FragmentManager has already restored the roller; adding another
        // would leave two. commitNow attaches a new roller before handleIntentExtras queues
        // actions for it.
        val restored = supportFragmentManager.findFragmentByTag(ROLLER_TAG) as? RollerFragment
        if (restored != null) {
            roller = restored
        } else {
            roller = createRoller(intent)
            supportFragmentManager.beginTransaction()
                .add(flContainerId, rollerFragment, ROLLER_TAG)
                .commitNow()
        }
        // The roller draws its own bar, so the activity's top bar starts hidden and only
        // applyScreenChrome shows it for stacked screens.
        topBar?.visibility = View.GONE
        // Passing true skips a notification target, because createRoller has already put it in the
        // roller's arguments.
        handleIntentExtras(intent, true)

        // A null savedInstanceState limits the animation to the first creation, so a rotation
        // after login doesn't play it again.
        if (intent.getBooleanExtra("KEY_FIRST_LAUNCH_AFTER_LOGIN", false) && savedInstanceState == null) {
            playWelcomeAnimation()
        }

        // Each registration here has a matching unregister in onDestroy; without that the
        // receivers would keep the activity alive.
        val manager = LocalBroadcastManager.getInstance(this)
        manager.registerReceiver(syncFinishedReceiver, IntentFilter("BROADCAST_RECEIVER_ON_SYNC_FINISHED"))
        manager.registerReceiver(styleChangedReceiver, IntentFilter("BROADCAST_RECEIVER_STYLE_CHANGED"))
        manager.registerReceiver(notificationReceiver, IntentFilter("BROADCAST_RECEIVER_NOTIFICATION_RECEIVED"))
        // When registration throws, the offline banner is updated only by onResume, syncData and
        // the calls after a failed sync check.
        try {
            (getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
                .registerDefaultNetworkCallback(networkCallback)
        } catch (e: Exception) {
            // Without network callbacks the offline view is refreshed in onResume only.
        }
        // The start-up sync's version check answers after its loading screen opened this one.
        disposables.add(ui.support.EventBus.ofType(app.events.UpdateRequiredEvent::class.java)
            .subscribe { if (!isFinishing) onUpdateRequired() })
    }

    /**
     * setIntent makes later getIntent calls see the new intent. false lets a notification tapped
     * while the app runs reach openFromNotification.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        handleIntentExtras(intent, false)
    }

    /**
     * Any roller rebuild deferred while another screen was on top or while the state was saved
     * runs here when the roller is the top screen. It is posted, so it runs after onResume
     * returns.
     */
    override fun onResume() {
        super.onResume()
        appVisible = true
        updateOfflineView()
        if (rollerRebuildPending && (topFragment() === roller || topFragment() == null)) {
            rollerRebuildPending = false
            binding.root.post { rebuildRoller() }
        }
        // Back from the system settings: a granted location permission lifts the blocker.
        if (permissionsBlocker?.visibility == View.VISIBLE && PermissionUtils.hasLocationPermission(this)) {
            showPermissionBlocker(false)
            notifyLocationPermissionResult()
        }
    }

    override fun onPause() {
        appVisible = false
        super.onPause()
    }

    /**
     * unregisterNetworkCallback throws when the callback was never registered, which is the case
     * when the registration in onCreate failed; that error is ignored. The loader is dismissed so
     * that no dialog stays attached to the finished window.
     */
    override fun onDestroy() {
        running = false
        val manager = LocalBroadcastManager.getInstance(this)
        manager.unregisterReceiver(syncFinishedReceiver)
        manager.unregisterReceiver(styleChangedReceiver)
        manager.unregisterReceiver(notificationReceiver)
        try {
            (getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
                .unregisterNetworkCallback(networkCallback)
        } catch (e: Exception) {
        }
        disposables.dispose()
        ProgressDialog.dismiss()
        super.onDestroy()
    }

    /* ================================================================== intent extras */

    private fun createRoller(intent: Intent): RollerFragment {
        // Only a notification intent that also carries a section type builds the roller with a
        // target; any other intent gets a plain roller.
        return if (intent.getStringExtra("KEY_OPEN_FRAGMENT") == "KEY_NOTIFICATION" && intent.hasExtra("KEY_SECTION_TYPE")) {
            RollerFragment.newInstanceWithSection(
                2,
                intent.getIntExtra("KEY_SECTION_TYPE", -1),
                intent.getLongExtra("KEY_OBJECT_ID", -1L),
                intent.getBooleanExtra("KEY_IS_SILENT_NOTIFICATION", false)
            )
        } else {
            RollerFragment.newInstance(2)
        }
    }

    /**
     * On creation the notification target is already handed to the roller through its arguments;
     * a later intent (notification tap while running) is passed to openFromNotification.
     */
    @Suppress("DEPRECATION")
    private fun handleIntentExtras(intent: Intent, onCreate: Boolean) {
        // Values other than the three handled here open nothing; the external URL check below runs
        // for every intent.
        when (intent.getStringExtra("KEY_OPEN_FRAGMENT")) {
            "KEY_NOTIFICATION" -> if (!onCreate) {
                val type = intent.getIntExtra("KEY_SECTION_TYPE", -1)
                val objectId = intent.getLongExtra("KEY_OBJECT_ID", -1L)
                val silent = intent.getBooleanExtra("KEY_IS_SILENT_NOTIFICATION", false)
                runWhenRollerReady { rollerFragment.openFromNotification(type, objectId, silent) }
            }
            "KEY_FRAGMENT_WIDGET_EMPLOYEE" -> {
                // A missing or unreadable extra gives null, and then nothing is queued.
                val employee: Employee? = unwrapExtra(intent.getParcelableExtra("KEY_EMPLOYEE_WIDGET"))
                employee?.let { runWhenRollerReady { rollerFragment.openEmployee(it) } }
            }
            "KEY_FRAGMENT_WIDGET_NEWS" -> {
                val news: News? = unwrapExtra(intent.getParcelableExtra("KEY_NEWS_WIDGET"))
                news?.let { runWhenRollerReady { rollerFragment.onClickNews(it) } }
            }
        }
        // Only https links count as an external opening; http or other schemes are ignored.
        val url = intent.getStringExtra("KEY_OPENED_FROM_EXTERNAL_URL")
        if (url != null && url.startsWith("https://")) {
            runWhenRollerReady { rollerFragment.appOpenedFromUrl() }
        }
    }

    /**
     * Any exception from Parcels.unwrap is caught and turned into null. Because of type erasure
     * the result is cast to T only where the caller uses it.
     */
    private fun <T> unwrapExtra(parcelable: Parcelable?): T? {
        return try {
            if (parcelable == null) null else Parcels.unwrap<T>(parcelable)
        } catch (e: Exception) {
            null
        }
    }

    /** Runs [action] once the roller has built its sections (immediately if it has). */
    private fun runWhenRollerReady(action: () -> Unit) {
        // Even when the roller is ready the action is posted rather than run, so it runs after the
        // current transaction or callback has finished.
        if (sectionsLoaded && roller != null) {
            binding.root.post(action)
        } else {
            pendingRollerActions.add(action)
        }
    }

    /* ================================================================== program data */

    /** Reads the local sync data and fills menuItems and menuSets from the stored AppMenu tree. */
    private fun loadProgramData(): GetSyncDataResponse {
        // With no stored sync data an empty response is used, so the screen still opens with
        // whatever menu the AppMenu table gives.
        val data = databaseHelper.readSyncData() ?: GetSyncDataResponse()
        fillMenu(data)
        return data
    }

    /**
     * A response that already carries menus keeps them. Data from loadProgramData has them
     * already, so fillMenu isn't run twice.
     */
    fun updateProgramData(data: GetSyncDataResponse) {
        if (data.menuItems == null || data.menuSets == null) {
            fillMenu(data)
        }
        currentProgramData = data
    }

    /**
     * Pushes the current data to the header binding, the style and the home-screen widgets;
     * callers run it after updateProgramData.
     */
    fun onProgramDataUpdated() {
        binding.setGuest(currentProgramData.guest)
        currentProgramData.style?.let { applyStyle(it) }
        updateWidget()
    }

    /**
     * Changes the guest in memory and the roller's display only; the database is not written here.
     */
    fun updatePoints(points: Int) {
        currentProgramData.guest?.currentLevelValue = points
        roller?.updatePointsValue(points)
    }

    /** Re-reads the program data; with [rebuildRoller] the roller and the bottom menu are rebuilt. */
    private fun reloadProgramData(rebuildRoller: Boolean) {
        // Without a stored guest the session has ended, so the app starts over at the splash
        // screen instead of showing empty data.
        if (databaseHelper.readGuest() == null) {
            restartSplash()
            return
        }
        updateProgramData(loadProgramData())
        onProgramDataUpdated()
        if (rebuildRoller) {
            // A screen stacked above the roller is not closed by a background sync: the roller is
            // rebuilt when it is back on top.
            if (topFragment() === roller || topFragment() == null) rebuildRoller() else rollerRebuildPending = true
        }
    }

    /**
     * Set while a rebuild has to wait; onResume, onTopFragmentChanged and rebuildRoller itself
     * consume it.
     */
    private var rollerRebuildPending = false

    /**
     * A fragment transaction after onSaveInstanceState would throw, so the rebuild is deferred
     * when the state is saved. Otherwise stacked screens are popped, sectionsLoaded is reset so
     * tab selection waits for the new roller, and the old roller is swapped out under the same
     * tag.
     */
    private fun rebuildRoller() {
        rollerRebuildPending = false
        if (supportFragmentManager.isStateSaved) {
            rollerRebuildPending = true
            return
        }
        clearBackStack()
        sectionsLoaded = false
        buildBottomMenu()
        val newRoller = RollerFragment.newInstance(2)
        val old = roller
        roller = newRoller
        val transaction = supportFragmentManager.beginTransaction()
        if (old != null) transaction.remove(old)
        transaction.add(flContainerId, newRoller, ROLLER_TAG).commitNow()
    }

    /**
     * Builds the wallet menu model the roller consumes from the AppMenu tree: one MenuItem (bottom
     * tab) per visible AppMenu, ordered and numbered 1..n, whose MenuSet holds one section item
     * ("UDF", content type 7) per visible component; each component's buttons become the items
     * of a child MenuSet.
     */
    private fun fillMenu(data: GetSyncDataResponse) {
        // Built from scratch on each call, so menus deleted on the server disappear from the tabs.
        val menuItems = ArrayList<com.ralderel.model.MenuItem>()
        val menuSets = ArrayList<MenuSet>()
        val anonymous = AppPreferences.isAnonymous()
        // One counter numbers both the tab menu sets and child sets of components without an id.
        // Example: menu A gets set 1; its component with id 50 gets child set 50, its component
        // without an id gets 2; menu B then gets set 3.
        var nextSetId = 1

        // A failed read is treated like an empty table: no tabs are built.
        val menus = (try {
            databaseHelper.readAppMenu()
        } catch (e: Exception) {
            null
        } ?: emptyList())
            .filter { it.isDeleted != true && isVisibleForUser(it.visibilityType) }
            .sortedBy { (if (anonymous) it.orderNoToNonLogged ?: it.orderNo else it.orderNo) ?: Int.MAX_VALUE }

        // The tab's orderNo is its position plus one, not the server's orderNo. The bottom
        // navigation item ids and currentMenuIndex use these numbers.
        menus.forEachIndexed { index, menu ->
            val menuSetId = nextSetId++
            val sectionItems = ArrayList<MenuSetItem>()
            menu.components.orEmpty()
                .filter { it.isDeleted != true && isVisibleForUser(it.visibilityType) }
                .sortedBy { it.orderNo ?: Int.MAX_VALUE }
                .forEach { component ->
                    // the component's own id, as a component's style is looked up by its child set id
                    val childSetId = component.id?.toInt() ?: nextSetId++
                    val sections = component.sections.orEmpty().filter { it.isDeleted != true }
                    // When the component has live sections, only buttons not tied to a section
                    // stay in its own set; without sections every live button stays.
                    val ownButtons = component.buttons.orEmpty()
                        .filter { it.isDeleted != true && (sections.isEmpty() || it.appSectionId == null) }
                    menuSets.add(MenuSet().apply {
                        setMenuSetId(childSetId)
                        setMenuSetItems(ownButtons.map { buttonItem(it, component) })
                    })
                    // Each section's buttons are filtered and sorted here and stored on the
                    // section itself, which sectionItem then carries as appComponentSections.
                    sections.forEach { section ->
                        section.menuSetItems = section.buttons.orEmpty()
                            .filter { it.isDeleted != true }
                            .sortedBy { it.orderNo ?: Int.MAX_VALUE }
                            .map { buttonItem(it, component) }
                    }
                    sectionItems.add(sectionItem(component, childSetId, sections))
                }
            menuSets.add(MenuSet().apply {
                setMenuSetId(menuSetId)
                setMenuSetItems(sectionItems)
            })
            menuItems.add(com.ralderel.model.MenuItem().apply {
                // A menu without an id takes its menu set id as its id.
                setId(menu.id?.toInt() ?: menuSetId)
                setOrderNo(index + 1)
                setName(menu.name)
                // A menu that doesn't say whether it is multiple is treated as a multi-section tab
                // that the roller shows.
                setMultiple(menu.isMultiple ?: true)
                setMenuSetId(menuSetId)
                setLogoFileGuid(menu.fileGuid)
                // The default flag is chosen by login state; a null value counts as false.
                setDefault((if (anonymous) menu.isDefaultToNonLogged else menu.isDefaultToLogged) == true)
                setBottomMenuItem(true)
                setVisible(true)
                setUseLeadingButton(menu.useLeadingButton)
            })
        }
        data.menuItems = menuItems
        data.menuSets = menuSets
    }

    /**
     * Visibility rules shared by menus and components. null and VISIBLE_TO_ALL pass, NOT_VISIBLE
     * fails, the checked-in type is decided by AppMenu.checkCheckedInVisibilityType, and any other
     * type must equal AppMenu.checkUserVisibilityType().
     */
    private fun isVisibleForUser(visibilityType: Int?): Boolean {
        return when (visibilityType) {
            null, AppMenu.VISIBLE_TO_ALL -> true
            AppMenu.NOT_VISIBLE -> false
            AppMenu.VISIBLE_TO_CHECKED_IN -> AppMenu.checkCheckedInVisibilityType(visibilityType)
            else -> visibilityType == AppMenu.checkUserVisibilityType()
        }
    }

    /**
     * sourceObjectId is copied into the game account, location and news group fields, so whichever
     * one a section type reads holds the object; null ids become 0.
     */
    private fun sectionItem(component: AppComponent, childSetId: Int, sections: List<com.ralderel.model.AppComponentSection>): MenuSetItem {
        return MenuSetItem().apply {
            item = "UDF"
            itemName = component.name ?: ""
            documentTemplateContentType = com.ralderel.model.MenuItem.DOCUMENT_CONTENT_TYPE_SECTION
            setInfWalletCategoryTypeId(component.type ?: 0)
            setInfGameAccountId(component.sourceObjectId ?: 0L)
            setInfLocationId(component.sourceObjectId ?: 0L)
            newsGroupId = component.sourceObjectId
            listVisualizationType = component.listVisualizationType ?: 0
            detailedViewVisualizationType = component.detailedViewVisualizationType
            parametersFlags = component.parametersFlags ?: 0
            gameType = component.gameType ?: 0
            rollItemsNumber = component.rollItemsNumber ?: 0
            childMenuSetId = childSetId
            // An external link component (24) carries its link in its button; the section reads it here.
            buttonFileGuid = if (component.type == 24) component.buttons.orEmpty()
                .firstOrNull { it.isDeleted != true }?.url else component.logoGuid
            fileGuid = component.logoGuid
            // Null group ids are dropped.
            groupIds = component.groupIds.filterNotNull()
            visibilityType = component.visibilityType
            appComponentSections = sections
            isActive = true
            listOrder = component.orderNo ?: 0
        }
    }

    /** A button keeps its objectType (AppButton.NEWS..HTML) as the content type onAppButtonClick routes on. */
    private fun buttonItem(button: AppButton, component: AppComponent): MenuSetItem {
        // A missing source id becomes 0, and the same value fills the location, game account and
        // document template ids.
        val sourceId = button.sourceObjectId ?: 0L
        return MenuSetItem().apply {
            item = "BUTTON"
            itemName = button.name ?: ""
            documentTemplateContentType = button.objectType ?: 0
            documentTemplateContent = button.url
            documentTemplateExtension = button.fileExtension
            documentTemplateId = sourceId.toInt()
            fileGuid = button.fileGuid
            // The button's file is preferred; its logo is used only when no file is set.
            buttonFileGuid = button.fileGuid ?: button.logoGuid
            setInfWalletCategoryTypeId(component.type ?: 0)
            setInfLocationId(sourceId)
            setInfGameAccountId(sourceId)
            // Only survey buttons get a survey id.
            if (button.objectType == AppButton.SURVEY) setInfSurveyId(sourceId)
            newsGroupId = button.sourceObjectId
            // A button is active unless isActive is explicitly false; null counts as active.
            isActive = button.isActive != false
            listOrder = button.orderNo ?: 0
        }
    }

    /** Unread chat message counts keyed by location id (table UnreadMessages). */
    fun getUnreadMessageCounts(): HashMap<Int?, String?>? {
        // The method always returns a map, never null. A failed query leaves it empty or holding
        // the rows read before the failure.
        val counts = HashMap<Int?, String?>()
        try {
            val dao: Dao<UnreadMessagesLocations, Int> = databaseHelper.getDao(UnreadMessagesLocations::class.java)
            dao.queryForAll().forEach { counts[it.id] = it.unreadChatMessagesCount }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return counts
    }

    /* ================================================================== bottom menu */

    private fun buildBottomMenu() {
        // The listener is detached while items are removed and added, and attached again at the
        // end, so rebuilding the menu doesn't route through onMenuTabSelected.
        val nav = bottomNav ?: return
        nav.setOnItemSelectedListener(null)
        nav.menu.clear()
        val items = currentProgramData.menuItems.orEmpty().sortedBy { it.orderNo }
        // A BottomNavigationView holds at most maxItemCount (5) items.
        items.take(nav.maxItemCount).forEach { item ->
            val title = ViewHelper.localizeText(item.name, item.name) ?: ""
            // The item id and order are the MenuItem's 1-based orderNo, which is what findItem,
            // updateMenuIndexes and showMenuTab rely on. Example: with 7 menus only orderNos 1 to
            // 5 get tabs, though menuItemByOrder(6) still finds the sixth item.
            val menuItem = nav.menu.add(Menu.NONE, item.orderNo, item.orderNo, title)
            menuIcon(item.logoFileGuid)?.let { menuItem.icon = it }
        }
        nav.visibility = if (items.isEmpty()) View.GONE else View.VISIBLE
        // The home tab is the default multi-section tab, else the first multi-section tab, else
        // the first tab, else 1. Example: tabs 1 (single screen), 2 (multi), 3 (multi, default)
        // give 3.
        homeMenuIndex = (items.firstOrNull { it.isDefault && it.isMultiple } ?: items.firstOrNull { it.isMultiple }
            ?: items.firstOrNull())?.orderNo ?: 1
        nav.setOnItemSelectedListener { onMenuTabSelected(it.itemId) }
        nav.setOnItemReselectedListener { onMenuTabReselected(it.itemId) }
    }

    /**
     * The file name with the app prefix is tried first, then the plain built name; the first one
     * that decodes to a drawable is the icon.
     */
    private fun menuIcon(guid: String?): Drawable? {
        if (guid == null) return null
        val candidates = listOfNotNull(guid.prefixWithAppName(), FileUtils.buildFileName(null, guid))
        for (name in candidates) {
            val file = FileUtils.findFileInFilesDir(this, name) ?: continue
            Drawable.createFromPath(file.absolutePath)?.let { return it }
        }
        return null
    }

    private fun menuItemByOrder(orderNo: Int): com.ralderel.model.MenuItem? =
        currentProgramData.menuItems?.firstOrNull { it.orderNo == orderNo }

    /** Tabs at these 0-based positions have nothing to show and are hidden. */
    fun updateMenuIndexes(hiddenMenuIndexes: List<Int>) {
        // Positions are converted from itemId. Example: hidden list [0] hides the tab with orderNo
        // 1, and every tab not in the list is shown again.
        val nav = bottomNav ?: return
        for (i in 0 until nav.menu.size()) {
            val item = nav.menu.getItem(i)
            item.isVisible = !hiddenMenuIndexes.contains(item.itemId - 1)
        }
    }

    /** Called by the roller once its sections are built: shows the first tab and runs queued actions. */
    fun setSectionsLoaded(loaded: Boolean) {
        // Setting false only records the state. With true the tab selection is posted, so it runs
        // after the roller's current layout pass.
        sectionsLoaded = loaded
        if (!loaded) return
        binding.root.post {
            // Without a roller view nothing is selected, and the queued actions stay queued.
            if (roller?.view == null) return@post
            val nav = bottomNav
            val visible = (0 until (nav?.menu?.size() ?: 0)).map { nav!!.menu.getItem(it) }.filter { it.isVisible }
            val homeVisible = visible.any { it.itemId == homeMenuIndex }
            // The last roller tab is kept when it is visible and still multi-section; otherwise
            // the home tab is used if visible, else the first visible tab. Example: last 2 hidden,
            // home 3 visible gives 3.
            val start = when {
                visible.any { it.itemId == lastRollerMenuIndex } && menuItemByOrder(lastRollerMenuIndex)?.isMultiple == true -> lastRollerMenuIndex
                homeVisible -> homeMenuIndex
                else -> visible.firstOrNull()?.itemId ?: homeMenuIndex
            }
            // A screen the roller opened for a push stays open above the first tab.
            showMenuTab(start, false)
            setLoading(false)
            // The queue is copied and cleared before the actions run, so an action that queues
            // another one can't change the list being iterated.
            val actions = pendingRollerActions.toList()
            pendingRollerActions.clear()
            actions.forEach { it() }
        }
    }

    /**
     * Returning false keeps the navigation view from checking a tab while the roller can't show it
     * yet.
     */
    private fun onMenuTabSelected(orderNo: Int): Boolean {
        if (!sectionsLoaded || roller?.view == null) return false
        showMenuTab(orderNo)
        return true
    }

    /**
     * Tapping the current tab again scrolls the roller to the top when it is on top; over a
     * stacked screen it shows the tab again.
     */
    private fun onMenuTabReselected(orderNo: Int) {
        if (topFragment() === roller) roller?.scrollNestedToTop() else showMenuTab(orderNo)
    }

    /**
     * Shows the tab with this orderNo: a multi-section tab shows its sections in the roller, any
     * other tab is handed to the roller's menu dispatcher (through setMenuSections), which opens
     * its screen.
     */
    private fun showMenuTab(orderNo: Int, clear: Boolean = true) {
        val item = menuItemByOrder(orderNo) ?: return
        if (clear) clearBackStack()
        // currentMenuIndex follows any tab, but lastRollerMenuIndex only follows multi-section
        // tabs. switchBottomToCurrent can therefore go back to the last roller tab after a
        // single-screen tab is left.
        currentMenuIndex = orderNo
        bottomNav?.menu?.findItem(orderNo)?.isChecked = true
        if (item.isMultiple) {
            lastRollerMenuIndex = orderNo
            isBackIntercept = false
            rollerFragment.handleToolbarConfiguration(orderNo)
            rollerFragment.setMenuSections(orderNo)
            rollerFragment.scrollNestedToTop()
        } else {
            rollerFragment.setMenuSections(orderNo)
        }
    }

    /** Marks the last roller tab as current again (after a screen opened by a tab is left). */
    fun switchBottomToCurrent() {
        // Used by onTopFragmentChanged when the roller is on top again, so the checked tab matches
        // what the roller shows.
        currentMenuIndex = lastRollerMenuIndex
        bottomNav?.menu?.findItem(lastRollerMenuIndex)?.isChecked = true
    }

    /** Returns to the roller with the current roller tab's sections. */
    fun selectCurrentMenu() {
        // Before the roller is ready this only pops stacked screens, leaving the tab selection to
        // setSectionsLoaded.
        if (sectionsLoaded && roller?.view != null) showMenuTab(lastRollerMenuIndex) else clearBackStack()
    }

    fun setNavigationVisible(visible: Boolean) {
        // The navigation stays hidden when there are no menu items, even when a caller asks to
        // show it.
        bottomNav?.visibility = if (visible && !currentProgramData.menuItems.isNullOrEmpty()) View.VISIBLE else View.GONE
    }

    fun setNavVisible(visible: Boolean) = setNavigationVisible(visible)

    /* ================================================================== fragment navigation */

    /**
     * Opens [fragment] above the current screen in flContainer (back returns to it). A
     * DialogFragment is shown as a dialog instead.
     */
    @JvmOverloads
    fun openFragment(fragment: Fragment, animate: Boolean = true) {
        // The previous top screen is hidden, not removed, so it keeps its state and comes back
        // unchanged when this entry is popped.
        if (fragment is DialogFragment) {
            showDialog(fragment)
            return
        }
        val manager = supportFragmentManager
        // The class name serves as both the fragment tag and the back stack name, so two screens
        // of one class share a tag.
        val tag = fragment.javaClass.simpleName
        val transaction = manager.beginTransaction()
        if (animate) {
            transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out, android.R.anim.fade_in, android.R.anim.fade_out)
        }
        topFragment()?.let { transaction.hide(it) }
        transaction.add(flContainerId, fragment, tag)
        transaction.addToBackStack(tag)
        // The top bar is set for the new screen before the commit, from its fragmentTitle when it
        // is a BaseFragment.
        applyScreenChrome(fragment)
        // commitAllowingStateLoss doesn't throw after onSaveInstanceState; a transaction committed
        // then can be lost when the activity is recreated.
        transaction.commitAllowingStateLoss()
    }

    fun navigateTo(fragment: Fragment) = openFragment(fragment)
    fun addContent(fragment: Fragment) = openFragment(fragment)
    fun addFragment(fragment: Fragment) = openFragment(fragment)
    fun showFragment(fragment: Fragment) = openFragment(fragment)
    fun switchContent(fragment: Fragment) = replaceFragment(fragment)
    fun openImageActions(fragment: Fragment) = openFragment(fragment)
    fun addContentNoAnim(fragment: Fragment) = openFragment(fragment, false)

    /** Replaces the stacked screens (back then returns to the roller). */
    fun replaceFragment(fragment: Fragment) {
        // Popping first means back from the new screen lands on the roller, not on the screens it
        // replaced.
        clearBackStack()
        openFragment(fragment)
    }

    fun showDialog(fragment: Fragment) {
        if (fragment is DialogFragment) {
            // After the state is saved, show would throw, so the dialog is silently skipped.
            if (!supportFragmentManager.isStateSaved) fragment.show(supportFragmentManager, fragment.javaClass.simpleName)
        } else {
            openFragment(fragment)
        }
    }

    fun showDialogFragment(fragment: Fragment) = showDialog(fragment)

    /** Pops every stacked screen, leaving the roller. */
    fun clearBackStack() {
        val manager = supportFragmentManager
        // Popping with a null name and INCLUSIVE removes every entry; the roller is not on the
        // back stack and stays. After the state is saved this does nothing.
        if (manager.backStackEntryCount > 0 && !manager.isStateSaved) {
            manager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }

    fun removeFragmentsWhileRoller() = clearBackStack()

    /** Loads the roller again when it has no view (e.g. after its data was rebuilt). */
    fun prepare() {
        // Rebuilds when the roller reference is missing or no fragment holds its tag anymore.
        if (roller == null || supportFragmentManager.findFragmentByTag(ROLLER_TAG) == null) rebuildRoller()
    }

    fun isPrepared(): Boolean = roller?.isAdded == true && sectionsLoaded

    fun setRollerActive(active: Boolean) {
        rollerActive = active
    }

    /**
     * The last matching entry in the manager's list is the newest visible screen. The roller
     * counts only while it isn't hidden under a stacked screen.
     */
    internal fun topFragment(): Fragment? =
        supportFragmentManager.fragments.lastOrNull { it.id == flContainerId && it.isAdded && !it.isHidden }

    /**
     * The override and the open guards are cleared on every change. Returning to the roller also
     * runs a deferred rebuild and a requested refresh sync; any other top screen gets the
     * activity's top bar.
     */
    private fun onTopFragmentChanged() {
        currentFragmentOverride = null
        clearOpenGuards()
        val top = topFragment()
        if (top == null || top === roller) {
            topBar?.visibility = View.GONE
            setNavigationVisible(true)
            rollerActive = true
            if (isBackIntercept) isBackIntercept = false
            switchBottomToCurrent()
            if (rollerRebuildPending) {
                rollerRebuildPending = false
                binding.root.post { rebuildRoller() }
            }
            // refreshPending triggers one silent sync, without the loader, and is cleared first so
            // the next back stack change doesn't sync again.
            if (refreshPending) {
                refreshPending = false
                syncData(true)
            }
        } else {
            applyScreenChrome(top)
        }
    }

    /** The search screen's phrase: typed under the top bar, searched on the keyboard's action. */
    private fun setupSearchField() {
        // The keyboard action searches only when the search screen is on top, and always reports
        // the action as handled.
        val field = findViewById<EditText>(R.id.etSearch) ?: return
        field.setOnEditorActionListener { view, _, _ ->
            (topFragment() as? SearchFragment)?.search(view.text.toString())
            true
        }
        findViewById<View>(R.id.ivDelete)?.setOnClickListener { field.setText("") }
    }

    /** The activity's top bar shows above every stacked screen, titled with the screen's title. */
    private fun applyScreenChrome(fragment: Fragment) {
        // The search field shows only above SearchFragment, and the back arrow calls
        // onBackPressedSupport.
        findViewById<View>(R.id.clSearch)?.visibility = if (fragment is SearchFragment) View.VISIBLE else View.GONE
        topBar?.visibility = if (toolbarHidden) View.GONE else View.VISIBLE
        toolbarView?.visibility = View.VISIBLE
        toolbarTitle?.text = (fragment as? BaseFragment)?.fragmentTitle ?: ""
        toolbarView?.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
        toolbarView?.setNavigationOnClickListener { onBackPressedSupport() }
        // Without the action bar the toolbar's own menu is reset here, because onCreateOptionsMenu
        // is not invoked for it.
        if (usesActionBar) invalidateOptionsMenu() else hideToolbarItems()
    }

    /**
     * Back closes the welcome animation first, then pops a stacked screen, then returns from
     * another tab to the home tab; only on the home tab does it finish. Example: on tab 2 with
     * home 1 and no stack, back shows tab 1.
     */
    override fun onBackPressedSupport() {
        if (welcomeView?.visibility == View.VISIBLE) {
            hideWelcomeAnimation()
            return
        }
        val manager = supportFragmentManager
        if (manager.backStackEntryCount > 0) {
            // popBackStack is asynchronous; after the state is saved the press is swallowed
            // without popping.
            if (!manager.isStateSaved) manager.popBackStack()
            return
        }
        if (sectionsLoaded && currentMenuIndex != homeMenuIndex && menuItemByOrder(homeMenuIndex) != null) {
            showMenuTab(homeMenuIndex)
            return
        }
        finish()
    }

    /* ================================================================== toolbar */

    private var usesActionBar = true

    /**
     * setSupportActionBar throws IllegalStateException when the window already has an action bar
     * from the theme; that case is handled in the catch.
     */
    private fun setupToolbar() {
        val toolbar = toolbarView ?: return
        try {
            setSupportActionBar(toolbar)
            supportActionBar?.setDisplayShowTitleEnabled(false)
        } catch (e: IllegalStateException) {
            // The theme supplies its own action bar: the toolbar keeps its own menu instead.
            usesActionBar = false
            toolbar.inflateMenu(R.menu.main_menu)
            menu = toolbar.menu
            toolbar.setOnMenuItemClickListener { onToolbarItemSelected(it) }
            hideToolbarItems()
        }
    }

    /** main_menu's items start hidden but those the screen on top handles; screens show the ones they use, then add their own. */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main_menu, menu)
        this.menu = menu
        hideToolbarItems()
        super.onCreateOptionsMenu(menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Items this activity doesn't handle go to the default handling.
        return onToolbarItemSelected(item) || super.onOptionsItemSelected(item)
    }

    private fun onToolbarItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_search) {
            // Each press opens a new SearchFragment above the current screen, with an empty
            // phrase.
            openFragment(SearchFragment.newInstance(2, rollerFragment, ""))
            return true
        }
        // The gallery shows add and delete while it may edit; they act on the gallery on top.
        val gallery = getCurrentFragment() as? GalleryFragment
        if (gallery != null && item.itemId == R.id.menu_add) {
            gallery.showPhotoSourceDialog()
            return true
        }
        if (gallery != null && item.itemId == R.id.menu_delete) {
            gallery.deleteSelectedFiles()
            return true
        }
        (getCurrentFragment() as? TransactionHistoryFragment)?.let { return it.onOptionsItemSelected(item) }
        return false
    }

    private fun hideToolbarItems() {
        // Every item is hidden before the filter rule below runs, so items a previous screen
        // showed don't carry over.
        menu?.let { m -> for (i in 0 until m.size()) m.getItem(i).isVisible = false }
        // The points history handles the filter in its onOptionsItemSelected.
        if (getCurrentFragment() is TransactionHistoryFragment) menu?.findItem(R.id.menu_filter)?.isVisible = true
    }

    fun setToolbarText(text: String?) {
        toolbarTitle?.text = text ?: ""
    }

    /** Hides or shows the activity's top bar over stacked screens (the roller has its own bar). */
    fun setToolbarHidden(hidden: Boolean) {
        // The flag is kept for later screens. It is applied now only when a stacked screen is on
        // top, because the roller's bar stays hidden anyway.
        toolbarHidden = hidden
        if (topFragment() !== roller) topBar?.visibility = if (hidden) View.GONE else View.VISIBLE
    }

    fun showTopBar() {
        topBar?.visibility = View.VISIBLE
        toolbarView?.visibility = View.VISIBLE
    }

    fun hideTopBar() {
        topBar?.visibility = View.GONE
    }

    fun showSearchIcon() {
        menu?.findItem(R.id.menu_search)?.isVisible = true
        toolbarView?.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
        toolbarView?.setNavigationOnClickListener { onBackPressedSupport() }
    }

    /** Removes the toolbar's navigation (back/close) icon. */
    fun hideNavIcon() {
        toolbarView?.navigationIcon = null
    }

    fun showCloseIcon() {
        menu?.findItem(R.id.menu_search)?.isVisible = false
        toolbarView?.setNavigationIcon(android.R.drawable.ic_menu_close_clear_cancel)
        toolbarView?.setNavigationOnClickListener { onBackPressedSupport() }
    }

    /** Hides (or restores) the system bars. */
    fun setFullScreenMode(fullScreen: Boolean) {
        // onDialogDismissed calls this with false, so a dialog that went full screen gives the
        // system bars back when it closes.
        val controller = WindowCompat.getInsetsController(window, window.decorView)
        if (fullScreen) controller.hide(WindowInsetsCompat.Type.systemBars())
        else controller.show(WindowInsetsCompat.Type.systemBars())
    }

    /* ================================================================== style and background */

    private fun applyStyle(style: Style?) {
        // A null style leaves the current colours unchanged.
        if (style == null) return
        binding.setStyle(style)
        val topColor = style.getColorForLayout(style.topBarColor)
        ImageLoader.applyTopBarColor(this, this, binding.root, window, topColor)
        toolbarTitle?.setTextColor(style.getColorForLayout(style.topBarFontColor))
        bottomNav?.let { nav ->
            val states = arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf())
            val colors = ColorStateList(states, intArrayOf(
                style.getColorForLayout(style.activeElementsColor),
                style.getColorForLayout(style.bottomBarIconsColor)
            ))
            nav.itemIconTintList = colors
            nav.itemTextColor = colors
            nav.setBackgroundColor(style.getColorForLayout(style.bottomBarBackgroundColor))
        }
        inlineLoader?.indeterminateTintList = ColorStateList.valueOf(style.getColorForLayout(style.activeElementsColor))
    }

    /**
     * Draws a fragment's background on the activity: an image (BaseFragment.BACKGROUND_IMAGE) from
     * the synced file for [guid]; an empty guid clears it.
     */
    fun setActivityBackground(guid: String, backgroundType: Int) {
        // Only an image background (or type 0) is loaded; other types leave the current image. An
        // empty guid always clears it.
        val ivBackground = findViewById<android.widget.ImageView>(R.id.ivBackground) ?: return
        if (guid.isEmpty()) {
            ivBackground.setImageDrawable(null)
            return
        }
        if (backgroundType == BaseFragment.BACKGROUND_IMAGE || backgroundType == 0) {
            ImageLoader.load(this, guid, ivBackground, currentProgramData.style)
        }
    }

    /**
     * Each missing piece (no guid, no file in filesDir, no view) returns without showing anything.
     */
    private fun playWelcomeAnimation() {
        val guid = currentProgramData.style?.welcomePageGuid ?: return
        val file = guid.prefixWithAppName()?.let { File(filesDir, it) }?.takeIf { it.exists() } ?: return
        val animation = welcomeAnimation ?: return
        try {
            // Lottie uses the file name as the cache key for the parsed animation.
            animation.setAnimation(file.inputStream(), file.name)
            welcomeView?.visibility = View.VISIBLE
            animation.addAnimatorListener(object : android.animation.AnimatorListenerAdapter() {
                override fun onAnimationEnd(a: android.animation.Animator) {
                    hideWelcomeAnimation()
                }
            })
            // A tap on the overlay ends the animation early; the end listener hides it when it
            // plays through.
            welcomeView?.setOnClickListener { hideWelcomeAnimation() }
            animation.playAnimation()
        } catch (e: Exception) {
            // Any failure to load or play hides the overlay, so it never stays covering the
            // screen.
            hideWelcomeAnimation()
        }
    }

    private fun hideWelcomeAnimation() {
        welcomeAnimation?.cancelAnimation()
        welcomeView?.visibility = View.GONE
    }

    /** Short tactile feedback when an action starts. */
    fun playAnimation() {
        window.decorView.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
    }

    /**
     * A network with NET_CAPABILITY_INTERNET counts as online; otherwise the older
     * activeNetworkInfo answer is used.
     */
    private fun isOnline(): Boolean {
        val manager = getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        val capabilities = manager.activeNetwork?.let { manager.getNetworkCapabilities(it) }
        if (capabilities?.hasCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET) == true) return true
        @Suppress("DEPRECATION")
        return manager.activeNetworkInfo?.isConnected == true
    }

    private fun updateOfflineView() {
        offlineView?.visibility = if (isOnline()) View.GONE else View.VISIBLE
        findViewById<TextView>(R.id.tvOffline)?.setText(R.string.check_internet_connection)
    }

    /* ================================================================== loaders */

    /** One loader for every caller: a modal progress dialog plus the inline progress bar. */
    fun setLoading(loading: Boolean) {
        // Every call shares one progress dialog, so one caller hiding the loader also hides it for
        // another. While finishing, the dialog is not shown, but the inline bar still is.
        if (loading) {
            if (!isFinishing) {
                val color = currentProgramData.style?.let { it.getColorForLayout(it.topBarColor) }
                ProgressDialog.show(this, color, false)
            }
            inlineLoader?.visibility = View.VISIBLE
        } else {
            ProgressDialog.dismiss()
            inlineLoader?.visibility = View.GONE
        }
    }

    fun showLoader() = setLoading(true)
    fun hideLoader() = setLoading(false)
    fun showProgressDialog() = setLoading(true)
    fun hideProgressDialog() = setLoading(false)

    /**
     * Callers set these before they open a screen or dialog and skip the action while one is set:
     * they last until the screen shows or closes (a back stack change) or the dialog closes.
     */
    private fun clearOpenGuards() {
        dialogShown = false
        isBackHandled = false
        isActionPending = false
    }

    /**
     * Unlike clearOpenGuards this keeps isActionPending, and it also restores the system bars.
     */
    fun onDialogDismissed() {
        dialogShown = false
        isBackHandled = false
        setFullScreenMode(false)
    }

    /* ================================================================== permission blocker */

    /** Covers the screen with the location-permission blocker, whose button opens the app settings. */
    fun showPermissionBlocker(show: Boolean) {
        // The texts and button are filled on each show, so the blocker always asks for location
        // whatever it showed before.
        val blocker = permissionsBlocker ?: return
        if (!show) {
            blocker.visibility = View.GONE
            return
        }
        blocker.visibility = View.VISIBLE
        blocker.findViewById<View>(R.id.appBlockerLayout)?.visibility = View.VISIBLE
        blocker.findViewById<TextView>(R.id.tvAppBlockerTitle)?.setText(R.string.locations_permissions_blocker_title)
        blocker.findViewById<TextView>(R.id.tvAppBlockerDescription)?.setText(R.string.map_no_permission)
        blocker.findViewById<TextView>(R.id.tvAppBlockerButton)?.apply {
            setText(R.string.allow)
            setOnClickListener { requestLocationPermission() }
        }
    }

    fun showLocationBlocker(show: Boolean) = showPermissionBlocker(show)
    fun applyPermissionBlocker(show: Boolean) = showPermissionBlocker(show)

    /**
     * When no rationale is due and the user has turned location collection off, the system dialog
     * won't help, so the app settings open instead; otherwise the system request runs.
     */
    private fun requestLocationPermission() {
        val permissions = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val asked = permissions.any { shouldShowRequestPermissionRationale(it) }
        if (!asked && AppPreferences.getCollectLocation() == false) {
            startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null)))
        } else {
            requestPermissions(permissions, REQUEST_LOCATION_PERMISSIONS)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_LOCATION_PERMISSIONS) {
            if (PermissionUtils.hasLocationPermission(this)) {
                showPermissionBlocker(false)
                notifyLocationPermissionResult()
            } else {
                startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null)))
            }
        }
    }

    /** The roller refreshes its location sections on request code 823. */
    private fun notifyLocationPermissionResult() {
        // The roller receives a result that always reports a granted fine location, and only while
        // its view exists.
        roller?.takeIf { it.isAdded && it.view != null }?.onRequestPermissionsResult(
            REQUEST_LOCATION_PERMISSIONS,
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
            intArrayOf(android.content.pm.PackageManager.PERMISSION_GRANTED)
        )
    }

    /** Location sections are left out when the user declined location collection. */
    fun isLocationSectionDisabled(): Boolean = AppPreferences.getCollectLocation() == false

    fun isOpenedFromUrl(): Boolean = openedFromUrl
    fun setOpenedFromUrl(opened: Boolean) {
        openedFromUrl = opened
    }

    fun setSelectedBrandId(brandId: Long?) {
        selectedBrandId = brandId
    }

    fun setLoginRedirect(redirect: Boolean) {
        loginRedirect = redirect
    }

    /* ================================================================== sync */

    /**
     * Runs a data sync (SyncManager.startSync). [silent] skips the loader; [fromSwipeRefresh]
     * ends the roller's refresh indicator when done; [isSilentPush] marks a sync started by a
     * silent push, which never shows the loader.
     */
    @JvmOverloads
    fun syncData(silent: Boolean, fromSwipeRefresh: Boolean = false, isSilentPush: Boolean = false) {
        // A running sync or no network ends the call at once. The roller's refresh indicator stops
        // for a swipe or when offline, and the loader is hidden only when no sync is running.
        // Example: offline swipe → indicator stopped, loader hidden, banner shown.
        if (syncRunning || !isOnline()) {
            if (fromSwipeRefresh || !isOnline()) roller?.stopRefresh()
            if (!syncRunning) setLoading(false)
            updateOfflineView()
            return
        }
        syncRunning = true
        // Only a plain visible request shows the loader. Example: syncData(false) shows it, while
        // syncData(false, true) from a swipe relies on the roller's own indicator.
        syncShowsLoader = !silent && !isSilentPush && !fromSwipeRefresh
        if (syncShowsLoader) setLoading(true)
        getSyncManager().startSync(true, true, true, true, true, null)
    }

    /**
     * The argument is inverted: requestSync(true) is a sync that shows the loader.
     */
    fun requestSync(showLoader: Boolean) = syncData(!showLoader)
    fun requestSyncDefault(showLoader: Boolean) = requestSync(showLoader)
    fun doUpdate(showLoader: Boolean) = requestSync(showLoader)

    /** Refreshes points and history (RollerFragment.updateActivityHistory). */
    fun updateActivityHistory2() {
        roller?.takeIf { it.isAdded }?.updateActivityHistory()
    }

    /** Marks the guest's points, vouchers and history as stale, so the next sync fetches them. */
    fun clearCache() {
        // Zero timestamps make the next sync treat these lists as never fetched, the same way
        // startAnonymousSession forces a guest refetch.
        AppPreferences.setLongValue("KEY_TIMESTAMP_VOUCHERS", 0)
        AppPreferences.setLongValue("KEY_TIMESTAMP_GUEST_INFO", 0)
        AppPreferences.setLongValue("KEY_TIMESTAMP_GUEST_HISTORY", 0)
    }

    /**
     * Every sync outcome below calls this first, so the guard, the shared running flag in
     * AppPreferences, the refresh indicator and the loader all end together.
     */
    private fun finishSync() {
        syncRunning = false
        AppPreferences.isSyncAppRunning = false
        roller?.takeIf { it.view != null }?.stopRefresh()
        setLoading(false)
        syncShowsLoader = false
    }

    override fun onSyncFlags(refreshGuest: Boolean, refreshBrands: Boolean, hasChanges: Boolean, hasPendingUpdate: Boolean?) {
        runOnUiThread {
            finishSync()
            // Changes rebuild the roller, possibly later; without changes only the data and chrome
            // are refreshed.
            reloadProgramData(hasChanges)
            // the data of a reward just won (a collect game's voucher) is in now
            ui.support.EventBus.post(ui.support.RewardEvent())
        }
    }

    override fun showMessage(message: String, code: Int?, action: () -> Unit) {
        runOnUiThread {
            finishSync()
            // The sync is marked finished even when no dialog appears; the action runs only when
            // the user confirms.
            if (message.isBlank() || isFinishing) return@runOnUiThread
            AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton(R.string.OK) { _, _ -> action() }
                .show()
        }
    }

    override fun onRetry() {
        // Only the guest is refreshed from the database, and it is kept unchanged when none is
        // stored.
        runOnUiThread { currentProgramData.guest = databaseHelper.readGuest() ?: currentProgramData.guest }
    }

    /** The guest was removed by the server: start again from the splash screen. */
    override fun onSyncResult(success: Boolean) {
        // finishSync runs first so the loader is gone before the task is cleared.
        runOnUiThread {
            finishSync()
            restartSplash()
        }
    }

    override fun updateProgress(value: Int?) {
    }

    /**
     * The splash screen is started in a fresh task with KEY_APP_UPDATE, and this activity finishes
     * so it can't be returned to.
     */
    override fun onUpdateRequired() {
        runOnUiThread {
            finishSync()
            val intent = Intent(this, SplashActivity::class.java)
            intent.putExtra("KEY_APP_UPDATE", true)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
            finish()
        }
    }

    /**
     * This dialog doesn't end the sync; both dates are formatted with the same pattern.
     */
    override fun showMaintenance(maintenance: Maintenance, isFuture: Boolean) {
        runOnUiThread {
            if (isFinishing) return@runOnUiThread
            AlertDialog.Builder(this)
                .setTitle(R.string.maintenance_title)
                .setMessage(getString(R.string.maintenance_description,
                    app.util.DateUtils.formatDate(maintenance.startDateUTC, "yyyy-MM-dd HH:mm:ss"),
                    app.util.DateUtils.formatDate(maintenance.endDateUTC, "yyyy-MM-dd HH:mm:ss")))
                .setPositiveButton(R.string.OK, null)
                .show()
        }
    }

    override fun onError(message: String) {
        runOnUiThread {
            finishSync()
            if (message.isNotBlank()) Toast.makeText(this, message, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * The style is stored in the program data as well as applied, so currentStyle and later
     * screens see the new one.
     */
    override fun onStyleUpdated(style: Style) {
        runOnUiThread {
            currentProgramData.style = style
            applyStyle(style)
        }
    }

    /* ================================================================== widgets */

    /** Asks the home-screen widgets (favourite employees, news) to reload their lists. */
    fun updateWidget() {
        // Only providers with placed widgets are sent an update broadcast, and it carries just
        // their ids.
        val manager = AppWidgetManager.getInstance(this) ?: return
        listOf(FavEmployeesWidget::class.java, ScrollNewsWidget::class.java).forEach { provider ->
            val ids = manager.getAppWidgetIds(ComponentName(this, provider))
            if (ids != null && ids.isNotEmpty()) {
                val intent = Intent(this, provider)
                intent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
                intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)
                sendBroadcast(intent)
            }
        }
    }

    fun refreshEmployeeWidget() = updateWidget()
    fun refreshEmployeeSections() = updateWidget()

    /* ================================================================== actions */

    /**
     * Routes a button by its AppButton object type: news, project, location, reward, employee and
     * voucher go to the roller's handlers; a file is opened (downloaded first when missing); a
     * survey opens ElmeTorFragment; a URL opens in WebViewFragment (non-web schemes in another
     * app); HTML content opens in HtmlFragment.
     */
    fun onAppButtonClick(appButton: AppButton) {
        // A missing source id becomes 0. When the news, location, reward or employee isn't found,
        // the tap does nothing.
        val sourceId = appButton.sourceObjectId ?: 0L
        val title = appButton.name ?: ""
        when (appButton.objectType) {
            AppButton.NEWS -> currentProgramData.activeNews.find { it.id == sourceId }
                ?.let { rollerFragment.onClickNews(it) }
            AppButton.PROJECT -> rollerFragment.onProjectClick(sourceId.toInt(), title, title)
            AppButton.LOCATION -> databaseHelper.readLocationById(sourceId)
                ?.let { rollerFragment.onLocationClick(it, title, null) }
            AppButton.REWARD -> currentProgramData.prizes.find { it.id.toLong() == sourceId }
                ?.let { rollerFragment.onPrizeClick(it) }
            AppButton.EMPLOYEE -> databaseHelper.readEmployees(null).find { it.employeeId.toLong() == sourceId }
                ?.let { rollerFragment.openEmployee(it) }
            // A file button without a file guid falls back to its url as the guid.
            AppButton.FILE -> openDocument(appButton.fileGuid ?: appButton.url, appButton.fileExtension)
            AppButton.SURVEY -> openFragment(
                ElmeTorFragment.newInstance(-1, sourceId, currentProgramData.style, currentProgramData.guest)
            )
            AppButton.VOUCHER -> openVoucher(sourceId)
            AppButton.URL -> openUrl(appButton.url, sourceId)
            AppButton.HTML -> {
                val content = appButton.url
                // HTML content that starts with http or https is loaded as a page; anything else,
                // including null, is passed as markup.
                if (content != null && (content.startsWith("http://") || content.startsWith("https://"))) {
                    openFragment(HtmlFragment.create(null, content, 2))
                } else {
                    openFragment(HtmlFragment.create(content, null, 2))
                }
            }
            else -> if (appButton.fileGuid != null) openDocument(appButton.fileGuid, appButton.fileExtension)
                else openUrl(appButton.url, sourceId)
        }
    }

    /**
     * Blank links are ignored. Web links stay in the app, and other schemes go to whatever app
     * handles them, with a toast when none does.
     */
    private fun openUrl(url: String?, id: Long) {
        if (url.isNullOrBlank()) return
        if (url.startsWith("http://") || url.startsWith("https://")) {
            openFragment(WebViewFragment.newInstance(url, id))
        } else {
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(this, R.string.no_application_error, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /** Opens the document stored for [guid], downloading it first when it is not in filesDir. */
    private fun openDocument(guid: String?, extension: String?) {
        // A guid the file name can't be built from opens nothing.
        if (guid.isNullOrBlank()) return
        val fileName = FileUtils.buildFileName(null, guid) ?: return
        if (FileUtils.hasFile(this, fileName)) {
            FileUtils.openFile(this, fileName, true, mediaTypeOf(extension))
        } else {
            downloadDocument(guid, extension)
        }
    }

    /** Downloads a document (File/GetFiles) into filesDir and opens it. */
    fun downloadDocument(guid: String, extension: String?) {
        val fileName = FileUtils.buildFileName(null, guid) ?: return
        setLoading(true)
        // The open is run on the UI thread inside the callback, and it checks isFinishing because
        // the activity may have closed while downloading.
        ZipDownloaderManager.getFiles(this, listOf(fileName), null) {
            // The download is stored under the bare name; the viewers find a document by its extension.
            val ext = extension?.trimStart('.')
            // Example: extension ".pdf" gives "pdf", and a downloaded file without a dot is
            // renamed to the built name plus ".pdf". A file that already has an extension is left
            // as it is.
            if (!ext.isNullOrBlank()) FileUtils.findFileInFilesDir(this, fileName)?.takeIf { !it.name.contains('.') }
                ?.renameTo(File(filesDir, "$fileName.$ext"))
            runOnUiThread {
                setLoading(false)
                if (isFinishing) return@runOnUiThread
                if (FileUtils.hasFile(this, fileName)) {
                    FileUtils.openFile(this, fileName, true, mediaTypeOf(extension))
                } else {
                    Toast.makeText(this, R.string.connection_error, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /** FileUtils.openFile media types: 1 image, 4 PDF, null = decided by the MIME type. */
    private fun mediaTypeOf(extension: String?): Int? {
        // Case and a leading dot are ignored. Example: ".PDF" becomes "pdf" and gives 4.
        return when (extension?.lowercase()?.trimStart('.')) {
            "pdf" -> 4
            "png", "jpg", "jpeg", "gif", "bmp", "webp" -> 1
            else -> null
        }
    }

    /**
     * A voucher is opened through the same roller path as a voucher notification.
     */
    private fun openVoucher(voucherId: Long) {
        setLoading(false)
        rollerFragment.openFromNotification(NotificationType.VOUCHER.value, voucherId, false)
    }

    /** Shows the voucher a purchased reward produced, or the voucher list when it is not synced yet. */
    fun openPurchasedVoucher(voucherConfigId: Long?) {
        // Vouchers are read from the database again first, so a voucher stored by the last sync is
        // found; a null config id always shows the list.
        currentProgramData.vouchers = databaseHelper.readVouchers()
        val voucher = currentProgramData.activeVouchers.firstOrNull { voucherConfigId != null && it.voucherConfigId == voucherConfigId }
        setLoading(false)
        if (voucher != null) {
            openVoucher(voucher.id)
        } else {
            rollerFragment.onClickVoucherSeeAll("", voucherVisualizationType, false, true, null)
        }
    }

    fun openRewardAnimation(voucherConfigId: Long?) = openPurchasedVoucher(voucherConfigId)

    /** Plays a YouTube link in YouTubeFragment; other links open in another app. */
    fun playYoutubeVideo(url: String?, title: String?) {
        if (url.isNullOrBlank()) return
        val videoId = Regex("(?:youtu\\.be/|v=|/embed/|/shorts/|/v/)([A-Za-z0-9_-]{11})").find(url)?.groupValues?.get(1)
        if (videoId != null) {
            openFragment(YouTubeFragment.create(videoId, 2, title))
        } else {
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(this, R.string.no_application_error, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /* ================================================================== session */

    /** Signs out: clears the preferences and the database, then starts again at the splash screen. */
    fun logout() {
        // Preferences and database are both cleared before the restart, so the splash screen finds
        // no guest.
        AppPreferences.clearAll()
        databaseHelper.clearDatabase()
        restartSplash()
    }

    /**
     * NEW_TASK with CLEAR_TASK removes every activity of the task, so back can't return to the old
     * session.
     */
    fun restartSplash() {
        val intent = Intent(this, SplashActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
        finish()
    }

    fun restartApp() = restartSplash()
}
