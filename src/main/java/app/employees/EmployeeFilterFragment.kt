/*
 * Lets the user narrow a given employee list by role, project, location and absence, then returns
 * the result through OnFiltersAppliedListener. create fills the fragment's fields, and
 * onCreateView binds four category rows and a submit button. Tapping a row swaps the rows for a
 * RecyclerView of options built by EmployeeFilterAdapter, which reports each tick back through
 * onFilterChanged into the matching selected list. Absence options rely on notices fetched
 * asynchronously in loadEmployeesNotice. Submit runs the employees through the role, project,
 * location and absence stages in that order, drops repeated names, reports the result and closes
 * the screen, while back with an option list open only returns to the rows.
 */
package app.employees

import android.annotation.SuppressLint
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseFragment
import app.ui.binding.ContactListBinding
import app.ui2.nullUnless
import app.util.AppPreferences
import app.util.DateUtils
import app.util.FontCache
import com.ralderel.App
import com.ralderel.compontent.CustomButton
import com.ralderel.model.Employee
import com.ralderel.model.EmployeeNotice
import com.ralderel.webservice.model.response.GetEmployeesNoticeResponse
import java.util.Calendar
import java.util.Date
import java.util.Locale
import pl.selvario.mylbpro.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The fragment is its own click listener for the category rows and the submit button, and the
 * listener for every EmployeeFilterAdapter it creates, so ticks from all four option lists arrive
 * in onFilterChanged.
 */
class EmployeeFilterFragment : BaseFragment(), View.OnClickListener, EmployeeFilterAdapter.OnFilterChangedListener {

    /**
     * Assigned only in onCreateView, so resetFilters, the label refreshes and the notice callback
     * all need the view to be created first.
     */
    private lateinit var binding: ContactListBinding
    private var title: String? = null
    /**
     * True while the option RecyclerView replaces the category rows; onBackPressedSupport reads it
     * to decide whether back leaves the screen or only closes the list.
     */
    private var filterListVisible = false
    private var roles: List<String> = ArrayList()
    private lateinit var employeeList: List<Employee>
    /**
     * Maps project id to display name. Employees carry ids but selections hold names, so the
     * submit stage converts through this map.
     */
    private lateinit var projects: HashMap<Long, String>
    private var projectsAdapter: EmployeeFilterAdapter? = null
    private var locationsAdapter: EmployeeFilterAdapter? = null

    /**
     * Maps location id to display name and is used the same way as projects.
     */
    private lateinit var locations: HashMap<Long, String>
    /**
     * Refilled from the maps each time a project or location list opens and emptied in
     * onBackPressedSupport, so a reopened list is rebuilt from the maps.
     */
    private val projectNames = ArrayList<String>()
    private val locationNames = ArrayList<String>()
    /**
     * The four selected lists hold display names. They start from the last selections passed to
     * create, are handed to each adapter and are finally passed to the listener.
     */
    private var selectedRoles = mutableListOf<String>()
    private var selectedProjects = mutableListOf<String>()
    private var selectedLocations = mutableListOf<String>()
    private var selectedHolidays = mutableListOf<String>()
    private lateinit var holidaysAdapter: EmployeeFilterAdapter
    /**
     * Holds the two absence labels, which the submit stage compares by exact string to choose a
     * notice list.
     */
    private val absenceTypes = ArrayList<String>()
    private var rolesAdapter: EmployeeFilterAdapter? = null

    /**
     * Employees absent today and those with planned absences, both filled from the notice response
     * and matched to employees by phone number on submit.
     */
    private val absencesTodayNotices = ArrayList<EmployeeNotice>()
    private val plannedAbsenceNotices = ArrayList<EmployeeNotice>()
    private val unscheduledNotices = ArrayList<EmployeeNotice>()
    /**
     * Stays false until a successful notice response arrives; while false, any holiday selection
     * is ignored and that stage lets every employee through.
     */
    private var noticesLoaded = false

