/*
 * Shows a section of employee tiles that is loaded from the local database and refreshed from the
 * web service. createSection must be called first: it stores the context, style, listeners and
 * filters that the other methods read, builds the view, and starts one of two fetches depending on
 * whether a location id was given. Each successful fetch stores the sync timestamp and field
 * visibility, upserts the received employees into the database, then calls renderEmployees.
 * renderEmployees rebuilds the favourite-sorted list through prepareEmployeeList and shows at most
 * six tiles. The see all tap and the listener callbacks reuse the same list held in employees2.
 */
package app.allemployees

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralderel.App
import com.ralderel.MainActivity
import com.ralderel.fragments.rollerFragment.RollerFragment
import com.ralderel.model.AppButton
import com.ralderel.model.Employee
import com.ralderel.model.Style
import com.ralderel.webservice.model.response.GetEmployeesDataResponse
import com.ralderel.webservice.model.response.ProjectEmployee
import app.employees.EmployeeAdapter
import app.employees.EmployeeAdapter2
import app.employees.EmployeeCardFragment
import app.employees.EmployeeDetailsDialogListener
import pl.selvario.mylbpro.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.section2.SectionView
import teaminfo.TeamInfoFragment
import app.ui2.showRetryDialog
import app.util.AppPreferences
import java.util.Locale

