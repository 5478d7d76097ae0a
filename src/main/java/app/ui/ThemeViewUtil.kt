/*
 * Styles survey dialog views from a UiTheme and builds two dialogs with transparent windows: one
 * with a single OK button and one with confirm and cancel buttons. applyThemeToViews looks up each
 * known id inside the given root and skips ids the layout lacks. It sets colour and size only
 * where the theme returns a value, while the typeface is set every time. Each dialog builder
 * inflates its layout, fills and reveals the title and prompt when given, wires buttons that
 * dismiss the dialog, themes the views and shows it.
 */
@file:JvmName("ThemeViewUtil")

package app.ui

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout

import app.media.lightenColor
import pl.selvario.mylbpro.R
import surveyui.UiTheme

/**
 * A null root makes every step a no-op; selected changes only the prompt, where true picks the
 * selected style and null or false the body style.
 */
fun applyThemeToViews(v: View?, uiTheme: UiTheme, selected: Boolean? = null) {

    // Theme applied to views.

    if (v != null) {
        // A lookup returns null when the layout has no view with that id, so each block styles
        // only the views present.
        val title = v.findViewById<TextView>(R.id.tvTitle)
        title?.let {
            uiTheme.titleColor()?.let { color ->
                it.setTextColor(color.toInt())
            }
            // The typeface call runs whether or not the theme supplies one; colour and size are
            // skipped when the theme returns null.
            it.setTypeface(uiTheme.titleTypeface())
            // The textSize setter takes scaled pixels, so the theme size is read as sp.
            uiTheme.titleSize()?.let { size ->
                it.textSize = size.toFloat()
            }
        }
    }

    if (v != null) {
        val answerInput = v.findViewById<EditText>(R.id.etAnswer)
        answerInput?.let {
            uiTheme.bodyColor()?.let { color ->
                it.setTextColor(color.toInt())
            }
            it.setTypeface(uiTheme.bodyTypeface())
            uiTheme.bodySize()?.let { size ->
                it.textSize = size.toFloat()
            }
        }
    }

    if (v != null) {
        val prompt = v.findViewById<TextView>(R.id.tvPrompt)
        prompt?.let {
            // Comparing to true treats a null selected the same as false.
            if (selected == true) {  // Theme applied to a selected view.
                uiTheme.selectedColor()?.let { color ->
                    it.setTextColor(color.toInt())
                }
                it.setTypeface(uiTheme.selectedTypeface())
                uiTheme.selectedSize()?.let { size ->
                    it.textSize = size.toFloat()
                }
            } else {
                uiTheme.bodyColor()?.let { color ->
                    it.setTextColor(color.toInt())
                }
                it.setTypeface(uiTheme.bodyTypeface())
                uiTheme.bodySize()?.let { size ->
                    it.textSize = size.toFloat()
                }
            }
        }
    }

    if (v != null) {
        val help = v.findViewById<TextView>(R.id.tvHelp)
        help?.let {
            uiTheme.bodyColor()?.let { color ->
                it.setTextColor(color.toInt())
            }
            it.setTypeface(uiTheme.bodyTypeface())
            uiTheme.bodySize()?.let { size ->
                it.textSize = size.toFloat()
            }
        }
    }

    // Next, submit, back and confirm take buttonColor for their text, while continue, cancel and
    // OK take accentColor; all buttons use the body typeface and size.
    if (v != null) {
        val nextButton = v.findViewById<TextView>(R.id.btnNext)
        nextButton?.let {
            uiTheme.buttonColor()?.let { color ->
                it.setTextColor(color.toInt())
            }
            it.setTypeface(uiTheme.bodyTypeface())
            uiTheme.bodySize()?.let { size ->
                it.textSize = size.toFloat()
            }
        }
    }

    if (v != null) {
        val submitButton = v.findViewById<TextView>(R.id.btnSubmit)
        submitButton?.let {
            uiTheme.buttonColor()?.let { color ->
                it.setTextColor(color.toInt())
            }
            it.setTypeface(uiTheme.bodyTypeface())
            uiTheme.bodySize()?.let { size ->
                it.textSize = size.toFloat()
            }
        }
    }

    if (v != null) {
        val backButton = v.findViewById<TextView>(R.id.btnBack)
        backButton?.let {
            uiTheme.buttonColor()?.let { color ->
                it.setTextColor(color.toInt())
            }
            it.setTypeface(uiTheme.bodyTypeface())
            uiTheme.bodySize()?.let { size ->
                it.textSize = size.toFloat()
            }
        }
    }

    if (v != null) {
        val continueButton = v.findViewById<TextView>(R.id.btnContinue)
        continueButton?.let {
            uiTheme.accentColor()?.let { color ->
                it.setTextColor(color.toInt())
            }
            it.setTypeface(uiTheme.bodyTypeface())
            uiTheme.bodySize()?.let { size ->
                it.textSize = size.toFloat()
            }
        }
    }

    if (v != null) {
        val cancelButton = v.findViewById<TextView>(R.id.btnCancel)
        cancelButton?.let {
            uiTheme.accentColor()?.let { color ->
                it.setTextColor(color.toInt())
            }
            it.setTypeface(uiTheme.bodyTypeface())
            uiTheme.bodySize()?.let { size ->
                it.textSize = size.toFloat()
            }
        }
    }

    if (v != null) {
        val confirmButton = v.findViewById<TextView>(R.id.btnConfirm)
        confirmButton?.let {
            uiTheme.buttonColor()?.let { color ->
                it.setTextColor(color.toInt())
            }
            it.setTypeface(uiTheme.bodyTypeface())
            uiTheme.bodySize()?.let { size ->
                it.textSize = size.toFloat()
            }
        }
    }

    if (v != null) {
        val dismissButton = v.findViewById<TextView>(R.id.btnOk)
        dismissButton?.let {
            uiTheme.accentColor()?.let { color ->
                it.setTextColor(color.toInt())
            }
            it.setTypeface(uiTheme.bodyTypeface())
            uiTheme.bodySize()?.let { size ->
                it.textSize = size.toFloat()
            }
        }
    }

    // Only continue, cancel and OK get a background tint, in buttonColor; a theme without
    // buttonColor leaves those backgrounds unchanged.
    uiTheme.buttonColor()?.let {
        val colorInt = it.toInt()

        // Apply the color filter to the background of TextViews with ids
        v?.findViewById<TextView>(R.id.btnContinue)?.background?.setColorFilter(createTintFilter(colorInt))
        v?.findViewById<TextView>(R.id.btnCancel)?.background?.setColorFilter(createTintFilter(colorInt))
        v?.findViewById<TextView>(R.id.btnOk)?.background?.setColorFilter(createTintFilter(colorInt))
    }

    uiTheme.tintColor()?.let { tintColor ->

        // Lighten tint color, with a default tint alpha of 100
        val color = tintColor.toInt()
        val lightenedColor = lightenColor(color, uiTheme.tintAlpha() ?: 100)

        // SRC_ATOP keeps the background's own alpha, so the lightened colour fills only its
        // visible pixels, such as a rounded shape, and the transparent window stays clear.
        PorterDuffColorFilter(
            lightenedColor,
            PorterDuff.Mode.SRC_ATOP
        ).also { filter ->
            // Apply the filter to the background
            v?.findViewById<ConstraintLayout>(R.id.clDialog)?.background?.colorFilter = filter
        }
    }
}

