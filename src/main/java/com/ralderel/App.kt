package com.ralderel

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.util.AppPreferences
import com.google.firebase.analytics.FirebaseAnalytics
import com.ralderel.database.DatabaseHelper
import com.ralderel.model.Style
import com.ralderel.webservice.RaldeRelClient
import com.squareup.picasso.Picasso
import dev.b3nedikt.reword.RewordInterceptor
import dev.b3nedikt.viewpump.ViewPump

/**
 * The Application class: [RaldeRelApplication] (which sets up Firebase, the security provider, the
 * web service client, Picasso and the notification channel) under the name the newer code uses,
 * plus the shared [DatabaseHelper].
 *
 * The companion gives the newer code's names for RaldeRelApplication's statics (members that
 * RaldeRelApplication already has as Java statics are not @JvmStatic here: Java callers reach
 * them through App as inherited statics). The web service
 * client is one object, [RaldeRelApplication.getRaldeRelClient]; `instance`, `getInstance()`,
 * `webServices()`, `services()`, `apiClient()`, `getApi()`, `appComponent` and `raldeRelClient2`
 * all return it. The URLs are RaldeRelApplication's; the `...Url2` properties read and write them.
 */
class App : RaldeRelApplication() {

    override fun onCreate() {
        // preferences first: the clients, the database and every screen read them
        AppPreferences.init(this)
        AppPreferences.migrateOldPreferences()
        super.onCreate()
        databaseHelper = DatabaseHelper(this)
        // layout texts go through Restring's wrapped resources (BaseActivity's ViewPump delegate)
        ViewPump.init(RewordInterceptor)
    }