class AllEmployeesSection : SectionView(), EmployeeDetailsDialogListener,
    EmployeeAdapter.OnEmployeeActionListener {
    /**
     * Working list built by prepareEmployeeList; it is either re-read from the database or, for a
     * project, kept from an earlier build and only re-marked and re-sorted.
     */
    var employees2: MutableList<Employee> = mutableListOf()
        private set
    private var sectionName: String = ""
    lateinit var employeesDataResponse: GetEmployeesDataResponse
    private lateinit var allEmployeesListener: EmployeesListener
    private var locationId: Long? = null
    var headerValue: Int? = null
    lateinit var rollerFragment: RollerFragment
    /**
     * Sent with each fetch; it stays 0 unless createSection found stored employees, in which case
     * it holds the timestamp saved by the last successful fetch.
     */
    private var lastSyncTimestamp: Long = 0
    private lateinit var sectionView: View
    lateinit var seeAllListener: SectionView.OnSeeAllListener
    private var adapter: EmployeeAdapter2? = null
    /**
     * When non-empty, the list is limited to these employees' ids and a team info tile leads the
     * grid.
     */
    var projectEmployees: List<ProjectEmployee> = mutableListOf()
    /**
     * Consumed and cleared at the end of the next renderEmployees.
     */
    var selectedEmployee: Employee? = null
    private var showButton: Boolean = false
    private var button: AppButton? = null
    private var showAll: Boolean = true
    /**
     * Null shows every employee; an empty list shows none, and with no button it also hides the
     * section.
     */
    private var filterIds: List<Int>? = null
    /**
     * Requires locationId to be set, which createSection ensures before calling it. A
     * non-successful response, or a successful one with a null body, changes nothing; a network
     * failure offers a retry that repeats the same call.
     */
    private fun fetchLocationEmployees() {
        App.getInstance().raldeRelService.getEmployeesData(
            context.getString(R.string.account_id).toLong(),
            locationId!!,
            AppPreferences.getLanguage2(),
            lastSyncTimestamp
        ).enqueue(object : Callback<GetEmployeesDataResponse> {
            override fun onResponse(
                call: Call<GetEmployeesDataResponse>,
                response: Response<GetEmployeesDataResponse>
            ) {
                if (response.isSuccessful) {
                    if (response.body() != null) {
                        AppPreferences.setLongValue(
                            "KEY_TIMESTAMP_EMPLOYEES",
                            response.body()!!.timestamp
                        )
                        employeesDataResponse = response.body()!!
                        // Field visibility is replaced as a whole, and only when the response
                        // carries some.
                        if (!employeesDataResponse.isFieldVisible().isNullOrEmpty()) {
                            database.deleteIsFieldVisible()
                            database
                                .saveIsFieldVisible(employeesDataResponse.isFieldVisible())
                        }
                        if (!employeesDataResponse.employees.isNullOrEmpty()) {
                            replaceStoredEmployees()
                        }
                        renderEmployees()
                    }
                }
            }

            override fun onFailure(call: Call<GetEmployeesDataResponse>, t: Throwable) {
                context.showRetryDialog(style, null) { fetchLocationEmployees() }
            }
        })
    }

    fun fetchAllEmployees() {
        App.getInstance().raldeRelService.getAllEmployeesData(
            context.getString(R.string.account_id).toLong(),
            AppPreferences.getLanguage2(),
            lastSyncTimestamp
        ).enqueue(object : Callback<GetEmployeesDataResponse> {
            override fun onResponse(
                call: Call<GetEmployeesDataResponse>,
                response: Response<GetEmployeesDataResponse>
            ) {
                if (response.isSuccessful) {
                    if (response.body() != null) {
                        val timestamp = response.body()?.timestamp ?: 0L
                        AppPreferences.setLongValue("KEY_TIMESTAMP_EMPLOYEES", timestamp)
                        employeesDataResponse = response.body()!!
                        if (!employeesDataResponse.isFieldVisible().isNullOrEmpty()) {
                            database.deleteIsFieldVisible()
                            database
                                .saveIsFieldVisible(employeesDataResponse.isFieldVisible())
                        }
                        // An empty or null employee list leaves the stored employees untouched.
                        if (!employeesDataResponse.employees.isNullOrEmpty()) {
                            replaceStoredEmployees()
                        }
                        renderEmployees()
                    }
                }
            }

            override fun onFailure(call: Call<GetEmployeesDataResponse>, t: Throwable) {
                context.showRetryDialog(style, null) { fetchAllEmployees() }
            }
        })
    }

    /**
     * Works in three steps: choose the source list, mark favourites, sort. Without project
     * employees the list is re-read for locationId, where null reads all. With project employees
     * it is filled once from all stored employees whose id matches a project entry, and left as is
     * on later calls. Favourites are reset first so removed favourites do not stay marked; a
     * favourite of section type 47 or 18 with a matching element id marks the employee.
     */
    private fun prepareEmployeeList() {
        if (projectEmployees.isEmpty()) {
            employees2 = database.readEmployees(locationId)
        } else {


            if (employees2.isEmpty()) {
                val employees = database.readEmployees(null)
                for (employee in employees) {
                    for (projectEmployee in projectEmployees) {
                        if (employee.employeeId == projectEmployee.employeeId) employees2.add(
                            employee
                        )
                    }
                }

            }
        }
        employees2.forEach { it.isFavourite = false }
        val favourites = database.readFavourites()
        if (favourites != null) {
            for (favourite in favourites) {
                if (employees2.size > 0) {
                    for (employee in employees2) {
                        if (favourite.sectionType == 47 || favourite.sectionType == 18) {
                            if (favourite.elementId == employee.employeeId) {
                                employee.isFavourite = true
                            }
                        }
                    }
                }
            }
        }

        if (employees2.isNotEmpty()) {
            // sortedWith is stable, so the second sort puts favourites first while keeping surname
            // order inside each group: surnames c (favourite), a, b become a, b, c and then c, a,
            // b.
            employees2 = employees2.sortedWith(SurnameComparator()).sortedWith(FavouriteComparator()) as MutableList<Employee>
        }

        // Keeps the response in step with the prepared list; before the first successful fetch
        // there is no response to update.
        if (::employeesDataResponse.isInitialized) {
            employeesDataResponse.employees = employees2
        }
    }

    /**
     * Upserts by id: each received employee's stored copy is deleted before the whole received
     * list is saved, so no id is stored twice. The stored list is read again for each received
     * employee.
     */
    private fun replaceStoredEmployees() {
        val employees = employeesDataResponse.employees
        if (employees != null) {
            for (employee in employees) {
                val storedEmployees = database.readEmployees(null)
                for (storedEmployee in storedEmployees) {
                    if (employee.employeeId == storedEmployee.employeeId) {
                        database.deleteEmployee(employee.employeeId)
                    }
                }
            }
        }
        database.saveEmployee(employeesDataResponse.employees)
    }

    /**
     * Must run before any other method, since it sets the context, style and lateinit fields they
     * use. The section starts hidden when the database holds no employees, or when filterIds is
     * empty and there is no button; renderEmployees may show it again after a fetch.
     */
    fun createSection(
        context: Context, style: Style, seeAllListener: SectionView.OnSeeAllListener,
        sectionName: String, allEmployeesListener: EmployeesListener,
        contentId: Long, headerValue: Int, rollerFragment: RollerFragment,
        locationId: Long?, showButton: Boolean, button: AppButton?, showAll: Boolean,
        filterIds: List<Int>?
    ): View {
        this.context = context
        this.style = style
        this.seeAllListener = seeAllListener
        this.sectionName = sectionName
        this.allEmployeesListener = allEmployeesListener
        this.position = headerValue
        this.rollerFragment = rollerFragment
        this.locationId = locationId
        this.showButton = showButton
        this.button = button
        this.showAll = showAll
        this.filterIds = filterIds
        sectionView = LayoutInflater.from(context).inflate(R.layout.all_employees_section, null)
        createView(context, style, sectionName)
        val container2 = baseView.findViewById<LinearLayout>(R.id.sectionContent)
        container2.addView(sectionView)
        val v = baseView.findViewById<TextView>(R.id.tvSeeAll)
        v.visibility = View.VISIBLE
        // See all rebuilds the full list, not just the six shown tiles, hands it to the listener
        // and reports section type 18, one of the types favourites are matched against.
        v.setOnClickListener { view ->
            (context as MainActivity).playAnimation()
            prepareEmployeeList()
            allEmployeesListener.getEmployees(employees2)
            allEmployeesListener.onClickSeeAll(18, sectionName, showAll, filterIds)
        }
        // With no stored employees the timestamp stays 0 for the fetch below.
        if (database.readEmployees(null).size > 0) {
            lastSyncTimestamp = AppPreferences.readLong("KEY_TIMESTAMP_EMPLOYEES")
        } else {
            baseView.visibility = View.GONE
        }

        filterIds?.let { if(it.isEmpty() && !showButton) baseView.visibility = View.GONE}

        if (locationId != null)
            fetchLocationEmployees()
        else
            fetchAllEmployees()

        // Runs right after the fetch is started, before its response arrives.
        allEmployeesListener.setBrandId(contentId)
        return baseView
    }

    /**
     * Rebuilds the list, applies filterIds, prepends at most one pseudo tile with id -1 (the
     * button, or team info for a project), and gives the adapter the first six entries, two full
     * rows of the three-column grid. With a leading tile that leaves room for five employees. The
     * listener receives the whole filtered list, leading tile included.
     */
    fun renderEmployees() {
        prepareEmployeeList()
        val employeeList = mutableListOf<Employee>()
        if (filterIds != null) {
            employees2.forEach { emp ->
                if (filterIds!!.any { it == emp.employeeId }) {
                    employeeList.add(emp)
                }
            }
        } else {
            employeeList.addAll(employees2)
        }
        if (showButton && button != null) {
            // Id -1 marks this tile as not a real employee; only its name and logo carry the
            // button's data.
            val employee = Employee(-1, button?.name, "", button?.logoGuid, "", "", "", "", "", 0L, null, null, null)
            employeeList.add(0, employee)
        } else if (projectEmployees.isNotEmpty()) {
            val employee = Employee(-1, context.getString(R.string.team_info_fragment_title), "", null, "", "", "", "", "", 0L, null, null, null)
            employeeList.add(0, employee)
        }
        adapter = EmployeeAdapter2(context, style, employeeList.take(6).toMutableList(),this, this)
        val layoutManager = GridLayoutManager(context, 3, RecyclerView.VERTICAL, false)
        // Filtering can empty the list even when employees exist, and an empty list hides the
        // whole section.
        if (employeeList.size == 0) {
            baseView.visibility = View.GONE
        } else {
            val recyclerView = sectionView.findViewById<RecyclerView>(R.id.employeesRecycler)
            recyclerView.layoutManager = layoutManager
            recyclerView.adapter = adapter
            recyclerView.visibility = View.VISIBLE
            // Shown when filterIds is null or non-empty, or when there is a button; an empty
            // filter with no button leaves the visibility unchanged.
            if (filterIds?.isEmpty() != true || showButton) baseView.visibility = View.VISIBLE
            adapter!!.notifyDataSetChanged()
        }
        allEmployeesListener.getEmployees(employeeList)
        // Opens the card for an employee chosen earlier, once the list is rebuilt; cleared so it
        // opens only once and not again on later renders.
        if (selectedEmployee != null) {
            val employee = selectedEmployee!!
            selectedEmployee = null
            onEmployeeSelected(employee, style.paragraphFontColor, style.secondaryFontColor)
        }
    }

    /**
     * Uses a stricter favourite test than prepareEmployeeList: section type 47 only, the
     * favourite's item name must equal first name, a space and last name, and its section name
     * must equal this section's. Before renderEmployees has created the adapter the view is not
     * touched. The given list is passed on whole, not cut to six.
     */
    fun updateEmployeeList(employeeList: List<Employee>) {
        val favourites = database.readFavourites()
        employeeList.forEach { employee ->
            employee.isFavourite = false
            favourites.forEach { fav ->
                if (fav.sectionType == 47 && (fav.elementId == employee.employeeId) && (fav.itemName == "${employee.firstName} ${employee.lastName}") && fav.sectionName == sectionName) {
                    employee.isFavourite = true
                }

            }
        }
        adapter?.let {
            it.setEmployees(employeeList)
            it.notifyDataSetChanged()
        }
    }

    class SurnameComparator : Comparator<Employee> {
        override fun compare(o1: Employee, o2: Employee): Int {
            val e1 = sortKey(o1)
            val e2 = sortKey(o2)
            return compareValues(e1, e2)
        }

        /**
         * The key is the second word of the full name after trimming and collapsing spaces,
         * lowercased: "Ann   Lee" gives "lee", and "Ann Lee Roe" also gives "lee". A one-word full
         * name falls back to lastName. An empty full name or first name gives an empty key, which
         * sorts before any name.
         */
        private fun sortKey(employee: Employee): String {
            val fullName = employee.fullName
            if (fullName.isNullOrEmpty() || employee.firstName.isNullOrEmpty()) {
                return ""
            }
            val split = fullName.trim().replace(" +".toRegex(), " ").split(" ")
            return if (split.size > 1) {
                split[1].lowercase(Locale.getDefault())
            } else employee.lastName?.lowercase(Locale.getDefault()) ?: ""
        }
    }

    /**
     * Swaps the arguments so favourites come before non-favourites; equal flags return 0, which
     * keeps the earlier order under a stable sort.
     */
    class FavouriteComparator : Comparator<Employee> {
        override fun compare(o1: Employee?, o2: Employee?): Int {
            return compareValues(o2?.isFavourite, o1?.isFavourite)
        }

    }

    /**
     * With a button, opens team info for its source object, whose id must not be null. Otherwise,
     * for a project, opens project team info with the current employees2.
     */
    override fun onCancel() {
        button?.let {
            val activity = context as MainActivity
            val fragment = TeamInfoFragment.newInstance(it.sourceObjectId!!, 2, it.name, rollerFragment, null)
            activity.openFragment(fragment)
        }
        // The project team info opens only when there is no button.
        if (button == null && projectEmployees.isNotEmpty()) {
            val activity = context as MainActivity
            val fragment = TeamInfoFragment.newInstance(0L, 2, context.getString(R.string.team_info_fragment_title), rollerFragment, employees2)
            activity.openFragment(fragment)
        }
    }

    /**
     * See all reports section type 18 with the section's name, showAll and filterIds; setBrandId
     * receives the content id passed to createSection.
     */
    interface EmployeesListener {
        fun getEmployees(employees: List<Employee>)
        fun setBrandId(contentId: Long)
        fun onClickSeeAll(sectionType: Int, itemName: String, filter: Boolean, filterIds: List<Int>?)
    }

    override fun onEmployeeSelected(employee: Employee, foregroundColor: String?, backgroundColor: String?) {
        val activity = context as MainActivity
        // isActionPending is set before the card opens, so further selections are ignored while it
        // stays set. The passed colours are not used; the card takes its colours from the style.
        if (!activity.isActionPending) {
            activity.isActionPending = true
            val fragment = EmployeeCardFragment.newInstance(employee, 2, style.headerFontColor, style.backgroundColor, rollerFragment, headerValue ?: 0)
            activity.openFragment(fragment)
        }
    }

    override fun onDetailsDismissed() {
        // Rebuilding re-reads favourites from the database, so the tiles show their stored state
        // again.
        renderEmployees()
    }

    companion object {
        fun newInstance(): AllEmployeesSection = AllEmployeesSection()
    }
}
