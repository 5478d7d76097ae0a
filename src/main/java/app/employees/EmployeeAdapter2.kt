/*
 * Shows employees as rows in a RecyclerView, each with an avatar, a name and a favourite marker
 * styled from a Style. onCreateViewHolder inflates one row layout, and EmployeeViewHolder.bind
 * fills it and attaches the click handlers. A tap goes to the OnEmployeeActionListener: onCancel
 * for the row whose employeeId is -1, onEmployeeSelected for any other. A long tap on any other
 * row opens EmployeeDetailsDialog with this adapter as its listener, so the dialog's updates pass
 * through onDetailsUpdated to detailsListener.
 */
package app.employees

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.util.ImageLoader
import app.util.FontCache
import com.ralderel.MainActivity
import com.ralderel.dialogs.EmployeeDetailsDialog
import com.ralderel.model.Employee
import com.ralderel.model.Style
import com.rishabhharit.roundedimageview.RoundedImageView
import pl.selvario.mylbpro.R

class EmployeeAdapter2(
    private val context: Context,
    private var style: Style,
    private var employees: List<Employee>,
    private var listener: EmployeeAdapter.OnEmployeeActionListener,
    private var detailsListener: EmployeeDetailsDialogListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), EmployeeDetailsDialogListener {

    /**
     * Only swaps the list reference; the rows on screen change once the RecyclerView is told to
     * rebind.
     */
    fun setEmployees(employees: List<Employee>) {
        this.employees = employees
    }

    override fun getItemCount(): Int = employees.size

    /**
     * There is a single view type and every holder comes from onCreateViewHolder, so the cast
     * holds.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as EmployeeViewHolder).bind(employees[position], listener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is passed so
        // its layout params apply.
        val view: View =
            LayoutInflater.from(context).inflate(R.layout.item_employee_vertical, parent, false)
        return EmployeeViewHolder(view)
    }

    /**
     * The adapter passes itself to EmployeeDetailsDialog as listener, so the dialog's update
     * reaches detailsListener from here.
     */
    override fun onDetailsUpdated() {
        detailsListener.onDetailsUpdated()
    }


    /**
     * Declared inner so bind and the handlers can read the adapter's context and style.
     */
    private inner class EmployeeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(employee: Employee?, listener: EmployeeAdapter.OnEmployeeActionListener) {
            //pictures
            if (employee?.fileGuid != null) {
                // Uses the employee's own image when fileGuid is set, always requested at size
                // 320.
                val image = itemView.findViewById<RoundedImageView>(R.id.ivEmployeeVertical)
                ImageLoader.loadImage(
                    context,
                    employee.fileGuid,
                    image,
                    320,
                    style
                )
            }
            else {
                // A null employee or a null fileGuid falls back to the style's default avatar.
                val image = itemView.findViewById<RoundedImageView>(R.id.ivEmployeeVertical)
                ImageLoader.loadImage(
                    context,
                    style.defaultAvatarImageGuid,
                    image,
                    320,
                    style
                )
            }

            // The row with employeeId -1 and no image replaces the avatar set above with the
            // vacation drawable.
            if (employee!=null && employee.employeeId == -1 && employee.fileGuid == null)
                itemView.findViewById<RoundedImageView>(R.id.ivEmployeeVertical).setImageResource(R.drawable.ic_vacation)


            // Example: firstName "Anna" and lastName "Nowak" give "Anna \nNowak", with the last
            // name on a second line.
            var name = ""
            employee?.firstName?.let { name += "$it" }
            employee?.lastName?.let { name += " \n$it" }
            itemView.findViewById<TextView>(R.id.tvNameVertical).text = name
            // fullName is used only when firstName and lastName are both null. Example: "Jan Maria
            // Kowalski" splits to three words and shows "Jan\nMaria", while a single word is shown
            // unchanged.
            if (name.isEmpty() && employee != null) {
                employee.fullName?.let {
                    val parts = it.split(" ")
                    name = if (parts.size > 1) parts[0] + "\n" + parts[1] else it
                    itemView.findViewById<TextView>(R.id.tvNameVertical).text = name
                    }
                }

            // The marker shows only when isFavourite is true. A null employee or null flag hides
            // it, so a recycled row keeps no stale marker.
            employee?.isFavourite?.let { isFavourite ->
                if (isFavourite) {
                    itemView.findViewById<AppCompatImageView>(R.id.ivFavourite).visibility = View.VISIBLE
                } else {
                    itemView.findViewById<AppCompatImageView>(R.id.ivFavourite).visibility = View.GONE
                }
            } ?: run {
                itemView.findViewById<AppCompatImageView>(R.id.ivFavourite).visibility = View.GONE
            }

            val textView = itemView.findViewById<TextView>(R.id.tvNameVertical)
            textView.setTextColor(style.getColorForLayout(style.paragraphFontColor))
            FontCache.applyToTextView(
                style.paragraphFontName,
                style.paragraphFontSize,
                itemView.findViewById<TextView>(R.id.tvNameVertical)
            )

            // Handlers are reset on every bind, so a recycled row acts on the employee it now
            // shows.
            itemView.setOnClickListener { onItemClick(employee, listener, this@EmployeeAdapter2, it) }

            // The -1 row gets no long tap. It is cleared explicitly because a recycled view may
            // still hold the previous row's handler.
            if (employee == null || employee.employeeId != -1) {
                itemView.setOnLongClickListener { onItemLongClick(employee, this@EmployeeAdapter2, it) }
            } else {
                itemView.setOnLongClickListener(null)
            }
        }

        private fun onItemClick(employee: Employee?, listener: EmployeeAdapter.OnEmployeeActionListener, adapter: EmployeeAdapter2, view: View) {
            // The row with employeeId -1 cancels the choice. Any other row is selected and passed
            // along with the style's paragraph font and background colours.
            if (employee != null && employee.employeeId == -1)
                listener.onCancel()
            else listener.onEmployeeSelected(employee!!, adapter.style.paragraphFontColor, adapter.style.backgroundColor)
        }

        /**
         * Returns true to consume the event, so the long tap does not also count as a tap.
         */
        private fun onItemLongClick(employee: Employee?, adapter: EmployeeAdapter2, view: View): Boolean {

            val bottomSheetDialog = EmployeeDetailsDialog.newInstance(
                employee!!,
                adapter.style,
                adapter
            )
            // The context has to be a MainActivity to reach its supportFragmentManager.
            bottomSheetDialog.show((context as MainActivity).supportFragmentManager, "MyBottomSheetDialogFragment")

            return true
        }
    }
}
