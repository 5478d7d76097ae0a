/*
 * Lists vacations as rows showing the date range, the number of days and a leave-type caption, and
 * reports taps and long presses to a VacationListener. The holidays list must be assigned before
 * rows are bound, because bind looks up each vacation's type in it. Each position gets its own
 * view type, so RecyclerView only reuses a holder for the same position. Past vacations are drawn
 * faded.
 */
package app.presenter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.LabelsRowBinding
import app.util.AppPreferences
import app.util.DateUtils
import app.util.TextFormatter
import app.util.FontCache.applyToTextView
import com.ralderel.model.HolidayType
import com.ralderel.model.MyVacationModel
import com.ralderel.model.Style
import pl.selvario.mylbpro.R
import java.util.Calendar

class MyVacationsAdapter(
    myVacationsList: List<MyVacationModel>,
    val listener: VacationListener,
    private val style: Style,
    val context: Context
) : RecyclerView.Adapter<MyVacationsAdapter.VacationViewHolder>() {
    private val vacations: List<MyVacationModel> = myVacationsList
    var holidays: List<HolidayType>? = null

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        // RecyclerView pools holders by view type, so returning the position keeps holders from
        // moving between rows; onCreateViewHolder ignores the type and inflates the same layout
        // each time.
        return position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VacationViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            R.layout.item_myvacation,
            parent,
            false
        ).getRoot()
        return VacationViewHolder(view)
    }

    override fun onBindViewHolder(holder: VacationViewHolder, position: Int) {
        // Get the data at the current index and bind it to the view holder.
        holder.bind(vacations[position], style)
    }

    override fun getItemCount(): Int {
        return vacations.size
    }

    interface VacationListener {
        fun onVacationClick(myVacation: MyVacationModel?)
        fun onVacationLongClick(myVacation: MyVacationModel?)
    }

    inner class VacationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener, View.OnLongClickListener {
        private val binding: ViewDataBinding?
        private var vacation: MyVacationModel? = null

        fun isPast(): Boolean {
            val today = Calendar.getInstance().time
            // Requires bind to have run first. A vacation starting earlier today already counts as
            // past, since the whole moment is compared.
            val vacStartDate = DateUtils.parseDate(vacation!!.startDate)
            return vacStartDate.before(today)
        }

        fun bind(myVacation: MyVacationModel, style: Style) {
            vacation = myVacation

            // Relies on item_myvacation producing a LabelsRowBinding; any other binding class
            // makes this cast throw.
            val rowView = binding as LabelsRowBinding

            rowView.setStyle(style)

            // Both dates go from the "yyyy-MM-dd HH:mm:ss" form to "dd.MM.yyyy", dropping the
            // time.
            rowView.labelText.text = context.getString(
                R.string.s_s,
                DateUtils.reformatDate(
                    myVacation.startDate,
                    "yyyy-MM-dd HH:mm:ss",
                    "dd.MM.yyyy"
                ),
                DateUtils.reformatDate(
                    myVacation.endDate,
                    "yyyy-MM-dd HH:mm:ss",
                    "dd.MM.yyyy"
                )
            )

            // The integer value picks the plural form, while the unconverted value fills in the
            // text.
            rowView.valueText.text = context.resources.getQuantityString(
                R.plurals.days,
                myVacation.daysCount.toInt(),
                myVacation.daysCount
            )

            // Znajdź pasujący obiekt w liście holidays na podstawie myVacation.type
            for (holiday in holidays!!) {
                // Both sides may be null, and two nulls compare equal, so a holiday with no value
                // matches a vacation with no type.
                if (holiday.value?.toInt() == myVacation.type?.toInt()) {
                    rowView.captionText.text = if (AppPreferences.language2 == "pl") {
                        holiday.displayName
                    } else {
                        TextFormatter.translateLeaveType(holiday.displayName)
                    }
                    break
                }
                // Each non-matching holiday clears the caption and a match sets it and stops the
                // loop, so the caption ends up as the match or empty; with an empty holidays list
                // it is left as it was.
                rowView.captionText.text = ""
            }




            // These values are only lowered here and never set back to full opacity.
            rowView.labelText.alpha = 0.5f
            if (isPast()) {
                rowView.captionText.alpha = 0.5f
                rowView.valueText.alpha = 0.5f
            }
            applyToTextView(
                style.secondaryTextFontName,
                style.secondaryTextFontSize,
                rowView.labelText
            )

            applyToTextView(
                style.header3FontName,
                style.header3FontSize,
                rowView.valueText
            )
            applyToTextView(
                style.paragraphFontName,
                style.paragraphFontSize,
                rowView.captionText
            )

            itemView.setOnClickListener(this)
            itemView.setOnLongClickListener(this)
            // Applies the style set above at once instead of waiting for the next frame.
            binding.executePendingBindings()
        }

        override fun onClick(v: View) {
            listener.onVacationClick(vacation)
        }

        override fun onLongClick(v: View): Boolean {
            listener.onVacationLongClick(vacation)
            // Reports the long press as not consumed, so the view's default handling goes on and
            // can include the ordinary click when the finger lifts.
            return false
        }

        init {
            // Finds the binding that DataBindingUtil attached when onCreateViewHolder inflated
            // this view.
            binding = DataBindingUtil.bind<ViewDataBinding?>(itemView)
        }
    }
}
