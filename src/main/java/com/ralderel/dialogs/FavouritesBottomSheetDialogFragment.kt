/*
 * Shows a bottom sheet that toggles an item between favourite and not favourite, painted with
 * colors and fonts from a Style. newInstance packs the flag and Style into arguments, which
 * onCreate reads back, but hands over the click callback as a plain field. onViewCreated styles
 * the views through changeStyle, shows the icon and label matching the flag, and routes clicks on
 * either view to employeeFavClick. That method flips the flag, swaps the icon and label, runs the
 * callback and, if dismissOnClick is set, closes the sheet.
 */
package com.ralderel.dialogs

import android.content.DialogInterface
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ralderel.R
import com.ralderel.model.Style
import com.ralderel.utils.setTextColorAndFont
import org.parceler.Parcels

class FavouritesBottomSheetDialogFragment : BottomSheetDialogFragment() {

    private lateinit var style: Style

    private lateinit var onClick: () -> Unit

    private var isFavourite = false

    /**
     * Read only in employeeFavClick, after the callback runs; true closes the sheet after one
     * toggle, false keeps it open for repeated toggles.
     */
    var dismissOnClick = false


    /**
     * Called on an instance but never reads that instance's state; it builds a fresh fragment
     * whose flag and Style live in arguments and so outlive recreation.
     */
    fun newInstance(
        isFavourite: Boolean,
        style: Style,
        onClick: () -> Unit
    ): FavouritesBottomSheetDialogFragment {

        val fragment = FavouritesBottomSheetDialogFragment()

        fragment.apply {
            arguments = Bundle().apply {
                putBoolean("KEY_EXTRA_IS_FAVOURITE", isFavourite)
                putParcelable("KEY_EXTRA_STYLE", Parcels.wrap(style))
            }
            this.onClick = onClick
        }
        return fragment
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.bottom_sheet_favourites, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isFavourite = requireArguments().getBoolean("KEY_EXTRA_IS_FAVOURITE")
        style = Parcels.unwrap(requireArguments().getParcelable("KEY_EXTRA_STYLE"))
        // onClick is the opening list's action for its item and is not restored with the sheet,
        // so a recreated sheet closes.
        if (!::onClick.isInitialized) dismiss()
        // Called in onCreate because the style must be set before the dialog itself is built.
        setStyle(STYLE_NO_FRAME, R.style.AppBottomSheetDialogTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs here because changeStyle needs both the Style read in onCreate and the inflated
        // view.
        changeStyle(requireView().findViewById(R.id.ivAddRemove),
            requireView().findViewById(R.id.tvAddRemove)
        )

        if (isFavourite) {
            requireView().findViewById<AppCompatImageView>(R.id.ivAddRemove)?.setImageResource(R.drawable.ic_delete)
            requireView().findViewById<TextView>(R.id.tvAddRemove)?.text =
                getString(R.string.employees_dialog_remove)
        } else {
            requireView().findViewById<AppCompatImageView>(R.id.ivAddRemove)?.setImageResource(R.drawable.ic_add)
            requireView().findViewById<TextView>(R.id.tvAddRemove)?.text =
                getString(R.string.employees_dialog_add)
        }

        // Click listeners
        requireView().findViewById<AppCompatImageView>(R.id.ivAddRemove).setOnClickListener { employeeFavClick() }
        requireView().findViewById<TextView>(R.id.tvAddRemove).setOnClickListener { employeeFavClick() }
    }

    private fun changeStyle(vararg views: View) {
        var drawable = GradientDrawable()
        // Eight values form x/y pairs for top-left, top-right, bottom-right and bottom-left, so
        // only the two top corners are rounded by 50 px.
        val radius = floatArrayOf(50.0f, 50.0f, 50.0f, 50.0f, 0.0f, 0.0f, 0.0f, 0.0f)
        // A null color from getColorForLayout throws here through the non-null assertion.
        drawable.setColor(style.getColorForLayout(style.popupBackgroundColor)!!)
        drawable.shape = GradientDrawable.RECTANGLE
        drawable.cornerRadii = radius
        requireView().findViewById<ConstraintLayout>(R.id.clMain).background = drawable

        // Colors

        val activeElementsColor = style.getColorForLayout(style.activeElementsColor)
        val secondaryFontColor = style.getColorForLayout(style.secondaryFontColor)

        // Button extends TextView, so its branch must be checked before TextView to keep buttons
        // from taking the text color and font.
        for (v in views) {
            if (v is AppCompatImageView) {
                v.setColorFilter(activeElementsColor!!, PorterDuff.Mode.SRC_ATOP)
            } else if (v is Button) {
                // Buttons are left unstyled
            } else if (v is TextView) {
                v.setTextColorAndFont(secondaryFontColor!!,style.paragraphFontName,style.paragraphFontSize)
            }
        }

    }

    /**
     * The flag, icon and label change before onClick runs, and onClick gets no arguments, so the
     * caller tracks the state itself. Example: true becomes false, the icon becomes ic_add and the
     * label the add string, then onClick fires.
     */
    private fun employeeFavClick() {
        if(isFavourite) {
            isFavourite = false
            requireView().findViewById<AppCompatImageView>(R.id.ivAddRemove)?.setImageResource(R.drawable.ic_add)
            requireView().findViewById<TextView>(R.id.tvAddRemove).text =
                getString(R.string.employees_dialog_add)
        } else {
            isFavourite = true
            requireView().findViewById<AppCompatImageView>(R.id.ivAddRemove)?.setImageResource(R.drawable.ic_delete)
            requireView().findViewById<TextView>(R.id.tvAddRemove).text =
                getString(R.string.employees_dialog_remove)
        }
        onClick()

        if (dismissOnClick) dismiss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }
}
