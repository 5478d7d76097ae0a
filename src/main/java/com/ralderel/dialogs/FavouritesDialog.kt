package com.ralderel.dialogs

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import android.widget.Button
import androidx.fragment.app.DialogFragment
import com.ralderel.R
import com.ralderel.model.Favourites

class FavouritesDialog : DialogFragment() {

    private var isFavourite = false
    private lateinit var favourites: Favourites

    private lateinit var onClick: () -> Unit

    companion object {
        // Tag identifying this dialog
        private const val TAG =
            "FavouritesDialog"

        fun getTAG() = TAG

    }

    /**
     * This is an instance method that returns a new dialog. Fields are assigned directly, not
     * through arguments, so a dialog the system recreates has no onClick and closes.
     */
    fun newInstance(isFavourite: Boolean, favourites: Favourites,onClick: () -> Unit): FavouritesDialog {
        val favouritesDialog = FavouritesDialog()
        favouritesDialog.onClick = onClick
        favouritesDialog.isFavourite = isFavourite
        favouritesDialog.favourites = favourites
        return favouritesDialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onClick is the opener's action and is not restored with the dialog, so a recreated one closes.
        if (!::onClick.isInitialized) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireActivity(), R.style.DialogStyle)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.favourites_dialog)
        // Colour 0 is transparent, leaving only the layout's background visible.
        dialog.window?.setBackgroundDrawable(ColorDrawable(0))
        dialog.setCanceledOnTouchOutside(true)


        if(isFavourite) {
            dialog.findViewById<Button>(R.id.btAddDelFavourite).text = getString(R.string.favourites_remove)
        } else {
            dialog.findViewById<Button>(R.id.btAddDelFavourite).text = getString(R.string.favourites_add)
        }
        // onClick runs before dismiss. isFavourite is never flipped here, so the label is fixed
        // for this dialog's lifetime.
        dialog.findViewById<Button>(R.id.btAddDelFavourite).setOnClickListener {
            onClick()
            dialog.dismiss()
        }

        return dialog
    }

}
