/*
 * Binds a list of WorkingHours into item_opening_hour rows, one row per entry, each showing a
 * localized day name and an opening-to-closing time range. Each bind rebuilds the day name from
 * the entry's dayNumber and compares it with today's weekday name to decide bold styling. When
 * showTodayOnly is set, it hides every row that is not today. Times arrive as UTC hour strings and
 * are converted to local HH:mm text, or replaced by the closed string when either bound is
 * missing.
 */
package com.ralderel.fragments.locationFragment

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.ralderel.R
import com.ralderel.databinding.ItemOpeningHourBinding
import com.ralderel.model.Style
import app.util.DateUtils
import com.ralderel.utils.formatText
import com.ralderel.webservice.model.response.WorkingHours
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * workingHours and showTodayOnly are set only at construction, so the row count and the hiding
 * mode stay the same for the adapter's lifetime.
 */
class OpeningHoursAdapter(private var workingHours: List<WorkingHours>, private var showTodayOnly: Boolean, var style: Style) : RecyclerView.Adapter<OpeningHoursAdapter.OpeningHoursHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OpeningHoursHolder {
        val openingHoursView = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), R.layout.item_opening_hour, parent, false)
        return OpeningHoursHolder(openingHoursView.root)
    }

    override fun getItemCount(): Int {
        return workingHours.size
    }

    override fun onBindViewHolder(holder: OpeningHoursHolder, position: Int) {
        holder.setData(workingHours[position])
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
    }

    inner class OpeningHoursHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val binding: ViewDataBinding? = DataBindingUtil.bind(itemView)

        fun setData(openingHour: WorkingHours) {
            (binding as ItemOpeningHourBinding).style = style
            val cal: Calendar = Calendar.getInstance()
            // Calendar numbers weekdays from SUNDAY = 1 to SATURDAY = 7, so a dayNumber of 2
            // yields Monday; with !! a null dayNumber throws here.
            cal[Calendar.DAY_OF_WEEK] = openingHour.dayNumber!!
            val day: String? = cal.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.getDefault())
            val tvDay = itemView.findViewById<AppCompatTextView?>(R.id.tvDay)
            if (tvDay != null) {
                // Day name with its first letter upper-cased
                tvDay.text = (if (day != null) day.substring(0, 1).uppercase(Locale.ROOT) else null).toString() + if (day != null) day.substring(1) else null
            }
            val format = SimpleDateFormat("EEEE", Locale.getDefault())
            val currentDayName: String = format.format(Date())
            // Today is found by comparing names case-insensitively: the EEEE pattern in the
            // default locale against the text just written to tvDay, so both sides come from the
            // same locale, e.g. lundi and Lundi match.
            val isToday: Boolean = currentDayName.lowercase(Locale.ROOT) == itemView.findViewById<AppCompatTextView>(R.id.tvDay).text.toString().lowercase(Locale.ROOT)
            if (isToday) {
                itemView.findViewById<AppCompatTextView>(R.id.tvDay).setTypeface(null, Typeface.BOLD)
                itemView.findViewById<AppCompatTextView>(R.id.tvHours).setTypeface(null, Typeface.BOLD)
                itemView.findViewById<AppCompatTextView>(R.id.tvDay).visibility = View.VISIBLE
                itemView.findViewById<AppCompatTextView>(R.id.tvHours).visibility = View.VISIBLE
            } else {
                itemView.findViewById<AppCompatTextView>(R.id.tvDay).setTypeface(null, Typeface.NORMAL)
                itemView.findViewById<AppCompatTextView>(R.id.tvHours).setTypeface(null, Typeface.NORMAL)
                // Only rows that are not today are hidden; the today branch above sets both views
                // back to VISIBLE, which matters because recycled holders may still be GONE from
                // an earlier row.
                if (showTodayOnly) {
                    itemView.findViewById<AppCompatTextView>(R.id.tvDay).visibility = View.GONE
                    itemView.findViewById<AppCompatTextView>(R.id.tvHours).visibility = View.GONE
                }
            }
            if (openingHour.timeFrom.isNullOrEmpty() || openingHour.timeTo.isNullOrEmpty()) {
                val tvHours = itemView.findViewById<AppCompatTextView?>(R.id.tvHours)
                tvHours?.text = itemView.context.getString(R.string.location_opening_hours_closed)
            } else {
                // Opening hours come in UTC and are shown in local time
                val date = DateUtils.formatDate(Date(), "yyyy-MM-dd")
                // timeFrom is expected as HH:mm: adding today's date and :00 gives a full
                // yyyy-MM-dd HH:mm:ss string, e.g. 08:30 becomes <today> 08:30:00, which is
                // converted and then cut back to HH:mm.
                val startTime = "$date ${openingHour.timeFrom}:00"
                val localFrom = DateUtils.convertUtcToLocal(startTime)
                val timeFrom = DateUtils.reformatDate(localFrom, "yyyy-MM-dd HH:mm:ss", "HH:mm")
                val endTime = "$date ${openingHour.timeTo}:00"
                val localTo = DateUtils.convertUtcToLocal(endTime)
                val timeTo = DateUtils.reformatDate(localTo, "yyyy-MM-dd HH:mm:ss", "HH:mm")
                // The two local times fill the voucher_date string resource as its format
                // arguments, start time first.
                itemView.findViewById<AppCompatTextView?>(R.id.tvHours)?.formatText(R.string.voucher_date, timeFrom, timeTo)
            }
        }
    }
}
