/*
 * Keeps the app's settings and session values in an encrypted SharedPreferences store held by one
 * singleton. init must run first: it builds the keystore-backed master key, opens the encrypted
 * file and creates the one Editor that the setters reuse. Until init runs, any getter or setter
 * throws, because the lateinit fields are unset. migrateOldPreferences then moves entries from the
 * plain preferences file into the encrypted one. Setters put a value and apply at once, getters
 * read through the same store with a default for absent keys, and the stored server type picks
 * which backend URL each URL getter returns.
 */
package app.util

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import com.google.gson.Gson
import com.ralderel.webservice.model.response.ApiWebInstance
import com.ralderel.webservice.model.response.ServersModel
import java.util.Locale
import pl.selvario.mylbpro.R
import com.ralderel.enums.AccessibilityModeType as AccessibilityMode
import enums.ServerType

object AppPreferences {
    private lateinit var preferences: SharedPreferences
    /**
     * Set once by init and shared by every writer. Pending puts stay on this editor until apply,
     * so each writer applies straight after its put, or its change would ride along with some
     * later writer's apply.
     */
    private lateinit var editor: SharedPreferences.Editor
    /**
     * Kept for string resource lookups and for opening the old file during migration; the lint
     * warning about a Context held in a static field is suppressed here.
     */
    @SuppressLint("StaticFieldLeak")
    private lateinit var context: Context

    /**
     * Stored as an enum ordinal, so the number means whichever AccessibilityMode constant sits at
     * that position; reordering the enum changes what stored values mean. Unset reads as the
     * ordinal of BOTH.
     */
    @JvmStatic
    val accessibilityMode: Int
        get() = preferences.getInt("KEY_ACCESSIBILITY_MODE", AccessibilityMode.BOTH.ordinal)

    @JvmStatic
    val applicationGuid: String
        /**
         * A stored GUID wins; when the key is missing, or getString still yields null, the string
         * resource is used, so this never returns null.
         */
        @JvmName("applicationGuidValue") get() = preferences.getString("KEY_APP_GUID", context.getString(R.string.application_guid)) ?: context.getString(R.string.application_guid)

    var checkedInLocationId: Long
        @JvmName("checkedInLocationIdValue") get() = preferences.getLong("KEY_CHECKED_IN_LOCATION_ID", 0)
        @JvmName("checkedInLocationIdAssign") set(value) = setCheckedInLocationId(value)

    fun getCheckedInLocationId(): Long = checkedInLocationId

    @JvmStatic
    fun getApplicationGuid(): String = applicationGuid

    fun applicationGuid(): String = applicationGuid

    val guestId: Long
        @JvmName("guestIdValue") get() = getGuestId()

    fun guestId(): Long = getGuestId()

    /**
     * Reads as an empty string when nothing is stored, never null.
     */
    @JvmStatic
    val dotykackaApiToken: String
        get() = preferences.getString("KEY_DOTYKACKA_API_TOKEN", "") ?: ""

    var programName: String?
        @JvmName("programNameValue") get() = preferences.getString("KEY_PROGRAM_NAME", "")
        @JvmName("programNameAssign") set(value) = setProgramName(value)

    fun getProgramName(): String? = programName

    var uniqueDeviceId: String
        get() = preferences.getString("KEY_UNIQUE_DEVICE_ID", "") ?: ""
        set(deviceId) {
            // Like every setter here, put then apply on the shared editor.
            editor.putString("KEY_UNIQUE_DEVICE_ID", deviceId)
            editor.apply()
        }

    /** Same as [uniqueDeviceId]. */
    val deviceId: String
        get() = uniqueDeviceId

    /** The guest's secret token (KEY_TOKEN), "" when none is stored. */
    val sessionToken: String
        get() = getToken() ?: ""

    /**
     * Absence reads as null here, unlike the keys above that default to an empty string.
     */
    @JvmStatic
    var notificationToken: String?
        get() = preferences.getString("KEY_NOTIFICATION_TOKEN", null)
        set(token) {
            editor.putString("KEY_NOTIFICATION_TOKEN", token)
            editor.apply()
        }

    @JvmStatic
    var iadminNotificationToken: String?
        get() = preferences.getString("KEY_IADMIN_NOTIFICATION_TOKEN", null)
        set(token) {
            editor.putString("KEY_IADMIN_NOTIFICATION_TOKEN", token)
            editor.apply()
        }

