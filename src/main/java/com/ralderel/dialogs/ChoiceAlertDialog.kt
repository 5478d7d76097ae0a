/*
 * Builds and shows a two-button choice dialog in a single call to make, with no fragment behind
 * it. make inflates dialog_choice, fills in the message and any button labels given, and wires
 * each button to dismiss the dialog and then run its callback if there is one. It then sizes the
 * window and applies fonts, colors and tints from the Style, and calls show last.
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
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.ralderel.R
import com.ralderel.model.Style
import com.ralderel.utils.AppUtils
import com.ralderel.utils.DownloadableFontsUtils

class ChoiceAlertDialog(val ctx: Context, val fm: FragmentManager){

    companion object{
        /**
         * style defaults to null, yet the !! reads further down throw if it, or any color it
         * resolves, is null. A button label left null keeps the layout's own text.
         */
        fun make(ctx: Context,
                 message: String,
                 positiveBtn: String? = null,
                 negativeBtn: String? = null,
                 style: Style? = null,
                 onPositiveClick: (() -> Unit)? = null,
                 onNegativeClick: (() -> Unit)?  = null){

            val dialog = Dialog(ctx)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

            val inflater = ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // A null parent with attachToRoot false leaves the view detached until setContentView
            // hands it to the dialog.
            val layout = inflater.inflate(R.layout.dialog_choice , null, false)
            layout.findViewById<TextView>(R.id.tvDialogMessage).text = message

            positiveBtn?.let{layout.findViewById<TextView>(R.id.tvPositiveButton).text = it}
            negativeBtn?.let{layout.findViewById<TextView>(R.id.tvNegativeButton).text = it}

            // With a callback, the button is made visible and dismisses the dialog before calling
            // it, so the callback runs once the dialog is gone. With no callback, the button keeps
            // the layout's visibility and only dismisses.
            onPositiveClick?.let{
                layout.findViewById<TextView>(R.id.tvPositiveButton).visibility = View.VISIBLE
                layout.findViewById<TextView>(R.id.tvPositiveButton)?.setOnClickListener {
                    dialog.dismiss()
                    onPositiveClick()
                }
            }?: run {
                layout.findViewById<TextView>(R.id.tvPositiveButton)?.setOnClickListener { dialog.dismiss() }
            }



            // The negative button follows the same rule with onNegativeClick.
            onNegativeClick?.let {
                layout.findViewById<TextView>(R.id.tvNegativeButton).visibility = View.VISIBLE
                layout.findViewById<TextView>(R.id.tvNegativeButton).setOnClickListener {
                    dialog.dismiss()
                    onNegativeClick()
                }
            }?: run {
                layout.findViewById<TextView>(R.id.tvNegativeButton)?.setOnClickListener { dialog.dismiss() }
            }


            dialog.setContentView(layout)
            // These window calls come after setContentView. The dialog spans the screen width,
            // wraps its height and is centered on a transparent background.
            dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.window?.setBackgroundDrawableResource(R.color.transparent);
            dialog.window?.setGravity(Gravity.CENTER);

            // The message background is activeElementsColor passed through
            // AppUtils.addTransparencyToColor with 50. Color.parseColor throws if the string it
            // gets back is not a color it can parse.
            dialog.findViewById<TextView>(R.id.tvDialogMessage).setBackgroundColor(Color.parseColor(AppUtils.addTransparencyToColor(50, style?.activeElementsColor)))
            // Header2 font settings style the message, and paragraph font settings style both
            // buttons.
            DownloadableFontsUtils.setTextViewFont(style?.header2FontName,style?.header2FontSize ,  dialog.findViewById<TextView>(R.id.tvDialogMessage))
            DownloadableFontsUtils.setTextViewFont(style?.paragraphFontName,style?.paragraphFontSize , dialog.findViewById<TextView>(R.id.tvPositiveButton))
            DownloadableFontsUtils.setTextViewFont(style?.paragraphFontName,style?.paragraphFontSize , dialog.findViewById<TextView>(R.id.tvNegativeButton))

            // The positive button and the message use buttonFontColor for their text. The negative
            // button's text uses activeElementsColor, the same color as the border it gets below.
            dialog.findViewById<TextView>(R.id.tvPositiveButton).setTextColor(style?.getColorForLayout(style.buttonFontColor)!!)

            dialog.findViewById<TextView>(R.id.tvNegativeButton).setTextColor(style!!.getColorForLayout(style.activeElementsColor)!!)
            dialog.findViewById<TextView>(R.id.tvDialogMessage).setTextColor(style.getColorForLayout(style.buttonFontColor)!!)

            // The message and positive button backgrounds are tinted with activeElementsColor,
            // using the API 29 filter where it is available. The negative background is cast to
            // GradientDrawable and gets only a 2-pixel stroke, so any other drawable type there
            // throws ClassCastException.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                dialog.findViewById<TextView>(R.id.tvDialogMessage).background.colorFilter = BlendModeColorFilter(style.getColorForLayout(style.activeElementsColor)!!, BlendMode.SRC_ATOP)
                dialog.findViewById<TextView>(R.id.tvPositiveButton).background.colorFilter = BlendModeColorFilter(style.getColorForLayout(style.activeElementsColor)!!, BlendMode.SRC_ATOP)
            } else {
                dialog.findViewById<TextView>(R.id.tvDialogMessage).background.setColorFilter(style.getColorForLayout(style.activeElementsColor)!!, PorterDuff.Mode.SRC_ATOP)
                dialog.findViewById<TextView>(R.id.tvPositiveButton).background.setColorFilter(style.getColorForLayout(style.activeElementsColor)!!, PorterDuff.Mode.SRC_ATOP)
            }
            (dialog.findViewById<TextView>(R.id.tvNegativeButton).background as GradientDrawable).setStroke(2, style.getColorForLayout(style.activeElementsColor)!!)
            // show comes last, so every font, color and tint is already set when the dialog first
            // draws.
            dialog.show()
        }
    }
}
