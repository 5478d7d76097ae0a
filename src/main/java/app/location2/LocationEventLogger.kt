package app.location2

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import kotlin.random.Random

class LocationEventLogger(context: Context) {

    private val analytics = FirebaseAnalytics.getInstance(context)

    private fun isGpsProvider(provider: String?): Boolean =
        provider != null && provider.contains("gps")

    companion object {
        // Evaluated once, when the companion object is first loaded; later changes in Random.nextDouble()
        // are not seen.
        private val inLoggingSample = Random.nextDouble() <= 0.0001
    }

    fun logEvent(event: String?, bundle: Bundle?) {
        // Null event names, or names without "gps", are dropped without logging.
        if (inLoggingSample && isGpsProvider(event)) {
            analytics.logEvent(event!!, bundle)
        }
    }
}
