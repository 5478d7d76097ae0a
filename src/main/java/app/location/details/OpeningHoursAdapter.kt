/*
 * A RecyclerView adapter that turns a list of `WorkingHours` entries into one row per entry. Each
 * row shows a capitalised weekday name, taken from `dayNumber` through `Calendar` in the default
 * locale. It also shows either a "from to" time range or a "closed" label. The times go through
 * `DateUtils.convertUtcToLocal`, anchored to today's date, and are then cut back to HH:mm. When
 * `headerStyled` is true, rows with times use header-3 fonts and show a status icon, tinted green
 * if the current local time lies within the range and gray otherwise. All other rows use paragraph
 * fonts.
 */
package app.location.details

import android.annotation.SuppressLint
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.StyledItemBinding
import app.ui2.setFormattedText
import app.util.DateUtils
import app.util.FontCache
import com.ralderel.model.Style
import com.ralderel.webservice.model.response.WorkingHours
import java.time.LocalTime
import java.util.Calendar
import java.util.Date
import java.util.Locale
import pl.selvario.mylbpro.R

/**
 * Adapter for displaying opening hours list
 */
class OpeningHoursAdapter(
    private val workingHours: List<WorkingHours>,
    private val headerStyled: Boolean,
    val style: Style
) : RecyclerView.Adapter<OpeningHoursAdapter.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The adapter position is used directly as the index into `workingHours`.
        holder.bind(workingHours[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_opening_hour,
            parent,
            false
        )
        return ViewHolder(binding.root)
    }

    override fun getItemCount() = workingHours.size

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Nullable because `bind` may not find a binding; `bind()` casts it to
         * `StyledItemBinding`, so the item layout's binding must implement that type.
         */
        private val binding: ViewDataBinding? = DataBindingUtil.bind(itemView)

        /**
         * Apply header fonts to day and hours texts
         */
        private fun applyHeaderFonts(view: View) {
            val dayText: AppCompatTextView = view.findViewById(R.id.tvDay)
            FontCache.applyToTextView(style.header3FontName, style.header3FontSize, dayText)
            val hoursText: AppCompatTextView = view.findViewById(R.id.tvHours)
            FontCache.applyToTextView(style.header3FontName, style.header3FontSize, hoursText)
        }

        /**
         * Apply paragraph fonts to day and hours texts
         */
        private fun applyParagraphFonts(view: View) {
            val dayText: AppCompatTextView = view.findViewById(R.id.tvDay)
            FontCache.applyToTextView(style.paragraphFontName, style.paragraphFontSize, dayText)
            val hoursText: AppCompatTextView = view.findViewById(R.id.tvHours)
            FontCache.applyToTextView(style.paragraphFontName, style.paragraphFontSize, hoursText)
        }

        @SuppressLint("SetTextI18n")
        fun bind(openingHour: WorkingHours) {
            // Bind style to layout
            (binding as StyledItemBinding).setStyle(style)

            val calendar = Calendar.getInstance()
            // `Calendar.DAY_OF_WEEK` counts 1 for Sunday through 7 for Saturday, so `dayNumber`
            // must follow that numbering. The `!!` throws if it is null.
            calendar[Calendar.DAY_OF_WEEK] = openingHour.dayNumber!!

            val dayText = calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.getDefault())
            itemView.findViewById<AppCompatTextView?>(R.id.tvDay)?.let { textView ->
                textView.text = dayText?.substring(0, 1)?.uppercase() + dayText?.substring(1)
            }

            val timeFrom: String? = openingHour.timeFrom
            val timeTo: String? = openingHour.timeTo

            // A row counts as open only if both times are non-empty; otherwise it falls to the
            // closed branch.
            if (!timeFrom.isNullOrEmpty() && !timeTo.isNullOrEmpty()) {
                // Today's date is prefixed so that a time such as "08:00" becomes "<today>
                // 08:00:00", matching the yyyy-MM-dd HH:mm:ss pattern. The converted result is
                // then cut back to HH:mm.
                val today = DateUtils.formatDate(Date(), "yyyy-MM-dd")

                val from = DateUtils.reformatDate(
                    DateUtils.convertUtcToLocal("$today ${openingHour.timeFrom}:00"),
                    "yyyy-MM-dd HH:mm:ss", "HH:mm"
                )
                val to = DateUtils.reformatDate(
                    DateUtils.convertUtcToLocal("$today ${openingHour.timeTo}:00"),
                    "yyyy-MM-dd HH:mm:ss", "HH:mm"
                )

                // Apply appropriate font styling based on headerStyled
                if (headerStyled) {
                    val indicator = itemView.findViewById<AppCompatImageView>(R.id.ivStatus)
                    indicator.visibility = View.VISIBLE

                    // The tint is chosen only when both reformatted times parsed.
                    if (from != null && to != null) {
                        val now = LocalTime.now()

                        val fromTime = DateUtils.parseTime(from)
                        val toTime = DateUtils.parseTime(to)

                        // The start is inclusive and the end exclusive: for 09:00 to 17:00, now
                        // 09:00 is green and now 17:00 is gray. A range whose end is earlier in
                        // the day than its start, such as 22:00 to 02:00, can never satisfy both
                        // comparisons, so it stays gray.
                        if ((now.isAfter(fromTime) && now.isBefore(toTime)) || now == fromTime) {
                            // Open now - highlight indicator
                            indicator.setColorFilter(
                                ContextCompat.getColor(itemView.context, R.color.light_green),
                                PorterDuff.Mode.SRC_ATOP
                            )
                        } else {
                            indicator.setColorFilter(
                                ContextCompat.getColor(itemView.context, R.color.gray),
                                PorterDuff.Mode.SRC_ATOP
                            )
                        }
                    }
                    // Header fonts apply only to rows that have times and when `headerStyled` is
                    // set.
                    applyHeaderFonts(itemView)
                } else {
                    applyParagraphFonts(itemView)
                }

                // The `s_s` string resource formats the two converted times into one label.
                itemView.findViewById<AppCompatTextView?>(R.id.tvHours)?.let { textView ->
                    textView.setFormattedText(R.string.s_s, from, to)
                }
            } else {
                // Closed day - apply appropriate font styling
                applyParagraphFonts(itemView)
                // The status icon is hidden on closed days even when `headerStyled` is true.
                itemView.findViewById<AppCompatImageView?>(R.id.ivStatus)?.visibility = View.GONE
                itemView.findViewById<AppCompatTextView?>(R.id.tvHours)?.let { textView ->
                    textView.text = itemView.context.getString(R.string.location_opening_hours_closed)
                }
            }
        }
    }
}