    /**
     * One of "ROLES", "PROJECTS", "LOCATIONS", "HOLIDAYS" while an option list is open, or null on
     * the category rows; resetFilters uses it to choose what to clear.
     */
    private var currentFilterType: String? = null

    /**
     * Set only through create, so a fragment built any other way fails on submit when this
     * lateinit field is read.
     */
    private lateinit var listener: OnFiltersAppliedListener

    companion object

    /**
     * Builds the fragment and fills its fields directly. employeeList, projects, locations and
     * listener are lateinit, so this is the only path shown that makes the fragment usable.
     */
    fun create(
        title: String,
        employeeList: List<Employee>,
        roles: List<String>,
        projects: HashMap<Long, String>,
        locations: HashMap<Long, String>,
        listener: OnFiltersAppliedListener,
        lastSelectedRoles: List<String>,
        lastSelectedProjects: List<String>,
        lastSelectedLocations: List<String>,
        lastSelectedHolidays: List<String>
    ): EmployeeFilterFragment {
        // The arguments Bundle is left empty; all inputs, including mutable copies of the last
        // selections, live in fields.
        return EmployeeFilterFragment().apply {
            this.arguments = Bundle()
            this.title = title
            this.employeeList = employeeList
            this.roles = roles
            this.projects = projects
            this.locations = locations
            this.listener = listener
            this.selectedRoles = lastSelectedRoles.toMutableList()
            this.selectedProjects = lastSelectedProjects.toMutableList()
            this.selectedLocations = lastSelectedLocations.toMutableList()
            this.selectedHolidays = lastSelectedHolidays.toMutableList()
        }
    }

    override fun getBackgroundType(): Int = 0
    override fun getBackgroundImageGuid() = ""
    override fun getHeaderGuidFile() = null
    override fun getBackgroundAnimationGuid() = null

    /**
     * Clears the selection of the open list only, or of every category when no list is open,
     * restores the matching placeholder text and colour, and then submits at once.
     */
    fun resetFilters() {
        when (currentFilterType) {
            "ROLES" -> {
                rolesAdapter?.notifyDataSetChanged()
                selectedRoles.clear()
                binding.footerText.text = getString(R.string.employees_filter_select_role)
                binding.footerText.setTextColor(getStyle().getColorForLayout(getStyle().paragraphFontColor))
            }

            "PROJECTS" -> {
                projectsAdapter?.notifyDataSetChanged()
                selectedProjects.clear()
                binding.valueText.text = getString(R.string.employees_filter_select_project)
                binding.valueText.setTextColor(getStyle().getColorForLayout(getStyle().paragraphFontColor))
            }

            "LOCATIONS" -> {
                locationsAdapter?.notifyDataSetChanged()
                selectedLocations.clear()
                binding.subtitleText.text =
                    getString(R.string.employees_filter_select_location)
                binding.subtitleText.setTextColor(getStyle().getColorForLayout(getStyle().paragraphFontColor))
            }

            "HOLIDAYS" -> {
                holidaysAdapter.notifyDataSetChanged()
                selectedHolidays.clear()
                binding.titleText.text =
                    getString(R.string.employees_filter_select_holidays)
                binding.titleText.setTextColor(getStyle().getColorForLayout(getStyle().paragraphFontColor))
            }

            // No list is open, so all four rows go back to their placeholders and every selection
            // is emptied.
            null -> {
                binding.footerText.text = getString(R.string.employees_filter_select_role)
                binding.footerText.setTextColor(getStyle().getColorForLayout(getStyle().paragraphFontColor))
                binding.valueText.text = getString(R.string.employees_filter_select_project)
                binding.valueText.setTextColor(getStyle().getColorForLayout(getStyle().paragraphFontColor))
                binding.subtitleText.text =
                    getString(R.string.employees_filter_select_location)
                binding.subtitleText.setTextColor(getStyle().getColorForLayout(getStyle().paragraphFontColor))
                binding.titleText.text =
                    getString(R.string.employees_filter_select_holidays)
                binding.titleText.setTextColor(getStyle().getColorForLayout(getStyle().paragraphFontColor))
                selectedRoles.clear()
                selectedProjects.clear()
                selectedLocations.clear()
                selectedHolidays.clear()
            }
        }
        // Resetting filterListVisible before the programmatic click means the submit path runs as
        // if from the category rows. The click then filters with the cleared selections, notifies
        // the listener and calls the activity's back press.
        filterListVisible = false
        binding.submitButton.performClick()
    }

