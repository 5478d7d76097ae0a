/*
 * Binds a list of timeline news entries into rows of the timeline_item layout, one row per entry.
 * onBindViewHolder loads each entry's image, formats its date, title and optional description,
 * then applies fonts and colors from the Style given at construction. Whether a row shows its date
 * and icon depends on the entry before it, so the order of the list changes how rows look. A click
 * on a row reports its entry through the onClick callback. Row views are found by id through the
 * private View extension properties at the end.
 */
package app.timeline

import android.content.Context
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui2.inflateView
import app.util.DateUtils
import app.util.FontCache
import app.util.ImageLoader
import app.util.TextFormatter
import com.ralderel.model.Style
import com.ralderel.model.TimelineNews
import history.TransactionHistoryAdapter.TransactionHistoryViewHolder
import pl.selvario.mylbpro.R

/**
 * The news list is read by position on every bind, and the nullable context is passed to
 * ImageLoader unchanged.
 */
class TimelineNewsAdapter(private var news: List<TimelineNews> , private val context: Context?, private val style: Style, private val onClick: (TimelineNews) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return news.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        var imageUrl = news[position].fileGuid
        ImageLoader.loadImage(context, imageUrl, holder.itemView.ivNews, 720, style)
        var layoutColor = style.getColorForLayout(style.backgroundColor)

        holder.itemView.setBackgroundColor(layoutColor)

        // startDate is parsed with the pattern "yyyy-MM-dd HH:mm:ss" and shown as day, month and
        // two-digit year.
        holder.itemView.tvDate.text = DateUtils.reformatDate(news[position].startDate, "yyyy-MM-dd HH:mm:ss", "dd.MM.yy")

        holder.itemView.tvTitle.text = news[position].title

        // Only the first row hides its arrow.
        holder.itemView.icon_arrow.visibility = if (position > 0) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // Items from the same day as the previous one show no date of their own
        if (news.size > 0 && position > 0 && DateUtils.reformatDate(news[position].startDate, "yyyy-MM-dd HH:mm:ss", "dd.MM.yy") == DateUtils.reformatDate(news[position-1].startDate, "yyyy-MM-dd HH:mm:ss", "dd.MM.yy")){
            holder.itemView.tvDate.visibility = View.GONE
            // INVISIBLE keeps the icon's layout space, so rows stay aligned, while GONE removes
            // the date entirely.
            holder.itemView.icon.visibility = View.INVISIBLE
        } else {
            // Rows are recycled, so both branches must set both visibilities, or a row would keep
            // the state of its previous entry.
            holder.itemView.tvDate.visibility = View.VISIBLE
            holder.itemView.icon.visibility = View.VISIBLE
        }

        // A null or whitespace-only description counts as absent, and the text is cleared so a
        // recycled row shows nothing left over.
        news[position].description?.takeIf { it.trim().isNotEmpty() }?.apply {
            holder.itemView.tvDescription.visibility = View.VISIBLE
            holder.itemView.tvDescription.text = TextFormatter.formatText(this)
        } ?: run {
            holder.itemView.tvDescription.visibility = View.GONE
            holder.itemView.tvDescription.text = ""
        }

        // The lambda looks up news[position] when clicked, using the position captured at bind
        // time.
        holder.itemView.setOnClickListener {
            onClick(news[position])
        }

        val header3FontName = style.header3FontName
        val header3FontSize = style.header3FontSize
        // Titles use the header3 font, while the date and description below use the paragraph
        // font.
        FontCache.applyToTextView(header3FontName, header3FontSize, holder.itemView.tvTitle)

        val paragraphFontName = style.paragraphFontName
        val paragraphFontSize = style.paragraphFontSize
        FontCache.applyToTextView(paragraphFontName, paragraphFontSize, holder.itemView.tvDate)
        FontCache.applyToTextView(paragraphFontName, paragraphFontSize, holder.itemView.tvDescription)

        holder.itemView.tvTitle.setTextColor(style.getColorForLayout(style.headerFontColor))
        holder.itemView.tvDate.setTextColor(style.getColorForLayout(style.paragraphFontColor))
        holder.itemView.tvDescription.setTextColor(style.getColorForLayout(style.paragraphFontColor))
        // BlendModeColorFilter exists only from API 29 (Q); older versions use the PorterDuff
        // overload, and both tint the icon with the borders color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            holder.itemView.icon.setColorFilter(BlendModeColorFilter(style.getColorForLayout(style.bordersAndDividersColor),
                BlendMode.SRC_ATOP))
        } else {
            holder.itemView.icon.setColorFilter(style.getColorForLayout(style.bordersAndDividersColor), PorterDuff.Mode.SRC_ATOP)
        }

        holder.itemView.icon_arrow.setBackgroundColor(style.getColorForLayout(style.bordersAndDividersColor))
        holder.itemView.divider.setBackgroundColor(style.getColorForLayout(style.bordersAndDividersColor))
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Binding touches only itemView, so this holder type serves as a plain wrapper around the
        // inflated row.
        return TransactionHistoryViewHolder(viewGroup.inflateView(R.layout.timeline_item, false))
    }
}

// The timeline_item views, looked up by id on the row view.
private val View.ivNews: ImageView get() = findViewById(R.id.ivNews)
/**
 * Each access calls findViewById again, so every bind performs several lookups.
 */
private val View.tvDate: TextView get() = findViewById(R.id.tvDate)
private val View.tvTitle: TextView get() = findViewById(R.id.tvTitle)
private val View.tvDescription: TextView get() = findViewById(R.id.tvDescription)
private val View.icon: ImageView get() = findViewById(R.id.icon)
private val View.icon_arrow: ImageView get() = findViewById(R.id.icon_arrow)
private val View.divider: View get() = findViewById(R.id.divider)
