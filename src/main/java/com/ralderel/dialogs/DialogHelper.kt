/*
 * Builds and shows a modal choice dialog from the dialog_choice layout, with one message and a
 * positive and a negative button. The three show methods all hand off to createDialog and differ
 * only in the button texts and in which callbacks they pass. A non-null callback makes its button
 * visible, and a click dismisses the dialog and then runs the callback. A null callback leaves the
 * button's visibility as the layout sets it, and a click only dismisses. When a Style is given,
 * colors are set at once and fonts are posted to the views, and the dialog is returned even if
 * showing it throws.
 */
package com.ralderel.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import com.ralderel.model.Style
import pl.selvario.mylbpro.R
import app.util.FontCache
import app.util.ImageLoader

class DialogHelper {

    companion object {

        /**
         * The message uses the style's header2 font, while both buttons use the paragraph font;
         * each helper looks its view up in the dialog, so it works only once the content view is
         * set.
         */
        private fun applyMessageFont(style: Style, dialog: Dialog) {
            val name = style.header2FontName
            val size = style.header2FontSize
            val view = dialog.findViewById<TextView>(R.id.tvDialogMessage)
            FontCache.applyToTextView(name, size, view)
        }

        private fun applyPositiveButtonFont(style: Style, dialog: Dialog) {
            val name = style.paragraphFontName
            val size = style.paragraphFontSize
            val view = dialog.findViewById<TextView>(R.id.tvPositiveButton)
            FontCache.applyToTextView(name, size, view)
        }

        private fun applyNegativeButtonFont(style: Style, dialog: Dialog) {
            val name = style.paragraphFontName
            val size = style.paragraphFontSize
            val view = dialog.findViewById<TextView>(R.id.tvNegativeButton)
            FontCache.applyToTextView(name, size, view)
        }

        /**
         * The dialog is dismissed before the callback runs, so a callback that opens another
         * dialog does so after this one is asked to close.
         */
        private fun onPositiveClickDismiss(dialog: Dialog, callback: (() -> Unit), view: View) {
            dialog.dismiss()
            callback.invoke()
        }

        private fun onPositiveClickOnly(dialog: Dialog, view: View) {
            dialog.dismiss()
        }

        private fun onNegativeClickDismiss(dialog: Dialog, callback: (() -> Unit), view: View) {
            dialog.dismiss()
            callback.invoke()
        }

        private fun onNegativeClickOnly(dialog: Dialog, view: View) {
            dialog.dismiss()
        }

        /**
         * The positive callback is an empty lambda, so OK is shown and only closes the dialog; the
         * negative callback is null, so the negative button gets an empty text but is never made
         * visible here.
         */
        fun showOkDialog(ctx: Context, message: String, style: Style): Dialog {
            return createDialog(ctx, message, ctx.getString(R.string.OK), "", style, {}, null)
        }

        /**
         * Both callbacks are non-null, so both buttons are made visible and the negative one reads
         * cancel and only closes the dialog.
         */
        fun showConfirmDialog(ctx: Context, message: String, positiveText: String?, style: Style?, positiveCallback: (() -> Unit)?): Dialog {
            return createDialog(ctx, message, positiveText, ctx.getString(R.string.cancel), style, positiveCallback, {})
        }

        /**
         * Unlike showConfirmDialog, the negative callback is null, so the cancel text is set but
         * the button keeps the layout's visibility.
         */
        fun showActionDialog(ctx: Context, message: String, positiveText: String?, style: Style?, positiveCallback: (() -> Unit)?): Dialog {
            return createDialog(ctx, message, positiveText, ctx.getString(R.string.cancel), style, positiveCallback, null)
        }

        fun createDialog(ctx: Context, message: String, positiveButton: String?, negativeButton: String?, style: Style?, positiveCallback: (() -> Unit)?, negativeCallback: (() -> Unit)?): Dialog {
            val dialog = Dialog(ctx)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            val inflator = (ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE)) as LayoutInflater
            val dialogView = inflator.inflate(R.layout.dialog_choice, null, false)
            val messageTextView = dialogView.findViewById<TextView>(R.id.tvDialogMessage)
            messageTextView.text = message
            // Back presses and outside touches do not close the dialog, so only the button
            // listeners dismiss it.
            dialog.setCancelable(false)

            // A null text keeps whatever text the layout defines for that button.
            if (positiveButton != null) {
                val positiveButtonTextView = dialogView.findViewById<TextView>(R.id.tvPositiveButton)
                positiveButtonTextView.text = positiveButton
            }
            if (negativeButton != null) {
                val negativeButtonTextView = dialogView.findViewById<TextView>(R.id.tvNegativeButton)
                negativeButtonTextView.text = negativeButton
            }
            if (positiveCallback != null) {
                val positiveButtonTextView = dialogView.findViewById<TextView>(R.id.tvPositiveButton)
                positiveButtonTextView.visibility = View.VISIBLE
                positiveButtonTextView.setOnClickListener { view -> onPositiveClickDismiss(dialog, positiveCallback, view) }
            } else {
                // The safe call means a layout without this view just skips the listener.
                dialogView.findViewById<TextView>(R.id.tvPositiveButton)?.setOnClickListener { view -> onPositiveClickOnly(dialog, view) }
            }
            if (negativeCallback != null) {
                val negativeButtonTextView = dialogView.findViewById<TextView>(R.id.tvNegativeButton)
                negativeButtonTextView.visibility = View.VISIBLE
                negativeButtonTextView.setOnClickListener { view -> onNegativeClickDismiss(dialog, negativeCallback, view) }
            } else {
                dialogView.findViewById<TextView>(R.id.tvNegativeButton)?.setOnClickListener { view -> onNegativeClickOnly(dialog, view) }
            }
            dialog.setContentView(dialogView)
            // The layout and window settings follow setContentView, and the width fills the screen
            // while the height wraps the content.
            dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            dialog.window?.setBackgroundDrawableResource(R.color.transparent)
            dialog.window?.setGravity(Gravity.CENTER)
            if (style != null) {
                // The message background comes from the active-elements color run through
                // ImageLoader.withAlpha, and Color.parseColor throws if the result is not a color
                // string it accepts.
                dialog.findViewById<TextView>(R.id.tvDialogMessage).setBackgroundColor(Color.parseColor(ImageLoader.withAlpha(50.toByte(), style.activeElementsColor)))
                // Fonts are applied through View.post, so they run from the view's message queue
                // after this method returns and after show() has been called, while the colors
                // below take effect at once.
                dialog.findViewById<TextView>(R.id.tvDialogMessage).post { applyMessageFont(style, dialog) }
                dialog.findViewById<TextView>(R.id.tvPositiveButton).post { applyPositiveButtonFont(style, dialog) }
                dialog.findViewById<TextView>(R.id.tvNegativeButton).post { applyNegativeButtonFont(style, dialog) }
                dialog.findViewById<TextView>(R.id.tvPositiveButton).setTextColor(
                    style.getColorForLayout(style.buttonFontColor)
                )
                dialog.findViewById<TextView>(R.id.tvNegativeButton).setTextColor(
                    style.getColorForLayout(style.activeElementsColor)
                )
                dialog.findViewById<TextView>(R.id.tvDialogMessage ).setTextColor(
                    style.getColorForLayout(style.buttonFontColor)
                )
                // On API 29 and above the tint uses BlendModeColorFilter; older versions use the
                // PorterDuff setColorFilter. Both paths tint the message and positive button
                // backgrounds with the active-elements color in SRC_ATOP mode, and both need those
                // backgrounds to be non-null.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    dialog.findViewById<TextView>(R.id.tvDialogMessage).background.colorFilter =
                        BlendModeColorFilter(
                            style.getColorForLayout(style.activeElementsColor),
                            BlendMode.SRC_ATOP
                        )
                    dialog.findViewById<TextView>(R.id.tvPositiveButton).background.colorFilter =
                        BlendModeColorFilter(
                            style.getColorForLayout(style.activeElementsColor),
                            BlendMode.SRC_ATOP
                        )

                } else {
                    dialog.findViewById<TextView>(R.id.tvDialogMessage).background
                        .setColorFilter(
                            style.getColorForLayout(style.activeElementsColor),
                            PorterDuff.Mode.SRC_ATOP
                        )
                    dialog.findViewById<TextView>(R.id.tvPositiveButton).background
                        .setColorFilter(
                            style.getColorForLayout(style.activeElementsColor),
                            PorterDuff.Mode.SRC_ATOP
                        )
                }

                (dialog.findViewById<TextView>(R.id.tvNegativeButton
                ).background as GradientDrawable).setStroke(
                    2,
                    style.getColorForLayout(style.activeElementsColor)
                )
            }

            // show() runs only after every view is set up, so the dialog appears fully styled.
            try {
                dialog.show()
            } catch (e: Exception) {
                // a dialog that cannot be shown is ignored
            }

            // The dialog is returned even when show() threw, so callers may get one that is not on
            // screen.
            return dialog;
        }
    }
}
