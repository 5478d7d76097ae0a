package com.ralderel.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ralderel.databinding.NewsDialogBinding
import com.ralderel.databinding.NewsDialogBindingImpl
import com.ralderel.model.Voucher
import pl.selvario.mylbpro.R

/**
 * Dialog of the news_dialog layout: a voucher's title, description and code. Its binding
 * (NewsDialogBindingImpl) wires the OK and reservation buttons to onOKClick and onReservationClick.
 */
class NewsDialog : StyledDialogFragment() {

    var voucher: Voucher? = null

    private lateinit var binding: NewsDialogBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding mapper lists no entry for news_dialog, so the binding is built directly.
        binding = NewsDialogBindingImpl(null, inflater.inflate(R.layout.news_dialog, container, false))
        binding.setStyle(style)
        binding.setVoucher(voucher)
        binding.setDialog(this)
        return binding.root
    }

    fun onOKClick(view: View?) {
        dismiss()
    }

    fun onReservationClick(view: View?) {
        dismiss()
    }
}