    /**
     * Must run before any other member. MasterKey keeps its key in the Android Keystore; key names
     * are encrypted with AES256_SIV, which is deterministic, so the same name always maps to the
     * same stored entry and lookups work, while values use AES256_GCM.
     */
    fun init(context: Context) {
        this.context = context
        val mainKeyGen = MasterKey.Builder(context).setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build()
        preferences = EncryptedSharedPreferences.create(
            context,
            context.packageName + "_encrypted_preferences",
            mainKeyGen,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
        // The single editor is created here; every setter and clear call writes through it.
        editor = preferences.edit()
    }

    /**
     * Needs init first, since it reads context and writes through editor. An old file with no
     * entries is left alone.
     */
    fun migrateOldPreferences() {
        val oldPrefs = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE)
        if (oldPrefs.all.isNotEmpty()) {
            copyPreferences(oldPrefs)
        }
    }

    // Moves every entry of the old plain preferences into the encrypted store.
    @JvmStatic
    private fun copyPreferences(oldPrefs: SharedPreferences) {
        // Each entry is applied to the encrypted store before it is removed from the old file, so
        // a key leaves the old file only after its copy has been applied, and running the
        // migration again after a partial pass copies just what is left.
        for ((key, value) in oldPrefs.all) {
            // when is used as an expression, so .apply() runs on the Editor that the chosen put
            // returns.
            when (value) {
                is Boolean -> editor.putBoolean(key, value)
                is Int -> editor.putInt(key, value)
                is Long -> editor.putLong(key, value)
                is Float -> editor.putFloat(key, value)
                else -> editor.putString(key, value as String)
            }.apply()
            oldPrefs.edit().remove(key).apply()
        }
    }

    @JvmStatic
    fun setPinFailDate(time: Long) {
        editor.putLong("KEY_PIN_FAIL_DATE", time)
        editor.apply()
    }

    @JvmStatic
    fun getPinFailDate(): Long {
        return preferences.getLong("KEY_PIN_FAIL_DATE", 0)
    }

    @JvmStatic
    fun incrementPinFailCount(): Int {
        // Read, add one, write back. Because apply updates the in-memory map at once, the next
        // call sees the new count: stored 2 returns and saves 3, and an unset count starts at 0
        // and yields 1.
        val pinFailCount = preferences.getInt("KEY_PIN_FAIL_COUNT", 0) + 1
        editor.putInt("KEY_PIN_FAIL_COUNT", pinFailCount)
        editor.apply()
        return pinFailCount
    }

    @JvmStatic
    fun clearPinFailure() {
        // Both keys go in one apply, so afterwards getPinFailDate reads 0 and the next increment
        // returns 1.
        editor.remove("KEY_PIN_FAIL_DATE")
        editor.remove("KEY_PIN_FAIL_COUNT")
        editor.apply()
    }

    fun setCollectLocation(collectLocation: Boolean) {
        editor.putBoolean("KEY_COLLECT_LOCATION", collectLocation)
        editor.apply()
    }

    fun getCollectLocation(): Boolean? {
        // Three states: null when never set, otherwise the stored choice. contains is checked
        // first because getBoolean alone cannot tell an unset key from a stored false.
        if (preferences.contains("KEY_COLLECT_LOCATION")) {
            return preferences.getBoolean("KEY_COLLECT_LOCATION", false)
        }
        return null
    }

    fun setCheckedInLocationId(id: Long) {
        editor.putLong("KEY_CHECKED_IN_LOCATION_ID", id)
        editor.apply()
    }

    @JvmStatic
    fun setToken(token: String?) {
        editor.putString("KEY_TOKEN", token)
        editor.apply()
    }

    @JvmStatic
    fun getToken(): String? {
        // An absent token reads as an empty string, not null, though the return type allows null.
        return preferences.getString("KEY_TOKEN", "")
    }

    fun setGuestId(id: Long) {
        editor.putLong("KEY_GUEST_ID", id)
        editor.apply()
    }

    @JvmStatic
    fun getGuestId(): Long {
        return preferences.getLong("KEY_GUEST_ID", 0)
    }

    fun setLanguage(language: String?) {
        editor.putString("KEY_LANGUAGE", language)
        editor.apply()
    }

    fun getLanguage(): String {
        // Falls back to the device locale's language code, e.g. en under an English locale, when
        // nothing is stored.
        return preferences.getString("KEY_LANGUAGE", Locale.getDefault().language) ?: Locale.getDefault().language
    }

    var language: String
        @JvmName("languageValue") get() = getLanguage()
        @JvmName("languageAssign") set(value) = setLanguage(value)

