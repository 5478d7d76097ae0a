package app.managers

import android.content.Context
import android.content.Intent

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.ralderel.webservice.model.response.ApiStatus as ResponseStatus
import ui.support.EventBus
import app.events.UpdateRequiredEvent
import app.util.AppPreferences
import app.util.DateUtils
import app.util.ImageLoader
import app.util.ViewHelper

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.ralderel.ApiIdRegistry
import com.ralderel.App
import com.ralderel.GetSyncDataLoadingActivity
import com.ralderel.MainActivity
import com.ralderel.database.DatabaseHelper
import com.ralderel.model.DownloadFile
import com.ralderel.model.Guest
import com.ralderel.model.History
import com.ralderel.model.Maintenance
import com.ralderel.model.Projects
import com.ralderel.model.Style
import com.ralderel.model.Transaction
import com.ralderel.webservice.RaldeRelService
import com.ralderel.webservice.model.request.CheckForChangesRequest
import com.ralderel.webservice.model.request.GetApiWebInstanceRequest
import com.ralderel.webservice.model.request.GetAppLatestVersionToUpdateRequest
import com.ralderel.webservice.model.request.GetAppMenuListRequest
import com.ralderel.webservice.model.request.GetBrandsAndLocationsRequest
import com.ralderel.webservice.model.request.GetConfigurationRequest
import com.ralderel.webservice.model.request.GetConsentsAndTermsRequest
import com.ralderel.webservice.model.request.GetGuestHistoryRequest
import com.ralderel.webservice.model.request.GetGuestInfoRequest
import com.ralderel.webservice.model.request.GetLanguageRequest
import com.ralderel.webservice.model.request.GetNewsRequest
import com.ralderel.webservice.model.request.GetProjectsRequest
import com.ralderel.webservice.model.request.GetRewardCategoriesAndRewardsRequest
import com.ralderel.webservice.model.request.GetVouchersRequest
import com.ralderel.webservice.model.response.ApiWebInstance
import com.ralderel.webservice.model.response.BaseResponseWithData
import com.ralderel.webservice.model.response.CheckForChangesResponse
import com.ralderel.webservice.model.response.GetApiWebInstancesResponse
import com.ralderel.webservice.model.response.GetAppLatestVersionsToUpdateResponse
import com.ralderel.webservice.model.response.GetAppMenuListResponse
import com.ralderel.webservice.model.response.GetBrandsAndLocationsResponse
import com.ralderel.webservice.model.response.GetConfigurationResponse
import com.ralderel.webservice.model.response.GetConsentsAndTermsResponse
import com.ralderel.webservice.model.response.GetEmployeesDataResponse
import com.ralderel.webservice.model.response.GetGuestHistoryResponse
import com.ralderel.webservice.model.response.GetGuestInfoResponse
import com.ralderel.webservice.model.response.GetLanguageResponse
import com.ralderel.webservice.model.response.GetMaintenanceResponse
import com.ralderel.webservice.model.response.GetNewsResponse
import com.ralderel.webservice.model.response.GetPermissionsForRoleIdsResponse
import com.ralderel.webservice.model.response.GetProjectsResponse
import com.ralderel.webservice.model.response.GetRewardCategoriesAndRewardsResponse
import com.ralderel.webservice.model.response.GetSyncDataResponse
import com.ralderel.webservice.model.response.GetVouchersResponse
import com.ralderel.webservice.model.response.ServersModel
import com.squareup.picasso.LruCache
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import dev.b3nedikt.restring.PluralKeyword
import dev.b3nedikt.restring.Restring

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.EnumMap
import java.util.HashMap
import java.util.Locale

import pl.selvario.mylbpro.R

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import unnamed.ServiceRequestHandler
import unnamed.FirebaseManager

/**
 * The context must be a MainActivity or a GetSyncDataLoadingActivity, because both
 * screenMaxDimension and scope cast it while the object is built. When apiInstancesFirst is true,
 * the chain starts from init. Otherwise the caller starts it through runSyncApiInstances,
 * runCheckForChanges or startSync. isBackground only suppresses the early onSyncFlags call in
 * initApi.
 */
