/*
 * Shows a one-button message dialog as a DialogFragment whose text and colors come from a Style.
 * The message and Style travel through the fragment arguments: newInstance sets them and onCreate
 * reads them back. onCreateDialog then builds the window from the alert_dialog layout and tints
 * it, and the OK button only dismisses it.
 */
package com.ralderel.dialogs

import android.app.Dialog
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.Window
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.ralderel.R
import com.ralderel.model.Style
import com.ralderel.utils.then
import org.parceler.Parcels

class BaseAlertDialog: DialogFragment() {

    /**
     * Both are set in onCreate, so reading them before onCreate runs throws.
     */
    private lateinit var style: Style
    private lateinit var message: String

    /**
     * Returns this same instance with the message and style in its arguments, read back into the
     * lateinit fields in onCreate, so a dialog the system recreates has them too.
     */
    fun newInstance(message: String, style: Style): BaseAlertDialog =
        this.apply {
            arguments = Bundle().apply {
                putParcelable("KEY_EXTRA_STYLE", Parcels.wrap(style))
                putString("KEY_EXTRA_MESSAGE", message)
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Parcels.unwrap reverses the Parcels.wrap in newInstance. requireArguments throws if no
        // arguments were set, so newInstance has to be called before the fragment is created.
        style = Parcels.unwrap(requireArguments().getParcelable("KEY_EXTRA_STYLE"))
        // If the message key is missing, the default gives an empty string instead of null.
        message = requireArguments().getString("KEY_EXTRA_MESSAGE", "")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireActivity(), R.style.DialogStyle)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.alert_dialog)
        // With a transparent window background, only the backgrounds of the layout's own views are
        // visible.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCanceledOnTouchOutside(true)
        dialog.findViewById<TextView>(R.id.tvMessage)?.text = message
        // Each !! here needs the Style to resolve that color, and a null throws while the dialog
        // is being built.
        dialog.findViewById<TextView>(R.id.tvMessage).setTextColor(style.getColorForLayout(style.headerFontColor)!!)
        dialog.findViewById<ConstraintLayout>(R.id.clBg).setBackgroundColor(style.getColorForLayout(style.activeElementsColor)!!)
        dialog.findViewById<ConstraintLayout>(R.id.clMain).setBackgroundColor(style.getColorForLayout(style.backgroundColor)!!)
        // Button text is the one color that falls back, to the app's default color resource, when
        // buttonFontColor resolves to null.
        dialog.findViewById<Button>(R.id.btOk).setTextColor(
            (style.getColorForLayout(style.buttonFontColor) != null).then(style.getColorForLayout(style.buttonFontColor)) ?:
            ContextCompat.getColor(requireContext(), R.color.defaultMainPageTextFieldsFontColor)
        )
        // API 29 and later take a BlendModeColorFilter, and older releases use the PorterDuff
        // overload. Both tint the button background with activeElementsColor, drawn only over
        // pixels that are already there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            dialog.findViewById<Button>(R.id.btOk).background.colorFilter = BlendModeColorFilter(style.getColorForLayout(style.activeElementsColor)!!, BlendMode.SRC_ATOP)
        } else {
            dialog.findViewById<Button>(R.id.btOk).background.setColorFilter(style.getColorForLayout(style.activeElementsColor)!!, PorterDuff.Mode.SRC_ATOP)
        }
        dialog.findViewById<Button>(R.id.btOk)?.setOnClickListener {
            dialog.dismiss()
        }
        return dialog
    }

    companion object {
        val TAG = "BaseAlertDialog"
    }
}
