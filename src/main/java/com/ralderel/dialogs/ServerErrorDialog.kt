/*
 * Shows a full-screen, title-less error dialog with a message and a retry button, all built in
 * onCreateDialog. newInstance sets the retry callback, the style and an optional message directly
 * on the new instance. Both the retry button and cancelling the dialog run the callback, so the
 * caller retries whichever way the user leaves.
 */
package com.ralderel.dialogs

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.TextView
import app.util.FontCache
import com.ralderel.model.Style
import pl.selvario.mylbpro.R

class ServerErrorDialog : BaseDialogFragment() {

    private lateinit var onRetryListener: () -> Unit
    private var message: String? = null

    override fun onCancel(dialog: DialogInterface) {
        // Cancelling with the back key also retries. The isInitialized check skips the call when
        // the instance was not built through newInstance.
        if (::onRetryListener.isInitialized) onRetryListener()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireActivity(), android.R.style.Theme_Black_NoTitleBar)
        // Targets the dialog created here
        dialog.window?.attributes?.windowAnimations = R.style.SlideDialogAnimation
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog.setContentView(R.layout.server_error_dialog)
        // Touches outside do not cancel, so only the back key or the retry button closes the
        // dialog.
        dialog.setCanceledOnTouchOutside(false)
        // Fonts are applied only when a style was given; otherwise the layout's defaults stay.
        if (style != null) {
            val paragraphFontName = style!!.paragraphFontName
            val paragraphFontSize = style!!.paragraphFontSize
            FontCache.applyToButton(paragraphFontName, paragraphFontSize, dialog.findViewById(R.id.btRetry))
            FontCache.applyToTextView(style!!.paragraphFontName, style!!.paragraphFontSize, dialog.findViewById(R.id.tvServerError))
        }
        (dialog.findViewById<Button>(R.id.btRetry)).text = getString(R.string.try_again)
        (dialog.findViewById<TextView>(R.id.tvServerError)).text = getString(R.string.server_error_message)
        // The default error text set just above is replaced only when a custom message was passed.
        if (message != null) {
            (dialog.findViewById<TextView>(R.id.tvServerError)).text = message
        }
        (dialog.findViewById<Button>(R.id.btRetry)).setOnClickListener {
            onRetryClicked(dialog, it)
        }
        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun onRetryClicked(dialog: Dialog, view: View) {
        // The callback runs, then the dialog closes. dismiss does not go through onCancel, so the
        // callback fires once.
        if (::onRetryListener.isInitialized) onRetryListener()
        dialog.dismiss()
    }

    companion object {
        private val TAG: String = ServerErrorDialog::class.java.simpleName

        fun newInstance(style: Style?, message: String? = null, onClick: () -> Unit): ServerErrorDialog {
            val result = ServerErrorDialog()
            result.onRetryListener = onClick
            result.style = style
            result.message = message
            return result
        }

        fun getTagName(): String {
            return TAG
        }
    }
}
