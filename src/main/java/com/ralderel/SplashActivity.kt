/*
 * Launch activity that attaches PinActivity, locks the screen to portrait, lifts StrictMode thread
 * checks and calls the inherited init unless the intent carries KEY_APP_UPDATE.
 */
package com.ralderel

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.StrictMode

class SplashActivity : GetSyncDataLoadingActivity() {

    companion object {
        private val TAG = SplashActivity::class.java.simpleName
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        PinActivity.attach(this)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        // Permits every operation, including disk and network access, on this thread.
        StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.Builder().permitAll().build())

        // Only the presence of this extra decides the outcome; its value is never read.
        if (!intent.hasExtra("KEY_APP_UPDATE"))
            init()
    }

}
