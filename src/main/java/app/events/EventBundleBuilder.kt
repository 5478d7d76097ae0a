package app.events

import android.os.Bundle
import com.facebook.internal.FetchedAppSettingsManager
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.facebook.appevents.AppEvent
import com.facebook.appevents.ondeviceprocessing.RemoteServiceWrapper
import org.json.JSONArray
import com.facebook.appevents.eventdeactivation.EventDeactivationManager

object EventBundleBuilder {
    private val TAG = RemoteServiceWrapper::class.java.simpleName

    /**
     * Construct the Bundle based on the event data.
     * @param eventType Type of the event.
     * @param applicationId Associated application ID.
     * @param appEvents List of collected events.
     * @return Constructed Bundle, or null if there are no custom events to send.
     */
    @JvmStatic
    fun buildEventParams(
        eventType: RemoteServiceWrapper.EventType,
        applicationId: String,
        appEvents: List<AppEvent>
    ): Bundle? {
        // If CrashShield has marked this object as crashing, nothing is built and callers get
        // null, the same as when there are no events.
        if (CrashShieldHandler.isObjectCrashing(EventBundleBuilder::class.java)) {
            return null
        }
        try {
            val bundle = Bundle()
            bundle.putString("event", eventType.toString())
            bundle.putString("app_id", applicationId)
            if (RemoteServiceWrapper.EventType.CUSTOM_APP_EVENTS == eventType) {
                val customEventsArray = buildCustomEventsArray(appEvents, applicationId)
                // An empty array means every event was filtered out, so no bundle is sent at all
                // rather than one with an empty "custom_events" list.
                if (customEventsArray!!.length() == 0) {
                    return null
                }
                bundle.putString("custom_events", customEventsArray.toString())
            }
            return bundle
        } catch (t: Throwable) {
            CrashShieldHandler.handleThrowable(t, EventBundleBuilder::class.java)
        }
        return null
    }


    /**
     * Constructs a JSON array based on the event list and the associated app ID.
     * The builder collects all the non-implicit events, and implicit events only when the app settings allow them.
     * @param appEvents List of collected events.
     * @param applicationId Associated application ID.
     * @return JSON array for all the custom events.
     */
    private fun buildCustomEventsArray(appEvents: List<AppEvent>, applicationId: String): JSONArray? {
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return null
        }
        try {
            val jsonArray = JSONArray()
            // processEvents drops deactivated events in place; the copy keeps the caller's list whole.
            val events = appEvents.toMutableList()
            EventDeactivationManager.processEvents(events)
            // Settings are read once per build, not once per event.
            val populateRestrictedParams = isCustomEventsEnabled(applicationId)
            for (event in events) {
                val isNonImplicitEvent = !event.isImplicit
                // Implicit events are kept only when the app settings allow them; non-implicit
                // events are always kept.
                val isValidImplicitEvent = event.isImplicit && populateRestrictedParams
                if (isNonImplicitEvent || isValidImplicitEvent) {
                    val jsonObject = event.getJSONObject()
                    jsonArray.put(jsonObject)
                }
            }
            return jsonArray
        } catch (t: Throwable) {
            CrashShieldHandler.handleThrowable(t, this)
        }
        return null
    }

    /**
     * Reads the app settings flag for the given application ID that decides whether implicit events are included.
     * @param applicationId Associated application ID.
     * @return The flag from the app settings, false if no settings are available.
     */
    private fun isCustomEventsEnabled(applicationId: String): Boolean {
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return false
        }
        try {
            val appSettings = FetchedAppSettingsManager.queryAppSettings(applicationId, false)
            // Missing settings count as not allowed, so implicit events are dropped.
            return appSettings?.supportsImplicitLogging() ?: false
        } catch (t: Throwable) {
            CrashShieldHandler.handleThrowable(t, this)
        }
        return false
    }
}
