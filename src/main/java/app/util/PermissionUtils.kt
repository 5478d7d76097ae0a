/*
 * Checks and requests runtime permissions for location and notifications. Each request method
 * returns true when access is already granted; otherwise it starts the system dialog on the
 * context, which must be an Activity, and returns false, leaving the caller to handle the result
 * that arrives under requestCode.
 */
package app.util

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

import androidx.core.content.ContextCompat

object PermissionUtils {

    fun hasLocationPermission(context: Context): Boolean {
        val fine = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
        val coarse = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
        // Both fine and coarse must be granted; coarse alone gives false.
        return fine == PackageManager.PERMISSION_GRANTED && coarse == PackageManager.PERMISSION_GRANTED
    }

    fun requestLocationPermission(context: Context, requestCode: Int): Boolean {
        return if (hasLocationPermission(context)) {
            true
        } else {
            (context as Activity).requestPermissions(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ),
                requestCode
            )
            false
        }
    }

    fun requestNotificationPermission(context: Context, requestCode: Int): Boolean {
        // Notifications need a runtime grant only from API 33, so older versions return true
        // without checking.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
                true
            } else {
                (context as Activity).requestPermissions(
                    arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                    requestCode
                )
                false
            }
        } else {
            // Permission is granted by default on Android versions < 13
            true
        }
    }
}
