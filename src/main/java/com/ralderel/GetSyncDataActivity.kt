/*
 * Runs the startup sync screen: a chain of asynchronous Retrofit calls, each started from the
 * previous call's callback, loads server state into the local database before the main screen
 * opens. The order is update check, maintenance check, app style, menu list, change check, image
 * downloads, role permissions, employees and projects, and most failures skip forward to the next
 * step rather than stop the chain. A newer release reported by the server, or maintenance active
 * right now, leaves the user on a blocking overlay with no way forward. Shared state lives in the
 * activity: the style used for theming, the image list gathered by two steps and downloaded one at
 * a time by index, a guard flag for the change check and a step counter that drives the progress
 * bar.
 */
package com.ralderel

import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import app.util.DateUtils
import com.ralderel.database.DatabaseHelper
import com.ralderel.databinding.ActivityGetsyncdataLoadingBinding
import com.ralderel.dialogs.DialogHelper
import com.ralderel.dialogs.ServerErrorDialog
import com.ralderel.model.DownloadFile
import com.ralderel.model.History
import com.ralderel.model.Maintenance
import com.ralderel.model.Style
import com.ralderel.model.Transaction
import com.ralderel.utils.AppUtils
import com.ralderel.utils.DownloadableFontsUtils
import com.ralderel.utils.FileUtils
import com.ralderel.utils.SharedPrefsUtils
import com.ralderel.webservice.model.request.GetAppLatestVersionToUpdateRequest
import com.ralderel.webservice.model.request.GetAppMenuListRequest
import com.ralderel.webservice.model.request.GetAppStyleRequest
import com.ralderel.webservice.model.request.CheckForChangesRequest
import com.ralderel.webservice.model.request.GetFilesRequest
import com.ralderel.webservice.model.request.GetProjectsRequest
import com.ralderel.webservice.model.response.ApiStatus
import com.ralderel.webservice.model.response.BaseResponseWithData
import com.ralderel.webservice.model.response.CheckForChangesResponse
import com.ralderel.webservice.model.response.GetAppLatestVersionsToUpdateResponse
import com.ralderel.webservice.model.response.GetAppMenuListResponse
import com.ralderel.webservice.model.response.GetAppStyleResponse
import com.ralderel.webservice.model.response.GetEmployeesDataResponse
import com.ralderel.webservice.model.response.GetMaintenanceResponse
import com.ralderel.webservice.model.response.GetPermissionsForRoleIdsResponse
import com.ralderel.webservice.model.response.GetProjectsResponse
import com.ralderel.webservice.model.response.GetSyncDataResponse
import com.squareup.picasso.Picasso
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.File
import java.io.Serializable
import java.sql.SQLException
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt

class GetSyncDataActivity : FragmentActivity() {

    companion object {
        private const val TAG = "GetSyncDataActivity"
    }

    private lateinit var binding: ActivityGetsyncdataLoadingBinding
    /**
     * Created in onCreate before anything else runs; every later step dereferences it with !!, so
     * it must stay set for the activity's lifetime.
     */
    var databaseHelper: DatabaseHelper? = null
    /**
     * Position in imagesToDownload of the file currently being fetched; syncData resets it to 0
     * before the download chain starts.
     */
    private var downloadIndex = 0
    /**
     * Not set until the change check answers, or until openMainActivity reads the stored data.
     * downloadFile reads its style, which works because downloads start only after syncData has
     * assigned it.
     */
    private lateinit var getSyncDataResponse: GetSyncDataResponse
    /**
     * Kept so onDestroy can cancel a pending change check; none of the other calls here are held.
     */
    private var getSyncDataResponseCall: Call<BaseResponseWithData<CheckForChangesResponse>>? = null
    /**
     * Read from the database in onCreate, then replaced by the first style from getAppStyle when
     * the server sends one. It is also passed to every error dialog; while it is null, setStyle
     * changes nothing.
     */
    private var style: Style? = null
    /**
     * Set by syncData while its request is pending and cleared by getAppStyle and by each retry
     * callback before it calls syncData again.
     */
    internal var syncIsRunning = false

    /**
     * Filled first with menu images in getAppMenuList, then with style and guest images in
     * syncData, and walked by downloadFile. Nothing in this class removes entries.
     */
    private val imagesToDownload: MutableList<DownloadFile> = ArrayList()

    //Progress indicator
    private var currentStep = 1F
    /**
     * currentStep starts at 1 and setProgressStep adds 1 before dividing by steps, so the first
     * call passes 20 and the ninth passes 100. Nothing caps the value, and each image download
     * adds a step, so later calls can pass more than 100.
     */
    private var steps = 10F

