/*
 * Shows the signed-in guest's own profile card: contact buttons, name and roles, a grid of
 * projects, vacations and locations loaded from the server, a timeline, a gallery and user-defined
 * fields. onCreateView inflates the binding, wires the contact click listeners and runs
 * prepareView, which opens DatabaseHelper, resolves myEmployeeId and then fills every section.
 * myEmployeeId must be set before guestRole, addTimelineSection and getEmployeeData read it, and
 * the adapters must exist before the network callback notifies them. vacationsList and
 * locationList are the lists the adapters display; the callback refills them in place. After a
 * profile edit, onEditRefresh makes prepareView rebind only the header, projects and vacations
 * parts, without refetching or appending sections again.
 */
package com.ralderel.fragments.profileFragment

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralderel.RaldeRelApplication
import com.ralderel.MainActivity
import com.ralderel.R
import com.ralderel.database.DatabaseHelper
import com.ralderel.databinding.FragmentProfileMeBinding
import com.ralderel.fragments.BaseFragment
import com.ralderel.fragments.employeeListFragment.EmployeeProjectsListAdapter
import app.employees.VacationAdapter
import app.employees.UserFieldAdapter
import com.ralderel.fragments.locationFragment.LocationFragment
import com.ralderel.fragments.projectFragment.ProjectDetailsFragment
import com.ralderel.fragments.rollerFragment.RollerFragment
import gallery2.GallerySectionView
import app.timeline.TimelineSection
import com.ralderel.model.EmployeeProject
import com.ralderel.model.Favourites
import com.ralderel.model.Guest
import com.ralderel.model.MyVacationModel
import com.ralderel.model.Projects
import com.ralderel.model.UserFieldList
import com.ralderel.utils.AppUtils
import app.util.DateUtils
import com.ralderel.utils.DownloadableFontsUtils
import app.util.LanguageIndexProvider
import com.ralderel.utils.SharedPrefsUtils
import com.ralderel.webservice.model.response.ApiStatus
import com.ralderel.webservice.model.response.LbpulseHolidaysResponse
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ProfileMeFragment : BaseFragment(),
    EmployeeProjectsListAdapter.EmployeeProjectsListAdapterListener,
    LocationFragment.LocationFragmentListener,
    EditProfileFragment.OnProfileEditListener {

    /**
     * Host fragment passed to the gallery, timeline and project-details screens and told about
     * profile edits; it is set only by newInstance and dereferenced with !!.
     */
    private var rollerFragment: RollerFragment? = null
    /**
     * The list VacationAdapter displays; it is cleared and refilled in place and never reassigned,
     * so the adapter always sees the current contents.
     */
    private val vacationsList: MutableList<MyVacationModel> = ArrayList()
    /**
     * Locations list shown by locationsListAdapter, refilled in place by getEmployeeData like
     * vacationsList.
     */
    private val locationList: MutableList<EmployeeProject> = ArrayList()
    var projectsListAdapter: EmployeeProjectsListAdapter? = null
    private var vacationsListAdapter: VacationAdapter? = null
    private var locationsListAdapter: EmployeeProjectsListAdapter? = null
    /**
     * Employee id matched to the current guest in the local database; 0 means no employee row
     * carries this guest's id, which also suppresses the timeline.
     */
    private var myEmployeeId = 0
    /**
     * Set by onProfileEdit just before prepareView and cleared at its end, so only that one
     * rebuild skips the fetch and section appends.
     */
    private var onEditRefresh = false

    private lateinit var binding: FragmentProfileMeBinding

    /**
     * Builds a new fragment rather than configuring this one; title and background type go into
     * the arguments Bundle, while rollerFragment is held only in the new instance's field, not in
     * the Bundle.
     */
    fun newInstance(
        backgroundType: Int,
        title: String?,
        rollerFragment: RollerFragment?
    ): ProfileMeFragment {
        val args = Bundle()
        args.putString("KEY_EXTRA_FRAGMENT_TITLE", title)
        args.putInt("KEY_EXTRA_BACKGROUND_TYPE", backgroundType)

        val fragment = ProfileMeFragment()
        fragment.arguments = args
        fragment.rollerFragment = rollerFragment
        return fragment
    }

    override fun getBackgroundLayout(): Int {
        return 0
    }

    /**
     * Falls back to an empty string when the style has no background image guid.
     */
    override fun getBackgroundGuidFile(): String? {
        return style.backgroundImageGuid ?: ""
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile_me, container, false)
        binding.setStyle(style)

        // Each contact listener reads currentProgramData.guest at click time, so values changed by
        // a profile edit are used without rewiring.
        binding.clPhone.setOnClickListener {
            AppUtils.showCallIntent(
                requireContext(),
                currentProgramData.guest.phoneNo
            )
        }
        binding.clMail.setOnClickListener {
            AppUtils.showEmailIntent(
                requireContext(),
                currentProgramData.guest.mail
            )
        }
        // Opens a skype: URI with the chat action when the app is present, otherwise shows a short
        // toast instead of starting an activity nobody handles.
        binding.clSkype.setOnClickListener {
            if (isSkypeInstalled()) {
                val intent =
                    Intent(Intent.ACTION_VIEW)
                intent.data =
                    Uri.parse("skype:" + currentProgramData.guest.skype + "?chat")
                startActivity(intent)
            } else {
                Toast.makeText(
                    context,
                    getString(R.string.employee_card_skype_not_installed),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
        // The Teams chat link is built from the guest's teams value; if no installed app resolves
        // the intent, the click does nothing.
        binding.clTeams.setOnClickListener {
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse(
                    "https://teams.microsoft.com/l/chat/0/0?users=" + currentProgramData.guest.teams
                )
            )
            if (intent.resolveActivity(requireContext().packageManager) != null) {
                startActivity(intent)
            }
        }
        // onCreateView already runs on the UI thread, so runOnUiThread executes prepareView
        // immediately, before the root view is returned.
        _mActivity.runOnUiThread { prepareView() }
        return binding.root
    }

    /**
     * getPackageInfo throws NameNotFoundException when the package is absent, which is turned into
     * false.
     */
    private fun isSkypeInstalled(): Boolean {
        return try {
            requireContext().packageManager
                .getPackageInfo(AppUtils.PACKAGE_SKYPE, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * Scans all employees and returns the first whose guestId equals the current guest's id;
     * returns 0 when none match.
     */
    private fun getMyEmployeeId(): Int {
        for (employee in databaseHelper!!.readEmployees(null)) {
            if (employee.guestId != null && employee.guestId == currentProgramData.guest.id) {
                return employee.employeeId
            }
        }
        return 0
    }

    /**
     * Computed on each read: collects the distinct roles from the project entries of the employee
     * with myEmployeeId, keeping only entries whose employeeId equals that employee, and joins
     * them with ", ". For entries with roles Dev, Dev, Lead the result is "Dev, Lead"; with no
     * match it is an empty string.
     */
    private val guestRole: String
        private get() {
            val listRole = ArrayList<String?>()
            val sb = StringBuilder()
            var i = 0
            for (employee in databaseHelper!!.readEmployees(null)) {
                if (employee.employeeId == myEmployeeId && employee.employeeProjectList != null) {
                    // i is declared outside the loops, but the break after the first matching
                    // employee means it is only ever walked once.
                    while (i < employee.employeeProjectList.size) {
                        if (employee.employeeProjectList[i].employeeId == employee.employeeId) {
                            if (!listRole.contains(employee.employeeProjectList[i].role)) {
                                listRole.add(employee.employeeProjectList[i].role)
                            }
                        }
                        i++
                    }
                    break
                }
            }
            // listRole holds no duplicates, so indexOf gives each role's own position and the
            // separator is omitted only after the last one.
            if (listRole.size > 1) {
                for (role in listRole) {
                    sb.append(role)
                    if (listRole.indexOf(role) != listRole.size - 1) sb.append(", ")
                }
            } else if (listRole.size > 0) sb.append(listRole[0])
            return sb.toString()
        }

    /**
     * Maps each profile field whose type matches one of the ten user-defined tags to the guest's
     * value in the slot with the same number, labelled with the field's name. Rows follow the
     * order of guestProfileFields, and two fields of the same type give two rows. With no matches
     * the list is hidden.
     */
    private fun addUserFields() {
        val list: MutableList<UserFieldList> = ArrayList()
        if (currentProgramData.guest.guestProfileFields != null) {
            for (field in currentProgramData.guest.guestProfileFields) {
                // The field's numeric type is compared as a string against the tag resource, so
                // the tags must hold the same digits as the type values.
                if (getString(R.string.tag_user_defined_field1) == field.type.toString())
                    list.add(
                        UserFieldList(
                            0,
                            0,
                            currentProgramData.guest.userDefinedField1,
                            field.name.toString(),
                            0,
                            "",
                            true
                        )
                    )
                if (getString(R.string.tag_user_defined_field2) == field.type.toString())
                    list.add(
                        UserFieldList(
                            0,
                            0,
                            currentProgramData.guest.userDefinedField2,
                            field.name.toString(),
                            0,
                            "",
                            true
                        )
                    )
                if (getString(R.string.tag_user_defined_field3) == field.type.toString())
                    list.add(
                        UserFieldList(
                            0,
                            0,
                            currentProgramData.guest.userDefinedField3,
                            field.name.toString(),
                            0,
                            "",
                            true
                        )
                    )
                if (getString(R.string.tag_user_defined_field4) == field.type.toString())
                    list.add(
                        UserFieldList(
                            0,
                            0,
                            currentProgramData.guest.userDefinedField4,
                            field.name.toString(),
                            0,
                            "",
                            true
                        )
                    )
                if (getString(R.string.tag_user_defined_field5) == field.type.toString())
                    list.add(
                        UserFieldList(
                            0,
                            0,
                            currentProgramData.guest.userDefinedField5,
                            field.name.toString(),
                            0,
                            "",
                            true
                        )
                    )
                if (getString(R.string.tag_user_defined_field6) == field.type.toString())
                    list.add(
                        UserFieldList(
                            0,
                            0,
                            currentProgramData.guest.userDefinedField6,
                            field.name.toString(),
                            0,
                            "",
                            true
                        )
                    )
                if (getString(R.string.tag_user_defined_field7) == field.type.toString())
                    list.add(
                        UserFieldList(
                            0,
                            0,
                            currentProgramData.guest.userDefinedField7,
                            field.name.toString(),
                            0,
                            "",
                            true
                        )
                    )
                if (getString(R.string.tag_user_defined_field8) == field.type.toString())
                    list.add(
                        UserFieldList(
                            0,
                            0,
                            currentProgramData.guest.userDefinedField8,
                            field.name.toString(),
                            0,
                            "",
                            true
                        )
                    )
                if (getString(R.string.tag_user_defined_field9) == field.type.toString())
                    list.add(
                        UserFieldList(
                            0,
                            0,
                            currentProgramData.guest.userDefinedField9,
                            field.name.toString(),
                            0,
                            "",
                            true
                        )
                    )
                if (getString(R.string.tag_user_defined_field10) == field.type.toString())
                    list.add(
                        UserFieldList(
                            0,
                            0,
                            currentProgramData.guest.userDefinedField10,
                            field.name.toString(),
                            0,
                            "",
                            true
                        )
                    )
            }
        }

        // Only the hide branch touches visibility; the adapter is set only when at least one field
        // matched.
        if (list.size > 0) {
            val fieldListAdapter = UserFieldAdapter(requireContext(), style, list)
            binding.rvUserFieldList.layoutManager = LinearLayoutManager(requireContext())
            binding.rvUserFieldList.adapter = fieldListAdapter
        } else {
            binding.rvUserFieldList.visibility = View.GONE
        }
    }

    /**
     * Computed property, so every read re-queries employees and projects; prepareView reads it
     * twice. Projects linked to the guest's employee rows are returned once each, with duplicates
     * dropped via contains.
     */
    private val guestProjects: List<Projects>
        private get() {
            val projectList: MutableList<Projects> = ArrayList()
            for (employee in databaseHelper!!.readEmployees(null)) {
                if (employee.guestId != null && employee.guestId == currentProgramData.guest.id) {
                    for (project in databaseHelper!!.readProjects()) {
                        for (i in 0 until employee.employeeProjectList.size) {
                            if (project.projectId == employee.employeeProjectList[i].projectId) {
                                if (!projectList.contains(project)) {
                                    projectList.add(project)
                                }
                            }
                        }
                    }
                }
            }
            return projectList
        }

    /**
     * Runs on first view creation and again after a profile edit; the contact rows, name, role,
     * project grid, fonts and vacation adapter are rebuilt each time, while the network load,
     * locations, timeline, gallery and user fields are built only when onEditRefresh is false.
     */
    private fun prepareView() {
        // Must come before getMyEmployeeId and every other database read below, which use
        // databaseHelper with !!.
        databaseHelper = DatabaseHelper(requireContext())
        myEmployeeId = getMyEmployeeId()
        // A contact row is shown only when the guest's profile fields list its tag; absent rows
        // keep the visibility from the layout. A shown row with an empty value is disabled and
        // tinted with the secondary font colour, otherwise enabled and tinted with the active
        // elements colour.
        if (isFieldVisible(getString(R.string.tag_phone_no))) {
            binding.clPhone.visibility = View.VISIBLE
            AppUtils.setBorder(binding.clPhone, style)
            if (currentProgramData.guest.phoneNo == null || currentProgramData.guest.phoneNo.isEmpty()) {
                binding.clPhone.isEnabled = false
                binding.clPhone.isClickable = false
                binding.ivEmployeePhone.setColorFilter(style.getColorForLayout(style.secondaryFontColor)!!)
            } else {
                binding.clPhone.isEnabled = true
                binding.clPhone.isClickable = true
                binding.ivEmployeePhone.setColorFilter(style.getColorForLayout(style.activeElementsColor)!!)
            }
        }
        if (isFieldVisible(getString(R.string.tag_mail))) {
            binding.clMail.visibility = View.VISIBLE
            AppUtils.setBorder(binding.clMail, style)
            if (currentProgramData.guest.mail == null || currentProgramData.guest.mail.isEmpty()) {
                binding.clMail.isEnabled = false
                binding.clMail.isClickable = false
                binding.ivEmployeeMail.setColorFilter(style.getColorForLayout(style.secondaryFontColor)!!)
            } else {
                binding.clMail.isEnabled = true
                binding.clMail.isClickable = true
                binding.ivEmployeeMail.setColorFilter(style.getColorForLayout(style.activeElementsColor)!!)
            }
        }
        if (isFieldVisible(getString(R.string.tag_skype))) {
            binding.clSkype.visibility = View.VISIBLE
            AppUtils.setBorder(binding.clSkype, style)
            if (currentProgramData.guest.skype == null || currentProgramData.guest.skype.isEmpty()) {
                binding.clSkype.isEnabled = false
                binding.clSkype.isClickable = false
                binding.ivEmployeeSkype.setColorFilter(style.getColorForLayout(style.secondaryFontColor)!!)
            } else {
                binding.clSkype.isEnabled = true
                binding.clSkype.isClickable = true
                binding.ivEmployeeSkype.setColorFilter(style.getColorForLayout(style.activeElementsColor)!!)
            }
        }
        if (isFieldVisible(getString(R.string.tag_teams))) {
            binding.clTeams.visibility = View.VISIBLE
            AppUtils.setBorder(binding.clTeams, style)
            if (currentProgramData.guest.teams == null || currentProgramData.guest.teams.isEmpty()) {
                binding.clTeams.isEnabled = false
                binding.clTeams.isClickable = false
                binding.ivEmployeeTeams.setColorFilter(style.getColorForLayout(style.secondaryFontColor)!!)
            } else {
                binding.clTeams.isEnabled = true
                binding.clTeams.isClickable = true
                binding.ivEmployeeTeams.setColorFilter(style.getColorForLayout(style.activeElementsColor)!!)
            }
        }
        // Without a last name the stored full name is shown; otherwise first and last name are
        // combined through the s_s format string.
        if (currentProgramData.guest.lastName == null || currentProgramData.guest.lastName.isEmpty()) {
            binding.tvEmployeeName.text = currentProgramData.guest.fullName
        } else {
            binding.tvEmployeeName.text = getString(
                R.string.s_s,
                currentProgramData.guest.firstName,
                currentProgramData.guest.lastName
            )
        }
        binding.tvEmployeeRole.text = guestRole
        // The project grid and its heading are hidden when the guest belongs to no projects; the
        // grid uses two columns.
        if (guestProjects.isNotEmpty()) {
            projectsListAdapter = EmployeeProjectsListAdapter(
                this,
                context,
                guestProjects,
                null,
                style,
                style.activeElementsColor
            )

            binding.listProjects.layoutManager = GridLayoutManager(context,2,GridLayoutManager.VERTICAL,false)
            binding.listProjects.adapter = projectsListAdapter
        } else {
            binding.tvEmployeeProjectsText.visibility = View.GONE
            binding.listProjects.visibility = View.GONE
        }
        DownloadableFontsUtils.setTextViewFont(
            style.header2FontName,
            style.header2FontSize,
            binding.tvHolidaysText
        )
        DownloadableFontsUtils.setTextViewFont(
            style.header2FontName,
            style.header2FontSize,
            binding.tvEmployeeProjectsText
        )
        DownloadableFontsUtils.setTextViewFont(
            style.header2FontName,
            style.header2FontSize,
            binding.tvLocationsText
        )
        DownloadableFontsUtils.setTextViewFont(
            style.header1FontName,
            style.header1FontSize,
            binding.tvEmployeeName
        )
        DownloadableFontsUtils.setTextViewFont(
            style.paragraphFontName,
            style.paragraphFontSize,
            binding.tvEmployeeRole
        )
        // A new adapter is bound to the same vacationsList on each call, so after an edit refresh
        // it shows the vacations already loaded.
        vacationsListAdapter =
            VacationAdapter(vacationsList, style, style.activeElementsColor)
        binding.listVacations.layoutManager = LinearLayoutManager(activity)
        binding.listVacations.adapter = vacationsListAdapter
        // Sections are added with addView, so running these again would append second copies to
        // clSections; the flag keeps them to the first build.
        if (!onEditRefresh) {
            getEmployeeData()
            initLocations()
            addTimelineSection()
            addGallerySection()
            addUserFields()
        }
        onEditRefresh = false
        hideProgressDialog()
    }

    /**
     * Reuses the project adapter class with a null projects list and locationList as its data. It
     * runs right after getEmployeeData in the same UI-thread call, and enqueue delivers the
     * response later, so locationsListAdapter exists before the callback notifies it.
     */
    private fun initLocations() {
        locationsListAdapter = EmployeeProjectsListAdapter(
            this,
            context,
            null,
            locationList,
            style,
            style.activeElementsColor
        )

        binding.listLocations.layoutManager = GridLayoutManager(context,2,GridLayoutManager.VERTICAL,false)
        binding.listLocations.adapter = locationsListAdapter
    }

    private fun addGallerySection() {
        val gallerySection = GallerySectionView()
        // The gallery view is appended to clSections. rollerFragment must be non-null, or this
        // throws.
        binding.clSections.addView(
            gallerySection.buildView(
                rollerFragment!!, requireContext(), style,
                getString(R.string.gallery_title), 7,
                SharedPrefsUtils.getGuestId(requireContext()), false, false,
                null
            )
        )
        // Called after the view has been built and added.
        gallerySection.disableStyleForSectionTitle()
    }

    /**
     * Added only when the guest matched an employee, since the timeline is keyed by myEmployeeId.
     */
    private fun addTimelineSection() {
        if (myEmployeeId > 0) {
            val timelineSection = TimelineSection()
            binding.clSections.addView(
                timelineSection.createView(
                    requireContext(), style, getString(R.string.timeline_title),
                    rollerFragment!!, 4, myEmployeeId.toLong()
                )
            )
            timelineSection.disableStyleForSectionTitle()
        }
    }

    /**
     * Asynchronously requests holidays and projects for this guest and employee in the current
     * language index. Only a successful HTTP response whose body reports the SUCCESS status
     * changes anything; any other response leaves the lists and headings as they were.
     */
    private fun getEmployeeData() {
        RaldeRelApplication.getRaldeRelClient().apiLbpulseService.getUserHolidaysAndSummaryAndProjects(
            SharedPrefsUtils.getGuestId(context),
            myEmployeeId.toLong(),
            LanguageIndexProvider.INSTANCE.getLanguageIndex()
        ).enqueue(object : Callback<LbpulseHolidaysResponse?> {
            override fun onResponse(
                call: Call<LbpulseHolidaysResponse?>,
                response: Response<LbpulseHolidaysResponse?>
            ) {
                if (response.isSuccessful && response.body()!!.statusId == ApiStatus.SUCCESS.code) {
                    // Vacations and locations are replaced on each response.
                    vacationsList.clear()
                    locationList.clear()
                    if (response.body() != null && response.body()!!.userHolidays != null) {
                        vacationsList.addAll(response.body()!!.userHolidays)
                    }
                    if (response.body() != null && response.body()!!.projects != null) {
                        locationList.addAll(response.body()!!.projects)
                    }

                    // Old vacations are removed before the size check, so the holidays heading
                    // appears only when some vacation has not yet ended.
                    filterOldVacations()

                    if (vacationsList.size > 0) {
                        // Headings are only ever made visible here, never hidden again.
                        binding.tvHolidaysText.visibility = View.VISIBLE
                    }
                    if (locationList.size > 0) {
                        binding.tvLocationsText.visibility = View.VISIBLE
                    }
                    // Both adapters wrap the lists just refilled in place, so a data-set
                    // notification is enough to redraw them.
                    vacationsListAdapter!!.notifyDataSetChanged()
                    locationsListAdapter!!.notifyDataSetChanged()
                }
            }

            override fun onFailure(
                call: Call<LbpulseHolidaysResponse?>,
                t: Throwable
            ) {
                // getString needs an attached fragment, so a failure that arrives after the
                // fragment is detached is dropped without a toast.
                if (!isAdded) return
                Toast.makeText(
                    activity, getString(R.string.unexpected_error_occured),
                    Toast.LENGTH_LONG
                ).show()
            }
        })
    }

    /**
     * Keeps only vacations whose end date-time is not before now, parsing endDate with the
     * yyyy-MM-dd'T'HH:mm:ss pattern. Because the time of day counts, a vacation ending later today
     * is kept and one that ended an hour ago is dropped.
     */
    private fun filterOldVacations() {
        val currentDate: Date = Calendar.getInstance().time
        val newItems = ArrayList<MyVacationModel>()
        for (myVacationModel in vacationsList) {
            val endDate: Date = DateUtils.parseDate(myVacationModel.endDate, "yyyy-MM-dd'T'HH:mm:ss")
            if (!endDate.before(currentDate)) {
                newItems.add(myVacationModel)
            }
        }

        // The filtered items are copied back into the same list object, which the adapter keeps
        // holding.
        vacationsList.clear()
        vacationsList.addAll(newItems)
    }

    // True when the guest's profile fields contain a field of the given type id.
    private fun isFieldVisible(shownFieldId: String): Boolean {
        // shownFieldId is converted with toInt, so a tag resource that is not a whole number
        // throws NumberFormatException.
        if (currentProgramData.guest.guestProfileFields != null) {
            for (shownField in currentProgramData.guest.guestProfileFields) {
                if (shownField.type == shownFieldId.toInt()) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Opens the project details screen through MainActivity.addContent; the cast requires the host
     * activity to be MainActivity, and projectId, name and rollerFragment must all be non-null.
     */
    override fun onProjectClick(project: Projects) {
        (activity as MainActivity).addContent(
            ProjectDetailsFragment.newInstance(
                2,
                getString(R.string.employee_card_projects),
                project.projectId!!, project.name!!,
                rollerFragment!!
            )
        )
    }

    /**
     * Favourites are not handled on this screen; the callback does nothing.
     */
    override fun onFavouriteClick(favourites: Favourites) {}

    /**
     * After an edit, the header and lists are rebuilt from the updated guest and the edit is
     * passed on to rollerFragment.
     */
    override fun onProfileEdit(guest: Guest) {
        // Must be set before prepareView so that rebuild skips the network fetch and does not
        // append the sections a second time.
        onEditRefresh = true
        prepareView()
        rollerFragment!!.onProfileEdit(guest)
    }
}
