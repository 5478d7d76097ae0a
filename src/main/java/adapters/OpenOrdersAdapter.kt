/*
 * Binds a fixed list of open orders to RecyclerView rows through data binding, and gives every row
 * the same optional style. The list is read by position and never changed here, so the item count
 * is simply its size.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.OpenedOrderItemBinding
import com.ralderel.model.Style
import com.ralderel.webservice.model.response.OpenOrder

/**
 * One row per open order showing its number (the id when it has none); tapping a row reports the
 * order id.
 */
class OpenOrdersAdapter(
    private val orders: List<OpenOrder>,
    private val style: Style?,
    private val onOrderClick: (Int) -> Unit
) : RecyclerView.Adapter<OpenOrdersAdapter.ViewHolder>() {

    class ViewHolder(val binding: OpenedOrderItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(OpenedOrderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val order = orders[position]
        holder.binding.style = style
        /**
         * A null orderNumber falls back to the id as text, so an order with id 12 and no number
         * shows "12".
         */
        holder.binding.textView.text = order.orderNumber ?: order.id.toString()
        /**
         * The lambda captures the order bound at this position. A recycled holder gets a new
         * listener on each bind, so a tap reports the order the row shows now.
         */
        holder.binding.root.setOnClickListener { onOrderClick(order.id) }
    }

    override fun getItemCount(): Int = orders.size
}
