/*
 * Adapter that turns a list of daily forecasts into rows showing the weekday and date, a condition
 * icon and a max/min temperature line. onCreateViewHolder inflates each row through data binding,
 * and every bind reapplies the shared Style and fonts to the holder's views.
 */
package app.weather

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.util.DateUtils
import app.util.FontCache
import app.ui.binding.BaseHeaderStyleBinding
import com.ralderel.model.Style
import com.ralderel.webservice.model.response.DailyWeather
import pl.selvario.mylbpro.R
import java.util.Date

class DailyWeatherAdapter(private val weatherDaily: List<DailyWeather>,
                          val style: Style, val context: Context
) : RecyclerView.Adapter<DailyWeatherAdapter.DailyViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DailyViewHolder {
        val itemView = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), R.layout.item_daily_weather, parent, false).run { root }
        return DailyViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: DailyViewHolder, position: Int) {
        val weather = weatherDaily[position]
        holder.bind(weather)
    }

    override fun getItemCount(): Int = weatherDaily.size

    /**
     * Inner, so bind can read the adapter's style and context.
     */
    inner class DailyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The cast in bind requires item_daily_weather to produce a BaseHeaderStyleBinding;
         * otherwise it throws ClassCastException.
         */
        private val binding: ViewDataBinding? = DataBindingUtil.bind(itemView)

        fun bind(daily: DailyWeather) {
            (binding as BaseHeaderStyleBinding).setStyle(style)
            // dt is in seconds; converting to Long before multiplying avoids Int overflow, e.g.
            // 3,000,000 seconds times 1000 is 3,000,000,000, above Int's limit of 2,147,483,647.
            binding.titleText.text = DateUtils.formatDate( Date(daily.dt.toLong() * 1000), "EEE MMM dd")
            // Daily rows always pass true, whatever the hour.
            binding.imageView.setImageDrawable( daily.condition.getWeatherIcon(context, true) )
            val weatherFormat = context.getString(R.string.weather_daily)
            // Decimals are cut off as text rather than rounded, so 21.7 shows as 21 and -3.9 as
            // -3; the format receives max first, then min.
            val description = String.format(weatherFormat, daily.maxTemp.toString().substringBefore("."), daily.minTemp.toString().substringBefore("."))
            binding.subtitleText.text = description
            FontCache.applyToTextView(style.paragraphFontName, style.paragraphFontSize, binding.titleText)
            FontCache.applyToTextView(style.header3FontName, style.header3FontSize, binding.subtitleText)
        }
    }
}
