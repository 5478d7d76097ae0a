/*
 * Shows a list of invoices in a full dialog fragment, with a title, a close icon and an OK button,
 * and styles it from a Style. newInstance stores the style and list, and onCreateView builds the
 * binding, a RecyclerView adapter and the fonts and tints from them. While the dialog is open, it
 * sets the hosting MainActivity's isBackHandled to true, and onDismiss sets it back to false.
 */
package com.ralderel.dialogs

import app.invoices.InvoiceAdapter
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralderel.MainActivity
import com.ralderel.model.DotykackaInvoice
import com.ralderel.model.Style
import app.ui.binding.InvoicesDialogBinding
import pl.selvario.mylbpro.R
import app.util.FontCache

class InvoicesDialog : StyledDialogFragment(), View.OnClickListener {

    /**
     * Set only in onCreateView, so onClick must not run before the view is created.
     */
    private lateinit var binding: InvoicesDialogBinding
    /**
     * Stays empty unless newInstance sets it, and an empty list gives an empty RecyclerView and an
     * empty title.
     */
    private var invoices: List<DotykackaInvoice> = listOf()

    companion object {
        // The list should hold at least one invoice, because onCreateView takes the title from the
        // first one.
        fun newInstance(invoices: List<DotykackaInvoice>, style: Style): InvoicesDialog {
            return InvoicesDialog().apply {
                this.style = style
                this.invoices = invoices
            }
        }

        // The plain class name, which getTag returns for use as the fragment tag.
        val TAG = InvoicesDialog::class.java.simpleName
        fun getTag(): String {
            return TAG
        }
    }

    /**
     * The close icon and the OK button both dismiss; any other view, or a null view whose id is
     * then null, is ignored.
     */
    override fun onClick(view: View?) {
        val id = view?.id
        if (id == binding.ivIcon.id || id == binding.btnClose.id) {
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme is set in onCreate, before the fragment's dialog is created, so
        // CustomDialogTheme applies to it.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Window changes are made before the fragment's view is put into the dialog. The cast on
        // the next line throws unless the context is a MainActivity, and the back flag it sets is
        // cleared in onDismiss.
        dialog?.window?.attributes?.windowAnimations = R.style.BounceFromCornerDialogAnimation
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        (context as MainActivity).isBackHandled = true

        binding = InvoicesDialogBinding.inflate(inflater)

        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val adapter = InvoiceAdapter(invoices, style, mainActivity, 3)

        binding.apply {
            // Inside binding.apply a bare setStyle would resolve to the binding's method, so the
            // fragment's style is named through the qualified this.
            setStyle(this@InvoicesDialog.style)
            ivIcon.setOnClickListener(this@InvoicesDialog)
            btnClose.setOnClickListener(this@InvoicesDialog)
            btnClose.label.text = getString(R.string.OK)
        }
        // Fonts and tints are applied only when a style is set, and the !! calls throw if the
        // style has no header2 or paragraph font name.
        style?.let {
            binding.ivIcon.setColorFilter(it.getColorForLayout(it.imageTextDarkColor), PorterDuff.Mode.SRC_ATOP)
            FontCache.applyToTextView(it.header2FontName!!, it.header2FontSize, binding.tvTitle)
            FontCache.applyToTextView(it.paragraphFontName!!, it.paragraphFontSize, binding.tvBefore)
            FontCache.applyToTextView(it.paragraphFontName!!, it.paragraphFontSize, binding.tvDue)
            FontCache.applyToTextView(it.paragraphFontName!!, it.paragraphFontSize, binding.tvPrice)

            binding.btnClose.setStyle(it)
        }
        // An empty list or any null link in the chain leaves the title empty.
        binding.tvTitle.text = invoices.firstOrNull()?.apiData?.result?.recipient?.name
        // The RecyclerView is shown and given a vertical LinearLayoutManager and the adapter built
        // above from the same invoices.
        binding.apply {
            rvInvoices.visibility = View.VISIBLE
            rvInvoices.layoutManager = LinearLayoutManager(requireContext())
            rvInvoices.adapter = adapter
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Gives back handling back to MainActivity, undoing the flag set in onCreateView.
        mainActivity.isBackHandled = false
    }
}
