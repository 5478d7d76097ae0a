/*
 * Binds each Employee to a card: the avatar through ImageLoader, a name line and a favourite
 * marker. A tap goes to the EmployeeListAdapterListener. A long press on a real employee opens
 * EmployeeDetailsDialog with this adapter as its listener. onDetailsDismissed passes that
 * dismissal on to the outer EmployeeDetailsDialogListener, so the caller learns when the sheet
 * closes.
 */
package com.ralderel.fragments.employeeListFragment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.employees.EmployeeDetailsDialogListener
import app.employees.EmployeeListAdapter
import app.util.FontCache
import app.util.ImageLoader
import com.ralderel.MainActivity
import com.ralderel.R
import com.ralderel.dialogs.EmployeeDetailsDialog
import com.ralderel.model.Employee
import com.ralderel.model.Style
import com.ralderel.webservice.model.response.GetEmployeesDataResponse

/**
 * Grid of employee cards (item_employee_vertical) for the roller's all-employees section. An entry
 * with employeeId -1 is the holiday / team-info placeholder and opens onHolidayClick; any other
 * card opens onCardClick with the response's colours, and a long press opens the details sheet.
 */
class EmployeeListAdapterVertical(
    private val context: Context,
    private var style: Style,
    private var employees: List<Employee>,
    private var employeesDataResponse: GetEmployeesDataResponse,
    private var listener: EmployeeListAdapter.EmployeeListAdapterListener,
    private var employeeDetailsDialogListener: EmployeeDetailsDialogListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), EmployeeDetailsDialogListener {

    /** Only swaps the list; the caller notifies the adapter. */
    fun setNewList(employees: List<Employee>) {
        this.employees = employees
    }

    override fun getItemCount(): Int = employees.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_employee_vertical, parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bind(employees[position])
    }

    private inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(employee: Employee) {
            val image = itemView.findViewById<ImageView>(R.id.ivEmployeeVertical)
            // A null fileGuid falls back to the style's default avatar image.
            ImageLoader.loadImage(context, employee.fileGuid ?: style.defaultAvatarImageGuid, image, 320, style)

            val tvName = itemView.findViewById<TextView>(R.id.tvNameVertical)
            // A null or empty first name falls back to fullName, then to an empty string. For
            // example, firstName "" and fullName "X Y" shows "X Y".
            tvName.text = employee.firstName?.takeIf { it.isNotEmpty() } ?: employee.fullName ?: ""
            tvName.setTextColor(style.getColorForLayout(style.paragraphFontColor))
            FontCache.applyToTextView(style.secondaryTextFontName, style.secondaryTextFontSize, tvName)

            // A null isFavourite counts as not favourite. Both branches set visibility because a
            // recycled holder keeps the last value it was given.
            itemView.findViewById<View>(R.id.ivFavouriteVertical).visibility =
                if (employee.isFavourite == true) View.VISIBLE else View.GONE

            // Listeners are set again on every bind, so a recycled holder never acts for the
            // employee it showed before.
            itemView.setOnClickListener {
                if (employee.employeeId == -1) listener.onHolidayClick()
                else listener.onCardClick(employee, employeesDataResponse.fontColor, employeesDataResponse.backgroundColor)
            }
            itemView.setOnLongClickListener {
                // Returning false leaves the long press on the placeholder unconsumed; the true
                // below consumes it for real employees.
                if (employee.employeeId == -1) return@setOnLongClickListener false
                // The cast requires the adapter's context to be a MainActivity; any other context
                // throws ClassCastException here.
                EmployeeDetailsDialog.newInstance(employee, style, this@EmployeeListAdapterVertical)
                    .show((context as MainActivity).supportFragmentManager, "MyBottomSheetDialogFragment")
                true
            }
        }
    }

    /**
     * Reached when the details sheet opened by a long press is dismissed, because this adapter was
     * given to it as its listener.
     */
    override fun onDetailsDismissed() {
        employeeDetailsDialogListener.onDetailsDismissed()
    }
}
