/*
 * Turns the fused location client's callbacks into a cold Flow. Each collection builds a
 * balanced-power request and registers a callback on the main looper. The callback offers each
 * result's last location to the flow. A failed registration closes the flow with that error, and
 * cancelling the collector removes the callback again.
 */
package location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.os.Looper
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.Priority
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Location fixes from the fused provider as a Flow; updates are removed when the collector stops.
 */
class LocationProvider(
    private val context: Context,
    private val client: FusedLocationProviderClient
) {

    /** Emits each fix, asking for one every [intervalMillis] ms. */
    @SuppressLint("MissingPermission")
    fun getLocationUpdates(intervalMillis: Long): Flow<Location> = callbackFlow {
        val request = LocationRequest.Builder(Priority.PRIORITY_BALANCED_POWER_ACCURACY, intervalMillis)
            .setMinUpdateIntervalMillis(intervalMillis)
            .build()
        val callback = object : LocationCallback() {
            override fun onLocationResult(result: LocationResult) {
                // trySend does not suspend, so a fix that cannot be delivered is dropped instead
                // of blocking the main looper.
                result.lastLocation?.let { trySend(it) }
            }
        }
        client.requestLocationUpdates(request, callback, Looper.getMainLooper())
            .addOnFailureListener { close(it) }
        // Holds the producer open until the collector cancels; callbackFlow requires this block,
        // and the removal runs when it ends.
        awaitClose { client.removeLocationUpdates(callback) }
    }
}
