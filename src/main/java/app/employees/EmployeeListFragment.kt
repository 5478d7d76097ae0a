/*
 * Shows a location's employees as an alphabetical list with letter header rows, a side bar of
 * those letters for jumping, a search box and a separate grid of favourite employees. Employees
 * are either handed in through newInstance or, when that list is empty, fetched by loadEmployees
 * and kept in the employees field. Each display path (first show, search, applied filters, a
 * dismissed details dialog) calls showEmployees and then filterFavourites. showEmployees applies
 * the optional id filter, normalizes and sorts names, inserts headers and rebuilds sectionLetters.
 * filterFavourites rebuilds the favourites grid from the stored favourites. Opening a card is
 * guarded by the activity's isActionPending flag.
 */
package app.employees

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseFragment
import app.text.TextUtils2
import app.ui.binding.SideBarListBinding
import app.ui2.logAnalyticsEvent
import app.util.AppPreferences
import app.util.FontCache
import app.util.ViewHelper
import com.ralderel.App
import com.ralderel.MainActivity
import com.ralderel.compontent.SideBar
import com.ralderel.fragments.employeeListFragment.CircleView
import com.ralderel.fragments.rollerFragment.RollerFragment
import com.ralderel.model.Employee
import com.ralderel.model.Favourites
import com.ralderel.webservice.model.response.GetEmployeesDataResponse
import pl.selvario.mylbpro.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.text.Collator
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.Locale

