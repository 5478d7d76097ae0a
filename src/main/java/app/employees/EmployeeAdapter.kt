/*
 * Shows one alphabetised list of employees in which some entries are section headers, marked by
 * their section flag. Headers are drawn with the item_sidebar_alphabet layout, and every other
 * entry is drawn as an employee card. getItemViewType, onCreateViewHolder and onBindViewHolder all
 * branch on that same flag, so the holder cast during binding matches the holder that was created.
 * Cards take their colours and fonts from style, and their role line comes from project data read
 * through databaseHelper. A tap reports the employee to listener, while a long press opens
 * EmployeeDetailsDialog with this adapter as its listener, and that dialog's dismissal is passed
 * on to employeeDetailsDialogListener.
 */
package app.employees

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.util.FontCache
import app.util.ImageLoader
import com.ralderel.MainActivity
import com.ralderel.database.DatabaseHelper
import com.ralderel.dialogs.EmployeeDetailsDialog
import com.ralderel.model.Employee
import com.ralderel.model.Style
import com.rishabhharit.roundedimageview.RoundedImageView
import pl.selvario.mylbpro.R

class EmployeeAdapter(
    private val context: Context,
    private var style: Style,
    private var employees: List<Employee>,
    private var listener: OnEmployeeActionListener,
    private var employeeDetailsDialogListener: EmployeeDetailsDialogListener,
    private var databaseHelper: DatabaseHelper
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), EmployeeDetailsDialogListener {

    /**
     * Row types returned by getItemViewType; onCreateViewHolder compares only against
     * VIEW_TYPE_SECTION, so any other value gets an employee card.
     */
    companion object {
        private const val VIEW_TYPE_SECTION = 1
        private const val VIEW_TYPE_EMPLOYEE = 2
    }

    private fun formatRoles(employee: Employee): String {
        // Keeps the role of each assignment whose projectId exists among the projects from
        // databaseHelper, which is read again for every assignment. toSet drops duplicates, and a
        // null employeeProjectList gives an empty set and so an empty string. For example, roles
        // Dev, Dev and QA on known projects give "Dev, QA", and a role on an unknown project is
        // left out.
        val roles = employee.employeeProjectList?.mapNotNull { employeeProject ->
            // 1. Find the corresponding Project
            val projects = databaseHelper.readProjects()
            val project = projects.find { it.projectId == employeeProject.projectId }

            // 2. Return role if project exists
            if (project != null) {
                employeeProject.role
            } else {
                null // skip if project not found
            }
        }?.toSet() ?: emptySet()

        return roles.joinToString(", ")
    }


    /**
     * Returns the index of the first header entry whose label contains section, ignoring case, or
     * -1 when none does. The label is lastName, or fullName when lastName is null or empty, the
     * same rule SectionViewHolder uses. Employee entries fail the section check and are skipped.
     * An empty query matches the first header, since every string contains the empty string.
     */
    fun findPositionByName(section: String): Int {
        employees.forEachIndexed { index, employee ->
            val lastName = employee.lastName
            if (lastName.isNullOrEmpty()) {
                if (employee.section!! && employee.fullName!!.contains(section, ignoreCase = true)) {
                    return index
                }
            } else {
                if (employee.section!! && employee.lastName!!.contains(section, ignoreCase = true)) {
                    return index
                }
            }
        }
        return -1
    }

    override fun getItemCount(): Int = employees.size

    override fun getItemViewType(position: Int): Int {
        // Every entry must have a non-null section flag, because the !! assertion throws
        // otherwise.
        return if (employees[position].section!!) VIEW_TYPE_SECTION else VIEW_TYPE_EMPLOYEE
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Branches on the same flag as getItemViewType, so each cast matches the holder that
        // onCreateViewHolder built for this row.
        if (employees[position].section!!) {
            (holder as SectionViewHolder).bindSection(employees[position])
        } else {
            (holder as EmployeeViewHolder).bind(employees[position], listener)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_SECTION) {
            val view = LayoutInflater.from(context).inflate(R.layout.item_sidebar_alphabet, parent, false)
            SectionViewHolder(view)
        } else {
            val view = LayoutInflater.from(context).inflate(R.layout.item_employee_new, parent, false)
            EmployeeViewHolder(view)
        }
    }

    private inner class EmployeeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * A null employee returns at once, so a recycled view keeps whatever its previous binding
         * showed.
         */
        fun bind(employee: Employee?, listener: OnEmployeeActionListener) {
            if (employee == null) return

            // Use provided imageGuid or fallback
            val imageGuid = employee.fileGuid
            // Without a fileGuid, the style's default avatar is loaded instead, at the same size
            // of 320.
            if (imageGuid != null) {
                val imageView = itemView.findViewById<RoundedImageView>(R.id.ivEmployee)
                ImageLoader.loadImage(context, imageGuid, imageView, 320, style)
            } else {
                val imageView = itemView.findViewById<RoundedImageView>(R.id.ivEmployee)
                ImageLoader.loadImage(context, style.defaultAvatarImageGuid, imageView, 320, style)
            }

            // Combine first + last name
            val nameBuilder = StringBuilder().apply {
                employee.firstName?.let { append(it) }
                employee.lastName?.let { append(" ").append(it) }
            }

            // The fallback to fullName applies only when the built name is empty. "Anna" and
            // "Nowak" give "Anna Nowak", while a null firstName with a null lastName leaves it
            // empty, and then fullName is shown, or an empty string if that is null too.
            val displayName = nameBuilder.toString().ifEmpty { employee.fullName ?: "" }
            itemView.findViewById<TextView>(R.id.tvName).text = displayName

            // Favorite icon
            itemView.findViewById<AppCompatImageView>(R.id.ivFavourite).visibility =
                if (employee.isFavourite == true) View.VISIBLE else View.GONE

            // Roles text
            itemView.findViewById<TextView>(R.id.tvRole).text = formatRoles(employee)

            // Apply color styling
            itemView.findViewById<TextView>(R.id.tvName).setTextColor(
                style.getColorForLayout(style.paragraphFontColor)
            )
            itemView.findViewById<TextView>(R.id.tvRole).setTextColor(
                style.getColorForLayout(style.secondaryFontColor)
            )

            // Font styling
            val header3FontName = style.header3FontName
            val header3FontSize = style.header3FontSize
            val nameTextView = itemView.findViewById<TextView>(R.id.tvName)
            FontCache.applyToTextView(header3FontName, header3FontSize, nameTextView)

            val secondaryTextFontName = style.secondaryTextFontName
            val secondaryTextFontSize = style.secondaryTextFontSize
            val positionTextView = itemView.findViewById<TextView>(R.id.tvRole)
            FontCache.applyToTextView(secondaryTextFontName, secondaryTextFontSize, positionTextView)

            // Click + Long click
            itemView.setOnClickListener { view -> onItemClick(listener, employee, view) }
            // Listeners are set again on every bind so that they capture this row's employee
            // rather than one from an earlier binding of the recycled view.
            itemView.setOnLongClickListener { view -> onItemLongClick(employee, view) }
        }


        private fun onItemClick(listener: OnEmployeeActionListener, employee: Employee, view: View) {
            // Passes the style's paragraph and secondary font colours, whereas EmployeeListAdapter
            // passes the paragraph colour and the background colour.
            listener.onEmployeeSelected(
                employee,
                style.paragraphFontColor,
                style.secondaryFontColor
            )
        }

        private fun onItemLongClick(employee: Employee, view: View): Boolean {
            // The adapter itself is the dialog's listener, so the dismissal arrives in
            // onDetailsDismissed. context must be a MainActivity for the cast to its fragment
            // manager to succeed.
            val dialog = EmployeeDetailsDialog.newInstance(employee, style, this@EmployeeAdapter)
            dialog.show(
                (context as MainActivity).supportFragmentManager,
                "MyBottomSheetDialogFragment"
            )
            // Returning true consumes the long press, so the click listener does not also fire.
            return true
        }
    }

    private inner class SectionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindSection(item: Employee?) {
            // The label is lastName, replaced by fullName when lastName is null or empty. For a
            // null item, the text is left as it was, but colour and font are still applied.
            item?.lastName?.let { itemView.findViewById<AppCompatTextView>(R.id.tvSectionName)?.text = it }
            if (item?.lastName.isNullOrEmpty() && item != null) {
                item.fullName?.let { itemView.findViewById<AppCompatTextView>(R.id.tvSectionName)?.text = it }
            }
            itemView.findViewById<AppCompatTextView>(R.id.tvSectionName).setTextColor(
                style.getColorForLayout(style.headerFontColor)
            )
            val header2FontName = style.header2FontName
            val header2FontSize = style.header2FontSize
            val sectionTextView = itemView.findViewById<AppCompatTextView>(R.id.tvSectionName)
            FontCache.applyToTextView(header2FontName, header2FontSize, sectionTextView)
        }
    }

    interface OnEmployeeActionListener {
        fun onEmployeeSelected(employee: Employee, primaryColor: String?, secondaryColor: String?)
        fun onCancel()
    }

    /**
     * Relays the dismissal of a details dialog, opened by a long press, to
     * employeeDetailsDialogListener.
     */
    override fun onDetailsDismissed() {
        employeeDetailsDialogListener.onDetailsDismissed()
    }
}
