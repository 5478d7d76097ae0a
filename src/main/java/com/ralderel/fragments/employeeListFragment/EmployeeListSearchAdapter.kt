/*
 * Turns a list of Employee objects into RecyclerView rows, each showing a photo, a name, a
 * favourite marker and a role. onCreateViewHolder inflates a row, and onBindViewHolder hands the
 * employee at that position, plus the listener, to the inner ViewHolder, which fills the views and
 * applies fonts from the Style. A tap sends the employee and the colours from the
 * GetEmployeesDataResponse to the listener. A long press opens a bottom sheet that uses this
 * adapter as its dismiss listener, and onDetailsDismissed passes that dismissal on to the listener
 * given in the constructor.
 */
package com.ralderel.fragments.employeeListFragment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.ralderel.RaldeRelApplication
import com.ralderel.MainActivity
import com.ralderel.R
import com.ralderel.dialogs.MyBottomSheetDialogFragment
import app.employees.EmployeeDetailsDialogListener
import app.employees.EmployeeListAdapter
import com.ralderel.model.Employee
import com.ralderel.model.EmployeeLocation
import com.ralderel.model.Style
import com.ralderel.utils.DownloadableFontsUtils
import com.ralderel.webservice.model.response.GetEmployeesDataResponse

class EmployeeListSearchAdapter(
    private val context: Context,
    private var style: Style,
    private var employee: List<Employee>,
    private var employeesDataResponse: GetEmployeesDataResponse,
    private var listener: EmployeeListAdapter.EmployeeListAdapterListener,
    private var employeeDetailsDialogListener: EmployeeDetailsDialogListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), EmployeeDetailsDialogListener {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_employee_new, parent, false)
        return ViewHolder(view)
    }

    /**
     * The cast holds because onCreateViewHolder creates only this ViewHolder type, whatever the
     * viewType is.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bind(employee[position], listener)
    }

    override fun getItemCount(): Int {
        return employee.size
    }


    /**
     * It is inner so that bind can read the adapter's context, style and employeesDataResponse.
     */
    private inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal fun bind(employee: Employee?, listener: EmployeeListAdapter.EmployeeListAdapterListener) {

            // Rows are recycled, so clearing the image when there is no fileGuid stops a previous
            // employee's photo from staying in the row.
            if (employee != null && employee.fileGuid != null) {
                RaldeRelApplication.loadImage(
                    context,
                    employee.fileGuid!!,
                    itemView.findViewById(R.id.ivEmployee),
                    640,
                    style
                )
            } else {
                itemView.findViewById<ImageView>(R.id.ivEmployee).setImageDrawable(null)
            }

            // Set employee name
            var employeeFullName = ""
            // The name is built by concatenation: firstName "Ann" with lastName "Lee" gives "Ann
            // Lee", while only lastName "Lee" gives " Lee" with a leading space.
            if (employee != null) if (employee.firstName != null) employeeFullName =
                employeeFullName + employee.firstName
            if (employee != null) if (employee.lastName != null) employeeFullName =
                employeeFullName + " " + employee.lastName
            val tvName = itemView.findViewById<TextView>(R.id.tvName)
            tvName.text = employeeFullName

            // fall back to the full name when neither first nor last name is set
            if (tvName.text.isEmpty()) {
                if (employee != null) {
                    if (employee.fullName != null)
                        itemView.findViewById<TextView>(R.id.tvName).text = employee.fullName
                }
            }


            // set employee favourites icon
            if (employee?.isFavourite != null) {
                if (employee.isFavourite!!) {
                    itemView.findViewById<AppCompatImageView>(R.id.ivFavourite).visibility =
                        View.VISIBLE

                } else {
                    itemView.findViewById<AppCompatImageView>(R.id.ivFavourite).visibility =
                        View.GONE
                }
            } else {
                itemView.findViewById<AppCompatImageView>(R.id.ivFavourite).visibility = View.GONE
            }

            // set employee role
            itemView.findViewById<TextView>(R.id.tvRole).text = ""
            if (employee != null && employee.employeeLocationList != null) {
                // Each location with a roleName overwrites tvRole, so the last one wins; with
                // none, tvRole stays empty.
                for (employeeLocation: EmployeeLocation in employee.employeeLocationList!!) {
                    if (employeeLocation.roleName != null)
                        itemView.findViewById<TextView>(R.id.tvRole).text =
                            employeeLocation.roleName
                }
            }

            // set fonts
            DownloadableFontsUtils.setTextViewFont(
                style.header3FontName, style.header3FontSize, itemView.findViewById(R.id.tvName)
            )
            DownloadableFontsUtils.setTextViewFont(
                style.secondaryTextFontName,
                style.secondaryTextFontSize,
                itemView.findViewById(R.id.tvRole)
            )


            // The employee passed here may be null, because bind accepts a nullable Employee.
            itemView.setOnClickListener {
                listener.onCardClick(
                    employee,
                    employeesDataResponse.fontColor,
                    employeesDataResponse.backgroundColor
                )
            }

            // A long press asserts that employee is non-null and casts context to MainActivity, so
            // any other Context type throws here.
            itemView.setOnLongClickListener {
                MyBottomSheetDialogFragment.newInstance(
                    employee!!, style, this@EmployeeListSearchAdapter
                ).show(
                    (context as MainActivity).supportFragmentManager, "MyBottomSheetDialogFragment"
                )
                return@setOnLongClickListener true
            }

        }
    }

    /**
     * The bottom sheet reports its dismissal to this adapter, which relays it unchanged to the
     * outer listener.
     */
    override fun onDetailsDismissed() {
        employeeDetailsDialogListener.onDetailsDismissed()
    }

}
