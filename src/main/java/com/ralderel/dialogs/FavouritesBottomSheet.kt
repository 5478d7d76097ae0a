/*
 * Bottom sheet with one add/remove toggle, whose icon and label reflect the mode passed in the
 * arguments. newInstance stores the mode and style in the arguments and the onClick action on the
 * new sheet. onCreate reads the mode and style back, and onViewCreated tints the views and sets
 * the starting icon and label. A tap on the icon or the label flips the mode, runs onClick and, if
 * setDismissOnSelect(true) was called, closes the sheet.
 */
package com.ralderel.dialogs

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
import com.ralderel.model.Style
import app.ui2.setColoredText
import org.parceler.Parcels
import pl.selvario.mylbpro.R

class FavouritesBottomSheet : BottomSheetDialogFragment() {

    private var isRemoveMode: Boolean = false
    private lateinit var style: Style
    private lateinit var onClick: () -> Unit
    private var dismissOnSelect = false

    private fun tintViews(vararg views: View) {
        val container = requireView().findViewById<ConstraintLayout>(R.id.rootLayout)

        // Eight values give an x and a y radius for each corner, in the order top-left, top-right,
        // bottom-right, bottom-left. The top two corners get 50 px and the bottom two stay square.
        val radius = floatArrayOf(50f, 50f, 50f, 50f, 0f, 0f, 0f, 0f)

        val drawable = GradientDrawable().apply {
            setColor(style.getColorForLayout(style.popupBackgroundColor))
            shape = GradientDrawable.RECTANGLE
            cornerRadii = radius
        }

        container.background = drawable

        val activeElementsColor = style.getColorForLayout(style.activeElementsColor)
        val secondaryFontColor = style.getColorForLayout(style.secondaryFontColor)

        // The order of the branches matters: Button extends TextView, so without the Button branch
        // first, buttons would get the text colour and font too. Views of any other type are left
        // unchanged.
        views.forEach { view ->
            when (view) {
                is AppCompatImageView -> {
                    view.setColorFilter(activeElementsColor, PorterDuff.Mode.SRC_ATOP)
                }
                is Button -> {
                    // Leave buttons untouched
                }
                is TextView -> {
                    view.setColoredText(
                        secondaryFontColor,
                        style.paragraphFontName,
                        style.paragraphFontSize
                    )
                }
            }
        }
    }

    /**
     * Flips the mode, swaps the icon and label to match, and then runs onClick. onClick is
     * lateinit, so this throws on a sheet whose onClick was never set.
     */
    private fun toggleMode() {
        if (isRemoveMode) {
            isRemoveMode = false
            requireView().findViewById<AppCompatImageView>(R.id.ivAddRemove)
                ?.setImageResource(R.drawable.ic_add)
            requireView().findViewById<TextView>(R.id.tvAddRemove)
                .text = getString(R.string.employees_dialog_add)
        } else {
            isRemoveMode = true
            requireView().findViewById<AppCompatImageView>(R.id.ivAddRemove)
                ?.setImageResource(R.drawable.ic_delete)
            requireView().findViewById<TextView>(R.id.tvAddRemove)
                .text = getString(R.string.employees_dialog_remove)
        }
        onClick()
        if (dismissOnSelect) {
            dismiss()
        }
    }

    // Click handlers
    private fun onIconClick(view: View) {
        toggleMode()
    }

    private fun onLabelClick(view: View) {
        toggleMode()
    }

    /**
     * An instance method: it builds and returns a separate sheet, and the receiver is left
     * unchanged. The mode and style travel in the arguments; onClick is set only here.
     */
    fun newInstance(removeMode: Boolean, style: Style, onClick: () -> Unit): FavouritesBottomSheet {
        val sheet = FavouritesBottomSheet()
        sheet.arguments = Bundle().apply {
            putBoolean("KEY_EXTRA_REMOVE_MODE", removeMode)
            putParcelable("KEY_EXTRA_STYLE", Parcels.wrap(style))
        }
        sheet.onClick = onClick
        return sheet
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws when no arguments were set, so the sheet has to come from
        // newInstance.
        isRemoveMode = requireArguments().getBoolean("KEY_EXTRA_REMOVE_MODE")
        style = Parcels.unwrap(requireArguments().getParcelable("KEY_EXTRA_STYLE"))
        // onClick is the opening list's action for its item and is not restored with the sheet,
        // so a recreated sheet closes.
        if (!::onClick.isInitialized) dismiss()
        // The frame style is applied in onCreate, before the dialog is built.
        setStyle(STYLE_NO_FRAME, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.bottom_sheet_favourites, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val ivAddRemove = requireView().findViewById<AppCompatImageView>(R.id.ivAddRemove)
        val tvAddRemove = requireView().findViewById<TextView>(R.id.tvAddRemove)

        tintViews(ivAddRemove, tvAddRemove)

        // Uses the same icon and label pairs as toggleMode, chosen from the starting mode.
        if (isRemoveMode) {
            ivAddRemove.setImageResource(R.drawable.ic_delete)
            tvAddRemove.text = getString(R.string.employees_dialog_remove)
        } else {
            ivAddRemove.setImageResource(R.drawable.ic_add)
            tvAddRemove.text = getString(R.string.employees_dialog_add)
        }

        ivAddRemove.setOnClickListener { v -> onIconClick(v) }
        tvAddRemove.setOnClickListener { v -> onLabelClick(v) }
    }

    /**
     * The flag is read only in toggleMode, so it takes effect only if it is set before the user
     * taps.
     */
    fun setDismissOnSelect(dismissOnSelect: Boolean): Unit {
        this.dismissOnSelect = dismissOnSelect
    }
}
