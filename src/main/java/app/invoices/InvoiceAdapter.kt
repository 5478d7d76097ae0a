/*
 * Binds a list of invoices into RecyclerView rows. onCreateViewHolder inflates each row and
 * onBindViewHolder passes the invoice at that position, with the optional click callback, to the
 * holder's bind. bind sets row padding from compact, picks visible text views and fonts from mode,
 * then fills number, payment date, value and title. Holders are recycled, so bind rewrites every
 * field it touches.
 */
package app.invoices

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemInvoiceBinding
import app.ui2.format
import app.ui2.setFormattedText
import app.util.DateUtils
import app.util.FontCache.applyToTextView
import com.ralderel.model.DotykackaInvoice
import com.ralderel.model.Style
import pl.selvario.mylbpro.R

/**
 * mode 1 shows title and value, 2 adds the number, and 3 shows number, date and value without a
 * title. Any other mode leaves visibility as the recycled holder had it. compact applies only when
 * true, so null acts like false.
 */
class InvoiceAdapter(
    private val invoices: List<DotykackaInvoice>,
    private val style: Style?,
    private val context: Context,
    private val mode: Int,
    private val compact: Boolean? = false,
    private val onItemClick: ((Long) -> Unit)? = null
) :
    RecyclerView.Adapter<InvoiceAdapter.InvoiceViewHolder>()
{
    inner class InvoiceViewHolder(private val binding: ItemInvoiceBinding) :
        RecyclerView.ViewHolder(binding.root)
    {
        /**
         * Invokes the callback with the invoice's customerId. Nothing happens when the callback or
         * customerId is null, and view is not read.
         */
        private fun onInvoiceClicked(onCustomerClicked: ((Long) -> Unit)?, invoice: DotykackaInvoice, view: View)
        {
            invoice.customerId?.let { onCustomerClicked?.invoke(it) }
        }

        /**
         * Applies the secondary font to all four text views, passing true only for valueText. Does
         * nothing when the bound style is null.
         */
        private fun applyStyle(binding: ItemInvoiceBinding)
        {
            binding.style?.let { s ->
                applyToTextView(s.secondaryTextFontName, s.secondaryTextFontSize, binding.titleText)
                applyToTextView(s.secondaryTextFontName, s.secondaryTextFontSize, binding.subtitleText)
                applyToTextView(s.secondaryTextFontName, s.secondaryTextFontSize, binding.valueText, true)
                applyToTextView(s.secondaryTextFontName, s.secondaryTextFontSize, binding.amountText)
            }
        }

        fun bind(invoice: DotykackaInvoice, onItemClick: ((Long) -> Unit)?) {
            // Set first because applyStyle and the mode 1 branch read the style back from
            // binding.style.
            binding.style = style

            // apply compact styling if requested
            if (compact == true)
            {
                // The values are pixels: zero on every side when compact, otherwise 10 at top and
                // bottom.
                binding.container.setPadding(0, 0, 0, 0)
                binding.divider.visibility = View.GONE
            }
            else
            {
                binding.container.setPadding(0, 10, 0, 10)
                binding.divider.visibility = View.VISIBLE
            }

            when (mode)
            {
                1 ->
                {
                    binding.subtitleText.visibility = View.GONE
                    binding.amountText.visibility = View.GONE
                    binding.titleText.visibility = View.VISIBLE

                    // Unlike applyStyle, this branch styles valueText without the extra true
                    // argument and leaves amountText unstyled.
                    binding.style?.let { s ->
                        applyToTextView(s.secondaryTextFontName, s.secondaryTextFontSize, binding.titleText)
                        applyToTextView(s.secondaryTextFontName, s.secondaryTextFontSize, binding.subtitleText)
                        applyToTextView(s.secondaryTextFontName, s.secondaryTextFontSize, binding.valueText)
                    }
                }
                2 ->
                {
                    binding.subtitleText.visibility = View.VISIBLE
                    binding.amountText.visibility = View.GONE
                    binding.titleText.visibility = View.VISIBLE
                    applyStyle(binding)
                }
                3 ->
                {
                    binding.subtitleText.visibility = View.VISIBLE
                    binding.amountText.visibility = View.VISIBLE
                    binding.titleText.visibility = View.GONE
                    applyStyle(binding)
                }
            }

            // Set again on every bind so a recycled row reports the invoice it now shows.
            itemView.setOnClickListener { onInvoiceClicked(onItemClick, invoice, it) }

            // A null number, date or value clears whatever text a recycled holder showed before.
            run { binding.subtitleText.text = invoice.number ?: "" }

            run {
                binding.amountText.text = ""
                // Turns a timestamp in yyyy-MM-dd'T'HH:mm:ss form into day.month.two-digit-year
                // text.
                invoice.paymentDate?.let { p ->
                    val formattedDate =
                        DateUtils.reformatDate(p, "yyyy-MM-dd\'T\'HH:mm:ss", "dd.MM.yy")
                    binding.amountText.text = formattedDate
                }
            }

            binding.valueText.text = ""
            // The value goes to Double, is formatted, and is joined with the default currency
            // through the s__s resource.
            run { invoice.value?.let { v -> binding.valueText.setFormattedText(R.string.s__s, v.toDouble().format, context.getString(
                    R.string.default_currency)) } }

            run {

                val titleView = binding.titleText

                // Returns customerName when it equals one of the two special resource strings.
                // Otherwise it returns the recipient name from apiData, or null when any link in
                // that chain is null.
                fun handleCustomerName(): String? {

                    val name = invoice.customerName

                    // 1️. Specjalne przypadki
                    when (name) {
                        titleView.context.getString(R.string.invoices_default_company_name) -> {
                            return titleView.context.getString(R.string.invoices_default_company_name)
                        }

                        titleView.context.getString(R.string.invoices_additional_commission) -> {
                            return titleView.context.getString(R.string.invoices_additional_commission)
                        }
                    }

                    // 2️. Nazwa z API (recipient)
                    return invoice.apiData
                        ?.result
                        ?.recipient
                        ?.name
                }

                // The mode 3 and else branches yield null, which hides the title. The customerName
                // branch ends in an assignment, so it yields Unit and keeps the title visible even
                // when handleCustomerName returns null.
                val result = when {
                    mode == 3 -> {
                        // W tym trybie jawnie nie pokazujemy customerName
                        null
                    }

                    !invoice.customerName.isNullOrEmpty() -> {
                        titleView.visibility = View.VISIBLE
                        titleView.text = handleCustomerName()
                    }

                    else -> null
                }

                // Ukrywamy tylko, jeśli nic nie zostało ustawione
                if (result == null) {
                    titleView.visibility = View.GONE
                }

            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
            InvoiceViewHolder {
        val binding = ItemInvoiceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return InvoiceViewHolder(binding)
    }

    override fun onBindViewHolder(holder: InvoiceViewHolder, position: Int) {
        holder.bind(invoices[position], onItemClick)
    }

    override fun getItemCount(): Int = invoices.size
}
