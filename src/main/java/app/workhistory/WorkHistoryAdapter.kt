/*
 * Renders guest work-history entries as RecyclerView rows and groups consecutive rows by location
 * and day. Each bind compares its entry with the previous list entry. If the locationId matches,
 * the location header is hidden. If the check-in day also matches the previous check-out day, the
 * date label is hidden too. The adapter shares one maxItemWidth across all rows. When a measured
 * date label exceeds it, every row gets an "updatePadding" payload, and the payload overload of
 * onBindViewHolder answers that by resetting only the time label's start padding.
 */
package app.workhistory

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.WorkHistoryItemBinding
import app.util.DateUtils
import app.util.FontCache
import com.ralderel.model.Style
import com.ralderel.webservice.model.response.GetGuestWorkHistoryResponse
import pl.selvario.mylbpro.R

class WorkHistoryAdapter(
        private val workHistoryList: List<GetGuestWorkHistoryResponse>,
        private val style: Style?,
        private val context: Context,
) : RecyclerView.Adapter<WorkHistoryAdapter.WorkHistoryViewHolder>() {

    /**
     * Widest textView1 width in pixels measured so far. It only grows, and it starts at 0, so rows
     * bound before any measurement get no indent.
     */
    private var maxItemWidth = 0

    /**
     * Marks every position, not just visible ones, so rows bound later also pick up the current
     * padding through the payload path.
     */
    private fun notifyPaddingChanged() {
        for (index in 0 until itemCount) {
            notifyItemChanged(index, "updatePadding")
        }
    }

    inner class WorkHistoryViewHolder(val binding: WorkHistoryItemBinding) :
            RecyclerView.ViewHolder(binding.root) {

        fun bind(workHistory: GetGuestWorkHistoryResponse) {
            binding.apply {
                style = this@WorkHistoryAdapter.style
                textView4!!.text = workHistory.locationName
                // Reads neighbours from the list by adapterPosition. For example, if rows 3 and 4
                // share a locationId, row 4 hides layout1. The first row always shows its
                // location.
                if (workHistoryList.isNotEmpty() && adapterPosition > 0 && workHistoryList[adapterPosition].locationId ==
                                workHistoryList[adapterPosition - 1].locationId
                ) {
                    layout1!!.isGone = true
                } else {
                    layout1!!.isVisible = true
                }
                // The value is split as milliseconds: 9,000,000 gives 9,000,000 / 3,600,000 = 2
                // hours and 150 % 60 = 30 minutes. A null summary leaves the view's earlier text
                // in place.
                workHistory.locationHoursSummary?.let {
                    textView3!!.text =
                            String.format(context.getString(R.string.check_in_out_time_hh_mm), (it.toLong() / (1000 * 60 * 60)),
                                    ((it.toLong() / (1000 * 60)) % 60))
                }
                // Same hours and minutes split, applied to the day total.
                workHistory.dayHoursSummary?.let {
                    textView2!!.text =
                            String.format(context.getString(R.string.check_in_out_time_hh_mm), (it.toLong() / (1000 * 60 * 60)),
                                    ((it.toLong() / (1000 * 60)) % 60))
                }
                // The check-in time is converted from UTC to local time and then formatted as a
                // day label. It is reused both for the hide check and as the displayed text.
                var checkInDate = DateUtils.convertServerDate(
                        DateUtils.convertUtcToLocal(workHistory.checkInDate, "yyyy-MM-dd'T'HH:mm:ss"),
                        "EEE d MMMM")
                // Relies on layout1 (clLocation) visibility set above, so this check must stay after it. The
                // date hides only when the row continues the same location and its check-in day
                // matches the previous row's check-out day in "EEE d MMMM" form.
                if (workHistoryList.isNotEmpty() && adapterPosition > 0 && !layout1!!.isVisible && checkInDate == DateUtils.convertServerDate(
                                DateUtils.convertUtcToLocal(workHistoryList[adapterPosition - 1].checkOutDate, "yyyy-MM-dd'T'HH:mm:ss"),
                                "EEE d MMMM"
                        )
                ) {
                    textView1!!.isGone = true
                } else {
                    textView1!!.isVisible = true
                }
                textView1!!.text = checkInDate
                // Fills the s_s string with the local check-in and check-out times in "HH:mm".
                textView5!!.text = context.getString(R.string.s_s, DateUtils.convertServerDate(
                        DateUtils.convertUtcToLocal(workHistory.checkInDate, "yyyy-MM-dd'T'HH:mm:ss"),
                        "HH:mm"), DateUtils.convertServerDate(
                        DateUtils.convertUtcToLocal(workHistory.checkOutDate, "yyyy-MM-dd'T'HH:mm:ss"),
                        "HH:mm"),
                )
                // Fonts are applied only when a style was passed to the adapter, since
                // binding.style was just set from it.
                binding.style?.apply {
                    FontCache.applyToTextView(header3FontName, header3FontSize, textView4!!)
                    FontCache.applyToTextView(header3FontName, header3FontSize, textView3!!)
                    FontCache.applyToTextView(paragraphFontName, paragraphFontSize, textView1!!)
                    FontCache.applyToTextView(paragraphFontName, paragraphFontSize, textView5!!)
                    FontCache.applyToTextView(paragraphFontName, paragraphFontSize, textView2!!)
                }
                // Indent the start/end time by the widest date label seen so far
                textView1!!.post {
                    // Runs after layout, once the width is known. Only a strictly wider label
                    // raises the maximum and re-pads all rows.
                    if (textView1!!.width > maxItemWidth) {
                        maxItemWidth = textView1!!.width
                        notifyPaddingChanged()
                    }
                }
                // Uses the width known at bind time, which may still be 0 until the posted check
                // above has run.
                binding.textView5!!.setPadding(maxItemWidth, 0, 0, 0)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WorkHistoryViewHolder {
        return WorkHistoryViewHolder(
                WorkHistoryItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                )
        )
    }

    override fun onBindViewHolder(holder: WorkHistoryViewHolder, position: Int) {
        holder.bind(workHistoryList[position])
    }

    /**
     * When "updatePadding" is among the payloads, only the padding is refreshed. Any other payload
     * falls through to super, which performs the full bind.
     */
    override fun onBindViewHolder(holder: WorkHistoryViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.contains("updatePadding")) {
            holder.binding.textView5!!.setPadding(maxItemWidth, 0, 0, 0)
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun getItemCount(): Int {
        return workHistoryList.size
    }
}
