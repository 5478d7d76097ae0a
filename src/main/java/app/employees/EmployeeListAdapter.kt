/*
 * Shows a flat list of employee cards with no section headers, and vertical picks one layout for
 * every row. A vertical card loads a 720 image and clears it when there is no fileGuid, while a
 * horizontal card loads a 320 image and falls back to the style's default avatar. Both kinds show
 * only a first name, take their colour and font from style, and keep the favourite icon hidden. A
 * tap reports the employee to the shared EmployeeAdapter.OnEmployeeActionListener, and a long
 * press opens EmployeeDetailsDialog with this adapter as its listener, which forwards the
 * dismissal to employeeDetailsDialogListener.
 */
package app.employees

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.util.FontCache
import app.util.ImageLoader
import com.ralderel.MainActivity
import com.ralderel.dialogs.EmployeeDetailsDialog
import com.ralderel.model.Employee
import com.ralderel.model.Style
import com.ralderel.webservice.model.response.GetEmployeesDataResponse
import pl.selvario.mylbpro.R

class EmployeeListAdapter(
    private val context: Context,
    private var style: Style,
    private var vertical: Boolean,
    private var employees: List<Employee>,
    private var employeesDataResponse: GetEmployeesDataResponse,
    private var listener: EmployeeAdapter.OnEmployeeActionListener,
    private var employeeDetailsDialogListener: EmployeeDetailsDialogListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), EmployeeDetailsDialogListener {

    override fun getItemCount(): Int = employees.size

    /**
     * getItemViewType is not overridden, so every row has a single view type and the holder class
     * follows from vertical alone. These casts hold as long as vertical has the same value as when
     * the holders were created.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (vertical) {
            (holder as VerticalEmployeeViewHolder).bind(employees[position], listener)
        } else {
            (holder as HorizontalEmployeeViewHolder).bind(employees[position], listener)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (vertical) {
            val view = LayoutInflater.from(context).inflate(R.layout.item_employee_vertical, parent, false)
            VerticalEmployeeViewHolder(view)
        } else {
            val view = LayoutInflater.from(context).inflate(R.layout.item_employee_horizontal, parent, false)
            HorizontalEmployeeViewHolder(view)
        }
    }

    // --------- Vertical Holder ---------
    private inner class VerticalEmployeeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(employee: Employee?, listener: EmployeeAdapter.OnEmployeeActionListener) {
            // Vertical rows load at 720 and have no default avatar. With no fileGuid the image is
            // cleared.
            employee?.fileGuid?.let {
                ImageLoader.loadImage(context, it, itemView.findViewById(R.id.ivEmployeeVertical), 720, style)
            } ?: run {
                itemView.findViewById<ImageView>(R.id.ivEmployeeVertical).setImageDrawable(null)
            }

            // Only the first name is shown. When it is null or empty, the whole fullName is used
            // instead: firstName "Anna" shows "Anna", while an empty firstName with fullName "Anna
            // Nowak" shows "Anna Nowak".
            var tvName = ""
            if (employee != null) {
                employee.firstName?.let { tvName += it }
            }

            itemView.findViewById<TextView>(R.id.tvNameVertical).text = tvName
            if (tvName.isEmpty() && employee != null) {
                employee.fullName?.let { itemView.findViewById<TextView>(R.id.tvNameVertical).text = it }
            }

            itemView.findViewById<TextView>(R.id.tvNameVertical)
                .setTextColor(style.getColorForLayout(style.paragraphFontColor))

            FontCache.applyToTextView(style.secondaryTextFontName, style.secondaryTextFontSize, itemView.findViewById(R.id.tvNameVertical))
            // The favourite icon is hidden in this layout whatever isFavourite holds.
            itemView.findViewById<AppCompatImageView>(R.id.ivFavouriteVertical).visibility = View.GONE

            // employee is asserted non-null inside both listeners, so they assume the row was
            // bound with an employee.
            itemView.setOnClickListener { view -> onItemClick(listener, employee!!, view) }
            itemView.setOnLongClickListener { view -> onItemLongClick(employee!!, view) }
        }

        private fun onItemClick(listener: EmployeeAdapter.OnEmployeeActionListener, employee: Employee, view: View) {
            // Passes the paragraph colour and the background colour, whereas EmployeeAdapter
            // passes the paragraph and secondary font colours.
            listener.onEmployeeSelected(employee, style.paragraphFontColor, style.backgroundColor)
        }

        private fun onItemLongClick(employee: Employee, view: View): Boolean {
            val dialog = EmployeeDetailsDialog.newInstance(employee, style, this@EmployeeListAdapter)
            dialog.show((context as MainActivity).supportFragmentManager, "MyBottomSheetDialogFragment")
            // Returning true consumes the long press, so no click follows it.
            return true
        }
    }

    // --------- Horizontal Holder ---------
    private inner class HorizontalEmployeeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(employee: Employee?, listener: EmployeeAdapter.OnEmployeeActionListener) {
            // Unlike the vertical row, a missing fileGuid or a null employee falls back to the
            // style's default avatar at size 320.
            employee?.fileGuid?.let {
                ImageLoader.loadImage(context, it, itemView.findViewById(R.id.ivEmployee), 320, style)
            } ?: run {
                ImageLoader.loadImage(context, style.defaultAvatarImageGuid, itemView.findViewById(R.id.ivEmployee), 320, style)
            }

            var tvName = ""
            if (employee != null) {
                employee.firstName?.let { tvName += it }
            }

            itemView.findViewById<TextView>(R.id.tvName).text = tvName
            if (tvName.isEmpty() && employee != null) {
                // Falls back to the first space-separated word of fullName, so "Anna Nowak" shows
                // "Anna", in line with the first-name-only display.
                employee.fullName?.let { itemView.findViewById<TextView>(R.id.tvName).text = it.split(" ")[0] }
            }

            itemView.findViewById<TextView>(R.id.tvName)
                .setTextColor(style.getColorForLayout(style.paragraphFontColor))
            FontCache.applyToTextView(style.secondaryTextFontName, style.secondaryTextFontSize, itemView.findViewById(R.id.tvName))
            // As in the vertical row, the favourite icon stays hidden.
            itemView.findViewById<AppCompatImageView>(R.id.ivFavourite).visibility = View.GONE

            itemView.setOnClickListener { view -> onItemClick(listener, employee!!, view) }
            itemView.setOnLongClickListener { view -> onItemLongClick(employee!!, view) }
        }

        private fun onItemClick(listener: EmployeeAdapter.OnEmployeeActionListener, employee: Employee, view: View) {
            listener.onEmployeeSelected(employee, style.paragraphFontColor, style.backgroundColor)
        }

        private fun onItemLongClick(employee: Employee, view: View): Boolean {
            // The adapter is the dialog's listener, so the dismissal reaches onDetailsDismissed.
            // context must be a MainActivity for the fragment manager cast to succeed.
            val dialog = EmployeeDetailsDialog.newInstance(employee, style, this@EmployeeListAdapter)
            dialog.show((context as MainActivity).supportFragmentManager, "MyBottomSheetDialogFragment")
            return true
        }
    }

    /**
     * Callbacks of the older employee cards (the roller's all-employees section and the search
     * list): a tap on a card or on one of its contact, favourite or holiday actions.
     */
    interface EmployeeListAdapterListener {
        fun onCardClick(employee: Employee?, fontColor: String?, backGroundColor: String?)
        fun onEmailClick(email: String?)
        fun onPhoneClick(phone: String?)
        fun onSkypeClick(skype: String?)
        fun onFavouriteClick(favourites: com.ralderel.model.Favourites)
        fun onHolidayClick()
    }

    /**
     * Passes a details dialog's dismissal on to employeeDetailsDialogListener.
     */
    override fun onDetailsDismissed() {
        employeeDetailsDialogListener.onDetailsDismissed()
    }
}