    /** The language the content requests ask for: the stored translation language. */
    val language2: String
        @JvmName("language2Value") get() = getLanguage()

    fun getLanguage2(): String = getLanguage()

    /**
     * Returns the single stored language as well; no separate menu language key is read.
     */
    fun getMenuLanguage2(): String = getLanguage()

    fun setFavouritesSectionAvailable(value: Boolean) {
        editor.putBoolean("KEY_IS_FAVOURITES_SECTION_AVAILABLE", value)
        editor.apply()
    }

    fun isFavouritesSectionAvailable(): Boolean {
        return preferences.getBoolean("KEY_IS_FAVOURITES_SECTION_AVAILABLE", false)
    }

    val isFavouritesSectionAvailable: Boolean
        @JvmName("favouritesSectionAvailableValue") get() = isFavouritesSectionAvailable()

    var accountName: String?
        get() = preferences.getString("KEY_ACCOUNT_NAME", null)
        set(name) {
            editor.putString("KEY_ACCOUNT_NAME", name)
            editor.apply()
        }

    fun setAnonymous(value: Boolean) {
        editor.putBoolean("IS_ANONYMOUS", value)
        editor.apply()
    }

    fun isAnonymous(): Boolean {
        return preferences.getBoolean("IS_ANONYMOUS", false)
    }

    @JvmStatic
    fun setAccessibilityMode(mode: Int) {
        editor.putInt("KEY_ACCESSIBILITY_MODE", mode)
        editor.apply()
    }

    @JvmStatic
    fun setDotykackaApiToken(value: String?) {
        editor.putString("KEY_DOTYKACKA_API_TOKEN", value)
        editor.apply()
    }

    fun setServers(servers: ServersModel) {
        val gson = Gson()
        // The whole ServersModel is kept as one JSON string and rebuilt by getServers.
        val serverListJSON = gson.toJson(servers)
        editor.putString("KEY_SERVERS", serverListJSON).apply()
    }

    var servers: ServersModel
        @JvmName("serversValue") get() = getServers()
        @JvmName("serversAssign") set(value) = setServers(value)

    @JvmStatic
    fun getServers(): ServersModel {
        // A missing key gives getString null, for which Gson's fromJson returns null, so the elvis
        // yields an empty model; a NullPointerException while parsing also yields the empty model.
        return try {
            val gson = Gson()
            gson.fromJson(preferences.getString("KEY_SERVERS", null), ServersModel::class.java)
                ?: ServersModel(HashMap<String, ApiWebInstance>())
        } catch (e: NullPointerException) {
            ServersModel(HashMap<String, ApiWebInstance>())
        }
    }

    @JvmStatic
    fun readLong(key: String?): Long {
        // Returns 0 for an absent key.
        return preferences.getLong(key, 0)
    }

    fun getLongValue(key: String?): Long = readLong(key)

    /** Stores [value] under [key] with the put matching its type; null removes the key. */
    fun putValue(key: String, value: Any?) {
        // null removes the key instead of writing. Any type not matched is stored via toString: a
        // Double 1.5 becomes the string 1.5 and must be read back with getString.
        when (value) {
            null -> editor.remove(key)
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            else -> editor.putString(key, value.toString())
        }
        editor.apply()
    }

    /**
     * Reads -1 when no theme has been stored.
     */
    var appStyleTheme: Int
        get() = preferences.getInt("KEY_APP_STYLE_THEME", -1)
        set(theme) {
            editor.putInt("KEY_APP_STYLE_THEME", theme)
            editor.apply()
        }

    var isRateDialogDisabled: Boolean
        get() = preferences.getBoolean("KEY_RATE_DIALOG_DISABLED", false)
        set(rateDialogDisabled) {
            editor.putBoolean("KEY_RATE_DIALOG_DISABLED", rateDialogDisabled)
            editor.apply()
        }

    fun getLastAppVersion(): Int {
        return preferences.getInt("KEY_LAST_APP_VERSION", 0)
    }

    @JvmStatic
    fun getDatabaseVersion(): Int {
        return preferences.getInt("KEY_DATABASE_VERSION", 0)
    }

    var maintenanceLastDate: String?
        get() = preferences.getString("KEY_MAINTENANCE_LAST_DATE", null)
        set(lastMaintenanceDate) {
            editor.putString("KEY_MAINTENANCE_LAST_DATE", lastMaintenanceDate)
            editor.apply()
        }

