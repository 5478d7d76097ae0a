/*
 * Shows a list of TransactionHistory entries as rows styled from one Style. The adapter creates
 * only TransactionHistoryViewHolder rows from item_activity_history. It passes each entry and the
 * shared style to bind. bind sets fonts and colors, shows the status label only for pending
 * entries, and fills in the date, the message and the signed points.
 */
package history

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui2.formatThousands
import app.ui2.inflateView
import app.util.FontCache
import app.util.ImageLoader
import com.ralderel.model.Style
import com.ralderel.model.Transaction
import com.ralderel.model.TransactionHistory
import pl.selvario.mylbpro.R

class TransactionHistoryAdapter(private val historyList: List<TransactionHistory>, private val style: Style) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return historyList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates only this holder type.
        val viewHolder: TransactionHistoryViewHolder = holder as TransactionHistoryViewHolder

        viewHolder.bind(historyList[position], style)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return TransactionHistoryViewHolder(parent.inflateView(R.layout.item_activity_history, false))
    }

    class TransactionHistoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(history: TransactionHistory?, style: Style) {
            // Fonts are applied to all four views before any of them is looked up for text or
            // color.
            FontCache.applyToTextView(style.secondaryTextFontName, style.secondaryTextFontSize, itemView.findViewById(R.id.tvStatus))
            FontCache.applyToTextView(style.secondaryTextFontName, style.secondaryTextFontSize, itemView.findViewById(R.id.tvDate))
            FontCache.applyToTextView(style.header3FontName, style.header3FontSize, itemView.findViewById(R.id.tvPoints))
            FontCache.applyToTextView(style.paragraphFontName, style.paragraphFontSize, itemView.findViewById(R.id.tvMessage))

            val transactionStatus: TextView? = itemView.findViewById(R.id.tvStatus)
            if (transactionStatus != null) {
                transactionStatus.setTextColor(style.getColorForLayout(style.topBarFontColor))
                // The secondary font color is passed twice to ImageLoader.applyStyle, while the
                // label text takes the top bar font color.
                ImageLoader.applyStyle(transactionStatus, style.getColorForLayout(style.secondaryFontColor), style.getColorForLayout(style.secondaryFontColor))
            }
            // A null history or a null status counts as not pending, so the label is hidden.
            val isPending: Boolean = history != null && history.transactionStatus != null && history.transactionStatus == Transaction.HistoryStatus.PENDING.code
            itemView.findViewById<TextView>(R.id.tvStatus).setVisibility(if (isPending) View.VISIBLE else View.GONE)

            val tvDate: TextView? = itemView.findViewById(R.id.tvDate)
            if (tvDate != null) {
                tvDate.setTextColor(style.getColorForLayout(style.secondaryFontColor))
                // With a null history the text is set to null, which clears the date a previous
                // row left.
                tvDate.text = history?.date
            }

            val tvDescription: TextView? = itemView.findViewById(R.id.tvMessage)
            if (tvDescription != null) {
                tvDescription.setTextColor(style.getColorForLayout(style.paragraphFontColor))
                tvDescription.text = history?.message
            }

            val textViewPoints: TextView = itemView.findViewById(R.id.tvPoints)
            textViewPoints.setTextColor(style.getColorForLayout(style.headerFontColor))
            // Type 1 puts "+ " and type 2 puts "- " in front of the points passed through
            // formatThousands. Any other type, or a null history, leaves the text as a previous
            // bind set it.
            when (history?.pointsChangeType) {
                1 -> textViewPoints.text = "+ " + history.points?.formatThousands()
                2 -> textViewPoints.text = "- " + history.points?.formatThousands()
            }
        }
    }
}