class SyncManager(
    internal val context: Context,
    apiInstancesFirst: Boolean,
    private val isBackground: Boolean,
    internal val listener: SyncListener
) {

    /**
     * Callbacks that the host screen implements. For showMessage, the host is handed the action to
     * run when the message is acted on; the actions passed here either clear syncInProgress or
     * restart a step.
     */
    interface SyncListener {
        /**
         * Called as the last step of a pass from syncProjects, and also from initApi before or
         * instead of a pass. refreshGuest and refreshBrands are passed back exactly as startSync
         * stored them.
         */
        fun onSyncFlags(refreshGuest: Boolean, refreshBrands: Boolean, hasChanges: Boolean, hasPendingUpdate: Boolean?)
        /**
         * The code is -1 for messages raised locally. For a deleted member it is the server status
         * code, and the message is empty.
         */
        fun showMessage(message: String, code: Int?, action: () -> Unit)
        /**
         * Called only from applyBalanceChanges, after the recalculated level has been written to
         * the database.
         */
        fun onRetry()
        /**
         * Reported as true by syncGuest after it clears all local user data because the server
         * returned no guest data.
         */
        fun onSyncResult(success: Boolean)
        /**
         * Called with no value at the start of each step, so it fires once for every step the
         * chain reaches.
         */
        fun updateProgress(value:Int?=null)
        /**
         * Fired by checkAppVersion when the server's release number is above 924; the chain stops
         * there.
         */
        fun onUpdateRequired()
        /**
         * isFuture is false for a window that is active now and true for an upcoming reminder. In
         * both cases the chain does not continue past syncMaintenance.
         */
        fun showMaintenance(maintenance: Maintenance, isFuture: Boolean)
        /**
         * Receives the message that ImageLoader.handleErrorBody extracts from a failed change
         * check.
         */
        fun onError(message: String)
        /**
         * Receives the style from StyleAppManager's onSuccess callback, and only when that style
         * is non-null.
         */
        fun onStyleUpdated(style: Style)
        /** The login-page logo of the synced style, once its file is downloaded. */
        fun onLoginLogoGuid(guid: String) = onError(guid)
        /** A sync pass was started (true) or dropped (false) from a retry action. */
        fun onSyncStateChanged(inProgress: Boolean) {}
    }

    /**
     * The shared database helper from App. Every step reads from and writes to the local store
     * through it.
     */
    internal var dbHelper: DatabaseHelper = App.databaseHelper2
    /**
     * The context must be a MainActivity or a GetSyncDataLoadingActivity. Any other context throws
     * ClassCastException here while the object is being built.
     */
    private var screenMaxDimension = ViewHelper.getScreenMaxDimension(
        if (context is MainActivity) context else context as GetSyncDataLoadingActivity
    )
    /**
     * The hosting activity's lifecycle scope. Coroutines launched here, such as the token refresh
     * and the field-visibility save, are cancelled when that activity is destroyed.
     */
    private var scope: LifecycleCoroutineScope =
        (if (context is MainActivity) context else context as GetSyncDataLoadingActivity).lifecycleScope
    /**
     * Collects the image files found in the menu, guest and reward responses. startLocalSync
     * passes their guids to ZipDownloaderManager. This class only adds to the list.
     */
    private var downloads: MutableList<DownloadFile> = mutableListOf()

    /**
     * refreshGuest and refreshBrands are set by startSync and are only passed back through
     * onSyncFlags.
     */
    private var refreshGuest: Boolean = false
    private var refreshBrands: Boolean = false
    /**
     * Starts as true. Together with a known guest and an empty local project table, it lets
     * syncProjects fetch.
     */
    private var refreshProjects: Boolean = true
    /**
     * Must be true, along with the voucher change flag and a stored guest, for syncVouchers to
     * fetch.
     */
    private var refreshVouchers: Boolean = true
    /**
     * Must be true, along with component 47 being visible and a guest id, for syncEmployees to
     * fetch.
     */
    private var refreshEmployees: Boolean = true
    /**
     * Set by startSync. It makes notifyFinished go straight to syncGuest, which skips the version,
     * maintenance and language steps. Nothing in this class sets it back to false.
     */
    private var syncRequested: Boolean = false
    /**
     * Once set, it stays set for the life of this object, so the English fallback for translations
     * happens at most once.
     */
    private var languageFallbackDone = false

    /**
     * Holds the flags from the last successful checkForChanges reply, and a default instance
     * before that. Later steps also change single flags: a guest location change, the beta
     * permission check and an empty voucher reply.
     */
    private var changes: CheckForChangesResponse = CheckForChangesResponse()
    /**
     * Reported through onSyncFlags. startSync sets it to true, syncEmployees sets it when
     * employees arrive, and startLocalSync recomputes it from changes.hasAnyChanges(), which
     * overwrites the earlier values.
     */
    private var hasChanges: Boolean = false
    /**
     * Sent to the instance-list lookup and lowered by one on each unsuccessful reply.
     * checkForChanges and checkAppVersion send the literal 924 instead of this field.
     */
    internal var appVersion = 924
    /**
     * A nullable value that is set by startSync and only passed back through onSyncFlags.
     */
    private var hasPendingUpdate: Boolean? = false

    /**
     * Filled from the database by startLocalSync. Reading it before that throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var syncData: GetSyncDataResponse
    /**
     * Set when the change check returns the MEMBER_DELETED status. It is sent as
     * KEY_MEMBER_IS_DELETED with both kinds of finished broadcast.
     */
    private var memberDeleted = false
    /**
     * While this is true, startLocalSync skips the database read and the file download and goes
     * straight to syncPermissions. It is cleared by syncStyle, by initApi and by the retry actions
     * handed to showMessage.
     */
    private var syncInProgress = false

    /**
     * The guest from the last syncGuest reply; it is null until one arrives.
     */
    internal var guest: Guest? = null
    private var style: Style? = null

    init {

        // The request is enqueued during construction, so listener callbacks can arrive as soon as
        // the object exists.
        if (apiInstancesFirst) syncApiInstances()
    }

    /**
     * Stores a style supplied from outside this class.
     */
    internal fun setStyle(style: Style?) {
        this.style = style
    }

    /**
     * Lets the host reset the gate that startLocalSync checks, for example before restarting a
     * pass.
     */
    fun setSyncInProgress(inProgress: Boolean) {
        syncInProgress = inProgress
    }

    /**
     * Public entry that starts the chain at the server instance lookup.
     */
    fun runSyncApiInstances() = syncApiInstances()

    /**
     * Public entry that starts the chain at the change check, skipping instance lookup and API
     * setup.
     */
    fun runCheckForChanges() = checkForChanges()

    /**
     * Asks the server which data groups changed since the stored timestamp and keeps the reply in
     * changes, which drives the steps that follow. It always moves on to syncAppMenu, except when
     * the error body carries a deleted-member or missing-key status.
     */
    private fun checkForChanges() {
        listener.updateProgress()
        // Set inside the callbacks, then read at the end of onResponse to decide whether the chain
        // continues.
        var errorHandled = false

        // When the preference already says a sync is running, no request is made, and the menu
        // step runs with whatever flags changes already holds.
        if (!AppPreferences.isSyncAppRunning) {
            AppPreferences.isSyncAppRunning = true

            // Sends the account id, device identifiers, the push token, the last change-check
            // timestamp and the version string "924".
            App.raldeRelClient2.erewardMeService.checkForChanges(
                CheckForChangesRequest(
                    context.getString(R.string.account_id).toLong(),
                    AppPreferences.applicationGuid,
                    AppPreferences.guestId,
                    AppPreferences.readLong("KEY_TIMESTAMP_CHECK_FOR_CHANGES"),
                    AppPreferences.notificationToken,
                    1,
                    context.getString(R.string.iadmin_app_guid),
                    AppPreferences.uniqueDeviceId,
                    "924"
                ).getQueryMap()
            ).enqueue(object : Callback<BaseResponseWithData<CheckForChangesResponse>> {
                override fun onResponse(call: Call<BaseResponseWithData<CheckForChangesResponse>>, response: Response<BaseResponseWithData<CheckForChangesResponse>>) {
                    if (response.isSuccessful && response.body()?.data != null) {
                        // Replaces the whole changes object, so flags set by an earlier pass do
                        // not carry over.
                        changes = response.body()?.data!!

                        if (changes.isPushTokenInactive == true) {
                            // The token refresh runs on the IO dispatcher and is not awaited; the
                            // chain continues at once.
                            scope.launch(Dispatchers.IO) {
                                FirebaseManager.refreshFirebaseToken(context)
                            }
                        }

                        if (changes.isAppStyleChanged == true) {
                            // Tells local listeners that the style changed. syncStyle also reads
                            // this same flag and reloads the styles.
                            val intent = Intent("BROADCAST_RECEIVER_STYLE_CHANGED")
                            LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
                        }

                        if (changes.isServiceRequestAvailable == true) {
                            // Runs on every successful reply, so the service-request state follows
                            // the server each time.
                            ServiceRequestHandler.onServiceRequestAvailable(context, dbHelper)
                        } else {
                            ServiceRequestHandler.onServiceRequestUnavailable(context, dbHelper)
                        }

                        // A stored timestamp of zero marks the first check, which forces the
                        // voucher fetch even if the server reported no change. This check has to
                        // come before the new timestamp is saved below.
                        if (AppPreferences.readLong("KEY_TIMESTAMP_CHECK_FOR_CHANGES") == 0L) {
                            changes.isVoucherChanged = true
                        }
                        AppPreferences.setLongValue("KEY_TIMESTAMP_CHECK_FOR_CHANGES", changes.timestamp)
                    } else if (AppPreferences.servers.api.isNotEmpty()) {
                        val gson = Gson()
                        val errorBody = response.errorBody()
                        val json = try {
                            gson.fromJson(errorBody?.charStream(), JsonObject::class.java)
                        } catch (e: Exception) {
                            null
                        } ?: JsonObject()

                        // Accepts the status under either "Status" or "status".
                        val statusCode = json.get("Status")?.asInt ?: json.get("status")?.asInt

                        // MEMBER_DELETED
                        if (statusCode != null && statusCode == ResponseStatus.MEMBER_DELETED.code) {
                            // A deleted member gets a message with the status code, plus a
                            // finished broadcast carrying the flag. errorHandled then stops the
                            // chain.
                            memberDeleted = true
                            listener.showMessage("", statusCode) {}
                            errorHandled = true
                            val intent = Intent("BROADCAST_RECEIVER_ON_SYNC_FINISHED").apply {
                                putExtra("KEY_MEMBER_IS_DELETED", memberDeleted)
                            }
                            LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
                        }

                        // If the handler invokes the callback for this body and the NO_SECRET_KEY
                        // code, the message goes to onError and the chain stops.
                        ImageLoader.handleErrorBody(json, ResponseStatus.NO_SECRET_KEY.code) { message: String ->
                            errorHandled = true
                            listener.onError(message)
                        }
                    }
                    // Every other outcome continues, including unsuccessful replies without a
                    // recognised status.
                    if (!errorHandled) syncAppMenu()
                }
                override fun onFailure(call: Call<BaseResponseWithData<CheckForChangesResponse>>, t: Throwable) {
                    // On a network failure the chain continues with the previous changes flags.
                    syncAppMenu()
                }
            })
        } else {
            syncAppMenu()
        }
    }

    /**
     * Fetches the app menu when the change check flagged it, and saves the menus together with
     * their images for later download. It then always moves on to syncStyle, unless building the
     * call throws.
     */
    private fun syncAppMenu() {
        listener.updateProgress()

        if (changes.isAppMenuChanged == true) {
            val request = GetAppMenuListRequest(
                AppPreferences.readLong("KEY_TIMESTAMP_APP_MENU_LIST"),
                AppPreferences.applicationGuid,
                AppPreferences.language2,
                AppPreferences.guestId
            )

            try {
                App.raldeRelClient2.erewardMeService.getAppMenuList(request.getQueryMap())
                    .enqueue(object : Callback<GetAppMenuListResponse> {
                        override fun onResponse(call: Call<GetAppMenuListResponse>, response: Response<GetAppMenuListResponse>) {
                            if (response.isSuccessful && response.body() != null) {
                                response.body()?.data?.let {
                                    if (!it.appMenus.isNullOrEmpty()) {
                                        // A stored timestamp of zero means a full reload, so the
                                        // old menus are deleted before the new ones are saved.
                                        // This happens only when the reply actually contains
                                        // menus.
                                        if (AppPreferences.readLong("KEY_TIMESTAMP_APP_MENU_LIST") == 0L) {
                                            dbHelper.deleteAllAppMenu()
                                        }
                                        dbHelper.saveAppMenu(it.appMenus)
                                        // Menu images are requested at the screen's largest
                                        // dimension and are downloaded later, in startLocalSync.
                                        val files = it.getImagesList(screenMaxDimension)
                                        downloads.addAll(files)
                                    }
                                    // The timestamp advances even when the menu list is empty.
                                    it.timestamp?.let { ts -> AppPreferences.setLongValue("KEY_TIMESTAMP_APP_MENU_LIST", ts.toLong()) }
                                }
                            }

                            syncStyle()
                        }

                        override fun onFailure(call: Call<GetAppMenuListResponse>, t: Throwable) {
                            syncStyle()
                        }
                    })
            } catch (e: Exception) {
                // Reached only if building or enqueuing the call throws synchronously. The
                // message's action clears the gate and restarts from the instance lookup.
                listener.showMessage(context.getString(R.string.no_app_menu), -1) {
                    syncInProgress = false
                    syncApiInstances()
                }
            }
        } else syncStyle()
    }

    /**
     * Decides whether the style must be reloaded. It reloads when the server flagged a style
     * change or the device theme mode differs from the stored one. Example: the device switches to
     * dark mode while the flag is false, so the modes differ and StyleAppManager reloads the
     * styles.
     */
    private fun syncStyle() {
        listener.updateProgress()
        // Cleared here so that the later startLocalSync does a full data read and download.
        syncInProgress = false

        val mode = ViewHelper.getThemeMode(context)

        if (changes.isAppStyleChanged != true && mode == AppPreferences.appStyleTheme) {
            // Reports that the style step was skipped. Storing the mode afterwards writes back the
            // value it already equals.
            notifyFinished(false)
            AppPreferences.appStyleTheme = mode
        } else {
            // StyleAppManager does the loading. The two callback objects receive the theme mode
            // and this manager.
            val styleManager = StyleAppManager(context)
            styleManager.loadStyles(
                onFailed = ApplyReadStyleAction(mode, this),
                onCompleted = OnStyleReceived(mode, this),
                onSuccess = { style ->
                    style?.let { listener.onStyleUpdated(it) }
                }
            )
        }
    }

    /**
     * The finished broadcast goes out only when hosted by GetSyncDataLoadingActivity. styleSyncFinished
     * is false when the style step was skipped.
     */
    internal fun notifyFinished(styleSyncFinished: Boolean) {
        // Only the loading activity gets the finished broadcast. Under MainActivity, the method
        // just continues the chain.
        if (context is GetSyncDataLoadingActivity) {
            val intent = Intent("BROADCAST_RECEIVER_ON_SYNC_FINISHED").apply {
                putExtra("KEY_STYLE_SYNC_FINISHED", styleSyncFinished)
                putExtra("KEY_MEMBER_IS_DELETED", memberDeleted)
            }
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        }

        // After startSync, the chain goes straight to the guest fetch. Otherwise it continues with
        // the version check, maintenance and language steps.
        if (syncRequested) syncGuest()
        else checkAppVersion()
    }

    /**
     * Loads the translations for [lang]. If the response is empty or the request fails,
     * the translations are requested once more in English.
     */
    fun syncLanguage(lang: String = Locale.getDefault().language) {
        // The requested language is stored before the request, so an English fallback also stores
        // "en".
        AppPreferences.language = lang

        App.raldeRelClient2.erewardMeService.getLanguage(
            GetLanguageRequest(
                AppPreferences.applicationGuid,
                1,
                lang
            ).queryMap
        ).enqueue(object : Callback<GetLanguageResponse> {
            override fun onResponse(call: Call<GetLanguageResponse>, response: Response<GetLanguageResponse>) {
                // Only a successful reply with a non-empty data string is parsed, and the parse
                // step itself continues to syncGuest.
                if (response.isSuccessful) {
                    val dataStr = response.body()?.data
                    if (!dataStr.isNullOrEmpty()) {
                        parseTranslations(dataStr)
                        return
                    }
                }
                // Empty or failed response - fall back to English
                retryWithEnglish()
            }

            override fun onFailure(call: Call<GetLanguageResponse>, t: Throwable) {
                retryWithEnglish()
            }
        })
    }

    /**
     * The check uses the device language, not the language that failed. Example: a German device
     * fails, so "en" is requested; if that also fails, or if the device is already English, the
     * chain goes to syncGuest with whatever translations Restring already holds.
     */
    private fun retryWithEnglish() {
        if (!languageFallbackDone && Locale.getDefault().language != "en") {
            languageFallbackDone = true
            syncLanguage("en")
        } else {
            syncGuest()
        }
    }

    /**
     * Splits the top-level JSON entries into flat strings, string arrays and plural sets, then
     * registers them with Restring. Example: {"title":"Hi","items":{"one":"1 item","other":"%d
     * items"}} gives the string title, and a plural set items with ONE and OTHER entries.
     */
    private fun parseTranslations(json: String) {
        try {
            val gson = Gson()
            // Primitive values go to first as plain strings. Objects and any other non-primitive
            // values go to second.
            val map = JsonParser.parseString(json).asJsonObject.entrySet().partition { it.value.isJsonPrimitive }

            val quantityStrings = mutableMapOf<String, EnumMap<PluralKeyword, String>>()
            val typedArrays = mutableMapOf<String, Array<CharSequence>>()

            // Flat strings
            val stringMap = map.first.associate { it.key to it.value.asString }

            // Plural and array entries
            for (entry in map.second) {
                // Each non-primitive value is read as a JsonObject. A value that cannot be read
                // that way throws and ends in the catch, which triggers the English retry.
                val entryObject = gson.fromJson(entry.value, JsonObject::class.java)

                when {
                    // Any key that contains "array" becomes a string array of the object's values,
                    // in their order; the inner keys are dropped.
                    entry.key.contains("array") -> {
                        typedArrays[entry.key] = entryObject.entrySet().map { it.value.asString }.toTypedArray<CharSequence>()
                    }
                    else -> {
                        // Inner keys map to plural categories by name, and any unrecognised key
                        // falls back to OTHER. If two keys both fall back, the later one
                        // overwrites the earlier.
                        val category = EnumMap<PluralKeyword, String>(PluralKeyword::class.java)
                        entryObject.entrySet().forEach { (keyCategory, value) ->
                            val pluralCategory = when (keyCategory) {
                                "zero" -> PluralKeyword.ZERO
                                "one" -> PluralKeyword.ONE
                                "two" -> PluralKeyword.TWO
                                "few" -> PluralKeyword.FEW
                                "many" -> PluralKeyword.MANY
                                else -> PluralKeyword.OTHER
                            }

                            category[pluralCategory] = value.asString
                        }
                        quantityStrings[entry.key] = category
                    }
                }
            }

            // Each group is registered only when it has entries. All groups go under the device
            // locale, even when the data came from the English fallback.
            if (stringMap.isNotEmpty()) Restring.putStrings(Locale.getDefault(), stringMap)
            if (quantityStrings.isNotEmpty()) Restring.putQuantityStrings(Locale.getDefault(), quantityStrings)
            if (typedArrays.isNotEmpty()) Restring.putStringArrays(Locale.getDefault(), typedArrays)
            // Sets Restring to serve the device locale.
            Restring.locale = Locale.getDefault()

            // Reached only when parsing and registration succeeded.
            syncGuest()
        } catch (e: Exception) {
            // If parsing fails, fall back to English
            retryWithEnglish()
            // The English retry is already enqueued before the trace is printed.
            e.printStackTrace()
        }
    }

    /**
     * Refreshes the app configuration when it was flagged. A successful reply with or without
     * data, or a network failure, continues to syncVouchers; an unsuccessful reply stops the chain
     * at a message.
     */
    private fun syncConfiguration() {
        listener.updateProgress()

        if (changes.isAppConfigurationChanged == true) {
            App.raldeRelClient2.erewardMeService.getConfiguration(
                GetConfigurationRequest(
                    context.getString(R.string.account_id).toInt(),
                    AppPreferences.applicationGuid,
                    AppPreferences.readLong("KEY_TIMESTAMP_APP_CONFIGURATION"),
                    if (AppPreferences.guestId > 0L) AppPreferences.guestId else null
                ).queryMap
            ).enqueue(object : Callback<GetConfigurationResponse> {
                override fun onResponse(call: Call<GetConfigurationResponse>, response: Response<GetConfigurationResponse>) {
                    if (response.isSuccessful) {
                        response.body()?.data?.let { data ->
                            // Update timestamp
                            data.timestamp?.let {
                                AppPreferences.setLongValue("KEY_TIMESTAMP_APP_CONFIGURATION", it.toLong())
                            }

                            // Update program & account names in SharedPreferences
                            AppPreferences.accountName = data.account?.programName

                            AppPreferences.programName = data.account?.programName

                            // Save configuration to local DB
                            dbHelper.deleteConfiguration()
                            dbHelper.saveConfiguration(data)

                            syncVouchers()
                        } ?: syncVouchers()
                    } else {
                        // The message's action only clears the gate; nothing here resumes the
                        // chain.
                        listener.showMessage(context.getString(R.string.server_error_message), -1) {
                            syncInProgress = false
                        }
                    }
                }

                override fun onFailure(call: Call<GetConfigurationResponse>, t: Throwable) {
                    // A network failure does not block the chain, unlike an unsuccessful reply.
                    syncVouchers()
                }
            })
        } else syncVouchers()
    }

    /**
     * Stores consents and three kinds of legal text when they were flagged. It then always
     * continues to syncRewards.
     */
    private fun syncConsents() {
        listener.updateProgress()

        if (changes.isConsentsAndTermsChanged == true) {
            App.raldeRelClient2.erewardMeService.getConsentsAndTerms(
                GetConsentsAndTermsRequest(
                    context.getString(R.string.account_id).toInt(),
                    AppPreferences.applicationGuid,
                    Locale.getDefault().language
                ).queryMap
            ).enqueue(object : Callback<BaseResponseWithData<GetConsentsAndTermsResponse>> {
                override fun onResponse(
                    call: Call<BaseResponseWithData<GetConsentsAndTermsResponse>>,
                    response: Response<BaseResponseWithData<GetConsentsAndTermsResponse>>
                ) {
                    if (response.isSuccessful) {
                        response.body()?.data?.let { data ->
                            data.consents?.let {
                                dbHelper.saveConsent(it)
                            }
                            data.termsAndConditions?.let {
                                // The second argument tells the documents apart in one store: 1
                                // for terms, 2 for location-service terms and 3 for the privacy
                                // policy. Code that reads them must use the same numbers.
                                dbHelper.saveTerms(it, 1)
                            }
                            data.locationServicesTermsAndConditions?.let {
                                dbHelper.saveTerms(it, 2)
                            }
                            data.privacyPolicy?.let {
                                dbHelper.saveTerms(it, 3)
                            }
                        }
                        syncRewards()
                    } else syncRewards()
                }

                override fun onFailure(call: Call<BaseResponseWithData<GetConsentsAndTermsResponse>>, t: Throwable) {
                    syncRewards()
                }
            })
        } else syncRewards()
    }

    /**
     * Fetches employee data when employees are enabled for this pass, component 47 is visible and
     * a guest id is stored. It then always continues to syncProjects.
     */
    private fun syncEmployees() {
        listener.updateProgress()

        if (refreshEmployees && dbHelper.checkIsComponentVisible(47) && AppPreferences.guestId != 0L) {
            App.raldeRelClient2.raldeRelService.getAllEmployeesData(
                context.getString(R.string.account_id).toLong(),
                AppPreferences.language2,
                AppPreferences.readLong("KEY_TIMESTAMP_EMPLOYEES")
            ).enqueue(object : Callback<GetEmployeesDataResponse> {
                override fun onResponse(call: Call<GetEmployeesDataResponse>, response: Response<GetEmployeesDataResponse>) {
                    if (response.isSuccessful && response.body() != null) {
                        val data = response.body()!!

                        // Field visibility is saved in a coroutine on the IO dispatcher that is
                        // not awaited, so the chain carries on while the save runs.
                        scope.launch(Dispatchers.IO) { saveFieldVisibilityCoroutine(data, this@SyncManager) }

                        // Only a non-empty employee list marks hasChanges and advances the
                        // timestamp. An empty reply keeps the old timestamp, so the next request
                        // asks for the same range again.
                        data.employees?.takeIf { it.isNotEmpty() }?.let {
                            hasChanges = true
                            data.timestamp?.let { t ->  AppPreferences.setLongValue("KEY_TIMESTAMP_EMPLOYEES", data.timestamp) }
                            dbHelper.saveEmployee(it)
                        }
                    }

                    syncProjects()
                }

                override fun onFailure(call: Call<GetEmployeesDataResponse>, t: Throwable) {
                    syncProjects()
                }
            })
        } else syncProjects()
    }

    /**
     * Loads the server address map when none is stored yet, then calls initApi. When the map
     * already exists, it goes straight to initApi without a request.
     */
    private fun syncApiInstances() {
        listener.updateProgress()

        if (AppPreferences.servers.api.isEmpty()) {
            // Sends the app guid, the current appVersion and the fixed value 9.
            App.raldeRelClient2.getiAdminService().getClientAppInstanceList(
                GetApiWebInstanceRequest(
                    context.getString(R.string.iadmin_app_guid),
                    appVersion,
                    9
                ).getQueryMap()
            ).enqueue(object : Callback<GetApiWebInstancesResponse> {
                override fun onResponse(call: Call<GetApiWebInstancesResponse>, response: Response<GetApiWebInstancesResponse>) {
                    if (response.isSuccessful) {

                        // Maps API names to their instances, which initApi later reads by name.
                        val map = HashMap<String, ApiWebInstance>()

                        response.body()?.data?.forEach {
                            // Guids missing from ApiIdRegistry get an empty name and are not added
                            // to the map, but their settings are still read below.
                            val apiName = if (ImageLoader.lookupValue(ApiIdRegistry.apiIds, it.guid) != null)
                                ImageLoader.lookupValue(ApiIdRegistry.apiIds, it.guid) as String
                            else ""
                            if (apiName.isNotEmpty()) {
                                // Only the first instance of each API is used. A trailing "/" is
                                // added when missing, because Retrofit base URLs must end with
                                // one.
                                if (it.instanceList[0].url.takeLast(1) != "/") it.instanceList[0].url += "/"
                                map[apiName] = it.instanceList[0]
                            }

                            // The first type-1 setting of an API becomes the notification token.
                            // Because the loop keeps overwriting, the last API that has such a
                            // setting wins.
                            it.settingsList?.firstOrNull { setting -> setting.type == 1 }?.also { setting ->
                                AppPreferences.iadminNotificationToken = setting.value
                            }
                        }
                        // Replaces the stored servers as a whole, even with an empty map when no
                        // guid matched.
                        AppPreferences.servers = ServersModel(map)
                    } else if (AppPreferences.servers.api.isEmpty()) {
                        // Unsuccessful replies walk the version down automatically from 924 to
                        // 915, which is ten retries. Once appVersion reaches 914, each further
                        // attempt waits for the user's action on the message.
                        if (appVersion <= 914) {
                            listener.showMessage(context.getString(R.string.api_status_iadmin_version_not_found), -1) {
                                appVersion--
                                syncApiInstances()
                            }
                            return
                        }
                        // Retry with the previous app version
                        appVersion--
                        syncApiInstances()
                        return
                    }
                    initApi()
                }
                override fun onFailure(call: Call<GetApiWebInstancesResponse>, t: Throwable) {
                    // On a network failure with no stored servers, the user gets a retry message.
                    // If servers are already stored, setup continues with them.
                    if (AppPreferences.servers.api.isEmpty()) {
                        listener.showMessage(context.getString(R.string.server_error), -1) {
                            syncInProgress = false
                            syncApiInstances()
                        }
                    } else initApi()
                }
            })
        } else initApi()
    }

    /**
     * Maintenance: getMaintenanceList()
     */
    private fun syncMaintenance() {
        // Replaces the stored maintenance windows. It stops the chain to show a window that is
        // active now, or an upcoming one at most once a day; otherwise it continues to
        // syncLanguage.
        listener.updateProgress()

        App.raldeRelClient2.getiAdminService().maintenanceList
            .enqueue(object : Callback<GetMaintenanceResponse> {
                override fun onResponse(call: Call<GetMaintenanceResponse>, response: Response<GetMaintenanceResponse>) {
                    // Requires statusId 1 and at least one window. Otherwise the stored windows
                    // stay as they are and the chain continues.
                    if (response.isSuccessful && response.body() != null && response.body()!!.statusId == 1 && response.body()!!.data.size > 0) {

                        // Delete and then save, so the checks below read only the windows from
                        // this reply.
                        dbHelper.deleteMaintenance()

                        dbHelper.saveMaintenance(response.body()!!.data)

                        var maintenance = dbHelper.readCurrentActiveMaintenance(Date())

                        // A window active at this moment takes priority, and the upcoming check is
                        // not made.
                        if (maintenance != null) {
                            listener.showMaintenance(maintenance, false)
                            return
                        } else {
                            // The time three days from now is passed to readFutureMaintenance.
                            val calendar = Calendar.getInstance()
                            calendar.time = Date()
                            calendar.add(Calendar.DAY_OF_MONTH, 3)

                            maintenance = dbHelper.readFutureMaintenance(calendar.time)

                            if (maintenance != null) {
                                val currentDate = DateUtils.formatDate(Date(), "yyyy-MM-dd HH:mm:ss")

                                // The first reminder is shown at once, and its time is recorded in
                                // "yyyy-MM-dd HH:mm:ss" form.
                                if (AppPreferences.maintenanceLastDate == null) {
                                    AppPreferences.maintenanceLastDate = currentDate
                                    listener.showMaintenance(maintenance, true)
                                    return
                                }

                                // Limits reminders to one per day. Example: a reminder recorded at
                                // 10:00 shows again only on a sync at or after 10:00 the next day.
                                val maintenanceLastDate = DateUtils.parseDateTime(AppPreferences.maintenanceLastDate!!)
                                val calendar = Calendar.getInstance()
                                calendar.time = maintenanceLastDate
                                calendar.add(Calendar.DAY_OF_MONTH, 1)

                                if (calendar.timeInMillis <= System.currentTimeMillis()) {
                                    AppPreferences.maintenanceLastDate = currentDate
                                    listener.showMaintenance(maintenance, true)
                                    return
                                }
                            }
                        }
                    }

                    // Reached when nothing was shown, including when the reply had no usable
                    // windows.
                    syncLanguage()
                }

                override fun onFailure(call: Call<GetMaintenanceResponse>, t: Throwable) {
                    syncLanguage()
                }
            })
    }

    /**
     * News: getNews()
     */
    private fun syncNews() {
        // Fetches news when the change check flagged it and a guest is stored locally. It then
        // always continues to syncConsents.
        listener.updateProgress()

        if (changes.isNewsChanged == true && dbHelper.readGuest() != null) {
            App.raldeRelClient2.erewardMeService.getNews(
                GetNewsRequest(
                    context.getString(R.string.account_id).toInt(),
                    AppPreferences.applicationGuid,
                    AppPreferences.guestId,
                    AppPreferences.readLong("KEY_TIMESTAMP_NEWS"),
                    Locale.getDefault().language
                ).getQueryMap()
            ).enqueue(object : Callback<BaseResponseWithData<GetNewsResponse>> {
                override fun onResponse(call: Call<BaseResponseWithData<GetNewsResponse>>, response: Response<BaseResponseWithData<GetNewsResponse>>) {
                    if (response.isSuccessful) {
                        response.body()?.data?.let { data ->
                            data.news?.let {
                                // A stored timestamp of zero, as set by a location change in
                                // syncGuest, clears the old news before saving.
                                if (AppPreferences.readLong("KEY_TIMESTAMP_NEWS") == 0L) dbHelper.deleteNews()

                                dbHelper.saveNews(it)
                            }
                            // The timestamp advances even when the reply holds no news list.
                            AppPreferences.setLongValue("KEY_TIMESTAMP_NEWS", data.timestamp)
                        }
                    }
                    syncConsents()
                }

                override fun onFailure(call: Call<BaseResponseWithData<GetNewsResponse>>, t: Throwable) {
                    syncConsents()
                }
            })
        } else syncConsents()
    }

    /**
     * Fetches projects only when they are enabled for this pass, a guest id is stored and the
     * local table is empty, so projects already stored are not refreshed here. All branches end
     * the pass with onSyncFlags.
     */
    private fun syncProjects() {
        listener.updateProgress()

        if (refreshProjects && AppPreferences.guestId != 0L && dbHelper.readProjects().size == 0) {
            App.raldeRelClient2.raldeRelService.getProjectList(
                GetProjectsRequest(
                    AppPreferences.guestId,
                    AppPreferences.readLong("KEY_TIMESTAMP_PROJECTS"),
                    context.getString(R.string.account_id).toLong()
                ).getQueryMap()
            ).enqueue(object : Callback<GetProjectsResponse> {
                override fun onResponse(call: Call<GetProjectsResponse>, response: Response<GetProjectsResponse>) {
                    if (response.isSuccessful) {
                        response.body()?.let {
                            // The timestamp is stored before the list is checked, so an empty
                            // reply still advances it.
                            it.timestamp?.also { timestamp ->
                                AppPreferences.setLongValue("KEY_TIMESTAMP_PROJECTS", timestamp.toLong())
                            }

                            it.projects?.takeIf { list -> list.isNotEmpty() }?.also { list ->
                                val data: ArrayList<Projects> = ArrayList()

                                // Only each item's parameterJson is kept, and items without one
                                // are skipped.
                                list.forEach { item ->
                                    item.parameterJson?.let { project -> data.add(project) }
                                }

                                dbHelper.saveProjects(data)
                            }
                        }
                    }
                    // This is the end of a normal pass; the listener gets the flags gathered along
                    // the way.
                    listener.onSyncFlags(refreshGuest, refreshBrands, hasChanges, hasPendingUpdate)
                }

                override fun onFailure(call: Call<GetProjectsResponse>, t: Throwable) {
                    listener.onSyncFlags(refreshGuest, refreshBrands, hasChanges, hasPendingUpdate)
                }
            })
        } else listener.onSyncFlags(refreshGuest, refreshBrands, hasChanges, hasPendingUpdate)
    }

    /**
     * Stores rewards and collects reward images when the change check flagged them. It then always
     * continues to syncBrands.
     */
    private fun syncRewards() {
        listener.updateProgress()

        if (changes.isRewardCategoriesAndRewardsChanged == true) {
            App.raldeRelClient2.erewardMeService.getRewardsCategoriesAndRewards(
                GetRewardCategoriesAndRewardsRequest(
                    context.getString(R.string.account_id).toInt(),
                    AppPreferences.applicationGuid,
                    AppPreferences.readLong("KEY_TIMESTAMP_REWARDS"),
                    Locale.getDefault().language
                ).getQueryMap()
            ).enqueue(object : Callback<BaseResponseWithData<GetRewardCategoriesAndRewardsResponse>> {
                override fun onResponse(
                    call: Call<BaseResponseWithData<GetRewardCategoriesAndRewardsResponse>>,
                    response: Response<BaseResponseWithData<GetRewardCategoriesAndRewardsResponse>>
                ){
                    if (response.isSuccessful) {
                        response.body()?.data?.let { data ->
                            AppPreferences.setLongValue("KEY_TIMESTAMP_REWARDS", data.timestamp)

                            data.rewards?.let {
                                dbHelper.savePrizes(it)
                            }

                            // Reward images are requested at the same fixed 720 that
                            // startLocalSync passes to the downloader, not at screenMaxDimension.
                            val images = data.getImageList(720)
                            images?.let { downloads.addAll(it) }
                        }
                    }
                    syncBrands()
                }

                override fun onFailure(call: Call<BaseResponseWithData<GetRewardCategoriesAndRewardsResponse>>, t: Throwable) {
                    syncBrands()
                }
            })
        } else syncBrands()
    }

    /**
     * Public so that a caller can run only the tail of the chain: brands, then the local sync,
     * permissions, employees and projects.
     */
    fun syncBrands() {

        listener.updateProgress()

        if (changes.isBrandsAndLocationsChanged == true) {
            App.raldeRelClient2.erewardMeService.getBrandsAndLocations(
                GetBrandsAndLocationsRequest(
                    context.getString(R.string.account_id).toInt(),
                    AppPreferences.applicationGuid,
                    AppPreferences.readLong("KEY_TIMESTAMP_LOCATIONS"),
                    Locale.getDefault().language
                ).getQueryMap()
            ).enqueue(object : Callback<BaseResponseWithData<GetBrandsAndLocationsResponse>> {
                override fun onResponse(
                    call: Call<BaseResponseWithData<GetBrandsAndLocationsResponse>>,
                    response: Response<BaseResponseWithData<GetBrandsAndLocationsResponse>>
                ) {
                    if (response.isSuccessful) {
                        // Brands and locations are saved independently, and each only when
                        // present.
                        response.body()?.data?.let { data ->
                            AppPreferences.setLongValue("KEY_TIMESTAMP_LOCATIONS", data.timestamp)

                            data.brands?.let {
                                dbHelper.saveBrands(it)
                            }
                            data.locations?.let {
                                dbHelper.saveLocations(it)
                            }
                        }
                    }
                    // The chain continues to the local sync after success, failure or an
                    // unsuccessful reply alike.
                    startLocalSync()
                }

                override fun onFailure(call: Call<BaseResponseWithData<GetBrandsAndLocationsResponse>>, t: Throwable) {
                    startLocalSync()
                }
            })
        } else startLocalSync()
    }

    /**
     * Fetches the guest when the change check flagged it, a guest id is stored and no callback was
     * given. When it does not fetch, it goes to syncConfiguration without calling guestCallback.
     */
    fun syncGuest(guestCallback: ((Guest?) -> Guest?)? = null) {

        listener.updateProgress()

        // Passing a callback always skips the fetch.
        if (changes.isGuestChanged == true && guestCallback == null && AppPreferences.guestId > 0L) {
            App.raldeRelClient2.erewardMeService.getGuestInfo(
                GetGuestInfoRequest(
                    AppPreferences.guestId,
                    Locale.getDefault().language,
                    AppPreferences.applicationGuid
                ).getQueryMap()
            ).enqueue(object : Callback<GetGuestInfoResponse> {
                override fun onResponse(call: Call<GetGuestInfoResponse>, response: Response<GetGuestInfoResponse>) {
                    if (response.isSuccessful) {
                        response.body()?.data?.let { data ->
                            AppPreferences.setLongValue("KEY_TIMESTAMP_GUEST_INFO", data.timestamp)
                            // Keeps the new guest in memory; it is compared with the stored guest
                            // just below.
                            guest = response.body()?.data?.guest
                            var locationChanged = false
                            // Compares the stored default location with the new one, and only when
                            // the stored guest has a location set.
                            dbHelper.readGuest()?.defaultLocationId?.let { defaultLocationId ->

                                val oldLocationId: Long? = if (defaultLocationId > -1) defaultLocationId else null

                                oldLocationId?.let {
                                    locationChanged = it != guest?.defaultLocationId
                                    // A changed location forces a full reload of news and menus by
                                    // zeroing their timestamps, then reruns the chain from the
                                    // menu step instead of continuing to configuration.
                                    if (locationChanged) {
                                        changes.isNewsChanged = true
                                        changes.isAppMenuChanged = true

                                        AppPreferences.setLongValue("KEY_TIMESTAMP_NEWS", 0)
                                        AppPreferences.setLongValue("KEY_TIMESTAMP_APP_MENU_LIST", 0)

                                        syncAppMenu()
                                    }
                                }
                            }
                            // This save runs before any callback of the rerun enqueued above, so
                            // when the rerun reaches syncGuest again it compares against the new
                            // location.
                            dbHelper.saveGuest(guest)

                            // The guest's images join the download list at the screen's largest
                            // dimension.
                            data.guest?.getImageList(screenMaxDimension)?.let { downloads.addAll(it) }

                            // guestCallback is always null inside this branch, because the outer
                            // condition requires it. So an unchanged location always continues to
                            // syncConfiguration.
                            if (!locationChanged) guestCallback?.let { it(guest) } ?: syncConfiguration()
                        } ?: run {
                            // No guest data returned: reset the local state
                            AppPreferences.clearUserData()
                            AppPreferences.clearSessionData()
                            dbHelper.clearDatabase()
                            listener.onSyncResult(true)
                        }
                    } else {
                        // An unsuccessful reply stops the chain at a message whose action only
                        // clears the gate.
                        listener.showMessage(context.getString(R.string.server_error_message), -1) {
                            syncInProgress = false
                        }
                    }
                }

                override fun onFailure(call: Call<GetGuestInfoResponse>, t: Throwable) {
                    // guestCallback is null in this branch, so a network failure continues to
                    // syncConfiguration.
                    guestCallback ?: syncConfiguration()
                }
            })
        } else {
            // Skipping the fetch still continues the chain.
            syncConfiguration()
        }
    }

    /**
     * Reads the locally stored sync data, and either hands it to onCompleted, which ends the chain
     * there, or downloads the collected files before continuing. If a sync is already marked in
     * progress, it skips both and goes to syncPermissions.
     */
    fun startLocalSync(onCompleted: ((GetSyncDataResponse) -> Unit)? = null) {
        listener.updateProgress()

        if (!syncInProgress) {
            syncInProgress = true
            // Recomputed from the current change flags, which overwrites the value startSync set.
            hasChanges = with(CheckForChangesResponse) { changes.hasAnyChanges() }
            // Read after every fetch before this step has saved its data, so syncData reflects
            // those saves.
            syncData = dbHelper.readSyncData()

            if (syncData.guest == null && syncData.history?.balanceChanges != null) {

                syncData.guest?.currentLevelValue?.let {
                    applyBalanceChanges(it, syncData.history)
                }
            }

            // With a callback, the permissions, employees and projects steps do not run.
            if (onCompleted == null) {

                // Sends the guids of all collected files, skipping null ones, at size 720. The
                // rest of the chain waits for the download callback.
                ZipDownloaderManager.getFiles(context, downloads.mapNotNull { it.guid }, 720) {
                    (context as? GetSyncDataLoadingActivity)?.lifecycleScope?.launch(Dispatchers.Main) { loginLogoCoroutine(this@SyncManager) }
                    syncPermissions()
                }
            } else onCompleted(syncData)
        } else syncPermissions()
    }

    /**
     * Starts a user-requested pass from the change check, with the refresh flags for this pass.
     * syncRequested makes the style step go on to syncGuest.
     */
    fun startSync(
        refreshGuest: Boolean,
        refreshBrands: Boolean,
        refreshProjects: Boolean,
        refreshVouchers: Boolean,
        refreshEmployees: Boolean,
        hasPendingUpdate: Boolean?
    ) {
        // Set for this pass, but startLocalSync recomputes it later.
        hasChanges = true

        this.refreshGuest = refreshGuest
        this.refreshBrands = refreshBrands
        this.refreshVouchers = refreshVouchers
        this.refreshProjects = refreshProjects
        this.refreshEmployees = refreshEmployees
        this.hasPendingUpdate = hasPendingUpdate

        syncRequested = true
        checkForChanges()
    }

    /**
     * Fetches the guest's history since the stored timestamp and saves it, then hands back the
     * local data (null when the request failed). Balance changes in the reply are carried onto
     * the guest's level value, by the same rule as [applyBalanceChanges].
     */
    fun syncActivityHistory(onCompleted: (GetSyncDataResponse?) -> Unit) {
        // Sends the last stored history timestamp, so only newer history is returned.
        App.raldeRelClient2.erewardMeService.getGuestHistory(
            GetGuestHistoryRequest(
                AppPreferences.applicationGuid,
                AppPreferences.readLong("KEY_TIMESTAMP_GUEST_HISTORY"),
                AppPreferences.guestId,
                Locale.getDefault().language
            ).getQueryMap()
        ).enqueue(object : Callback<BaseResponseWithData<GetGuestHistoryResponse?>?> {
            override fun onResponse(call: Call<BaseResponseWithData<GetGuestHistoryResponse?>?>, response: Response<BaseResponseWithData<GetGuestHistoryResponse?>?>) {
                // A null body or null data is treated the same as a failed request.
                val data = response.body()?.data
                if (!response.isSuccessful || data == null) {
                    onCompleted(null)
                    return
                }
                // The timestamp and the history are saved before the local read, so localData
                // includes the history just received.
                data.timestamp?.let { AppPreferences.setLongValue("KEY_TIMESTAMP_GUEST_HISTORY", it) }
                data.history?.let { dbHelper.saveHistory(it) }
                val localData = dbHelper.readSyncData()
                val history = data.history
                // The new level is set only on the returned in-memory guest and is not written to
                // the database, unlike in applyBalanceChanges.
                if (history?.balanceChanges != null) {
                    localData.guest?.let { it.currentLevelValue = levelAfterBalanceChanges(it.currentLevelValue, history) }
                }
                onCompleted(localData)
            }

            override fun onFailure(call: Call<BaseResponseWithData<GetGuestHistoryResponse?>?>, t: Throwable) {
                onCompleted(null)
            }
        })
    }

    /**
     * Applies each counted balance change to a level value. Example: start at 100; +30 with
     * transactionType 1 gives 130; -10 gives 120; +20 with another type gives 100.
     */
    private fun levelAfterBalanceChanges(levelValue: Int, history: History): Int {
        var newLevel = levelValue
        history.balanceChanges.forEach { balance ->
            val transaction = history.getTransactionById(balance.id)
            // Skips changes whose transaction exists but is not accepted. Changes with no matching
            // transaction are still counted.
            if (transaction != null && transaction.status != Transaction.HistoryStatus.ACCEPTED.code) {
                return@forEach
            }
            // Negative values, or any value with transactionType 1, are added. Other positive
            // values and zero are subtracted.
            if (balance.value < 0 || balance.transactionType == 1) newLevel += balance.value
            else newLevel -= balance.value
        }
        return newLevel
    }

    // DATA SYNC METHODS
    private fun applyBalanceChanges(levelValue: Int, history: History) {

        // Uses the same rule as levelAfterBalanceChanges, but writes the result to the stored
        // guest and then calls onRetry.
        var newLevel = levelValue

        history.balanceChanges.forEach { balance ->
            val transaction = history.getTransactionById(balance.id)

            if (transaction != null && transaction.status != Transaction.HistoryStatus.ACCEPTED.code) {
                return@forEach
            }

            val value = balance.value

            if (value < 0 || balance.transactionType == 1) newLevel += value
            else newLevel -= value
        }

        // Only the level column of the stored guest is updated.
        dbHelper.updateGuestCurrentLevelValue(newLevel)

        listener.onRetry()
    }

    /**
     * Refreshes the stored permissions for the guest's role ids and continues to syncEmployees. It
     * restarts from the menu step instead when a beta grant was revoked.
     */
    private fun syncPermissions() {

        listener.updateProgress()

        // Without a stored guest or role id list, the request is skipped.
        if (dbHelper.readGuest()?.iaRoleIdList != null) {

            // The guest is read again here. The null checks above make the two !! assertions hold,
            // as long as the stored guest does not change in between.
            App.raldeRelClient2.getiAdminService().getPermissionsForRoleIds(
                dbHelper.readGuest()!!.iaRoleIdList!!,
                context.getString(R.string.iadmin_app_guid)
            ).enqueue(object : Callback<GetPermissionsForRoleIdsResponse> {
                override fun onResponse(call: Call<GetPermissionsForRoleIdsResponse>, response: Response<GetPermissionsForRoleIdsResponse>) {

                    if (response.isSuccessful && response.body() != null && response.body()!!.data != null) {

                        response.body()?.data?.userPermissions?.let { userPermissions ->

                            var styleReloadNeeded = false

                            // 436: access to beta permission
                            if (dbHelper.checkUserPermission(436)) {
                                val betaPermission = userPermissions.firstOrNull { it.permissionNumber == 436 }

                                // A new value of exactly 0 for a permission that was granted
                                // forces a style reload.
                                if (betaPermission != null && betaPermission.permissionValue != null && betaPermission.permissionValue == 0) {
                                    styleReloadNeeded = true
                                    changes.isAppStyleChanged = true
                                }
                            }

                            // The stored permissions are replaced as a whole by this reply.
                            dbHelper.deleteUserPermissions()
                            dbHelper.saveUserPermissions(userPermissions)

                            if (styleReloadNeeded) {
                                // Because changes.isAppStyleChanged is now true, the rerun reloads
                                // the styles in syncStyle. Employees and projects are reached
                                // later by that rerun.
                                syncAppMenu()
                                return
                            }
                        }
                    }
                    // Every other outcome, including replies without data or without
                    // userPermissions, continues.
                    syncEmployees()
                }
                override fun onFailure(call: Call<GetPermissionsForRoleIdsResponse>, t: Throwable?) {
                    syncEmployees()
                }
            })
        } else syncEmployees()
    }

    /**
     * Fetches vouchers when they are flagged, enabled for this pass and a guest is stored. It then
     * always continues to syncNews.
     */
    private fun syncVouchers() {
        listener.updateProgress()

        if (changes.isVoucherChanged == true && refreshVouchers && dbHelper.readGuest() != null) {
            App.raldeRelClient2.erewardMeService.getVoucherItemList(
                GetVouchersRequest(
                    AppPreferences.guestId,
                    AppPreferences.language2,
                    null,
                    AppPreferences.readLong("KEY_TIMESTAMP_VOUCHERS"),
                    AppPreferences.applicationGuid
                ).getQueryMap()
            ).enqueue(object : Callback<GetVouchersResponse> {
                override fun onResponse(call: Call<GetVouchersResponse>, response: Response<GetVouchersResponse>) {
                    // Requires statusId 1; any other reply leaves the timestamp and the flag
                    // unchanged.
                    if (response.isSuccessful && response.body()?.statusId == 1) {
                        // The new timestamp comes from DateUtils.utcTimestampKey() rather than
                        // from the reply.
                        AppPreferences.setLongValue("KEY_TIMESTAMP_VOUCHERS", DateUtils.utcTimestampKey())

                        // An empty or missing voucher list clears the voucher change flag instead
                        // of saving anything.
                        response.body()?.vouchers?.takeIf { it.isNotEmpty() }?.let {
                            dbHelper.saveVouchers(it)
                        } ?: run { changes.isVoucherChanged = false }
                    }

                    // Continues after success, an unsuccessful reply or a network failure alike.
                    syncNews()
                }

                override fun onFailure(call: Call<GetVouchersResponse>, t: Throwable) {
                    syncNews()
                }
            })
        } else syncNews()
    }

    /**
     * Points the App's service URLs at the stored servers, rebuilds the API client and Picasso,
     * then starts the change check if the device is online.
     */
    private fun initApi() {

        App.apply {
            // Each URL is looked up by API name in the server map, and a name with no entry gives
            // null.
            serverUrl2 = AppPreferences.servers.api["ISeeAPI"]?.url
            assistWsUrl2 = AppPreferences.apiUrl
            ingageGeneralWsUrl2 = AppPreferences.ingageApiUrl
            repoMainWsUrl2 = AppPreferences.mainRepoUrl
            repoFileWsUrl2 = AppPreferences.fileRepoUrl
            lbpulseWsUrl2 = AppPreferences.servers.api["LBPulseAPI"]?.url
            surveyWsUrl2 = AppPreferences.servers.api["ExternalSurveyAPI"]?.url
            weatherApiUrl2 = AppPreferences.servers.api["WeatherAPI"]?.url
            erewardMeUrl2 = AppPreferences.servers.api["ErewardMeAPI"]?.url
            dotykackaUrl2 = AppPreferences.servers.api["DotykackaAPI"]?.url

            // Runs after all the URLs above are assigned.
            raldeRelClient2.initApi()

            // Picasso downloads through the client's own OkHttp client.
            picasso = Picasso.Builder(context)
                .memoryCache(LruCache(context))
                .downloader(OkHttp3Downloader(raldeRelClient2.getHttpClient()))
                .build()

            try {
                picasso?.let { Picasso.setSingletonInstance(it) }
            } catch (e: Exception) {
                // the singleton instance may already be set
            }
        }

        // In the foreground, with servers known and a guest stored, the listener gets the current
        // flags before the pass runs, so the screen can show cached data.
        if (ViewHelper.isOnlineNetwork(context)) {
            if (AppPreferences.servers.api.isNotEmpty()
                && dbHelper.readGuest() != null && !isBackground)
                    listener.onSyncFlags(refreshGuest, refreshBrands, hasChanges, hasPendingUpdate)
        }

        // Online, the gate is cleared and the pass starts. Offline, only the current flags are
        // reported and nothing is fetched.
        if (ViewHelper.isOnlineNetwork(context)) {
            syncInProgress = false
            checkForChanges()
        } else listener.onSyncFlags(refreshGuest, refreshBrands, hasChanges, hasPendingUpdate)
    }

    /**
     * Checks whether a newer app release is available: getAppLatestVersionToUpdate()
     */
    private fun checkAppVersion() {
        // Asks the server for the latest release. It stops the chain with an update notice when
        // that release is newer than 924, and otherwise continues to syncMaintenance.
        listener.updateProgress()

        App.raldeRelClient2.getiAdminService().getAppLatestVersionToUpdate(
            GetAppLatestVersionToUpdateRequest(
                context.getString(R.string.iadmin_app_guid),
                924
            ).getQueryMap()
        ).enqueue(object : Callback<GetAppLatestVersionsToUpdateResponse> {
            override fun onResponse(call: Call<GetAppLatestVersionsToUpdateResponse>, response: Response<GetAppLatestVersionsToUpdateResponse>) {
                // The release number counts only when the reply's status is 1.
                val latestVersion = response.body()
                    ?.takeIf { it.status == 1 }
                    ?.data
                    ?.releaseNo

                // Compares against the literal 924, not against appVersion, which the instance
                // lookup may have lowered.
                if (response.isSuccessful && latestVersion != null && latestVersion > 924) {
                    listener.onUpdateRequired()
                    EventBus.post(UpdateRequiredEvent(true))
                    return
                }
                // Reached when there is no newer release, the reply was unusable or the request
                // failed.
                syncMaintenance()
            }
            override fun onFailure(call: Call<GetAppLatestVersionsToUpdateResponse>, t: Throwable) {
                syncMaintenance()
            }
        })
    }

}
