/*
 * Checks once whether the device is near any active saved location and, if so, posts a
 * notification offering map directions there. doWork reads the approaching-location push settings
 * and the active locations from App.databaseHelper, then subscribes to LocationProvider updates
 * and keeps only the first fix. That fix is compared with each location that has coordinates, and
 * the first one inside the configured radius gets a notification whose tap opens a directions URI
 * in the maps app.
 */
package com.ralderel.services

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.location.Location
import android.net.Uri
import androidx.core.app.NotificationCompat
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.google.android.gms.location.LocationServices
import com.ralderel.App
import app.ui2.logError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import location.LocationProvider
import pl.selvario.mylbpro.R
import app.util.ImageLoader
import app.util.TextFormatter

class CheckNearbyLocationsWorker(val context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {

    companion object {
        private val TAG = CheckNearbyLocationsWorker::class.java.simpleName
    }

    override fun doWork(): Result {
        val databaseHelper = App.databaseHelper

        val push = databaseHelper.readPushApproachingLocation()
        // A new scope with its own Job on the IO dispatcher; the flow below is collected here
        // rather than on the worker's own thread.
        val coroutineScope = CoroutineScope(Job() + Dispatchers.IO)

        val locationClient = LocationServices.getFusedLocationProviderClient(context)
        val source = LocationProvider(context, locationClient)

        val locations = databaseHelper.readActiveLocations()

        // Treats the stored frequency as minutes and converts it to milliseconds: a missing value
        // gives 60 * 60 * 1000 = 3,600,000 ms, and a value of 15 gives 900,000 ms.
        val interval = (push.approachingLocationFrequency?.toLong() ?: 60) * 60 * 1000
        // Only the first emitted fix is used, and take(1) then ends the flow; an error is logged
        // and ends the flow without emitting, so no notification follows.
        source.getLocationUpdates(interval)
            .take(1)
            .catch { e -> logError(e.message.toString()) }
            .onEach {
                // A location with a null latitude or longitude is never counted as close.
                val close = locations.filter { activeLocation ->
                    if (activeLocation.latitude != null && activeLocation.longitude != null) {
                        val target = Location(activeLocation.name)
                        target.latitude = activeLocation.latitude!!
                        target.longitude = activeLocation.longitude!!

                        val distance = it.distanceTo(target)
                        // distanceTo returns metres, so the radius defaults to 150 m; a location
                        // 120 m away passes, while one exactly 150 m away does not because the
                        // comparison is strict.
                        distance < (push.approachingLocationDistance ?: 150)
                    } else
                        false
                }
                    .toList()

                if (close.isNotEmpty()) {
                    // When several locations are in range, only the first in the order returned by
                    // readActiveLocations is notified.
                    val location = close[0]

                    if (location != null) {
                        val largeIcon =
                            ImageLoader.loadBitmap(context, push.contentFileGuid)

                        // Builds a directions URI from the current fix (saddr) to the chosen
                        // location (daddr).
                        val uri = Uri.parse(
                            "https://maps.google.com/maps?saddr=" + it.latitude + "," +
                                it.longitude + "&daddr=" +
                                location.latitude + "," + location.longitude
                        )
                        val intent = Intent(Intent.ACTION_VIEW, uri)
                        // Targets the Google Maps activity explicitly by package and class name.
                        intent.setClassName(
                            "com.google.android.apps.maps",
                            "com.google.android.maps.MapsActivity"
                        )
                        val pendingIntent = PendingIntent.getActivity(
                            context, 0, intent,
                            PendingIntent.FLAG_MUTABLE
                        )

                        val builder = NotificationCompat.Builder(context, "location").apply {
                            setContentTitle(push.subjectText)
                            // The push content text gets its placeholders filled from the chosen
                            // location.
                            setContentText(TextFormatter.fillLocationPlaceholders(push.contentText, location))

                            setSmallIcon(R.drawable.icon_transparent)
                            setLargeIcon(largeIcon)

                            setContentIntent(pendingIntent)
                        }

                        val notificationManager =
                            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

                        // z funkcji notify dajemy wartość o unikalnej wartości int do
                        // identyfikacji naszego powiadomienia
                        // przydaje się to np. w celach zaśniedwienia powiadomienia
                        // wywołując na notificationManager funkcję cancel(id: int)
                        notificationManager.notify(1, builder.build())
                    }
                }
            }
            .launchIn(coroutineScope)

        // launchIn returns as soon as collection starts, so success is reported without waiting
        // for the fix or the notification.
        return Result.success()
    }
}
