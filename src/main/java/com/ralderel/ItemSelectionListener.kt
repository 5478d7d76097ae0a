/*
 * Spinner listener that snaps the form's spinner back to its first entry whenever the second entry
 * is picked.
 */
package com.ralderel

import android.view.View
import android.widget.AdapterView
import app.ui.binding.FormFragmentBinding

class ItemSelectionListener(private val binding: FormFragmentBinding)
                          : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Resetting to 0 calls this listener again with position 0, which then does nothing.
        if (position == 1) {
            binding.spinner.setSelection(0)
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
