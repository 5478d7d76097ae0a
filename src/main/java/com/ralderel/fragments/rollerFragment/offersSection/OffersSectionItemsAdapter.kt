/*
 * Shows each Voucher in offerList as one inflated ItemVoucherBinding row. Binding a row takes five
 * steps in order: it sets the style and voucher on the binding, applies the paragraph and header
 * fonts, loads the voucher picture, optionally writes a formatted value label, and finally sets
 * the click callback. The value label is formatted only when the adapter was built with viewType
 * 1.
 */
package com.ralderel.fragments.rollerFragment.offersSection

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.ralderel.RaldeRelApplication
import com.ralderel.R
import com.ralderel.databinding.ItemVoucherBinding
import com.ralderel.model.Style
import com.ralderel.model.Voucher
import com.ralderel.utils.DownloadableFontsUtils
import com.ralderel.utils.hideDecimalPlacesIfZero

/**
 * The constructor's viewType decides whether the value label is formatted; the viewType parameter
 * of onCreateViewHolder hides it inside that method and is ignored.
 */
class OffersSectionItemsAdapter(
    private val offerList: List<Voucher>,
    private val style: Style,
    private val context: Context,
    private val viewType: Int,
    private val onClick: ((Voucher) -> Unit)? = null
) : RecyclerView.Adapter<OffersSectionItemsAdapter.OffersAdapterHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OffersAdapterHolder =
        OffersAdapterHolder(
            ItemVoucherBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )


    override fun getItemCount(): Int = offerList.size

    override fun onBindViewHolder(holder: OffersAdapterHolder, position: Int) {
        val offer = offerList[position]

        with(holder.binding) {
            this.style = this@OffersSectionItemsAdapter.style
            voucherModel = offer
            // Applies the pending binding values now instead of on the next frame, so they are in
            // place before the fonts and value text below are set on the same views.
            executePendingBindings()
        }

        with(style.paragraphFontName) {
            DownloadableFontsUtils.setTextViewFont(this, style.paragraphFontSize, holder.binding.tvVoucherValue)
            DownloadableFontsUtils.setTextViewFont(this, style.paragraphFontSize, holder.binding.tvVoucherDescription)
        }
        DownloadableFontsUtils.setTextViewFont(style.header3FontName, style.header3FontSize, holder.binding.tvVoucherTitle)

        // When the voucher has no picture GUID, no image load is started.
        offer.pictureGuid?.let {
            RaldeRelApplication.loadImage(
                holder.itemView.context,
                it,
                holder.itemView.findViewById<AppCompatImageView>(R.id.ivVoucher),
                520,
                style
            )
        }

        // If remainingValue is present it wins over value, and the result stays 0 when both are
        // null; for example, value 50 with remainingValue 20 gives 20.
        var value = 0F
        val percent = offer.valueType

        offer.value?.let {
            value = it.toFloat()
        }

        offer.remainingValue?.let {
            value = it.toFloat()
        }

        // Only viewType 1 touches tvVoucherValue, and a valueType other than 1, 2 or 3 leaves it
        // as the binding set it.
        if (viewType == 1) {
            // 1 hides the value, 2 shows a percentage, 3 an amount in the default currency
            when (percent) {
                1 -> {
                    holder.binding.tvVoucherValue.visibility = View.GONE
                }
                2 -> {
                    holder.binding.tvVoucherValue.text = String.format(
                        context.getString(R.string.percentage),
                        value.hideDecimalPlacesIfZero()
                    )
                    // VISIBLE is set again because a recycled holder may have been hidden by case
                    // 1.
                    holder.binding.tvVoucherValue.visibility = View.VISIBLE
                }
                3 -> {
                    holder.binding.tvVoucherValue.text = String.format(
                        context.getString(R.string.s_s),
                        value.hideDecimalPlacesIfZero(),
                        context.getString(R.string.voucher_default_currency)
                    )
                    holder.binding.tvVoucherValue.visibility = View.VISIBLE
                }
            }
        }

        // The listener is replaced on every bind so that it reports this position's offer, and
        // with a null onClick a tap does nothing.
        holder.itemView.setOnClickListener {
            onClick?.invoke(offer)
        }
    }

    inner class OffersAdapterHolder(val binding: ItemVoucherBinding) :
        RecyclerView.ViewHolder(binding.root)


}