    companion object {

        /** The web service client (RaldeRelApplication's). */
        @get:JvmName("instanceClient")
        @JvmStatic
        val instance: RaldeRelClient
            get() = getRaldeRelClient()

        @JvmStatic
        fun getInstance(): RaldeRelClient = getRaldeRelClient()

        @JvmStatic
        fun instance(): RaldeRelClient = getRaldeRelClient()

        fun getRaldeRelClient(): RaldeRelClient = RaldeRelApplication.getRaldeRelClient()

        @JvmStatic
        val raldeRelClient2: RaldeRelClient
            get() = getRaldeRelClient()

        @JvmStatic
        val appComponent: RaldeRelClient
            get() = getRaldeRelClient()

        @JvmStatic
        fun appComponent(): RaldeRelClient = getRaldeRelClient()

        @JvmStatic
        fun webServices(): RaldeRelClient = getRaldeRelClient()

        @JvmStatic
        fun services(): RaldeRelClient = getRaldeRelClient()

        @JvmStatic
        fun apiClient(): RaldeRelClient = getRaldeRelClient()

        @JvmStatic
        fun getApiClient(): RaldeRelClient = getRaldeRelClient()

        @JvmStatic
        fun getApi(): RaldeRelClient = getRaldeRelClient()

        /** Builds a new web service client, e.g. after a server switch. */
        @JvmStatic
        fun initWalletClient() = RaldeRelApplication.initRaldeRelClient()

        /** The app's database helper, created in [onCreate]. */
        @get:JvmName("databaseHelperValue")
        @JvmStatic
        lateinit var databaseHelper: DatabaseHelper
            private set

        @JvmStatic
        val databaseHelper2: DatabaseHelper
            get() = databaseHelper

        @JvmStatic
        fun getDatabaseHelper(): DatabaseHelper = databaseHelper

        // Server URLs. The ones RaldeRelApplication has are read and written there; the weather
        // and Dotykacka URLs come from the server list only (SyncManager sets them).

        @JvmStatic
        var serverUrl2: String?
            get() = RaldeRelApplication.getServerUrl()
            set(value) = RaldeRelApplication.setServerUrl(value)

        @JvmStatic
        var assistWsUrl2: String?
            get() = RaldeRelApplication.getAssistWsUrl()
            set(value) = RaldeRelApplication.setAssistUrl(value)

        @JvmStatic
        var ingageGeneralWsUrl2: String?
            get() = RaldeRelApplication.getIngageGeneralWsUrl()
            set(value) = RaldeRelApplication.setIngageGeneralUrl(value)

        @JvmStatic
        var repoMainWsUrl2: String?
            get() = RaldeRelApplication.getRepoMainWsUrl()
            set(value) = RaldeRelApplication.setRepoMainWsUrl(value)

        @JvmStatic
        var repoFileWsUrl2: String?
            get() = RaldeRelApplication.getRepoFileWsUrl()
            set(value) = RaldeRelApplication.setRepoFileWsUrl(value)

        @JvmStatic
        var lbpulseWsUrl2: String?
            get() = RaldeRelApplication.getLbpulseWsUrl()
            set(value) = RaldeRelApplication.setLbpulseUrl(value)

        @JvmStatic
        var surveyWsUrl2: String?
            get() = RaldeRelApplication.getSurveyWsUrl()
            set(value) = RaldeRelApplication.setSurveyWsUrl(value)

        @JvmStatic
        var erewardMeUrl2: String?
            get() = RaldeRelApplication.getErewardMeUrl()
            set(value) = RaldeRelApplication.setErewardMeUrl(value)

        /** The weather API URL from the server list; RaldeRelApplication's fixed URL until set. */
        @JvmStatic
        var weatherApiUrl2: String? = null
            get() = field ?: RaldeRelApplication.getOpenWeatherMapUrl()

        @JvmStatic
        var dotykackaUrl2: String? = null

        fun getServerUrl(): String? = serverUrl2

        /** Base URL of the main (ISee) web service. */
        @JvmStatic
        fun getISeeWsUrl(): String? = serverUrl2

        fun getIngageGeneralWsUrl(): String? = ingageGeneralWsUrl2

        fun getRepoFileWsUrl(): String? = repoFileWsUrl2

        fun getLbpulseWsUrl(): String? = lbpulseWsUrl2

        fun getSurveyWsUrl(): String? = surveyWsUrl2

        fun getErewardMeUrl(): String? = erewardMeUrl2

        @JvmStatic
        fun getWeatherApiUrl(): String? = weatherApiUrl2

        @JvmStatic
        fun getDotykackaUrl(): String? = dotykackaUrl2

        @JvmStatic
        fun getIAdminUrl(): String? = RaldeRelApplication.getiAdminUrl()

        @JvmStatic
        fun setIAdminUrl(url: String?) = RaldeRelApplication.setiAdminUrl(url)

        /** The app's Picasso (downloads through the web service client's HTTP client). */
        var picasso: Picasso?
            get() = RaldeRelApplication.getPicasso()
            set(value) = RaldeRelApplication.setPicasso(value)

        @JvmStatic
        fun imageLoader(): Picasso = RaldeRelApplication.getPicasso() ?: Picasso.get()

        fun loadImage(context: Context, filename: String?, imageView: ImageView, style: Style?) =
            RaldeRelApplication.loadImage(context, filename, imageView, style)

        fun loadImage(context: Context, filename: String?, imageView: ImageView, size: Int, style: Style?) =
            RaldeRelApplication.loadImage(context, filename, imageView, size, style)

        /** The FCM token, null until it arrived. */
        @JvmStatic
        var firebaseToken2: String?
            get() = RaldeRelApplication.getFirebaseToken()
            set(value) = RaldeRelApplication.setFirebaseToken(value)

        fun getFirebaseToken(): String? = firebaseToken2

        val iseeApplicationContext: Context?
            get() = RaldeRelApplication.getIseeApplicationContext()

        /** The roller header background (RaldeRelApplication's toolbar drawable). */
        @JvmStatic
        fun setHeaderBackground(drawable: Drawable?) = RaldeRelApplication.setToolBarDrawable(drawable)

        @JvmStatic
        fun setHeaderImage(drawable: Drawable?) = RaldeRelApplication.setToolBarDrawable(drawable)

        @JvmStatic
        fun getHeaderBackground(): Drawable? = RaldeRelApplication.getToolBarDrawable()

        @JvmStatic
        fun analytics(): FirebaseAnalytics = FirebaseAnalytics.getInstance(iseeApplicationContext!!)

        /** The guest's session token (from ValidateToken / ResendToken). */
        @JvmStatic
        fun appToken(): String? = AppPreferences.getToken()
    }
}
