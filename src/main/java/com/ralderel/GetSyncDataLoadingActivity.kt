/*
 * Shows a loading screen with a determinate progress bar while a SyncManager sync runs, and reacts
 * to that sync through the SyncListener callbacks. onCreate reads the Style from the database to
 * tint the top bar, and onStyleUpdated later stores a style and themes the bar, icons and label
 * with it. The progress fields are bumped once per updateProgress call. When the sync reports
 * flags, the activity opens InitialActivity or MainActivity depending on whether a guest is
 * stored, or it broadcasts the result, then finishes. init must run before the maintenance OK
 * button is tapped, because onMaintenanceOk uses the lateinit syncAppManager.
 */
package com.ralderel

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Color
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.managers.SyncManager
import app.ui.binding.LoadingItemBinding
import app.ui2.applyBottomInsetPadding
import app.ui2.prefixWithAppName
import app.util.AppPreferences
import app.util.DateUtils
import app.util.FontCache
import app.util.ImageLoader
import com.ralderel.dialogs.ServerErrorDialog
import com.ralderel.model.Maintenance
import com.ralderel.model.Style
import com.squareup.picasso.Picasso
import pl.selvario.mylbpro.R
import unnamed.FirebaseManager
import java.io.File
import java.sql.SQLException
import kotlin.math.roundToInt

open class GetSyncDataLoadingActivity : BaseActivity(), SyncManager.SyncListener {

    companion object {
        private val TAG = GetSyncDataLoadingActivity::class.java.simpleName
    }

    private lateinit var binding: LoadingItemBinding
    private lateinit var syncAppManager: SyncManager
    private var style: Style? = null
    private var loadingTimeIsOver: Boolean = false
    /**
     * False until the first onSyncFlags call that finds a guest. After that, later calls broadcast
     * BROADCAST_RECEIVER_ON_SYNC_FINISHED instead of starting MainActivity again.
     */
    private var launchedOnce: Boolean = false

    override fun onRetry() {
        //do nothing;
    }

    /*--------------------------------------------------------------------------------------------*/

    private fun onMaintenanceOk(view: View) {
        // Hides the maintenance overlay and resumes by syncing the language. This throws if init
        // has not yet created syncAppManager.
        binding.maintenance.root.visibility = View.GONE
        syncAppManager.syncLanguage()
    }