class EmployeeListFragment : BaseFragment(),
    EmployeeAdapter.OnEmployeeActionListener,
    EmployeeFilterFragment.OnFiltersAppliedListener,
    EmployeeDetailsDialogListener,
    SideBar.OnLetterChangedListener
{
    // Called by onDetailsDismissed, which dereferences it without a null check, so it must be set
    // before any details dialog is dismissed.
    private var refreshListener: RefreshListener? = null
    // Read back from the arguments in onCreateView; newInstance requires a non-null value when it
    // builds those arguments.
    private var brandId: Long? = null
    // Applied to the toolbar filter item through updateFilterMenu each time the view is created.
    private var menuFilterVisible: Boolean = false
    // Takes the letter count of the first grouping that yields any letters; later groupings leave
    // it unchanged.
    private var sectionCount: Int = 0
    // Passed on to every EmployeeCardFragment this list opens.
    private var rollerFragment: RollerFragment? = null
    // When non-null, showEmployees keeps only employees whose employeeId is in this list, so an
    // empty list shows nobody; null shows everyone.
    private var employeeIdFilter: List<Int>? = null
    lateinit var binding: SideBarListBinding
    private lateinit var employeeAdapter: EmployeeAdapter
    // Recreated on every filterFavourites call that finds at least one favourite.
    private var cardAdapter: EmployeeListAdapter? = null
    private var sideBar: SideBar? = null
    private var circleView: CircleView? = null
    // Set to 0 rather than null when no id was passed, because newInstance skips the key and
    // Bundle.getLong returns 0 for a missing key.
    private var locationId: Long? = null
    var locationName: String? = null
        private set
    // Starts as an empty response so filterFavourites can pass a non-null value before any load
    // completes; replaced by each successful load.
    private var employeesResponse: GetEmployeesDataResponse? = GetEmployeesDataResponse()
    private var employeeRecycler: RecyclerView? = null
    private var favouritesRecycler: RecyclerView? = null
    private var scrollView: NestedScrollView? = null
    private var searchLayout: ConstraintLayout? = null
    // The full, unfiltered list. Search, the filter screen, favourites and card lookup all read it
    // rather than the displayed rows. Passing it straight to showEmployees with no id filter sorts
    // this list in place.
    private var employees: MutableList<Employee> = ArrayList()
    // These four selections are handed back to the filter screen when it reopens. If any of them
    // is non-empty, filterFavourites hides the favourites grid.
    private var selectedRoles: List<String> = ArrayList()
    private var selectedProjects: List<String> = ArrayList()
    private var selectedLocations: List<String> = ArrayList()
    private var selectedHolidays: List<String> = ArrayList()
    // One character per header row, in list order. It is cleared and refilled on every grouping
    // and handed to the SideBar.
    private val sectionLetters: MutableList<Char> = ArrayList()
    // One instance is reused by every showEmployees call; onDestroyView detaches it so the next
    // view's RecyclerView can take it.
    private val linearLayoutManager = LinearLayoutManager(activity)

    companion object {
        private val TAG: String = EmployeeListFragment::class.java.simpleName

        fun newInstance(locationId: Long?,
                        locationName: String?,
                        backgroundType: Int,
                        employees: MutableList<Employee>?,
                        refreshListener: RefreshListener?,
                        brandId: Long?,
                        rollerFragment: RollerFragment?,
                        menuFilterVisible: Boolean,
                        employeeIdFilter: List<Int>?
        ): EmployeeListFragment {
            // Only the location id, brand id, name and background type go into the arguments; the
            // other parameters are assigned straight to the new instance's fields.
            val args = Bundle()
            // A null locationId leaves the key out, which onCreateView then reads as 0.
            if (locationId != null)
                args.putLong("KEY_LOCATION_ID", locationId);
            args.putLong("KEY_INF_BRAND_ID", brandId!!);
            args.putString("KEY_LOCATION_NAME", locationName);
            args.putInt("KEY_EXTRA_BACKGROUND_TYPE", backgroundType);

            val fragment = EmployeeListFragment()
            // A null list keeps the empty default, which makes onCreateView call loadEmployees.
            if (employees != null)
                fragment.employees = employees
            fragment.setRefreshListener(refreshListener)
            fragment.arguments = args
            fragment.rollerFragment = rollerFragment
            fragment.menuFilterVisible = menuFilterVisible
            fragment.employeeIdFilter = employeeIdFilter
            return fragment
        }
    }

    // Lets the owner refresh its own favourites after a details dialog closes.
    interface RefreshListener {
        fun refreshFavourites()
    }

    fun setRefreshListener(refreshListener: RefreshListener?) {
        this.refreshListener = refreshListener
    }

    private fun updateFilterMenu(menuItemVisible: Boolean)
    {
        // Updates the filter item of the toolbar menu after a short delay
        Handler(Looper.getMainLooper()).postDelayed({
            // Assumes the host context is a MainActivity whose menu already exists when the posted
            // block runs.
            val menu: Menu? = (requireContext() as MainActivity).getMenu()
            menu!!.findItem(R.id.menu_filter).isVisible = menuItemVisible
        }, 10)
    }

    private fun showEmployees(employees: MutableList<Employee>) {

        // Without an id filter this is the caller's own list, which the grouping below sorts and
        // whose entries it normalizes in place.
        var shownEmployees: MutableList<Employee> = employees

        if (employeeIdFilter != null)
        {
            val filteredEmployees = ArrayList<Employee>()
            for (employee in employees)
            {
                // Each matching id adds the employee again, so a filter of [3, 3] shows employee 3
                // twice.
                for (empId in employeeIdFilter!!)
                {
                    if (employee.employeeId == empId)
                    {
                        filteredEmployees.add(employee)
                    }
                }
            }
            shownEmployees = filteredEmployees
        }

        // Also rebuilds sectionLetters, which the side bar set-up below depends on.
        val groupedEmployees = sortAndGroupEmployees(shownEmployees)

        // A new adapter is built on every call instead of updating the old one's data.
        employeeAdapter = EmployeeAdapter(requireContext(), style, groupedEmployees, this, this, databaseHelper)
        employeeRecycler?.let {
            it.adapter = employeeAdapter
            it.layoutManager = linearLayoutManager
            it.setHasFixedSize(true)
            it.setItemViewCacheSize(50)
            employeeAdapter.notifyDataSetChanged()
        }

        if (groupedEmployees.isEmpty()) {
            employeeRecycler!!.visibility = View.GONE
        } else {
            employeeRecycler!!.visibility = View.VISIBLE
        }

        // With no letters the side bar is made invisible rather than gone, so it keeps its place
        // in the layout.
        if (sectionLetters.size>0)
        {
            sideBar!!.visibility = View.VISIBLE
            sideBar!!.setUp(employeeRecycler, this, sectionLetters, circleView, style) // initialize SideBar
            sideBar!!.postInvalidate()
        }
        else {
            sideBar!!.visibility = View.INVISIBLE
        }

    }

    private fun setupSearchListener() {
        // Focus and keyboard are dropped for any editor action; only the search action filters.
        // Returning false leaves the event to default handling.
        binding.contentPanel.etSearch.setOnEditorActionListener { v, actionId, event ->
            binding.contentPanel.etSearch.clearFocus()

            // Ukryj klawiaturę
            val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(binding.contentPanel.etSearch.windowToken, 0)

            // Obsługa kliknięcia przycisku "Szukaj"
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Wykonaj żądaną akcję, np. wyszukanie
                val filteredEmployees = ArrayList<Employee>()
                // An empty query is contained in every string, so it matches every employee; the
                // clear button relies on this to restore the full list.
                val query = binding.contentPanel.etSearch.text.toString()

                // Searches the full employees list, so results ignore filters applied through the
                // filter screen.
                for (employee in employees) {
                    if (matchesSearch(employee, query)) {
                        filteredEmployees.add(employee)
                    }
                }

                showEmployees(filteredEmployees)

                // Favourites:
                val queryLowerCase = query.lowercase(Locale.getDefault())
                filterFavourites(queryLowerCase)
            }
            false
        }

        binding.contentPanel.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Toggle visibility of clear button based on whether there is text in the EditText
                binding.contentPanel.ivRemoveText.visibility =
                    if (s.isNotEmpty()) View.VISIBLE else View.GONE
            }

            override fun afterTextChanged(s: Editable) {}
        })
    }

    // With a lastName, only firstName and lastName are checked; without one, the whole fullName
    // is. Either way the role is tried last, so "nowa" matches lastName "Nowak" and a query of a
    // role name matches everyone holding it.
    private fun matchesSearch(employee: Employee, query: String): Boolean {
        val locale = Locale.getDefault()
        val queryLowerCase = query.lowercase(locale)

        if (employee.lastName != null && employee.lastName.isNotEmpty()) {
            // Si `lastName` no es nulo ni está vacío, compara `firstName` y `lastName`
            if (employee.firstName.lowercase(locale).contains(queryLowerCase)
                || employee.lastName.lowercase(locale).contains(queryLowerCase)) return true
        } else {
            // Si `lastName` es nulo o está vacío, compara directamente con `fullName`
            if (employee.fullName.lowercase(locale).contains(queryLowerCase)) return true
        }

        // A null role counts as no match.
        return employee.role?.lowercase(locale)?.contains(queryLowerCase) ?: false
    }

    // Mutates its input. It normalizes the names on the Employee objects and sorts the list itself
    // before building a new list with header rows inserted.
    private fun sortAndGroupEmployees(employees: List<Employee>): MutableList<Employee> {
        sectionLetters.clear()
        val groupedEmployees = ArrayList<Employee>()

        for (employee in employees) {
            if (employee.lastName == null || employee.lastName.isEmpty()) {
                employee.fullName = TextUtils2.normalize(employee.fullName)
                // Trims characters up to a space from both ends and collapses runs of spaces, so "
                // Jan   Kowalski " becomes "Jan Kowalski", which keeps the word splits in groupKey
                // and LastNameComparator aligned.
                employee.fullName = employee.fullName.trim { it <= ' ' }.replace(" +".toRegex(), " ")
            } else {
                employee.firstName = TextUtils2.normalize(employee.firstName)
                employee.lastName = TextUtils2.normalize(employee.lastName)
            }
        }

        // Uses Polish collation rules rather than raw character codes to order the names.
        val comparator = LastNameComparator(Collator.getInstance(Locale("pl", "PL")))
        Collections.sort(employees, comparator)

        var currentSectionLetter: String? = null

        for (i in employees.indices) {
            val key = groupKey(employees[i])
            // Employees whose key is null are left out of the grouped list.
            if (key != null) {
                val headerLetter = key.substring(0, 1).uppercase(Locale.getDefault())

                // A header is added whenever the upper-cased first letter changes. Keys "adamska",
                // "Adamski", "Bąk" give headers "A" and "B" with two rows under "A".
                if (currentSectionLetter == null ||
                    currentSectionLetter.uppercase(Locale.getDefault()) != headerLetter) {
                    // Stores the key's first character in its original case, while the header row
                    // uses the upper-cased letter.
                    val sectionLetter = key[0]  // get first letter to side bar
                    sectionLetters.add(sectionLetter)
                    groupedEmployees.add(createSectionHeader(headerLetter))
                    currentSectionLetter = headerLetter
                }
                groupedEmployees.add(employees[i])
            }
        }

        if (sectionCount == 0) {
            sectionCount = sectionLetters.size
        }

        return groupedEmployees
    }

    // Auxiliar function for extracting the lastName or the second word of fullName
    private fun groupKey(employee: Employee): String? {
        return if (!employee.lastName.isNullOrEmpty()) {
            employee.lastName
        } else {
            val parts = employee.fullName.split(" ".toRegex())
            // "Jan Maria Nowak" yields "Maria", and a single word such as "Jan" yields the whole
            // fullName.
            if (parts.size > 1) parts.dropLastWhile { it.isEmpty() }.toTypedArray()[1] ?: employee.fullName else employee.fullName
        }
    }

    // Create a section header
    private fun createSectionHeader(sectionName: String): Employee {
        // A placeholder Employee with only the letter and section = true set, mixed into the same
        // list as real rows.
        return Employee().apply {
            lastName = sectionName
            section = true
        }
    }

    private fun loadEmployees() {
        // The account id resource must parse as a Long, and locationId must be non-null here.
        val accountId = getString(R.string.account_id).toLong()

        // Sends the last stored employees timestamp; each response that carries one overwrites it
        // for the next request.
        val GetEmployeesDataCall: Call<GetEmployeesDataResponse> =
            App.getInstance().raldeRelService.getEmployeesData(accountId, locationId!!, AppPreferences.getLanguage2(),
                AppPreferences.readLong("KEY_TIMESTAMP_EMPLOYEES"));

        GetEmployeesDataCall.enqueue(object : Callback<GetEmployeesDataResponse> {
            override fun onResponse(
                call: Call<GetEmployeesDataResponse>,
                response: Response<GetEmployeesDataResponse>
            ) {
                val employeeDataResponse = response.body()

                // A null body, such as from an error status, leaves the list empty without any
                // message.
                if (employeeDataResponse != null) {
                    if (employeeDataResponse.timestamp != null) {
                        AppPreferences.setLongValue("KEY_TIMESTAMP_EMPLOYEES", employeeDataResponse.timestamp)
                    }

                    // The response's employees list must be non-null.
                    employeesResponse = employeeDataResponse
                    employees = employeeDataResponse.employees!!.toMutableList()

                    if (employeeDataResponse.isFieldVisible != null) {
                        // The stored field-visibility data is deleted before the new data is
                        // saved, so it is replaced, not merged.
                        databaseHelper.deleteIsFieldVisible()
                        databaseHelper.saveIsFieldVisible(employeeDataResponse!!.isFieldVisible)
                    }

                    // A separate copy is shown, so sorting does not reorder the employees field,
                    // though the Employee objects and their normalized names are shared.
                    showEmployees(employeeDataResponse!!.employees!!.toMutableList())
                    filterFavourites(null)

                    setupSearchListener()
                }
            }

            // The toast needs a context, so it is skipped when the fragment is no longer attached;
            // search is still wired up against the current list.
            override fun onFailure(call: Call<GetEmployeesDataResponse>, t: Throwable) {
                context?.let {
                    Toast.makeText(it, R.string.connection_error, Toast.LENGTH_SHORT).show()
                }
                setupSearchListener()
            }
        })
    }

    // Maps each nonzero location id found on any employee to its name from the program's location
    // data. The first match wins, and a null name becomes "".
    private fun collectLocationNames(): HashMap<Long, String> {
        val locationNames = HashMap<Long, String>()
        for (employee in employees) {
            for (location in employee.employeeLocationList) {
                for (locationMasterData in currentProgramData.locations) {
                    if (location.locationId != 0 && location.locationId.toLong() == locationMasterData.id) {
                        if (!locationNames.containsKey(locationMasterData.id)) {
                            locationNames[locationMasterData.id] = locationMasterData.name ?: ""
                        }
                    }
                }
            }
        }
        return locationNames
    }

    // Every project must have a non-null projectId; a repeated id keeps the last name read.
    private fun collectProjectNames(): HashMap<Long, String> {
        val projectNames = HashMap<Long, String>()
        val projects = databaseHelper.readProjects()
        for (project in projects) {
            projectNames[project.projectId!!.toLong()] = project.name ?: ""
        }
        return projectNames
    }

    // Distinct roles in first-seen order.
    private fun collectRoles(): List<String> {
        // Reads the role of each project entry of each employee and skips null roles.
        val roles = ArrayList<String>()
        for (employee in employees) {
            for (employeeProjectNav in employee.employeeProjectList) {
                val role = employeeProjectNav.role
                if (role != null && !roles.contains(employeeProjectNav.role)) {
                    roles.add(employeeProjectNav.role)
                }
            }
        }
        return roles
    }

    // This fragment returns null for the animation and header guids and 0 for the background type;
    // only the background image guid comes from the style.
    override fun getBackgroundAnimationGuid(): String? {
        return null
    }

    override fun getHeaderGuidFile(): String? {
        return null
    }

    override fun getBackgroundType(): Int {
        return 0
    }

    override fun getBackgroundImageGuid(): String? {
        return style.backgroundImageGuid
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Check if passed `arguments` are not null
        if (arguments != null) {
            // A missing key reads as 0 for both ids.
            locationId = requireArguments().getLong("KEY_LOCATION_ID")
            locationName = requireArguments().getString("KEY_LOCATION_NAME")
            brandId = requireArguments().getLong("KEY_INF_BRAND_ID")
        }

        logAnalyticsEvent("employees_list")

        // Required for onPrepareOptionsMenu and onOptionsItemSelected to be called.
        setHasOptionsMenu(true)

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_employee_list, container, false)
        binding.setStyle(style)

        scrollView = binding.scrollView

        locationName?.let {
            binding.titleText.text = it
        }
        FontCache.applyToTextView(getStyle().header2FontName, getStyle().header2FontSize, binding.titleText)
        FontCache.applyToEditText(getStyle().paragraphFontName, getStyle().paragraphFontSize, binding.contentPanel.etSearch)
        binding.contentPanel.etSearch.setTextColor(style.getColorForLayout(style.paragraphFontColor))
        binding.contentPanel.etSearch.setHintTextColor(style.getColorForLayout(style.secondaryFontColor))
        binding.contentPanel.etSearch.setHint(getString(R.string.search_hint))

        // These views are captured before any list is shown because showEmployees and
        // filterFavourites dereference them without null checks.
        favouritesRecycler = binding.secondRecyclerView
        employeeRecycler = binding.recyclerView

        circleView = binding.circleView
        circleView!!.style = style

        sideBar = binding.sideBar

        searchLayout = binding.contentPanel.root
        ViewHelper.applyBorder(binding.contentPanel.root, style)

        // An empty list triggers a network load; otherwise the handed-in list is shown at once.
        if (employees.size == 0) {
            loadEmployees()
        } else {
            setupSearchListener()
            showEmployees(employees)
            filterFavourites(null)
        }

        binding.contentPanel.ivRemoveText.setOnClickListener {
            binding.contentPanel.etSearch.setText("")
            // Firing the search action with empty text shows every employee and every favourite
            // again.
            binding.contentPanel.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        }

        updateFilterMenu(menuFilterVisible)

        // Hides the progress dialog one second after view creation, whether or not loadEmployees
        // has answered.
        Handler(Looper.getMainLooper()).postDelayed({
            hideProgressDialog()
        }, 1000) // 1000 ms = 1 sekunda

        return binding.root;
    }

    override fun onDestroyView() {
        // A LayoutManager can be attached to only one RecyclerView, and the shared instance
        // outlives this view.
        employeeRecycler?.layoutManager = null
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_filter) {
            // The filter screen gets the full list, the collected roles, projects and locations,
            // and the last selections; results come back through onFiltersApplied.
            val employeesFilterFragment = EmployeeFilterFragment()
            val filterFragment = employeesFilterFragment.create(getString(R.string.employees_filter),
                employees,
                collectRoles(),
                collectProjectNames(),
                collectLocationNames(),
                this@EmployeeListFragment,
                selectedRoles,
                selectedProjects,
                selectedLocations,
                selectedHolidays)
            getMainActivity().navigateTo(filterFragment)
        }
        return super.onOptionsItemSelected(item)
    }

    // Only ever hides the item; when the id is 0 its visibility comes from updateFilterMenu.
    override fun onPrepareOptionsMenu(menu: Menu) {
        // The filter is only offered when the location id is 0
        if (locationId == null || locationId != 0L) {
            val menuItem = menu.findItem(R.id.menu_filter)
            menuItem.isVisible = false
        }
    }

    override fun onFiltersApplied(
        employeeList: List<Employee>,
        lastSelectedRoles: List<String>,
        lastSelectedProjects: List<String>,
        lastSelectedLocations: List<String>,
        lastSelectedHolidays: List<String>
    ) {
        // Kept so the next filter screen opens with the same choices and so filterFavourites can
        // tell whether any filter is active.
        this.selectedRoles = lastSelectedRoles
        this.selectedProjects = lastSelectedProjects
        this.selectedLocations = lastSelectedLocations
        this.selectedHolidays = lastSelectedHolidays

        // The filtered list still passes through the id filter and grouping in showEmployees.
        showEmployees(employeeList.toMutableList())
        filterFavourites(null)
    }

    override fun onCancel() {
        // Do nothing
    }

    // A null query matches on id alone. With a query and no lastName, only the second word of
    // fullName is checked, so "Jan Kowalski" does not match "jan" here though matchesSearch
    // matches it.
    private fun isFavouriteMatch(employee: Employee, favourite: Favourites, queryLowerCase: String?): Boolean {
        val isInFavourites = employee.employeeId.toLong() == favourite.elementId.toLong()

        if (queryLowerCase == null)
            return isInFavourites

        if (employee.lastName != null && employee.lastName?.isNotEmpty() == true)
        {
            val nameFound = employee.firstName.lowercase(Locale.getDefault()).contains(queryLowerCase) ||
                    employee.lastName.lowercase(Locale.getDefault()).contains(queryLowerCase)
            return nameFound && isInFavourites
        }
        else
        {
            val lastName = employee.fullName.split(" ".toRegex())
                .dropLastWhile { it.isEmpty() }.toTypedArray().getOrNull(1) ?: employee.fullName
            return lastName.lowercase(Locale.getDefault()).contains(queryLowerCase) && isInFavourites
        }
    }

    override fun onLetterChanged(section: String) {
        // scrolling to the section
        val y = employeeRecycler!!.getChildAt(employeeAdapter.findPositionByName(section)).y
        scrollView!!.post {
            scrollView!!.fling(0)
            scrollView!!.scrollTo(0, y.toInt()) // scroll down to 'y'
        }
    }

    // Reads favourites from the database on every call and scans all employees for each favourite
    // whose sectionType is 47. Matches are flagged isFavourite but never unflagged here, and a
    // repeated favourite adds the same employee twice.
    fun filterFavourites(queryLowerCase: String?) {
        val employeesList = ArrayList<Employee>()
        val favourites = databaseHelper.readFavourites()

        for (favourite in favourites) {
            if (favourite.sectionType == 47) {
                for (employee in employees) {
                    if (isFavouriteMatch(employee, favourite, queryLowerCase)) {
                        employee.isFavourite = true
                        employeesList.add(employee)
                    }
                }
            }
        }

        // With no matches the grid is hidden and the previous adapter stays attached.
        if (employeesList.size == 0) {
            favouritesRecycler!!.visibility = View.GONE
        } else {
            if (selectedRoles.isNotEmpty() || selectedProjects.isNotEmpty() ||
                selectedLocations.isNotEmpty() || selectedHolidays.isNotEmpty()) {
                favouritesRecycler!!.visibility = View.GONE
            } else {
                favouritesRecycler!!.visibility = View.VISIBLE
            }

            // Six or more favourites use a two-row horizontal grid; five or fewer use a
            // three-column vertical grid, and the adapter's third argument is true only in that
            // case.
            if (employeesList.size > 5) {
                // horizontal grid
                favouritesRecycler!!.layoutManager = GridLayoutManager(
                    context, 2,
                    GridLayoutManager.HORIZONTAL, false
                )
                cardAdapter = EmployeeListAdapter(_mActivity, style, false, employeesList, employeesResponse!!, this, this)
            } else {
                favouritesRecycler!!.layoutManager = GridLayoutManager(
                    context, 3,
                    GridLayoutManager.VERTICAL, false
                )
                cardAdapter = EmployeeListAdapter(_mActivity, style, true, employeesList, employeesResponse!!, this, this)
            }

            favouritesRecycler!!.adapter = cardAdapter
            cardAdapter!!.notifyDataSetChanged()
        }
    }

    override fun onDetailsDismissed() {
        // Both lists are redrawn from the full employees list, so an active search or filter is no
        // longer shown afterwards.
        refreshListener!!.refreshFavourites()

        // refresh favourites recycler view
        filterFavourites(null)

        // refresh main recycler view
        showEmployees(employees)
    }

    // Opens the card of the selected employee, preferring its entry from the loaded list
    override fun onEmployeeSelected(employee: Employee,
            fontColor: String?, backGroundColor: String?) {
        // While the flag is set, further selections are ignored; this method sets it but never
        // clears it.
        if (!mainActivity.isActionPending)
        {
            mainActivity.isActionPending = true
            var employeeFound = false

            // Prefers the loaded instance with the same employeeId and falls back to the object
            // passed in.
            for (loadedEmployee in employees) {
                if (employee.employeeId == loadedEmployee.employeeId) {
                    mainActivity.navigateTo(
                        EmployeeCardFragment.newInstance(
                            loadedEmployee, 2, fontColor, backGroundColor, rollerFragment, 0
                        )
                    )
                    employeeFound = true
                    break
                }
            }

            if (!employeeFound)
                mainActivity.navigateTo(EmployeeCardFragment.newInstance(
                    employee, 2, fontColor, backGroundColor, rollerFragment, 0))
        }
    }
}