    /**
     * All four updaters get every change, but each one acts only when filterType matches its own
     * tag, so for a known tag exactly one list and label change.
     */
    override fun onFilterChanged(filter: String, selected: Boolean, filterType: String?) {
        updateRoleSelection(filter, selected, filterType)
        updateProjectSelection(filter, selected, filterType)
        updateLocationSelection(filter, selected, filterType)
        updateHolidaySelection(filter, selected, filterType)
    }

    /**
     * Always returns true to consume the event. With the option list open, back restores the
     * submit button and the category rows instead of leaving the screen.
     */
    override fun onBackPressedSupport(): Boolean {
        if (!filterListVisible) {
            _mActivity.onBackPressedSupport()
        } else {
            binding.submitButton.visibility = View.VISIBLE
            view!!.findViewById<RecyclerView>(R.id.rvFilter).visibility = View.GONE
            view!!.findViewById<ConstraintLayout>(R.id.clFilters).visibility = View.VISIBLE
            filterListVisible = false

            // projectNames and locationNames are cleared here because showProjectList and
            // showLocationList append to them on every open.
            currentFilterType = null
            projectNames.clear()
            locationNames.clear()

        }
        return true
    }

    /**
     * The ids are compared against the bound views. titleText only reaches this method after
     * loadEmployeesNotice registers it on a successful response.
     */
    override fun onClick(view: View?) {
        when {
            view?.id == this.binding.footerText.id -> {
                showRoleList()
            }

            view?.id == this.binding.valueText.id -> {
                showProjectList()
            }

            view?.id == this.binding.subtitleText.id -> {
                showLocationList()
            }

            view?.id == this.binding.titleText.id -> {
                showHolidayList()
            }

            // Each stage narrows the result of the previous one: role, then project, then
            // location, then absence. Within a stage, an employee is kept if any selected value
            // matches, and contains checks keep each employee only once per stage.
            view?.id == this.binding.submitButton.id -> {
                val employeesWithRole = ArrayList<Employee>()
                val employeesWithProject = ArrayList<Employee>()
                val employeesWithLocation = ArrayList<Employee>()
                val employeesWithHoliday = ArrayList<Employee>()

                // An employee passes if any of its project entries has a role equal to any
                // selected role. For example, with selectedRoles ["Driver"], an employee whose
                // entries carry roles "Manager" and "Driver" is added once.
                if (selectedRoles.isNotEmpty()) {
                    for (employee in employeeList) {
                        for (employeeProject in employee.employeeProjectList) {
                            for (role in selectedRoles) {
                                if (employeeProject.role != null && employeeProject.role == role) {
                                    if (!employeesWithRole.contains(employee))
                                        employeesWithRole.add(employee)
                                }
                            }
                        }
                    }
                } else {
                    // An empty selection lets every employee through, so an untouched category
                    // never excludes anyone.
                    employeesWithRole.addAll(employeeList)
                }

                // Each project entry's id is looked up in projects and the name compared with the
                // selections. For example, projectId 7 with projects {7L: "Alpha"} and
                // selectedProjects ["Alpha"] keeps the employee.
                if (selectedProjects.isNotEmpty()) {
                    for (employee in employeesWithRole) {
                        for (employeeProject in employee.employeeProjectList) {
                            for (project in selectedProjects) {
                                // Id 0 is skipped, so an entry with that id never matches, and
                                // neither does an id missing from the map.
                                if (employeeProject.projectId != 0) {
                                    if (projects.containsKey(employeeProject.projectId.toLong())) {
                                        if (projects.getValue(
                                                employeeProject.projectId.toLong()
                                            ) == project
                                        ) {
                                            if (!employeesWithProject.contains(employee))
                                                employeesWithProject.add(employee)
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    employeesWithProject.addAll(employeesWithRole)
                }

                // Works like the project stage, but uses employeeLocationList and the locations
                // map, and skips locationId 0.
                if (selectedLocations.isNotEmpty()) {
                    for (employee in employeesWithProject) {
                        for (employeeLocation in employee.employeeLocationList) {
                            for (locationName in selectedLocations) {
                                if (employeeLocation.locationId != 0) {
                                    if (locations.containsKey(employeeLocation.locationId.toLong())) {
                                        if (locations.getValue(
                                                employeeLocation.locationId.toLong()
                                            ) == locationName
                                        ) {
                                            if (!employeesWithLocation.contains(employee))
                                                employeesWithLocation.add(employee)
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    employeesWithLocation.addAll(employeesWithProject)
                }

                // Without loaded notices the stage cannot match anyone, so a holiday selection is
                // ignored rather than emptying the result.
                if (selectedHolidays.isNotEmpty() && noticesLoaded) {
                    for (employee in employeesWithLocation) {
                        for (selectedHoliday in selectedHolidays) {
                            // The compared strings come from the same resources that
                            // showHolidayList puts in absenceTypes, so a selected label always
                            // lines up with one of these branches.
                            if (selectedHoliday == getString(R.string.team_info_absences_today)) {
                                for (notice in absencesTodayNotices) {
                                    // Matches an employee to a notice only by equal, non-empty
                                    // phone numbers. An employee with no phone number never passes
                                    // a holiday filter.
                                    if (!employeesWithHoliday.contains(employee) &&
                                        !employee.phoneNumber.isNullOrEmpty() &&
                                        !notice.phoneNumber.isNullOrEmpty() &&
                                        employee.phoneNumber.equals(notice.phoneNumber)
                                    ) {
                                        employeesWithHoliday.add(employee)
                                    }
                                }
                            }
                            if (selectedHoliday == getString(R.string.team_info_planned_absences)) {
                                for (notice in plannedAbsenceNotices) {
                                    if (!employeesWithHoliday.contains(employee) &&
                                        !employee.phoneNumber.isNullOrEmpty() &&
                                        !notice.phoneNumber.isNullOrEmpty() &&
                                        employee.phoneNumber.equals(notice.phoneNumber)
                                    ) {
                                        employeesWithHoliday.add(employee)
                                    }
                                }
                            }
                        }
                    }
                } else {
                    employeesWithHoliday.addAll(employeesWithLocation)
                }

                // Only an employee whose name key is new is kept, so employees of the stage output
                // that share a key collapse to the first one met.
                val uniqueEmployees = mutableSetOf<String>()
                val filteredList = ArrayList<Employee>()

                // Employees are deduplicated by full name, or by first and last name when the full name is not used
                for (employee in employeesWithHoliday) {
                    val name = employee.lastName.isNullOrEmpty().nullUnless(employee.fullName)
                        ?: "${employee.firstName} ${employee.lastName}"

                    // add returns false for a key already in the set, which is how later
                    // duplicates are skipped.
                    if (uniqueEmployees.add(name)) {
                        filteredList.add(employee)
                    }
                }

                // The listener gets the fragment's own selected lists, not snapshots, together
                // with the filtered employees.
                listener.onFiltersApplied(
                    filteredList,
                    selectedRoles,
                    selectedProjects,
                    selectedLocations,
                    selectedHolidays
                )

                // Closing through the activity happens after the listener call, so the caller sees
                // the result before the fragment leaves.
                _mActivity.onBackPressed()
            }
        }
    }

    /**
     * Roles allow several selections: a tick appends and an untick removes the first equal entry.
     * The label is then rebuilt from the list.
     */
    private fun updateRoleSelection(filter: String, selected: Boolean, filterType: String?) {
        if (filterType == "ROLES") {
            if (selected)
                selectedRoles.add(filter)
            else
                selectedRoles.remove(filter)

            refreshRoleLabel()
        }
    }

    private fun updateProjectSelection(filter: String, selected: Boolean, filterType: String?) {
        if (filterType == "PROJECTS") {
            if (selected)
                selectedProjects.add(filter)
            else
                selectedProjects.remove(filter)

            refreshProjectLabel()
        }
    }

    private fun updateLocationSelection(filter: String, selected: Boolean, filterType: String?) {
        if (filterType == "LOCATIONS") {
            // Clearing first keeps at most one location selected. Ticking a new location replaces
            // the old one, and unticking leaves the list empty.
            selectedLocations.clear()

            if (selected)
                selectedLocations.add(filter)
            else
                selectedLocations.remove(filter)

            refreshLocationLabel()
        }
    }

    private fun updateHolidaySelection(filter: String, selected: Boolean, filterType: String?) {
        if (filterType == "HOLIDAYS") {
            if (selected)
                selectedHolidays.add(filter)
            else
                selectedHolidays.remove(filter)

            refreshHolidayLabel()
        }
    }

    /**
     * Hides submit and the category rows, shows the RecyclerView and marks ROLES as the open type.
     * When roles is empty, no adapter is created, so only the visibility changes.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun showRoleList() {
        filterListVisible = true
        binding.submitButton.visibility = View.GONE
        view!!.findViewById<RecyclerView>(R.id.rvFilter).visibility = View.VISIBLE
        view!!.findViewById<ConstraintLayout>(R.id.clFilters).visibility = View.GONE
        currentFilterType = "ROLES"
        if (roles.size > 0) {
            // Sorts a copy each time, so the roles field keeps the order it was given in.
            val rolesAdapterItems = roles.sortedWith(RoleNameComparator())
            rolesAdapter = EmployeeFilterAdapter(
                rolesAdapterItems,
                selectedRoles,
                getStyle(),
                this,
                "ROLES"
            )

            view!!.findViewById<RecyclerView>(R.id.rvFilter).adapter = rolesAdapter
            view!!.findViewById<RecyclerView>(R.id.rvFilter).layoutManager =
                LinearLayoutManager(context)
            rolesAdapter?.notifyDataSetChanged()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun showProjectList() {
        // Appends every project name from the map; the list is emptied only by
        // onBackPressedSupport.
        for (project in projects) {
            projectNames.add(project.value)
        }

        filterListVisible = true
        binding.submitButton.visibility = View.GONE
        view!!.findViewById<RecyclerView>(R.id.rvFilter).visibility = View.VISIBLE
        view!!.findViewById<ConstraintLayout>(R.id.clFilters).visibility = View.GONE

        currentFilterType = "PROJECTS"
        // The guard checks the map size, and an empty map leaves projectsAdapter unchanged.
        if (projects.size > 0) {
            val projectsAdapterItems = projectNames.sortedWith(ProjectNameComparator())
            projectsAdapter = EmployeeFilterAdapter(
                projectsAdapterItems,
                selectedProjects,
                getStyle(),
                this,
                "PROJECTS"
            )
            view!!.findViewById<RecyclerView>(R.id.rvFilter).adapter = projectsAdapter
            view!!.findViewById<RecyclerView>(R.id.rvFilter).layoutManager =
                LinearLayoutManager(context)
            projectsAdapter?.notifyDataSetChanged()
        }
    }

    private fun showLocationList() {
        for (location in locations) {
            locationNames.add(location.value)
        }

        filterListVisible = true
        binding.submitButton.visibility = View.GONE
        view!!.findViewById<RecyclerView>(R.id.rvFilter).visibility = View.VISIBLE
        view!!.findViewById<ConstraintLayout>(R.id.clFilters).visibility = View.GONE

        currentFilterType = "LOCATIONS"
        // Any exception while sorting or binding is printed and swallowed, leaving the list
        // visible in whatever state it reached.
        try {
            val locationsAdapterItems = locationNames.sortedWith(LocationNameComparator())
            locationsAdapter = EmployeeFilterAdapter(
                locationsAdapterItems,
                selectedLocations,
                getStyle(),
                this,
                "LOCATIONS"
            )
            view!!.findViewById<RecyclerView>(R.id.rvFilter).adapter = locationsAdapter
            view!!.findViewById<RecyclerView>(R.id.rvFilter).layoutManager =
                LinearLayoutManager(context)
            locationsAdapter?.notifyDataSetChanged()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showHolidayList() {
        // Rebuilt on every open, so the two labels follow the current locale and never pile up.
        absenceTypes.clear()
        absenceTypes.add(getString(R.string.team_info_absences_today))
        absenceTypes.add(getString(R.string.team_info_planned_absences))

        filterListVisible = true
        binding.submitButton.visibility = View.GONE
        view!!.findViewById<RecyclerView>(R.id.rvFilter).visibility = View.VISIBLE
        view!!.findViewById<ConstraintLayout>(R.id.clFilters).visibility = View.GONE

        currentFilterType = "HOLIDAYS"
        holidaysAdapter =
            EmployeeFilterAdapter(
                absenceTypes,
                selectedHolidays,
                getStyle(),
                this,
                "HOLIDAYS"
            )
        view!!.findViewById<RecyclerView>(R.id.rvFilter).adapter = holidaysAdapter
        view!!.findViewById<RecyclerView>(R.id.rvFilter).layoutManager =
            LinearLayoutManager(context)
        holidaysAdapter.notifyDataSetChanged()

    }

    /**
     * Orders names case-insensitively by comparing their Locale.ROOT lowercase forms. For example,
     * ["beta", "Alpha"] sorts to ["Alpha", "beta"]. The project and location comparators below use
     * the same rule.
     */
    class RoleNameComparator : Comparator<String> {
        override fun compare(o1: String, o2: String): Int {
            val value1 = o1.lowercase(Locale.ROOT)
            val value2 = o2.lowercase(Locale.ROOT)
            return compareValues(value1, value2)
        }
    }

    class ProjectNameComparator : Comparator<String> {
        override fun compare(o1: String, o2: String): Int {
            val value1 = o1.lowercase(Locale.ROOT)
            val value2 = o2.lowercase(Locale.ROOT)
            return compareValues(value1, value2)
        }
    }

    class LocationNameComparator : Comparator<String> {
        override fun compare(o1: String, o2: String): Int {
            val value1 = o1.lowercase(Locale.ROOT)
            val value2 = o2.lowercase(Locale.ROOT)
            return compareValues(value1, value2)
        }
    }

    /**
     * Inflates the layout, styles the rows, icons and button, sets the placeholders, starts the
     * notice request and then shows any selections restored from create.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_employee_filter, container, false)
        binding.setStyle(getStyle())

        fragmentTitle = title

        val style = getStyle()

        // Only submit and three rows get the click listener here; the holidays row gets it once
        // notices load.
        binding.submitButton.setOnClickListener(this)

        binding.footerText.setOnClickListener(this)
        binding.valueText.setOnClickListener(this)
        binding.subtitleText.setOnClickListener(this)

        FontCache.applyToTextView(
            style.paragraphFontName,
            style.paragraphFontSize,
            binding.footerText
        )
        FontCache.applyToTextView(
            style.paragraphFontName,
            style.paragraphFontSize,
            binding.valueText
        )
        FontCache.applyToTextView(
            style.paragraphFontName,
            style.paragraphFontSize,
            binding.subtitleText
        )
        FontCache.applyToTextView(
            style.paragraphFontName,
            style.paragraphFontSize,
            binding.titleText
        )
        FontCache.applyToCustomButton(style.paragraphFontName, binding.submitButton)


        // All four icons get the same active-element colour, applied with SRC_ATOP over the
        // drawable.
        binding.firstIcon.setColorFilter(
            style.getColorForLayout(style.activeElementsColor),
            PorterDuff.Mode.SRC_ATOP
        )
        binding.secondIcon.setColorFilter(
            style.getColorForLayout(style.activeElementsColor),
            PorterDuff.Mode.SRC_ATOP
        )
        binding.thirdIcon.setColorFilter(
            style.getColorForLayout(style.activeElementsColor),
            PorterDuff.Mode.SRC_ATOP
        )
        binding.fourthIcon.setColorFilter(
            style.getColorForLayout(style.activeElementsColor),
            PorterDuff.Mode.SRC_ATOP
        )

        binding.footerText.text = getString(R.string.employees_filter_select_role)
        binding.valueText.text = getString(R.string.employees_filter_select_project)
        binding.subtitleText.text = getString(R.string.employees_filter_select_location)
        binding.titleText.text = getString(R.string.employees_filter_select_holidays)

        binding.footerText.text = getString(R.string.employees_filter_select_role)

        binding.submitButton.label.text = getString(R.string.employees_filter_apply)

        binding.submitButton.setStyle(style)

        // The request is asynchronous and returns at once. The label refreshes that follow replace
        // the placeholders with the carried-over selections, including holidays, before any
        // notices are known.
        loadEmployeesNotice()
        refreshRoleLabel()
        refreshProjectLabel()
        refreshLocationLabel()
        refreshHolidayLabel()

        return binding.root
    }

    /**
     * Fetches the notices for AppPreferences.guestId and sorts each one into a list by its dates.
     * Only a successful result shows the holidays row and enables that filter stage.
     */
    private fun loadEmployeesNotice() {
        // currentDate keeps the time of day for the start comparison, while startOfToday drops it
        // for the end comparison.
        val currentDate: Date = Calendar.getInstance().time
        // An absence whose end falls on today still counts as today's.
        val startOfToday: Date = DateUtils.startOfDay(currentDate)

        App.getInstance().apiLbpulseService.getEmployeesNotice(AppPreferences.guestId)
            .enqueue(object : Callback<GetEmployeesNoticeResponse> {
                override fun onResponse(
                    call: Call<GetEmployeesNoticeResponse>,
                    response: Response<GetEmployeesNoticeResponse>
                ) {
                    val body = response.body()
                    // Success needs a body, an HTTP success code and statusId 1; anything else
                    // takes the hiding path.
                    if (body != null && response.isSuccessful && body.statusId == 1) {
                        binding.titleText.visibility = View.VISIBLE
                        binding.dividerTop.visibility = View.VISIBLE
                        binding.firstIcon.visibility = View.VISIBLE
                        // The row becomes clickable only here, so before the response arrives, or
                        // after a failure, the holiday list cannot be opened.
                        binding.titleText.setOnClickListener(this@EmployeeFilterFragment)
                        noticesLoaded = true

                        // Notices with a start and an end date are split into current and planned absences
                        for (notice in body.employeeNoticeList) {
                            // The branches are checked in order. A missing start or an empty end
                            // puts a notice in unscheduledNotices. Otherwise a notice that ended
                            // before today is skipped, a start already in the past puts the notice
                            // in absencesTodayNotices, and any other start puts it in
                            // plannedAbsenceNotices.
                            val target = when {
                                notice.startHoliday == null ->
                                    unscheduledNotices

                                notice.endHoliday.isEmpty() ->
                                    unscheduledNotices

                                // For example, with today at 10:00, a notice ending yesterday at
                                // 23:00 ends before the start of today and is dropped, while one
                                // ending today at 08:00 is kept.
                                DateUtils.parseDateTime(notice.endHoliday).before(startOfToday) ->
                                    null

                                // A start earlier than now, such as yesterday or today at 09:00
                                // when it is 10:00, counts as absent today; a start later than
                                // now, even later today, counts as planned.
                                currentDate.after(DateUtils.parseDateTime(notice.startHoliday)) ->
                                    absencesTodayNotices

                                else ->
                                    plannedAbsenceNotices
                            }
                            target?.add(notice)
                        }
                    } else {
                        // Covers error statuses and empty bodies; noticesLoaded stays false, so
                        // holiday selections keep having no effect.
                        hideNoticeCounters()
                    }
                }

                override fun onFailure(call: Call<GetEmployeesNoticeResponse>, t: Throwable) {
                    hideNoticeCounters()
                }
            })
    }

    /**
     * Looks the views up through view with ?., so a callback that arrives after the view is gone
     * changes nothing here.
     */
    private fun hideNoticeCounters() {
        view?.findViewById<View>(R.id.dividerTop)?.visibility = View.GONE
        view?.findViewById<TextView>(R.id.tvHoliday)?.visibility = View.GONE
        view?.findViewById<AppCompatImageView>(R.id.firstIcon)?.visibility = View.GONE
    }


    /**
     * Joins the selections with ", " in selection order; for example ["A", "B"] shows "A, B".
     * Selected text uses the header colour, and the placeholder uses the paragraph colour. The
     * three refresh methods below follow the same pattern for their rows.
     */
    private fun refreshRoleLabel() {
        if (selectedRoles.isNotEmpty()) {
            binding.footerText.text = ""
            for (i in selectedRoles.indices) {
                binding.footerText.append(selectedRoles[i] + if (i != selectedRoles.size - 1) ", " else "")
            }
            binding.footerText.setTextColor(
                getStyle().getColorForLayout(
                    getStyle().headerFontColor
                )
            )
        } else {
            binding.footerText.text = getString(R.string.employees_filter_select_role)
            binding.footerText.setTextColor(
                getStyle().getColorForLayout(
                    getStyle().paragraphFontColor
                )
            )
        }
    }


    private fun refreshProjectLabel() {
        if (selectedProjects.isNotEmpty()) {
            binding.valueText.text = ""
            for (i in selectedProjects.indices) {
                binding.valueText.append(selectedProjects[i] + if (i != selectedProjects.size - 1) ", " else "")
            }
            binding.valueText.setTextColor(
                getStyle().getColorForLayout(
                    getStyle().headerFontColor
                )
            )
        } else {
            binding.valueText.text = getString(R.string.employees_filter_select_project)
            binding.valueText.setTextColor(
                getStyle().getColorForLayout(
                    getStyle().paragraphFontColor
                )
            )
        }
    }

    private fun refreshLocationLabel() {
        if (selectedLocations.isNotEmpty()) {
            binding.subtitleText.text = ""
            for (i in selectedLocations.indices) {
                binding.subtitleText.append(selectedLocations[i] + if (i != selectedLocations.size - 1) ", " else "")
            }
            binding.subtitleText.setTextColor(
                getStyle().getColorForLayout(
                    getStyle().headerFontColor
                )
            )
        } else {
            binding.subtitleText.text = getString(R.string.employees_filter_select_location)
            binding.subtitleText.setTextColor(
                getStyle().getColorForLayout(
                    getStyle().paragraphFontColor
                )
            )
        }
    }

    private fun refreshHolidayLabel() {
        if (selectedHolidays.isNotEmpty()) {
            binding.titleText.text = ""
            for (i in selectedHolidays.indices) {
                binding.titleText.append(selectedHolidays[i] + if (i != selectedHolidays.size - 1) ", " else "")
            }
            binding.titleText.setTextColor(
                getStyle().getColorForLayout(
                    getStyle().headerFontColor
                )
            )
        } else {
            binding.titleText.text = getString(R.string.employees_filter_select_holidays)
            binding.titleText.setTextColor(
                getStyle().getColorForLayout(
                    getStyle().paragraphFontColor
                )
            )
        }
    }

    /**
     * Called once per submit, or per resetFilters, with the deduplicated employees and the four
     * current selection lists.
     */
    interface OnFiltersAppliedListener {
        fun onFiltersApplied(
            filteredList: List<Employee>,
            selectedRoles: List<String>,
            selectedProjects: List<String>,
            selectedLocations: List<String>,
            selectedHolidays: List<String>
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