    private fun openPlayStore(view: View) {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            // The store URL resource is a format string that receives the package name. Any
            // failure to start the intent, such as no app able to view the URL, is swallowed, so
            // the tap does nothing.
            intent.data = Uri.parse(String.format(getString(R.string.google_play_url), applicationContext.packageName))
            startActivity(intent)
        } catch (e: Exception) {
        }
    }

    /*--------------------------------------------------------------------------------------------*/

    /*
     * SyncListener
     */
    override fun onUpdateRequired() {
        // Reveals the update blocker in the toolbar layout. style may still be null here, so only
        // nullable font names and sizes reach FontCache.
        binding.toolbar.contentLayout.visibility = View.VISIBLE
        val tvTitle = findViewById<View>(R.id.tvAppBlockerTitle) as TextView
        tvTitle.text = getString(R.string.update_blocker_title)
        FontCache.applyToTextView(style?.header1FontName, style?.header1FontSize, tvTitle)
        val tvDescription = findViewById<View>(R.id.tvAppBlockerDescription) as TextView
        tvDescription.text = Html.fromHtml(getString(R.string.update_blocker_description, getString(R.string.app_name)), 0)
        FontCache.applyToTextView(style?.paragraphFontName, style?.paragraphFontSize, tvDescription)
        val tvUpdate = findViewById<View>(R.id.tvAppBlockerButton) as TextView
        tvUpdate.text = getString(R.string.update_blocker_download)
        FontCache.applyToTextView(style?.paragraphFontName, style?.paragraphFontSize, tvUpdate)
        tvUpdate.setOnClickListener { view: View -> openPlayStore(view) }
    }

    override fun showMaintenance(maintenance: Maintenance, noInternet: Boolean) {
        binding.maintenance.root.visibility = View.VISIBLE
        val tvMaintenanceTitle = findViewById<View>(R.id.tvTitle) as TextView
        tvMaintenanceTitle.text = getString(R.string.maintenance_title)
        val tvMaintenanceDescription = findViewById<View>(R.id.tvMaintenanceDescription) as TextView
        // Both maintenance bounds are formatted with the same pattern and inserted into the
        // description resource.
        tvMaintenanceDescription.text = getString(R.string.maintenance_description,
            DateUtils.formatDate(maintenance.startDateUTC, "yyyy-MM-dd HH:mm:ss"),
            DateUtils.formatDate(maintenance.endDateUTC, "yyyy-MM-dd HH:mm:ss")
        )
        // The OK button appears only when there is no internet. Otherwise the overlay stays up
        // with no way to dismiss it.
        if (noInternet) {
            val tvMaintenanceOk = findViewById<TextView>(R.id.tvMaintenanceOk)
            tvMaintenanceOk.visibility = View.VISIBLE
            tvMaintenanceOk.text = getString(R.string.OK)
            tvMaintenanceOk.setOnClickListener { view: View -> onMaintenanceOk(view) }
        }
    }

    /**
     * Progress starts at 1 of 17 steps. Example: a first updateProgress(null) gives 2/17 = 11.76%,
     * shown as 12. If delta is 3 instead, the max becomes 20 and the bar shows 10%.
     */
    private var progress = 1.0f
    private var progressMax = 17.0f

    override fun updateProgress(delta: Int?) {
        // Only positive deltas enlarge the total; null, zero or negative deltas still advance the
        // bar by one step. The max is changed on the caller's thread, and the bar is redrawn on
        // the UI thread.
        if ((delta != null) && (delta > 0)) {
            progressMax += delta.toFloat()
        }
        runOnUiThread {
            advanceProgress();
        }
    }

    override fun onSyncResult(result: Boolean) {
        val intent = Intent(this, SplashActivity::class.java)
        // On failure this activity finishes and SplashActivity takes over. On success
        // SplashActivity is started with the forwarded fragment key and link, and this activity
        // stays open.
        if (!result) {
            startActivity(intent)
            finish()
        } else {
            intent.putExtra("KEY_OPEN_FRAGMENT", getIntent().getStringExtra("KEY_OPEN_FRAGMENT"))
            // The link is passed here as the Uri itself, while onSyncFlags passes it as a String.
            intent.putExtra("KEY_OPENED_FROM_EXTERNAL_URL", getIntent().data)
            startActivity(intent)
        }
    }

    override fun onError(guid: String) {
        // Loads the image for the given guid into the right icon, using the current style, which
        // may be null.
        ImageLoader.load(this, guid, binding.rightIcon, style)
    }

    override fun showMessage(message: String, title: Int?, onRetry: () -> Unit) {
        try {
            // The retry lambda is handed to the dialog. Exceptions while showing it, for example
            // after the state has been saved, are ignored, and the message is then lost.
            ServerErrorDialog.newInstance(style, message) { onRetry.invoke() }.show(supportFragmentManager, ServerErrorDialog.getTagName())
        } catch (e: Exception) {
        }
    }

    override fun onSyncFlags(result: Boolean, successfully: Boolean, anyDataChanged: Boolean, isGuest: Boolean?) {
        // Marks the sync as finished and restarts the push-token upkeep before any navigation.
        // finish at the end runs on every path.
        AppPreferences.isSyncAppRunning = false
        scheduleJobNowSafe()
        if (databaseHelper.readGuest() == null) {
            startActivity(Intent(this, InitialActivity::class.java))
        } else {
            val intent = Intent(this, MainActivity::class.java)
            // NEW_TASK together with CLEAR_TASK makes MainActivity the root of a fresh task,
            // dropping the screens beneath it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            // Each extra is copied only when present, so the -1 defaults are never actually
            // forwarded.
            if (getIntent().hasExtra("KEY_SECTION_TYPE")) {
                intent.putExtra("KEY_SECTION_TYPE", getIntent().getIntExtra("KEY_SECTION_TYPE", -1))
            }
            if (getIntent().hasExtra("KEY_OBJECT_ID")) {
                intent.putExtra("KEY_OBJECT_ID", getIntent().getLongExtra("KEY_OBJECT_ID", -1L))
            }
            if (getIntent().hasExtra("KEY_OPEN_FRAGMENT")) {
                intent.putExtra("KEY_OPEN_FRAGMENT", getIntent().getStringExtra("KEY_OPEN_FRAGMENT"))
            }
            // Null when the activity was not opened from a link.
            intent.putExtra("KEY_OPENED_FROM_EXTERNAL_URL", getIntent().data?.toString())
            intent.putExtra("KEY_LOADING_TIME_IS_OVER", loadingTimeIsOver)
            if (launchedOnce) {
                val broadcastIntent = Intent("BROADCAST_RECEIVER_ON_SYNC_FINISHED")
                broadcastIntent.putExtra("KEY_IS_ANY_CHANGES", anyDataChanged)
                LocalBroadcastManager.getInstance(this).sendBroadcast(broadcastIntent)
            } else {
                launchedOnce = true;
                intent.putExtra("KEY_FIRST_LAUNCH_AFTER_LOGIN", true)
                startActivity(intent)
            }
        }
        finish()
    }

    fun init() {
        // This activity serves as both the context and the listener. The notification flag
        // defaults to false when the extra is missing.
        syncAppManager = SyncManager(this, true, intent.getBooleanExtra("KEY_FRESH_START_FROM_NOTIFICATION", false), this)
        // A stored style is applied only when an API server is configured.
        if (AppPreferences.getServers().api.isNotEmpty()) {
            style?.let { this.onStyleUpdated(it) }
        }
    }

    /*
    * OnConfigurationChange
    * */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Any configuration change clears the stored sync timestamps.
        AppPreferences.resetSyncTimestamps()
    }

    // Resets the sync timestamps when the stored app version differs from this build's version.
    private fun saveVersionCode() {
        val lastApiVersion: Int = AppPreferences.getLastAppVersion()
        // The build version is a literal. Changing it makes each install whose stored value
        // differs reset its timestamps once.
        val currentVersionCode: Int = 924
        if (lastApiVersion != currentVersionCode) {
            AppPreferences.setLastAppVersion(currentVersionCode)
            AppPreferences.resetSyncTimestamps()
        }
    }

    /**
     * Back presses are ignored, so the user cannot leave the loading screen.
     */
    override fun onBackPressedSupport() {
        // Not Needed
    }

    /**
     * Starts the push-token upkeep now: the installation id, then the FCM token and its upload
     * for the stored guest. Without Google services this fails; loading goes on regardless.
     */
    private fun scheduleJobNowSafe() {
        try {
            FirebaseManager.initialize(applicationContext)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun advanceProgress() {
        // Each call adds one step. If more calls arrive than the max allows for, the ratio goes
        // above 100.
        progress++;
        var progressPercent = progress / progressMax
        progressPercent *= 100
        binding.progress.setProgressCompat(progressPercent.roundToInt(), true)
    }

    override fun onStyleUpdated(style: Style) {
        this.style = style
        binding.progress.visibility = View.VISIBLE
        // The indeterminate tint and the progress drawable both use the active-elements colour.
        // The !! on the progress drawable throws if the bar has no drawable.
        binding.progress.indeterminateTintList = ColorStateList.valueOf(style.getColorForLayout(style.activeElementsColor))
        // From Android Q the BlendMode filter is used with SRC_ATOP. Older versions fall back to
        // the PorterDuff SRC_IN overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            binding.progress.progressDrawable!!.colorFilter = BlendModeColorFilter(style.getColorForLayout(style.activeElementsColor), BlendMode.SRC_ATOP)
        } else {
            binding.progress.progressDrawable!!.setColorFilter(style.getColorForLayout(style.activeElementsColor), PorterDuff.Mode.SRC_IN)
        }
        // The background image is read from a file in filesDir named by the prefixed guid, and
        // only when that name is not null.
        if (style.backgroundImageGuid.prefixWithAppName() != null) {
            val file = File(filesDir, style.backgroundImageGuid.prefixWithAppName()!!)
            Picasso.get().load(file).fit().into(binding.leftIcon);
        }
        binding.leftIcon.setBackgroundColor(style.getColorForLayout(style.backgroundColor));
        if (style.loginPageLogoGuid.prefixWithAppName() != null) {
            // The logo is loaded only when its prefixed guid is not null, but the unprefixed guid
            // is what ImageLoader receives.
            ImageLoader.load(this, style.loginPageLogoGuid, binding.rightIcon, style)
        }
        FontCache.applyToTextView(style.header2FontName, style.header3FontSize, binding.label)
        binding.label.setTextColor(style.getColorForLayout(style.headerFontColor))
        binding.label.text = getString(R.string.loading)
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The helper is set before readStyle below, which depends on it.
        databaseHelper = App.getDatabaseHelper()
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        binding = DataBindingUtil.setContentView(this, R.layout.activity_getsyncdata_loading)
        applyBottomInsetPadding(binding.root, binding.container, window);
        // A SQLException leaves style null, so the top bar falls back to black.
        style = try {
            databaseHelper.readStyle()
        } catch (e: SQLException) {
            e.printStackTrace()
            null
        }
        if (style != null) {
            ImageLoader.applyTopBarColor(this, this, binding.root, window, style!!.getColorForLayout(style!!.topBarColor))
        } else {
            ImageLoader.applyTopBarColor(this, this, binding.root, window, Color.BLACK)
        }
        when {
            // An app-update extra shows the blocker at once, before any sync callback arrives.
            intent.hasExtra("KEY_APP_UPDATE") -> {
                onUpdateRequired()
            }
            intent.hasExtra("KEY_MAINTENANCE") -> {
            }
        }
        // Push-token upkeep starts on every creation, followed by the version check that may reset
        // the sync timestamps.
        scheduleJobNowSafe()
        saveVersionCode()
    }
}
