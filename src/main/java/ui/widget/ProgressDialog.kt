/*
 * Keeps at most one shared progress dialog in static fields so callers can show and hide it
 * without holding a reference. showDialog dismisses any visible dialog, builds a new one and tints
 * its spinner. It then sets whether the dialog can be cancelled and shows it. dismiss closes the
 * dialog and clears both references. The constructor gives the dialog no title and a transparent
 * window background, and publishes its bar for tinting.
 */
package ui.widget

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.widget.ProgressBar
import pl.selvario.mylbpro.R

class ProgressDialog private constructor(context: Context) : Dialog(context) {
    private var dismissListener: DialogInterface.OnDismissListener? = null
    override fun onBackPressed() {
        super.onBackPressed()
        // On back press the dialog is closed and the listener is told, if one is set.
        if (dismissListener != null) {
            dismissListener!!.onDismiss(this)
        }
    }

    companion object {
        @SuppressLint("StaticFieldLeak")
        private var instance: ProgressDialog? = null
        @SuppressLint("StaticFieldLeak")
        private var progressBar: ProgressBar? = null

        fun dismiss() {
            instance?.dismiss()
            instance = null
            progressBar = null
        }

        fun show(context: Context, keyColor: Int?, isCancellable: Boolean) {
            showDialog(context, isCancellable, keyColor, null)
        }


        fun showDialog(
                context: Context, isCancellable: Boolean, keyColor: Int?,
                text: String?
        ) {
            instance?.let {
                if (it.isShowing) {
                    it.dismiss()
                }
            }


            // The constructor runs init, which assigns progressBar, so the check below sees the
            // new dialog's bar.
            instance = ProgressDialog(context)


            // A null keyColor leaves the layout's default spinner colour. Otherwise the colour is
            // multiplied into the indeterminate drawable.
            if (keyColor != null && progressBar != null) {
                progressBar!!.indeterminateDrawable.setColorFilter(keyColor, PorterDuff.Mode.MULTIPLY)
            }

            instance!!.setCancelable(isCancellable)

            instance?.show()
        }
    }

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_progressbar)

        // This is stored in the companion so showDialog can tint it after construction.
        progressBar = findViewById<ProgressBar>(R.id.progressbar)


        window!!.setBackgroundDrawable(ColorDrawable(context.resources.getColor(R.color.transparent100)))
    }
}
