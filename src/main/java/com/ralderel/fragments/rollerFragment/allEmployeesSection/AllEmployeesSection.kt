/*
 * Builds a home-screen section that shows up to six employees in a three-column grid, with contact
 * actions, employee details and a "see all" listing. prepareAllEmployees must be called first. It
 * stores the settings and listener, inflates the views, reads the saved employee timestamp when
 * the local table already holds rows, and starts one of two Retrofit requests, chosen by whether a
 * location id was given. Each successful response saves the timestamp, the field-visibility rows
 * and the returned employees through DatabaseHelper. refreshEmployeeList then reloads employees
 * from the database, marks and sorts favourites, and rebuilds the grid adapter. Clicks from the
 * adapter come back through the two listener interfaces this class implements, and the host
 * context is cast to MainActivity throughout.
 */
package com.ralderel.fragments.rollerFragment.allEmployeesSection

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralderel.RaldeRelApplication
import com.ralderel.MainActivity
import com.ralderel.R
import com.ralderel.database.DatabaseHelper
import com.ralderel.fragments.employeeListFragment.EmployeeCardFragment
import app.employees.EmployeeDetailsDialogListener
import app.employees.EmployeeListAdapter
import com.ralderel.fragments.employeeListFragment.EmployeeListAdapterVertical
import com.ralderel.fragments.rollerFragment.BaseSection
import com.ralderel.fragments.rollerFragment.RollerFragment
import teaminfo.TeamInfoFragment
import com.ralderel.model.AppButton
import com.ralderel.model.Employee
import com.ralderel.model.Favourites
import com.ralderel.model.Style
import com.ralderel.utils.SharedPrefsUtils
import com.ralderel.webservice.model.response.GetEmployeesDataResponse
import com.ralderel.webservice.model.response.ProjectEmployee
import com.skype.android.mobilesdk.SkypeSdkException
import com.skype.android.mobilesdk.api.Modality
import com.skype.android.mobilesdk.api.SkypeApi
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Locale

/**
 * State is shared between the Retrofit callbacks and the UI methods; most lateinit fields are
 * assigned only in prepareAllEmployees, and getEmployeesDataResponse only once a successful
 * response arrives, yet refreshEmployeeList reads it directly.
 */
