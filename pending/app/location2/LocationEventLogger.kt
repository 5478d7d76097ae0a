package app.location2

import android.content.Context
import android.os.Bundle
import events.AnalyticsClient
import wi.c_2

class LocationEventLogger(context: Context) {

    private val analytics = AnalyticsClient(context)

    private fun isGpsProvider(provider: String?): Boolean =
        provider != null && provider.contains("gps")

    companion object {
        // Evaluated once, when the companion object is first loaded; later changes in c_2.o.c()
        // are not seen.
        private val gpsEnabled = c_2.o.c() <= 0.0001
    }

    fun logEvent(event: String?, bundle: Bundle?) {
        // Null event names, or names without "gps", are dropped without logging.
        if (gpsEnabled && isGpsProvider(event)) {
            analytics.logEvent(event, bundle)
        }
    }
}
