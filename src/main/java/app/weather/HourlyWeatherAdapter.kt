/*
 * Adapter that shows hourly forecasts as cells with a time label, a condition icon chosen by day
 * or night, and a temperature. Each cell is inflated through data binding, and every bind
 * reapplies the shared Style and the paragraph font to both texts.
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
import app.ui.binding.StyledHeaderBinding
import com.ralderel.model.Style
import com.ralderel.webservice.model.response.HourlyWeather
import pl.selvario.mylbpro.R
import java.util.Date

class HourlyWeatherAdapter(private val weatherHourly: List<HourlyWeather>,
                           val style: Style, val context: Context
) : RecyclerView.Adapter<HourlyWeatherAdapter.HourlyViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HourlyViewHolder {
        val itemView = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), R.layout.item_hourly_weather, parent, false).run { root }
        return HourlyViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: HourlyViewHolder, position: Int) {
        val weather = weatherHourly[position]
        holder.bind(weather)
    }

    override fun getItemCount(): Int = weatherHourly.size

    /**
     * Inner, so bind can read the adapter's style and context.
     */
    inner class HourlyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The cast in bind requires item_hourly_weather to produce a StyledHeaderBinding;
         * otherwise it throws ClassCastException.
         */
        private val binding: ViewDataBinding? = DataBindingUtil.bind(itemView)

        fun bind(hour: HourlyWeather) {
            (binding as StyledHeaderBinding).setStyle(style)
            // The cast on the line above smart-casts the private val, so later uses need no cast.
            // When the position is 0 the label shows the "now" string instead of a time.
            binding.titleText.text = if (bindingAdapterPosition == 0) {
                // The position is read at bind time, so the first cell is labelled this way
                // whatever its dt value.
                context.getString(R.string.weather_now)
            } else {
                // Other cells show a 24-hour time from dt seconds times 1000, e.g. an hour at 2 pm
                // prints as 14:00; converting to Long first keeps the multiplication from
                // overflowing Int.
                DateUtils.formatDate(Date(hour.dt.toLong() * 1000), "HH:mm")
            }
            // Only an isDay() result of 1 passes true; any other value passes false.
            binding.imageView.setImageDrawable( hour.condition.getWeatherIcon(context, hour.isDay()==1) )
            val weatherFormat = context.getString(R.string.weather_celsius)
            // Only the text before a dot is kept, so 18.6 shows as 18 and -0.4 as -0; a value
            // printed without a dot is shown whole.
            val description = String.format(weatherFormat, hour.temp.toString().substringBefore("."))
            binding.subtitleText.text = description
            FontCache.applyToTextView(style.paragraphFontName, style.paragraphFontSize, binding.titleText)
            // Unlike the daily rows, the subtitle here uses the paragraph font too.
            FontCache.applyToTextView(style.paragraphFontName, style.paragraphFontSize, binding.subtitleText)
        }
    }
}