class AllEmployeesSection : BaseSection(),
    EmployeeDetailsDialogListener,
    EmployeeListAdapter.EmployeeListAdapterListener {

    private lateinit var viewActivity: View
    lateinit var seeAllListener: OnClickSeeAllInterface
    var itemName = ""
    var locationId: Long? = null
    var projectId: Int? = null
    private lateinit var allEmployeesListener: AllEmployeesListener
    /**
     * When non-null at the end of a refresh, this employee's card is opened once.
     */
    var employeeToOpen:Employee? = null
    /**
     * Working list loaded from the database; getEmployeesFromDatabase replaces it with a newly
     * sorted list on each call.
     */
    var employees: MutableList<Employee> = ArrayList()
    lateinit var rollerFragment: RollerFragment
    lateinit var adapter: EmployeeListAdapterVertical
    /**
     * When non-null, only employees whose ids appear here reach the grid; null lets every loaded
     * employee through.
     */
    var employeeIdsList: List<Int>? = null
    private var isHoliday = false
    private var isFilterVisible = true
    /**
     * When non-empty, employees are chosen by matching ids against this list instead of by
     * location, and a team info card is placed first in the grid when there is no holiday button.
     */
    var projectEmployeeList: MutableList<ProjectEmployee> = emptyList<ProjectEmployee>().toMutableList()
    private var holidayAppButton: AppButton? = null

    /**
     * Sent with each request; it stays 0 when the local employee table is empty, even if a
     * timestamp was saved earlier.
     */
    private var timestamp = 0L

    private lateinit var databaseHelper: DatabaseHelper
    lateinit var getEmployeesDataResponse: GetEmployeesDataResponse
    fun prepareAllEmployees(
        context: Context,
        style: Style,
        seeAllListener: OnClickSeeAllInterface,
        itemName: String,
        allEmployeesListener: AllEmployeesListener,
        iNFBrandId: Long,
        sectionType: Int,
        rollerFragment: RollerFragment,
        locationId: Long?,
        isHoliday: Boolean,
        holidayLocationButton: AppButton?,
        isFilterVisible: Boolean,
        employeeIdsList: List<Int>?
    ): View {

        this.context = context
        this.style = style
        this.seeAllListener = seeAllListener
        this.itemName = itemName
        this.allEmployeesListener = allEmployeesListener
        this.sectionType = sectionType
        this.rollerFragment = rollerFragment
        this.locationId = locationId
        this.isHoliday = isHoliday
        this.holidayAppButton = holidayLocationButton
        this.isFilterVisible = isFilterVisible
        this.employeeIdsList = employeeIdsList

        // Inflated without a parent and then attached under llContainer of the base view, so
        // prepareBaseView must run before it is added.
        viewActivity = LayoutInflater.from(context).inflate(R.layout.all_employees_section, null)

        prepareBaseView(context, style, itemName)

        val llContainer = baseView.findViewById<LinearLayout>(R.id.llContainer)
        llContainer.addView(viewActivity)

        baseView.findViewById<TextView>(R.id.tvSeeAll).visibility = View.VISIBLE
        // Reloads from the database first, so the listener receives the current sorted list before
        // the full listing opens.
        baseView.findViewById<TextView>(R.id.tvSeeAll).setOnClickListener {
            (context as MainActivity).showProgressDialog()
            getEmployeesFromDatabase()
            allEmployeesListener.getEmployees(employeeList = employees)
            // 18: all employees section
            allEmployeesListener.onClickSeeAll(
                18,
                itemName,
                isFilterVisible,
                employeeIdsList
            )
        }

        // The cast requires the host context to be MainActivity; any other context throws
        // ClassCastException here.
        databaseHelper = (context as MainActivity).databaseHelper

        if (databaseHelper.readEmployees(null).size > 0) {
            timestamp =
                SharedPrefsUtils.getTimestamp(context, SharedPrefsUtils.KEY_TIMESTAMP_EMPLOYEES)

        }

        // Only one request is started per call; its callback later fills the grid, so the section
        // returns before any employees are shown.
        if (locationId != null) {
            getEmployeesByLocation()
        } else {
            getAllEmployees()
        }

        // Runs synchronously, before either request has responded.
        allEmployeesListener.setBrandId(iNFBrandId)

        return baseView
    }

    /**
     * locationId is read with !!, and this method is called only after prepareAllEmployees has
     * checked that it is non-null; the account id comes from a string resource parsed to Long.
     */
    private fun getEmployeesByLocation() {
        RaldeRelApplication.getRaldeRelClient().raldeRelService.getEmployeesData(
            context.getString(R.string.account_id).toLong(),
            locationId!!,
            Locale.getDefault().language,
            timestamp
        )
            .enqueue(object : Callback<GetEmployeesDataResponse> {
                override fun onResponse(
                    call: Call<GetEmployeesDataResponse>,
                    response: Response<GetEmployeesDataResponse>
                ) {
                    // A failed response, or one with an empty body, leaves storage and the grid
                    // unchanged.
                    if (response.isSuccessful && response.body() != null) {

                        response.body()?.timestamp

                        // The new timestamp is saved before the employees are written.
                        SharedPrefsUtils.setTimestamp(
                            context,
                            SharedPrefsUtils.KEY_TIMESTAMP_EMPLOYEES,
                            response.body()!!.timestamp
                        )

                        getEmployeesDataResponse = response.body()!!

                        // The stored field-visibility rows are replaced as a whole only when the
                        // response carries a non-empty list; null or empty keeps the old rows.
                        if (response.body()!!.isFieldVisible != null && response.body()!!.isFieldVisible!!.isNotEmpty()) {
                            databaseHelper.deleteIsFieldVisible()
                            databaseHelper.saveIsFieldVisible(response.body()!!.isFieldVisible!!)
                        }

                        if (response.body()!!.employees != null && response.body()!!.employees!!.isNotEmpty()) {
                            saveEmployees()
                        }

                        // Runs even when no employees came back, so the grid is still built from
                        // rows already stored.
                        refreshEmployeeList()
                    }
                }

                override fun onFailure(call: Call<GetEmployeesDataResponse>, t: Throwable) {

                }
            })
    }


    /**
     * Same flow as getEmployeesByLocation, without the location filter in the request; a null
     * timestamp in the body is saved as 0.
     */
    fun getAllEmployees() {
        RaldeRelApplication.getRaldeRelClient().raldeRelService.getAllEmployeesData(
            context.getString(R.string.account_id).toLong(),
            Locale.getDefault().language,
            timestamp
        )
            .enqueue(object : Callback<GetEmployeesDataResponse> {
                override fun onResponse(
                    call: Call<GetEmployeesDataResponse>,
                    response: Response<GetEmployeesDataResponse>
                ) {
                    if (response.isSuccessful && response.body() != null) {

                        response.body()!!.timestamp

                        SharedPrefsUtils.setTimestamp(
                            context,
                            SharedPrefsUtils.KEY_TIMESTAMP_EMPLOYEES,
                            (response.body()?.timestamp ?: 0)!!
                        )

                        getEmployeesDataResponse = response.body()!!

                        if (response.body()!!.isFieldVisible != null && (response.body()!!.isFieldVisible)!!.isNotEmpty()) {
                            databaseHelper.deleteIsFieldVisible()
                            databaseHelper.saveIsFieldVisible(response.body()!!.isFieldVisible!!)
                        }

                        // Employees from every response are stored, so the rows stay in step with
                        // the saved timestamp.
                        if (response.body()!!.employees != null && response.body()!!.employees!!.isNotEmpty()) {
                            saveEmployees()
                        }
                        refreshEmployeeList()
                    }
                }

                override fun onFailure(call: Call<GetEmployeesDataResponse>, t: Throwable) {
                }
            })
    }

    /**
     * Writes by delete-then-insert: each stored row whose id matches a returned employee is
     * deleted, then every returned employee is saved. The stored table is read once per returned
     * employee, so 50 returned against 200 stored makes 50 reads and 10,000 id comparisons.
     */
    private fun saveEmployees() {
        for (employee in getEmployeesDataResponse.employees)
            for (employee2 in databaseHelper.readEmployees(null)) {
                if (employee.employeeId == employee2.employeeId)
                    databaseHelper.deleteEmployee(employee.employeeId)
            }
        databaseHelper.saveEmployee(getEmployeesDataResponse.employees)
    }

    /**
     * Without project employees, rows are read filtered by locationId. With project employees, the
     * list is filled by id matching only while it is empty, so a non-empty list from an earlier
     * call is kept as it is.
     */
    private fun getEmployeesFromDatabase() {
        if (projectEmployeeList.isEmpty()) {
            employees = databaseHelper.readEmployees(locationId).toMutableList()
        } else {
            if (employees.isEmpty()) {
                for (employee in databaseHelper.readEmployees(null))
                    for (projectEmployee in projectEmployeeList) {
                        if (employee.employeeId == projectEmployee.employeeId) {
                            employees.add(
                                employee
                            )
                        }
                    }
            }
        }

        // Flags are reset first, so an employee whose favourite was removed since the last call is
        // unmarked.
        employees.forEach { it.isFavourite = false }
        // 47: employee section favourites, 18: all employees section favourites
        for (fav in databaseHelper.readFavourites())
            for (employee in employees)
                if ((fav.sectionType == 47 || fav.sectionType == 18) && fav.elementId.toLong() == employee.employeeId.toLong()) {
                    employee.isFavourite = true
                }
        // Both sorts are stable, so favourites come first and each group stays ordered by first
        // name: Ana, Bo (favourite) and Cy become Bo, Ana, Cy.
        employees =
            employees.sortedBy { it.firstName }.sortedByDescending { it.isFavourite }.toMutableList()

        // The sorted list is shared with the response object that is handed to the adapter, but
        // only once a response has been received.
        if(this::getEmployeesDataResponse.isInitialized){
            getEmployeesDataResponse.employees = employees
        }
    }

    fun refreshEmployeeList() {
        getEmployeesFromDatabase()

        val employeesList: MutableList<Employee> = mutableListOf()
        // Filtering keeps the sorted order, because employees is walked in order.
        if (employeeIdsList != null) {
            for (employee in employees) {
                if (employeeIdsList!!.contains(employee.employeeId)) {
                    employeesList.add(employee)
                }
            }
        } else {
            employeesList.addAll(employees)
        }

        // The holiday card takes precedence over the team info card. Either one is a placeholder
        // with id -1 inserted at index 0, so it takes one of the six grid slots and leaves room
        // for five employees.
        if (isHoliday && holidayAppButton != null) {
            val employee = Employee(
                -1,
                holidayAppButton?.name,
                "",
                holidayAppButton?.logoGuid,
                "", "", "", "", "",
                0L,
                null,
                null,
                null
            )
            employeesList.add(0, employee)
        } else {
            if (projectEmployeeList.isNotEmpty()) {
                val employee = Employee(
                    -1,
                    context.getString(R.string.team_info_fragment_title),
                    "",
                    null,
                    "", "", "", "", "",
                    0L,
                    null,
                    null,
                    null
                )
                employeesList.add(0, employee)
            }
        }

        // A new adapter is built on every refresh and gets only the first six entries.
        adapter = EmployeeListAdapterVertical(
            context,
            style,
            employeesList.take(6).toMutableList(),
            getEmployeesDataResponse,
            this,
            this
        )

        // With three columns, six entries fill two rows.
        val layoutManager = GridLayoutManager(
            context, 3, GridLayoutManager.VERTICAL, false
        )
        viewActivity.findViewById<RecyclerView>(R.id.rvAllEmployees).layoutManager = layoutManager

        viewActivity.findViewById<RecyclerView>(R.id.rvAllEmployees).adapter = adapter
        adapter.notifyDataSetChanged()

        // With three or fewer entries, placeholder included, the grid fits on one row and See all
        // is hidden; nothing here shows it again. For example, two employees plus the holiday card
        // make 3, so it is hidden.
        if (employeesList.size <= 3) {
            baseView.findViewById<TextView>(R.id.tvSeeAll).visibility = View.GONE
        }

        // The listener receives the whole filtered list, not just the six entries shown.
        allEmployeesListener.getEmployees(employeesList)

        // employeeToOpen is cleared before its card opens, so it opens only once and not again
        // on later refreshes.
        if (employeeToOpen != null) {
            val employee = employeeToOpen!!
            employeeToOpen = null
            onCardClick(
                employee = employee,
                fontColor = null,
                backGroundColor = null
            )
        }
    }

    /**
     * Matches more strictly than getEmployeesFromDatabase: section type 47 only, plus the full
     * name and a section name equal to itemName. It uses its own DatabaseHelper and reads the
     * favourites once per employee. The list is pushed to the adapter only if an adapter has been
     * built.
     */
    fun getFavourites(employeeList: List<Employee>) {
        val databaseHelper = DatabaseHelper(context)
        for (employee in employeeList) {
            employee.isFavourite = false
            for (fav in databaseHelper.readFavourites()) {
                if (fav.sectionType == 47 &&
                    fav.elementId.toLong() == employee.employeeId.toLong() &&
                    fav.itemName == employee.firstName + " " + employee.lastName &&
                    fav.sectionName == itemName
                ) {
                    employee.isFavourite = true
                }
            }
        }

        if (this::adapter.isInitialized) {
            adapter.setNewList(employeeList)
            adapter.notifyDataSetChanged()
        }
    }


    /**
     * ACTION_SENDTO with a mailto: URI leaves only mail apps to handle the intent; a null email
     * throws at the !!.
     */
    override fun onEmailClick(email: String?) {
        val intent = Intent(Intent.ACTION_SENDTO)
        intent.data = Uri.parse("mailto:")
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(email!!))
        context.startActivity(intent)
    }

    /**
     * A null employee throws at the !!; projectId falls back to 0 when unset.
     */
    override fun onCardClick(
        employee: Employee?,
        fontColor: String?,
        backGroundColor: String?
    ) {
        val mainActivity = context as MainActivity
        val employeeCardFragment = EmployeeCardFragment.getInstance(
            employee!!,
            2,
            fontColor,
            backGroundColor,
            rollerFragment,
            projectId ?: 0
        )
        mainActivity.addContent(employeeCardFragment)
    }

    /**
     * If SkypeApi construction throws, sdk stays null and the conversation call is skipped; a null
     * skype name throws at the !! before that.
     */
    override fun onSkypeClick(skype: String?) {

        var sdk: SkypeApi? = null
        try {
            sdk = SkypeApi(context)
        } catch (e: SkypeSdkException) {
            e.printStackTrace()
        }
        val skypeName: CharSequence = skype!!
        try {
            sdk?.startConversation(skypeName.toString(), Modality.Chat)
        } catch (e: SkypeSdkException) {
            e.printStackTrace()
        }

    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets the dialer start from the context whether or not it is an
     * Activity.
     */
    override fun onPhoneClick(phone: String?) {
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse("tel:${phone}")
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }

    /**
     * Passed on unchanged; local favourite flags are refreshed only on the next database reload.
     */
    override fun onFavouriteClick(favourites: Favourites) {
        allEmployeesListener.onFavouriteClick(favourites)
    }

    /**
     * Handles a tap on the placeholder card. The holiday button opens its team info by
     * sourceObjectId, which must be non-null.
     */
    override fun onHolidayClick() {
        if (holidayAppButton != null) {
            val mainActivity = context as MainActivity
            mainActivity.addContent(
                TeamInfoFragment.newInstance(
                    holidayAppButton?.sourceObjectId!!,
                    2,
                    holidayAppButton?.name,
                    rollerFragment,
                    null
                )
            )
        }

        // Used only without a holiday button, matching the card shown in the grid.
        else if(projectEmployeeList.isNotEmpty()){
            // Object id 0 is passed together with the currently loaded employees instead of a
            // holiday source object.
            val mainActivity = context as MainActivity
            mainActivity.addContent(
                TeamInfoFragment.newInstance(
                    0,
                    2,
                    context.getString(R.string.team_info_fragment_title),
                    rollerFragment,
                    employees
                )
            )
        }
    }

    /**
     * Rebuilds the grid from the database after the details dialog closes, picking up stored
     * changes such as favourites.
     */
    override fun onDetailsDismissed() {
        refreshEmployeeList()
    }

    //Interfaces
    interface AllEmployeesListener {
        /**
         * Called from the See all click with the sorted list, and after each refresh with the
         * filtered list.
         */
        fun getEmployees(employeeList: List<Employee>)
        fun onClickSeeAll(
            sectionType: Int,
            title: String,
            isFilterVisible: Boolean,
            employeeIdsList: List<Int>?
        )

        fun onFavouriteClick(favourites: Favourites)
        fun setBrandId(iNFBrandId: Long)
    }

    /**
     * Returns a bare instance; prepareAllEmployees must still be called before the section is
     * used.
     */
    companion object Factory {
        fun create(): AllEmployeesSection =
            AllEmployeesSection()
    }

}