    var rateDialogLaunches: Int
        get() = preferences.getInt("KEY_RATE_DIALOG_LAUNCHES", 0)
        set(rateDialogLaunches) {
            editor.putInt("KEY_RATE_DIALOG_LAUNCHES", rateDialogLaunches)
            editor.apply()
        }

    var rateDialogLastPrompt: Long
        get() = preferences.getLong("KEY_RATE_DIALOG_LAST_PROMPT", 0)
        set(rateDialogLastPrompt) {
            editor.putLong("KEY_RATE_DIALOG_LAST_PROMPT", rateDialogLastPrompt)
            editor.apply()
        }

    var lastWeatherLocationId: Long
        @JvmName("lastWeatherLocationIdValue") get() = preferences.getLong("KEY_LAST_WEATHER_LOCATION_ID", 0)
        /**
         * Routes to setLastWeatherLocationId, which needs a non-null id.
         */
        @JvmName("lastWeatherLocationIdAssign") set(value) = setLastWeatherLocationId(value)

    fun getPosIntegration(): Int {
        return preferences.getInt("KEY_POS_INTEGRATION", 0)
    }

    var posIntegration: Int
        /**
         * Unset reads as 0; a null passed to the setter is also stored as 0.
         */
        @JvmName("posIntegrationValue") get() = getPosIntegration()
        @JvmName("posIntegrationAssign") set(value) = setPosIntegration(value)

    var isSyncAppRunning: Boolean
        get() = preferences.getBoolean("KEY_SYNC_APP_IS_RUNNING", false)
        set(isRunning) {
            editor.putBoolean("KEY_SYNC_APP_IS_RUNNING", isRunning)
            editor.apply()
        }

    /** Same flag as [isSyncAppRunning]: a sync pass is under way. */
    fun isSyncInProgress(): Boolean = isSyncAppRunning

    /** Whether the approaching-location push may be scheduled; on unless switched off. */
    fun isNearbyPushEnabled(): Boolean = preferences.getBoolean("KEY_NEARBY_PUSH_ENABLED", true)

    /** Whether the programme info block of the home header is hidden; shown unless set. */
    fun isProgramInfoHidden(): Boolean = preferences.getBoolean("KEY_PROGRAM_INFO_HIDDEN", false)

    fun setAppGuid(guid: String) {
        editor.putString("KEY_APP_GUID", guid)
        editor.apply()
    }

    @JvmStatic
    fun setDatabaseVersion(databaseVersion: Int) {
        editor.putInt("KEY_DATABASE_VERSION", databaseVersion)
        editor.apply()
    }

    fun setLastAppVersion(lastAppVersion: Int) {
        editor.putInt("KEY_LAST_APP_VERSION", lastAppVersion)
        editor.apply()
    }

    fun setLastWeatherLocationId(lastWeatherLocationId: Long?) {
        // Callers must pass a non-null id: the !! throws NullPointerException on null before
        // anything is written.
        editor.putLong("KEY_LAST_WEATHER_LOCATION_ID", lastWeatherLocationId!!)
        editor.apply()
    }

    fun setPosIntegration(type: Int?) {
        // A null type is stored as 0, the same value getPosIntegration returns when the key is
        // unset.
        editor.putInt("KEY_POS_INTEGRATION", type ?: 0)
        editor.apply()
    }

    fun setProgramName(programName: String?) {
        editor.putString("KEY_PROGRAM_NAME", programName)
        editor.apply()
    }

    @JvmStatic
    fun setLongValue(key: String?, value: Long?) {
        // value must be non-null because of !!; each call applies on its own, so
        // resetSyncTimestamps issues one apply per key.
        editor.putLong(key, value!!)
        editor.apply()
    }

