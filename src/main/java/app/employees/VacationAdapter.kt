/*
 * Lists vacations as "start - end" date ranges, one row per MyVacationModel. Each bind applies the
 * shared Style and paragraph font to the date text and, when a tint string is given, passes the
 * parsed colour to the binding.
 */
package app.employees

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import app.ui.binding.CounterTextBinding
import app.util.DateUtils
import app.util.FontCache

import com.ralderel.model.MyVacationModel
import com.ralderel.model.Style

import pl.selvario.mylbpro.R

class VacationAdapter(private val employeeVacations: List<MyVacationModel>,val style: Style, val tintColor: String?) : RecyclerView.Adapter<VacationAdapter.VacationViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VacationViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding: ViewDataBinding = DataBindingUtil.inflate(inflater, R.layout.employee_vacation_item, parent, false)
        return VacationViewHolder(binding.root)
    }

    override fun onBindViewHolder(holder: VacationViewHolder, position: Int) {
        holder.bindVacation(employeeVacations[position])
    }

    override fun getItemCount(): Int = employeeVacations.size

    inner class VacationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding: ViewDataBinding? = DataBindingUtil.bind(itemView)

        private val dateView: TextView = itemView.findViewById(R.id.tvVacation)

        fun bindVacation(vacationModel: MyVacationModel) {
            (binding as CounterTextBinding).setStyle(style)
            FontCache.applyToTextView(style.paragraphFontName,style.paragraphFontSize,dateView)
            if(tintColor != null)
                // The parsed tint colour int goes to the binding's setCount; Color.parseColor
                // throws for an unparseable string.
                binding.setCount(Color.parseColor(tintColor))

            // Both dates go through DateUtils.convertServerDate with the "dd/MM/yyyy" pattern and
            // are joined with " - ".
            dateView.text = "${DateUtils.convertServerDate(vacationModel.startDate, "dd/MM/yyyy")} - ${DateUtils.convertServerDate(vacationModel.endDate, "dd/MM/yyyy")}"
        }
    }
    /**
     * Each position has its own view type, so holders are only reused for the same position.
     */
    override fun getItemViewType(position: Int): Int = position

    override fun getItemId(position: Int): Long = position.toLong()

}
