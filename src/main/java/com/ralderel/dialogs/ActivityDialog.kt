package com.ralderel.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ralderel.databinding.ActivityDialogBinding
import com.ralderel.databinding.ActivityDialogBindingImpl
import pl.selvario.mylbpro.R

/**
 * Dialog of the activity_dialog layout. Its binding (ActivityDialogBindingImpl) colours the views
 * from the style and wires the OK button to onOkClick.
 */
class ActivityDialog : StyledDialogFragment() {

    private lateinit var binding: ActivityDialogBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding mapper lists no entry for activity_dialog, so the binding is built directly.
        binding = ActivityDialogBindingImpl(null, inflater.inflate(R.layout.activity_dialog, container, false))
        binding.setStyle(style)
        binding.setDialog(this)
        return binding.root
    }

    fun onOkClick(view: View?) {
        dismiss()
    }
}