    @JvmStatic
    fun resetSyncTimestamps() {
        // Writes 0 rather than removing the keys. readLong also gives 0 for absent keys, so
        // readers see 0 for every listed timestamp either way.
        val defaultTimeOffset: Long = 0
        setLongValue("KEY_MAIN_TIMESTAMP", defaultTimeOffset)
        setLongValue("KEY_TIMESTAMP_NEWS", defaultTimeOffset)
        setLongValue("KEY_TIMESTAMP_VOUCHERS", defaultTimeOffset)
        setLongValue("KEY_TIMESTAMP_EMPLOYEES", defaultTimeOffset)
        setLongValue("KEY_TIMESTAMP_PROJECTS", defaultTimeOffset)
        setLongValue("KEY_TIMESTAMP_FACILITIES", defaultTimeOffset)
        setLongValue("KEY_TIMESTAMP_SHELF", defaultTimeOffset)
        setLongValue("KEY_TIMESTAMP_DEPARTMENTS", defaultTimeOffset)
        setLongValue("KEY_TIMESTAMP_ASSET_DETAILED", defaultTimeOffset)
        setLongValue("KEY_TIMESTAMP_INVENTORY_USERS", defaultTimeOffset)
        setLongValue("KEY_TIMESTAMP_APP_MENU_LIST", defaultTimeOffset)
        setLongValue("KEY_TIMESTAMP_CHECK_FOR_CHANGES", defaultTimeOffset)
        setLongValue("KEY_TIMESTAMP_CONSENTS_AND_TERMS", defaultTimeOffset)
        setLongValue("KEY_TIMESTAMP_REWARDS", defaultTimeOffset)
        setLongValue("KEY_TIMESTAMP_LOCATIONS", defaultTimeOffset)
        setLongValue("KEY_TIMESTAMP_APP_CONFIGURATION", defaultTimeOffset)
        setLongValue("KEY_TIMESTAMP_GUEST_INFO", defaultTimeOffset)
        setLongValue("KEY_TIMESTAMP_GUEST_HISTORY", defaultTimeOffset)
    }

    fun setServerType(typeOfServer: Int) {
        editor.putInt("KEY_TYPE_OF_SERVER", typeOfServer)
        editor.apply()
    }

    @JvmStatic
    fun matchesServerType(serverType: Int): Boolean {
        // An unset type reads as PROD, so until setServerType runs only ServerType.PROD matches.
        return serverType == preferences.getInt("KEY_TYPE_OF_SERVER", ServerType.PROD.value)
    }

    val apiUrl: String get() {
        // Only TEST selects the test address; every other type, PREPROD included, gets the
        // production one. ingageApiUrl, fileRepoUrl and mainRepoUrl follow the same rule.
        return if (matchesServerType(ServerType.TEST.value)) {
            "https://test-api.example"
        } else {
            "https://api.example"
        }
    }

    fun getIAdminApiUrl(): String {
        // The one URL getter with a PREPROD branch. TEST is checked first, then PREPROD, and any
        // other stored type, or an unset one, falls to production.
        return if (matchesServerType(ServerType.TEST.value)) {
            "https://test-mobile-api.example/api/"
        } else if (matchesServerType(ServerType.PREPROD.value)) {
            "https://preprod-mobile-api.example/api/"
        } else {
            "https://mobile-api.example/api/"
        }
    }

    val ingageApiUrl: String get() {
        return if (matchesServerType(ServerType.TEST.value)) {
            "https://test-general-api.example"
        } else {
            "https://general-api.example"
        }
    }

    val fileRepoUrl: String get() {
        return if (matchesServerType(ServerType.TEST.value)) {
            "https://test-files-api.example"
        } else {
            "https://files-api.example"
        }
    }

    val mainRepoUrl: String get() {
        return if (matchesServerType(ServerType.TEST.value)) {
            "https://test-main-api.example"
        } else {
            "https://main-api.example"
        }
    }

    fun clearAccountId() {
        editor.remove("KEY_ACCOUNT_ID").apply()
    }

    fun clearGuestId() {
        editor.remove("KEY_GUEST_ID").apply()
    }

    fun clearToken() {
        editor.remove("KEY_TOKEN").apply()
    }

    @JvmStatic
    fun clearServers() {
        editor.remove("KEY_SERVERS").apply()
    }

    fun clearSession() {
        // Afterwards getToken reads an empty string, getGuestId reads 0 and isAnonymous reads
        // false. setAnonymous(false) writes an explicit false rather than removing the key, which
        // reads the same.
        clearToken()
        clearAccountId()
        clearGuestId()
        setAnonymous(false)
    }

    /** Drops the signed-in guest: the same values as [clearSession]. */
    fun clearUserData() {
        clearSession()
    }

    /** Drops the sync state, so the next pass fetches everything again. */
    fun clearSessionData() {
        // Only the running flag and the sync timestamps change; the token, guest id and server
        // settings stay.
        isSyncAppRunning = false
        resetSyncTimestamps()
    }

    /** Removes every stored value. */
    fun clearAll() {
        // Wipes every key in the encrypted store, including device id, servers, app GUID, server
        // type and language. The getters then fall back to their defaults: applicationGuid to the
        // string resource, getLanguage to the locale, and the URL getters to production.
        editor.clear().apply()
    }
}