    /**
     * The database helper must exist before the style read and oneCallAfterUpdateApp use it. The
     * screen is themed from stored data first, then getAppLatestVersionToUpdate starts the network
     * chain.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        databaseHelper = DatabaseHelper(this)
        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_getsyncdata_loading)

        try {
            // ORMLite's queryForFirst gives the first style row, or null when the table is empty.
            // On SQLException the stack trace is printed and style stays null, so setStyle leaves
            // the default look.
            style = databaseHelper!!.styleDao.queryBuilder().queryForFirst()
        } catch (e: SQLException) {
            e.printStackTrace()
        }

        setStyle()
        setProgressStep()
        oneCallAfterUpdateApp()
        getAppLatestVersionToUpdate()
    }

    /**
     * Applies style to the progress bar, background, logo and loading text. It is called again
     * after getAppStyle, and does nothing while style is null.
     */
    private fun setStyle() {
        style?.let {
            binding.progressBar.setIndeterminateTintList(
                ColorStateList.valueOf(
                    it.getColorForLayout(
                        it.activeElementsColor
                    )!!
                )
            )
            // pagrindinis progressbar
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // BlendModeColorFilter exists only from API 29 (Q), so older devices take the
                // deprecated PorterDuff overload; the two branches use different modes, SRC_ATOP
                // and SRC_IN.
                binding.progressBar.progressDrawable!!.setColorFilter(
                    BlendModeColorFilter(
                        it.getColorForLayout(
                            it.activeElementsColor
                        )!!, BlendMode.SRC_ATOP
                    )
                )
            } else {
                @Suppress("DEPRECATION")
                binding.progressBar.progressDrawable!!.setColorFilter(
                    it.getColorForLayout(
                        it.activeElementsColor
                    )!!, PorterDuff.Mode.SRC_IN
                )
            }

            // Images are read from the app's internal files directory under the file name that the
            // style derives from each guid, and are loaded only when a name is returned. fit()
            // scales the background to the view's size.
            if (it.getFilename(it.backgroundImageGuid) != null) {
                val file = File(filesDir, it.getFilename(it.backgroundImageGuid)!!)
                Picasso.get().load(file).fit()
                    .into(binding.ivBackground)
            }

            if (it.getFilename(it.loginPageLogoGuid) != null) {
                val file = File(filesDir, it.getFilename(it.loginPageLogoGuid)!!)
                Picasso.get().load(file)
                    .into(binding.ivLogo)
            }

            // The loading text takes the style's second header font and size, and headerFontColor
            // for its color.
            DownloadableFontsUtils.setTextViewFont(
                it.header2FontName,
                it.header2FontSize,
                binding.tvLoading
            )
            binding.tvLoading.setTextColor(it.getColorForLayout(it.headerFontColor)!!)
        }
    }

    /**
     * Callers include network callbacks. runOnUiThread runs the block at once when already on the
     * main thread and posts it otherwise, so the bar is always touched from the main thread.
     * Example: currentStep 4 becomes 5, and 5 / 10 * 100 rounds to 50.
     */
    private fun setProgressStep() {
        runOnUiThread {
            currentStep += 1
            val progress = (currentStep / steps) * 100
            binding.progressBar.setProgressCompat(progress.roundToInt(), true)
        }
    }

    /**
     * Android calls this only for configuration changes that the activity handles itself instead
     * of being recreated; each one clears the timestamps held by SharedPrefsUtils.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        SharedPrefsUtils.clearTimestamps(this)
    }

    // Metodas, kuris viena karta leidnejant ikelti nauja apka, isvalo visa vietini cache apie
    // load call timestamp
    private fun oneCallAfterUpdateApp() {
        // The current version code is stored before anything is cleared, so this branch runs once
        // per installed version: timestamps are cleared and the prize categories are deleted from
        // the database.
        if (SharedPrefsUtils.getLastAppVersion(this) != BuildConfig.VERSION_CODE) {
            SharedPrefsUtils.setLastAppVersion(this, BuildConfig.VERSION_CODE)
            SharedPrefsUtils.clearTimestamps(this)
            databaseHelper!!.deletePrizeCategory()
        }
    }

    /**
     * Sends the change check with the stored main timestamp. On success it merges the held style
     * into the stored sync data, saves everything and moves on to downloads or permissions; on
     * failure it falls back to stored data or offers a retry.
     */
    fun syncData() {
        // Prevents a second CheckForChanges request while one is pending. Every retry path sets
        // syncIsRunning to false before calling back in.
        if (!syncIsRunning) {
            syncIsRunning = true

            // The Firebase token is saved first because the request below reads it back from
            // SharedPrefsUtils rather than using the returned value directly.
            SharedPrefsUtils.setNotificationToken(
                this@GetSyncDataActivity,
                RaldeRelApplication.getFirebaseToken()
            )

            val language = Locale.getDefault().language

            // language changed: reset the main timestamp so everything is synced again
            if (language != SharedPrefsUtils.getLanguage(this@GetSyncDataActivity)) {
                SharedPrefsUtils.setLanguage(this@GetSyncDataActivity, language)
                SharedPrefsUtils.setTimestamp(
                    this@GetSyncDataActivity,
                    "KEY_MAIN_TIMESTAMP",
                    0
                )
            }

            val client = RaldeRelApplication.getRaldeRelClient()
            val service = client.erewardMeService
            // The main timestamp sent is the one the server returned on the last successful check,
            // or 0 after a language change or a user reset. The other values come from string
            // resources, stored preferences and the app version.
            getSyncDataResponseCall = service.checkForChanges(CheckForChangesRequest(
                getString(R.string.account_id).toLong(),
                getString(R.string.application_guid),
                SharedPrefsUtils.getGuestId(this@GetSyncDataActivity),
                SharedPrefsUtils.getTimestamp(
                    this@GetSyncDataActivity,
                    "KEY_MAIN_TIMESTAMP"
                ),
                SharedPrefsUtils.getNotificationToken(this@GetSyncDataActivity),
                1,
                getString(R.string.app_guid),
                SharedPrefsUtils.getSerialNo(this@GetSyncDataActivity),
                AppUtils.getAppVersion(this@GetSyncDataActivity)
            ).getQueryMap())
            getSyncDataResponseCall?.enqueue(object : Callback<BaseResponseWithData<CheckForChangesResponse>> {
                override fun onResponse(
                    call: Call<BaseResponseWithData<CheckForChangesResponse>>,
                    response: Response<BaseResponseWithData<CheckForChangesResponse>>
                ) {
                    // Every HTTP answer advances the progress bar, including error answers.
                    setProgressStep()
                    if (response.isSuccessful) {
                        // A 2xx HTTP answer can still carry an error statusId; only
                        // ApiStatus.SUCCESS continues the sync, and every other status goes to the
                        // branch below.
                        if (response.body()!!.statusId == ApiStatus.SUCCESS.code) {
                            // The device language is saved as the display language only after a
                            // successful answer.
                            SharedPrefsUtils.setDisplayLanguage(
                                baseContext,
                                Locale.getDefault().language
                            )
                            // Config/CheckForChanges answers with change flags only, so the data
                            // is the stored sync state.
                            getSyncDataResponse = databaseHelper!!.readSyncData()

                            // A style already held, from the database or from getAppStyle,
                            // replaces the stored one. Fonts are downloaded only in that case.
                            if (style != null) {
                                getSyncDataResponse.style = style

                                DownloadableFontsUtils.downloadFonts(
                                    this@GetSyncDataActivity,
                                    getSyncDataResponse.style
                                )
                            }
                            // The server's timestamp replaces the main timestamp and is sent on
                            // the next syncData; a later failure that finds it above 0 opens the
                            // main screen with stored data.
                            SharedPrefsUtils.setTimestamp(
                                this@GetSyncDataActivity,
                                "KEY_MAIN_TIMESTAMP",
                                response.body()!!.data!!.timestamp
                            )
                            // The document id list of the stored sync data is handed to FileUtils
                            // before the data is saved again.
                            FileUtils.deleteOldDocumentId(
                                this@GetSyncDataActivity,
                                getSyncDataResponse.documentIdList
                            )

                            // The style's and the guest's images are added to the menu images
                            // already collected in getAppMenuList.
                            imagesToDownload.addAll(getSyncDataResponse.getImageList(
                                AppUtils.getMaxScreenSize(this@GetSyncDataActivity)
                            ))

                            // Saving and then reading back means the guest, history and
                            // configuration checks below, and openMainActivity later, all work
                            // from the stored form rather than the merged object.
                            databaseHelper!!.saveSyncData(getSyncDataResponse)
                            getSyncDataResponse = databaseHelper!!.readSyncData()

                            // The stored guest is adjusted only when the server reports no guest
                            // change. The value comes from the reloaded data, so saveSyncData must
                            // run first.
                            if (response.body()!!.data?.isGuestChanged != true) {
                                if (getSyncDataResponse.history != null) {
                                    if (getSyncDataResponse.history!!.balanceChanges != null) {
                                        updateCurrentLevelValue(
                                            getSyncDataResponse.guest!!.currentLevelValue,
                                            getSyncDataResponse.history!!
                                        )
                                    }
                                }
                            }

                            // The same programName is stored twice, as account name here and as
                            // program name below; both writes need configuration.account and its
                            // programName to be non-null.
                            if (getSyncDataResponse.configuration?.account != null) {
                                if (getSyncDataResponse.configuration?.account!!.programName != null) {
                                    SharedPrefsUtils.setAccountName(
                                        this@GetSyncDataActivity,
                                        getSyncDataResponse.configuration?.account!!.programName
                                    )
                                }
                            }

                            // The token prefix is stored only when present, so a null keeps the
                            // previously stored value.
                            if (getSyncDataResponse.tokenPrefix != null) {
                                SharedPrefsUtils.setTokenPrefix(
                                    this@GetSyncDataActivity,
                                    getSyncDataResponse.tokenPrefix
                                )
                            }

                            if (getSyncDataResponse.configuration?.account != null) {
                                if (getSyncDataResponse.configuration?.account!!.programName != null) {
                                    SharedPrefsUtils.setProgramName(
                                        this@GetSyncDataActivity,
                                        getSyncDataResponse.configuration?.account!!.programName
                                    )
                                }
                            }

                            // With images pending, downloads run one at a time from index 0, and
                            // the last one hands off to getUserPermissions through
                            // getNextFileToDownload; with none, permissions are fetched at once.
                            if (imagesToDownload.isNotEmpty()) {
                                downloadIndex = 0
                                downloadFile(true)
                            } else {
                                getUserPermissions()
                            }
                        } else {
                            // Error statuses either reset the user or show a retry dialog; neither
                            // continues to downloads or permissions.
                            when (response.body()!!.statusId) {

                                // For 1002 and USER_DELETED the stored user data and database are
                                // wiped and the main timestamp set to 0, so the next check starts
                                // from nothing. SplashActivity is started with this activity's
                                // KEY_OPEN_FRAGMENT extra passed along.
                                1002, ApiStatus.USER_DELETED.code -> {
                                    SharedPrefsUtils.clearUserData(this@GetSyncDataActivity)
                                    SharedPrefsUtils.setTimestamp(
                                        this@GetSyncDataActivity,
                                        "KEY_MAIN_TIMESTAMP",
                                        0
                                    )
                                    databaseHelper!!.clearDatabase()
                                    val intent = Intent(
                                        this@GetSyncDataActivity,
                                        SplashActivity::class.java
                                    )
                                    intent.putExtra(
                                        "KEY_OPEN_FRAGMENT",
                                        getIntent().getStringExtra("KEY_OPEN_FRAGMENT")
                                    )
                                    startActivity(intent)
                                }

                                else -> {
                                    // redirect to fragment with user message
                                    ServerErrorDialog.newInstance(style) {
                                        // The retry sends only the change check again, not the
                                        // earlier version, maintenance, style and menu steps; the
                                        // guard must be cleared first or syncData would return
                                        // without sending.
                                        syncIsRunning = false
                                        syncData()
                                    }.show(supportFragmentManager, ServerErrorDialog.getTagName())
                                }
                            }
                        }
                    } else {
                        // Non-2xx HTTP answers show the same retry dialog as an error status.
                        ServerErrorDialog.newInstance(style) {
                            syncIsRunning = false
                            syncData()
                        }.show(supportFragmentManager, ServerErrorDialog.getTagName())
                    }
                }

                // Transport failures and cancellation arrive here rather than in onResponse.
                override fun onFailure(call: Call<BaseResponseWithData<CheckForChangesResponse>>, t: Throwable) {
                    // onDestroy cancels this call, and the early return keeps a dialog or a new
                    // activity from being started for a screen that is going away.
                    if (call.isCanceled) return
                    // A main timestamp above 0 means an earlier check succeeded and its data is
                    // stored, so the main screen opens offline with that data, skipping downloads,
                    // permissions, employees and projects.
                    if (SharedPrefsUtils.getTimestamp(
                            this@GetSyncDataActivity,
                            "KEY_MAIN_TIMESTAMP"
                        ) > 0
                    ) {
                        getSyncDataResponse = databaseHelper!!.readSyncData()
                        openMainActivity()
                    } else {
                        // With no earlier successful check there is nothing to show, so a
                        // connection error dialog offers to resend only the change check.
                        DialogHelper.showActionDialog(this@GetSyncDataActivity, getString(R.string.connection_error), getString(R.string.try_again), style
                        ) {
                            syncIsRunning = false
                            syncData()
                        }
                    }
                }
            })
        }
    }

    /**
     * Fetches the app style for the current theme and language. Whether it succeeds or fails, it
     * continues to getAppMenuList, then to syncData.
     */
    private fun getAppStyle() {
        // The guard is cleared here because this method is also the restart point from the
        // maintenance OK button and from the dialog in openMainActivity; without this, syncData
        // later in the chain would send nothing.
        syncIsRunning = false
        val service = RaldeRelApplication.getRaldeRelClient().erewardMeService
        service.getAppStyle(
            GetAppStyleRequest(
                AppUtils.getAppStyleTheme(this),
                getString(R.string.account_id).toLong(),
                Locale.getDefault().language,
                getString(R.string.application_guid),
                null
            ).getQueryMap()
        ).enqueue(object : Callback<BaseResponseWithData<GetAppStyleResponse>> {
            override fun onResponse(
                call: Call<BaseResponseWithData<GetAppStyleResponse>>,
                response: Response<BaseResponseWithData<GetAppStyleResponse>>
            ) {
                setProgressStep()
                if (response.isSuccessful) {
                    if (response.body() != null) {
                        // Only the first returned style is used, and style is replaced only when
                        // one exists, so an empty list keeps the style read from the database.
                        if (response.body()!!.data?.appStyles?.firstOrNull() != null) {
                            style = response.body()!!.data?.appStyles?.firstOrNull()
                        }
                    }
                    // setStyle runs after every 2xx answer, even when style did not change.
                    setStyle()
                }
                // Called outside the success check, so HTTP errors and empty bodies also continue
                // the chain.
                getAppMenuList()
            }

            override fun onFailure(call: Call<BaseResponseWithData<GetAppStyleResponse>>, t: Throwable) {
                getAppMenuList()
            }
        })
    }

    /**
     * Loads employees only when the guest id is not 0 and no employees are stored yet; in every
     * other case, and on transport failure, it opens the main screen directly, skipping
     * getProjects.
     */
    private fun getEmployees() {
        if (SharedPrefsUtils.getGuestId(this) != 0L) {
            if (databaseHelper!!.readEmployees(null).size == 0) {
                val service = RaldeRelApplication.getRaldeRelClient().raldeRelService
                service.getAllEmployeesData(
                    getString(R.string.account_id).toLong(),
                    Locale.getDefault().language,
                    SharedPrefsUtils.getTimestamp(
                        this@GetSyncDataActivity,
                        "KEY_TIMESTAMP_EMPLOYEES"
                    )
                ).enqueue(object : Callback<GetEmployeesDataResponse> {
                    override fun onResponse(
                        call: Call<GetEmployeesDataResponse>,
                        response: Response<GetEmployeesDataResponse>
                    ) {
                        setProgressStep()
                        if (response.isSuccessful) {
                            if (response.body() != null) {

                                // The employees timestamp is updated only when the server sends
                                // one, and is sent back on the next request.
                                if (response.body()!!.timestamp != null) {
                                    SharedPrefsUtils.setTimestamp(
                                        this@GetSyncDataActivity,
                                        "KEY_TIMESTAMP_EMPLOYEES",
                                        response.body()!!.timestamp
                                    )
                                }

                                // Stored field visibility is deleted and replaced only when the
                                // response includes it; a null keeps the old values.
                                if (response.body()!!.isFieldVisible != null) {
                                    databaseHelper!!.deleteIsFieldVisible()
                                    databaseHelper!!.saveIsFieldVisible(response.body()!!.isFieldVisible)
                                }

                                if (response.body()!!.employees != null) {
                                    if (response.body()!!.employees!!.size > 0) {
                                        // An empty or null employee list writes nothing.
                                        databaseHelper!!.saveEmployee(response.body()!!.employees)
                                    }
                                }
                            }
                        }
                        // Every answer, successful or not, continues to getProjects; only a
                        // transport failure skips it.
                        getProjects()
                    }

                    override fun onFailure(call: Call<GetEmployeesDataResponse>, t: Throwable) {
                        openMainActivity()
                    }
                })
            } else {
                openMainActivity()
            }
        } else {
            openMainActivity()
        }
    }

    /**
     * Same pattern as getEmployees: it runs only for a guest id that is not 0 and an empty project
     * table, and every path ends in openMainActivity.
     */
    private fun getProjects() {
        if (SharedPrefsUtils.getGuestId(this@GetSyncDataActivity) != 0L) {
            if (databaseHelper!!.readProjects().size == 0) {
                val service = RaldeRelApplication.getRaldeRelClient().raldeRelService
                service.getProjectList(
                    GetProjectsRequest(
                        SharedPrefsUtils.getGuestId(this@GetSyncDataActivity),
                        SharedPrefsUtils.getTimestamp(
                            this@GetSyncDataActivity,
                            "KEY_TIMESTAMP_PROJECTS"
                        ),
                        getString(R.string.account_id).toLong()
                    ).getQueryMap()
                ).enqueue(object : Callback<GetProjectsResponse> {
                    override fun onResponse(
                        call: Call<GetProjectsResponse>,
                        response: Response<GetProjectsResponse>
                    ) {
                        setProgressStep()
                        if (response.isSuccessful) {
                            if (response.body() != null) {
                                if (response.body()!!.timestamp != null) {
                                    SharedPrefsUtils.setTimestamp(
                                        this@GetSyncDataActivity,
                                        "KEY_TIMESTAMP_PROJECTS",
                                        response.body()!!.timestamp
                                    )
                                }

                                if (response.body()!!.projects != null && response.body()!!.projects!!.size > 0) {
                                    // mapNotNull keeps only each project's parameterJson, so
                                    // projects without one are not saved.
                                    databaseHelper!!.saveProjects(response.body()!!.projects!!.mapNotNull { it.parameterJson })
                                }
                            }
                        }
                        openMainActivity()
                    }

                    override fun onFailure(call: Call<GetProjectsResponse>, t: Throwable) {
                        openMainActivity()
                    }
                })
            } else {
                openMainActivity()
            }
        } else {
            openMainActivity()
        }
    }

    /**
     * Fetches menu items changed since the stored menu timestamp. It saves them and their
     * timestamp, and adds their images to imagesToDownload before the change check adds more.
     */
    private fun getAppMenuList() {
        RaldeRelApplication.getRaldeRelClient().erewardMeService.getAppMenuList(
            GetAppMenuListRequest(
                SharedPrefsUtils.getTimestamp(
                    this@GetSyncDataActivity,
                    "KEY_TIMESTAMP_APP_MENU_LIST"
                ),
                getString(R.string.application_guid),
                Locale.getDefault().language
            ).getQueryMap()
        ).enqueue(object : Callback<GetAppMenuListResponse> {
            override fun onResponse(
                call: Call<GetAppMenuListResponse>,
                response: Response<GetAppMenuListResponse>
            ) {
                setProgressStep()
                if (response.isSuccessful && response.body() != null) {
                    if (response.body()!!.data != null) {
                        // The menu save is skipped if the helper is null, but the timestamp below
                        // is still stored.
                        if (databaseHelper != null)
                            databaseHelper!!.saveAppMenu(response.body()!!.data!!.appMenus)
                        SharedPrefsUtils.setTimestamp(
                            this@GetSyncDataActivity,
                            "KEY_TIMESTAMP_APP_MENU_LIST",
                            response.body()!!.data!!.timestamp
                        )

                        // The image list is asserted non-null, so a data object that returns null
                        // here throws inside the callback.
                        imagesToDownload.addAll(
                            response.body()?.data?.getImagesList(
                                AppUtils.getMaxScreenSize(this@GetSyncDataActivity)
                            )!!
                        )
                    }
                }
                // The change check follows on every answer and on failure, so a menu error never
                // stops the chain.
                syncData()
            }

            override fun onFailure(call: Call<GetAppMenuListResponse>, t: Throwable) {
                syncData()
            }
        })
    }

    /**
     * Fetches permissions for the stored guest's role ids. With no guest, no role list, or any
     * response at all, it continues to getEmployees. readGuest is queried up to three times.
     */
    private fun getUserPermissions() {
        if (databaseHelper!!.readGuest() != null) {
            if (databaseHelper!!.readGuest()!!.iaRoleIdList != null) {
                val roleId = databaseHelper!!.readGuest()!!.iaRoleIdList
                val service = RaldeRelApplication.getRaldeRelClient().getiAdminService()
                service.getPermissionsForRoleIds(
                    roleId, getString(R.string.app_guid)
                ).enqueue(object : Callback<GetPermissionsForRoleIdsResponse> {
                    override fun onResponse(
                        call: Call<GetPermissionsForRoleIdsResponse>,
                        response: Response<GetPermissionsForRoleIdsResponse>
                    ) {
                        setProgressStep()
                        if (response.isSuccessful && response.body() != null) {
                            if (response.body()!!.data != null) {
                                if (response.body()!!.data!!.userPermissions != null) {
                                    // Stored permissions are deleted and replaced only when a list
                                    // is returned; errors keep the old ones.
                                    databaseHelper!!.deleteUserPermissions()
                                    databaseHelper!!.saveUserPermissions(response.body()!!.data!!.userPermissions)
                                }
                            }
                        }
                        getEmployees()
                    }

                    override fun onFailure(call: Call<GetPermissionsForRoleIdsResponse>, t: Throwable) {
                        getEmployees()
                    }
                })
            } else {
                getEmployees()
            }
        } else {
            getEmployees()
        }
    }

    /**
     * First network step of the chain. A reported release number above this build's version code
     * blocks the app; anything else, including a failed call, continues to getMaintenance.
     */
    fun getAppLatestVersionToUpdate() {
        RaldeRelApplication.getRaldeRelClient().getiAdminService().getAppLatestVersionToUpdate(
            GetAppLatestVersionToUpdateRequest(
                getString(R.string.app_guid),
                BuildConfig.VERSION_CODE
            ).getQueryMap()
        ).enqueue(object : Callback<GetAppLatestVersionsToUpdateResponse> {
            override fun onResponse(
                call: Call<GetAppLatestVersionsToUpdateResponse>,
                response: Response<GetAppLatestVersionsToUpdateResponse>
            ) {
                setProgressStep()
                // Every part must hold: HTTP success, a body, status 1, data and a releaseNo
                // greater than BuildConfig.VERSION_CODE. Example: releaseNo 42 with version code
                // 40 shows the blocker; releaseNo 40 goes on to maintenance.
                if (response.isSuccessful && response.body() != null && response.body()!!.status == 1 &&
                    response.body()!!.data != null && response.body()!!.data!!.releaseNo != null &&
                    response.body()!!.data!!.releaseNo!! > BuildConfig.VERSION_CODE
                ) {
                    showAppUpdate()
                } else {
                    getMaintenance()
                }
            }

            override fun onFailure(call: Call<GetAppLatestVersionsToUpdateResponse>, t: Throwable) {
                getMaintenance()
            }
        })
    }

    /**
     * Shows the maintenance overlay with its UTC start and end dates formatted into the
     * description.
     */
    private fun showMaintenance(maintenance: Maintenance, isCancelable: Boolean) {
        binding.maintenanceLayout.clMaintenance.visibility = View.VISIBLE
        findViewById<TextView>(R.id.tvMaintenanceDescription).text = getString(
            R.string.maintenance_description,
            DateUtils.formatDate(maintenance.startDateUTC, "yyyy-MM-dd HH:mm:ss"),
            DateUtils.formatDate(maintenance.endDateUTC, "yyyy-MM-dd HH:mm:ss")
        )
        // Only a cancelable notice gets an OK button; it hides the overlay and resumes the chain
        // at getAppStyle. A notice that is not cancelable has no way forward, so the app stays on
        // it.
        if (isCancelable) {
            findViewById<TextView>(R.id.tvMaintenanceOk).apply {
                visibility = View.VISIBLE
                setOnClickListener {
                    binding.maintenanceLayout.clMaintenance.visibility = View.GONE
                    getAppStyle()
                }
            }
        }
    }

    /**
     * Shows a blocking update overlay. No step of the chain follows, and back presses are ignored,
     * so the store link is the only action.
     */
    private fun showAppUpdate() {
        binding.appBlockerLayout.clAppBLocker.visibility = View.VISIBLE
        findViewById<TextView>(R.id.tvUpdateDescription).text = getString(
            R.string.update_blocker_description,
            getString(R.string.app_name)
        )

        findViewById<TextView>(R.id.tvDownload).apply {
            setOnClickListener {
                try {
                    // The Play Store address is built by formatting the google_play_url string
                    // with this package name. Any exception from startActivity, such as no app
                    // handling ACTION_VIEW, is swallowed, so the tap then does nothing.
                    startActivity(Intent(Intent.ACTION_VIEW).apply {
                        data =
                            Uri.parse(
                                String.format(
                                    getString(R.string.google_play_url),
                                    applicationContext.packageName
                                )
                            )
                    })
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * Decides whether maintenance blocks startup, warns, or is skipped. Every branch that does not
     * show a notice continues to getAppStyle, as do HTTP errors and transport failures.
     */
    fun getMaintenance() {
        RaldeRelApplication.getRaldeRelClient().getiAdminService().maintenanceList
            .enqueue(object : Callback<GetMaintenanceResponse> {
                override fun onResponse(
                    call: Call<GetMaintenanceResponse>,
                    response: Response<GetMaintenanceResponse>
                ) {
                    setProgressStep()
                    // data is asserted non-null once statusId is SUCCESS; an empty list skips
                    // straight to getAppStyle without touching stored maintenance.
                    if (response.isSuccessful && response.body() != null &&
                        response.body()!!.statusId == ApiStatus.SUCCESS.code && response.body()!!.data!!.size > 0
                    ) {
                        // The stored maintenance list is replaced by the server's before the
                        // active and future lookups below read it.
                        databaseHelper!!.deleteMaintenance()
                        databaseHelper!!.saveMaintenance(response.body()!!.data)

                        // Maintenance active at the current time blocks the app with a notice that
                        // cannot be dismissed.
                        var maintenance: Maintenance? =
                            databaseHelper!!.readCurrentActiveMaintenance(Date())
                        if (maintenance != null)
                            showMaintenance(maintenance, false)
                        else {
                            // Upcoming maintenance is looked up with a cutoff three days after
                            // now.
                            val c = Calendar.getInstance()
                            c.time = Date()
                            c.add(Calendar.DATE, 3)
                            maintenance = databaseHelper!!.readFutureMaintenance(c.time)
                            maintenance?.let { it ->
                                val dateAsString =
                                    DateUtils.formatDate(Date(), "yyyy-MM-dd HH:mm:ss")

                                // With no stored last-show time the warning is shown now, and the
                                // current time is saved first.
                                if (SharedPrefsUtils.readMaintenanceLastShowDate(applicationContext) == null) {
                                    SharedPrefsUtils.saveMaintenanceLastShowDate(
                                        applicationContext,
                                        dateAsString
                                    )
                                    showMaintenance(it, true)
                                } else {
                                    // The warning is shown at most once per day. Example: if last
                                    // shown at 10:00, a start at 09:00 the next day skips to
                                    // getAppStyle, while a start at 10:00 or later shows it again
                                    // and saves the new time.
                                    val maintenanceDate = DateUtils.parseDateTime(
                                        SharedPrefsUtils.readMaintenanceLastShowDate(
                                            applicationContext
                                        )
                                    )
                                    val maintenanceCal = Calendar.getInstance()
                                    maintenanceCal.time = maintenanceDate
                                    maintenanceCal.add(Calendar.DATE, 1)

                                    if (maintenanceCal.timeInMillis <= System.currentTimeMillis()) {
                                        SharedPrefsUtils.saveMaintenanceLastShowDate(
                                            applicationContext,
                                            dateAsString
                                        )
                                        showMaintenance(it, true)
                                    } else {
                                        getAppStyle()
                                    }
                                }
                            } ?: getAppStyle()
                        }
                    } else
                        getAppStyle()
                }

                override fun onFailure(call: Call<GetMaintenanceResponse>, t: Throwable) {
                    getAppStyle()
                }
            })
    }

    /**
     * Adjusts the guest's level value by the history's balance changes and stores the result.
     * Negative values always lower it; non-negative values are added for type 1 and subtracted for
     * type 0 and every other type. Example: start 100, +30 type 1 gives 130, +20 type 0 gives 110,
     * -5 gives 105.
     */
    private fun updateCurrentLevelValue(currentLevelValue: Int, history: History) {
        var currentValue = currentLevelValue

        for (balanceChanges in history.balanceChanges) {
            val transaction = history.getTransactionById(balanceChanges.id)
            if (transaction != null) {
                // A change whose transaction is found counts only when that transaction is
                // ACCEPTED; any other status leaves the value unchanged.
                if (transaction.status == Transaction.HistoryStatus.ACCEPTED.code) {
                    if (balanceChanges.value < 0) {
                        currentValue += balanceChanges.value
                    } else {
                        when (balanceChanges.transactionType) {
                            0 -> {
                                currentValue -= balanceChanges.value
                            }
                            1 -> {
                                currentValue += balanceChanges.value
                            }
                            else -> {
                                currentValue -= balanceChanges.value
                            }
                        }
                    }
                }
            } else {
                // A change with no matching transaction is always applied, using the same sign
                // rules as an accepted one.
                if (balanceChanges.value < 0)
                    currentValue += balanceChanges.value
                else {
                    when (balanceChanges.transactionType) {
                        0 -> {
                            currentValue -= balanceChanges.value
                        }
                        1 -> {
                            currentValue += balanceChanges.value
                        }
                        else -> {
                            currentValue -= balanceChanges.value
                        }
                    }
                }
            }
        }
        // Only the final total is written, once, after all changes are applied.
        databaseHelper!!.updateGuestCurrentLevelValue(currentValue)
    }

    /**
     * Fetches imagesToDownload[downloadIndex], so downloadIndex must be within the list. Each file
     * counts as a progress step, and every outcome calls getNextFileToDownload, so the chain is
     * strictly one file at a time.
     */
    private fun downloadFile(requireActivityOpen: Boolean) {
        setProgressStep()
        // Files already saved in internal storage under this guid are skipped without a request,
        // which also covers entries added twice.
        if (!FileUtils.isFileExistInInternalDirectory(
                this@GetSyncDataActivity,
                imagesToDownload[downloadIndex].guid
            )
        ) {
            val client = RaldeRelApplication.getRaldeRelClient()
            val service = client.erewardMeService
            // The request uses the guid without the "ralderel_" prefix, while the file is saved
            // and looked up under the full guid.
            service.getFile(GetFilesRequest(
                imagesToDownload[downloadIndex].guid!!.replace("ralderel_", ""),
                maxResolution = 1080
            ).getQueryMap()).enqueue(object : Callback<ResponseBody> {
                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    // Non-2xx answers save nothing and move on to the next file.
                    if (response.isSuccessful) {
                        val result = FileUtils.saveFile(
                            this@GetSyncDataActivity,
                            response.body()!!.byteStream(),
                            imagesToDownload[downloadIndex].guid
                        )
                        /* If the download is successful, load the company logo */
                        if (result) {
                            // After each saved file the logo view reloads from the sync data's
                            // style, so a logo that arrives during this pass appears without
                            // waiting for setStyle.
                            if (getSyncDataResponse.style != null &&
                                getSyncDataResponse.style!!.loginPageLogoGuid != null
                            ) {
                                val file = File(
                                    filesDir,
                                    getSyncDataResponse.style!!.getFilename(
                                        getSyncDataResponse.style!!.loginPageLogoGuid
                                    )!!
                                )
                                Picasso.get().load(file)
                                    .into(binding.ivLogo)
                            }
                        }
                    }
                    // Called whether or not the save succeeded, so one bad file never stops the
                    // rest.
                    getNextFileToDownload(requireActivityOpen)
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    getNextFileToDownload(requireActivityOpen)
                }
            })
        } else {
            getNextFileToDownload(requireActivityOpen)
        }
    }

    /**
     * Advances to the next image and stops after the last. Example: with 3 images, indexes 0, 1
     * and 2 are fetched; at 3 the check fails and, when requireOpenActivity is true,
     * getUserPermissions runs.
     */
    private fun getNextFileToDownload(requireOpenActivity: Boolean) {
        downloadIndex++
        if (downloadIndex <= imagesToDownload.size - 1) {
            downloadFile(requireOpenActivity)
        } else if (requireOpenActivity) {
            getUserPermissions()
        }
    }

    /**
     * Final step of the chain. It reloads the stored sync data and opens MainActivity only when
     * menu items exist; otherwise an error dialog restarts from getAppStyle.
     */
    private fun openMainActivity() {
        setProgressStep()
        getSyncDataResponse = databaseHelper!!.readSyncData()
        if (getSyncDataResponse.menuItems != null) {
            // Inside apply, putExtra writes to the new intent, while intent still means the Intent
            // that started this activity, so its extras are copied across.
            val mainIntent = Intent(this@GetSyncDataActivity, MainActivity::class.java).apply {
                // CLEAR_TASK with NEW_TASK removes every activity of the current task, so
                // MainActivity becomes the only one and back cannot return to this screen.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                // pass the "type" and "id" extras on to the main screen
                intent.extras?.let { extras ->
                    for (key in extras.keySet()) {
                        // The incoming "type" and "id" values are read as strings and converted to
                        // Int and Long; a non-numeric string makes toInt or toLong throw
                        // NumberFormatException.
                        if (key == "type") {
                            val value = extras.getString(key)
                            putExtra("KEY_SECTION_TYPE", value?.toInt() as Serializable?)
                        }
                        if (key == "id") {
                            val value = extras.getString(key)
                            putExtra("KEY_OBJECT_ID", value?.toLong() as Serializable?)
                        }
                    }
                }

                // KEY_OPEN_FRAGMENT is passed along unchanged only when the starting intent has
                // it.
                if (intent.hasExtra("KEY_OPEN_FRAGMENT"))
                    putExtra(
                        "KEY_OPEN_FRAGMENT",
                        intent.getStringExtra("KEY_OPEN_FRAGMENT")
                    )
            }
            startActivity(mainIntent)
            finish()
        } else {
            // redirect to fragment with user message
            ServerErrorDialog.newInstance(style) {
                // The retry rebuilds style, menu and change data from getAppStyle onward, because
                // the missing menu items come from those steps.
                getAppStyle()
            }.show(
                supportFragmentManager,
                ServerErrorDialog.getTagName()
            )
        }
    }

    /**
     * Only the change check is cancelled; its onFailure then sees isCanceled and returns without
     * opening a dialog or another activity.
     */
    override fun onDestroy() {
        if (getSyncDataResponseCall != null)
            getSyncDataResponseCall!!.cancel()
        super.onDestroy()
    }

    /**
     * Back is ignored on every part of this screen, including the update and maintenance overlays.
     */
    override fun onBackPressed() {}
}
