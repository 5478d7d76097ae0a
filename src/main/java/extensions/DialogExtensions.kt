package extensions

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.google.firebase.analytics.FirebaseAnalytics
import com.ralderel.App
import com.ralderel.dialogs.DialogHelper
import com.ralderel.model.Style
import pl.selvario.mylbpro.R

/**
 * A message dialog with a single OK button; onOk runs when it is tapped. A null message shows an
 * empty dialog.
 */
fun showInfoDialog(message: String?, context: Context, style: Style?, onOk: () -> Unit): Dialog =
    DialogHelper.createDialog(context, message ?: "", context.getString(R.string.OK), "", style, onOk, null)

/**
 * A message dialog with a single OK button that only closes it.
 */
fun showErrorDialog(message: String?, context: Context, style: Style?): Dialog =
    DialogHelper.createDialog(context, message ?: "", context.getString(R.string.OK), "", style, {}, null)

/**
 * Reports the screen to analytics as a screen_view event named after the screen and the fragment
 * class.
 */
fun Fragment.logScreenView(screenName: String) {
    App.analytics().logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, Bundle().apply {
        putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
        putString(FirebaseAnalytics.Param.SCREEN_CLASS, this@logScreenView.javaClass.simpleName)
    })
}
