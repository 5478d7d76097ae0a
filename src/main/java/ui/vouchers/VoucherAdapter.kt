/*
 * Shows a fixed list of vouchers as rows. Every row uses one layout, chosen by the constructor
 * viewType. The holder binds through DataBindingUtil and branches on the generated binding class.
 * The list-item binding sets fonts, description visibility, the image and, in one column, a value
 * label. The card binding sets the border, image and font. Row taps forward the voucher to
 * onVoucherClick. When the list is a single active voucher in one column and isClickable is set,
 * binding fires the callback straight away.
 */
package ui.vouchers

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.VoucherCardBinding3
import app.ui.binding.VoucherItemBinding9
import app.ui2.format
import app.util.FontCache
import app.util.ImageLoader
import com.ralderel.model.Style
import com.ralderel.model.Voucher
import pl.selvario.mylbpro.R

class VoucherAdapter(
    private val vouchers: List<Voucher>,
    private val style: Style,
    private val context: Context,
    private val columns: Int,
    private val viewType: Int,
    private val onVoucherClick: ((Voucher) -> Unit)?
) : RecyclerView.Adapter<VoucherAdapter.VoucherViewHolder?>() {

    /**
     * Gates only the automatic callback fired at bind time; the row click listener forwards taps
     * whatever this value is.
     */
    var isClickable = true

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VoucherViewHolder {
        // 3 selects the tile layout; 2 and any other value fall back to the simple layout.
        val layoutId = when (viewType) {
            2 -> R.layout.item_voucher_simple
            3 -> R.layout.item_voucher_tile
            else -> R.layout.item_voucher_simple
        }
        val inflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layoutId, parent, false)
        return VoucherViewHolder(binding.root)
    }

    override fun onBindViewHolder(holder: VoucherViewHolder, position: Int) {
        holder.bind(style, vouchers[position])
    }

    override fun getItemViewType(position: Int): Int {
        // Every position reports the same constructor value, so one adapter never mixes the two
        // layouts.
        return viewType
    }

    override fun getItemCount(): Int {
        return vouchers.size
    }

    inner class VoucherViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Nullable; if the root matches neither binding type below, the when does nothing and only
         * the click listener is set.
         */
        private val binding: ViewDataBinding? = DataBindingUtil.bind(view)

        fun bind(style: Style, voucher: Voucher) {
            when (binding) {
                is VoucherItemBinding9 -> {
                    binding.setStyle(style)
                    binding.setVoucher(voucher)
                    binding.executePendingBindings()

                    FontCache.applyToTextView(style.paragraphFontName, style.paragraphFontSize, binding.textThree)
                    FontCache.applyToTextView(style.paragraphFontName, style.paragraphFontSize, binding.textOne)
                    FontCache.applyToTextView(style.header3FontName, style.header3FontSize, binding.textTwo)

                    // Only switches the description on when it has text; it is never set to hidden
                    // here, so an empty description keeps whatever visibility the layout or
                    // binding gave it.
                    if (!voucher.description.isNullOrEmpty()) {
                        binding.textOne.visibility = View.VISIBLE
                    }

                    // An empty group picture falls back to the voucher's own picture
                    val voucherIcon = voucher.groupPictureGuid.takeUnless { it.isNullOrEmpty() } ?: voucher.pictureGuid
                    // Null only when the group picture is empty and pictureGuid is null, and then
                    // no image is requested.
                    if (voucherIcon != null) {
                        ImageLoader.loadVoucherImage(itemView.context, voucherIcon, itemView.findViewById<AppCompatImageView>(R.id.ivVoucher), 1080, style)
                    }

                    val voucherType = voucher.valueType
                    // remainingValue wins when present: value 50 with remainingValue 20 gives 20f,
                    // and both null gives 0f.
                    var value = voucher.value?.toFloat() ?: 0f
                    voucher.remainingValue?.let {
                        value = it.toFloat()
                    }

                    // The value label is handled only in a single column. Type 1 hides it, 2 shows
                    // a percentage, and 3 shows an amount with the default currency string. Any
                    // other type leaves it as it was.
                    if(columns == 1) {
                        when (voucherType) {
                            1 -> {
                                binding.textThree.visibility = View.GONE
                            }
                            2 -> {
                                binding.textThree.text = String.format(context.getString(R.string.percentage), value.format)
                                binding.textThree.visibility = View.VISIBLE
                            }
                            3 -> {
                                binding.textThree.text = String.format(context.getString(R.string.s__s), value.format, context.getString(R.string.voucher_default_currency))
                                binding.textThree.visibility = View.VISIBLE
                            }
                        }
                    }
                }
                is VoucherCardBinding3 -> {
                    binding.setStyle(style)
                    binding.setVoucher(voucher)
                    binding.executePendingBindings()

                    // Posted to the card's queue, so the background is applied after this bind
                    // call returns.
                    binding.card.post {
                        applyBorderStyle(binding, style)
                    }

                    // An empty group picture falls back to the voucher's own picture
                    val voucherIcon = voucher.groupPictureGuid.takeUnless { it.isNullOrEmpty() } ?: voucher.pictureGuid
                    if (voucherIcon != null)
                        ImageLoader.loadVoucherCardImage(itemView.context, voucherIcon, itemView.findViewById<AppCompatImageView>(R.id.ivVoucher), 1080, style,true, false, true)

                    FontCache.applyToTextView(style.header3FontName, style.header3FontSize, binding.text)
                }
            }
            // Reset on every bind so that a recycled row reports the voucher it currently shows.
            itemView.setOnClickListener {
                onVoucherClick?.invoke(voucher)
            }
            // Example: a one-voucher list shown in one column with an active voucher and
            // isClickable true invokes the callback on every bind of that row.
            if(vouchers.size==1 && columns == 1 && voucher.isActiveVoucher() && isClickable)
                onVoucherClick?.invoke(voucher)

        }

        private fun applyBorderStyle(binding: VoucherCardBinding3, style: Style) {
            // Paints the container with the border colour around the background colour, using the
            // card's corner radius so the edges line up; the four 1s are passed through unchanged.
            ImageLoader.applyBackground(
                binding.container,
                style.getColorForLayout(style.bordersAndDividersColor),
                style.getColorForLayout(style.backgroundColor),
                binding.card.radius, intArrayOf(1, 1, 1, 1)
            )

        }
    }
}
