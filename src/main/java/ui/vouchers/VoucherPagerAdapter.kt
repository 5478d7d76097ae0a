/*
 * Splits vouchers into pages of three. Each page is a row holding its own vertical RecyclerView,
 * backed by a fresh VoucherAdapter built for that page's slice. Page width is 75% of the screen
 * width, set when the adapter attaches. refreshVouchers replaces the list contents in place and
 * redraws every page.
 */
package ui.vouchers

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralderel.model.Style
import com.ralderel.model.Voucher
import pl.selvario.mylbpro.R

class VoucherPagerAdapter(
    val context: Context,
    val vouchers: MutableList<Voucher>,
    private val style: Style,
    private val columns: Int,
    private val viewType: Int,
    var showAll: Boolean = false,
    private val onVoucherClick: ((Voucher) -> Unit)? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder?>() {
    /**
     * Replaced on every bindPage, so it holds the adapter of the page bound last; refreshVouchers
     * uses its initialisation as a sign that some page has been bound.
     */
    private lateinit var vouchersAdapter: VoucherAdapter
    private var itemWidth = 0

    private val itemsPerPage = 3
    private val widthFraction = 0.75f


    fun refreshVouchers(current: List<Voucher>) {
        // Before any page has been bound, the call changes nothing and the old vouchers stay.
        if(::vouchersAdapter.isInitialized) {
            vouchers.clear()
            vouchers.addAll(current)
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        // Rounds the page count up: 7 vouchers give 2 + 1 = 3 pages, 6 give 2, and 0 give 0.
        return vouchers.size/itemsPerPage + if(vouchers.size%itemsPerPage==0) 0 else 1
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Uses the system display metrics rather than the context's, so this is the whole screen
        // width.
        val metrics = Resources.getSystem().displayMetrics
        itemWidth = (metrics.widthPixels * widthFraction).toInt()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutId = R.layout.vouchers_item_view
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(layoutId, parent, false)
        // A lone page gets 1.11 times the width: on a 1080 px screen, itemWidth is 810 and a
        // single page is 899.
        view.layoutParams.width = if(itemCount>1) itemWidth else (itemWidth*1.11f).toInt()
        return PageViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with(holder as PageViewHolder)
        {
            bindPage(position)
        }
    }

    inner class PageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bindPage(position: Int) {
            // The last page takes the remainder: with 7 vouchers, position 2 slices 6 to 7. The
            // slice is copied so the page adapter holds its own list.
            val vouchersInPage = vouchers.subList(itemsPerPage*position, if(position==itemCount-1) vouchers.size else itemsPerPage+(itemsPerPage*position)).toMutableList()
            vouchersAdapter = VoucherAdapter(vouchersInPage, this@VoucherPagerAdapter.style, context, columns, viewType, onVoucherClick)
            // The automatic open of a single voucher happens only when showAll is set.
            vouchersAdapter.isClickable = showAll
            val rvVouchers = itemView.findViewById<RecyclerView>(R.id.rvVouchers)
            rvVouchers.adapter = vouchersAdapter
            rvVouchers.layoutManager = LinearLayoutManager(context)
        }
    }
}