/**
 * container supplies only the context; inflating with no parent means the layout root's layout
 * parameters are dropped.
 */
fun showOkDialog(container: ViewGroup, uiTheme: UiTheme, title: String?, text: String?, selected : Boolean? = null) {
    val dialogView =
        LayoutInflater.from(container.context).inflate(R.layout.survey_dialog_with_ok, null)
    // create returns the dialog without showing it, so the view and window background can be set
    // before show.
    val alertDialog = AlertDialog.Builder(container.context).create()
    alertDialog.setView(dialogView)

    // The window is transparent so the visible dialog outline is the layout's own background,
    // which applyThemeToViews may tint.
    alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

    // Title and prompt keep the layout's default visibility when null and become visible only when
    // text is given.
    title?.let {
        val title = dialogView.findViewById<TextView>(R.id.tvTitle)
        title?.also { tv ->
            tv.text = it
            tv.visibility = View.VISIBLE
        }
    }

    text?.let {
        val text = dialogView.findViewById<TextView>(R.id.tvPrompt)
        text?.also { tv ->
            tv.text = it
            tv.visibility = View.VISIBLE
        }
    }

    // Theming runs before show, so the dialog first appears already styled.
    applyThemeToViews(dialogView, uiTheme, selected)

    val ok = dialogView.findViewById<TextView>(R.id.btnOk)
    // This lookup has no null check, unlike the themed ones, so the layout must contain btnOk.
    ok.setOnClickListener {
        dismissDialog(alertDialog, it)
    }

    alertDialog.show()
}

private fun dismissDialog(confirmDialog: AlertDialog, v: View) {
    confirmDialog.dismiss()
}

fun showSurveyDialog(parentView: View?, uiTheme: UiTheme, title: String?, text: String?,
                     onConfirm: () -> Unit, onCancel: (() -> Unit)? = null) {

    // A null parent returns before anything is built, so neither callback ever runs.
    parentView ?: return // Return if parentView not specified.

    val dialogView = LayoutInflater.from(parentView.context).inflate(R.layout.survey_dialog, null)
    val alertDialog = AlertDialog.Builder(parentView.context).create()
    alertDialog.setView(dialogView)
    alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

    title?.let {
        val title = dialogView.findViewById<TextView>(R.id.tvTitle)
        title?.also { tv ->
            tv.text = it
            tv.visibility = View.VISIBLE
        }
    }

    text?.let {
        val text = dialogView.findViewById<TextView>(R.id.tvPrompt)
        text?.also { tv ->
            tv.text = it
            tv.visibility = View.VISIBLE
        }
    }

    val confirmButton = dialogView.findViewById<TextView>(R.id.btnConfirm)
    // onConfirm runs before dismiss, so if it throws, the dialog stays open.
    confirmButton.setOnClickListener {
        confirmAndDismiss(onConfirm, alertDialog, it)
    }
    val cancelButton = dialogView.findViewById<TextView>(R.id.btnCancel)
    // Cancel always dismisses, calling onCancel first only when one was given.
    cancelButton.setOnClickListener {
        invokeOptionalAndDismiss(onCancel, alertDialog, it)
    }

    // No selected value is passed, so the prompt always gets the body style here.
    applyThemeToViews(dialogView, uiTheme)

    alertDialog.show()
}

private fun confirmAndDismiss(onConfirm: () -> Unit, confirmDialog: AlertDialog, v: View){
    onConfirm()
    confirmDialog.dismiss()
}
private fun invokeOptionalAndDismiss(onCancel: (() -> Unit)? = null, confirmDialog: AlertDialog, v: View){
    if (onCancel != null) onCancel()
    confirmDialog.dismiss()
}
