package app.util

import com.ralderel.webservice.model.response.ServersModel

/**
 * The environment and session values the network layer reads on each request, kept in
 * [AppPreferences].
 */
object EnvironmentUtils {

    /** API instances with their URLs and security keys, keyed by API name ("ISeeAPI", ...). */
    @JvmStatic
    fun getAppConfig(): ServersModel = AppPreferences.getServers()

    @JvmStatic
    fun getServers(): ServersModel = AppPreferences.getServers()

    /** True when the stored server type ([enums.ServerType] value) is [serverType]. */
    @JvmStatic
    fun isEnvironment(serverType: Int): Boolean = AppPreferences.matchesServerType(serverType)

    @JvmStatic
    fun isCurrentEnvironment(serverType: Int): Boolean = AppPreferences.matchesServerType(serverType)

    @JvmStatic
    fun getApplicationGuid(): String = AppPreferences.applicationGuid

    @JvmStatic
    fun getGuestId(): Long = AppPreferences.getGuestId()

    /** The guest's secret token from ValidateToken / ResendToken, "" when there is none. */
    @JvmStatic
    fun getGuestToken(): String = AppPreferences.getToken() ?: ""

    @JvmStatic
    fun setGuestToken(token: String?) = AppPreferences.setToken(token)

    /** The device's push token (FCM). */
    @JvmStatic
    fun getPushNotificationToken(): String? = AppPreferences.notificationToken

    /** The notification token the instance list hands out for the loyalty service. */
    @JvmStatic
    fun getErewardMePushToken(): String? = AppPreferences.iadminNotificationToken

    @JvmStatic
    fun getDotykackaToken(): String = AppPreferences.dotykackaApiToken

    @JvmStatic
    fun setDotykackaApiToken(token: String?) = AppPreferences.setDotykackaApiToken(token)
}
