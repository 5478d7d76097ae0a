/*
 * Shows a dialog with a list of open orders and reports which one the user picks. newInstance
 * stores the style, orders, voucher id and amount in the fragment arguments and assigns the
 * listener directly. onCreate reads the arguments back. onCreateView builds the list, and a row
 * click passes that row's order id, together with the stored voucher id and amount, to the
 * listener and then closes the dialog. The cancel button closes the dialog without calling the
 * listener.
 */
package com.ralderel.dialogs

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.recyclerview.widget.LinearLayoutManager
import adapters.OpenOrdersAdapter
import com.ralderel.model.Style
import com.ralderel.webservice.model.response.OpenOrder
import app.ui.binding.OpenedOrdersDialogBinding
import pl.selvario.mylbpro.R
import app.util.FontCache
import org.parceler.Parcels

internal class OpenedOrdersDialog : StyledDialogFragment(), View.OnClickListener {

    /**
     * Called once for each row click, with that row's order id plus the voucherId and amount given
     * to newInstance; either of those two can be null.
     */
    interface OrderSelectionListener {
        fun onOrderSelected(orderId: Int, voucherId: String?, amount: Double?)
    }

    private lateinit var binding: OpenedOrdersDialogBinding
    private lateinit var listener: OrderSelectionListener
    /**
     * These fields travel in the arguments set by newInstance and are read back in onCreate, so a
     * fragment rebuilt by the system shows the same list.
     */
    private var openOrders: List<OpenOrder>? = null
    private var voucherId: String? = null
    private var amount: Double? = null

    companion object {
        private val TAG: String = OpenedOrdersDialog::class.java.simpleName
    }

    /**
     * Builds and returns a new dialog rather than configuring the receiver; the listener is kept
     * only as a field and is not stored in the arguments.
     */
    fun newInstance(
        style: Style,
        openOrders: List<OpenOrder>,
        voucherId: String?,
        amount: Double?,
        listener: OrderSelectionListener,
    ): OpenedOrdersDialog {
        val orderResponseDialog = OpenedOrdersDialog()
        orderResponseDialog.arguments = Bundle().apply {
            putParcelable("KEY_EXTRA_STYLE", Parcels.wrap(style))
            // The list is copied into an ArrayList because putSerializable needs a Serializable
            // value; onCreate casts it back to List<OpenOrder>.
            putSerializable("KEY_EXTRA_OPEN_ORDERS", ArrayList(openOrders))
            // A null voucherId or amount is read back as null, so the listener receives null for it.
            putString("KEY_EXTRA_VOUCHER_ID", voucherId)
            putSerializable("KEY_EXTRA_AMOUNT", amount)
        }
        orderResponseDialog.listener = listener
        return orderResponseDialog
    }

    /**
     * Only the cancel button is wired to this handler, so a click here closes the dialog without
     * notifying the listener.
     */
    override fun onClick(v: View?) {
        if (v?.id == binding.buttonAction.id) {
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws when the fragment has no arguments, so every instance must be
        // built through newInstance.
        requireArguments().let {
            setStyle(Parcels.unwrap<Style>(it.getParcelable("KEY_EXTRA_STYLE")))
            @Suppress("UNCHECKED_CAST")
            openOrders = it.getSerializable("KEY_EXTRA_OPEN_ORDERS") as List<OpenOrder>
            voucherId = it.getString("KEY_EXTRA_VOUCHER_ID")
            amount = it.getSerializable("KEY_EXTRA_AMOUNT") as Double?
        }
        // After recreation the listener is the restored RedeemVoucherDialog that opened this one.
        if (!::listener.isInitialized) listener = parentFragmentManager.findFragmentByTag(RedeemVoucherDialog.getTag()) as OrderSelectionListener
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // requestFeature must run before the dialog's content view is set, and DialogFragment sets
        // that content only after this method returns the view.
        dialog?.window?.let { window: Window ->
            window.requestFeature(Window.FEATURE_NO_TITLE)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            window.setBackgroundDrawableResource(R.color.transparent)
            window.setGravity(Gravity.CENTER)
        }

        binding = OpenedOrdersDialogBinding.inflate(inflater)
        binding.style = style
        // Uses the style read in onCreate, so it has to follow that step and the binding inflation
        // above it.
        applyHeaderStyle()

        // When no order list was read, no adapter or layout manager is set and the list shows
        // nothing.
        openOrders?.let {
            binding.recyclerView.adapter =
                OpenOrdersAdapter(it, binding.style) { orderId: Int ->
                    listener.onOrderSelected(orderId, voucherId, amount)
                    // The listener is called before dismiss, so it runs while this dialog is still
                    // showing.
                    dismiss()
                }
            binding.recyclerView.layoutManager =
                androidx.recyclerview.widget.LinearLayoutManager(requireContext())
        }

        binding.textTitle.text = getString(R.string.voucher_multiple_orders)
        binding.buttonAction.let { button ->
            button.label.text = getString(R.string.cancel)
            button.isPrimary = false
            button.style = style
            button.setOnClickListener(this)
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Gives the title the header-1 font and size; with no style it returns early and the title
     * keeps its layout font.
     */
    private fun applyHeaderStyle() {
        val style = style ?: return
        FontCache.applyToTextView(
            style.header1FontName,
            style.header1FontSize,
            binding.textTitle
        )
    }
}
