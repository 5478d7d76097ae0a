/*
 * Counts calls to maybeShowRateDialog and, once enough calls and enough time have passed, shows a
 * prompt asking the user to rate the app. The call count and the last prompt time are kept in
 * AppPreferences, so they persist between calls. Following the store link sets a flag that stops
 * all further counting and prompting.
 */
package com.ralderel.dialogs

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.DialogFragment
import com.ralderel.model.Style
import pl.selvario.mylbpro.R
import app.util.AppPreferences

class RateDialog(private val style: Style) : DialogFragment() {
    
    private fun showRateDialog(context: Context) {
        // Only building the dialog is inside the try. The first lambda runs later, on a tap,
        // outside it. That lambda opens the store page before it sets the flag, so if
        // startActivity throws, the flag stays unset.
        try {
            DialogHelper.createDialog(
                    context,
                    context.getString(R.string.rate_title, context.getString(R.string.app_name)) + "\n" +
                            context.getString(R.string.rate_message),
                    context.getString(R.string.rate_positive),
                    context.getString(R.string.rate_negative),
                    style,
                    {
                        val uri: Uri = Uri.parse(context.getString(R.string.google_play_url, context.packageName))
                        val goToMarket: Intent = Intent(Intent.ACTION_VIEW, uri)
                        context.startActivity(goToMarket)
                        AppPreferences.isRateDialogDisabled = true
                    },
                    { }
            )
        } catch (ignored: Exception) {
        }
    }
    
    fun maybeShowRateDialog(context: Context) {
        val now = System.currentTimeMillis()
        var lastPrompt = AppPreferences.rateDialogLastPrompt
        // A zero means no prompt time was stored yet, so the timing starts at this call.
        if( lastPrompt == 0L) {
            AppPreferences.rateDialogLastPrompt = now
            lastPrompt = now
        }
        var shouldShowDialog = false
        if (!AppPreferences.isRateDialogDisabled) {
            val launches = AppPreferences.rateDialogLaunches + 1
            // Example: with RATE_THRESHOLD 5 and RATE_REMINDER_TIME 60000 ms, the count must reach
            // 6 and more than one minute must have passed since lastPrompt. While the flag is set,
            // calls are not counted.
            shouldShowDialog = launches > RATE_THRESHOLD && now > lastPrompt + RATE_REMINDER_TIME
            AppPreferences.rateDialogLaunches = launches
        }
        if ( shouldShowDialog ) {
            // Showing the prompt resets both values, so the next prompt needs another 6 calls and
            // another minute. Declining leaves the flag clear.
            AppPreferences.rateDialogLaunches = 0
            AppPreferences.rateDialogLastPrompt = System.currentTimeMillis()
            showRateDialog(context)
        }
    }
    
    override fun onDestroyView() {
        super.onDestroyView()
    }
    
    companion object {
        private const val RATE_THRESHOLD: Int = 5
        private const val RATE_REMINDER_TIME: Long = 1000 * 60
    }
    
}
