/*
 * Decides, each time show is called, whether to ask the user to rate the app, using a launch
 * counter, a last-prompt time and a disabled flag kept in SharedPrefsUtils. The rating prompt is a
 * ChoiceAlertDialog built in createDialog, not this fragment's own view.
 */
package com.ralderel.dialogs

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.DialogFragment
import com.ralderel.R
import com.ralderel.model.Style
import com.ralderel.utils.SharedPrefsUtils

class RateAppDialog(var style: Style) : DialogFragment() {

    companion object {
        private const val MINUTES_UNTIL_PROMPT: Int = 1
        /**
         * Comes to 60,000 ms; more than this must pass after the stored prompt time.
         */
        private const val MILLIS_UNTIL_PROMPT: Int = MINUTES_UNTIL_PROMPT * 60 * 1000
        private const val LAUNCHES_UNTIL_PROMPT: Int = 5
    }


    fun show(context: Context) {
        val currentTime = System.currentTimeMillis()

        var lastPromptTime = SharedPrefsUtils.getRateDialogLastPrompt(context)
        // Zero means no time is stored yet, so the first call starts the wait from now instead of
        // prompting at once.
        if (lastPromptTime == 0L) {
            lastPromptTime = currentTime
            SharedPrefsUtils.setRateDialogLastPrompt(context, currentTime)
        }

        var showPrompt: Boolean = false

        if (!SharedPrefsUtils.getRateDialogDisabled(context)) {
            val launches = SharedPrefsUtils.getRateDialogLaunches(context) + 1
            // Example: a stored count of 5 gives launches 6, which is over 5, so the prompt shows
            // if more than 60,000 ms have passed since lastPromptTime.
            showPrompt = (launches > LAUNCHES_UNTIL_PROMPT && currentTime > (lastPromptTime + MILLIS_UNTIL_PROMPT))

            SharedPrefsUtils.setRateDialogLaunches(context, launches)
        }

        if (showPrompt) {
            // Resetting the count and the timer means that after a dismissal, six more calls and
            // another minute must pass.
            SharedPrefsUtils.setRateDialogLaunches(context, 0)
            SharedPrefsUtils.setRateDialogLastPrompt(context, System.currentTimeMillis())
            createDialog(context)
        }
    }

    private fun createDialog(context: Context) {
        ChoiceAlertDialog.make(context,
                context.getString(R.string.RateDialog_title, context.getString(R.string.app_name) + '\n' + context.getString(R.string.RateDialog_message)),
                context.getString(R.string.RateDialog_positive),
                context.getString(R.string.RateDialog_negative),
                style,
                {
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.google_play_url, context.packageName))))
                    // Only the positive choice disables future prompts; the negative one lets the
                    // counters run again.
                    SharedPrefsUtils.setRateDialogDisabled(context, true)
                },
                {})
    }
}
